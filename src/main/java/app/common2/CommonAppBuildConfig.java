/*
 * Exposes compile-time application constants: a package-style identifier, debugging disabled,
 * release build type.
 */
package app.common2;

public final class CommonAppBuildConfig {
  public static final String APPLICATION_ID = "com.example.common_app";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
