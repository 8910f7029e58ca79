/*
 * Shows the Canary options screen from settings_canary and gives static getters that read each
 * option's boolean from the default shared preferences. Canary can call these getters without
 * opening this screen, because the screen and the getters share the same stored keys.
 */
package com.norvera.mcanary;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Canary's options: vibration, notification and keeping the screen on, each on by default.
 */
public class PrefsCanary extends PreferenceActivity {
	/**
	 * Each key must match its checkbox in settings_canary, since the screen stores values under
	 * these names; CanaryTest looks the checkboxes up by the same strings.
	 */
	private static final String OPT_VIBRATION = "vibration";
	private static final String OPT_NOTIFICATION = "notification";
	private static final String OPT_KEEP_SCREEN = "keep_screen_on";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings_canary);
	}

	public static boolean getVibration(Context context) {
		// Until the checkbox has been stored, the getter returns true.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_VIBRATION, true);
	}

	public static boolean getNotification(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_NOTIFICATION, true);
	}

	public static boolean getKeepScreen(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_KEEP_SCREEN, true);
	}
}
