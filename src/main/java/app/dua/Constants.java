package app.dua;

import android.os.Environment;

/**
 * Values shared across screens. The first three are written by AzkarDatabase.onUpgrade while the
 * old tables are read; APP_ROOT_PATH is where downloaded photos are kept.
 */
public class Constants {

    /**
     * Set to true when an upgrade of the azkar database has begun.
     */
    public static boolean IS_LOADING = false;

    /**
     * The database version that the upgrade started from.
     */
    public static int SELECTED_POSITION = 0;

    /**
     * The first settings row of the old schema, its values joined by commas. Null until an
     * upgrade from a known version reads it.
     */
    public static String CURRENT_SELECTION = null;

    /**
     * The downloads folder of this app, a folder of its own inside the shared Downloads folder,
     * with a trailing slash. Delete Downloads removes it whole.
     */
    public static final String APP_ROOT_PATH = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/TasbihWithAzkar/";
}
