package app.ixsania;

public final class IxsaNiaBuildConfig {

    // true = debug build, false = release build
    public static final boolean DEBUG = false;

    // Build type identifier
    public static final String BUILD_TYPE = "release";

    // Package name identifier
    public static final String PACKAGE_NAME = "com.example.vm_action";
}
