/*
 * Shows a three-choice dialog on the UI thread and reports the user's pick to native code. The
 * first label goes on the positive button and calls onNow, the second on the negative button and
 * calls onNever, and the third on the neutral button and calls onLater; each callback runs on the
 * UI thread.
 */
package com.telnotro.android.cocos2d.library.vote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.telnotro.android.cocos2d.library.Application;

public class Vote {
	public static void show(final String title, final String description, final String vote1, final String vote2, final String vote3) {
		Application.sharedInstance().runOnUiThread(new Runnable() { public void run() {
			// Built through create so the buttons can be set on the dialog itself; Android
			// dismisses it after any button press.
			final AlertDialog alert = (new AlertDialog.Builder(new ContextThemeWrapper(Application.getContext(), android.R.style.Theme_Holo_Dialog))).create();
			
			alert.setTitle(title);
			alert.setMessage(description);
			
			alert.setButton(DialogInterface.BUTTON_POSITIVE, vote1, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
			        Vote.onNow();
			    }
			});
			
			alert.setButton(DialogInterface.BUTTON_NEGATIVE, vote2, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
			        Vote.onNever();
			    }
			});
			
			alert.setButton(DialogInterface.BUTTON_NEUTRAL, vote3, new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
			        Vote.onLater();
			    }
			});
			
			alert.show();
		}});
	}
	
	/**
	 * Implemented outside Java, so the matching native library must be loaded before a button is
	 * pressed, or the call throws UnsatisfiedLinkError.
	 */
	private native static void onNow();
	private native static void onNever();
	private native static void onLater();
}
