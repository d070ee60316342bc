/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.binding;

public final class ToolbarUtils {
}
