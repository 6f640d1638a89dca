package com.norrevex.tasbihwithazkar.lite.components;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the fonts that ship in the app's assets.
 */
public class FontLoader {
    /**
     * The AlMushaf font, for Arabic text. The file is assets/fonts/AlMushaf.ttf.
     */
    public static Typeface loadAlMushafTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/AlMushaf.ttf");
    }
}
