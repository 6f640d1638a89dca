/*
 * Shows a staggered grid of promoted apps taken from PromoApps and opens the link of the entry the
 * user taps. The adapter gets this activity as its ButtonClickListener, so a tap arrives in
 * onActionClick and is passed to onAppClicked, which builds the URL and hands it to openUrl. The
 * column count comes from ImageUtils. The keep-screen-on flag follows the stored setting, which is
 * read after onCreate makes sure AzkarDatabase is initialized.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.MoreAppsAdapter;
import app.dua.PromoApps;
import app.photogallery.db.AzkarDatabase;
import app.ui.listener.ButtonClickListener;
import app.model.AppItem;
import app.model.LargeRecord;

import com.google.android.material.snackbar.Snackbar;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity implements ButtonClickListener {

    private static final String TAG = MoreAppsActivity.class.getSimpleName();

    private CoordinatorLayout mainContent;
    private RecyclerView recyclerView;

    /**
     * getPackageInfo throws for a package the package manager does not know, and any exception
     * turns the preset true into false.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            installed = true;
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent in a new task.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
    }

    /**
     * Cancelable, so the user can close it with back or an outside tap as well as with OK.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MoreAppsActivity.this);
        builder.setTitle("Message!");

        builder.setMessage(message);
        builder.setCancelable(true);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG);
        snackbar.setAction("Action", null).show();
    }

    /**
     * Passes this activity twice, once as the context and once as the click listener that receives
     * taps.
     */
    private void setupRecyclerView() {
        ArrayList<AppItem> items = PromoApps.getPromoApps();
        MoreAppsAdapter adapter = new MoreAppsAdapter(MoreAppsActivity.this, MoreAppsActivity.this, items);

        // The column count is read once here; the grid keeps it until setupRecyclerView runs
        // again.
        int count = ImageUtils.columnCount(MoreAppsActivity.this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(count, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(adapter);
    }

    private void applyScreenAwakeSetting() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String value = settings.getStayAwake();

        if (value.equals("awake_yes")) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Uses the item's status as a link type and its tag as the target. Only the Play Store type is
     * rewritten; any other type opens the tag as it stands.
     */
    private void onAppClicked(View view, AppItem item) {
        String type = item.getStatus();
        String url = item.getTag();

        // Play Store entries carry only the package id; prefer the store app when installed
        if (type.equals("ads_play_store_app")) {
            if (isPackageInstalled("com.android.vending")) {
                url = "market://details?id=" + url;
            } else {
                url = "http://play.google.com/store/apps/details?id=" + url;
            }
        }

        openUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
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

        mainContent = findViewById(R.id.main_content);

        recyclerView = findViewById(R.id.recyclerView);
        // The grid's own size does not depend on its contents, so RecyclerView can skip resizing
        // the view when items change.
        recyclerView.setHasFixedSize(true);

        // Initialized before applyScreenAwakeSetting reads the settings.
        if (!AzkarDatabase.isInitialized()) {
            AzkarDatabase.init(MoreAppsActivity.this);
        }

        if (actionBar != null) {
            actionBar.setTitle("More Apps");
        } else {
            setTitle("More Apps");
        }

        setupRecyclerView();
        applyScreenAwakeSetting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActionClick(View view, AppItem item) {
        onAppClicked(view, item);
    }

}
