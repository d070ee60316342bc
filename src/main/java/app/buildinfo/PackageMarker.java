/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.buildinfo;

public final class PackageMarker {
}
