/*
 * Fetches a JSON document with an HTTP GET, looks for the entry labelled "Original" under
 * sizes.size and replaces originalUrl with that entry's URL-decoded source. doInBackground runs
 * fetch and then parseSizes on a worker thread, and each step reports through publishProgress. On
 * the UI thread, any negative progress value sets connectionFailed. onPostExecute then reads that
 * flag and originalUrl to send one result to the callback, after onPreExecute has already sent the
 * start message.
 */
package app.sync;

import android.os.AsyncTask;
import android.util.Log;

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

public class OriginalSizeTask extends AsyncTask<Void, Integer, Void> {

  private static final String SIZES_KEY = "sizes";
  private static final String SIZE_KEY = "size";
  private static final String LABEL_KEY = "label";
  private static final String ORIGINAL_LABEL = "Original";
  private static final String SOURCE_KEY = "source";

  private static final String TAG = OriginalSizeTask.class.getSimpleName();

  private static final boolean DEBUG = false;


  private SelectionListener callback;
  /**
   * Starts as the request URL and is overwritten only when an Original entry is found, so without
   * a match a non-empty request URL is what onPostExecute reports as success.
   */
  private String originalUrl;
  /**
   * Set only by onProgressUpdate, and only when callback is not null; nothing clears it once it is
   * true.
   */
  private boolean connectionFailed;

  public OriginalSizeTask(SelectionListener callback, String url) {
    this.callback = callback;
    this.originalUrl = url;
    connectionFailed = false;
  }

  /**
   * Returns the input unchanged if UnsupportedEncodingException is thrown. An
   * IllegalArgumentException from a malformed percent escape is not caught here and reaches
   * doInBackground's catch.
   */
  private String decodeUrl(String url) {
    try {
      url = URLDecoder.decode(url, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      Log.e("Error while decoding", e.toString());
    }

    return url;
  }

  private void parseSizes(JSONObject parent) throws JSONException, IOException {
    if (!isCancelled()) {
      if (parent != null && parent.length() >= 1) {
        if (!isCancelled()) {
          // A missing or mistyped sizes or size key makes these calls throw JSONException, which
          // doInBackground turns into a progress value of -1.
          JSONObject sizes = parent.getJSONObject(SIZES_KEY);
          if (sizes != null && sizes.length() >= 1) {

            JSONArray sizeArray = sizes.getJSONArray(SIZE_KEY);
            if (sizeArray != null && sizeArray.length() >= 1) {
              for (int i = 0; i < sizeArray.length(); i++) {
                JSONObject size = sizeArray.getJSONObject(i);

                if (size != null && size.length() >= 1) {
                  String label = size.getString(LABEL_KEY);
                  // The label match is exact and case-sensitive, and the loop stops at the first
                  // Original entry.
                  if (label.equals(ORIGINAL_LABEL)) {
                    originalUrl = size.getString(SOURCE_KEY);
                    originalUrl = decodeUrl(originalUrl);
                    break;
                  }
                }
              }
            } else publishProgress(-1);
          } else publishProgress(-1);
          // This publishes 0 even after the -1 for a missing or empty size list, which still
          // leaves that failure set.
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
      // getInputStream throws IOException for an HTTP error status, and readLine drops line
      // terminators, so the body's lines are joined with no separator.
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
      if (originalUrl != null && originalUrl.length() >= 1) {
        if (!isCancelled()) {
          try {
            String result = fetch(originalUrl);
            Log.e(TAG, "Value" + result);
            JSONObject json = new JSONObject(result);

            if (json.length() < 1) {
              publishProgress(-1);
            } else {
              parseSizes(json);
            }
          } catch (Exception ex) {
            //Errors mark the task as failed
            publishProgress(-1);
          }
          // Fetch and parse errors publish -1, so the task reports failure, not whatever
          // originalUrl holds.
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
      // connectionFailed wins even when an Original URL was found, and an empty originalUrl is
      // also reported as a connection failure.
      if (connectionFailed) callback.onTaskResult("Could not connect to server.", false, true);
      else if (!originalUrl.equals("")) callback.onTaskResult(originalUrl, true, false);
      else callback.onTaskResult("Could not connect to server.", false, true);
    }
  }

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

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    if (callback != null) callback.onTaskStarted("Loading image, please wait...");
  }
}
