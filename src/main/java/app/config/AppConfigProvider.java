/*
 * Contract an app module implements to give shared code its build identity (channel, version,
 * keys, base URL, flavor), privacy-consent state, string and fragment access, ad placements and
 * startup hooks for SDKs, ads, crash reporting, analytics and push.
 */
package app.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppConfigProvider {

	@NotNull
	String getChannel();

	@NotNull
	String getVersionName();

	int getVersionCode();

	@NotNull
	String getAppKey();

	@NotNull
	String getSecretKey();

	@NotNull
	String wxAppId();

	@NotNull
	String getAppName();

	@NotNull
	String getBuildFlavor();

	boolean isDebug();

	@NotNull
	String getSignature();

	@NotNull
	String getBaseUrl();

	@NotNull
	String getDeviceInfo();

	boolean isPrivacyGranted();

	/**
	 * A Kotlin suspend function as seen from Java: it either returns the Boolean result directly
	 * or returns a suspension marker and later resumes the continuation with the result.
	 */
	@Nullable
	Object setupApplication(@NotNull Application application, boolean isDebug, boolean isFromPrivacy, @NotNull Continuation<? super Boolean> continuation);

	/**
	 * Also suspending, with the same return-or-resume convention, and it yields a map of extra
	 * parameters.
	 */
	@Nullable
	Object fetchExtraParams(@NotNull Continuation<? super Map<String, ? extends Object>> c);

	void initSdk();

	void attachBaseContext(@NotNull Context base);

	void initAds(@NotNull Context ctx);

	void initCrashReporting(@NotNull Context ctx);

	void initAnalytics(@NotNull Context ctx);

	void initPush(@NotNull Context ctx);

	@NotNull
	String getString(@StringRes int resId);

	@NotNull
	Fragment getFragment();

	@NotNull
	String getResourceText(@StringRes int resId);

	/** The rewarded ad's placement (sign-in reward, task reward). */
	@NotNull
	String rewardAdId();

	/** The rewarded ad's fallback placement. */
	@NotNull
	String rewardFallbackAdId();

	/** The hot-start splash ad's placement. */
	@NotNull
	String getHotStartSlotId();
}
