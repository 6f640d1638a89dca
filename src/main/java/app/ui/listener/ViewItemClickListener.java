package app.ui.listener;

import android.view.View;

import app.model.Album;

/**
 * Told when an album row is tapped.
 */
public interface ViewItemClickListener {

    void onItemClick(View view, Album album);
}
