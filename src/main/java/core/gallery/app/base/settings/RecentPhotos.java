package core.gallery.app.base.settings;

import android.content.Context;

import app.model.DuaItem;
import app.photogallery.db.PhotoGalleryDatabase;

/**
 * Keeps what the detail screen learns about a photo, such as the original address that
 * OriginalSizeTask finds, in PhotoGalleryDatabase.
 */
public class RecentPhotos {

    protected RecentPhotos() {
    }

    public static void init(Context context) {
        PhotoGalleryDatabase.initialize(context);
    }

    public static boolean isInitialized() {
        return PhotoGalleryDatabase.isInitialized();
    }

    /**
     * Writes the photo as it now is over its stored row, matched on its id.
     */
    public static void record(DuaItem photo) {
        PhotoGalleryDatabase.updatePhoto(photo);
    }
}
