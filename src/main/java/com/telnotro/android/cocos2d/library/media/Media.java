/*
 * Opens outside screens from the game: the store page for this app, social profiles, a support
 * email and arbitrary links. The social helpers check whether the matching app is installed by
 * asking the package manager for it. When that throws, the catch opens the same profile as a web
 * page instead. Every intent is started from the shared Application activity.
 */
package com.telnotro.android.cocos2d.library.media;

import android.content.Intent;
import android.net.Uri;

import com.telnotro.android.cocos2d.library.Application;
import com.telnotro.android.cocos2d.library.internal.Internal;

public class Media {
    public static void openStore() {
        // Any failure, such as no store app to handle the market URI, is swallowed and nothing
        // opens.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + Application.sharedInstance().getApplicationContext().getPackageName()));
            Application.sharedInstance().startActivity(i);
        } catch (Exception e) {

        }
    }

    public static void openTwitter() {
        // getPackageInfo throws when the app is not installed, falling back to the web page
        try {
            Application.sharedInstance().getPackageManager().getPackageInfo("com.twitter.android", 0);
            Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=100000001")));
        } catch (Exception e) {
            Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplestudio")));
        }
    }

    public static void openFacebook(String id) {
        // id must not be null; an empty id falls back to a built-in default profile for both the
        // app and the web link.
        if (id.length() > 0) {
            try {
                Application.sharedInstance().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                // If the app is installed but cannot open the profile URI, the exception also
                // lands in the catch and the web page opens.
                Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + id)));
            } catch (Exception e) {
                Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fb.com/" + id)));
            }
        } else {
            try {
                Application.sharedInstance().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000001")));
            } catch (Exception e) {
                Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.fb.com/examplestudio")));
            }
        }
    }

    public static void openVkontakte() {
        try {
            Application.sharedInstance().getPackageManager().getPackageInfo("com.vkontakte.android", 0);
            Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vk://profile/examplestudio")));
        } catch (Exception e) {
            Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vk.com/examplestudio")));
        }
    }

    public static void openMail() {
        String bundle = Internal.getPackageName();
        int build = Internal.getBuildNumber();

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject ends with
        // "Build: 42. Platform: Android" when getBuildNumber returns 42, and with 0 if the package
        // lookup failed.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@studio.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Support request from application: " + bundle + ". Build: " + build + ". Platform: Android");
        Application.sharedInstance().startActivity(Intent.createChooser(intent, "Thank you."));
    }

    public static void openLink(String link) {
        // A link no app can open makes startActivity throw ActivityNotFoundException, which
        // reaches the caller.
        Application.sharedInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
