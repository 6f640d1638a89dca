/*
 * Keeps a rank, a level, a title and a list of string tags, as a mutable serializable value.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StringListRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int rank, level;
    private String title;
    private ArrayList<String> tags;

    public StringListRecord() {
        this.rank = 0;
        this.level = 0;
        this.title = "";
        // Each default record gets its own empty list, so toString works on it.
        this.tags = new ArrayList<>();
    }

    public StringListRecord(int rank, int level, String title, ArrayList<String> tags) {
        this.rank = rank;
        this.level = level;
        this.title = title;
        // Stores the caller's list itself, so the caller's later edits to it appear here.
        this.tags = tags;
    }

    public StringListRecord(StringListRecord record) {
        this.rank = record.rank;
        this.level = record.level;
        this.title = record.title;
        // Shallow copy: both records share one tags list; adding a tag through either changes
        // both.
        this.tags = record.tags;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public int getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // tags must not be null or this throws NullPointerException; e.g. (1, 0, "T", ["x"])
        // prints "1, 0, T, [x]".
        return rank + ", " + level + ", " + title + ", " + tags.toString();
    }
}
