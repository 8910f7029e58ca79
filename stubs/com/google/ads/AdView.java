/*
 * Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is an empty
 * View that the screens' adLayout holds, and loadAd serves no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
