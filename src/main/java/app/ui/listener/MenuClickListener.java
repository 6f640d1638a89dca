package app.ui.listener;

import android.view.View;

import app.model.AlbumItem;

/**
 * Told when a status row, such as a no-connection row, is tapped.
 */
public interface MenuClickListener {

    void onStatusRowClick(View view, AlbumItem item);
}
