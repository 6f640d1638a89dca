/*
 * Groups an ordered list of ItemRecord entries under a rank, a level and a title, as a mutable
 * serializable value.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int rank, level;
    private String title;
    private ArrayList<ItemRecord> items;

    public GroupRecord() {
        this.rank = 0;
        this.level = 0;
        this.title = "";
        // Each default record gets its own empty list, so toString works on it.
        this.items = new ArrayList<>();
    }

    public GroupRecord(int rank, int level, String title, ArrayList<ItemRecord> items) {
        this.rank = rank;
        this.level = level;
        this.title = title;
        // Stores the caller's list itself, so later changes the caller makes to that list show in
        // this record.
        this.items = items;
    }

    public GroupRecord(GroupRecord record) {
        this.rank = record.rank;
        this.level = record.level;
        this.title = record.title;
        // Shallow copy: both records then share one items list, and adding to either one's list
        // changes the other.
        this.items = record.items;
    }

    public int getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<ItemRecord> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setItems(ArrayList<ItemRecord> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // items must not be null or this throws NullPointerException; the list prints in
        // ArrayList's bracketed form, e.g. "1, 0, Group, [1, 0, a, b, c, d]".
        return rank + ", " + level + ", " + title + ", " + items.toString();
    }
}
