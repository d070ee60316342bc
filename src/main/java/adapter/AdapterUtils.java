/*
 * Declares an empty final class with no declared fields or methods.
 */
package adapter;

public final class AdapterUtils {
}
