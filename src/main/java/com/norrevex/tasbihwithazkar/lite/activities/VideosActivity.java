/*
 * Reads every stored playlist from PhotoGalleryDatabase once in onCreate and lists them through
 * PlaylistAdapter, which reports taps back through onItemSelected. A tap on an unlocked playlist
 * leaves the app for the playlist page through an ACTION_VIEW intent. A tap on a locked one opens
 * the upgrade screen for the premium product.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Playlist;
import app.photogallery.db.PhotoGalleryDatabase;
import app.ui.adapter.PlaylistAdapter;
import app.ui.listener.CardClickListener;

import com.norrevex.tasbihwithazkar.lite.R;

/**
 * Stored video playlists. A locked playlist opens the upgrade screen, any other opens on the video
 * site by its remote id.
 */
public class VideosActivity extends AppCompatActivity implements CardClickListener {

    @Override
    public void onItemSelected(View view, Playlist playlist) {
        // The status string decides the path; any value other than "status_locked", including
        // null, counts as unlocked.
        if (TextUtils.equals(playlist.getStatus(), "status_locked")) {
            Intent intent = new Intent(this, UpgradeGoogleActivity.class);
            intent.putExtra("arg_sku_package", "tasbih_with_azkar_premium");
            // Started without a request code, so no result comes back here and the list stays as
            // loaded until the screen is created again.
            startActivity(intent);
        } else {
            // The playlist's getNo value becomes the list parameter of the YouTube playlist page.
            String url = "https://www.youtube.com/playlist?list=" + playlist.getNo();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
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

        setTitle("Videos");

        RecyclerView playlistList = findViewById(R.id.recyclerView);
        playlistList.setLayoutManager(new LinearLayoutManager(this));
        // The list is fixed for the screen's life; nothing here reloads it.
        playlistList.setAdapter(new PlaylistAdapter(this, this, PhotoGalleryDatabase.getAllPlaylists()));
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
