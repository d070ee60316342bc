// Stand-in for the native security library's loader (com.quatatec.security.internal.SecurityLoader):
// no native library here; it reports what a plain JVM device has: no hook framework attached.
package com.quatatec.security.internal;

public class SecurityLoader {

    public static int getXposedStat() {
        return 0;
    }

    public static int getFridaStat() {
        return 0;
    }
}
