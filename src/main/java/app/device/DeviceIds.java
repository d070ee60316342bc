/*
 * Returns one device id per preferences file: the first call stores a random UUID under "cdid",
 * and later calls read it back.
 */
package app.device;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import prefs.PrefsUtil;

public final class DeviceIds {

	public static ValueFactory<String> deviceIdProvider = new ValueFactory<String>() {
		@Override
		public String create(Object... params) {
			// The first parameter must be a SharedPreferences, or the cast throws.
			SharedPreferences sharedPref = (SharedPreferences) params[0];
			String deviceId = sharedPref.getString("cdid", "");
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = UUID.randomUUID().toString();
				PrefsUtil.putString(sharedPref, "cdid", deviceId);
			}
			return deviceId;
		}
	};
}
