package app.ui.listener;

import android.view.View;

import app.model.AppItem;

/**
 * Told when an app tile is tapped.
 */
public interface ButtonClickListener {

    void onActionClick(View view, AppItem item);
}
