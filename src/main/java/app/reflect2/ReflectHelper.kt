/*
 * Gets a service instance by reflection. It decodes a class name, a static field name and a method
 * name, then reads that field as the holder object. It then calls the method on the holder,
 * passing the requested Class, and casts the result to T unchecked. Any exception is printed and
 * gives null.
 */
package app.reflect2

import codec.StringDecoder

/**
 * 反射方式获取实例
 */
object ReflectHelper {
    fun <T> lookupService(type: Class<T>): T? {
        try {
            val className = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val fieldName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val methodName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val clazz = Class.forName(className)
            // 读取静态字段得到持有者，再调用其按 Class 查找的方法
            val field = clazz.getDeclaredField(fieldName)
            field.isAccessible = true
            val holder = field.get(null)
            val method = clazz.getMethod(methodName, Class::class.java)
            return method.invoke(holder, type) as T?
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Reified wrapper, so callers write getService<Foo>() and do not pass the Class themselves.
     */
    inline fun <reified T : Any> getService(): T? {
        return lookupService(T::class.java)
    }

}
