/*
 * Factory functions for activity and fragment extra delegates: the plain variants pass null as the
 * default, while the WithDefault variants require a non-null fallback.
 */
package app.extras

fun <T : Any?> fragmentExtra(extraName: String) =
    FragmentExtraProperty<T?>(
        extraName,
        null
    )

fun <T : Any?> activityExtra(extraName: String) =
    ActivityExtraProperty<T?>(
        extraName,
        null
    )

fun <T : Any> activityExtraWithDefault(extraName: String, defaultValue: T) =
    ActivityExtraProperty(
        extraName,
        defaultValue
    )

fun <T : Any> fragmentExtraWithDefault(extraName: String, defaultValue: T) =
    FragmentExtraProperty(
        extraName,
        defaultValue
    )
