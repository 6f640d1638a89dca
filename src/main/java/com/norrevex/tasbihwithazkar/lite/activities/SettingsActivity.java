/*
 * Shows a fixed list of nine settings rows and reacts to taps by row number. Rows 1 and 2 flip
 * stored switches, rows 3 and 4 open dialogs that write the settings record, row 5 shows the cache
 * size, row 6 deletes downloads, and rows 7 to 9 open system screens. Each change reads the first
 * settings record from AzkarDatabase, edits it, writes it back and sets settingsChanged.
 * onBackPressed returns that flag as RESULT_OK or RESULT_CANCELED. The fields language and
 * seekProgress carry state between a dialog's listeners.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SettingsAdapter;
import app.common.lib.core.base.BaseActivity;
import app.dua.Constants;
import app.photogallery.db.AzkarDatabase;
import app.ui.listener.SwitchListener;
import app.model.FlagRecord;
import app.model.LargeRecord;

import com.google.android.material.snackbar.Snackbar;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.CacheUtils;
import com.norrevex.tasbihwithazkar.lite.components.FontLoader;

import java.util.ArrayList;

public class SettingsActivity extends BaseActivity implements SwitchListener {

    private CoordinatorLayout rootLayout;
    private RecyclerView settingsList;

    /**
     * Set by any write to the settings record or by a RESULT_OK for request 1109, and not reset
     * after onCreate, so one change during the visit makes the result RESULT_OK.
     */
    private boolean settingsChanged;
    /**
     * Choice in the language dialog; it is seeded with the stored language each time the dialog
     * opens, so Set without a tap keeps that value.
     */
    private String language;
    /**
     * Last progress reported by the text-size bar, used only for the live preview; SAVE reads the
     * bar itself.
     */
    private int seekProgress;

    /**
     * Rows shown in settingsList; their numbers are the keys handleItemClick switches on.
     */
    private ArrayList<FlagRecord> items;

    /**
     * Called after each keep-awake toggle, so the window takes the new value at once rather than
     * only on the next start.
     */
    private void applyKeepAwake() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String keepOn = settings.getStayAwake();

        if (keepOn.equals("awake_yes")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Opens this app's system details page; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out
     * of the back stack and the recents list once the user leaves it.
     */
    private void openAppSettings() {
        Intent i = new Intent();
        i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(i);
    }

    private void openSoundSettings() {
        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        startActivity(intent);
    }

    /**
     * The size arrives as ready-made text; the dialog also offers CLEAR to empty the cache.
     */
    private void showCacheUsage() {
        String cacheSize = CacheUtils.getCacheSize(this);
        String message = "Size: " + cacheSize;
        showCacheDialog("Cache Usage!", message);
    }

    /**
     * The confirmation appears only when ensurePermission(16) returns true; when permission type
     * 16 is granted later, onPermissionGranted calls this again.
     */
    private void confirmDeleteDownloads() {
        if (ensurePermission(16)) {
            String message = "All downloaded media (i.e. audios, videos & photos) will be removed.";
            showDeleteDialog("Delete Downloads!", message, false);
        }
    }

    private void confirmDeleteFavorites() {
        String message = "All favorites photos will be removed.";
        showDeleteDialog("Delete Favorites!", message, true);
    }

    private void openDisplaySettings() {
        Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
        startActivity(intent);
    }

    /**
     * Flips the switch from its current state and stores the matching value. Example: a checked
     * switch becomes unchecked, "awake_no" is saved, and applyKeepAwake then clears the screen-on
     * flag.
     */
    private void toggleKeepAwake(Switch chkKeepAwake) {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String value;

        if (chkKeepAwake.isChecked()) {
            // UnChecking
            chkKeepAwake.setChecked(false);
            value = "awake_no";
        } else {
            // Checking
            chkKeepAwake.setChecked(true);
            value = "awake_yes";
        }
        settings.setStayAwake(value);
        AzkarDatabase.updateSettings(settings);
        settingsChanged = true;
        applyKeepAwake();
    }

    private void openLanguageDialog() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String language = settings.getLanguage();
        showLanguageDialog(language);
    }

    /**
     * Dispatches on the row number set in loadSettingItems; numbers outside 1 to 9 do nothing, and
     * only rows 1 and 2 use the switch passed in.
     */
    private void handleItemClick(FlagRecord item, Switch toggle) {
        int id = item.getNumber();
        switch (id) {
            case 1:
                toggleKeepAwake(toggle);
                break;

            case 2:
                toggleAutoUpdate(toggle);
                break;

            case 3:
                openTextSizeDialog();
                break;

            case 4:
                openLanguageDialog();
                break;

            case 5:
                showCacheUsage();
                break;

            case 6:
                confirmDeleteDownloads();
                break;

            case 7:
                openSoundSettings();
                break;

            case 8:
                openDisplaySettings();
                break;

            case 9:
                openAppSettings();
                break;

            default: {
                break;
            }
        }
    }

    private void openTextSizeDialog() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        int fontSize = settings.getFontSize();
        showTextSizeDialog(fontSize);
    }

    /**
     * Stored as "auto_update_yes" or "auto_update_no". Unlike keep-awake, nothing is applied here.
     */
    private void toggleAutoUpdate(Switch toggle) {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String value;

        // Same flip as keep-awake: the current switch state decides the new one, and the stored
        // string follows it.
        if (toggle.isChecked()) {
            // UnChecking
            toggle.setChecked(false);
            value = "auto_update_no";
        } else {
            // Checking
            toggle.setChecked(true);
            value = "auto_update_yes";
        }

        settings.setAutoUpdate(value);
        settingsChanged = true;

        AzkarDatabase.updateSettings(settings);
    }

    private void showCacheDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // CLEAR empties the cache and confirms with a snackbar; the size shown is not measured
        // again.
        builder.setNeutralButton("CLEAR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                CacheUtils.clearCache(SettingsActivity.this);
                showSnackbar("Cleared Successfully!");
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showDeleteDialog(String title, String message, final boolean favoriteMode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Favorites mode reports success without deleting files
                if (favoriteMode || CacheUtils.deleteRecursive(Constants.APP_ROOT_PATH)) {
                    // Reached for favorites, or when deleteRecursive on APP_ROOT_PATH returns
                    // true; a false return closes the dialog with no message.
                    showSnackbar("Removed successfully!");
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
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

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Any stored language other than "English" preselects the second entry.
     */
    private void showLanguageDialog(final String prevLang) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language!");

        int currentIndex;
        ArrayList<String> allItems = new ArrayList<>();
        allItems.add("English");
        allItems.add("اردو");

        // Only an exact "English" selects index 0. Null or any other stored value selects the Urdu
        // entry, and language is seeded to match the checked entry.
        if (TextUtils.equals(prevLang, "English")) {
            currentIndex = 0;
            language = "English";
        } else {
            currentIndex = 1;
            language = "اردو";
        }

        int count = allItems.size();
        final String[] sections = new String[count];
        allItems.toArray(sections);

        builder.setSingleChoiceItems(sections, currentIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                language = sections[which];
            }
        });

        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (language.equals("")) {
                    showToast("No Selection");
                } else {
                    // Writes only when the choice differs from the stored value, so pressing Set
                    // on an unchanged choice does not mark settings changed.
                    if (!TextUtils.equals(language, prevLang)) {
                        LargeRecord settings = AzkarDatabase.getFirstSettings();
                        settings.setLanguage(language);

                        // Update database
                        AzkarDatabase.updateSettings(settings);
                        settingsChanged = true;
                    }
                }
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showSnackbar(String message) {
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    private void showToast(String message) {
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(this, message, duration).show();
    }

    /**
     * Switch states come from the stay-awake and auto-update settings. The list and its adapter are rebuilt
     * from scratch, so a reload shows values changed elsewhere.
     */
    private void loadSettingItems() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String keepOn = settings.getStayAwake();
        String autoUpdate = settings.getAutoUpdate();

        // Any value other than the exact "yes" string shows that switch as off.
        boolean awakeSet = keepOn.equals("awake_yes");
        boolean autoUpdateSet = autoUpdate.equals("auto_update_yes");

        items.clear();
        // These row numbers must stay in step with the cases in handleItemClick, and rows 3 to 9
        // never show a checked switch.
        items.add(new FlagRecord(1, "Keep Awake", "Prevent Phone/Tablet from sleeping", awakeSet));
        items.add(new FlagRecord(2, "Auto Update", "Enable updates on starting of Image Gallery.", autoUpdateSet));
        items.add(new FlagRecord(3, "Text Size", "Set text size of Arabic font.", false));
        items.add(new FlagRecord(4, "Language", "Select language (English / اردو).", false));
        items.add(new FlagRecord(5, "Clear Cache", "Clear locally cached contents.", false));
        items.add(new FlagRecord(6, "Delete Downloads", "Delete all downloaded media (i.e. audios, videos & photos).", false));
        items.add(new FlagRecord(7, "Sound Settings", "View Sound Settings of your Android device.", false));
        items.add(new FlagRecord(8, "Display Settings", "View Display Settings of your Phone/Tablet.", false));
        items.add(new FlagRecord(9, "System Settings", "View system settings of " + getString(R.string.app_name) + " app.", false));

        SettingsAdapter adapter = new SettingsAdapter(this, this, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(settingsList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        settingsList.setLayoutManager(linearLayoutManager);
        settingsList.setAdapter(adapter);
    }

    /**
     * The bar spans 0 to 30 and maps to text sizes 20 to 50 by adding 20. Example: a stored size
     * of 35 starts the bar at 15, and moving it to 22 and saving stores 42. A stored size outside
     * 20 to 50 gives a progress that the bar clamps to its range.
     */
    public void showTextSizeDialog(int prevSize) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_size, null);

        LinearLayout layout = dialogView.findViewById(R.id.linearLayoutPitchSpeedDialog);
        layout.setPadding(25, 20, 25, 20);

        final SeekBar seekBar = dialogView.findViewById(R.id.seekBarPitchSpeed);
        final TextView preview = dialogView.findViewById(R.id.textViewPreview);

        Typeface arabicTypeface = FontLoader.loadAlMushafTypeface(this);
        preview.setTypeface(arabicTypeface);

        seekBar.setMax(30);

        builder.setTitle("Text Size!");

        // Seek bar progress is stored relative to a minimum size of 20
        final int prev = prevSize - 20;
        preview.setTextSize(prevSize);
        seekBar.setProgress(prev);

        // Configure seekbar
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The preview changes only when the finger lifts, not at each step of the drag.
                int value = seekProgress + 20;
                preview.setTextSize(value);
            }
        });
        builder.setView(dialogView);

        // Default stores 35 directly without moving the bar, and the dialog then closes like any
        // button press.
        builder.setNeutralButton("Default", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LargeRecord settings = AzkarDatabase.getFirstSettings();
                settings.setFontSize(35);

                AzkarDatabase.updateSettings(settings);
                settingsChanged = true;
            }
        });
        builder.setPositiveButton("SAVE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Modify database
                int newIndex = seekBar.getProgress();
                // Comparing with the starting progress skips the write when the bar ends where it
                // began, even if it was moved in between.
                boolean fontChanged = (newIndex != prev);
                if (fontChanged) {
                    newIndex += 20;
                    LargeRecord settings = AzkarDatabase.getFirstSettings();
                    settings.setFontSize(newIndex);

                    AzkarDatabase.updateSettings(settings);
                    settingsChanged = true;
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for 1109 marks a change and rebuilds the rows from stored settings, so the
        // switches show current values.
        if (requestCode == 1109) {
            if (resultCode == RESULT_OK) {
                settingsChanged = true;

                loadSettingItems();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always leaves, reporting RESULT_OK when any setting was written during this visit and
     * RESULT_CANCELED otherwise.
     */
    @Override
    public void onBackPressed() {
        // Return to caller
        Intent intent = new Intent();
        setResult(settingsChanged ? RESULT_OK : RESULT_CANCELED, intent);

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

        setTitle("Settings");

        rootLayout = findViewById(R.id.main_content);
        settingsList = findViewById(R.id.recyclerView);

        // Dialog state starts empty; the language dialog seeds its own value, and seekProgress is
        // filled by bar changes.
        language = "";
        seekProgress = 0;

        // Settings must be readable before the rows and the screen-on flag are set up below.
        if (!AzkarDatabase.isInitialized()) {
            AzkarDatabase.init(this);
        }

        settingsChanged = false;
        items = new ArrayList<>();

        loadSettingItems();
        applyKeepAwake();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //respond to menu item selection
        switch (id) {
            // The up arrow behaves like back and returns the same result.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSwitchToggled(FlagRecord item, Switch toggle) {
        handleItemClick(item, toggle);
    }

    @Override
    public void onPermissionGranted(int permissionType) {
        // Runs the delete request again once permission type 16 is granted, so the confirmation
        // appears without a second tap.
        if (permissionType == 16) {
            confirmDeleteDownloads();
        }
    }
}
