/*
 * Bridges native game code to the Heyzap ads SDK for static bottom banners, interstitials and
 * rewarded videos. setup starts the SDK on the UI thread, registers the shared instance as
 * listener for interstitial status and incentive results, and fetches a first rewarded video. show
 * and hide take one of the BANNER_TYPE codes and switch to the UI thread before touching views or
 * ads. When a rewarded video ends, the incentive callbacks report the result back to native code
 * through onSuccess or onFail.
 */
package com.telnotro.android.cocos2d.library.heyzap;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.telnotro.android.cocos2d.library.Application;

public class Heyzap implements HeyzapAds.OnStatusListener, HeyzapAds.BannerListener, HeyzapAds.OnIncentiveResultListener {

    public static final int BANNER_TYPE_STATIC = 1;
    public static final int BANNER_TYPE_INTERSTITIAL = 2;
    public static final int BANNER_TYPE_VIDEO = 3;

    static public Heyzap mInstance;
    /**
     * The banner currently attached to the content view, replaced on each static show; null until
     * the first one.
     */
    static private BannerAdView staticBanner;

    public Heyzap() {
        mInstance = this;
    }

    public static void setup(final String id) {
        Application.sharedInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HeyzapAds.start(id, Application.sharedInstance());
                InterstitialAd.setOnStatusListener(Heyzap.sharedInstance());
                IncentivizedAd.setOnIncentiveResultListener(Heyzap.sharedInstance());
                // Fetches a rewarded video ahead of time so it can be ready before the first show.
                IncentivizedAd.fetch();
            }
        });
    }

    public static void show(final int type) {
        Application.sharedInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes other than the three constants match no case and do nothing, here and in
                // hide.
                switch (type) {
                    case BANNER_TYPE_INTERSTITIAL:
                        onHeyzapInterstitialShouldShown();
                        break;

                    case BANNER_TYPE_STATIC:
                        onHeyzapStaticShouldShown();
                        break;

                    case BANNER_TYPE_VIDEO:
                        onHeyzapVideoShouldShown();
                        break;
                }
            }
        });
    }

    public static void hide(final int type) {
        Application.sharedInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case BANNER_TYPE_INTERSTITIAL:
                        onHeyzapInterstitialShouldHide();
                        break;

                    case BANNER_TYPE_STATIC:
                        onHeyzapStaticShouldHide();
                        break;

                    case BANNER_TYPE_VIDEO:
                        onHeyzapVideoShouldHide();
                        break;
                }
            }
        });
    }

    public static boolean available(int type) {
        // Reports whether a rewarded video is ready, the same check onHeyzapVideoShouldShown makes
        // before displaying.
        return IncentivizedAd.isAvailable();
    }

    static public Heyzap sharedInstance() {
        if (mInstance != null) {
            return mInstance;
        } else {
            return new Heyzap();
        }
    }

    /**
     * Each call removes the banner shown before, then creates and adds a new bottom banner.
     */
    static public void onHeyzapStaticShouldShown() {
        onHeyzapStaticShouldHide();

        // Set parameters of banner...
        RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, own height, pinned to the bottom edge of its parent.
        parameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Create new banner...
        staticBanner = new BannerAdView(Application.sharedInstance());
        // Banner events come back to the shared instance, whose banner callbacks do nothing.
        staticBanner.setBannerListener(sharedInstance());

        // Add banner to activity...
        Application.mContentView.addView(staticBanner, parameters);

        // Show...
        staticBanner.load();
    }

    static public void onHeyzapInterstitialShouldShown() {
        // Displayed without an availability check, unlike the rewarded video.
        InterstitialAd.display(Application.sharedInstance());
    }

    static public void onHeyzapVideoShouldShown() {
        // When no video is ready the request is ignored rather than queued.
        if (IncentivizedAd.isAvailable()) {
            IncentivizedAd.display(Application.sharedInstance());
        }
    }

    static public void onHeyzapStaticShouldHide() {
        // With no banner yet staticBanner is null, and nothing is removed.
        Application.mContentView.removeView(staticBanner);
    }

    static public void onHeyzapInterstitialShouldHide() {

    }

    static public void onHeyzapVideoShouldHide() {

    }

    /**
     * Implemented in native code; onComplete calls it when an incentive result is complete, while
     * onFail is called from onIncomplete.
     */
    private static native void onSuccess();

    private static native void onFail();

    @Override
    public void onComplete(String tag) {
        onSuccess();
    }

    @Override
    public void onIncomplete(String tag) {
        onFail();
    }

    /**
     * The remaining listener callbacks are required by the interfaces and have no effect.
     */
    @Override
    public void onClick(String tag) {

    }

    @Override
    public void onFailedToShow(String tag) {

    }

    @Override
    public void onAvailable(String tag) {

    }

    @Override
    public void onFailedToFetch(String tag) {

    }

    @Override
    public void onShow(String tag) {

    }

    @Override
    public void onHide(String tag) {

    }

    @Override
    public void onAudioStarted() {

    }

    @Override
    public void onAudioFinished() {

    }

    @Override
    public void onAdLoaded(BannerAdView bav) {

    }

    @Override
    public void onAdError(BannerAdView bav, HeyzapAds.BannerError error) {

    }

    @Override
    public void onAdClicked(BannerAdView bav) {

    }
}
