package com.norrevex.tasbihwithazkar.lite.components;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Starts activities with an animation that grows out of the view that was tapped.
 */
public class ActivityLauncher {
    /**
     * The result comes back to activity's onActivityResult under requestCode.
     */
    public static void launchActivityWithAnimation(Activity activity, Intent intent, int requestCode, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
    }
}
