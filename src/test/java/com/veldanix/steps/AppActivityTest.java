/*
 * Checks the launcher activity's launch state and how it forwards platform events to the library.
 * The core's native calls and the SDKs' work are read from the log under their tags through
 * AppTest.log and lastLog. The tests cover orientation changes, activity results from the game
 * services, new intents, and the app and device facts reported to the core.
 */
package com.veldanix.steps;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.telnotro.android.cocos2d.library.Application;
import com.telnotro.android.cocos2d.library.internal.Internal;
import com.telnotro.android.cocos2d.library.modal.Modal;
import com.telnotro.android.cocos2d.library.services.Services;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppActivityTest extends AppTest {

    @Test
    public void launchShowsTheGameViewOnlyWhenTheCoreAsks() {
        // The game view is the first child of the window content, and the GL surface is the first
        // child of the game view.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        assertSame(Application.mContentView, content.getChildAt(0));
        assertSame(Application.mSurfaceView, Application.mContentView.getChildAt(0));
        assertEquals(View.INVISIBLE, Application.mContentView.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertNotNull(Services.helper.client);
        assertTrue(log("Batch").contains("dismissNotifications"));

        // The game view stays invisible until the core's resume call makes it visible.
        Internal.onResume();
        assertEquals(View.VISIBLE, Application.mContentView.getVisibility());
    }

    @Test
    public void orientationChangeReachesTheCoreWithoutRestart() {
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange without recreation keeps the same activity instance. The new
        // orientation reaches the core as 2, the value of ORIENTATION_LANDSCAPE.
        controller.configurationChange(landscape);

        assertSame(activity, controller.get());
        assertEquals("nativeCall(Orientation.onOrientationChange(2);)", lastLog("game"));
    }

    @Test
    public void servicesResultsCloseTheModal() {
        // Modal.show blocks touches through FLAG_NOT_TOUCHABLE. A result for each of these service
        // request codes must clear the flag again.
        for (int requestCode : new int[] {9001, 9003, 9004}) {
            Modal.show();
            assertTrue(notTouchable());
            shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
            assertTrue(!notTouchable());
        }
    }

    @Test
    public void newIntentIsHandedToBatch() {
        controller.newIntent(new Intent("com.veldanix.steps.PUSH"));

        assertEquals("onNewIntent Intent { act=com.veldanix.steps.PUSH }", lastLog("Batch"));
    }

    @Test
    public void appFactsComeFromTheManifestAndDevice() {
        // The values come from the test build's manifest, and the density of 1.0 from
        // Robolectric's default screen.
        assertEquals(1, activity.getAppVersion());
        assertEquals(1, Internal.getBuildNumber());
        assertEquals("1.0", Internal.getVersionCode());
        assertEquals("com.veldanix.steps", Internal.getPackageName());
        assertEquals(1.0f, Application.getDeviceDensity(), 0);
        assertTrue(activity.checkPlayServices());
    }

    private boolean notTouchable() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }
}
