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
     * The download button was tapped; downloadLabel and downloadIcon show its state.
     */
    void onDownloadClick(DuaItem item, TextView downloadLabel, ImageView downloadIcon);

    /**
     * The image itself was tapped.
     */
    void onImageClick(View view, DuaItem item);

    /**
     * The share button was tapped.
     */
    void onShareClick(DuaItem item);

    /**
     * A message for the host to show.
     */
    void showMessage(String message);

    /**
     * Returns the download status of the photo with this photo id, never null.
     */
    String getPhotoDownloadStatus(String photoId);

    /**
     * The photo's original address was found and set on the item.
     */
    void onOriginalUrlFound(DuaItem item);
}
