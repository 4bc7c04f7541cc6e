package com.telnotro.android.cocos2d.library.purchase;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnotro.android.cocos2d.library.Application;

/**
 * Loads the application products, and hands the store's answer to a purchase (request 1001) to
 * the native core.
 */
public class Purchase {
	/**
	 * The products come from the origin class; when it gives none, the list stays empty.
	 */
	public static void onCreate() {
		try {
			Application.sharedInstance().products = Application.sharedInstance().getProducts();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only RESULT_OK with RESPONSE_CODE 0 and a purchase naming its product is paid; anything else
	 * reaches the core as a failure.
	 */
	public static void onComplete(int resultCode, Intent data) {
		String productId = "";
		String purchase = data != null ? data.getStringExtra("INAPP_PURCHASE_DATA") : null;

		if (resultCode == Activity.RESULT_OK && purchase != null && data.getIntExtra("RESPONSE_CODE", 0) == 0) {
			try {
				productId = new JSONObject(purchase).optString("productId");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (productId.length() > 0) {
			onSuccess(productId);
		} else {
			onFail();
		}
	}

	/**
	 * Implemented in native code; reports the outcome of a purchase.
	 */
	private static native void onSuccess(String productId);

	private static native void onFail();
}
