/*
 * Stand-in for Google Analytics (an analytics service that can't be had here): one instance per
 * process, making trackers; a dispatch is written to the log under "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	public void dispatchLocalHits() {
		Log.i("GoogleAnalytics", "dispatchLocalHits");
	}
}
