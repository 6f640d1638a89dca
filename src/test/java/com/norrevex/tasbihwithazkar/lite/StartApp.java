package com.norrevex.tasbihwithazkar.lite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.stubs.FlickrStubServer;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the launcher under Robolectric, the host here, with the Flickr stand-in of
 * stubs/ serving the gallery, and prints what the screen shows. Run it with
 * mvn -q test -Dtest=StartApp (its name keeps it out of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Shows the tab at position and returns the tiles' views of its page.
     */
    public static List<View> tiles(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        Fragment page = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        ViewGroup flow = page.getView().findViewById(R.id.flowLayoutMainItem);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            tiles.add(flow.getChildAt(i).findViewById(R.id.linearLayoutMainItem));
        }
        return tiles;
    }

    @Test
    public void start() throws Exception {
        FlickrStubServer flickr = TestSupport.startFlickrStub();
        try {
            TestSupport.startApp();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("== " + activity.getTitle());
            TabLayout tabs = activity.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                StringBuilder line = new StringBuilder("[" + tabs.getTabAt(i).getText() + "]");
                for (View tile : tiles(activity, i)) {
                    line.append("  ").append(((TextView) tile.findViewById(R.id.textViewMainItem)).getText());
                }
                System.out.println(line);
            }
        } finally {
            flickr.stop();
        }
    }
}
