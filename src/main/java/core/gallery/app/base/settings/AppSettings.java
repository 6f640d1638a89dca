package core.gallery.app.base.settings;

import android.content.Context;

import app.photogallery.db.AzkarDatabase;

/**
 * The app's settings as the gallery screens read them, from the settings row of AzkarDatabase.
 * init must be called before getInstance.
 */
public class AppSettings {

    private static AppSettings instance;

    protected AppSettings() {
    }

    /**
     * Opens AzkarDatabase with context when it is not open yet.
     */
    public static void init(Context context) {
        if (!AzkarDatabase.isInitialized()) {
            AzkarDatabase.init(context);
        }
        instance = new AppSettings();
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * The stay-awake value of the first settings row, "awake_yes" or "awake_no".
     */
    public String getKeepAwake() {
        return AzkarDatabase.getFirstSettings().getStayAwake();
    }
}
