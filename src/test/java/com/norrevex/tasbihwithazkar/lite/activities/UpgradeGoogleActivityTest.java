package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.billing.BillingStandIn;
import app.photogallery.db.AzkarDatabase;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeGoogleActivityTest {

    private static final String SKU = "tasbih_with_azkar_premium";

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    /** Opens the screen for SKU, as the gallery screens do, and taps Buy. */
    private Activity buy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeGoogleActivity.class)
                .putExtra("arg_sku_package", SKU);
        Activity activity = Robolectric.buildActivity(UpgradeGoogleActivity.class, intent).setup().get();
        assertEquals("Product: " + SKU, ((TextView) activity.findViewById(R.id.textViewUpgradeProduct)).getText().toString());
        activity.findViewById(R.id.buttonUpgradeBuy).performClick();
        return activity;
    }

    @Test
    public void unpaidBuyCancelsAndKeepsLite() {
        Activity activity = buy();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Purchase is not available.", ShadowToast.getTextOfLatestToast());
        assertEquals("version_lite", AzkarDatabase.getFirstSettings().getLocation());
    }

    @Test
    public void paidBuyStoresProAndReturnsOk() {
        BillingStandIn.setPurchased(SKU, true);
        try {
            Activity activity = buy();

            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("version_pro", AzkarDatabase.getFirstSettings().getLocation());
        } finally {
            BillingStandIn.setPurchased(SKU, false);
        }
    }
}
