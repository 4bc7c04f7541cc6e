/*
 * Stand-in for the Batch push SDK (a push service that can't be had here): each call is written to
 * the log under "Batch".
 */
package com.batch.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class Batch {
	public static void setConfig(Config config) {
		Log.i("Batch", "setConfig " + config.apiKey);
	}

	public static void onStart(Activity activity) {
		Log.i("Batch", "onStart " + activity.getLocalClassName());
	}

	public static void onStop(Activity activity) {
		Log.i("Batch", "onStop " + activity.getLocalClassName());
	}

	public static void onDestroy(Activity activity) {
		Log.i("Batch", "onDestroy " + activity.getLocalClassName());
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		Log.i("Batch", "onNewIntent " + intent);
	}

	public static final class Push {
		public static void setGCMSenderId(String senderId) {
			Log.i("Batch", "setGCMSenderId " + senderId);
		}

		public static void setSmallIconResourceId(int resourceId) {
			Log.i("Batch", "setSmallIconResourceId " + resourceId);
		}

		public static void dismissNotifications() {
			Log.i("Batch", "dismissNotifications");
		}
	}
}
