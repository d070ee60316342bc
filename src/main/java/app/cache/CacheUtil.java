/*
 * Final class in the cache package with no declared members; it cannot be subclassed.
 */
package app.cache;

public final class CacheUtil {
}
