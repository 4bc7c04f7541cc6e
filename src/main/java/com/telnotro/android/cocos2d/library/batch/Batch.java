/*
 * Wraps the Batch push SDK so the app can start it once with an API key and forward activity
 * lifecycle events to it. setup configures and starts the SDK on the UI thread, then marks the
 * shared instance initialized. The lifecycle methods forward to the SDK only after that flag is
 * set, so calls that arrive before setup finishes are dropped.
 */
package com.telnotro.android.cocos2d.library.batch;

import com.batch.android.Config;
import com.telnotro.android.cocos2d.library.Application;

public class Batch {
    static private Batch mInstance;

    private boolean initialized = false;

    public Batch() {
        mInstance = this;
    }

    public static void setup(final String id) {
        Application.sharedInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.batch.android.Batch.setConfig(new Config(id));

                // Set the Google Cloud Messaging Sender ID, required for Android push
                try {
                    com.batch.android.Batch.Push.setGCMSenderId(Application.sharedInstance().getGoogleServicesID());
                    com.batch.android.Batch.Push.setSmallIconResourceId(Application.sharedInstance().getGoogleServicesIconID());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Start Batch
                com.batch.android.Batch.onStart(Application.sharedInstance());

                // Set last, after onStart, so lifecycle forwarding begins only once the SDK has
                // been configured and started.
                Batch.sharedInstance().initialized = true;
            }
        });
    }

    public void onCreate() {

    }

    public void onDestroy() {
        if (initialized) {
            com.batch.android.Batch.onDestroy(Application.sharedInstance());
        }
    }

    public void onStart() {
        if (initialized) {
            com.batch.android.Batch.onStart(Application.sharedInstance());
        }
        // Notifications are dismissed on every start, even before setup has run.
        com.batch.android.Batch.Push.dismissNotifications();
    }

    public void onStop() {
        if (initialized) {
            com.batch.android.Batch.onStop(Application.sharedInstance());
        }
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * The constructor stores itself in mInstance, so the first call creates the instance and later
     * calls return it.
     */
    static public Batch sharedInstance() {
        if (mInstance != null) {
            return mInstance;
        } else {
            return new Batch();
        }
    }
}
