/*
 * Reads the album named by the intent's id, lists its stored photos in a grid and may start a
 * PhotoSyncTask whose callbacks show messages and reload the grid. The photos field holds the list
 * the grid was built from, and a tap hands that whole list to PhotoDetailActivity, so the detail
 * screen pages through the same photos. onCreate must set album and photoList before loadPhotos,
 * and loadPhotos must run before the sync check, which reads photos.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dua.FlickrUrls;
import app.model.Album;
import app.model.DetailModel;
import app.model.DuaItem;
import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.sync.PhotoSyncTask;
import app.ui.adapter.FolderAdapter;
import app.ui.listener.ItemLongClickListener;
import app.ui.listener.SelectionListener;

import com.google.android.material.snackbar.Snackbar;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;
import com.norrevex.tasbihwithazkar.lite.components.OfflineNotifier;

import java.util.ArrayList;

/**
 * Photos of the album whose primary key comes under "arg_album_id". Opening syncs them with
 * PhotoSyncTask when online and either auto update is on or no photo is stored yet.
 */
public class AlbumPhotosActivity extends AppCompatActivity implements ItemLongClickListener, SelectionListener {

    private CoordinatorLayout mainContent;
    private RecyclerView photoList;
    /**
     * Loaded once in onCreate: its id selects the photos, its title heads this screen and the
     * detail view, and its photoset id builds the sync URL.
     */
    private Album album;
    /**
     * Each loadPhotos replaces this list rather than updating it, and builds a new FolderAdapter
     * over it.
     */
    private ArrayList<DuaItem> photos;

    private void showSnackbar(String message) {
        Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    private void loadPhotos() {
        photos = PhotoGalleryDatabase.getPhotosByAlbumId(album.getId());
        photoList.setAdapter(new FolderAdapter(this, this, photos));
    }

    /**
     * Opens the tapped photo among the album's photos.
     */
    @Override
    public void onItemClick(View view, DuaItem item) {
        DetailModel model = new DetailModel();
        // Type 1 marks a model built from an album's photos; the selected photo and the whole list
        // travel together so the detail screen can start at the tapped one.
        model.setType(1);
        model.setTitle(album.getTitle());
        model.setSelectedPhoto(item);
        model.setPhotos(photos);

        Bundle bundle = new Bundle();
        // DetailModel travels as a Serializable extra under "arg_detail_model".
        bundle.putSerializable("arg_detail_model", model);

        Intent intent = new Intent(this, PhotoDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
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
        showSnackbar(result);
        // Only a changed result rebuilds the grid from the database; a message alone leaves the
        // grid as it is.
        if (changed) {
            loadPhotos();
        }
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

        // The id comes from AlbumListActivity's "arg_album_id" extra; without that extra
        // getIntExtra yields 0.
        album = PhotoGalleryDatabase.getAlbumById(getIntent().getIntExtra("arg_album_id", 0));
        setTitle(album.getTitle());

        mainContent = findViewById(R.id.main_content);
        photoList = findViewById(R.id.recyclerView);
        // ImageUtils.columnCount supplies the grid's column count for this screen.
        photoList.setLayoutManager(new GridLayoutManager(this, ImageUtils.columnCount(this)));

        // Loaded before the check below, which syncs when this list is empty.
        loadPhotos();

        LargeRecord settings = AzkarDatabase.getFirstSettings();
        // Same rule as the album list: sync when alertIfOffline returns true and either auto
        // update is "auto_update_yes" or the album has no stored photos.
        if (OfflineNotifier.alertIfOffline(this, false, false)
                && (TextUtils.equals(settings.getAutoUpdate(), "auto_update_yes") || photos.isEmpty())) {
            String url = FlickrUrls.buildPhotosetPhotosUrl(album.getPhotosetId(), settings.getPhotoUserId(),
                    settings.getPhotoApiKey());
            new PhotoSyncTask(this, url).execute();
        }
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
