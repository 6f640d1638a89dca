/*
 * Provides a live search over azkar entries: each edit of the search field stores the text in
 * query and calls refreshResults, which maps the current filter label to a category code, asks
 * AzkarDatabase for sorted matches and rebuilds the list adapter. The fields query, filter,
 * isMicMode and results carry state between the text watcher, the filter dialog, the toolbar icon
 * handler and the result callbacks. Tapping a row opens a language-specific detail screen for the
 * tapped entry. Text can also arrive from voice search or a separate keyboard screen; both set the
 * search field and so trigger a refresh. Back clears a non-empty query before it leaves, and
 * reports RESULT_OK to the caller only if a detail screen returned RESULT_OK.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import app.ui.adapter.CureListAdapter;
import app.photogallery.db.AzkarDatabase;
import app.model.AzkarArgs;
import app.model.LargeRecord;
import app.model.SurahEntry;

import com.google.android.material.snackbar.Snackbar;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.VoiceSearchHelper;

import java.util.ArrayList;

public class MediaSearchActivity extends AppCompatActivity {

    private static final String TAG = MediaSearchActivity.class.getSimpleName();

    private CoordinatorLayout mainContent;
    private EditText searchField;
    private ImageView searchIcon;
    private LinearLayout clearLayout;

    private ListView listView;
    private TextView emptyView;

    /**
     * Matches shown in the list and handed whole to the detail screen, so a row index from the
     * list is also an index into this list; each non-empty search replaces it with the list the
     * database returns.
     */
    private ArrayList<SurahEntry> results;
    /**
     * True when the toolbar icon shows the microphone; refreshResults sets it only for an empty
     * query outside the escaped-language mode, and the icon's click handler reads it to choose
     * between voice search and clearing.
     */
    private boolean isMicMode;
    private String query;
    /**
     * Label of the applied filter, taken from the dialog's item list; refreshResults compares it
     * with both label sets to choose a category code.
     */
    private String filter;
    /**
     * Dialog choice held until Apply is pressed; onCreate starts it empty.
     */
    private String selectedFilter;
    /**
     * Set once any detail screen returns RESULT_OK and never reset, so leaving reports RESULT_OK
     * even if the list was refreshed again later.
     */
    private boolean resultChanged;

    /**
     * Request code 1117 is matched in onActivityResult, which copies the returned text into the
     * search field.
     */
    private void openUrduKeyboard() {
        Intent intent = new Intent(MediaSearchActivity.this, UrduKeyboardActivity.class);
        startActivityForResult(intent, 1117);
    }

    /**
     * Builds AzkarArgs from the stored settings, the whole results list and the tapped index, then
     * starts the detail screen with request code 1116. The stored language picks the screen and
     * the title: the escaped language value selects the Urdu detail screen, and any other value
     * selects the English one.
     */
    private void openResultDetail(int index) {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String language = settings.getLanguage();
        String paidVersion = settings.getLocation();
        Intent intent;
        String title;

        if (TextUtils.equals(language, "\u0627\u0631\u062f\u0648")) {
            intent = new Intent(MediaSearchActivity.this, AzkarUrduDetailActivity.class);
            title = "\u062a\u0644\u0627\u0634 \u06a9\u06d2 \u0646\u062a\u0627\u0626\u062c";
        } else {
            intent = new Intent(MediaSearchActivity.this, AzkarEnglishDetailActivity.class);
            title = "Search Result";
        }

        String parent = "parent_media_search";
        int mode = 1;

        boolean isPaid;
        // Premium is true only when the stored location field equals version_pro; any other value,
        // including null, gives false.
        if (TextUtils.equals(paidVersion, "version_pro")) {
            isPaid = true;
        } else {
            isPaid = false;
        }

        AzkarArgs data = new AzkarArgs();
        data.setMode(mode);
        data.setTitle(title);
        data.setIndex(index);
        data.setLanguage(language);
        data.setParentSource(parent);
        data.setPremium(isPaid);
        // The detail screen gets the same list the adapter shows, so index refers to the tapped
        // entry.
        data.setResults(results);

        Bundle args = new Bundle();
        args.putSerializable("arg_azkar_detail", data);
        intent.putExtras(args);

        // A RESULT_OK for this request sets resultChanged and reruns the search.
        startActivityForResult(intent, 1116);
    }

    /**
     * When VoiceSearchHelper reports voice search unavailable, a message dialog is shown instead;
     * onActivityResult reads the speech results under request code 1101.
     */
    private void startVoiceSearch() {
        if (VoiceSearchHelper.isAvailable(MediaSearchActivity.this)) {
            VoiceSearchHelper.launchVoiceSearch(MediaSearchActivity.this);
        } else {
            String title = "Voice Search!";
            String message = "Could not find Google Voice Search";
            showMessageDialog(title, message);
        }
    }

    /**
     * Lists eight filter labels, in English or in the escaped set depending on the stored
     * language, and preselects the row whose label equals the current filter. Only Apply changes
     * filter and refreshes the list; Cancel leaves both as they were.
     */
    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MediaSearchActivity.this);
        builder.setTitle("Filter the Search!");
        builder.setCancelable(false);

        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String language = settings.getLanguage();

        final ArrayList<String> items = new ArrayList<>();
        int position = 0;
        if (TextUtils.equals(language, "English")) {
            items.add("All (no filter)");
            items.add("Audio Quran");
            items.add("10 Surah of Quran");
            items.add("15 Quranic Duas");
            items.add("80 Duas");
            items.add("Six Kalimas");
            items.add("Qasida Burda Sharif");
            items.add("40 Spiritual Cures");
        } else {
            items.add("\u062a\u0645\u0627\u0645 ( \u0628\u063a\u06cc\u0631\u0641\u0644\u0679\u0631)");
            items.add("\u0627\u0653\u0688\u06cc\u0648 \u0642\u0631\u0627\u0653\u0646");
            items.add("\u0642\u0631\u0627\u0653\u0646\u0650 \u067e\u0627\u06a9 \u06a9\u06cc \u062f\u0633 \u0633\u0648\u0631\u062a\u06cc\u06ba");
            items.add("15 \u0642\u0631\u0627\u0653\u0646\u06cc \u062f\u0639\u0627\u0626\u06cc\u06ba");
            items.add("80 \u062f\u0639\u0627\u0626\u06cc\u06ba");
            items.add("\u0634\u0634 \u06a9\u0644\u0645\u06d2");
            items.add("\u0642\u0635\u06cc\u062f\u06c1 \u0628\u0631\u062f\u06c1 \u0634\u0631\u06cc\u0641");
            items.add("40 \u0631\u0648\u062d\u0627\u0646\u06cc \u0639\u0644\u0627\u062c");
        }

        // Example: with filter "80 Duas" in English mode the loop stops at i = 4, so that row
        // opens checked; a label from the other language set matches nothing and leaves position
        // 0.
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            if (filter.equals(item)) {
                position = i;
                break;
            }
        }

        final String[] filters = new String[items.size()];
        items.toArray(filters);
        // Apply without a tap keeps the entry shown as selected.
        selectedFilter = filters[position];

        builder.setSingleChoiceItems(filters, position, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int index) {
                // This runs only when the user taps a row. Pressing Apply without tapping applies
                // the preselected entry.
                selectedFilter = filters[index];
            }
        });

        builder.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // selectedFilter is set to the preselected entry when the dialog opens.
                filter = selectedFilter.equals("") ? "All (no filter)" : selectedFilter;
                refreshResults();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The dialog is not cancelable, so only OK closes it.
     */
    private void showMessageDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MediaSearchActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);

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

    private void showToast(String message) {
        Toast.makeText(MediaSearchActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Recomputes the list from query, filter and the stored settings, and sets the toolbar icon
     * mode. An empty query skips the database and leaves results empty, so the empty view shows
     * "No Input!". Otherwise the filter becomes a category code and results is replaced by the
     * database's sorted matches. A new adapter is built on each call, and the list and the empty
     * view swap visibility according to whether results is empty.
     */
    private void refreshResults() {
        results.clear();
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String language = settings.getLanguage();
        String paidVersion = settings.getLocation();

        // With no input the icon becomes the microphone only outside the escaped-language mode; in
        // that mode it stays the clear icon, and the click handler clears the field instead of
        // starting voice search.
        if (query.equals("")) {
            if (TextUtils.equals(language, "\u0627\u0631\u062f\u0648")) {
                searchIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_clear_white_48dp));
                isMicMode = false;
            } else {
                searchIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mic_white_48dp));
                isMicMode = true;
            }

            emptyView.setText("No Input!");
        } else {
            searchIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_clear_white_48dp));
            isMicMode = false;

            emptyView.setText("Found Nothing!");

            // Map the chosen filter to its category code; anything unmatched falls back to the cures
            String mediaType = "";
            // Each category matches either the English label or its escaped counterpart, and no
            // filter gives an empty code. Example: "Six Kalimas" gives KAL, while "40 Spiritual
            // Cures" matches no test, reaches the final else and gives SCR.
            if (filter.equals("") || filter.equals("All (no filter)")
                    || filter.equals("\u062a\u0645\u0627\u0645 ( \u0628\u063a\u06cc\u0631\u0641\u0644\u0679\u0631)")) {
                mediaType = "";
            } else if (filter.equals("Audio Quran")
                    || filter.equals("\u0627\u0653\u0688\u06cc\u0648 \u0642\u0631\u0627\u0653\u0646")) {
                mediaType = "QAR";
            } else if (filter.equals("10 Surah of Quran")
                    || filter.equals("\u0642\u0631\u0627\u0653\u0646\u0650 \u067e\u0627\u06a9 \u06a9\u06cc \u062f\u0633 \u0633\u0648\u0631\u062a\u06cc\u06ba")) {
                mediaType = "QLS";
            } else if (filter.equals("15 Quranic Duas")
                    || filter.equals("15 \u0642\u0631\u0627\u0653\u0646\u06cc \u062f\u0639\u0627\u0626\u06cc\u06ba")) {
                mediaType = "DQR";
            } else if (filter.equals("80 Duas") || filter.equals("80 \u062f\u0639\u0627\u0626\u06cc\u06ba")) {
                mediaType = "DMS";
            } else if (filter.equals("Six Kalimas") || filter.equals("\u0634\u0634 \u06a9\u0644\u0645\u06d2")) {
                mediaType = "KAL";
            } else if (filter.equals("Qasida Burda Sharif")
                    || filter.equals("\u0642\u0635\u06cc\u062f\u06c1 \u0628\u0631\u062f\u06c1 \u0634\u0631\u06cc\u0641")) {
                mediaType = "QBS";
            } else {
                mediaType = "SCR";
            }

            // The query, language, category code and stored location value all go to the database,
            // and results now refers to the returned list.
            results = AzkarDatabase.searchAzkarSorted(query, language, mediaType, paidVersion);
        }

        // Built fresh on each refresh from the current language and results.
        CureListAdapter adapter = new CureListAdapter(MediaSearchActivity.this, language, results);
        listView.setAdapter(adapter);

        if (results.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the screen on only when the stored value equals awake_yes; any other value clears the
     * flag.
     */
    public void applyScreenAwakeSetting() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String value = settings.getStayAwake();

        if (value.equals("awake_yes")) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1101) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                // An empty match list leaves the field unchanged.
                if (matches.size() > 0) {
                    String text = matches.get(0);
                    searchField.setText(text);
                }
            }
        } else if (requestCode == 1116) {
            if (resultCode == RESULT_OK) {
                resultChanged = true;
                refreshResults();
            }
        } else if (requestCode == 1117) {
            if (resultCode == RESULT_OK) {
                String text = data.getStringExtra("arg_text_urdu_keyboard");
                searchField.setText(text);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(query)) {
            int resultCode = RESULT_CANCELED;
            if (resultChanged) {
                resultCode = RESULT_OK;
            }

            Intent intent = new Intent();
            // The result is RESULT_OK only if a detail screen reported RESULT_OK during this
            // visit.
            setResult(resultCode, intent);

            super.onBackPressed();
            ActivityCompat.finishAfterTransition(this);
        } else {
            query = "";
            // Clearing the field fires the text watcher, which refreshes to the no-input state, so
            // a second back press leaves the screen.
            searchField.setText("");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mainContent = findViewById(R.id.main_content);

        clearLayout = findViewById(R.id.linearLayoutSearchToolbarClear);
        searchIcon = findViewById(R.id.imageViewSearchToolbarSearch);
        searchField = findViewById(R.id.editTextSearchToolbarSearch);

        listView = findViewById(android.R.id.list);
        emptyView = findViewById(R.id.textViewListEmpty);
        // Stays hidden until refreshResults decides whether the list or the empty view is shown.
        emptyView.setVisibility(View.GONE);

        // The same toolbar icon either clears or starts voice search. In the escaped-language
        // mode, or when isMicMode is false, it empties the field and refreshes; otherwise it
        // starts voice search.
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LargeRecord settings = AzkarDatabase.getFirstSettings();
                String language = settings.getLanguage();

                if (TextUtils.equals(language, "\u0627\u0631\u062f\u0648") || !isMicMode) {
                    searchField.setText("");
                    refreshResults();
                } else {
                    startVoiceSearch();
                }
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke and on each setText call from the voice, keyboard and back
            // handling, rerunning the search each time.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                query = searchField.getText().toString();
                refreshResults();
            }
        });

        // The first refreshResults call, the listeners and the menu all read settings from the
        // database, so it is initialized here before any of them runs.
        if (!AzkarDatabase.isInitialized()) {
            AzkarDatabase.init(MediaSearchActivity.this);
        }

        // refreshResults reads query, filter and results, so all three are set before its first
        // call.
        resultChanged = false;
        query = "";
        filter = "All (no filter)";
        selectedFilter = "";

        results = new ArrayList<>();
        // With the empty query this shows the no-input state and sets the first icon.
        refreshResults();

        // The row position is passed on as the index into results.
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                openResultDetail(index);
            }
        });

        searchField.requestFocus();
        applyScreenAwakeSetting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem item = menu.findItem(R.id.action_urdu_keyboard);
        if (item != null) {
            LargeRecord settings = AzkarDatabase.getFirstSettings();
            String language = settings.getLanguage();
            boolean isVisible = TextUtils.equals(language, "\u0627\u0631\u062f\u0648");
            item.setVisible(isVisible);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterDialog();
                return true;

            case R.id.action_urdu_keyboard:
                openUrduKeyboard();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
