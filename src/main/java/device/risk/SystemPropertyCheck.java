package device.risk;

import android.text.TextUtils;

import codec.StringDecoder;

public class SystemPropertyCheck {

    public static int checkSystemProperty() {
        try {
            return TextUtils.isEmpty(
                    System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}))
            ) ? 0 : 1007;
        } catch (IllegalArgumentException e) { // the property name is a hidden string (reads ""): no value
            return 0;
        }
    }

}
