package com.norrevex.tasbihwithazkar.lite.activities;

import app.model.SurahEntry;

/**
 * The English detail screen with the Urdu title and translation.
 */
public class AzkarUrduDetailActivity extends AzkarEnglishDetailActivity {

    @Override
    protected String getEntryTitle(SurahEntry entry) {
        return entry.getUrduTitle();
    }

    @Override
    protected String getTranslation(SurahEntry entry) {
        return entry.getUrduTrans();
    }
}
