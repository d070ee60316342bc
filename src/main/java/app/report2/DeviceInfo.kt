/*
 * Builds device-description strings from Build fields and from system properties read through
 * RomChecker, picking which property to read by whether RomChecker reports the primary or the
 * secondary ROM. Property names, prefixes and separators all come from StringDecoder.decode. Four
 * getters cache their first result in fields of this object, and getDeviceInfo calls the other
 * three, so building the summary also fills their caches.
 */
package app.report2

import android.os.Build
import codec.StringDecoder

// 设备信息：采集品牌/机型/型号/设备标识
object DeviceInfo {
    // 缓存字段（单例内部使用）
    private var systemPropertyCache: String = ""
    /**
     * A blank field counts as not yet computed, so a lookup that yields a blank string runs again
     * on every call.
     */
    private var deviceNameCache: String = ""
    private var modelCache: String = ""
    private var deviceInfoCache: String = ""

    // 获取系统属性值
    fun getSystemProperty(): String {
        if (systemPropertyCache.isNotBlank()) {
            return systemPropertyCache
        }
        // 默认读取一个属性，特定 ROM 下满足条件时改读另一个属性
        var value = RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Only the primary ROM checks a second property; if it matches the decoded marker,
        // ignoring case, a third property replaces the default value.
        if (RomChecker.isPrimaryRom()) {
            val checkedValue = RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (checkedValue.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {
                value = RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        systemPropertyCache = value
        return value
    }

    // 获取型号名称
    fun getModel(): String {
        if (modelCache.isNotBlank()) {
            return modelCache
        }
        // Primary is tested first, so it wins if both checks hold, and any other device uses
        // Build.MODEL.
        val model = when {
            RomChecker.isPrimaryRom() -> RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            RomChecker.isSecondaryRom() -> RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else -> Build.MODEL
        }
        modelCache = model
        return model
    }

    // 获取设备标识
    fun getDeviceName(): String {
        if (deviceNameCache.isNotBlank()) {
            return deviceNameCache
        }
        val name = when {
            // On the primary ROM a matching reflected value gives a prefix plus one property.
            // Otherwise a non-blank second property gets the prefix, and a blank one falls back to
            // a third property with no prefix. Other devices yield an empty string.
            RomChecker.isPrimaryRom() -> {
                if (isTargetRom()) {
                    val suffix = RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + suffix
                } else {
                    val propertyValue = RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (propertyValue.isNotBlank()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + propertyValue
                    } else {
                        RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
            RomChecker.isSecondaryRom() -> RomChecker.readProp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            else -> ""
        }
        deviceNameCache = name
        return name
    }

    // 通过反射调用静态方法读取字符串，失败时返回空串
    fun readSystemProperty(): String {
        // Calls a named no-argument method with the Class as the receiver, so only a static method
        // returning a String succeeds. Any failure, including a null or non-String result, gives
        // an empty string.
        return try {
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val method = clazz.getMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            method.invoke(clazz) as String
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    // 判断反射读取的值是否等于指定标识（忽略大小写）
    fun isTargetRom(): Boolean {
        return readSystemProperty().equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
    }

    // 获取完整型号名称：Build.MODEL + 分隔符 + 型号
    fun getFullModelName(): String {
        return Build.MODEL + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getModel()
    }

    // 获取设备信息摘要，格式为 [BRAND API MODEL 型号 设备标识 系统属性]
    fun getDeviceInfo(): String {
        if (deviceInfoCache.isNotBlank()) {
            return deviceInfoCache
        }
        // The brackets keep the result non-blank, so after the first call it is always returned
        // from the cache even if inner parts were empty.
        val sb = StringBuilder()
        sb.append('[')
        sb.append(Build.BRAND).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(Build.VERSION.SDK_INT).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(getModel()).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(getDeviceName()).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sb.append(getSystemProperty())
        sb.append(']')
        deviceInfoCache = sb.toString()
        return deviceInfoCache
    }
}
