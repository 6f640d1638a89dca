package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one video. The no-arg constructor gives zero numbers and empty strings.
 * The playlist id is the local row id of its playlist.
 */
public class MediaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id, playlistId;
    private String no, videoId, title, detail, thumbnailUrl, status;

    public MediaItem() {
        this.id = 0;
        this.playlistId = 0;
        this.no = "";
        this.videoId = "";
        this.title = "";
        this.detail = "";
        this.thumbnailUrl = "";
        this.status = "";
    }

    /**
     * Argument order follows the columns of the videos table, with the playlist id third.
     */
    public MediaItem(
        int id,
        String no,
        int playlistId,
        String videoId,
        String title,
        String detail,
        String thumbnailUrl,
        String status) {
        this.id = id;
        this.playlistId = playlistId;
        this.no = no;
        this.videoId = videoId;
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

    public int getPlaylistId() {
        return playlistId;
    }

    public String getVideoId() {
        return videoId;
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
