/*
 * Pairs a mutable int code with a message; three constants name the no-value, detected and clean
 * codes.
 */
package device.risk;

public class CheckResult {
    public final static int CODE_NO_VALUE = 0;
    public final static int CODE_DETECTED = 1;
    public final static int CODE_CLEAN = 2;

    public int code;
    public String message;

    public CheckResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
