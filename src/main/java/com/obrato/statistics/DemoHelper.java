/*
 * Fetches the device OAID through MdidSdkHelper and passes it to a caller-supplied OaidCallback.
 * getDeviceIds first registers a PEM certificate, read from an asset by loadPemFromAssetFile,
 * through a static MdidSdkHelper method found by reflection, then calls InitSdk with this object
 * as the listener. The SDK answers through OnSupport, which takes the OAID from the IdSupplier and
 * forwards it to the callback; onSupport does the same for a supplier passed in directly.
 * isCertInit is kept per instance, so certificate setup is retried on later calls only while the
 * reflective call keeps returning false.
 */
package com.obrato.statistics;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import codec.StringDecoder;

@Keep
public class DemoHelper implements IIdentifierListener {

    /**
     * Receives the value of getOAID exactly as the supplier returns it, without any check on its
     * content.
     */
    public interface OaidCallback {
        void updateOaid(String oaid);
    }

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ASSET_FILE_NAME_CERT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Becomes true once certificate setup returns true or throws; while it stays false, each
     * getDeviceIds call runs the setup again.
     */
    private boolean isCertInit = false;

    private final OaidCallback appIdsUpdater;

    /**
     * Passed to InitSdk as its logging switch and read on every getDeviceIds call, so change it
     * before that call.
     */
    public boolean isSDKLogOn = true;

    static {
        // Runs once when the class is initialized; any failure to load the native library is
        // swallowed, so the class itself still loads.
        try {
            System.loadLibrary(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
        }
    }

    public DemoHelper(OaidCallback appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Every line, including the last, gets a trailing newline. If the asset cannot be opened or
     * read, the result is an empty string rather than an exception.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetName) {
        // 直接使用读取format pem风格的证书
        try (InputStream in = ctx.getAssets().open(assetName);
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier or a null callback ends the call quietly, so nothing is forwarded;
        // isSupport is never consulted.
        if (supplier == null) {
            return;
        }
        if (appIdsUpdater == null) {
            return;
        }

        String oaid = supplier.getOAID();

        appIdsUpdater.updateOaid(oaid);
    }

    public void getDeviceIds(Context context) {
        // 调用 InitSdk 前先通过反射初始化证书 pem
        if (!isCertInit) {
            try {
                // The method is looked up by name with (Context, String) parameters and invoked
                // with a null receiver, so it must be static; setAccessible lets it run even if it
                // is not public.
                Method methodCertPem = MdidSdkHelper.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
                methodCertPem.setAccessible(true);
                Boolean isReflectCertOk = (Boolean) methodCertPem.invoke(null, context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
                isCertInit = isReflectCertOk;
            } catch (Throwable e) {
                // A throw marks setup as done, so the reflective call is not attempted again on
                // this instance.
                isCertInit = true;
            }
        }

        // InitSdk runs on every call, even if certificate setup failed; its errors are printed and
        // not rethrown, so the callback may then never fire.
        try {
            MdidSdkHelper.InitSdk(context, isSDKLogOn, this);
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same null checks and forwarding as OnSupport, for callers that hold only a supplier.
     */
    public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
            return;
        }
        if (appIdsUpdater == null) {
            return;
        }

        String oaid = supplier.getOAID();

        appIdsUpdater.updateOaid(oaid);
    }
}
