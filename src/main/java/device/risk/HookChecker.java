/*
 * Maps hook counters from SecurityLoader to result codes: a positive Xposed count gives 1008, a
 * positive Frida count gives 1017, and any other count or any Throwable from the call gives 0.
 */
package device.risk;

import com.quatatec.security.internal.SecurityLoader;

public class HookChecker {

    public static int checkXposedHook() {
        try {
            if (SecurityLoader.getXposedStat() > 0) {
                return 1008;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int checkFridaHook() {
        try {
            if (SecurityLoader.getFridaStat() > 0) {
                return 1017;
            }
        } catch (Throwable t) {
        }
        return 0;
    }

}
