/*
 * Checks the seeding done when the application starts: one settings row with the lite defaults and
 * 114 surahs. A second start must add nothing, and a start with a partly loaded azkar table must
 * load it again. A second test builds a version 17 database by hand and checks that the upgrade
 * keeps the settings the user chose.
 */
package com.norrevex.tasbihwithazkar.lite;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.model.LargeRecord;
import app.photogallery.db.AzkarDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TasbihApplicationTest {

    @Before
    public void setUp() {
        // The upgrade test calls startApp again after it rebuilds the database file, so setup runs
        // twice in that test.
        TestSupport.startApp();
    }

    /**
     * A fresh install gets one settings row with the lite defaults and the 114 surahs; starting
     * again adds none, and a partly loaded azkar table is loaded anew.
     */
    @Test
    public void firstStartSeedsSettingsAndSurahsOnce() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        assertEquals("English", settings.getLanguage());
        assertEquals("version_lite", settings.getLocation());
        assertEquals("awake_no", settings.getStayAwake());
        assertEquals("sound_yes", settings.getSound());
        assertEquals(35, settings.getFontSize());
        assertEquals("auto_update_yes", settings.getAutoUpdate());

        // Calling onCreate again acts as a second start. It must leave exactly one settings row
        // and 114 azkar rows.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, AzkarDatabase.countSettings());
        assertEquals(114, AzkarDatabase.countAzkar());

        AzkarDatabase.deleteAzkar(AzkarDatabase.getAzkar(1));
        RuntimeEnvironment.getApplication().onCreate();
        // Deleting one surah leaves 113 rows. The next start ends at 114, not at 113 plus 114, so
        // the reload replaces the table's contents rather than adding to them.
        assertEquals(114, AzkarDatabase.countAzkar());
    }

    /**
     * A version 17 database, whose settings table has the current layout, keeps its language and
     * stay-awake values through the upgrade.
     */
    @Test
    public void upgradeFromVersion17KeepsLanguageAndStayAwake() {
        Context context = RuntimeEnvironment.getApplication();
        // The open connection is closed first so that the file can be deleted and rebuilt with
        // only the old settings table.
        AzkarDatabase.closeDatabase();
        context.deleteDatabase(AzkarDatabase.databaseName);
        // Opening the file with SQLiteDatabase directly bypasses AzkarDatabase, so nothing creates
        // or upgrades tables here.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath(AzkarDatabase.databaseName), null);
        // Each of the 13 columns is not null, so the row below gives every column a value.
        old.execSQL("create table table_db_settings (setting_id integer primary key autoincrement, "
                + "setting_sorting text not null, setting_stay_awake text not null, setting_sound text not null, "
                + "setting_vibrate text not null, setting_font_size integer not null, "
                + "setting_language text not null, setting_version text not null, "
                + "setting_auto_update text not null, setting_photo_user_id text not null, "
                + "setting_video_user_id text not null, setting_photo_api_key text not null, "
                + "setting_video_api_key text not null);");
        ContentValues row = new ContentValues();
        row.put("setting_sorting", "-");
        row.put("setting_stay_awake", "awake_yes");
        row.put("setting_sound", "sound_no");
        row.put("setting_vibrate", "vibrate_no");
        row.put("setting_font_size", 40);
        row.put("setting_language", "اردو");
        row.put("setting_version", "version_lite");
        row.put("setting_auto_update", "auto_update_no");
        row.put("setting_photo_user_id", "user");
        row.put("setting_video_user_id", "video");
        row.put("setting_photo_api_key", "key");
        row.put("setting_video_api_key", "video_key");
        old.insert("table_db_settings", null, row);
        // This stores 17 as the version in the file itself. The next open by the app sees an older
        // version and upgrades from 17.
        old.setVersion(17);
        old.close();

        TestSupport.startApp();

        LargeRecord settings = AzkarDatabase.getFirstSettings();
        assertEquals("اردو", settings.getLanguage());
        assertEquals("awake_yes", settings.getStayAwake());
        // After the upgrade there is still exactly one settings row, and the azkar table holds all
        // 114 surahs.
        assertEquals(1, AzkarDatabase.countSettings());
        assertEquals(114, AzkarDatabase.countAzkar());
    }
}
