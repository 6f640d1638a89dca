package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaItem;
import app.model.Playlist;
import app.photogallery.db.PhotoGalleryDatabase;
import app.ui.adapter.PlaylistAdapter.PlaylistHolder;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VideosActivityTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    private static void storePlaylist(String no, String title, String status, int videos) {
        int id = (int) PhotoGalleryDatabase.insertPlaylist(new Playlist(0, no, title, "", "", status));
        for (int i = 0; i < videos; i++) {
            PhotoGalleryDatabase.insertVideo(new MediaItem(0, no + i, id, "v" + i, "Video", "", "", ""));
        }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void listShowsCountsAndLockAndOpensEachPlaylist() {
        storePlaylist("PL_a", "A", "status_locked", 2);
        storePlaylist("PL_b", "B", "status_open", 1);
        storePlaylist("PL_c", "C", "status_open", 0);

        VideosActivity activity = Robolectric.buildActivity(VideosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PlaylistHolder[] rows = new PlaylistHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = (PlaylistHolder) list.findViewHolderForAdapterPosition(i);
        }

        assertEquals("A", rows[0].titleView.getText().toString());
        assertEquals("Contains 2 videos", rows[0].detailView.getText().toString());
        assertEquals("Contains 1 video", rows[1].detailView.getText().toString());
        assertEquals("Not synced yet", rows[2].detailView.getText().toString());
        assertEquals(View.VISIBLE, rows[0].lockView.getVisibility());
        assertEquals(View.GONE, rows[1].lockView.getVisibility());

        rows[0].clickArea.performClick();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeGoogleActivity.class.getName(), upgrade.getComponent().getClassName());

        rows[1].clickArea.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/playlist?list=PL_b", view.getDataString());
    }
}
