/*
 * Stand-in for the Heyzap ads SDK (an ad service that can't be had here): its start and the listener
 * interfaces that the project implements. Calls are written to the log under "Heyzap".
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public final class HeyzapAds {
	static final String DEFAULT_TAG = "default";

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public interface BannerListener {
		void onAdLoaded(BannerAdView banner);

		void onAdError(BannerAdView banner, BannerError error);

		void onAdClicked(BannerAdView banner);
	}

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	public static class BannerError {
	}

	public static void start(String publisherId, Activity activity) {
		Log.i("Heyzap", "start " + publisherId);
	}
}
