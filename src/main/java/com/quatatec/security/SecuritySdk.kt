/*
 * Runs a fixed series of device-environment checks that each return an integer code: root traces,
 * mock location, two risk scores, emulator, virtual network interfaces, system properties, Xposed
 * and Frida hooks, root, user certificates, debugger and target packages. check runs them on a
 * single background thread, passes each code to a callback, and finally reports whether no code
 * was positive. checkAll runs the same checks on the calling thread and returns the positive codes
 * as one joined string. Both paths treat a positive code as a failed check.
 */
package com.quatatec.security

import android.content.Context
import codec.StringDecoder
import device.risk.DeviceRiskChecker
import device.risk.EmulatorCheck
import device.risk.HookChecker
import device.risk.LocationSpoofCheck
import device.risk.PackageCheck
import device.risk.RootCheck
import device.risk.RootTraceCheck
import device.risk.DebuggerCheck
import device.risk.SystemPropertyCheck
import device.risk.UserCertificateCheck
import device.risk.VirtualNetworkCheck
import java.util.concurrent.Executors

object SecuritySdk {


    /**
     * This one shared executor runs queued check calls one at a time, in the order they were
     * submitted.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    /**
     * 检测手机安全项 有 检测失败的会返回值大于0, 检测通过的都是负数
     */
    private fun checkInternal(context: Context,onCheck: (code: Int) -> Unit)  {
        //root相关
        val rootTrace = RootTraceCheck.checkRootTraces(context)
        // Each code is passed on as soon as it is computed, so callers receive codes in this order
        // and keep the earlier ones even if a later check throws.
        onCheck(rootTrace)

        //位置检测
        val locationCheck = LocationSpoofCheck.checkMockLocation(context)
        onCheck(locationCheck)


        //手机风险判断
        val riskScore = DeviceRiskChecker.RiskCheckerHolder
            .getInstance().getRiskScore(context)
        onCheck(riskScore)

        val riskScoreFeature = DeviceRiskChecker.RiskCheckerHolder
            .getInstance().getFeatureScore(context)
        onCheck(riskScoreFeature)

        val emulatorCheck = EmulatorCheck.check(context)
        onCheck(emulatorCheck)

        val hasVirtualInterface = VirtualNetworkCheck.hasVirtualInterface()
        onCheck(hasVirtualInterface)

        val systemPropertyCheck = SystemPropertyCheck.checkSystemProperty()
        onCheck(systemPropertyCheck)

        //检测hook
        val xposedHook = HookChecker.checkXposedHook()
        onCheck(xposedHook)

        val socketResult = HookChecker.checkFridaHook()
        onCheck(socketResult)

        val rootSdk = RootCheck.SingletonHolder.getInstance().check(context)
        onCheck(rootSdk)

        val useCertificate = UserCertificateCheck.checkUserCertificates()
        onCheck(useCertificate)

        //debug状态
        val debugCode = DebuggerCheck.checkDebugger(context)
        onCheck(debugCode)

        val packageCode = PackageCheck.checkTargetPackage(context)
        onCheck(packageCode)

    }

    /**
     * 将检测码转为String 拼接分隔符
     */
    private fun convertListToString(codes: List<Int>): String {
        // Codes of zero or less are dropped and 1000 is subtracted from each remaining code, so
        // -1, 1003 and 1017 become 3 and 17 joined by the decoded separator; with no positive code
        // the result is empty.
        return codes.filter { it > 0 }.map { it - 1000 }
            .joinToString(separator = StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                it.toString()
            }
    }

    /**
     * The Frida check runs last here, unlike in checkInternal. Any throwable returns an empty
     * string, the same value returned when every check passes.
     */
    fun checkAll(context: Context): String {
        try {
            //root相关
            val rootTrace = RootTraceCheck.checkRootTraces(context)
            //位置检测
            val locationCheck = LocationSpoofCheck.checkMockLocation(context)

            //手机风险判断
            val riskScore = DeviceRiskChecker.RiskCheckerHolder
                .getInstance().getRiskScore(context)

            val riskScoreFeature = DeviceRiskChecker.RiskCheckerHolder
                .getInstance().getFeatureScore(context)

            val emulatorCheck = EmulatorCheck.check(context)

            val hasVirtualInterface = VirtualNetworkCheck.hasVirtualInterface()

            val systemPropertyCheck = SystemPropertyCheck.checkSystemProperty()

            //检测hook
            val xposedHook = HookChecker.checkXposedHook()

            val rootSdk = RootCheck.SingletonHolder.getInstance().check(context)

            val useCertificate = UserCertificateCheck.checkUserCertificates()

            val debugCode = DebuggerCheck.checkDebugger(context)

            val packageCode = PackageCheck.checkTargetPackage(context)

            val socketResult = HookChecker.checkFridaHook()
            return convertListToString(listOf(
                rootTrace, locationCheck, riskScore,riskScoreFeature,
                emulatorCheck, hasVirtualInterface, systemPropertyCheck, xposedHook,
                rootSdk, useCertificate, debugCode, packageCode, socketResult
            ))
        } catch (e: Throwable) {
            e.printStackTrace()
            return ""
        }
    }
    /**
     * 在后台单线程中执行检测
     * onCheck 常规安全检测完成  void(int: code)
     * onComplete 安全检测全部完成 void(boolean: success)
     */
    fun check(context: Context, onCheck: (code: Int) -> Unit,
              onComplete: (success: Boolean) -> Unit) {

        executorService.execute {
            try {
                // safe only ever changes from true to false, so a single positive code makes
                // onComplete receive false.
                var safe = true;
                checkInternal(context) { code ->
                    if (code > 0) safe = false
                    // Both callbacks run on the executor thread, so any UI work inside them has to
                    // be posted to the main thread.
                    onCheck(code)
                }
                onComplete(safe)

            } catch (e: Throwable) {
                e.printStackTrace()
                // This path is taken for a throwable from any check or callback, including
                // onComplete(safe) itself, which is then called a second time with false; codes
                // already sent through onCheck stay delivered.
                onComplete(false)
            }
        }

    }
}
