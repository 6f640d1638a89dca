package com.norrevex.tasbihwithazkar.lite.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;

import java.util.List;

/**
 * Starts the device's speech recognizer for the search screens.
 */
public class VoiceSearchHelper {
    /**
     * Request code under which the recognizer's results come back to onActivityResult.
     */
    private static final int REQUEST_VOICE_SEARCH = 1101;

    /**
     * True when some installed activity answers RecognizerIntent.ACTION_RECOGNIZE_SPEECH.
     */
    public static boolean isAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        return !activities.isEmpty();
    }

    /**
     * The matches come back under request code 1101 in RecognizerIntent.EXTRA_RESULTS, the best
     * one first.
     */
    public static void launchVoiceSearch(Activity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        activity.startActivityForResult(intent, REQUEST_VOICE_SEARCH);
    }
}
