package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one main screen tile. The no-arg constructor gives an empty name, zero
 * icon and empty status.
 */
public class GalleryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name, status;
    private int icon;

    public GalleryItem() {
        this.name = "";
        this.icon = 0;
        this.status = "";
    }

    /**
     * icon must name a drawable resource. Any status other than "status_unlocked" shows the
     * premium badge.
     */
    public GalleryItem(String name, int icon, String status) {
        this.name = name;
        this.icon = icon;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }
}
