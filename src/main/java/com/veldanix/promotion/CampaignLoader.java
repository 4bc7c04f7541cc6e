/*
 * Each load() call starts a new thread that runs Utils.download into memory, decodes the bytes as
 * UTF-8 and builds a Campaign from them. Building the Campaign also reads the saved display counts
 * through the activity.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Fetches a campaign over HTTP on a thread of its own and parses it; the listener is called on
 * that thread.
 */
public class CampaignLoader {

    public interface Listener {
        public void onCampaignLoaded(Campaign campaign);
        public void onCampaignFailedToLoad(int errorCode);
    }

    private final Activity activity;
    private final String url;
    private final Listener listener;

    public CampaignLoader(Activity activity, String url, Listener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;
    }

    public void load() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Campaign campaign;
                try {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    Utils.download(url, body);
                    // The activity is the Context from which Campaign reads its preferences.
                    campaign = new Campaign(activity, body.toString("UTF-8"));
                } catch (IOException | JSONException e) {
                    Log.w("Promotion", "campaign " + url + ": " + e);
                    // A failed connection, a non-200 answer and bad JSON all end here with code 1.
                    // The return keeps onCampaignLoaded from also running.
                    listener.onCampaignFailedToLoad(1);
                    return;
                }
                listener.onCampaignLoaded(campaign);
            }
        }).start();
    }
}
