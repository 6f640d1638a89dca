/*
 * Checks that the About screen's more-apps badge leads to the developer's store page. The app
 * starts fresh, the activity is built through its lifecycle, and the badge is clicked. The test
 * then reads the recorded intent and checks that it is a view action with the expected address.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    @Test
    public void badgeOpensTheDeveloperPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        activity.findViewById(R.id.imageViewMoreApps).performClick();

        // Robolectric records started intents instead of launching them, so the click's result is
        // read back from the activity's shadow. It is null if the click started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=4994628088096414298", intent.getDataString());
    }
}
