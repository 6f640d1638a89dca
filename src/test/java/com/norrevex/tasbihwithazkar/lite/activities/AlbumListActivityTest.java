/*
 * Drives the album list and album photos screens against a local HTTP stub that serves files from
 * stubs/flickr. Each test starts the app fresh and starts a new stub server, then builds the
 * activity. Sync runs off the main thread, so the test polls with await until the RecyclerView
 * holds the expected rows. The tests cover the first sync's numbered rows and lock icon, a repeat
 * sync with nothing changed, and photo thumbnails cached to disk. They also cover the offline row
 * that retries on tap.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stubs.FlickrStubServer;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AlbumListActivityTest {

    /**
     * Created in setUp on a port the OS picks and stopped in tearDown, so each test gets its own
     * server.
     */
    private FlickrStubServer stub;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        stub = TestSupport.startFlickrStub();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * The sync tasks run on a real background thread: idles the main looper until check holds.
     */
    private static void await(BooleanSupplier check) throws InterruptedException {
        // The deadline is 15 seconds. Each round sleeps 20 ms of real time so the background
        // thread can work, then advances the main looper 100 ms so posted and delayed UI work
        // runs. The assertion fails the test once the deadline passes with check still false.
        long end = System.currentTimeMillis() + 15000;
        while (!check.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * The row index counts children attached to the RecyclerView, not adapter positions, so only
     * rows that are laid out can be read.
     */
    private static String text(Activity activity, int row, int id) {
        return ((TextView) list(activity).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String snackbar(Activity activity) {
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // An empty string when no snackbar is on screen lets await poll without a null check.
        return view == null ? "" : view.getText().toString();
    }

    private static AlbumListActivity openSyncedAlbums() throws InterruptedException {
        AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        // Three children means the sync finished and every album from the stub is laid out, so
        // callers depend on the stub holding three albums.
        await(() -> list(activity).getChildCount() == 3);
        return activity;
    }

    @Test
    public void openingSyncsAlbumsAndListsThemNumberedWithTheLiteLock() throws Exception {
        AlbumListActivity activity = openSyncedAlbums();

        assertEquals("1", text(activity, 0, R.id.textViewAlbumNo));
        assertEquals("Evening Calm", text(activity, 0, R.id.textViewAlbumTitle));
        assertEquals("Contains 2 photos", text(activity, 0, R.id.textViewAlbumDetail));
        // The first album has its premium icon gone, while the third shows it. Tapping that locked
        // row launches the upgrade screen.
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.imageViewPremium).getVisibility());
        assertEquals("3", text(activity, 2, R.id.textViewAlbumNo));
        assertEquals("Mosque Lanterns", text(activity, 2, R.id.textViewAlbumTitle));
        assertEquals("Contains 3 photos", text(activity, 2, R.id.textViewAlbumDetail));
        assertEquals(View.VISIBLE, list(activity).getChildAt(2).findViewById(R.id.imageViewPremium).getVisibility());

        list(activity).getChildAt(2).performClick();
        assertEquals(UpgradeGoogleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondSyncWithNothingChangedReportsNoUpdates() throws Exception {
        openSyncedAlbums();
        // The sync runs once the loading snackbar has timed out: a snackbar shown while another is
        // on show waits for it, held only weakly, so a garbage collection could drop the result.
        PausedExecutorService sync = new PausedExecutorService();
        // The paused executor queues the second activity's sync task without running it until
        // runAll, so the loading snackbar can time out first.
        ShadowPausedAsyncTask.overrideExecutor(sync);
        AlbumListActivity second = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        // Four seconds of looper time pass while the sync is still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Runs the queued sync. Its result is posted to the main looper, which await then drains.
        sync.runAll();
        await(() -> snackbar(second).equals("No updates at this time."));
        // The unchanged sync leaves the three stored albums in the list.
        assertEquals(3, list(second).getChildCount());
    }

    @Test
    public void anAlbumsPhotosSyncAndShowThumbnailsFromTheStub() throws Exception {
        AlbumListActivity albums = openSyncedAlbums();
        // Clicking the second album records an intent, and that same intent is replayed to build
        // the photos screen so its extras reach it.
        list(albums).getChildAt(1).performClick();
        Intent intent = shadowOf(albums).getNextStartedActivity();
        RuntimeEnvironment.setQualifiers("w800dp-xhdpi"); // a tablet: one column per 150 dp

        AlbumPhotosActivity activity = Robolectric.buildActivity(AlbumPhotosActivity.class, intent).setup().get();
        await(() -> list(activity).getChildCount() == 3);
        // 800 dp divided by 150 dp per column is 5.33, so the grid shows 5 columns.
        assertEquals(5, ((GridLayoutManager) list(activity).getLayoutManager()).getSpanCount());
        assertEquals("Morning Light", activity.getTitle().toString());
        assertEquals("Morning Clouds Over Garden", text(activity, 0, R.id.textViewFolderTitle));

        // Thumbnails arrive after the rows, so the test waits again until the thumbnails folder in
        // the cache holds three files, one per row.
        File thumbnails = new File(activity.getCacheDir(), "thumbnails");
        // Each thumbnail is cached once it has come from the stub.
        await(() -> thumbnails.list() != null && thumbnails.list().length == 3);
        // A row whose image has loaded hides its progress bar.
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.progressBarFolderThumbnail).getVisibility());
    }

    @Test
    public void offlineTheRowsSaySoAndATapRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored, then the active network is set
        // to null, which the screen treats as offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AlbumListActivity activity = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        // Offline, the list holds a single row explaining the failure in place of albums.
        await(() -> list(activity).getChildCount() == 1);
        assertEquals("No Internet Connection!", text(activity, 0, R.id.textViewNoConnectionItemTitle));
        assertEquals("Tap to try again.", text(activity, 0, R.id.textViewNoConnectionItemDetail));

        // The network is restored before the tap, so the retry it triggers can reach the stub and
        // fill the list with the three albums.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        list(activity).getChildAt(0).performClick();
        await(() -> list(activity).getChildCount() == 3);
        assertEquals("Evening Calm", text(activity, 0, R.id.textViewAlbumTitle));
    }
}
