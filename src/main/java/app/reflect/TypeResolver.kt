package app.reflect

import java.lang.reflect.ParameterizedType

internal object TypeResolver {
    fun findTypeArgument(
        currentClass: Class<*>, requestedBeanClass: Class<*>
    ): Class<*>? {
        val genericSuperclass = currentClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            val actualTypeArguments =
                genericSuperclass.actualTypeArguments
            for (actualTypeArgument in actualTypeArguments) {
                if (actualTypeArgument is Class<*>) {
                    if (requestedBeanClass.isAssignableFrom(actualTypeArgument)) {
                        return actualTypeArgument
                    }
                } else if (actualTypeArgument is ParameterizedType) {
                    val rawType = actualTypeArgument.rawType
                    if (rawType is Class<*>
                        && requestedBeanClass.isAssignableFrom(rawType)
                    ) {
                        return rawType
                    }
                }
            }
        }
        return null
    }

    /**
     * Tries to resolve the type argument of class that is given as argument and all super classes.
     *
     * [.findTypeArgument]
     *
     * @param currentClass      to search with
     * @param requestedBeanClass class of type argument that should be looked for
     * @return one of the found type arguments
     */
    fun findInheritedTypeArgument(
        currentClass: Class<*>, requestedBeanClass: Class<*>
    ): Class<*>? {
        var tempCurrentClass: Class<*> = currentClass
        var typeArgument: Class<*>? = null
        while (typeArgument == null) {
            typeArgument = findTypeArgument(tempCurrentClass, requestedBeanClass)
            tempCurrentClass = tempCurrentClass.superclass!!
        }
        return typeArgument
    }

}
