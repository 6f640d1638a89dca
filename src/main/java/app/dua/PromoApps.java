package app.dua;

import app.build.BuildInfo;
import app.model.AppItem;

import com.norrevex.tasbihwithazkar.lite.R;

import java.util.ArrayList;

/**
 * The entries that More Apps shows: the developer's page, the same one that About opens, and
 * this app's own store page.
 */
public class PromoApps {

    /**
     * The developer page is a web entry, its address as the tag. The store entry carries only
     * this app's package id, which MoreAppsActivity turns into a store address.
     */
    public static ArrayList<AppItem> getPromoApps() {
        ArrayList<AppItem> items = new ArrayList<>();
        items.add(new AppItem("https://play.google.com/store/apps/dev?id=4994628088096414298", "ads_web_page", R.drawable.google_play_badge));
        items.add(new AppItem(BuildInfo.APPLICATION_ID, "ads_play_store_app", R.mipmap.ic_launcher));
        return items;
    }
}
