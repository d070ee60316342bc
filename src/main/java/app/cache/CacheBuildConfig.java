/*
 * Constant build settings for the cache package: application id, build type and debug flag.
 */
package app.cache;

public final class CacheBuildConfig {
    /**
     * Static final String and boolean constants are inlined into the classes that use them, so
     * changing one means recompiling those classes.
     */
    public static final String APPLICATION_ID = "com.obrato.kv_cache";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
