/*
 * Checks the library's alert dialogs: Vote.show maps its three labels onto the positive, negative
 * and neutral buttons, and each click reaches the core as the matching Vote callback.
 * Modal.message shows a dialog with the given title and text.
 */
package com.veldanix.steps;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telnotro.android.cocos2d.library.modal.Modal;
import com.telnotro.android.cocos2d.library.vote.Vote;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends AppTest {

    @Test
    public void eachVoteButtonReachesItsCallback() {
        // The labels pair with the buttons by index, and each label also names the callback, so
        // "Later" is expected as Vote.onLater().
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        String[] labels = {"Now", "Never", "Later"};

        for (int i = 0; i < buttons.length; i++) {
            Vote.show("Rate us", "Do you like it?", "Now", "Never", "Later");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(labels[i], dialog.getButton(buttons[i]).getText().toString());

            dialog.getButton(buttons[i]).performClick();
            // Idling the main looper runs any work the click posted before the core's last call is
            // read.
            ShadowLooper.idleMainLooper();
            assertEquals("Vote.on" + labels[i] + "()", lastLog("game"));
        }
    }

    @Test
    public void messageShowsItsTitleAndText() {
        Modal.message("Title", "Text");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Text", shadowOf(dialog).getMessage().toString());
    }
}
