/*
 * Robolectric tests that tap rows of the more-apps list and check the data address of the activity
 * each tap starts. setUp starts the app, builds the screen and drains the main looper before any
 * test runs, and tap reads the start back through the activity's shadow.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.build.BuildInfo;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    private MoreAppsActivity activity;

    @Before
    public void setUp() {
        TestSupport.startApp();
        activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Runs the work queued on the main looper, so that tap finds a bound view holder for each
        // row it asks for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at this position and returns the address it opened. */
    private String tap(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void webEntryOpensItsAddress() {
        assertEquals("https://play.google.com/store/apps/dev?id=4994628088096414298", tap(0));
    }

    @Test
    public void storeEntryOpensInTheStoreAppOnlyWhenInstalled() {
        // With no package named com.android.vending registered, row 1 opens the web details page
        // for this app's own id. Registering that package switches the same row to the market
        // scheme.
        assertEquals("http://play.google.com/store/apps/details?id=" + BuildInfo.APPLICATION_ID, tap(1));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);

        assertEquals("market://details?id=" + BuildInfo.APPLICATION_ID, tap(1));
    }
}
