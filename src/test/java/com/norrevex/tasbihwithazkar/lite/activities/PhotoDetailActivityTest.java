/*
 * Robolectric tests of PhotoDetailActivity on three photos inserted into album 1, with Flickr
 * lookups answered by a FlickrStubServer that setUp starts and tearDown stops. Each test calls
 * open, which builds the screen from a DetailModel and clears any leftover snackbar, then finds
 * one photo's page with page and taps its controls. Download, Cancel and Share show a tip snackbar
 * on the first tap and act on the second, so the tests tap twice and read the tip through
 * snackbar. store and index put a photo on disk and in the media store, and waitUntil drives the
 * looper while background work finishes.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.model.DetailModel;
import app.model.DuaItem;
import app.photogallery.db.PhotoGalleryDatabase;
import app.stubs.FlickrStubServer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;
import com.norrevex.tasbihwithazkar.lite.components.CacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The photo detail pager and the full view, opened as the photos screen opens them, on photos of
 * the Flickr stand-in's first album.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {

    /**
     * Each row is a photo id, its secret and its title. originalUrl and store index these rows by
     * the same position that open and page use on photos, so the tests assume the album comes back
     * from the database in this order.
     */
    private static final String[][] PHOTOS = {
        {"50000000103", "c3d5e7f9b1", "Mosque Doorway"},
        {"50000000101", "a1f3c5e7b9", "Mosque Lantern Blue"},
        {"50000000102", "b2e4d6f8a0", "Mosque Lantern Golden"}};

    private FlickrStubServer stub;
    /**
     * The album's photos as read back in setUp; open hands this list to the screen, and page
     * matches pages against its elements.
     */
    private ArrayList<DuaItem> photos;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        stub = TestSupport.startFlickrStub();
        // Reports external storage as mounted to any code under test that checks its state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String[] photo : PHOTOS) {
            // Farm 66 and server 65535 are the same values that originalUrl puts in the expected
            // path.
            PhotoGalleryDatabase.insertPhoto(new DuaItem(0, 1, photo[0], photo[2], "66", "65535", photo[1],
                0, 1, 0, 0, "-", "status_photo_old"));
        }
        photos = PhotoGalleryDatabase.getPhotosByAlbumId(1);
    }

    @After
    public void tearDown() {
        stub.stop();
        // The downloads folder is fixed for the whole run, so no stored photo may outlive its test.
        for (String[] photo : PHOTOS) {
            new File(CacheUtils.getImagePath(photo[0])).delete();
        }
    }

    @Test
    public void pagerOpensOnTappedPhotoWithOneTabPerPhoto() {
        // Position 1 is the tapped photo, so the pager must start on page 1 while still holding a
        // tab for each of the three photos; the title comes from the model's "Album".
        PhotoDetailActivity activity = open(1);

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Mosque Lantern Golden", tabs.getTabAt(2).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("Album", activity.getTitle().toString());
    }

    @Test
    public void permissionRequestEndedWithoutAnAnswerLeavesThePager() {
        PhotoDetailActivity activity = open(1);
        // Request code 16 with empty permission and result arrays is what an interrupted request
        // delivers; the pager must stay on the page it showed.
        activity.onRequestPermissionsResult(16, new String[0], new int[0]);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void photoNotStoredIsLookedUpAndShown() throws Exception {
        PhotoDetailActivity activity = open(0);
        View page = page(activity, 0);
        ImageView image = page.findViewById(R.id.touchImageViewImageDetail);

        // The photo is not on disk, so the page must look up its address from the stub and load
        // it; the loop ends once the image is visible with a drawable.
        waitUntil(() -> image.getVisibility() == View.VISIBLE && image.getDrawable() != null);
        assertEquals(View.GONE, page.findViewById(R.id.progressBarImageDetail).getVisibility());
        assertShowsPhoto(image);
        // The looked-up original address is also written back to the database, not only shown on
        // the page.
        assertEquals(originalUrl(0), PhotoGalleryDatabase.getPhotoById(photos.get(0).getId()).getOriginalUrl());
    }

    @Test
    public void downloadAfterItsTipQueuesPhotoAndOffersCancel() throws Exception {
        PhotoDetailActivity activity = open(0);
        TextView label = download(activity);

        assertEquals("Cancel", label.getText().toString());
        // ShadowDownloadManager records enqueued requests. Request 0 must point at the
        // original-size address and write to the path CacheUtils gives for this photo id, which is
        // the path store also uses.
        DownloadManager.Request request = downloads(activity).getRequest(0);
        assertEquals(originalUrl(0), shadowOf(request).getUri().toString());
        assertEquals(CacheUtils.getImagePath(PHOTOS[0][0]), shadowOf(request).getDestination().getPath());
    }

    @Test
    public void cancelStopsDownload() throws Exception {
        PhotoDetailActivity activity = open(0);
        TextView label = download(activity);
        // Marks the queued request as running before Cancel is tapped. The first tap must show the
        // cancel tip, and the second must remove the request and restore the Download label.
        shadowOf(downloads(activity).getRequest(0)).setStatus(DownloadManager.STATUS_RUNNING);

        View button = page(activity, 0).findViewById(R.id.viewClickDetailDownload);
        button.performClick();
        assertEquals("Tap on Cancel to stop downloading!", snackbar(activity));
        button.performClick();

        assertEquals(0, downloads(activity).getRequestCount());
        assertEquals("Download", label.getText().toString());
    }

    @Test
    public void storedPhotoOffersDeleteWhichAsksAndRemovesFile() throws Exception {
        // The file is put in place before the screen opens, so the page starts with Delete instead
        // of Download.
        File file = store(0);
        PhotoDetailActivity activity = open(0);
        View page = page(activity, 0);
        TextView label = page.findViewById(R.id.textViewDetailDownload);
        assertEquals("Delete", label.getText().toString());

        // Two taps, as with the other controls. The confirmation names the photo's title, and the
        // file must stay until the positive button is pressed.
        page.findViewById(R.id.viewClickDetailDownload).performClick();
        page.findViewById(R.id.viewClickDetailDownload).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("The photo 'Mosque Doorway' will be deleted.", message.getText().toString());
        assertTrue(file.exists());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog's button run before the file and the label are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(file.exists());
        assertEquals("Download", label.getText().toString());
    }

    @Test
    public void shareSendsStoredPhotoAndAsksToDownloadOtherwise() throws Exception {
        // The file is both stored and entered in the media store, so the share intent is expected
        // to carry that content URI.
        Uri media = index(store(0));
        PhotoDetailActivity activity = open(0);
        page(activity, 0).findViewById(R.id.viewClickDetailShare).performClick();
        assertEquals("Tap on Share to share the wallpaper!", snackbar(activity));
        page(activity, 0).findViewById(R.id.viewClickDetailShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the ACTION_SEND intent it wraps is its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(media, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Photo 1 was never stored, so a single tap already gets the download-first message.
        page(activity, 1).findViewById(R.id.viewClickDetailShare).performClick();
        assertEquals("Please download this photo first!", snackbar(activity));
    }

    @Test
    public void tappedImageOpensZoomableFullView() throws Exception {
        PhotoDetailActivity activity = open(0);
        ImageView image = page(activity, 0).findViewById(R.id.touchImageViewImageDetail);
        waitUntil(() -> image.getVisibility() == View.VISIBLE && image.getDrawable() != null);
        image.performClick();
        image.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the full view from the very intent the detail screen started, so it gets the same
        // extras. It loads the image itself, hence the wait for its progress bar to go.
        ImageActivity full = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ImageView fullImage = full.findViewById(R.id.imageViewFullImage);
        waitUntil(() -> full.findViewById(R.id.progressBarFullImage).getVisibility() == View.GONE);
        assertShowsPhoto(fullImage);
        // MATRIX is the scale type this test takes as the mark of the zoomable view.
        assertEquals(ImageView.ScaleType.MATRIX, fullImage.getScaleType());
    }

    /**
     * Opens the detail screen on the photo at position, with the album's photos, as
     * AlbumPhotosActivity does. A snackbar shown while another is on show waits for it to go, held
     * only by a weak reference, so a garbage collection can drop it: the snackbar an earlier test's
     * screen left on show (its timeout went with that test's looper) is first replaced by one held
     * here and dismissed.
     */
    private PhotoDetailActivity open(int position) {
        // The model carries the title, the tapped photo and the whole list, and travels in the
        // intent under the arg_detail_model key.
        DetailModel model = new DetailModel();
        model.setType(1);
        model.setTitle("Album");
        model.setSelectedPhoto(photos.get(position));
        model.setPhotos(photos);
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("arg_detail_model", model);
        PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        // An empty short snackbar anchored on the screen's main content. Showing it displaces
        // whatever snackbar was on show, and dismissing it, with a second of idle on each side,
        // leaves no snackbar for the test's own to queue behind.
        Snackbar held = Snackbar.make(activity.findViewById(R.id.main_content), "", Snackbar.LENGTH_SHORT);
        held.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        held.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * The view of the page that shows the photo at position.
     */
    private View page(PhotoDetailActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Compares the page's photo argument by reference, so a page is found only if its
            // fragment holds the very object from photos. Every fragment in the manager must have
            // arguments, or this line throws.
            if (fragment.getArguments().getSerializable("arg_photo_model") == photos.get(position)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("No page for photo " + position);
    }

    /**
     * Waits for the original size of the first photo, then taps Download for its tip and again.
     */
    private TextView download(PhotoDetailActivity activity) throws InterruptedException {
        // Polls the in-memory photo object, not the database, so the wait ends only once the
        // looked-up address reaches that object.
        waitUntil(() -> !"-".equals(photos.get(0).getOriginalUrl()));
        View page = page(activity, 0);
        // The first tap only shows the start tip, which snackbar reads and then lets time out; the
        // second tap queues the download.
        page.findViewById(R.id.viewClickDetailDownload).performClick();
        assertEquals("Tap on Download to start downloading!", snackbar(activity));
        page.findViewById(R.id.viewClickDetailDownload).performClick();
        return page.findViewById(R.id.textViewDetailDownload);
    }

    private ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private String originalUrl(int position) {
        // For position 0 this yields the stub's base address followed by
        // farm66/65535/50000000103_c3d5e7f9b1_o.jpg.
        return stub.getBaseUrl() + "farm66/65535/" + PHOTOS[position][0] + "_" + PHOTOS[position][1] + "_o.jpg";
    }

    /**
     * Puts the stand-in's image of the photo at position where a finished download leaves it.
     */
    private File store(int position) throws Exception {
        File file = new File(CacheUtils.getImagePath(PHOTOS[position][0]));
        // Copies the stub's image from stubs/flickr, a path relative to the test run's working
        // directory, replacing any earlier copy.
        Files.copy(new File("stubs/flickr", PHOTOS[position][0] + ".jpg").toPath(), file.toPath(),
            StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * The stand-in's photos are 160 pixels wide; the placeholder shown on failure is not.
     */
    private void assertShowsPhoto(ImageView image) {
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Enters the stored file in the media store, as the system does with a finished download.
     */
    private Uri index(File file) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // The entry is inserted with its display name, and its DATA column is then set to the
        // stored file's path in a separate update. The returned content URI is what the share test
        // expects in EXTRA_STREAM.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        Uri media = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        values.clear();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        resolver.update(media, values, null, null);
        return media;
    }

    /**
     * The text of the snackbar on show, which is then left to time out (a long one lasts 2.75 s),
     * so that the next one shows at once rather than wait for it (see open).
     */
    private String snackbar(PhotoDetailActivity activity) {
        // The first second lets the snackbar appear; the next three seconds outlast the 2.75 s of
        // a long one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        String shown = text.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shown;
    }

    /**
     * Runs the main looper and the clock until condition holds: the stand-in answers on background
     * threads, and Picasso hands its results over after a delay.
     */
    private void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The 20 seconds are wall-clock time, because the background threads run in real time, not
        // on the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances the looper's clock by 50 ms, which runs delayed handoffs, then
            // sleeps 10 ms of real time so the background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
