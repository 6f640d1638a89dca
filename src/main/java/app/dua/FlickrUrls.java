package app.dua;

import android.text.TextUtils;

import app.photogallery.db.AzkarDatabase;

/**
 * Addresses of the Flickr REST calls and of the photo images. The API base and the image base
 * default to Flickr's own; the System properties "flickr.api.base" and "flickr.image.base" replace
 * them, so a run on this machine can point them at the stand-in server on 127.0.0.1.
 */
public class FlickrUrls {

    private static final String API_BASE = "https://api.flickr.com/services/rest/";
    /**
     * The farm number is filled in for %s. A base without %s is used as it is.
     */
    private static final String IMAGE_BASE = "https://farm%s.staticflickr.com/";

    /**
     * Every REST call asks for plain JSON with no callback wrapper, which the sync tasks parse.
     */
    private static String buildMethodUrl(String method, String apiKey) {
        return System.getProperty("flickr.api.base", API_BASE)
            + "?method=" + method
            + "&api_key=" + apiKey
            + "&format=json&nojsoncallback=1";
    }

    /**
     * The image address of one photo, or "" when a part is missing, which callers show as the
     * placeholder thumbnail.
     */
    public static String buildPhotoUrl(String farm, String server, String id, String secret) {
        if (TextUtils.isEmpty(farm) || TextUtils.isEmpty(server) || TextUtils.isEmpty(id)
                || TextUtils.isEmpty(secret)) {
            return "";
        }
        return String.format(System.getProperty("flickr.image.base", IMAGE_BASE), farm)
            + server + "/" + id + "_" + secret + ".jpg";
    }

    /**
     * The photos.getSizes call that OriginalSizeTask parses. The API key is the photo API key of
     * the settings row.
     */
    public static String buildPhotoSizesUrl(String photoId) {
        String apiKey = AzkarDatabase.getFirstSettings().getPhotoApiKey();
        return buildMethodUrl("flickr.photos.getSizes", apiKey) + "&photo_id=" + photoId;
    }

    /**
     * The photosets.getList call that PhotosetSyncTask parses.
     */
    public static String buildPhotosetListUrl(String userId, String apiKey) {
        return buildMethodUrl("flickr.photosets.getList", apiKey) + "&user_id=" + userId;
    }

    /**
     * The photosets.getPhotos call that PhotoSyncTask parses.
     */
    public static String buildPhotosetPhotosUrl(String photosetId, String userId, String apiKey) {
        return buildMethodUrl("flickr.photosets.getPhotos", apiKey)
            + "&photoset_id=" + photosetId + "&user_id=" + userId;
    }
}
