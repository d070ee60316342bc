/*
 * Constant build settings for the webview package: application id, build type and debug flag.
 */
package app.webview;

public final class WebBuildConfig {
    public static final String APPLICATION_ID = "com.obrato.web";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
