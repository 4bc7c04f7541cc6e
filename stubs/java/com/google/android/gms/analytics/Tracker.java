/*
 * Stand-in for a Google Analytics tracker: a sent hit holds the tracker's id, the screen name where
 * set, and the builder's fields, and is written to the log under "GoogleAnalytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		Log.i("GoogleAnalytics", "enableAdvertisingIdCollection " + enabled);
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> fields) {
		Map<String, String> hit = new LinkedHashMap<String, String>();
		hit.put("tid", trackingId);
		if (screenName != null) {
			hit.put("cd", screenName);
		}
		hit.putAll(fields);
		Log.i("GoogleAnalytics", "send " + hit);
	}
}
