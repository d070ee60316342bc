package packageconfig;

public final class AppPackageConfig {

    // true = debug build, false = release build
    public static final boolean DEBUG = false;

    // Build type identifier
    public static final String BUILD_TYPE = "release";

    // Package name identifier
    public static final String PACKAGE_NAME = "com.example.hongbao_lite";
}
