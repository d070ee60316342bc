/*
 * Exposes one device check through a lazily created singleton: isEmulator asks DeviceRiskChecker
 * for a risk score, using the context held by HttpStore, and compares it with one fixed code.
 */
package app.common

import device.risk.DeviceRiskChecker

/** Device checks for the request header; the emulator verdict is DeviceRiskChecker's (code 1003). */
class DeviceIdentifiers private constructor() {

    fun isEmulator(): Boolean = DeviceRiskChecker.getInstance().getRiskScore(HttpStore.getContext()) == 1003

    companion object {
        /**
         * by lazy is synchronized by default, so the instance is built once on first access even
         * when several threads race.
         */
        val instance: DeviceIdentifiers by lazy { DeviceIdentifiers() }
    }
}
