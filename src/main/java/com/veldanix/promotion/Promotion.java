/*
 * Loads and shows one cross-promotion banner. loadCampaign starts a CampaignLoader,
 * onCampaignLoaded picks an app and starts a PhotoLoader for its image, and onPhotoLoaded stores
 * the image path and sets loaded. The listener gets onPromotionLoaded after the image arrives, or
 * at once when no app qualifies. It gets onPromotionFailedToLoad with code 1 for a campaign
 * failure or 2 for an image failure. show() then starts PromotionActivity, passing the image path
 * and package name as extras.
 */
package com.veldanix.promotion;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.telnotro.android.cocos2d.library.R;

public class Promotion {

    public static final boolean DEBUG_LOG = true;

    public static final String EXTRA_PACKAGE_NAME = "com.veldanix.EXTRA_PACKAGE_NAME";
    public static final String EXTRA_TMP_IMAGE_PATH = "com.veldanix.EXTRA_TMP_IMAGE_PATH";

    /**
     * onPromotionLoaded also fires when no app qualified, so callers check hasPromotion() before
     * calling show().
     */
    public interface Listener {
        public void onPromotionLoaded(Promotion promotion);
        public void onPromotionFailedToLoad(Promotion promotion, int errorCode);
    }

    Activity activity;
    Listener listener;
    /**
     * Set only by onPhotoLoaded. If the image fails, app is set but loaded stays false, so
     * hasPromotion() returns true while show() does nothing.
     */
    boolean loaded;
    Campaign.App app;

    CampaignLoader campaignLoader;
    PhotoLoader photoLoader;
    Campaign campaign;
    String tmpImagePath;

    public Promotion(Activity activity) {
        this.activity = activity;
        listener = null;
        loaded = false;
        app = null;
        campaignLoader = null;
        photoLoader = null;
        tmpImagePath = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each loader field holds its loader until one of that loader's callbacks clears it. The
     * loader's own errorCode is not passed on; the listener always receives 1 or 2.
     */
    public void loadCampaign(String id) {
        campaignLoader = new CampaignLoader(activity, id, new CampaignLoader.Listener() {

            @Override
            public void onCampaignLoaded(Campaign campaign) {
                if (DEBUG_LOG) Log.d("Promotion", "onCampaignLoaded");
                Promotion.this.onCampaignLoaded(campaign);
                campaignLoader = null;
            }

            @Override
            public void onCampaignFailedToLoad(int errorCode) {
                if (DEBUG_LOG) Log.d("Promotion", "onCampaignFailedToLoad");
                if (listener != null)
                    listener.onPromotionFailedToLoad(Promotion.this, 1);
                campaignLoader = null;
            }
        });
        campaignLoader.load();
    }

    private void onCampaignLoaded(Campaign campaign) {
        this.campaign = campaign;

        // Takes the first app in list order whose display count is under its limit and for which
        // Utils.isAppInstalled returns false. For example, with counts/limits 3/3, 0/2 (installed)
        // and 1/5, the third app is picked.
        for(int i = 0; i < campaign.getApps().size(); i++) {

            Campaign.App app = campaign.getApps().get(i);

            if(app.getDisplayCount() < app.getDisplayLimit() && !Utils.isAppInstalled(activity, app.getPackageName())) {

                this.app = app;
                break;
            }
        }

        // Here app is the field, because the loop's local app is out of scope.
        if (app != null) {
            photoLoader = new PhotoLoader(activity, app.getImageUrl(), new PhotoLoader.Listener() {

                @Override
                public void onPhotoLoaded(String url, String path) {
                    if (DEBUG_LOG) Log.d("Promotion", "onPhotoLoaded - " + path);
                    Promotion.this.onPhotoLoaded(url, path);
                    photoLoader = null;
                }

                @Override
                public void onPhotoFailedToLoad(String url, int errorCode) {
                    if (DEBUG_LOG) Log.d("Promotion", "onPhotoFailedToLoad");
                    if (listener != null)
                        listener.onPromotionFailedToLoad(Promotion.this, 2);
                    photoLoader = null;
                }
            });
            photoLoader.load();
        } else {
            if (listener != null)
                listener.onPromotionLoaded(Promotion.this);
        }
    }

    private void onPhotoLoaded(String imageUrl, String imagePath) {
        loaded = true;
        tmpImagePath = imagePath;

        if (listener != null)
            listener.onPromotionLoaded(Promotion.this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasPromotion() {
        return app != null;
    }

    public void show() {
        if (loaded && app != null) {
            // The display count is raised before the activity starts. fade_in animates the banner
            // in, and 0 gives the current screen no exit animation.
            campaign.increaseDisplayCount(activity, app);

            Intent intent = new Intent(activity.getApplicationContext(), PromotionActivity.class);

            intent.putExtra(EXTRA_TMP_IMAGE_PATH, tmpImagePath);
            intent.putExtra(EXTRA_PACKAGE_NAME, app.getPackageName());

            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, 0);
        }
    }
}
