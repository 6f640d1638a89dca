/*
 * Builds a list of pages as TripleRecords holding a number, a tab title and an address, gives it
 * to SocialMediaPagerAdapter and binds the tabs to the pager, with an Up button added.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.model.TripleRecord;
import app.ui.adapter.SocialMediaPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.R;

import java.util.ArrayList;

/**
 * One tab per web page, each shown by WebPageFragment: the developer page that About opens and
 * this app's store page.
 */
public class SocialMediaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main is reused because it already holds the toolbar, tabs and pager this screen
        // needs.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Social Media");

        ArrayList<TripleRecord> pages = new ArrayList<>();
        pages.add(new TripleRecord(1, "Developer", "https://play.google.com/store/apps/dev?id=4994628088096414298"));
        // The store address is built from getPackageName, so each build of the app points to its
        // own listing.
        pages.add(new TripleRecord(2, "Google Play", "http://play.google.com/store/apps/details?id=" + getPackageName()));

        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        viewPager.setAdapter(new SocialMediaPagerAdapter(getSupportFragmentManager(), pages));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
