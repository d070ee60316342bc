package app.version;

public final class BuildConfig {

    // true = debug build, false = release build
    public static final boolean DEBUG = false;

    // Build type identifier
    public static final String BUILD_TYPE = "release";

    // Version information
    public static final String VERSION_NAME = "1.4.0";
    public static final int VERSION_CODE = 15;

    // Library package identifier
    public static final String LIBRARY_PACKAGE = "com.yqritc.recyclerviewflexibledivider";

    public static final String EMPTY_VALUE = "";
}
