/*
 * Holds an integer id, an integer font size and eleven string values as one mutable serializable
 * object. The empty, full and copy constructors all set every field, and plain getters and setters
 * read and replace each one. No setter validates or converts its input, so every value is kept
 * exactly as supplied.
 */
package app.model;

import java.io.Serializable;

public class LargeRecord implements Serializable {

    /**
     * Kept at 1; changing it makes data serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int id, fontSize;
    /**
     * These eleven strings are declared in an order that matches neither the constructor nor
     * toString. A new field has to be added to the empty, full and copy constructors and to
     * toString by name, not by position.
     */
    private String sorting, stayAwake, sound, vibrate, location, language, videoUserId, photoUserId, photoApiKey, autoUpdate, videoApiKey;

    /**
     * Gives every string an empty value and both ints zero, so a default record has no null field;
     * assignments follow constructor order, not declaration order.
     */
    public LargeRecord() {
        this.id = 0;
        this.sorting = "";
        this.stayAwake = "";
        this.sound = "";
        this.vibrate = "";
        this.fontSize = 0;
        this.language = "";
        this.location = "";
        this.autoUpdate = "";
        this.photoUserId = "";
        this.videoUserId = "";
        this.photoApiKey = "";
        this.videoApiKey = "";
    }

    /**
     * Argument order differs from the field declarations: fontSize comes between vibrate and
     * language, then location, autoUpdate, photoUserId, videoUserId, photoApiKey and videoApiKey.
     * Since ten arguments are adjacent strings, a swapped pair still compiles and silently lands in
     * the wrong field.
     */
    public LargeRecord(
        int id,
        String sorting,
        String stayAwake,
        String sound,
        String vibrate,
        int fontSize,
        String language,
        String location,
        String autoUpdate,
        String photoUserId,
        String videoUserId,
        String photoApiKey,
        String videoApiKey) {
        // Each parameter is stored as passed; null strings are accepted and later print as "null".
        this.id = id;
        this.sorting = sorting;
        this.stayAwake = stayAwake;
        this.sound = sound;
        this.vibrate = vibrate;
        this.fontSize = fontSize;
        this.language = language;
        this.location = location;
        this.autoUpdate = autoUpdate;
        this.photoUserId = photoUserId;
        this.videoUserId = videoUserId;
        this.photoApiKey = photoApiKey;
        this.videoApiKey = videoApiKey;
    }

    /**
     * All fields are ints or immutable Strings, so the copy shares nothing mutable with record;
     * record must not be null or this throws NullPointerException.
     */
    public LargeRecord(LargeRecord record) {
        this.id = record.id;
        this.sorting = record.sorting;
        this.stayAwake = record.stayAwake;
        this.sound = record.sound;
        this.vibrate = record.vibrate;
        this.fontSize = record.fontSize;
        this.language = record.language;
        this.location = record.location;
        this.autoUpdate = record.autoUpdate;
        this.photoUserId = record.photoUserId;
        this.videoUserId = record.videoUserId;
        this.photoApiKey = record.photoApiKey;
        this.videoApiKey = record.videoApiKey;
    }

    public String getAutoUpdate() {
        return autoUpdate;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getPhotoApiKey() {
        return photoApiKey;
    }

    public String getPhotoUserId() {
        return photoUserId;
    }

    public String getSorting() {
        return sorting;
    }

    public String getSound() {
        return sound;
    }

    public String getStayAwake() {
        return stayAwake;
    }

    public String getLocation() {
        return location;
    }

    public String getVibrate() {
        return vibrate;
    }

    public String getVideoApiKey() {
        return videoApiKey;
    }

    public String getVideoUserId() {
        return videoUserId;
    }

    public void setAutoUpdate(String autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPhotoApiKey(String photoApiKey) {
        this.photoApiKey = photoApiKey;
    }

    public void setPhotoUserId(String photoUserId) {
        this.photoUserId = photoUserId;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setStayAwake(String stayAwake) {
        this.stayAwake = stayAwake;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setVibrate(String vibrate) {
        this.vibrate = vibrate;
    }

    public void setVideoApiKey(String videoApiKey) {
        this.videoApiKey = videoApiKey;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    @Override
    public String toString() {
        // Prints every field in constructor argument order, both API key strings included,
        // separated by ", " with no quoting. A default record prints "0" followed by twelve empty
        // values.
        return id
            + ", "
            + sorting
            + ", "
            + stayAwake
            + ", "
            + sound
            + ", "
            + vibrate
            + ", "
            + fontSize
            + ", "
            + language
            + ", "
            + location
            + ", "
            + autoUpdate
            + ", "
            + photoUserId
            + ", "
            + videoUserId
            + ", "
            + photoApiKey
            + ", "
            + videoApiKey;
    }
}
