/*
 * Base class for the app's Robolectric tests: before each test it brings up the campaign server
 * and launches AppActivity through its full start-up lifecycle. It also gives helpers that read
 * what the code under test wrote to the Android log.
 */
package com.veldanix.steps;

import com.veldanix.promotion.server.CampaignServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, with the campaign server stand-in reachable.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void launch() throws Exception {
        // Started before the activity is built, because launching the game already requests the
        // campaign.
        CampaignServer.start();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The messages written to the Android log under the tag, oldest first.
     */
    public static List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        // ShadowLog records calls to android.util.Log, so tests read native calls and SDK activity
        // from there.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Gives null when nothing was logged under the tag.
     */
    public static String lastLog(String tag) {
        List<String> messages = log(tag);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
