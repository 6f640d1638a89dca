/*
 * Holds a rank, a level and four strings (title, summary, image, link) as a mutable serializable
 * value with empty, full and copy constructors.
 */
package app.model;

import java.io.Serializable;

public class ItemRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int rank, level;
    /**
     * Fields are declared with link before image, while the constructor and toString put image
     * before link.
     */
    private String title, summary, link, image;

    public ItemRecord() {
        this.rank = 0;
        this.level = 0;
        this.title = "";
        this.summary = "";
        this.image = "";
        this.link = "";
    }

    /**
     * image is the fifth argument and link the sixth; both are strings, so swapping them compiles
     * silently.
     */
    public ItemRecord(int rank, int level, String title, String summary, String image, String link) {
        this.rank = rank;
        this.level = level;
        this.title = title;
        this.summary = summary;
        this.image = image;
        this.link = link;
    }

    /**
     * Every field is an int or an immutable String, so the copy is independent of record; record
     * must not be null.
     */
    public ItemRecord(ItemRecord record) {
        this.rank = record.rank;
        this.level = record.level;
        this.title = record.title;
        this.summary = record.summary;
        this.image = record.image;
        this.link = record.link;
    }

    public String getImage() {
        return image;
    }

    public int getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        // Example: new ItemRecord(1, 2, "t", "s", "i", "l") prints "1, 2, t, s, i, l", following
        // constructor order, not field order.
        return rank + ", " + level + ", " + title + ", " + summary + ", " + image + ", " + link;
    }
}
