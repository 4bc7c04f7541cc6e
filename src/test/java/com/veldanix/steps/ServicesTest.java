/*
 * Checks the game-services bridge on its static helper: showing a screen while signed out connects
 * first, and scores and unlocks are sent only while connected. A failed connection starts a single
 * resolution whose result connects. Each started screen is checked for its action and request
 * code.
 */
package com.veldanix.steps;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.telnotro.android.cocos2d.library.services.Services;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicesTest extends AppTest {

    @Before
    public void signedOut() {
        // The helper is static: every test starts it as a new process would.
        Services.helper.status = false;
        // Clearing resolve also resets the flag that lets only one resolution run at a time.
        Services.helper.resolve = false;
    }

    @Test
    public void showsConnectFirstThenOpenTheirScreens() {
        // Signed out, the first call only connects and starts no screen. The second call, now
        // connected, opens the leaderboards.
        Services.showLeaderboards();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Services.status());

        Services.showLeaderboards();
        assertScreen(Games.ACTION_LEADERBOARDS, Services.REQUEST_LEADERBOARD);
        Services.showLeaderboard("board");
        assertEquals("board", assertScreen(Games.ACTION_LEADERBOARDS, 9004).getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        Services.showAchievements();
        assertScreen(Games.ACTION_ACHIEVEMENTS, 9003);
    }

    @Test
    public void scoresAndUnlocksReachTheServicesOnlyWhenConnected() {
        // Before connect, neither call reaches the services log.
        Services.updateLeaderboard("board", 42);
        Services.updateAchievement("first-step");
        assertFalse(log("PlayGames").contains("submitScore board 42"));
        assertFalse(log("PlayGames").contains("unlock first-step"));

        Services.connect();
        Services.updateLeaderboard("board", 42);
        Services.updateAchievement("first-step");
        assertTrue(log("PlayGames").contains("submitScore board 42"));
        assertTrue(log("PlayGames").contains("unlock first-step"));
    }

    @Test
    public void failedConnectionStartsOneResolutionWhoseResultConnects() {
        // The first failure starts the resolution for result 9002. The second starts nothing while
        // that one is pending.
        Services.helper.onConnectionFailed(new ConnectionResult(new Intent("resolve")));
        assertScreen("resolve", 9002);
        Services.helper.onConnectionFailed(new ConnectionResult(new Intent("resolve")));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(Services.status());

        // A RESULT_OK for request 9002 completes the sign-in.
        shadowOf(activity).callOnActivityResult(9002, Activity.RESULT_OK, null);
        assertTrue(Services.status());
    }

    @Test
    public void disconnectThenConnectAgain() {
        Services.connect();
        Services.disconnect();
        assertFalse(Services.status());

        Services.connect();
        assertTrue(Services.status());
    }

    /**
     * Takes the next activity started for a result and checks its action and request code. If no
     * activity was started, started is null and reading it throws.
     */
    private Intent assertScreen(String action, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }
}
