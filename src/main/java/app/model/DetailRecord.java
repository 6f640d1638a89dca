/*
 * Carries a position, a numeric id and four strings (remote id, title, album title, description)
 * as a mutable serializable value; the empty, full and copy constructors build it, and plain
 * getters and setters expose every field.
 */
package app.model;

import java.io.Serializable;

public class DetailRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int position, id;
    private String remoteId, title, albumTitle, description;

    /**
     * Defaults are zeros and empty strings, so no field of a default record is null.
     */
    public DetailRecord() {
        this.position = 0;
        this.id = 0;
        this.remoteId = "";
        this.title = "";
        this.albumTitle = "";
        this.description = "";
    }

    /**
     * Arguments follow the field order; the four trailing strings are adjacent, so swapping two of
     * them still compiles and lands text in the wrong field.
     */
    public DetailRecord(int position, int id, String remoteId, String title, String albumTitle, String description) {
        this.position = position;
        this.id = id;
        this.remoteId = remoteId;
        this.title = title;
        this.albumTitle = albumTitle;
        this.description = description;
    }

    /**
     * Every field is an int or an immutable String, so the copy shares nothing mutable with
     * record; record must not be null.
     */
    public DetailRecord(DetailRecord record) {
        this.position = record.position;
        this.id = record.id;
        this.remoteId = record.remoteId;
        this.title = record.title;
        this.albumTitle = record.albumTitle;
        this.description = record.description;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Output follows constructor order, e.g. (1, 7, "r", "t", "a", "d") gives "1, 7, r, t, a,
        // d"; null strings print as "null".
        return position + ", " + id + ", " + remoteId + ", " + title + ", " + albumTitle + ", " + description;
    }
}
