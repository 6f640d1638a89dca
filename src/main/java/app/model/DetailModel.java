package app.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable arguments of the photo detail screen, passed as "arg_detail_model": a title, the
 * photos to page through and the one to open on. The selected photo should be an element of the
 * photos list, because the detail screen finds its page with indexOf. The no-arg constructor
 * gives zero, an empty title, an empty photo and an empty list.
 */
public class DetailModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String title;
    private DuaItem selectedPhoto;
    private ArrayList<DuaItem> photos;

    public DetailModel() {
        this.type = 0;
        this.title = "";
        this.selectedPhoto = new DuaItem();
        this.photos = new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public DuaItem getSelectedPhoto() {
        return selectedPhoto;
    }

    public ArrayList<DuaItem> getPhotos() {
        return photos;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectedPhoto(DuaItem selectedPhoto) {
        this.selectedPhoto = selectedPhoto;
    }

    /**
     * The list is kept as passed in, not copied.
     */
    public void setPhotos(ArrayList<DuaItem> photos) {
        this.photos = photos;
    }
}
