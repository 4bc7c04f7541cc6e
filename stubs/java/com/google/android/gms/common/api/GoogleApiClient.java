/*
 * Stand-in for Google Play services' API client (a sign-in service that can't be had here): connect()
 * signs the player in at once and tells the callbacks. Calls are written to the log under "PlayGames".
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final ConnectionCallbacks callbacks;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
			this.callbacks = callbacks;
		}

		public Builder addApi(String api) {
			Log.i("PlayGames", "addApi " + api);
			return this;
		}

		public Builder addScope(String scope) {
			Log.i("PlayGames", "addScope " + scope);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(callbacks);
		}
	}

	private final ConnectionCallbacks callbacks;

	GoogleApiClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		Log.i("PlayGames", "connect: signed in");
		callbacks.onConnected(null);
	}

	public void disconnect() {
		Log.i("PlayGames", "disconnect");
	}
}
