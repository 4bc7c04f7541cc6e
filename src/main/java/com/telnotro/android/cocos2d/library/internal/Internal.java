/*
 * Static helpers the game calls at lifecycle points and to read package data. onStart and onResume
 * make the shared content view visible on the UI thread. onStart also asks the promotion object to
 * load a campaign whose address ends with this app's package name. The package lookups fall back
 * to an empty string or zero when the package manager cannot find the package.
 */
package com.telnotro.android.cocos2d.library.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.telnotro.android.cocos2d.library.Application;

public class Internal {

    public static void onStart() {
        Application.sharedInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.mContentView.setVisibility(View.VISIBLE);
            }
        });

        // The visibility change is posted to the UI thread, so this load may begin before the view
        // is shown.
        Application.mVeldanixPromotion.loadCampaign("http://presselite.com/iphone/pushnotification/interstitiel_android.php?app=" + getPackageName());
    }

    public static void onStop() {

    }

    public static void onPause() {

    }

    public static void onResume() {
        Application.sharedInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Application.mContentView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static String getPackageName() {
        return Application.sharedInstance().getPackageName();
    }

    public static String getVersionCode() {
        String versionName = "";

        try {
            PackageInfo packageInfo = Application.sharedInstance().getPackageManager().getPackageInfo(Internal.getPackageName(), 0);
            // Returns the version name string; the numeric versionCode comes from getBuildNumber.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static int getBuildNumber() {
        int buildNumber = 0;

        try {
            PackageInfo packageInfo = Application.sharedInstance().getPackageManager().getPackageInfo(Internal.getPackageName(), 0);
            buildNumber = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return buildNumber;
    }
}
