package app.ui.listener;

import android.view.View;

import app.model.Playlist;

/**
 * Told when a playlist row is tapped.
 */
public interface CardClickListener {

    void onItemSelected(View view, Playlist playlist);
}
