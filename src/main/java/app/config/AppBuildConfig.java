package app.config;

public final class AppBuildConfig {

    // true = debug build, false = release build
    public static final boolean DEBUG = false;

    // Build type identifier
    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_VALUE = "";
}
