/*
 * Shows the photos of a DetailModel, read from the launch intent, as pages in a pager with tabs,
 * and handles per-photo download, cancel, delete, share, view and set-as-wallpaper actions.
 * Download state has two sources. The DownloadManager id of each active download is stored in the
 * default SharedPreferences, keyed by photo id. The state of the cached file comes from
 * CacheUtils. isDownloadInProgress combines the stored id with DownloadHelper's status and removes
 * ids whose download is no longer active, and the button labels follow from the result. A receiver
 * rebuilds the pager when a tracked download completes, and back returns RESULT_OK only after a
 * photo was deleted from the "My Gallery" model.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import app.common.lib.core.base.BaseActivity;
import app.ui.adapter.PhotoPagerAdapter;
import app.ui.listener.ActionListener;
import app.ui.listener.MenuClickListener;
import app.model.DetailModel;
import app.model.AlbumItem;
import app.model.DuaItem;
import core.gallery.app.base.settings.AppSettings;
import core.gallery.app.base.settings.RecentPhotos;
import core.gallery.app.base.transformers.PhotoPageTransformer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.ActivityLauncher;
import com.norrevex.tasbihwithazkar.lite.components.CacheUtils;
import com.norrevex.tasbihwithazkar.lite.components.DownloadHelper;
import com.norrevex.tasbihwithazkar.lite.components.OfflineNotifier;
import com.norrevex.tasbihwithazkar.lite.components.ViewPagerFixed;

import java.util.ArrayList;

public class PhotoDetailActivity extends BaseActivity implements ActionListener, MenuClickListener {

  private static final String tag = PhotoDetailActivity.class.getSimpleName();
  private boolean photoChanged;
  private CoordinatorLayout mainContent;
  private DetailModel detailModel;
  private TabLayout tabLayout;
  private NestedScrollView nestedScrollView;
  private ViewPagerFixed viewPager;
  private TextView noConnectionTitle;
  private TextView noConnectionDetail;
  private ImageView noConnectionIcon;
  private SharedPreferences preferences;
  /**
   * Reacts to DownloadManager completion broadcasts. It rebuilds the pager only when the finished
   * id is one this screen stored, and keeps the current page so the visible labels refresh in
   * place.
   */
  private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

      // The extra arrives as a long and is boxed to Long, which matches the Long values written by
      // putLong. preferences is assigned in onCreate before this receiver is registered.
      if (preferences.getAll().containsValue(reference)) {
        int currentPosition = viewPager.getCurrentItem();
        setupViewPager(currentPosition);
      }
    }
  };
  /**
   * Opens the system downloads list when the user taps a download notification.
   */
  BroadcastReceiver onNotificationClick = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Intent viewDownloadsIntent = new Intent();
      viewDownloadsIntent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
      context.startActivity(viewDownloadsIntent);
    }
  };

  /**
   * Depends on AppSettings being initialized, which onCreate does before calling this. Any setting
   * other than "awake_yes" clears the flag.
   */
  private void updateKeepScreenOn() {
    String keepScreenOn = AppSettings.getInstance().getKeepAwake();
    if (keepScreenOn.equals("awake_yes")) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  /**
   * Finds the MediaStore row whose DATA column equals the file path and returns the collection URI
   * with that row's id appended; for example, id 42 gives EXTERNAL_CONTENT_URI/42. If no row
   * matches, it inserts a new row for the path and returns the insert result, and an empty path
   * returns null. The cursor is closed on both branches.
   */
  private Uri getImageUri(Context inContext, String inImagePath) {
    Cursor cursor = inContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.Images.ImageColumns._ID}, MediaStore.Images.ImageColumns.DATA + "=?",
        new String[]{inImagePath}, null);
    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
      cursor.close();
      return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
    } else {
      if (cursor != null) {
        cursor.close();
      }
      if (!inImagePath.isEmpty()) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, inImagePath);
        return inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      } else {
        return null;
      }
    }
  }

  /**
   * The in-progress check comes first, so an active download reports "status_downloading" even
   * when a partial file exists. The check can also remove a stale stored id.
   */
  private String getDownloadStatus(String uniqueName) {
    if (isDownloadInProgress(uniqueName)) {
      return "status_downloading";
    } else {
      return CacheUtils.checkImageStatus(uniqueName);
    }
  }

  /**
   * Acts only when an id is stored. It removes the download, forgets the id and deletes the
   * partial file. updateButtons then recomputes the label, which now comes from CacheUtils because
   * the id is gone.
   */
  private void cancelDownload(DuaItem item, TextView downloadLabel, ImageView downloadIcon) {
    String uniqueName = item.getPhotoId();
    long id = preferences.getLong(uniqueName, -1);
    if (id > -1) {
      DownloadHelper.removeDownload(id);

      preferences.edit().remove(uniqueName).apply();

      downloadLabel.setText("Download");
      downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_file_download_black_48dp));

      String fileName = CacheUtils.getImagePath(uniqueName);
      CacheUtils.deleteRecursive(fileName);
    }
    updateButtons(item, downloadLabel, downloadIcon);
  }

  /**
   * Checks run in a fixed order: an active download is cancelled; otherwise a missing SD card
   * stops everything, a cached photo asks for deletion, and anything else needs a connection, the
   * tip gate and free space before downloading. Each isTipShown id matches the message in showTip:
   * 15 cancel, 16 delete, 14 download.
   */
  private void onDownloadClicked(DuaItem item, TextView downloadLabel, ImageView downloadIcon) {
    String imageName = item.getPhotoId();

    if (isDownloadInProgress(imageName)) {
      if (isTipShown(15)) {
        cancelDownload(item, downloadLabel, downloadIcon);
      }
    } else {
      String imageStatus = CacheUtils.checkImageStatus(imageName);
      if (imageStatus.equals("sd_card_not_available")) {
        showMessageDialog("Message!", "SD card is not available.");
      } else {
        if (imageStatus.equals("status_available")) {

          if (isTipShown(16)) {
            confirmDelete(item, downloadLabel, downloadIcon);
          }
        } else {
          // A true result from alertIfOffline leads to the download path; false shows the
          // no-connection dialog.
          if (OfflineNotifier.alertIfOffline(this, false, false)) {
            if (isTipShown(14)) {
              if (CacheUtils.hasFreeSpace()) {
                startDownload(item, downloadLabel, downloadIcon);
              } else {
                String message = "Can't download because there isn't enough space left on your SD card. Please remove some files from your SD card and try again.";
                showMessageDialog("Message!", message);
              }
            }
          } else {
            showMessageDialog("Message!", "No Internet Connection.");
          }
        }
      }
    }
  }

  private void openImage(View v, DuaItem item) {
    if (isTipShown(12)) {
      // The viewer receives the item's id under "arg_image_id" and is gated by tip 12.
      Intent i = new Intent(this, ImageActivity.class);
      i.putExtra("arg_image_id", item.getId());
      ActivityLauncher.launchActivityWithAnimation(this, i, 0, v);
    }
  }

  /**
   * Uses the pager's current page. It only works while the pager is visible, meaning not in the
   * empty state, and the file is cached. Request code 1113 is matched in onActivityResult.
   */
  private void setAsWallpaper() {
    if (viewPager.getVisibility() == View.VISIBLE) {
      int position = viewPager.getCurrentItem();
      String bindUniqueName = detailModel.getPhotos().get(position).getPhotoId();
      String path = CacheUtils.getImagePath(bindUniqueName);
      if (TextUtils.equals(CacheUtils.checkImageStatus(bindUniqueName), "status_available")) {
        Uri uri = Uri.parse(path);

        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");

        startActivityForResult(Intent.createChooser(intent, "Set as"), 1113);
      } else {
        showNotDownloadedMessage();
      }
    } else {
      showNotDownloadedMessage();
    }
  }

  /**
   * Shares through a MediaStore content URI built by getImageUri rather than a raw file path, and
   * grants the receiving app read access. Gated by tip 13.
   */
  private void shareImage(DuaItem item) {
    if (isTipShown(13)) {
      String bindUniqueName = item.getPhotoId();
      String imageStatus = CacheUtils.checkImageStatus(bindUniqueName);
      if (imageStatus.equals("status_available")) {
        String path = CacheUtils.getImagePath(bindUniqueName);

        Uri uri = getImageUri(this, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/jpg");
        // Launch sharing dialog for image
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image"));
      } else {
        showNotDownloadedMessage();
      }
    }
  }

  /**
   * An original URL of "-" or empty means the photo detail has not been synced yet, so nothing is
   * queued.
   */
  private void startDownload(DuaItem item, TextView downloadLabel, ImageView downloadIcon) {
    String link = item.getOriginalUrl();

    if (TextUtils.equals(link, "-") || TextUtils.isEmpty(link)) {
      showSnackbar("Please wait while photo detail is being synced with server!");
    } else {
      String bindUniqueName = item.getPhotoId();
      String name = item.getTitle();
      String fileName = CacheUtils.getImagePath(bindUniqueName);

      long id = DownloadHelper.enqueueDownload(name, link, fileName);
      // The stored id is what isDownloadInProgress, cancelDownload and the completion receiver
      // look up later, keyed by photo id.
      preferences.edit().putLong(bindUniqueName, id).apply();

      downloadLabel.setText("Cancel");
      downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_clear_black_48dp));
    }
  }

  /**
   * Used when the model has no photos: the pager and tabs are hidden and the no-data view is
   * shown.
   */
  private void showEmptyState() {
    viewPager.setVisibility(View.GONE);
    tabLayout.setVisibility(View.GONE);
    nestedScrollView.setVisibility(View.VISIBLE);
  }

  /**
   * The dialog cannot be dismissed by tapping outside it. Only a successful delete refreshes the
   * buttons.
   */
  private void confirmDelete(DuaItem item, TextView downloadLabel, ImageView downloadIcon) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    String name = item.getTitle();
    String message = "The photo '" + name + "' will be deleted.";
    builder.setTitle("Delete Photo!");
    builder.setMessage(message);
    builder.setCancelable(false);
    builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        if (CacheUtils.deleteRecursive(CacheUtils.getImagePath(item.getPhotoId()))) {
          updateButtons(item, downloadLabel, downloadIcon);
          // Sets photoChanged only for the "My Gallery" model, so onBackPressed reports RESULT_OK
          // to the caller.
          if (detailModel != null && TextUtils.equals(detailModel.getTitle(), "My Gallery")) {
            photoChanged = true;
          }
        }
        dialog.dismiss();
      }
    });
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  private void showMessageDialog(String title, String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setCancelable(true);
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
      }
    });

    AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * The wording depends on connectivity: online users are told to download first, offline users
   * are told there is no connection.
   */
  private void showNotDownloadedMessage() {
    String message;
    if (OfflineNotifier.alertIfOffline(this, false, false)) {
      message = "Please download this photo first!";
    } else {
      message = "No Internet connection, photo is not downloaded yet!";
    }

    showSnackbar(message);
  }

  private void showSnackbar(String message) {
    Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG).setAction("Action", null).show();
  }

  /**
   * Uses the same precedence as getDownloadStatus. Three states map to Cancel, Delete and
   * Download, and any other status, such as the SD card not being available, falls back to
   * Download.
   */
  private void updateButtons(DuaItem item, TextView downloadLabel, ImageView downloadIcon) {
    String uniqueName = item.getPhotoId();
    String status;
    if (isDownloadInProgress(uniqueName)) {
      status = "status_downloading";
    } else {
      status = CacheUtils.checkImageStatus(uniqueName);
    }

    if (status.equals("status_downloading")) {
      downloadLabel.setText("Cancel");
      downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_clear_black_48dp));
    } else if (status.equals("status_available")) {
      downloadLabel.setText("Delete");
      downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_delete_black_48dp));
    } else {
      downloadLabel.setText("Download");
      downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_file_download_black_48dp));
    }
  }

  private void recordItem(DuaItem item) {
    RecentPhotos.record(item);
  }

  /**
   * Builds a fresh adapter on every call. onCreate calls it with -1, and the download receiver and
   * permission result call it with the current page to redraw the page views.
   */
  private void setupViewPager(int currentPosition) {
    ArrayList<DuaItem> photos = detailModel.getPhotos();
    if (photos.isEmpty()) {
      showEmptyState();
    } else {
      PhotoPagerAdapter adapter = new PhotoPagerAdapter(getSupportFragmentManager(), photos);
      viewPager.setAdapter(adapter);
      tabLayout.setupWithViewPager(viewPager);
      tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

      viewPager.setVisibility(View.VISIBLE);
      tabLayout.setVisibility(View.VISIBLE);
      nestedScrollView.setVisibility(View.GONE);

      // A negative position means first open, so the page of the model's selected photo is used.
      // For example, if the selected photo is the third in the list, the result is index 2.
      int bindPosition = (currentPosition < 0) ? photos.indexOf(detailModel.getSelectedPhoto()) : currentPosition;

      viewPager.setCurrentItem(bindPosition);
    }
  }

  @Override
  public void onShareClick(DuaItem item) {
    shareImage(item);
  }

  /**
   * This only records the item in RecentPhotos.
   */
  @Override
  public void onOriginalUrlFound(DuaItem item) {
    recordItem(item);
  }

  /**
   * Only paused, pending and running count as in progress. Any other status, including empty,
   * failed and successful, removes the stored id, so later checks fall through to CacheUtils. This
   * means the check itself writes to preferences.
   */
  public boolean isDownloadInProgress(String uniqueName) {
    boolean isDownloadInProgress = false;
    long id = preferences.getLong(uniqueName, -1);
    if (id > -1) {
      String status = DownloadHelper.getDownloadStatus(id);
      if (!status.equals("status_empty")
          && !status.equals("status_failed")
          && !status.equals("status_successful")) {
        if (status.equals("status_paused")
            || status.equals("status_pending")
            || status.equals("status_running")) {
          isDownloadInProgress = true;
        }
      }

      if (!isDownloadInProgress) {
        preferences.edit().remove(uniqueName).apply();
      }
    }
    return isDownloadInProgress;
  }

  @Override
  public void onStatusRowClick(View v, AlbumItem item) {
    // Ignores the row and only reports that there is no data.
    showSnackbar("Contains no data!");
  }

  @Override
  public void onDownloadClick(DuaItem item, TextView downloadLabel, ImageView downloadIcon) {
    onDownloadClicked(item, downloadLabel, downloadIcon);
  }

  @Override
  public void showMessage(String message) {
    showSnackbar(message);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1113 is the request code used by setAsWallpaper's chooser.
    if (requestCode == 1113 && resultCode == Activity.RESULT_OK) {
      showSnackbar("Set successfully.");
    }
  }

  @Override
  public void onBackPressed() {
    Intent resultData = new Intent();
    // The result must be set before super.onBackPressed finishes the activity, or it would not
    // reach the caller. The returned intent carries no extras.
    setResult((photoChanged) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, resultData);
    super.onBackPressed();
    ActivityCompat.finishAfterTransition(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Views are looked up before anything uses them. preferences, AppSettings, RecentPhotos and
    // DownloadHelper are all set up before the receivers are registered and before setupViewPager
    // builds the pages that query download status.
    setContentView(R.layout.activity_photo_detail);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    mainContent = findViewById(R.id.main_content);
    viewPager = findViewById(R.id.viewpager);
    tabLayout = findViewById(R.id.tabs);
    nestedScrollView = findViewById(R.id.nestedScrollView);

    noConnectionTitle = findViewById(R.id.textViewNoConnectionItemTitle);
    noConnectionDetail = findViewById(R.id.textViewNoConnectionItemDetail);
    noConnectionIcon = findViewById(R.id.imageViewNoConnectionItemIcon);

    // Page transformers were added to the view pager in Honeycomb, so they are only set on that
    // level or newer.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      viewPager.setPageTransformer(true, new PhotoPageTransformer());
    }

    // Fills the empty-state view shown by showEmptyState.
    noConnectionTitle.setText("Contains no data!");
    noConnectionDetail.setText("");
    noConnectionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_android_green));

    FloatingActionButton fab = findViewById(R.id.fab);

    preferences = PreferenceManager.getDefaultSharedPreferences(PhotoDetailActivity.this);

    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
    fab.show();

    if (!AppSettings.isInitialized()) {
      AppSettings.init(this);
    }

    if (!RecentPhotos.isInitialized()) {
      RecentPhotos.init(this);
    }

    // Must run before any enqueue, remove or status call on DownloadHelper.
    DownloadHelper.initDownloadManager(PhotoDetailActivity.this);

    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    IntentFilter filterNotification = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
    // Both receivers are unregistered in onDestroy, which pairs with this registration.
    registerReceiver(downloadCompleteReceiver, filter);
    registerReceiver(onNotificationClick, filterNotification);

    photoChanged = false;
    // The title is only set when the model is present.
    detailModel = (DetailModel) getIntent().getExtras().getSerializable("arg_detail_model");
    if (detailModel != null) {
      setTitle(detailModel.getTitle());
    }

    setupViewPager(-1);
    updateKeepScreenOn();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // No menu is inflated, so the toolbar shows only the up button, which onOptionsItemSelected
    // treats as back.
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(downloadCompleteReceiver);
    unregisterReceiver(onNotificationClick);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String permissions[], @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only the first result is checked. When it is granted, the pager is rebuilt at the current
    // page so the pages pick up the new access.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      setupViewPager(viewPager.getCurrentItem());
    }
  }

  @Override
  public String getPhotoDownloadStatus(String uniqueName) {
    return getDownloadStatus(uniqueName);
  }

  @Override
  public void onImageClick(View v, DuaItem item) {
    openImage(v, item);
  }

  /**
   * Maps each tip id to a hint for the action it gates: 12 view, 13 share, 14 download, 15 cancel,
   * 16 delete. Unknown ids return without showing anything.
   */
  @Override
  public void showTip(int tipId) {
    String message = "";
    if (tipId == 12) {
      message = "Tap on View to view the wallpaper!";
    } else if (tipId == 14) {
      message = "Tap on Download to start downloading!";
    } else if (tipId == 15) {
      message = "Tap on Cancel to stop downloading!";
    } else if (tipId == 16) {
      message = "Tap on Delete to remove the wallpaper!";
    } else if (tipId == 13) {
      message = "Tap on Share to share the wallpaper!";
    } else {
      return;
    }

    showSnackbar(message);
  }
}
