package app.model;

import java.io.Serializable;

/**
 * Serializable holder of one gallery photo. The no-arg constructor gives zero numbers and empty
 * strings. The photo id is the remote id and also the key of the cached and downloaded file; the
 * original URL is the original-size address, "-" until it is known. The position is kept only in
 * memory; the photos table has no column for it.
 */
public class DuaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id, albumId, isPrimary, isPublic, isFriend, isFamily, position;
    private String photoId, title, farm, server, secret, originalUrl, status;

    public DuaItem() {
        this.id = 0;
        this.albumId = 0;
        this.isPrimary = 0;
        this.isPublic = 0;
        this.isFriend = 0;
        this.isFamily = 0;
        this.position = 0;
        this.photoId = "";
        this.title = "";
        this.farm = "";
        this.server = "";
        this.secret = "";
        this.originalUrl = "";
        this.status = "";
    }

    /**
     * Argument order follows the columns of the photos table, whose url column holds the
     * original URL. The position is left at zero.
     */
    public DuaItem(
        int id,
        int albumId,
        String photoId,
        String title,
        String farm,
        String server,
        String secret,
        int isPrimary,
        int isPublic,
        int isFriend,
        int isFamily,
        String originalUrl,
        String status) {
        this.id = id;
        this.albumId = albumId;
        this.photoId = photoId;
        this.title = title;
        this.farm = farm;
        this.server = server;
        this.secret = secret;
        this.isPrimary = isPrimary;
        this.isPublic = isPublic;
        this.isFriend = isFriend;
        this.isFamily = isFamily;
        this.position = 0;
        this.originalUrl = originalUrl;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getTitle() {
        return title;
    }

    public String getFarm() {
        return farm;
    }

    public String getServer() {
        return server;
    }

    public String getSecret() {
        return secret;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getIsFamily() {
        return isFamily;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFarm(String farm) {
        this.farm = farm;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsFamily(int isFamily) {
        this.isFamily = isFamily;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
