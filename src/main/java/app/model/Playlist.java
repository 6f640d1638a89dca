package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one video playlist. The no-arg constructor gives zero and empty strings.
 * The id is the local row id; the no is the remote playlist id.
 */
public class Playlist implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String no, title, detail, thumbnailUrl, status;

    public Playlist() {
        this.id = 0;
        this.no = "";
        this.title = "";
        this.detail = "";
        this.thumbnailUrl = "";
        this.status = "";
    }

    /**
     * Argument order follows the columns of the playlists table.
     */
    public Playlist(int id, String no, String title, String detail, String thumbnailUrl, String status) {
        this.id = id;
        this.no = no;
        this.title = title;
        this.detail = detail;
        this.thumbnailUrl = thumbnailUrl;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getStatus() {
        return status;
    }
}
