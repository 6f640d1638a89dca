package com.norrevex.tasbihwithazkar.lite.components;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Queues photo downloads with the system DownloadManager and reports on them by id.
 * initDownloadManager must be called before any other method.
 */
public class DownloadHelper {

    private static DownloadManager downloadManager;

    public static void initDownloadManager(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Downloads link into the file at filePath, with name as the notification's title. Returns
     * the id of the download.
     */
    public static long enqueueDownload(String name, String link, String filePath) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
        request.setTitle(name);
        request.setDestinationUri(Uri.fromFile(new File(filePath)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return downloadManager.enqueue(request);
    }

    /**
     * One of "status_pending", "status_running", "status_paused", "status_successful" and
     * "status_failed", or "status_empty" when no download has this id.
     */
    public static String getDownloadStatus(long id) {
        String result = "status_empty";
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PENDING:
                        result = "status_pending";
                        break;

                    case DownloadManager.STATUS_RUNNING:
                        result = "status_running";
                        break;

                    case DownloadManager.STATUS_PAUSED:
                        result = "status_paused";
                        break;

                    case DownloadManager.STATUS_SUCCESSFUL:
                        result = "status_successful";
                        break;

                    case DownloadManager.STATUS_FAILED:
                        result = "status_failed";
                        break;

                    default:
                        break;
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Stops the download and deletes what it has written.
     */
    public static void removeDownload(long id) {
        downloadManager.remove(id);
    }
}
