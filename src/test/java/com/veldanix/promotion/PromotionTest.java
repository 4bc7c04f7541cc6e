/*
 * Drives the promotion flow end to end under Robolectric. Each startGame() launches the game, runs
 * the first-frame call and polls the main looper until the promotion either opens
 * PromotionActivity or reports a failure code. Display counts persist in preferences between
 * launches within a test, which the ordering test relies on. Separate tests build
 * PromotionActivity directly from a copied banner file to check its layout and buttons.
 */
package com.veldanix.promotion;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.telnotro.android.cocos2d.library.Application;
import com.telnotro.android.cocos2d.library.R;
import com.telnotro.android.cocos2d.library.internal.Internal;
import com.veldanix.steps.AppActivity;
import com.veldanix.steps.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionTest extends AppTest {

    /**
     * volatile because the promotion's loader threads write it and the test thread polls it.
     */
    private volatile int failure;

    @Test
    public void gameStartShowsThePromotionOfTheFirstApp() throws Exception {
        Intent shown = startGame();

        assertEquals(View.VISIBLE, Application.mContentView.getVisibility());
        assertEquals(PromotionActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("com.veldanix.first", shown.getStringExtra(Promotion.EXTRA_PACKAGE_NAME));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the image size from the temporary file, proving the
        // downloaded banner is a real image 400 pixels wide.
        BitmapFactory.decodeFile(shown.getStringExtra(Promotion.EXTRA_TMP_IMAGE_PATH), size);
        assertEquals(400, size.outWidth);
        // Only the package name matters in this JSON: building a Campaign reads that package's
        // saved count, and the 1 shows the first launch recorded exactly one display.
        String campaign = "{\"apps\": [{\"package\": \"com.veldanix.first\", \"image\": \"\", \"limit\": 2}]}";
        assertEquals(1, new Campaign(activity, campaign).getApps().get(0).getDisplayCount());
    }

    @Test
    public void appsOverTheirLimitOrInstalledArePassedOverInOrder() throws Exception {
        // The first app is shown on two launches, the second app after that. A fourth launch opens
        // nothing and reports code 2, the code PhotoLoader uses for an image it could not fetch.
        assertEquals("com.veldanix.first", startGame().getStringExtra(Promotion.EXTRA_PACKAGE_NAME));
        assertEquals("com.veldanix.first", startGame().getStringExtra(Promotion.EXTRA_PACKAGE_NAME));
        assertEquals("com.veldanix.second", startGame().getStringExtra(Promotion.EXTRA_PACKAGE_NAME));

        assertNull(startGame());
        assertEquals(2, failure);

        // Once the remaining app counts as installed, the launch ends with no failure code and the
        // promotion reference cleared, so nothing is left to show.
        PackageInfo third = new PackageInfo();
        third.packageName = "com.veldanix.third";
        shadowOf(activity.getPackageManager()).installPackage(third);
        assertNull(startGame());
        assertEquals(0, failure);
        assertNull(Application.mVeldanixPromotion);
    }

    @Test
    public void serverDownFailsAndTheGameGoesOn() throws Exception {
        // Binding to port 0 gets a free loopback port. Closing it leaves that port with no
        // listener, and setting http.proxyPort to it makes the campaign load fail with code 1
        // while the game view stays visible.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));

        assertNull(startGame());
        assertEquals(1, failure);
        assertEquals(View.VISIBLE, Application.mContentView.getVisibility());
    }

    @Test
    @Config(qualifiers = "w1000dp-h600dp")
    public void bannerFillsNinetyPercentWithButtonsAtItsBottomCorners() throws Exception {
        PromotionActivity promotion = showPromotion();

        // At density 1, 900 is 90% of the 1000 width and 450 is half of 900. The margins 50 =
        // (1000 − 900) / 2 and 75 = (600 − 450) / 2 centre the banner, and the buttons use the
        // same margins so they sit at its lower corners.
        assertLayout(promotion, R.id.banner_image, 900, 450, Gravity.TOP, 50, 75, 0, 0);
        assertLayout(promotion, R.id.closeBtn, 112, 112, Gravity.BOTTOM, 50, 0, 0, 75);
        assertLayout(promotion, R.id.validateBtn, 112, 112, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 50, 75);
    }

    @Test
    public void bannerAndValidateOpenTheStoreCloseFinishes() throws Exception {
        // The banner image and the validate button must behave the same way, so one loop checks
        // both on fresh activities.
        for (int button : new int[] {R.id.banner_image, R.id.validateBtn}) {
            PromotionActivity promotion = showPromotion();
            promotion.findViewById(button).performClick();
            assertEquals("market://details?id=com.veldanix.first",
                    shadowOf(promotion).getNextStartedActivity().getDataString());
            assertTrue(promotion.isFinishing());
        }

        PromotionActivity promotion = showPromotion();
        promotion.findViewById(R.id.closeBtn).performClick();
        assertNull(shadowOf(promotion).getNextStartedActivity());
        assertTrue(promotion.isFinishing());
    }

    /**
     * Launches the app, does what the core does on its first frame, and waits (bounded) for the
     * promotion's answer; gives the activity that opens next.
     */
    private Intent startGame() throws Exception {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Keeps the promotion's own listener so a loaded promotion is still shown, while failures
        // are only recorded in failure.
        final Promotion.Listener shows = Application.mVeldanixPromotion.listener;
        Application.mVeldanixPromotion.setListener(new Promotion.Listener() {
            @Override
            public void onPromotionLoaded(Promotion promotion) {
                shows.onPromotionLoaded(promotion);
            }

            @Override
            public void onPromotionFailedToLoad(Promotion promotion, int errorCode) {
                failure = errorCode;
            }
        });
        // Reset after the listener is swapped in, so a code left by an earlier launch cannot end
        // the wait early.
        failure = 0;

        Internal.onStart();
        // Waits at most 500 × 10 ms, about 5 seconds. Each pass idles the main looper so tasks
        // posted from the loader threads run, and the loop stops on a failure code or once the
        // promotion reference is cleared.
        for (int i = 0; i < 500 && failure == 0 && Application.mVeldanixPromotion != null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private PromotionActivity showPromotion() throws Exception {
        File banner = File.createTempFile("banner", ".png");
        try (InputStream in = getClass().getResourceAsStream("/campaign/banner.png")) {
            // REPLACE_EXISTING is needed because createTempFile has already created the target,
            // and Files.copy would otherwise refuse to overwrite it.
            Files.copy(in, banner.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        Intent intent = new Intent(activity, PromotionActivity.class)
                .putExtra(Promotion.EXTRA_TMP_IMAGE_PATH, banner.getPath())
                .putExtra(Promotion.EXTRA_PACKAGE_NAME, "com.veldanix.first");
        return Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
    }

    private static void assertLayout(PromotionActivity promotion, int id, int width, int height, int gravity,
            int left, int top, int right, int bottom) {
        // The cast assumes each view's parent is a FrameLayout. Any other layout parameters throw
        // ClassCastException instead of failing an assertion.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) promotion.findViewById(id).getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(gravity, params.gravity);
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
        assertEquals(right, params.rightMargin);
        assertEquals(bottom, params.bottomMargin);
    }
}
