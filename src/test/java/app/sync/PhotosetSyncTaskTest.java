/*
 * Runs PhotosetSyncTask, PhotoSyncTask and OriginalSizeTask against a FlickrStubServer. The server
 * serves a per-test copy of stubs/flickr, so a test can edit albums.txt between syncs without
 * touching the source files. The test acts as each task's SelectionListener and keeps the last
 * result text and success flag. The photo user id and API key for every URL come from the settings
 * row.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import app.dua.FlickrUrls;
import app.model.Album;
import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.stubs.FlickrStubServer;
import app.ui.listener.SelectionListener;

import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The sync tasks against the Flickr stand-in serving a copy of its sample data, which a test edits
 * between syncs. The test is the tasks' listener and keeps the last result.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosetSyncTaskTest implements SelectionListener {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so one test's edits never
     * reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File albumsFile;
    private FlickrStubServer stub;
    private LargeRecord settings;
    private String result;
    private boolean changed;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        File data = folder.newFolder();
        // listFiles returns null when stubs/flickr is not a directory under the working directory,
        // and the loop then throws a NullPointerException. The tests must therefore run from the
        // folder that holds stubs.
        for (File file : new File("stubs/flickr").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath());
        }
        albumsFile = new File(data, "albums.txt");
        stub = new FlickrStubServer(data);
        stub.start(0);
        stub.applyToSystemProperties();
        // The settings row is read once per test. Its photo user id and API key go into every URL
        // that syncAlbums and syncPhotos build.
        settings = AzkarDatabase.getFirstSettings();
    }

    @After
    public void tearDown() {
        // The server-down test has already stopped the server, so stop runs twice in that test.
        stub.stop();
    }

    @Override
    public void onTaskStarted(String message) {
    }

    @Override
    public void onTaskProgress(String message) {
    }

    @Override
    public void onTaskResult(String result, boolean isSuccess, boolean isFailure) {
        this.result = result;
        this.changed = isSuccess;
    }

    /**
     * Runs the task on its background thread, waits for it, then delivers its results.
     */
    private void run(AsyncTask<Void, Integer, Void> task) throws Exception {
        // get waits up to 15 seconds for the background work and throws TimeoutException after
        // that. The result is delivered on the main looper, and Robolectric runs that looper's
        // queued messages only when idled. Without idle(), result and changed would still hold the
        // previous task's values.
        task.execute().get(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void syncAlbums() throws Exception {
        run(new PhotosetSyncTask(this, FlickrUrls.buildPhotosetListUrl(settings.getPhotoUserId(), settings.getPhotoApiKey())));
    }

    private void syncPhotos(String photosetId) throws Exception {
        run(new PhotoSyncTask(this, FlickrUrls.buildPhotosetPhotosUrl(photosetId, settings.getPhotoUserId(),
                settings.getPhotoApiKey())));
    }

    private void editAlbums(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(albumsFile.toPath()), StandardCharsets.UTF_8);
        // The edit replaces every occurrence of the text in albums.txt, not just the first one.
        Files.write(albumsFile.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedAnswerOrAnEmptyListStoresAndRemovesNothing() throws Exception {
        // An unknown user gets a failed answer. No album is stored and the success flag stays
        // false.
        run(new PhotosetSyncTask(this, FlickrUrls.buildPhotosetListUrl("unknown_user", settings.getPhotoApiKey())));
        assertEquals(0, PhotoGalleryDatabase.countAlbums());
        assertFalse(changed);

        syncAlbums();
        // Each "set|" line becomes "#set|", which the test's name treats as an empty list. The
        // three albums from the first sync must all survive the second sync.
        editAlbums("set|", "#set|");
        syncAlbums();
        assertEquals(3, PhotoGalleryDatabase.countAlbums());
        assertFalse(changed);
    }

    @Test
    public void aChangedAlbumAndPhotoAreUpdatedNotDuplicated() throws Exception {
        syncAlbums();
        syncPhotos("72157670773614587");
        int albumId = PhotoGalleryDatabase.getAlbumByPhotoSetId("72157670773614587").getId();
        int photoId = PhotoGalleryDatabase.getPhotoByPhotoId("50000000103").getId();

        editAlbums("Mosque Lanterns|", "Mosque Lamps|");
        // This renames one photo and, on the line after it, adds a photo with id 50000000104. That
        // takes the album from three photos to four.
        editAlbums("Mosque Doorway", "Mosque Gate\nphoto|50000000104|d0e2f4a6c8|65535|66|Mosque Courtyard");
        syncAlbums();
        // A sync that changes an album reports "Updated Successfully.".
        assertEquals("Updated Successfully.", result);
        syncPhotos("72157670773614587");

        assertEquals(3, PhotoGalleryDatabase.countAlbums());
        Album album = PhotoGalleryDatabase.getAlbumById(albumId);
        assertEquals("Mosque Lamps", album.getTitle());
        // The stored photo count becomes 4 and the status becomes status_locked after the second
        // sync.
        assertEquals(4, album.getPhotoCount());
        assertEquals("status_locked", album.getStatus());
        assertEquals(4, PhotoGalleryDatabase.countPhotos());
        // The photo keeps its row id while its title changes, so the row was updated in place, not
        // added again.
        assertEquals("Mosque Gate", PhotoGalleryDatabase.getPhotoById(photoId).getTitle());
    }

    @Test
    public void theOriginalSizeIsFoundAmongTheSizes() throws Exception {
        run(new OriginalSizeTask(this, FlickrUrls.buildPhotoSizesUrl("50000000101")));
        assertTrue(changed);
        // On success the result is the address of the original-size file. The result is also the
        // assertion message, so a failure shows what came back.
        assertTrue(result, result.endsWith("/65535/50000000101_a1f3c5e7b9_o.jpg"));
    }

    @Test
    public void withTheServerDownEachTaskReportsTheFailure() throws Exception {
        // With the server stopped before any task runs, each of the three tasks must report the
        // same connection failure as its result.
        stub.stop();
        syncAlbums();
        assertEquals("Could not connect to server.", result);
        syncPhotos("72157670773614587");
        assertEquals("Could not connect to server.", result);
        run(new OriginalSizeTask(this, FlickrUrls.buildPhotoSizesUrl("50000000101")));
        assertEquals("Could not connect to server.", result);
    }
}
