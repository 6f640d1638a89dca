package app.photogallery.db;

import static org.junit.Assert.assertEquals;

import app.model.LargeRecord;
import app.model.SurahEntry;

import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AzkarDatabaseTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    /**
     * The settings row as the settings screen changes it: every field the activities read comes
     * back from its own column, as the first row and by id; with the row gone, an empty record.
     */
    @Test
    public void settingsRowKeepsEachFieldTheActivitiesRead() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        settings.setLanguage("Urdu's");
        settings.setLocation("version_pro");
        settings.setStayAwake("awake_yes");
        settings.setSound("sound_no");
        settings.setFontSize(48);
        settings.setAutoUpdate("auto_update_no");
        assertEquals(1, AzkarDatabase.updateSettings(settings));

        LargeRecord read = AzkarDatabase.getFirstSettings();
        assertEquals("Urdu's", read.getLanguage());
        assertEquals("version_pro", read.getLocation());
        assertEquals("awake_yes", read.getStayAwake());
        assertEquals("sound_no", read.getSound());
        assertEquals(48, read.getFontSize());
        assertEquals("auto_update_no", read.getAutoUpdate());
        assertEquals(read.toString(), AzkarDatabase.getSettings(settings.getId()).toString());

        AzkarDatabase.deleteSettings(read);
        assertEquals(0, AzkarDatabase.countSettings());
        assertEquals("", AzkarDatabase.getFirstSettings().getLanguage());
    }

    /**
     * One azkar row through insert, both searches, read by id, update and delete, with its
     * apostrophes intact and each value in its own field; once deleted, its id reads back empty.
     */
    @Test
    public void azkarRowRoundTrip() {
        AzkarDatabase.insertAzkar(new SurahEntry(0, 200, "Maker's Zikr", "ذکر", "arabic", "it's said",
                "urdu", "a.mp3", "v.mp4", "TST"));
        assertEquals(115, AzkarDatabase.countAzkar());

        ArrayList<SurahEntry> found = AzkarDatabase.searchAzkar("English", "maker's zikr", "TST");
        assertEquals(1, found.size());
        SurahEntry entry = AzkarDatabase.getAzkar(found.get(0).getId());
        assertEquals(200, entry.getOrder());
        assertEquals("Maker's Zikr", entry.getEnglishTitle());
        assertEquals("ذکر", entry.getUrduTitle());
        assertEquals("arabic", entry.getArabic());
        assertEquals("it's said", entry.getEnglishTrans());
        assertEquals("urdu", entry.getUrduTrans());
        assertEquals("a.mp3", entry.getAudioUrl());
        assertEquals("v.mp4", entry.getVideoUrl());
        assertEquals("TST", entry.getCategory());

        assertEquals(1, AzkarDatabase.updateAzkar(new SurahEntry(entry.getId(), 201, "Maker's Zikr", "نیا ذکر",
                "arabic", "it's said", "urdu", "a.mp3", "v.mp4", "TST")));
        ArrayList<SurahEntry> urdu = AzkarDatabase.searchAzkar("اردو", "نیا", "TST");
        assertEquals(1, urdu.size());
        assertEquals(201, urdu.get(0).getOrder());
        // Without a prefix the sorted search looks through every category.
        assertEquals(entry.getId(), AzkarDatabase.searchAzkarSorted("maker's", "English", "", "").get(0).getId());

        AzkarDatabase.deleteAzkar(entry);
        assertEquals(114, AzkarDatabase.countAzkar());
        assertEquals(0, AzkarDatabase.searchAzkar("English", "zikr", "TST").size());
        // A deleted id reads back as an empty entry.
        assertEquals(0, AzkarDatabase.getAzkar(entry.getId()).getId());
    }
}
