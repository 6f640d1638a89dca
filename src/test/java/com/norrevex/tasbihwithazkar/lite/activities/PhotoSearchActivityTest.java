/*
 * Robolectric tests of PhotoSearchActivity over data that the real sync tasks pull from a
 * FlickrStubServer in setUp: first the album list, then the photos of every stored album, each
 * awaited before the next starts. Tests type a query into the search box and read the result rows
 * back as text. rows lays the RecyclerView out at a fixed size and collects its children, text
 * flattens each row's TextViews, and texts applies text to every row. Taps on rows, tags and the
 * filter dialog are then checked through the search box, the rows shown or the activity started.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dua.FlickrUrls;
import app.model.Album;
import app.model.DetailModel;
import app.model.DuaItem;
import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.stubs.FlickrStubServer;
import app.sync.PhotoSyncTask;
import app.sync.PhotosetSyncTask;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PhotoSearchActivity over the albums and photos that the sync tasks bring from the Flickr stub:
 * "Mosque Lanterns" (locked in lite), "Morning Light" and "Evening Calm".
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchActivityTest {

    private FlickrStubServer server;
    private PhotoSearchActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startApp();
        server = TestSupport.startFlickrStub();
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        // Passing null as the first argument and blocking on get makes each sync finish, with its
        // data stored, before the next starts. The album-list URL and each photo-list URL are
        // built from the first settings row's user id and key.
        new PhotosetSyncTask(null, FlickrUrls.buildPhotosetListUrl(settings.getPhotoUserId(), settings.getPhotoApiKey()))
                .execute().get();
        for (Album album : PhotoGalleryDatabase.getAllAlbums()) {
            new PhotoSyncTask(null, FlickrUrls.buildPhotosetPhotosUrl(album.getPhotosetId(), settings.getPhotoUserId(),
                    settings.getPhotoApiKey())).execute().get();
        }
        // Runs main-looper work the sync tasks posted before the screen is built on the synced
        // data.
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(PhotoSearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lays the results out and returns each row's views, from the top. */
    private List<View> rows() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measures and lays out at 1080 by 5000 pixels so that every row these tests expect gets
        // bound. Only laid-out children are returned, so rows beyond that height would be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts a row shows, joined by " | ". */
    private static String text(View view) {
        // A TextView, even an empty one, gives its own text; a ViewGroup gives its non-empty parts
        // in child order; any other view gives an empty string. A result row with title Morning
        // Garden and album Morning Light reads "Morning Garden | Morning Light".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> parts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = text(((ViewGroup) view).getChildAt(i));
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return String.join(" | ", parts);
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View row : rows()) {
            texts.add(text(row));
        }
        return texts;
    }

    private void type(String query) {
        ((EditText) activity.findViewById(R.id.editTextSearchToolbarSearch)).setText(query);
    }

    @Test
    public void emptyQueryShowsNoInputAndTitleWords_andTappingAWordSearchesIt() {
        // With nothing typed, the first row reads No input! and the second holds the tag words in
        // alphabetical order.
        assertEquals(Arrays.asList("No input!",
                "Clouds | Doorway | Evening | Garden | Golden | Lantern | Morning | Mosque | Sunrise | Sunset"),
                texts());

        ViewGroup tags = (ViewGroup) rows().get(1);
        // "Sunset", the tenth word.
        tags.getChildAt(9).findViewById(R.id.linearLayoutTag).performClick();

        assertEquals("Sunset", ((EditText) activity.findViewById(R.id.editTextSearchToolbarSearch)).getText().toString());
        // Tapping a tag puts its word in the search box and searches for it, and only one photo
        // matches Sunset.
        assertEquals(Arrays.asList("Evening Sunset | Evening Calm"), texts());
    }

    @Test
    public void queryListsMatchingPhotosWithTheirAlbum() {
        // The lower-case query matches titles containing Garden, across both albums.
        type("garden");

        assertEquals(Arrays.asList("Evening Garden Lantern | Evening Calm", "Morning Clouds Over Garden | Morning Light",
                "Morning Garden | Morning Light"), texts());
    }

    @Test
    public void filterOffersUnlockedAlbumsAndNarrowsToTheOneApplied() {
        type("lantern");
        assertEquals(3, rows().size());

        // The filter offers All plus the albums that are not locked, so Mosque Lanterns is
        // missing. Item 1 is Evening Calm, and applying it leaves one of the three lantern
        // results.
        activity.findViewById(R.id.linearLayoutSearchToolbarFilter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            offered.add(choices.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList("All (no filter)", "Evening Calm", "Morning Light"), offered);

        choices.performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(Arrays.asList("Evening Garden Lantern | Evening Calm"), texts());
    }

    @Test
    public void resultsShowThePlaceholderWhereNoThumbnailFolderCanBeMade() throws Exception {
        // A plain file named thumbnails in the cache folder blocks a folder of that name, so the
        // first result must fall back to the launcher icon.
        assertTrue(new File(activity.getCacheDir(), "thumbnails").createNewFile()); // a file in its place
        type("garden");

        ImageView thumbnail = rows().get(0).findViewById(R.id.imageViewSearchThumbnail);
        assertEquals(R.mipmap.ic_launcher, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void queryWithNoMatchShowsNoDataFound() {
        type("camel");

        assertEquals("No data found!", texts().get(0));
    }

    @Test
    public void lockedPhotoOpensUpgrade() {
        // The screen locks a result by the photo's own status, which the sync never sets to locked.
        DuaItem photo = PhotoGalleryDatabase.getPhotoByPhotoId("50000000101");
        photo.setStatus("status_locked");
        PhotoGalleryDatabase.updatePhoto(photo);
        type("mosque lantern blue");
        rows().get(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpgradeGoogleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tasbih_with_azkar_premium", started.getStringExtra("arg_sku_package"));
    }

    @Test
    public void otherPhotoOpensDetailOnThatPhoto() {
        type("morning");
        // Row 1 of the morning results is Morning Garden. The detail screen gets it as the
        // selected photo, together with a list of three photos.
        rows().get(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), started.getComponent().getClassName());
        DetailModel model = (DetailModel) started.getSerializableExtra("arg_detail_model");
        assertEquals("Morning Garden", model.getSelectedPhoto().getTitle());
        assertEquals(3, model.getPhotos().size());
    }
}
