/*
 * Robolectric tests of SettingsActivity that click its rows by position and check what each stores
 * in the first settings row of AzkarDatabase, what dialog it opens or what system screen it
 * starts. clickRow scrolls the list, lays it out at its current bounds so the row has a view
 * holder, clicks it and drains the main looper; rowSwitch and the dialog helpers then read the
 * outcome. Rows 0 to 8 are, in order: keep awake, auto update, text size, language, clear cache
 * and delete downloads, then the sound, display and app system settings.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.dua.Constants;
import app.photogallery.db.AzkarDatabase;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;
import com.norrevex.tasbihwithazkar.lite.components.CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;

    @Before
    public void setUp() {
        TestSupport.startApp();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Clicks the settings row at this position, as a user would, and lets the screen settle. */
    private void clickRow(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        // The explicit measure and layout at the list's current bounds apply the scroll, so the
        // row has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Switch rowSwitch(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Works only on a row that is currently laid out; findViewHolderForAdapterPosition gives
        // null for a row that is not.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switchSettingItem);
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void writeFile(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 1000 zero bytes, the size the clear-cache test expects the dialog to report.
            out.write(new byte[1000]);
        }
    }

    @Test
    public void keepAwakeSwitchesIsStoredAndKeepsThisWindowOn() {
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with FLAG_KEEP_SCREEN_ON gives 0 when the flag is clear and the flag itself when
        // it is set.
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);

        // Clicking the row, not the switch, toggles it. Each toggle is stored as awake_yes or
        // awake_no and applied to this window at once.
        clickRow(0);

        assertTrue(rowSwitch(0).isChecked());
        assertEquals("awake_yes", AzkarDatabase.getFirstSettings().getStayAwake());
        assertEquals(flag, activity.getWindow().getAttributes().flags & flag);

        clickRow(0);

        assertFalse(rowSwitch(0).isChecked());
        assertEquals("awake_no", AzkarDatabase.getFirstSettings().getStayAwake());
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
    }

    @Test
    public void autoUpdateSwitchesAndIsStored() {
        // Auto update starts on, so one click turns it off and stores auto_update_no.
        assertTrue(rowSwitch(1).isChecked());

        clickRow(1);

        assertFalse(rowSwitch(1).isChecked());
        assertEquals("auto_update_no", AzkarDatabase.getFirstSettings().getAutoUpdate());
    }

    @Test
    public void textSizeSavesSliderPlusTwentyAndDefaultSavesThirtyFive() {
        clickRow(2);
        AlertDialog dialog = latestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekBarPitchSpeed);
        // The slider shows the stored size minus 20: it starts at 15, and moving it to 22 saves
        // 42. Reopening shows 22 again, and the neutral button saves 35, which is 15 plus 20.
        assertEquals(15, seekBar.getProgress());
        seekBar.setProgress(22);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(42, AzkarDatabase.getFirstSettings().getFontSize());

        clickRow(2);
        assertEquals(22, ((SeekBar) latestDialog().findViewById(R.id.seekBarPitchSpeed)).getProgress());
        press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(35, AzkarDatabase.getFirstSettings().getFontSize());
    }

    @Test
    public void languageSwitchesToUrduAndTheSearchScreenFollows() {
        clickRow(3);
        AlertDialog dialog = latestDialog();
        // Item 0 is checked at first. Choosing item 1 stores the Urdu name, and a search screen
        // built afterwards shows its Urdu keyboard action.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().performItemClick(null, 1, 1);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("اردو", AzkarDatabase.getFirstSettings().getLanguage());

        MediaSearchActivity search = Robolectric.buildActivity(MediaSearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_urdu_keyboard).isVisible());
    }

    @Test
    public void clearCacheShowsTheSizeAndClearsIt() throws IOException {
        File thumbnail = new File(CacheUtils.getThumbnailPath(activity, "photo"));
        writeFile(thumbnail);

        clickRow(4);
        AlertDialog dialog = latestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The message reports the cache size, here the 1000 bytes written under the thumbnail
        // path, formatted as the platform formats file sizes; the neutral button clears the cache.
        assertEquals("Size: " + Formatter.formatFileSize(activity, 1000), message.getText().toString());
        press(dialog, AlertDialog.BUTTON_NEUTRAL);

        assertFalse(thumbnail.exists());
    }

    @Test
    public void deleteDownloadsAsksForStorageThenRemovesTheDownloadsFolder() throws IOException {
        File folder = new File(Constants.APP_ROOT_PATH);
        writeFile(new File(folder, "photo.jpg"));
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        clickRow(5);
        // Without the storage permission, the row asks for it with request code 16 and shows no
        // dialog yet.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(16, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The permission must be granted on the application's shadow and the result delivered by
        // hand. Only then does the confirmation dialog appear, and its positive button removes the
        // whole downloads folder.
        activity.onRequestPermissionsResult(16, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        press(latestDialog(), AlertDialog.BUTTON_POSITIVE);

        assertFalse(folder.exists());
    }

    @Test
    public void systemRowsOpenSoundDisplayAndAppSettings() {
        clickRow(6);
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        clickRow(7);
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        clickRow(8);
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.getAction());
        // The app settings row targets this package through a package: data address.
        assertEquals("package:" + activity.getPackageName(), app.getDataString());
    }

    @Test
    public void backReturnsOkOnlyAfterAChange() {
        activity.onBackPressed();
        // With nothing changed, back leaves the result cancelled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A fresh screen, so the first screen's result code is not carried over; one toggle is
        // enough to make back finish it with RESULT_OK.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        clickRow(1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
