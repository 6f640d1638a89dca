package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one photo album. The no-arg constructor gives zero numbers and empty
 * strings. The position is kept only in memory; the albums table has no column for it.
 */
public class Album implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id, photoCount, position;
    private String title, description, photosetId, status;

    public Album() {
        this.id = 0;
        this.photoCount = 0;
        this.position = 0;
        this.title = "";
        this.description = "";
        this.photosetId = "";
        this.status = "";
    }

    /**
     * Argument order follows the columns of the albums table. The position is left at zero.
     */
    public Album(int id, String title, String description, String photosetId, int photoCount, String status) {
        this.id = id;
        this.photoCount = photoCount;
        this.position = 0;
        this.title = title;
        this.description = description;
        this.photosetId = photosetId;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotosetId() {
        return photosetId;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public String getStatus() {
        return status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhotosetId(String photosetId) {
        this.photosetId = photosetId;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
