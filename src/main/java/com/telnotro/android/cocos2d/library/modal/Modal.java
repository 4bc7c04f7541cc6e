/*
 * Manages input blocking and simple alert dialogs for the Application activity. Every window or
 * dialog change is posted to its UI thread, so callers may use these methods from any thread.
 * block and unblock toggle the window's not-touchable flag, so touches stop reaching the window
 * until the flag is cleared; show and hide call them first. message builds a one-button notice.
 */
package com.telnotro.android.cocos2d.library.modal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telnotro.android.cocos2d.library.Application;

public class Modal {
	public static LinearLayout view = null;
	
	public static void show() {
		Modal.block();
		Application.sharedInstance().runOnUiThread(new Runnable(){public void run() {
			
		}});
	}
	
	public static void hide() {
		Modal.unblock();

		Application.sharedInstance().runOnUiThread(new Runnable(){public void run() {
			
		}});
	}
	
	public static void block() {
		Application.sharedInstance().runOnUiThread(new Runnable(){public void run() {
			// Passing the same value as flags and mask changes only the not-touchable bit and
			// leaves the window's other flags as they were.
			Application.sharedInstance().getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}});
	}
	
	public static void unblock() {
		Application.sharedInstance().runOnUiThread(new Runnable(){public void run() {
			Application.sharedInstance().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		}});
	}
	
	public static void message(final String title, final String message) {
		Application.sharedInstance().runOnUiThread(new Runnable(){public void run() {
			AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(Application.getContext(), android.R.style.Theme_Holo_Dialog));
			dialog.setTitle(title);
			dialog.setMessage(message);
			// The empty listener adds nothing to the dialog's default dismissal on a button press.
			dialog.setPositiveButton(
				android.R.string.ok,
				new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) { }}
			);
			dialog.show();
		}});
	}
}
