/*
 * Computes a device risk code from checks on system properties, an installed package, shell
 * output, sensors and package-manager features. getRiskScore runs the checks in a fixed order. A
 * check that matches ends scoring at once with 1003, a check whose value cannot be read adds
 * points, and a clean check adds nothing. Missing hardware traits then add one point each, and a
 * total above 3 also yields 1003, otherwise 0. Property reads go through getSystemPropertyValue,
 * shell commands go through ShellExecutor, and every name or pattern compared comes from
 * StringDecoder.getCipher.
 */
package device.risk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import codec.StringDecoder;

public class DeviceRiskChecker {

    /**
     * The JVM creates INSTANCE once, when this holder class is first initialized, so nothing is
     * built until getInstance is first called.
     */
    public static class RiskCheckerHolder {
        public static final DeviceRiskChecker INSTANCE = new DeviceRiskChecker();

        public static DeviceRiskChecker getInstance() {
            return INSTANCE;
        }
    }

    public static DeviceRiskChecker getInstance() {
        return RiskCheckerHolder.getInstance();
    }

    /**
     * Private so that the holder's INSTANCE is the only object of this class.
     */
    private DeviceRiskChecker() {
    }

    /**
     * 检查设备risk信息
     * 各项检查结果 code: 0 取不到值计分, 1 命中直接判定风险, 2 未命中
     */
    public int getRiskScore(Context context) {
        // A null context is rejected up front because the package, sensor and feature checks all
        // dereference it.
        if(context == null){
            throw new IllegalArgumentException(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        }
        // Points collect only for unreadable values and missing traits. A match from any check
        // returns 1003 before the remaining checks run, including the shell commands further down.
        int score = 0;
        CheckResult cr = checkBuildTag();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        // An unreadable value here weighs two points, as it does for checkSuPath, while the other
        // property checks weigh one.
        cr = checkPackageFound(context);
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                score += 2;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        // 检查虚拟机产品包
        cr = checkEmulatorProduct();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        cr = checkBuildHardware();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        cr = checkBuildModel();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        cr = checkBuildBrand();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        cr = checkBuildBoard();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        // 检查su
        cr = checkSuPath();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                score += 2;
                break;
            case CheckResult.CODE_DETECTED:
                return 1003;
            case CheckResult.CODE_CLEAN:
            default:
                break;
        }

        // 检查传感器, 检查cpu核心数, 检查是否存在nfc模块, 检查是否存在telephony服务
        // 检查是否存在摄像头, 检查是否存在光线传感器
        if (getSensorCount(context) <= 7) {
            ++score;
        }
        // A failed shell command gives a count of 0, so it also adds a point here.
        if (getCpuCoreCount() <= 5) {
            ++score;
        }
        if (!hasNfcFeature(context)) {
            ++score;
        }
        if (!hasTelephonyFeature(context)) {
            ++score;
        }
        if (!hasCameraFeature(context)) {
            ++score;
        }
        if (!hasLightSensor(context)) {
            ++score;
        }

        // Only NO_VALUE scores here; checkSystemProperty returns no other code that this switch
        // acts on, so it cannot return 1003 by itself.
        cr = checkSystemProperty();
        switch (cr.code) {
            case CheckResult.CODE_NO_VALUE:
                ++score;
                break;
            default:
                break;
        }
        // The test is strictly above 3. With every property readable and no match, three missing
        // traits still give 0 and a fourth gives 1003, while two unreadable two-point properties
        // already reach 4.
        if (score > 3) {
            return 1003;
        }

        return 0;
    }

    /**
     * Returns 1004 when hasTelephonyFeature is false and 0 otherwise, independently of
     * getRiskScore.
     */
    public int getFeatureScore(Context context) {
        if (!hasTelephonyFeature(context)) {
            return 1004;
        }
        return 0;
    }

