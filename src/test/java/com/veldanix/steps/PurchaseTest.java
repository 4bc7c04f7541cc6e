/*
 * Checks the purchase flow through the activity: at launch the product list comes from
 * AppActivity.getProducts, and a result for request 1001 reaches the core through
 * Purchase.onComplete. Only a paid result that names its product succeeds.
 */
package com.veldanix.steps;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends AppTest {

    @Test
    public void productsAfterLaunchAreTheApps() {
        // Launch runs Purchase.onCreate, which copies the single product from
        // AppActivity.getProducts.
        assertEquals(1, activity.products.size());
        assertEquals("com.veldanix.steps.premium", activity.products.get(0).id);
    }

    @Test
    public void paidResultReachesTheCoreWithItsProduct() {
        complete(Activity.RESULT_OK, purchase(0, "{\"productId\":\"com.veldanix.steps.premium\"}"));

        assertEquals("Purchase.onSuccess(com.veldanix.steps.premium)", lastLog("game"));
    }

    @Test
    public void anythingElseReachesTheCoreAsFailure() {
        // Cancelled with no data, a nonzero RESPONSE_CODE, and purchase data that is not JSON each
        // end in onFail.
        complete(Activity.RESULT_CANCELED, null);
        assertEquals("Purchase.onFail()", lastLog("game"));
        complete(Activity.RESULT_OK, purchase(7, "{\"productId\":\"com.veldanix.steps.premium\"}"));
        assertEquals("Purchase.onFail()", lastLog("game"));
        complete(Activity.RESULT_OK, purchase(0, "not a purchase"));
        assertEquals("Purchase.onFail()", lastLog("game"));
    }

    private void complete(int resultCode, Intent data) {
        // Clearing the log first means lastLog can only show this result's call to the core.
        ShadowLog.clear();
        shadowOf(activity).callOnActivityResult(1001, resultCode, data);
    }

    private static Intent purchase(int responseCode, String purchaseData) {
        // The signature extra is never read by onComplete; it only makes the result look like a
        // real store answer.
        return new Intent().putExtra("RESPONSE_CODE", responseCode)
                .putExtra("INAPP_PURCHASE_DATA", purchaseData)
                .putExtra("INAPP_DATA_SIGNATURE", "signature");
    }
}
