/*
 * Exercises the tasbih counter screen. Taps on the counting area raise the count up to a maximum,
 * and the toolbar menu edits that maximum, resets the count and cycles the sound mode. A reopened
 * screen shows the saved count, maximum and sound choice again. Each test starts from a fresh app
 * through TestSupport. The helpers drive the views and the toolbar menu as a user would, idling
 * the main looper where the screen posts delayed work.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.photogallery.db.AzkarDatabase;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
        // Robolectric's MediaPlayer plays nothing, and takes only data sources it is told of.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private static CounterActivity open() {
        // Builds through create, start and resume. Each call gives a new instance, which is how
        // the reopening tests observe saved state.
        return Robolectric.buildActivity(CounterActivity.class).setup().get();
    }

    private static void tap(CounterActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.viewClickItem).performClick();
        }
    }

    private static String shown(CounterActivity activity) {
        return ((TextView) activity.findViewById(R.id.textViewCounterCounting)).getText().toString();
    }

    private static Menu menu(CounterActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Picks a menu item as a tap on it does, and returns the dialog it opened, if any. */
    private static Dialog pick(CounterActivity activity, int itemId) {
        // Routes the item id through the menu's handler as a tap would. Flag 0 asks for no special
        // behaviour.
        menu(activity).performIdentifierAction(itemId, 0);
        // The edit dialog opens its drop-down after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the latest dialog shown in this test, which may be one opened earlier if this
        // item opened none.
        return ShadowDialog.getLatestDialog();
    }

    /** Types text in the edit dialog and taps save; returns the field. */
    private static AutoCompleteTextView saveMax(Dialog dialog, String text) {
        AutoCompleteTextView field = dialog.findViewById(R.id.autoCompleteTextViewRecitingCounter);
        field.setText(text);
        // When validation fails the dialog stays open, so callers read the returned field's error
        // to see why.
        dialog.findViewById(R.id.viewClickSaveItem).performClick();
        return field;
    }

    @Test
    public void tapsCountUpToTheMaxAndFinishWithTheDoneState() {
        CounterActivity activity = open();
        tap(activity, 99);
        // Ninety-nine taps under the default max of 100 still show the count and keep the done
        // panel hidden.
        assertEquals("99", shown(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutCounterDone).getVisibility());

        // The hundredth tap reaches the max. After a second of looper time the count text is
        // cleared, the progress bar is full at 100, and the done panel shows.
        tap(activity, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", shown(activity));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBarCounter)).getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutCounterDone).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewCounterDone).getVisibility());
    }

    @Test
    public void editDialogSetsTheMax() {
        CounterActivity activity = open();
        Dialog dialog = pick(activity, R.id.action_edit);
        // The field is prefilled with the current max, 100 by default.
        assertEquals("100", ((TextView) dialog.findViewById(R.id.autoCompleteTextViewRecitingCounter)).getText().toString());

        // A valid value sets no error and closes the dialog. The subtitle then shows the new max,
        // and 33 taps reach the done state.
        assertNull(saveMax(dialog, "33").getError());
        assertFalse(dialog.isShowing());
        assertEquals("Max: 33", activity.getSupportActionBar().getSubtitle());
        tap(activity, 33);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutCounterDone).getVisibility());
    }

    @Test
    public void editDialogRefusesEmptyLongAndOutOfRangeValues() {
        CounterActivity activity = open();
        Dialog dialog = pick(activity, R.id.action_edit);

        // Empty input, an 11-digit value, and values outside 1 to 1,000,000,000 each set an error.
        // The 11-digit case gets a message with a capital R, so a different check catches it than
        // the range check that catches 0 and 1000000001.
        assertEquals("This field is required", saveMax(dialog, "").getError().toString());
        assertEquals("Counter Range: 1 to 1,000,000,000", saveMax(dialog, "12345678901").getError().toString());
        assertEquals("Counter range: 1 to 1,000,000,000", saveMax(dialog, "0").getError().toString());
        assertEquals("Counter range: 1 to 1,000,000,000", saveMax(dialog, "1000000001").getError().toString());
        // After each refused value the dialog stays open and the max stays at 100.
        assertTrue(dialog.isShowing());
        assertEquals("Max: 100", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void resetAsksFirstThenSetsTheCountToZero() {
        CounterActivity activity = open();
        tap(activity, 5);
        AlertDialog dialog = (AlertDialog) pick(activity, R.id.action_reset);
        // Picking reset only opens a confirmation dialog, so the count is still 5 until the
        // positive button is clicked.
        assertEquals("5", shown(activity));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so any work posted by the button click runs before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", shown(activity));
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.progressBarCounter)).getProgress());
    }

    @Test
    public void soundItemCyclesModesAndTheChoiceIsKept() {
        CounterActivity activity = open();
        pick(activity, R.id.action_sound);
        // Each pick moves to the next sound mode and stores it in the first settings record. On a
        // fresh app, the first pick gives vibrate_yes and the second gives sound_no.
        assertEquals("vibrate_yes", AzkarDatabase.getFirstSettings().getSound());
        pick(activity, R.id.action_sound);
        assertEquals("sound_no", AzkarDatabase.getFirstSettings().getSound());
        pick(activity, R.id.action_sound);
        pick(activity, R.id.action_sound);
        // After four picks the mode is one that the reopened screen shows with the vibration icon
        // and honours with a 125 ms vibration on each tap.
        activity.finish();

        CounterActivity reopened = open();
        assertEquals(R.drawable.ic_vibration_white,
                shadowOf(menu(reopened).findItem(R.id.action_sound).getIcon()).getCreatedFromResId());
        tap(reopened, 1);
        assertEquals(125, shadowOf(reopened.getSystemService(android.os.Vibrator.class)).getMilliseconds());
    }

    @Test
    public void countAndMaxSurviveLeavingByBack() {
        CounterActivity activity = open();
        saveMax(pick(activity, R.id.action_edit), "50");
        tap(activity, 3);
        // Back finishes the activity. The reopened screen still shows count 3 and max 50, so both
        // outlive the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        CounterActivity reopened = open();
        assertEquals("3", shown(reopened));
        assertEquals("Max: 50", reopened.getSupportActionBar().getSubtitle());
    }
}
