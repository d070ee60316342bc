/*
 * Holds one string computed once at class load by StringDecoder, plus two methods taking a
 * message.
 */
package app.lifecycle2;

import codec.StringDecoder;

import org.jetbrains.annotations.NotNull;

public final class LogUtils {
    @NotNull
    public static final String encodedText = StringDecoder.decode(new byte[0], new byte[0]);

    public static final void logDebug(String message) {
    }

    public static final void logInfo(String message) {
    }
}
