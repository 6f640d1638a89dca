package app.ui.listener;

import android.view.View;

import app.model.GalleryItem;

/**
 * Implemented by the host of the main screen tiles.
 */
public interface ViewClickListener {

    void onViewClick(View view, GalleryItem item);
}
