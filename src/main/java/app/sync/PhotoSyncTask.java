/*
 * Downloads one photoset's JSON with an HTTP GET and stores each listed photo in
 * PhotoGalleryDatabase, under the album found by the photoset id. doInBackground fetches the JSON
 * and parsePhotos walks the photo array. For each photo, savePhoto inserts a new row or updates a
 * changed one, counting it in addedCount or updatedCount. Those counters are reset in
 * onPreExecute. Together with the connectionFailed flag, which negative progress values set, they
 * decide which message onPostExecute sends to the callback.
 */
package app.sync;

import android.os.AsyncTask;

import app.model.Album;
import app.model.DuaItem;
import app.photogallery.db.PhotoGalleryDatabase;
import app.ui.listener.SelectionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoSyncTask extends AsyncTask<Void, Integer, Void> {

  private static final String PHOTOSET_KEY = "photoset";
  private static final String PHOTO_KEY = "photo";

  private static final String ID_KEY = "id";
  private static final String TITLE_KEY = "title";
  private static final String FARM_KEY = "farm";
  private static final String SERVER_KEY = "server";
  private static final String SECRET_KEY = "secret";
  private static final String IS_PRIMARY_KEY = "isprimary";
  private static final String IS_PUBLIC_KEY = "ispublic";
  private static final String IS_FRIEND_KEY = "isfriend";
  private static final String IS_FAMILY_KEY = "isfamily";

  private static final String TAG = PhotoSyncTask.class.getSimpleName();
  private static final boolean DEBUG = false;

  private String url;
  private SelectionListener callback;

  /**
   * Incremented only for successful inserts and for updates that changed a field; unchanged photos
   * add to neither counter.
   */
  private int addedCount;
  private int updatedCount;
  private boolean connectionFailed;

  public PhotoSyncTask(SelectionListener callback, String url) {
    this.callback = callback;
    this.url = url;
    connectionFailed = false;
  }

  /**
   * A photo is looked up by its photo id, and a primary key above 0 means it is already stored. An
   * update happens only when a compared field changed. Position, original URL and status are
   * never overwritten.
   */
  private int savePhoto(int sequence, int albumId, String photoId, String title, String farm, String server,
      String secret, int isPrimary, int isPublic, int isFriend, int isFamily) {

    int primaryKey = 0;
    // The item is used without a null check, so an unknown photo id has to come back as an item
    // whose id is not above 0 to take the insert branch.
    DuaItem ph = PhotoGalleryDatabase.getPhotoByPhotoId(photoId);
    primaryKey = ph.getId();

    if (primaryKey > 0) {


      int oldAlbumId = ph.getAlbumId();
      String oldPhotoId = ph.getPhotoId();
      String oldTitle = ph.getTitle();
      String oldFarm = ph.getFarm();
      String oldServer = ph.getServer();
      String oldSecret = ph.getSecret();
      int oldIsPrimary = ph.getIsPrimary();
      int oldIsPublic = ph.getIsPublic();
      int oldIsFriend = ph.getIsFriend();
      int oldIsFamily = ph.getIsFamily();
      String oldOriginalUrl = ph.getOriginalUrl();
      String oldStatus = ph.getStatus();

      // Position is not compared, so a photo that only moved in the list is neither rewritten nor
      // counted. Any one differing field rewrites all of them.
      if (oldAlbumId != albumId || !oldPhotoId.equals(photoId) || !oldTitle.equals(title) || !oldFarm.equals(farm) || !oldServer.equals(server) || !oldSecret.equals(
              secret) || oldIsPrimary != isPrimary || oldIsPublic != isPublic || oldIsFriend != isFriend || oldIsFamily != isFamily) {
        ph.setAlbumId(albumId);
        ph.setPhotoId(photoId);
        ph.setTitle(title);
        ph.setFarm(farm);
        ph.setServer(server);
        ph.setSecret(secret);
        ph.setIsPrimary(isPrimary);
        ph.setIsPublic(isPublic);
        ph.setIsFriend(isFriend);
        ph.setIsFamily(isFamily);
        ph.setOriginalUrl(oldOriginalUrl);
        ph.setStatus(oldStatus);
        PhotoGalleryDatabase.updatePhoto(ph);
        updatedCount++;
      }
    } else {
      ph = new DuaItem();
      ph.setPosition(sequence);
      ph.setAlbumId(albumId);
      ph.setPhotoId(photoId);
      ph.setTitle(title);
      ph.setFarm(farm);
      ph.setServer(server);
      ph.setSecret(secret);
      ph.setIsPrimary(isPrimary);
      ph.setIsPublic(isPublic);
      ph.setIsFriend(isFriend);
      ph.setIsFamily(isFamily);
      ph.setOriginalUrl("-");
      // New photos start with original URL "-" and this status. Updates keep whatever values are
      // already stored.
      ph.setStatus("status_photo_old");

      // An id of -1 counts as a failed insert and returns 0. Otherwise the row is read back by
      // photo id to return its stored primary key.
      long id = PhotoGalleryDatabase.insertPhoto(ph);
      if (id > -1) {
        ph = PhotoGalleryDatabase.getPhotoByPhotoId(photoId);
        primaryKey = ph.getId();
        addedCount++;
      } else {
        primaryKey = 0;
      }
    }

    return primaryKey;
  }

  private void parsePhotos(JSONObject parent) throws JSONException, IOException {
    if (!isCancelled()) {
      if (parent != null && parent.length() >= 1) {
        if (!isCancelled()) {
          final JSONObject photoset = parent.getJSONObject(PHOTOSET_KEY);
          if (photoset != null && photoset.length() >= 1) {
            String setId = photoset.getString(ID_KEY);
            final JSONArray photoArray = photoset.getJSONArray(PHOTO_KEY);
            if (photoArray != null && photoArray.length() >= 1) {
              // The album is looked up once, before the loop, and its id is stored on every photo
              // in this response.
              Album album = PhotoGalleryDatabase.getAlbumByPhotoSetId(setId);
              int albumId = album.getId();
              // isCancelled is checked only before this loop, so once it starts every photo is
              // processed. A missing key or wrong type in one photo throws JSONException and ends
              // the loop, leaving earlier photos saved and the run reported as failed.
              for (int i = 0; i < photoArray.length(); i++) {
                JSONObject ph = photoArray.getJSONObject(i);
                if (ph != null && ph.length() >= 1) {

                  // Sequence is one-based: the third array element gets sequence 3, which becomes
                  // the stored position only when the photo is new.
                  int sequence = i + 1;
                  String id = ph.getString(ID_KEY);
                  String title = ph.getString(TITLE_KEY);
                  String farm = ph.getString(FARM_KEY);
                  String server = ph.getString(SERVER_KEY);
                  String secret = ph.getString(SECRET_KEY);
                  int isPrimary = ph.getInt(IS_PRIMARY_KEY);
                  int isPublic = ph.getInt(IS_PUBLIC_KEY);
                  int isFriend = ph.getInt(IS_FRIEND_KEY);
                  int isFamily = ph.getInt(IS_FAMILY_KEY);

                  savePhoto(sequence, albumId, id, title, farm, server, secret, isPrimary, isPublic, isFriend,
                      isFamily);
                }
              }
            } else publishProgress(-1);
          } else publishProgress(-1);
          // This 0 is published whether or not the photoset held photos, and doInBackground then
          // publishes another.
          publishProgress(0);
        }
      } else publishProgress(-1);
    }
  }

  private String fetch(String url) throws IOException {
    HttpURLConnection con = (HttpURLConnection) (new URL(url)).openConnection();
    con.setRequestMethod("GET");
    con.connect();
    try {
      // readLine strips line terminators, so the body is joined without them. An HTTP error status
      // makes getInputStream throw IOException, and the connection is disconnected in finally
      // either way.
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
              parsePhotos(json);
            }
          } catch (Exception ex) {
            //Errors mark the run as failed
            publishProgress(-1);
          }
          // This also follows a -1 from parsePhotos, which still leaves the connection failure
          // reported.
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
      // A failure outweighs any counts: if three photos were added and the fourth had a missing
      // key, the result is still the connection message.
      if (connectionFailed) {
        callback.onTaskResult("Could not connect to server.", false, true);
      } else {

        // Only added or changed photos report success; a fetch whose photos all matched the stored
        // rows reports no updates.
        if (addedCount > 0 || updatedCount > 0) callback.onTaskResult("Synced Successfully.", true, false);
        else callback.onTaskResult("No updates at this time.", false, false);
      }
    }
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    super.onProgressUpdate(values);

    if (callback != null) {
      // Any negative progress value sets connectionFailed, and onPostExecute reads it.
      if (values[0] < 0) {
        connectionFailed = true;
        callback.onTaskProgress("Could not connect to server.");
      } else {
        callback.onTaskProgress("Checking for updates...");
      }
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    // Counters are reset on the UI thread before doInBackground starts, so the result reflects
    // only this run's changes.
    addedCount = 0;
    updatedCount = 0;
    if (callback != null) callback.onTaskStarted("Loading data, please wait...");
  }
}
