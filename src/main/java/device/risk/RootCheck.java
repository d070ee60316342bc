package device.risk;

import android.content.Context;

import java.io.File;

import codec.StringDecoder;

/**
 * Flags the app when it runs under a non-primary user or when a marker file
 * in its data directory is readable.
 */
public class RootCheck {

    public RootCheck() {};

    public static class SingletonHolder {
        public static final RootCheck INSTANCE = new RootCheck();
        public static RootCheck getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static RootCheck getInstance() {
        return SingletonHolder.getInstance();
    }

    public final boolean hasDataDirFile(Context context) {
        File file = new File(context.getApplicationInfo().dataDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file.canRead();
    }

    public int check(Context context) {
        if (isSecondaryUser()) {
            return 1009;
        }
        return hasDataDirFile(context) ? 1009 : 0;
    }

    public final boolean isSecondaryUser() {
        int uid = android.os.Process.myUid();
        return uid / 100000 != 0;
    }

}
