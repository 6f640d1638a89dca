package app.sync;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.model.Album;
import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.ui.listener.SelectionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PhotosetSyncTask.java loads the photosets JSON data through HttpURLConnection
 * It then parses the data based on keys and corresponding values.
 *
 */
public class PhotosetSyncTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Keys of the photosets JSON data.
     */
    private static final String PHOTOSETS_KEY = "photosets";
    private static final String PHOTOSET_KEY = "photoset";
    private static final String PAGE_KEY = "page";
    private static final String PAGES_KEY = "pages";
    private static final String PER_PAGE_KEY = "perpage";
    private static final String TOTAL_KEY = "total";

    private static final String STAT_KEY = "stat";

    private static final String ID_KEY = "id";
    private static final String PRIMARY_KEY = "primary";
    private static final String SECRET_KEY = "secret";
    private static final String SERVER_KEY = "server";
    private static final String FARM_KEY = "farm";
    private static final String PHOTOS_KEY = "photos";
    private static final String VIDEOS_KEY = "videos";

    private static final String TITLE_KEY = "title";
    private static final String DESCRIPTION_KEY = "description";
    private static final String CONTENT_KEY = "_content";


    private static final String TAG = PhotosetSyncTask.class.getSimpleName();

    private static final boolean DEBUG = false;


    private String url;
    private SelectionListener callback;
    /**
     * Set once a negative progress is published. A later progress of 0 does not clear it.
     */
    private boolean connectionFailed;


    private int addedCount;
    private int updatedCount;

    /**
     * PhotosetSyncTask, constructor for initializing the url needed for HTTP Request and
     * the callback that is notified of the progress. Connection has not failed by default.
     * @param callback The call back notified when the loading starts, of its progress and of its result
     * @param url      The url of JSON data, which is used in order to load the JSON data /
     *                 string from the url itself
     */
    public PhotosetSyncTask(SelectionListener callback, String url) {
        this.callback = callback;
        this.url = url;
        connectionFailed = false;
    }

    /**
     * saveAlbum, Method used for saving Album data
     * The album is looked up in the database by its photoset id.
     * If its primary key is larger than 0, the record is in the database; it is updated
     * only when one of the fields from the external resources has changed.
     * Otherwise a new album is inserted, locked or unlocked depending on the version
     * and on the photoset id.
     *
     * @param position         The position of the photoset in the JSON list
     * @param albumTitle       The album title
     * @param albumDescription The album description
     * @param description      The photoset id
     * @param photoCountText   The number of photos in the photoset, as a string
     * @return The integer value, which represent the albums primary key id, or 0 if it could not be inserted
     */
    private int saveAlbum(int position, String albumTitle, String albumDescription, String description, String photoCountText) {
        // A non-numeric photo count throws NumberFormatException. This escapes to doInBackground's
        // catch and stops the rest of the photosets from being saved.
        int photoCount = Integer.parseInt(photoCountText);

        int primaryKey = 0;
        Album album = PhotoGalleryDatabase.getAlbumByPhotoSetId(description);

        primaryKey = album.getId();

        if(primaryKey > 0) {

            String oldTitle = album.getTitle();
            String oldDescription = album.getDescription();
            String oldPhotosetId = album.getPhotosetId();
            int oldPhotoCount = album.getPhotoCount();
            String oldStatus = album.getStatus();

            // Position is not compared or rewritten, so an album that moves in the list keeps its
            // stored position. Its status is carried over unchanged.
            if(!TextUtils.equals(oldTitle, albumTitle) || !TextUtils.equals(oldDescription, albumDescription)
                    || !TextUtils.equals(oldPhotosetId, description) || oldPhotoCount != photoCount ) {

                album.setTitle(albumTitle);
                album.setDescription(albumDescription);
                album.setPhotosetId(description);
                album.setPhotoCount(photoCount);
                album.setStatus(oldStatus);

                PhotoGalleryDatabase.updateAlbum(album);
                updatedCount++;
            }
        }
        else {
            album = new Album();
            album.setPosition(position);
            album.setTitle(albumTitle);
            album.setDescription(albumDescription);
            album.setPhotosetId(description);
            album.setPhotoCount(photoCount);

            // Lock status is decided only when an album is first inserted. Later updates keep the
            // stored status even if the version changes.
            String versionCode = AzkarDatabase.getFirstSettings().getLocation();
            boolean isProVersion = TextUtils.equals(versionCode, "version_pro");

            if (isProVersion) {
                album.setStatus("status_unlocked");
            } else {

                // Outside the pro version, only these two photoset ids start locked. Every other
                // album starts unlocked.
                if (TextUtils.equals(description, "72157670773614587") ||
                        TextUtils.equals(description, "72157699496396761")) {

                    album.setStatus("status_locked");
                } else {
                    album.setStatus("status_unlocked");
                }
            }

            // insertAlbum returns -1 on failure. On success the row is read back to obtain its
            // generated primary key.
            long id = PhotoGalleryDatabase.insertAlbum(album);
            if (id > -1) {
                album = PhotoGalleryDatabase.getAlbumByPhotoSetId(description);
                primaryKey = album.getId();
                addedCount++;
            } else {
                primaryKey = 0;
            }
        }

        return primaryKey;
    }

    /**
     * If decoding fails, the input comes back unchanged.
     */
    private String decodeUrl(String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch ( UnsupportedEncodingException e ) {
            Log.e( "Error while decoding", e.toString() );
        }

        return url;
    }


    /**
     * parseAlbums, This method loops through the photosets of the JSON data from external
     * resources and saves each album.
     *
     * @param parent An object of the whole photosets from external resources through JSON
     */
    private void parseAlbums(JSONObject parent) throws JSONException, IOException {


        // Cancellation is checked only before parsing starts. Once the loop begins, every photoset
        // is processed.
        if (!isCancelled()) {
            if (parent != null && parent.length() >= 1) {


                if (!isCancelled()) {


                    // getString and getJSONObject throw JSONException when a key is missing. A
                    // missing stat or photosets key therefore ends the sync in doInBackground's
                    // catch rather than at these null checks.
                    String stat = parent.getString(STAT_KEY);
                    JSONObject photosets = parent.getJSONObject(PHOTOSETS_KEY);

                    if (stat != null && TextUtils.equals(stat, "ok") &&
                            photosets != null && photosets.length() >= 1) {

                        //Parse Info
                        photosets.getInt(PAGE_KEY);
                        photosets.getInt(PAGES_KEY);
                        photosets.getInt(PER_PAGE_KEY);
                        photosets.getInt(TOTAL_KEY);

                        JSONArray photoset = photosets.getJSONArray(PHOTOSET_KEY);

                        if (photoset != null && photoset.length() >= 1) {


                            for (int i = 0; i < photoset.length(); i++) {

                                JSONObject ph = photoset.getJSONObject(i);

                                if (ph != null && ph.length() >= 1) {
                                    // Positions are 1-based: the first photoset in the list gets
                                    // position 1.
                                    int position = i + 1;

                                    String id = ph.getString(ID_KEY);
                                    String photos = ph.getString(PHOTOS_KEY);


                                    JSONObject titleJSON = ph.getJSONObject(TITLE_KEY);
                                    JSONObject descriptionJSON = ph.getJSONObject(DESCRIPTION_KEY);

                                    // A title or description object with no fields leaves the
                                    // value empty, and the checks below then skip the entry.
                                    String title = "";
                                    String description = "";

                                    if (titleJSON != null && titleJSON.length() >= 1) {
                                        title = titleJSON.getString(CONTENT_KEY);
                                    }

                                    if (descriptionJSON != null && descriptionJSON.length() >= 1) {
                                        description = descriptionJSON.getString(CONTENT_KEY);
                                    }


                                    // An album is saved only when its id, title, description and
                                    // photo count are all non-empty.
                                    if (id != null && !TextUtils.isEmpty(id)) {

                                        if (title != null && !TextUtils.isEmpty(title)) {

                                            if (description != null && !TextUtils.isEmpty(description)) {

                                                if (photos != null && !TextUtils.isEmpty(photos)) {

                                                    saveAlbum(position, title, description, id, photos);
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        } else publishProgress(-1);
                    } else publishProgress(-1);


                    // This runs after the -1 from a bad status or an empty photoset list, which
                    // still leaves the failure flag set.
                    publishProgress(0);
                }

            } else publishProgress(-1);


        }
    }


    /**
     * This reads the whole body into one string. readLine drops line breaks, so a multi-line body
     * arrives joined. A non-success HTTP status throws IOException from getInputStream.
     */
    private String fetch(String url) throws IOException {

        HttpURLConnection con = (HttpURLConnection) (new URL(url)).openConnection();
        con.setRequestMethod("GET");
        con.connect();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader((con.getInputStream())));
            String response = "";
            String line;
            while ((line = reader.readLine()) != null) {
                response = response + line;
            }
            reader.close();

            return response;
        } finally {
            con.disconnect();
        }
    }


    /**
     * Network, JSON and number errors publish -1, so the run is reported as failed. The final
     * publishProgress(0) still runs after them.
     */
    @Override
    protected Void doInBackground(Void... params) {
        if (!isCancelled()) {

            if (url != null && url.length() >= 1) {

                if (!isCancelled()) {
                    try {
                        String result = fetch(url);
                        JSONObject json = new JSONObject(result);

                        if (json.length() < 1) {
                            publishProgress(-1);
                        } else {
                            //Save the albums to the database.
                            parseAlbums(json);
                        }
                    } catch (Exception ex) {


                        //Errors mark the run as failed
                        publishProgress(-1);
                    }

                    publishProgress(0);
                }
            } else publishProgress(-1);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (callback != null) {
            if (connectionFailed) {

                callback.onTaskResult("Could not connect to server.", false, true);
            } else {

                // The counts only decide which message is shown. Any add or update reports
                // success.
                if (addedCount > 0 || updatedCount > 0)
                    callback.onTaskResult("Updated Successfully.", true, false);
                else
                    callback.onTaskResult("No updates at this time.", false, false);
            }
        }
    }


    /**
     * A negative value marks the run as failed. A value of zero or more does not clear the
     * failure.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        if (callback != null) {
            if (values[0] < 0) {
                connectionFailed = true;
                callback.onTaskProgress("Could not connect to server.");
            } else {
                callback.onTaskProgress("Checking for updates...");
            }
        }
    }

    /**
     * The counters are reset on the UI thread before the background work starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        addedCount = 0;
        updatedCount = 0;
        if (callback != null) callback.onTaskStarted("Loading image, please wait...");
    }
}
