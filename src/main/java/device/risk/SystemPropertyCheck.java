package device.risk;

import android.text.TextUtils;

import codec.StringDecoder;

public class SystemPropertyCheck {

    public static int checkSystemProperty() {
        return TextUtils.isEmpty(
                System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) ? 0 : 1007;
    }

}
