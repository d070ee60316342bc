package app.holder;

public final class PrivacyBuildConfig {

    // true = debug build, false = release build
    public static final boolean DEBUG = false;

    // Build type identifier
    public static final String BUILD_TYPE = "release";

    // Package name identifier
    public static final String PACKAGE_NAME = "com.example.privacy";

    // The one page the privacy module links to (agreement and privacy links); the product's address is
    // not known here, so a placeholder page stands in
    public static final String PROTOCOL_URL = "https://example.com/";
}
