package com.norrevex.tasbihwithazkar.lite;

import android.app.Application;

import app.dua.Constants;
import app.dua.SurahCatalog;
import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;

/**
 * Opens both databases before any screen reads them, seeds the settings row on a first run or
 * after an upgrade, and loads the surahs while the azkar table holds fewer than SurahCatalog's.
 */
public class TasbihApplication extends Application {

    /**
     * Versions 15 to 17 kept the current settings layout, so onUpgrade's thirteen fields follow
     * the LargeRecord constructor. Any other old layout, or no upgrade, gives the defaults.
     */
    private LargeRecord buildSettings() {
        if (Constants.IS_LOADING && Constants.SELECTED_POSITION >= 15 && Constants.SELECTED_POSITION <= 17) {
            // An empty old table leaves "" here, which has no thirteen fields.
            String[] fields = Constants.CURRENT_SELECTION.split(",", -1);
            if (fields.length == 13) {
                return new LargeRecord(Integer.parseInt(fields[0]), fields[1], fields[2], fields[3], fields[4],
                        Integer.parseInt(fields[5]), fields[6], fields[7], fields[8], fields[9], fields[10],
                        fields[11], fields[12]);
            }
        }
        // Sorting is not read anywhere, so it takes the "-" that fills unused slots.
        return new LargeRecord(0, "-", "awake_no", "sound_yes", "vibrate_no", 35, "English", "version_lite",
                "auto_update_yes", "gallery_user", "video_user", "gallery_api_key", "video_api_key");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AzkarDatabase.init(this);
        PhotoGalleryDatabase.initialize(this);

        // countSettings opens the database, which runs onUpgrade first when the version changed.
        if (AzkarDatabase.countSettings() == 0) {
            AzkarDatabase.insertSettings(buildSettings());
        }
        // What onUpgrade kept is read once.
        Constants.IS_LOADING = false;

        if (AzkarDatabase.countAzkar() < SurahCatalog.getSurahCount()) {
            // loadSurahs inserts every surah, so a partly loaded table is emptied first.
            AzkarDatabase.deleteAllAzkar();
            SurahCatalog.loadSurahs();
        }
    }
}
