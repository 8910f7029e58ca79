/*
 * Stand-in for the ad service's banner view: the ad service is not rebuilt here. It is an empty
 * View that the screens' adLayout holds; loadAd serves no ad, so it takes no room on screen.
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

	// The screens call this from onDestroy. No ad was loaded, so there is nothing to release.
	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
