package app.device;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import prefs.PrefsUtil;

public final class Logger {

	public static ActivityStack<String> deviceIdProvider = new ActivityStack<String>() {
		@Override
		public String create(Object... params) {
			SharedPreferences sharedPref = (SharedPreferences) params[0];
			String channel = sharedPref.getString("cdid", "");
			if (TextUtils.isEmpty(channel)) {
				channel = UUID.randomUUID().toString();
				PrefsUtil.putString(sharedPref, "cdid", channel);
			}
			return channel;
		}
	};
}
