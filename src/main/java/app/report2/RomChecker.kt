/*
 * readProp turns a null property into an empty string, so callers compare strings without null
 * checks. The two ROM checks read no property at all and return false on every device.
 */
package app.report2

import device.risk.ShellExecutor

/**
 * ROM probes for DeviceInfo. A property is read through ShellExecutor (empty when unreadable).
 * Which ROMs are the primary and secondary ones is not in the tree (DeviceInfo's property names and markers
 * are hidden strings), so no ROM is recognised and DeviceInfo takes its plain Build branches.
 */
object RomChecker {
    fun readProp(name: String): String = ShellExecutor.getInstance().getSystemProperty(name) ?: ""

    fun isPrimaryRom(): Boolean = false

    fun isSecondaryRom(): Boolean = false
}
