package app.text

import android.content.pm.PackageManager
import codec.StringDecoder

object PackageUtils {
    /**
     * 检查指定包名的应用程序是否已安装到设备上
     * @param packageManager 包管理器实例
     * @param packageName 包名
     * @return 如果已安装返回true，否则返回false
     */
    fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true // 如果未找到，将引发 PackageManager.NameNotFoundException
        } catch (t: Throwable) {
            false // 如果发生任何异常，则默认返回 false
        }
    }
}
