package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.DuaItem;

/**
 * Implemented by the host of a photo page, which handles the page's actions.
 */
public interface ActionListener {

    /**
     * The download button was tapped; bindButton and bindIcon show its state.
     */
    void onBindItem(DuaItem item, TextView bindButton, ImageView bindIcon);

    /**
     * The image itself was tapped.
     */
    void onMenuClick(View view, DuaItem item);

    /**
     * The share button was tapped.
     */
    void onPlay(DuaItem item);

    /**
     * A message for the host to show.
     */
    void onOpen(String message);

    /**
     * Returns the download status of the photo with this photo id, never null.
     */
    String translate(String photoId);

    /**
     * The photo's original address was found and set on the item.
     */
    void onDelete(DuaItem item);
}
