/*
 * Exercises the media search screen. Typed text filters the azkar list by title, and the filter
 * dialog narrows results by category. A result opens an English or Urdu detail screen depending on
 * the saved language. The microphone button and the Urdu keyboard screen both feed text back into
 * the search field through activity results. The language is changed in the first settings record
 * before the activity is built. Robolectric only records started intents, so startFrom and
 * receiveResult replay them into the next screen by hand.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MediaSearchActivityTest {

    /**
     * The values are written as Unicode escapes. URDU is the language value stored in settings,
     * and the other two are title fragments typed or expected in the search field.
     */
    private static final String URDU = "\u0627\u0631\u062f\u0648";
    private static final String FATIHA_URDU = "\u0627\u0644\u0641\u0627\u062a\u062d\u0629";
    private static final String YUSUF_URDU = "\u06cc\u0648\u0633\u0641";

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    private static void setLanguage(String language) {
        // Reads the first settings record, changes only its language, and writes it back, so its
        // other settings keep their values.
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        settings.setLanguage(language);
        AzkarDatabase.updateSettings(settings);
    }

    private static MediaSearchActivity start() {
        MediaSearchActivity activity = Robolectric.buildActivity(MediaSearchActivity.class).setup().get();
        // Idles the looper so work posted during creation has run before the test reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * setText fires the field's text watchers at once, and the results are read right after typing
     * with no looper idle.
     */
    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.editTextSearchToolbarSearch)).setText(text);
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row's title and category caption, as the list's adapter draws it. */
    private static String row(Activity activity, int position) {
        ListView list = list(activity);
        // Asks the adapter for a fresh view instead of reading on-screen children, so the check
        // works even before the ListView lays out its rows.
        View row = list.getAdapter().getView(position, null, list);
        return text(row, R.id.textViewTitle) + " | " + text(row, R.id.textViewDetail);
    }

    private static String emptyText(Activity activity) {
        TextView empty = (TextView) activity.findViewById(R.id.textViewListEmpty);
        // Returns a marker when the empty view is hidden, so a single comparison checks both
        // visibility and text.
        return empty.getVisibility() == View.VISIBLE ? empty.getText().toString() : "(hidden)";
    }

    private static void clickMenu(Activity activity, int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Fails the test if no handler took the menu item.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickFirstResult(Activity activity) {
        ListView list = list(activity);
        // Passes the adapter's own view and item id, so the click listener gets the same position
        // and id a real tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
    }

    private static <T extends Activity> T startFrom(Activity activity, Class<T> type) {
        // Takes the oldest recorded start request and checks its target class. It then builds that
        // activity from the exact intent so its extras reach the new screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void typingTitlePartListsMatchingSurahsInEnglish() {
        MediaSearchActivity activity = start();
        type(activity, "Fatiha");

        // Only one title contains this text, and its row shows the title and its category name.
        assertEquals(1, list(activity).getAdapter().getCount());
        assertEquals("Surah Fatiha | Audio Quran", row(activity, 0));
        assertEquals("(hidden)", emptyText(activity));
    }

    @Test
    public void typingTitlePartInUrduListsUrduTitlesAndOpensUrduDetail() {
        setLanguage(URDU);
        MediaSearchActivity activity = start();
        type(activity, FATIHA_URDU);

        assertEquals(1, list(activity).getAdapter().getCount());
        // The Urdu row is checked as a title half and a category half on either side of the
        // separator.
        assertTrue(row(activity, 0).startsWith("\u0633\u0648\u0631\u06c3 " + FATIHA_URDU + " | "));
        assertTrue(row(activity, 0).endsWith(" | \u0627\u0653\u0688\u06cc\u0648 \u0642\u0631\u0627\u0653\u0646"));

        // With the Urdu setting the result opens the Urdu detail screen, whose heading repeats the
        // row's title.
        clickFirstResult(activity);
        AzkarUrduDetailActivity detail = startFrom(activity, AzkarUrduDetailActivity.class);
        assertEquals("\u0633\u0648\u0631\u06c3 " + FATIHA_URDU, text(detail.getWindow().getDecorView(), R.id.textViewAzkarTitle));
    }

    @Test
    public void emptyFieldShowsNoInput() {
        MediaSearchActivity activity = start();
        assertEquals("No Input!", emptyText(activity));

        type(activity, "Fatiha");
        // Clearing the field after a search goes back to the no-input state and hides the list
        // rather than just emptying it.
        type(activity, "");
        assertEquals("No Input!", emptyText(activity));
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void queryWithoutMatchShowsFoundNothing() {
        MediaSearchActivity activity = start();
        type(activity, "zzzz");

        assertEquals("Found Nothing!", emptyText(activity));
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void filterDialogNarrowsByCategory() {
        MediaSearchActivity activity = start();
        type(activity, "Fatiha");

        applyFilter(activity, 5); // Six Kalimas: no surah is in it
        assertEquals("Found Nothing!", emptyText(activity));

        applyFilter(activity, 1); // Audio Quran
        assertEquals("Surah Fatiha | Audio Quran", row(activity, 0));
    }

    /**
     * Position is an index into the dialog's category choices. Each call opens the dialog again,
     * ticks one choice, and confirms.
     */
    private static void applyFilter(Activity activity, int position) {
        clickMenu(activity, R.id.action_filter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so any work posted by the confirmation runs before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultOpensDetailThatPlaysAndStopsAudio() {
        String url = AzkarDatabase.getAzkar(1).getAudioUrl();
        // ShadowMediaPlayer only prepares data sources it has been given. Azkar 1's audio URL, the
        // record this search opens, is registered with a 1000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaSearchActivity activity = start();
        type(activity, "Fatiha");
        clickFirstResult(activity);

        AzkarEnglishDetailActivity detail = startFrom(activity, AzkarEnglishDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Surah Fatiha", text(screen, R.id.textViewAzkarTitle));
        assertEquals("-", text(screen, R.id.textViewAzkarArabic));
        assertEquals("-", text(screen, R.id.textViewAzkarTranslation));

        screen.findViewById(R.id.buttonAzkarPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player is read from the private field named player, so renaming that field breaks
        // this test.
        MediaPlayer player = ReflectionHelpers.getField(detail, "player");
        assertTrue(player.isPlaying());
        assertEquals("Stop", text(screen, R.id.buttonAzkarPlay));

        // A second click stops and releases the player. The shadow reports END, the state after
        // release, and the button label goes back to Play.
        screen.findViewById(R.id.buttonAzkarPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals("Play", text(screen, R.id.buttonAzkarPlay));
    }

    @Test
    public void urduKeyboardOnlyInUrduAndItsTextFillsTheField() {
        // With the default language the Urdu keyboard action is hidden.
        assertFalse(keyboardAction(start()).isVisible());

        setLanguage(URDU);
        MediaSearchActivity activity = start();
        assertTrue(keyboardAction(activity).isVisible());
        clickMenu(activity, R.id.action_urdu_keyboard);
        // Peeking does not consume the request, so startFrom can still take it. The peeked intent
        // is needed later to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        UrduKeyboardActivity keyboard = startFrom(activity, UrduKeyboardActivity.class);
        assertEquals("Urdu Keyboard", keyboard.getTitle().toString());
        // Types four keys, deletes the last one and adds another. The field must then equal
        // YUSUF_URDU, so Delete has to remove exactly one character.
        for (String key : new String[] {"\u06cc", "\u0648", "\u0633", "\u0627", "Delete", "\u0641"}) {
            tapKey(keyboard, key);
        }
        keyboard.findViewById(R.id.buttonUrduKeyboardDone).performClick();

        ShadowActivity keyboardShadow = shadowOf(keyboard);
        assertEquals(Activity.RESULT_OK, keyboardShadow.getResultCode());
        // Robolectric does not pass a finished activity's result back by itself. The keyboard's
        // result code and intent are handed to the search screen with the original request intent.
        shadowOf(activity).receiveResult(request.intent, keyboardShadow.getResultCode(), keyboardShadow.getResultIntent());
        assertEquals(YUSUF_URDU, text(activity.getWindow().getDecorView(), R.id.editTextSearchToolbarSearch));
        // The returned text also runs the search, which gives one matching row.
        assertEquals(1, list(activity).getAdapter().getCount());
        assertTrue(row(activity, 0).startsWith("\u0633\u0648\u0631\u06c3 " + YUSUF_URDU + " | "));
    }

    /** Taps the keyboard's key labelled label. */
    private static void tapKey(Activity keyboard, String label) {
        ViewGroup keys = (ViewGroup) keyboard.findViewById(R.id.flowLayoutUrduKeyboard);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // Keys are matched by their visible label, including Delete, so a relabelled key needs
            // this test changed.
            if (label.equals(((TextView) keys.getChildAt(i)).getText().toString())) {
                keys.getChildAt(i).performClick();
                return;
            }
        }
        // A missing key fails the test rather than being skipped.
        throw new AssertionError("no key " + label);
    }

    private static MenuItem keyboardAction(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_urdu_keyboard);
    }

    @Test
    public void micWithoutRecognizerShowsMessage() {
        MediaSearchActivity activity = start();
        // The view with this id starts voice input. With no recognizer available the screen shows
        // a message dialog and starts nothing.
        activity.findViewById(R.id.linearLayoutSearchToolbarClear).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Could not find Google Voice Search",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void micWithRecognizerFillsFieldWithItsResult() {
        // Registers a resolvable activity for the speech intent so the package manager reports a
        // recognizer. The package and class names are arbitrary.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.recognizer";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

        MediaSearchActivity activity = start();
        activity.findViewById(R.id.linearLayoutSearchToolbarClear).performClick();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The screen asks for speech input with request code 1101.
        assertEquals(1101, request.requestCode);
        // Recognizer results come best first. The screen puts the first one in the field and
        // searches with it, so the second is ignored.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Fatiha", "Fatha")));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);

        assertEquals("Fatiha", text(activity.getWindow().getDecorView(), R.id.editTextSearchToolbarSearch));
        assertEquals("Surah Fatiha | Audio Quran", row(activity, 0));
    }
}
