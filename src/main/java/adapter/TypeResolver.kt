/*
 * Uses reflection to find the class that a subclass passes as a generic type argument to one of
 * its ancestors. resolveTypeArgument climbs the superclass chain, asking findTypeArgument at each
 * level, and returns the first match it finds.
 */
package adapter

import java.lang.reflect.ParameterizedType

object TypeResolver {
    // Walks up the superclasses until one declares a type argument assignable to targetClass.
    fun resolveTypeArgument(clazz: Class<*>, targetClass: Class<*>): Class<*>? {
        var currentClass = clazz

        while (true) {
            val typeArgument = findTypeArgument(currentClass, targetClass)
            if (typeArgument != null) {
                return typeArgument
            }
            currentClass = currentClass.superclass!!
        }
    }

    private fun findTypeArgument(clazz: Class<*>, targetClass: Class<*>): Class<*>? {
        val genericSuperclass = clazz.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            // Arguments are checked in declaration order, so the first assignable one wins. For
            // example, for Binder<Item, ItemBinding> with targetClass ViewBinding, this returns
            // ItemBinding as long as Item is not a ViewBinding.
            for (typeArgument in genericSuperclass.actualTypeArguments) {
                if (typeArgument is Class<*>) {
                    if (targetClass.isAssignableFrom(typeArgument)) {
                        return typeArgument
                    }
                } else if (typeArgument is ParameterizedType) {
                    val rawType = typeArgument.rawType
                    if (rawType is Class<*>) {
                        if (targetClass.isAssignableFrom(rawType)) {
                            return rawType
                        }
                    }
                }
            }
        }
        return null
    }
}
