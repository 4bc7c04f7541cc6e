/*
 * Stand-in for the Heyzap ads SDK's rewarded video: fetch() makes a video available, display() plays
 * it to the end and tells the incentive listener that it completed.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class IncentivizedAd {
	private static HeyzapAds.OnIncentiveResultListener listener;
	private static boolean available = false;

	public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener resultListener) {
		listener = resultListener;
	}

	public static void fetch() {
		Log.i("Heyzap", "IncentivizedAd.fetch");
		available = true;
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(Activity activity) {
		Log.i("Heyzap", "IncentivizedAd.display");
		if (listener != null) {
			listener.onComplete(HeyzapAds.DEFAULT_TAG);
		}
	}
}
