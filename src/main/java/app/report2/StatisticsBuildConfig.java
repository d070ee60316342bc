/*
 * Constant build settings for the report2 package: application id, build type and debug flag.
 */
package app.report2;

public final class StatisticsBuildConfig {
    public static final String APPLICATION_ID = "com.obrato.statistics";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
