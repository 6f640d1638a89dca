/*
 * Loads the stored albums into a list and may start a PhotosetSyncTask, which reports back through
 * the SelectionListener callbacks. Taps go either to the upgrade screen or to AlbumPhotosActivity.
 * Sync results and a returning purchase both refresh the AlbumAdapter held in the adapter field,
 * so loadAlbums must run before either callback can arrive. The upgrade screen is started with
 * request code 1109, and onActivityResult matches that code to reload the albums after a
 * successful purchase.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dua.FlickrUrls;
import app.model.Album;
import app.model.AlbumItem;
import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.sync.PhotosetSyncTask;
import app.ui.adapter.AlbumAdapter;
import app.ui.adapter.NoConnectionAdapter;
import app.ui.listener.MenuClickListener;
import app.ui.listener.SelectionListener;
import app.ui.listener.ViewItemClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.OfflineNotifier;

import java.util.ArrayList;

/**
 * Albums of the photo gallery. Opening syncs them with PhotosetSyncTask when online and either
 * auto update is on or no album is stored yet; offline with no albums, a tap on the row retries.
 */
public class AlbumListActivity extends AppCompatActivity
        implements ViewItemClickListener, MenuClickListener, SelectionListener {

    /**
     * Anchor for the sync messages' snackbars; it is set in onCreate before loadAlbums runs.
     */
    private CoordinatorLayout mainContent;
    private RecyclerView albumList;
    /**
     * loadAlbums always builds this from the stored albums, even when the no-connection adapter is
     * the one shown; onTaskResult and onActivityResult push fresh albums into it.
     */
    private AlbumAdapter adapter;

    private void showSnackbar(String message) {
        Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    private void loadAlbums() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        ArrayList<Album> albums = PhotoGalleryDatabase.getAllAlbums();
        // The adapter is made before the connection check so that a sync started below has it to
        // update.
        adapter = new AlbumAdapter(this, this, albums);

        // A true result from alertIfOffline takes the sync branch; both false flags are passed
        // through as they are.
        if (OfflineNotifier.alertIfOffline(this, false, false)) {
            albumList.setAdapter(adapter);
            // A sync runs when the auto update value is "auto_update_yes" or when no album is
            // stored, so a first online visit fetches even with auto update off.
            if (TextUtils.equals(settings.getAutoUpdate(), "auto_update_yes") || albums.isEmpty()) {
                String url = FlickrUrls.buildPhotosetListUrl(settings.getPhotoUserId(), settings.getPhotoApiKey());
                new PhotosetSyncTask(this, url).execute();
            }
        } else if (albums.isEmpty()) {
            ArrayList<AlbumItem> items = new ArrayList<>();
            items.add(new AlbumItem(1, "No Internet Connection!", "Tap to try again.", R.drawable.ic_android_green));
            albumList.setAdapter(new NoConnectionAdapter(this, this, items));
        } else {
            albumList.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, Album album) {
        // A locked album needs the premium product; request code 1109 ties the upgrade result back
        // to onActivityResult.
        if (TextUtils.equals(album.getStatus(), "status_locked")) {
            Intent intent = new Intent(this, UpgradeGoogleActivity.class);
            intent.putExtra("arg_sku_package", "tasbih_with_azkar_premium");
            startActivityForResult(intent, 1109);
        } else {
            Intent intent = new Intent(this, AlbumPhotosActivity.class);
            // AlbumPhotosActivity reads this id back with getIntExtra, defaulting to 0.
            intent.putExtra("arg_album_id", album.getId());
            startActivity(intent);
        }
    }

    /**
     * The no-connection row: a tap tries again.
     */
    @Override
    public void onStatusRowClick(View view, AlbumItem item) {
        loadAlbums();
    }

    @Override
    public void onTaskStarted(String message) {
        showSnackbar(message);
    }

    @Override
    public void onTaskProgress(String message) {
    }

    @Override
    public void onTaskResult(String result, boolean changed, boolean failed) {
        // Every result message is shown, but the list reloads from the database only when the task
        // reports changed; the failed flag is not read here.
        showSnackbar(result);
        if (changed) {
            adapter.updateAlbums(PhotoGalleryDatabase.getAllAlbums());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A purchase on the upgrade screen may change which albums are locked.
        if (requestCode == 1109 && resultCode == RESULT_OK) {
            adapter.updateAlbums(PhotoGalleryDatabase.getAllAlbums());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_simple);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Image Gallery");

        mainContent = findViewById(R.id.main_content);
        albumList = findViewById(R.id.recyclerView);
        albumList.setLayoutManager(new LinearLayoutManager(this));

        // Must come after the views are set up, because loadAlbums sets adapters on albumList.
        loadAlbums();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
