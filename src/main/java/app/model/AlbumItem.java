package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one status row, such as "No input!", with its icon. The no-arg
 * constructor gives zeros and empty strings.
 */
public class AlbumItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id, iconRes;
    private String title, detail;

    public AlbumItem() {
        this.id = 0;
        this.iconRes = 0;
        this.title = "";
        this.detail = "";
    }

    /**
     * iconRes must name a drawable resource, because the adapters load it with getDrawable.
     */
    public AlbumItem(int id, String title, String detail, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public int getIconRes() {
        return iconRes;
    }
}
