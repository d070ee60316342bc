/*
 * Finds the current process's name through a chain of fallbacks and caches it in a shared field.
 * The chain tries the platform API on Android P and later, then a reflective static call, then a
 * scan of running processes by pid, stopping at the first non-empty result.
 */
package app.lifecycle2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import codec.StringDecoder

/**
 * @description 进程工具
 */
object ProcessUtils {

    /**
     * Cache shared by all callers; null or empty means not found yet, so a failed lookup is
     * retried in full on the next call.
     */
    @JvmField
    var processName: String? = null

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessNameByReflection(): String? {
        return try {
            val clazz = Class.forName(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                , false
                , Application::class.java.classLoader
            )
            val method = clazz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Lets a non-public method be called; a non-String result becomes null via as?, and
            // any thrown error also gives null.
            method.isAccessible = true
            // 执行静态方法
            return  method.invoke(null) as? String
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }

    /**@return 当前应用的进程名*/
    fun getProcessName(context: Context): String? {
        // 1.已获取
        if(!TextUtils.isEmpty(processName)) return processName
        // 2.调用系统API
        processName = getSystemProcessName()
        if(!TextUtils.isEmpty(processName)) return processName
        // 3.反射调用
        processName = getProcessNameByReflection()
        if(!TextUtils.isEmpty(processName)) return  processName
        // 4.手动遍历
        processName = findProcessNameByPid(context)
        return processName
    }

    /**通过pid查找进程名*/
    fun findProcessNameByPid(context: Context): String? {
        val pid = Process.myPid()
        val am = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()
        )) as ActivityManager?
        am?.runningAppProcesses?.forEach {
            // return@forEach only skips this entry. Because forEach is inline, the plain return
            // below is non-local and exits the method with the first matching pid.
            if (it.pid != pid) return@forEach
            return it.processName
        }
        return null
    }

    /**获取系统进程名, 仅在API>=P才使用*/
    fun getSystemProcessName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            null
        }
    }

    /**@return true: 是主进程*/
    fun isMainProcess(context: Context) = context.packageName == getProcessName(context)
}
