/*
 * Stand-in for the Heyzap ads SDK's banner: a plain view; load() tells the listener it loaded.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class BannerAdView extends View {
	private HeyzapAds.BannerListener listener;

	public BannerAdView(Activity activity) {
		super(activity);
	}

	public void setBannerListener(HeyzapAds.BannerListener listener) {
		this.listener = listener;
	}

	public void load() {
		Log.i("Heyzap", "BannerAdView.load");
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}
}