    /**
     * Asks the package manager for a system feature named by the decoded string; the context must
     * be non-null.
     */
    public final boolean hasTelephonyFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.getCipher(new byte[]{},new byte[]{}));
    }

    /**
     * Counts sensors of every type that the SensorManager lists; getRiskScore adds a point at 7 or
     * fewer.
     */
    public final int getSensorCount(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (sm == null) return 0; // the service name is a hidden string (reads ""): no service, no sensors
        return sm.getSensorList(Sensor.TYPE_ALL).size();
    }

    /**
     * Counts the lines of a shell command's output through countShellLines; getRiskScore adds a
     * point when the count is 5 or less.
     */
    public final int getCpuCoreCount() {
        return countShellLines(ShellExecutor.getInstance().runShellWithInput(StringDecoder.getCipher(new byte[]{},new byte[]{})));
    }

    /**
     * Null or empty output counts as 0. split treats the separator as a regular expression and
     * drops trailing empty pieces, so a separator at the very end adds no piece.
     */
    public final int countShellLines(String output) {
        if (TextUtils.isEmpty(output)) {
            return 0;
        }
        return output.split(StringDecoder.getCipher(new byte[]{},new byte[]{})).length;
    }

    /**
     * Runs a shell command rather than a property read. Only a null result from a failed command
     * is NO_VALUE, and even empty output counts as CLEAN.
     */
    public final CheckResult checkSystemProperty() {
        String hardware = ShellExecutor.getInstance().runShellWithInput(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (hardware == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }
        return new CheckResult(CheckResult.CODE_CLEAN, hardware);
    }

    /**
     * Reports DETECTED if the lowercased property value contains any of three decoded substrings.
     * An empty or absent property arrives as null through getSystemPropertyValue and becomes
     * NO_VALUE.
     */
    public final CheckResult checkBuildHardware() {
        String hardware = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (hardware == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }

        String lowerHardware = hardware.toLowerCase();
        int result = CheckResult.CODE_CLEAN;
        if(lowerHardware.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            result = CheckResult.CODE_DETECTED;

        }else if(lowerHardware.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            result = CheckResult.CODE_DETECTED;

        }else if(lowerHardware.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            result = CheckResult.CODE_DETECTED;
        }
        // The result keeps the raw value, not the lowercased copy.
        return new CheckResult(result, hardware);
    }

    /**
     * Same scheme as checkBuildHardware, with two substrings tested against the lowercased value.
     */
    public final CheckResult checkBuildBrand() {
        String tag = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (tag == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }
        String lowerTag = tag.toLowerCase();
        int code = CheckResult.CODE_CLEAN;
        if(lowerTag.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;

        }else if(lowerTag.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;
        }
        return new CheckResult(code, tag);
    }

    /**
     * Same scheme with a single substring.
     */
    public final CheckResult checkBuildBoard() {
        String tag = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (tag == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }
        String lowerTag = tag.toLowerCase();
        int code = CheckResult.CODE_CLEAN;
        if(lowerTag.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;

        }
        return new CheckResult(code, tag);
    }

    /**
     * Same scheme with two substrings.
     */
    public final CheckResult checkBuildModel() {
        String tag = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (tag == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }
        String lowerTag = tag.toLowerCase();
        int code = CheckResult.CODE_CLEAN;
        if(lowerTag.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;

        }else if(lowerTag.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;
        }
        return new CheckResult(code, tag);
    }

    /**
     * False when either the SensorManager or a default light sensor is missing.
     */
    public final boolean hasLightSensor(Context context) {
        SensorManager sm = (SensorManager) context
                .getSystemService(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (sm == null) return false;
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT);

        return null != sensor;
    }

    /**
     * A false result adds one point in getRiskScore.
     */
    public final boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(
                StringDecoder.getCipher(new byte[]{},new byte[]{}));
    }

    /**
     * A false result adds one point in getRiskScore.
     */
    public final boolean hasNfcFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(
                StringDecoder.getCipher(new byte[]{},new byte[]{}));
    }

    /**
     * Unlike the other property checks, this one needs the whole lowercased value to equal one of
     * seven decoded strings; a value that only contains one of them stays CLEAN.
     */
    public final CheckResult checkBuildTag() {
        String tag = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));

        if (tag == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }
        String lowerTag = tag.toLowerCase();
        int code = CheckResult.CODE_CLEAN;
        if (lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                || lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                || lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                || lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                || lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                || lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                || lowerTag.equals(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;
        }
        return new CheckResult(code, tag);
    }

    /**
     * 检测su路径
     */
    public final CheckResult checkSuPath() {
        // The value is matched as read, without lowercasing, so this substring test is
        // case-sensitive.
        String paths = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (paths == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }

        int code = CheckResult.CODE_CLEAN;
        if(paths.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;

        }else {
            code = CheckResult.CODE_CLEAN;
        }
        return new CheckResult(code, paths);
    }

    public final CheckResult checkEmulatorProduct() {
        // Two substrings are tested against the lowercased value; an unreadable property scores
        // one point.
        String product = getSystemPropertyValue(StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (product == null) {
            return new CheckResult(CheckResult.CODE_NO_VALUE, null);
        }
        String lowerProduct = product.toLowerCase();
        int code = CheckResult.CODE_CLEAN;
        if(lowerProduct.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;

        }else if(lowerProduct.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
            code = CheckResult.CODE_DETECTED;
        }
        return new CheckResult(code, product);
    }

    /**
     * DETECTED, with a null value, when PackageCheck finds the decoded package name; otherwise
     * CLEAN.
     */
    public final CheckResult checkPackageFound(Context ctx) {
        boolean status = PackageCheck.isPackageFound(ctx, StringDecoder.getCipher(new byte[]{},new byte[]{}));
        if (status) {
            return new CheckResult(CheckResult.CODE_DETECTED, null);
        }
        return new CheckResult(CheckResult.CODE_CLEAN, StringDecoder.getCipher(new byte[]{},new byte[]{}));
    }

    /**
     * Folds an empty property value into null, so callers treat a blank property the same as a
     * failed read.
     */
    public final String getSystemPropertyValue(String name) {
        String genuineValue = ShellExecutor.getInstance().getSystemProperty(name);
        if (TextUtils.isEmpty(genuineValue)) {
            return null;
        }
        return genuineValue;
    }
}
