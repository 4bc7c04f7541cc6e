/*
 * Stand-in for the Heyzap ads SDK's interstitial: display() shows it and tells the status listener.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	private static HeyzapAds.OnStatusListener listener;

	public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
		listener = statusListener;
	}

	public static void display(Activity activity) {
		Log.i("Heyzap", "InterstitialAd.display");
		if (listener != null) {
			listener.onShow(HeyzapAds.DEFAULT_TAG);
		}
	}
}
