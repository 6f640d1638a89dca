/*
 * Builds three tabs of tiles, hands them to MainPagerAdapter for the ViewPager and links the tabs
 * to the pager. A tile click arrives in onViewClick with its GalleryItem, and the tile's name
 * picks the screen to start. The names in buildMainItems and the switch labels must therefore
 * match exactly, and a name with no case starts nothing.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.model.GalleryItem;
import app.model.MainItem;
import app.ui.adapter.MainPagerAdapter;
import app.ui.listener.ViewClickListener;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.R;

import java.util.ArrayList;

/**
 * Launcher: one tab per MainItem, whose tiles MainItemsFragment shows and reports back here by
 * name.
 */
public class MainActivity extends AppCompatActivity implements ViewClickListener {

    /**
     * Each name becomes a tile with the launcher icon and "status_unlocked", so no tile on this
     * screen is locked.
     */
    private ArrayList<GalleryItem> buildTiles(String... names) {
        ArrayList<GalleryItem> tiles = new ArrayList<>();
        for (String name : names) {
            tiles.add(new GalleryItem(name, R.mipmap.ic_launcher, "status_unlocked"));
        }
        return tiles;
    }

    private ArrayList<MainItem> buildMainItems() {
        ArrayList<MainItem> items = new ArrayList<>();
        // Tabs appear in list order: Azkar, Media, More.
        items.add(new MainItem("Azkar", buildTiles("Tasbih Counter", "Azkar Search")));
        items.add(new MainItem("Media", buildTiles("Image Gallery", "Photo Search", "Videos", "Social Media")));
        items.add(new MainItem("More", buildTiles("Settings", "About", "More Apps")));
        return items;
    }

    @Override
    public void onViewClick(View view, GalleryItem item) {
        Class<?> screen;
        // A switch on a String compares with equals; a renamed tile that misses every case reaches
        // default and does nothing.
        switch (item.getName()) {
            case "Tasbih Counter":
                screen = CounterActivity.class;
                break;
            case "Azkar Search":
                // The Azkar Search tile opens MediaSearchActivity.
                screen = MediaSearchActivity.class;
                break;
            case "Image Gallery":
                screen = AlbumListActivity.class;
                break;
            case "Photo Search":
                screen = PhotoSearchActivity.class;
                break;
            case "Videos":
                screen = VideosActivity.class;
                break;
            case "Social Media":
                screen = SocialMediaActivity.class;
                break;
            case "Settings":
                screen = SettingsActivity.class;
                break;
            case "About":
                screen = AboutActivity.class;
                break;
            case "More Apps":
                screen = MoreAppsActivity.class;
                break;
            default:
                return;
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), buildMainItems()));
        // setupWithViewPager takes the tab titles from the pager adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
