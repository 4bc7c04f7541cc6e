/*
 * Checks that each Media call starts an activity with the expected target: store, social pages, a
 * link and a support mail. Each result is taken from the activity's queue of started intents.
 */
package com.veldanix.steps;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.telnotro.android.cocos2d.library.media.Media;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MediaTest extends AppTest {

    @Test
    public void eachNetworkOpensItsPage() {
        Media.openStore();
        assertEquals("market://details?id=com.veldanix.steps", next().getDataString());

        Media.openTwitter();
        assertEquals("https://www.twitter.com/examplestudio", next().getDataString());

        // Without the social app installed, openFacebook opens the web page and ignores the empty
        // id.
        Media.openFacebook("");
        assertEquals("http://www.fb.com/examplestudio", next().getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        // Once that package is installed, the same call switches to the app's profile scheme with
        // the given id.
        Media.openFacebook("42");
        assertEquals("fb://profile/42", next().getDataString());

        Media.openVkontakte();
        assertEquals("https://www.vk.com/examplestudio", next().getDataString());

        Media.openLink("https://steps.example/help");
        assertEquals("https://steps.example/help", next().getDataString());
    }

    @Test
    public void mailNamesPackageAndBuild() {
        Media.openMail();

        // The started intent wraps the mail intent in EXTRA_INTENT. The address is read from the
        // mail URI's scheme-specific part.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@studio.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Support request from application: com.veldanix.steps. Build: 1. Platform: Android",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
