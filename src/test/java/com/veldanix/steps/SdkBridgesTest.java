/*
 * Checks the bridges to the analytics, Batch and Heyzap SDKs through what each one logs under its
 * tag. Analytics sends nothing until setup and then carries tracker id and screen name into every
 * hit. Batch only receives lifecycle events after setup. Heyzap adds and removes a banner view,
 * shows interstitials and videos, and ignores unknown ad types.
 */
package com.veldanix.steps;

import android.view.View;
import android.widget.RelativeLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.telnotro.android.cocos2d.library.Application;
import com.telnotro.android.cocos2d.library.analytics.Analytics;
import com.telnotro.android.cocos2d.library.batch.Batch;
import com.telnotro.android.cocos2d.library.heyzap.Heyzap;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SdkBridgesTest extends AppTest {

    @Test
    public void analyticsSendsNothingBeforeSetupThenHitsWithTheirFields() {
        // Before setup, a screen view writes nothing at all under the analytics tag.
        Analytics.sendScreen("menu");
        assertTrue(log("GoogleAnalytics").isEmpty());

        Analytics.setup("UA-1");
        Analytics.sendScreen("menu");
        // The screen name set here as cd stays on later event, social and transaction hits.
        assertEquals("send {tid=UA-1, cd=menu, t=screenview}", sent(0));
        Analytics.sendEvent("game", "jump", "level", 3);
        assertEquals("send {tid=UA-1, cd=menu, t=event, category=game, action=jump, label=level, value=3}", sent(1));
        Analytics.sendSocial("twitter", "share", "score");
        assertEquals("send {tid=UA-1, cd=menu, t=social, network=twitter, action=share, target=score}", sent(2));
        Analytics.sendTransaction("order-1", "coins", 1.99);
        // A transaction without tax, shipping or currency is sent with 0.0, 0.0 and USD.
        assertEquals("send {tid=UA-1, cd=menu, t=transaction, id=order-1, affiliation=coins, revenue=1.99, tax=0.0, "
                + "shipping=0.0, currency=USD}", sent(3));
        assertEquals("dispatchLocalHits", lastLog("GoogleAnalytics"));
    }

    @Test
    public void batchGetsLifecycleOnlyAfterSetup() {
        // Stopping before setup must not reach Batch. The later setup then replays onStart for the
        // activity that is already running.
        controller.pause().stop();
        assertFalse(log("Batch").contains("onStop AppActivity"));

        Batch.setup("BATCH-KEY");
        assertTrue(log("Batch").containsAll(Arrays.asList("setConfig BATCH-KEY",
                "setGCMSenderId " + activity.getString(R.string.google),
                "setSmallIconResourceId " + R.drawable.icon, "onStart AppActivity")));

        // After setup, every lifecycle step reaches Batch, and onDestroy is the last entry.
        controller.restart().resume().pause().stop().destroy();
        assertTrue(log("Batch").contains("onStop AppActivity"));
        assertEquals("onDestroy AppActivity", lastLog("Batch"));
    }

    @Test
    public void heyzapShowsAndHidesItsAds() {
        // The static banner becomes the game view's second child, pinned to the bottom. Hiding it
        // leaves only the surface.
        Heyzap.show(Heyzap.BANNER_TYPE_STATIC);
        View banner = Application.mContentView.getChildAt(1);
        assertTrue(banner instanceof BannerAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        Heyzap.hide(Heyzap.BANNER_TYPE_STATIC);
        assertEquals(1, Application.mContentView.getChildCount());

        // Interstitials are displayed even before Heyzap.setup is called.
        Heyzap.show(Heyzap.BANNER_TYPE_INTERSTITIAL);
        assertEquals("InterstitialAd.display", lastLog("Heyzap"));

        Heyzap.setup("HEYZAP-ID");
        Heyzap.show(Heyzap.BANNER_TYPE_VIDEO);
        assertEquals("Heyzap.onSuccess()", lastLog("game"));
        Heyzap.sharedInstance().onIncomplete("default");
        assertEquals("Heyzap.onFail()", lastLog("game"));

        int logged = log("Heyzap").size();
        // Type 7 matches no ad kind: it logs nothing and adds no view.
        Heyzap.show(7);
        assertEquals(logged, log("Heyzap").size());
        assertEquals(1, Application.mContentView.getChildCount());
    }

    /**
     * Counts only messages starting with "send ", so the index is the hit number and other
     * analytics log lines are skipped.
     */
    private static String sent(int index) {
        List<String> hits = new ArrayList<String>();
        for (String message : log("GoogleAnalytics")) {
            if (message.startsWith("send ")) {
                hits.add(message);
            }
        }
        return hits.get(index);
    }
}
