/*
 * Checks the home screen's title, its three tabs and its first tile, and that each tile in each
 * tab starts the expected screen. SCREENS gives, per tab, the activity each tile must open in tile
 * order. StartApp.tiles supplies the clickable tile views for a tab, so its count and order must
 * match that table.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.StartApp;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The outer index is the tab and the inner index the tile position. Adding or moving a tile
     * needs the same change here.
     */
    private static final List<List<Class<?>>> SCREENS = Arrays.asList(
            Arrays.<Class<?>>asList(CounterActivity.class, MediaSearchActivity.class),
            Arrays.<Class<?>>asList(AlbumListActivity.class, PhotoSearchActivity.class, VideosActivity.class,
                    SocialMediaActivity.class),
            Arrays.<Class<?>>asList(SettingsActivity.class, AboutActivity.class, MoreAppsActivity.class));

    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.startApp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTitleTabsAndTiles() {
        assertEquals("Tasbih with Azkar", activity.getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Azkar", tabs.getTabAt(0).getText().toString());
        List<View> tiles = StartApp.tiles(activity, 0);
        assertEquals("Tasbih Counter", ((TextView) tiles.get(0).findViewById(R.id.textViewMainItem)).getText());
        // The premium marker sits in the tile's parent, not in the tile itself, and it is hidden
        // for the free counter.
        assertEquals(View.GONE, ((View) tiles.get(0).getParent()).findViewById(R.id.linearLayoutMainPremium)
                .getVisibility());
    }

    @Test
    public void eachTileStartsItsScreen() {
        for (int tab = 0; tab < SCREENS.size(); tab++) {
            List<View> tiles = StartApp.tiles(activity, tab);
            assertEquals(SCREENS.get(tab).size(), tiles.size());
            for (int i = 0; i < tiles.size(); i++) {
                tiles.get(i).performClick();
                // getNextStartedActivity consumes each recorded intent, so the queue stays aligned
                // with the tile just clicked.
                assertEquals(SCREENS.get(tab).get(i).getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
