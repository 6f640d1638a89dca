package app.ui.listener;

import android.view.View;

import app.model.DuaItem;

/**
 * Told when a photo row is tapped.
 */
public interface ItemLongClickListener {

    void onItemClick(View view, DuaItem item);
}
