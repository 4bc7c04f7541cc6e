/*
 * Launcher of the README's start command, the host's part only (it is not one of the tests): under
 * Robolectric, the Android host here, it creates AppActivity through create, start and resume as
 * Android would, with the campaign server stand-in reachable, does what the game's core does on its
 * first frame (Internal.onStart()), waits for the promotion, and prints what the screen holds.
 */
package com.veldanix.steps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telnotro.android.cocos2d.library.Application;
import com.telnotro.android.cocos2d.library.internal.Internal;
import com.veldanix.promotion.PromotionActivity;
import com.veldanix.promotion.server.CampaignServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        CampaignServer.start();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Internal.onStart();

        Intent next = null;
        for (int i = 0; i < 500 && next == null && Application.mVeldanixPromotion != null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }

        System.out.println("== AppActivity");
        print(activity, "");
        if (next != null) {
            System.out.println("== Opens next: " + next + " " + next.getExtras());
            print(Robolectric.buildActivity(PromotionActivity.class, next).setup().get(), "");
        }
        System.out.println("== Android log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private static void print(Activity activity, String indent) {
        print(activity.findViewById(android.R.id.content), indent);
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String visibility = view.getVisibility() == View.VISIBLE ? "visible"
                : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + visibility
                + " " + view.getLayoutParams().width + "x" + view.getLayoutParams().height);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
