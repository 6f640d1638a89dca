package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one promoted app. The tag is a package id when the status is
 * "ads_play_store_app", and a web address otherwise. The no-arg constructor gives empty strings
 * and a zero icon.
 */
public class AppItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tag, status;
    private int iconResId;

    public AppItem() {
        this.tag = "";
        this.status = "";
        this.iconResId = 0;
    }

    /**
     * iconResId must name a drawable resource, because MoreAppsAdapter loads it with getDrawable.
     */
    public AppItem(String tag, String status, int iconResId) {
        this.tag = tag;
        this.status = status;
        this.iconResId = iconResId;
    }

    public String getTag() {
        return tag;
    }

    public String getStatus() {
        return status;
    }

    public int getIconResId() {
        return iconResId;
    }
}
