/*
 * Owns the GoogleApiClient for the Games API and tracks its state in two public flags that
 * Services reads. status is true between onConnected and a failure, suspension or disconnect, and
 * resolve marks that a user-facing resolution has started. onCreate must run first to build the
 * client. connect and disconnect act only when Google Play services reports SUCCESS, and the
 * callbacks update the flags.
 */
package com.telnotro.android.cocos2d.library.services;

import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.telnotro.android.cocos2d.library.Application;

public class ServicesHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	public static final int CLIENTS = 1;
	
	public boolean status = false;
	public boolean resolve = false;
	public GoogleApiClient client;
  
	public void onCreate() {
		Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
			// This object is both the connection and the failure listener, so the callbacks below
			// drive the flags.
			GoogleApiClient.Builder builder = new GoogleApiClient.Builder(Application.sharedInstance(), ServicesHelper.this, ServicesHelper.this);
			builder.addApi(Games.API);
			builder.addScope(Games.SCOPE_GAMES);
			// client stays null until this runnable has run on the UI thread.
			client = builder.build();
		}});
	}

	public void onDestroy() {
		
	}

	public void onStart() {
	
	}

	public void onStop() {
	
	}

	public void onPause() {
		
	}
	
	public void onResume() {
	
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		status = true;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		status = false;
        // resolve stays true once a resolution has started, so later failures start no new
        // resolution.
        if( !resolve ) {
            // Without a resolution, resolve stays false, so a later Services.connect call may try
            // again.
            if( result.hasResolution() ) {
                try {
                	resolve = true;
                    // The outcome arrives in the activity's onActivityResult under
                    // REQUEST_SERVICES_RESOLVE_ERROR.
                    result.startResolutionForResult(Application.sharedInstance(), Services.REQUEST_SERVICES_RESOLVE_ERROR);
                }
                catch(IntentSender.SendIntentException e) {
                	// If the resolution intent cannot be sent, no resolution is running, and the
                	// connection is retried at once.
                	resolve = false;
                	connect();
                }
            }
            else {
                resolve = false;
            }
        }
	}

	@Override
	public void onConnectionSuspended(int cause) {
		status = false;
	}
	
	public void connect() {
		// If Play services is missing or unusable, nothing is attempted and no callback fires, so
		// status stays false.
		if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(Application.sharedInstance()) == ConnectionResult.SUCCESS) {
        	client.connect();
        }
	}
	
	public void disconnect() {
		if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(Application.sharedInstance()) == ConnectionResult.SUCCESS) {
        	client.disconnect();
        	// Cleared here directly rather than waiting for a callback.
        	status = false;
        }
	}
}
