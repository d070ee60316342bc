/*
 * Final class in the report2 package with no declared members; it cannot be subclassed.
 */
package app.report2;

public final class StatisticsUtil {
}
