package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder of one main screen page: its title and its tiles. Only the no-arg
 * constructor guarantees a non-null items list.
 */
public class MainItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private ArrayList<GalleryItem> items;

    public MainItem() {
        this.title = "";
        this.items = new ArrayList<>();
    }

    /**
     * The items list is kept as passed in, not copied.
     */
    public MainItem(String title, ArrayList<GalleryItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<GalleryItem> getItems() {
        return items;
    }
}
