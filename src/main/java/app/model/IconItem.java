package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one icon row with a count out of a total. The no-arg constructor gives
 * zeros and an empty name.
 */
public class IconItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id, count, total;
    private String name;

    public IconItem() {
        this.id = 0;
        this.count = 0;
        this.total = 0;
        this.name = "";
    }

    public IconItem(int id, String name, int count, int total) {
        this.id = id;
        this.count = count;
        this.total = total;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }
}
