/*
 * Runs a text or voice search over gallery photos and shows the outcome in one RecyclerView. Every
 * edit of the search box sets query and calls refreshResults. That call lists the matching
 * records, or, when the query is empty or nothing matches, a status row followed by the suggestion
 * words built once in onCreate. The records kept in results let a row click open the detail screen
 * at that position. An album filter chosen in a dialog narrows later searches. The toolbar button
 * either starts voice search or clears the box, depending on micMode, which refreshResults sets.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SearchAdapter;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.ui.listener.NavigationListener;
import app.model.AlbumItem;
import app.model.DetailModel;
import app.model.DetailRecord;
import app.model.DuaItem;
import app.model.LargeRecord;
import app.model.NamedCount;
import app.model.StringListHolder;

import com.google.android.material.snackbar.Snackbar;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.ActivityLauncher;
import com.norrevex.tasbihwithazkar.lite.components.OfflineNotifier;
import com.norrevex.tasbihwithazkar.lite.components.VoiceSearchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

public class PhotoSearchActivity extends AppCompatActivity implements NavigationListener {
    private static final String TAG = PhotoSearchActivity.class.getSimpleName();

    private CoordinatorLayout mainContent;
    private LinearLayout backLayout;
    private LinearLayout clearLayout;
    private LinearLayout filterLayout;
    private ImageView searchIcon;
    private EditText searchInput;
    private RecyclerView resultsList;

    /**
     * Set when a screen returning to this one reports RESULT_OK; onBackPressed turns it into this
     * screen's own result so the caller can reload too.
     */
    private boolean refreshNeeded;
    /**
     * Album title used to narrow searches; the entry "All (no filter)" means no narrowing, and
     * refreshResults then passes an empty filter string.
     */
    private String filterName;
    /**
     * Records the dialog selection until Apply is pressed. Each filter dialog starts it at the
     * entry it preselects.
     */
    private String pendingFilter;

    /**
     * Current search text, kept in step with searchInput by the text watcher; an empty value
     * selects the suggestion view and the mic icon.
     */
    private String query;
    /**
     * True exactly while the query is empty; it decides whether the toolbar button starts voice
     * search or empties the box.
     */
    private boolean micMode;
    private String intentAction;
    /**
     * Sorted, de-duplicated words from buildSuggestions, shown under the status row whenever there
     * is nothing to list.
     */
    ArrayList<String> suggestions;
    /**
     * Records from the latest search, in the order shown; openDetail indexes it by adapter
     * position, which lines up because matches are the only rows when there are any.
     */
    private ArrayList<DetailRecord> results;

    /**
     * Builds one item per current result, in the same order, by looking each one up with its id.
     * A click position can therefore index both lists.
     */
    private ArrayList<DuaItem> toPhotoItems() {
        ArrayList<DuaItem> items = new ArrayList<>();
        for (DetailRecord rec : results) {
            items.add(PhotoGalleryDatabase.getPhotoById(rec.getId()));
        }
        return items;
    }

    /**
     * A record whose description is "status_locked" opens the upgrade screen instead of the
     * detail. Otherwise every result is converted and passed together with the clicked one, so the
     * detail screen can move through the whole result set.
     */
    private void openDetail(View view, DetailRecord rec, int position) {
        if (TextUtils.equals(rec.getDescription(), "status_locked")) {
            openUpgrade("tasbih_with_azkar_premium");
        } else {
            DetailModel model = new DetailModel();

            ArrayList<DuaItem> items = toPhotoItems();
            DuaItem item = items.get(position);

            model.setType(1);
            model.setTitle("Search Result");
            model.setSelectedPhoto(item);
            model.setPhotos(items);

            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_detail_model", model);

            Intent intent = new Intent(PhotoSearchActivity.this, PhotoDetailActivity.class);
            intent.putExtras(bundle);
            // Request code 1108 makes onActivityResult refresh the list and mark a change when the
            // detail screen returns RESULT_OK.
            ActivityLauncher.launchActivityWithAnimation(PhotoSearchActivity.this, intent, 1108, view);
        }
    }

    private void applyQuery(String word) {
        query = word;
        // Setting the text also fires the text watcher, which reads the box back into query and
        // refreshes, so the list is rebuilt both there and below.
        searchInput.setText(word);
        refreshResults();
    }

    private void startVoiceSearch() {
        if (VoiceSearchHelper.isAvailable(PhotoSearchActivity.this)) {
            VoiceSearchHelper.launchVoiceSearch(PhotoSearchActivity.this);
        } else {
            showMessageDialog("Voice Search!", "Could not find Google Voice Search");
        }
    }

    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Filter the Search!");
        builder.setCancelable(true);

        // The album titles offered depend on the location stored in the first settings record.
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String location = settings.getLocation();

        ArrayList<String> allItems = new ArrayList<>();
        allItems.add("All (no filter)");

        ArrayList<String> albumTitles = PhotoGalleryDatabase.getAlbumTitles(location);
        allItems.addAll(albumTitles);

        // Finds the current filter so the dialog opens with it checked; if that title is no longer
        // among the albums, index 0 ("All (no filter)") stays checked. Example: with albums A and
        // B and filterName B, currentIndex is 2.
        int currentIndex = 0;
        for (int i = 0; i < allItems.size(); i++) {
            String section = allItems.get(i);
            if (filterName.equals(section)) {
                currentIndex = i;
                break;
            }
        }

        int count = allItems.size();
        final String[] sections = new String[count];
        allItems.toArray(sections);
        // Apply without a tap keeps the entry shown as selected.
        pendingFilter = sections[currentIndex];

        // Taps only record the choice; nothing is searched until Apply, and Cancel leaves
        // filterName as it was.
        builder.setSingleChoiceItems(sections, currentIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pendingFilter = sections[which];
            }
        });
        builder.setPositiveButton("Apply", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Pressing Apply without tapping an entry applies the entry preselected when the
                // dialog opened.
                filterName = pendingFilter.equals("") ? "All (no filter)" : pendingFilter;
                refreshResults();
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

    private void showSnackbar(String message) {
        Snackbar.make(mainContent, message, Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    private void openUpgrade(String skuPackage) {
        // A true result from alertIfOffline leads to the upgrade screen with the given package
        // name; otherwise only a no-connection dialog is shown.
        if (OfflineNotifier.alertIfOffline(this, false, false)) {
            Intent infoIntent = new Intent(this, UpgradeGoogleActivity.class);
            infoIntent.putExtra("arg_sku_package", skuPackage);
            // Request code 1109 makes onActivityResult refresh the list when the upgrade screen
            // returns RESULT_OK.
            startActivityForResult(infoIntent, 1109);
        } else {
            showMessageDialog("Message!", "No Internet Connection.");
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, including each keystroke. The row
     * list holds mixed objects: an AlbumItem status row plus a StringListHolder of suggestions, or
     * the DetailRecord matches, and SearchAdapter receives all of them in one list.
     */
    private void refreshResults() {
        results.clear();
        ArrayList<Object> searchResults = new ArrayList<>();

        StringListHolder suggestList = new StringListHolder(1, suggestions);
        // Example: an empty query gives two rows, "No input!" and the suggestions, and switches
        // the icon to the microphone; results stays empty from the clear above.
        if (this.query.equals("")) {
            // Status row
            searchResults.add(new AlbumItem(1, "No input!", "", R.drawable.ic_android_green));

            // List of suggestions
            searchResults.add(suggestList);

            // Switch mode
            searchIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_mic_white_48dp));
            micMode = true;
        } else {
            // An unset name and the all-albums entry both become an empty filter, so only a real
            // album title narrows the search.
            String filter = (!TextUtils.isEmpty(filterName) && !TextUtils.equals(filterName, "All (no filter)"))
                    ? filterName
                    : "";

            LargeRecord settings = AzkarDatabase.getFirstSettings();
            String location = settings.getLocation();

            results = PhotoGalleryDatabase.searchPhotos(query, filter, location);

            // Switch mode
            searchIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_clear_white_48dp));
            micMode = false;

            // No matches give the same status-plus-suggestions layout as an empty query, but the
            // clear icon stays, so the button still empties the box.
            if (results.isEmpty()) {
                // Status row
                searchResults.add(new AlbumItem(1, "No data found!", "", R.drawable.ic_android_green));

                // List of suggestions
                searchResults.add(suggestList);
            } else {
                searchResults.addAll(results);
            }
        }

        // Create adapter
        SearchAdapter adapter = new SearchAdapter(this, this, searchResults);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(resultsList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultsList.setLayoutManager(linearLayoutManager);
        resultsList.setAdapter(adapter);
    }

    /**
     * Turns the 25 top photo titles into suggestion words. Each character that is not a Latin
     * letter becomes a space, and the text is split on spaces. Only words of 5 to 15 letters are
     * kept, with their first letter upper-cased and duplicates dropped after capitalising. The
     * list is then sorted. Example: the title "Dua-e-Qunoot 2" becomes "Dua e Qunoot", which
     * yields only "Qunoot".
     */
    private void buildSuggestions() {
        String title;
        ArrayList<NamedCount> topTitles;
        suggestions = new ArrayList<>();

        // Suggestions from photo names
        topTitles = PhotoGalleryDatabase.getTopPhotoTitles(25);

        // Create final list
        String word;
        for (NamedCount titleCount : topTitles) {
            title = titleCount.getName();

            // Keep Latin characters only
            title = title.replaceAll("[^a-zA-Z]", " ").trim();

            StringTokenizer tokenizer = new StringTokenizer(title, " ");
            while (tokenizer.hasMoreTokens()) {
                word = tokenizer.nextToken();

                // Keep large words only
                if (word.length() >= 5 && word.length() <= 15) {
                    word = word.substring(0, 1).toUpperCase() + word.substring(1);
                    if (!suggestions.contains(word)) {
                        suggestions.add(word);
                    }
                }
            }
        }

        Collections.sort(suggestions);
    }

    /**
     * "awake_yes" in the stay-awake setting keeps the screen on. Any other value clears the flag.
     */
    public void applyKeepAwake() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        String keepOn = settings.getStayAwake();

        if (keepOn.equals("awake_yes")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onCardClick(View view, AlbumItem item) {
        String title = item.getTitle();
        showSnackbar(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first recognised phrase is put into the box, and the text watcher then runs the
        // search for it.
        if (requestCode == 1101) {
            // Matches found from Speech API
            if (resultCode == RESULT_OK) {
                // Get Voice Results
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                // Display top supported result on EditText
                if (matches.size() > 0) {
                    String topResult = matches.get(0);
                    searchInput.setText(topResult);
                }
            }
        } else if (requestCode == 1107 || requestCode == 1108 || requestCode == 1109) {
            // For these codes a RESULT_OK means shown data may have changed, so the list is
            // rebuilt and the change is reported back when this screen closes.
            if (resultCode == RESULT_OK) {
                refreshNeeded = true;
                refreshResults();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back with text first empties the box, and the watcher then restores the suggestion view.
        // Only back with an empty query leaves, returning RESULT_OK if any returning screen
        // reported a change.
        if (query.isEmpty()) {
            // Return to caller
            Intent intent = new Intent();
            setResult(refreshNeeded ? RESULT_OK : RESULT_CANCELED, intent);

            super.onBackPressed();
            ActivityCompat.finishAfterTransition(this);
        } else {
            // Force the search action view to clear
            query = "";
            searchInput.setText(query);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_search);

        mainContent = findViewById(R.id.main_content);
        backLayout = findViewById(R.id.linearLayoutSearchToolbarBack);
        clearLayout = findViewById(R.id.linearLayoutSearchToolbarClear);
        filterLayout = findViewById(R.id.linearLayoutSearchToolbarFilter);
        searchIcon = findViewById(R.id.imageViewSearchToolbarSearch);
        searchInput = findViewById(R.id.editTextSearchToolbarSearch);
        resultsList = findViewById(R.id.recyclerView);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (micMode) {
                    startVoiceSearch();
                } else {
                    searchInput.setText("");
                    refreshResults();
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                query = searchInput.getText().toString();
                refreshResults();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Both databases must be open before suggestions and results are built, since those steps
        // read them.
        if (!AzkarDatabase.isInitialized()) {
            AzkarDatabase.init(this);
        }
        if (!PhotoGalleryDatabase.isInitialized()) {
            PhotoGalleryDatabase.initialize(this);
        }

        // These must be set before refreshResults below, which reads query and filterName and
        // replaces results.
        query = "";
        refreshNeeded = false;
        filterName = "All (no filter)";
        pendingFilter = "";

        Intent searchIntent = getIntent();
        intentAction = searchIntent.getAction();

        results = new ArrayList<>();

        buildSuggestions();
        refreshResults();

        searchInput.requestFocus();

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
            // The up arrow behaves like back, including emptying a non-empty query first.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSuggestionClick(String word) {
        applyQuery(word);
    }

    @Override
    public void onNavigate(View view, DetailRecord rec, int position) {
        openDetail(view, rec, position);
    }
}
