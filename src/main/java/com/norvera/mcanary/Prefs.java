package com.norvera.mcanary;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * The Preferences screen: the screen orientation that every screen applies in onResume.
 */
public class Prefs extends PreferenceActivity {
	private static final String OPT_ORIENTATION = "orientation";
	private static final String OPT_ORIENTATION_DEF = "sensor";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

	/** Returns the stored orientation: portrait, landscape or sensor. */
	public static String getOrientationMode(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(OPT_ORIENTATION, OPT_ORIENTATION_DEF);
	}
}
