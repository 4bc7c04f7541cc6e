/*
 * Reports screens, events, social actions and purchases to Google Analytics through one static
 * tracker. setup creates the tracker and sets init, and until then every send method silently does
 * nothing. Each send builds one hit and hands it to the tracker. It then asks the GoogleAnalytics
 * instance to dispatch stored hits at once rather than waiting for the periodic dispatch.
 */
package com.telnotro.android.cocos2d.library.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telnotro.android.cocos2d.library.Application;

public class Analytics {
    /**
     * Shared by all send methods; null until setup runs.
     */
    static private Tracker tracker = null;
    static private boolean init = false;

    static public void setup(String id) {
        // The tracker is assigned before init is set, so a sender that sees init true never finds
        // tracker null.
        tracker = GoogleAnalytics.getInstance(Application.sharedInstance()).newTracker(id);
        tracker.enableAdvertisingIdCollection(true);
        init = true;
    }

    static public void sendScreen(String name) {
        if (init) {
            // The screen name is kept on the tracker, so it stays attached to later hits sent by
            // the other methods too.
            tracker.setScreenName(name);
            tracker.send(new HitBuilders.AppViewBuilder().build());
            GoogleAnalytics.getInstance(Application.sharedInstance()).dispatchLocalHits();
        }
    }

    static public void sendEvent(String category, String action, String label, int value) {
        if (init) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());
            GoogleAnalytics.getInstance(Application.sharedInstance()).dispatchLocalHits();
        }
    }

    static public void sendSocial(String network, String action, String target) {
        if (init) {
            tracker.send(new HitBuilders.SocialBuilder()
                    .setNetwork(network)
                    .setAction(action)
                    .setTarget(target)
                    .build());
            GoogleAnalytics.getInstance(Application.sharedInstance()).dispatchLocalHits();
        }
    }

    static public void sendTransaction(String id, String name, double price) {
        if (init) {
            // The product name goes into the affiliation field and the price into revenue. Tax and
            // shipping are fixed at zero and the currency at US dollars, so a price of 0.99 is
            // reported as 0.99 USD of revenue.
            tracker.send(new HitBuilders.TransactionBuilder()
                    .setTransactionId(id)
                    .setAffiliation(name)
                    .setRevenue(price)
                    .setTax(0.0)
                    .setShipping(0.0)
                    .setCurrencyCode("USD")
                    .build());
            GoogleAnalytics.getInstance(Application.sharedInstance()).dispatchLocalHits();
        }
    }
}
