package com.norrevex.tasbihwithazkar.lite.components;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import app.dua.Constants;

import java.io.File;

/**
 * Paths and statuses of the files the app keeps. Photos are kept by their unique name under
 * Constants.APP_ROOT_PATH; thumbnails are kept in a cache folder that Clear Cache empties.
 */
public class CacheUtils {
    /**
     * A download starts only while the storage keeps more than this many bytes free.
     */
    private static final long MIN_FREE_SPACE = 10L * 1024 * 1024;

    /**
     * Folder inside the app's cache directory that holds the thumbnails.
     */
    private static final String THUMBNAIL_FOLDER = "thumbnails";

    /**
     * The downloads folder, created when it is missing.
     */
    private static File getRootFolder() {
        File folder = new File(Constants.APP_ROOT_PATH);
        folder.mkdirs();
        return folder;
    }

    private static File getThumbnailFolder(Context context) {
        return new File(context.getCacheDir(), THUMBNAIL_FOLDER);
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        } else {
            size = file.length();
        }
        return size;
    }

    /**
     * The file that holds the photo with this unique name, whether it exists yet or not.
     */
    public static String getImagePath(String uniqueName) {
        return new File(getRootFolder(), uniqueName + ".jpg").getAbsolutePath();
    }

    /**
     * The file that holds the thumbnail with this unique name, or null when the thumbnail folder
     * cannot be made.
     */
    public static String getThumbnailPath(Context context, String uniqueName) {
        File folder = getThumbnailFolder(context);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        return new File(folder, uniqueName + ".jpg").getAbsolutePath();
    }

    /**
     * "sd_card_not_available" while external storage is not mounted, "status_available" when the
     * photo's file exists, else "status_not_available".
     */
    public static String checkImageStatus(String uniqueName) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "sd_card_not_available";
        }
        File file = new File(getImagePath(uniqueName));
        return file.exists() ? "status_available" : "status_not_available";
    }

    public static boolean hasFreeSpace() {
        return getRootFolder().getUsableSpace() > MIN_FREE_SPACE;
    }

    /**
     * Deletes the file or folder at path with everything in it. Returns false when path itself
     * could not be deleted, for example because it does not exist.
     */
    public static boolean deleteRecursive(String path) {
        return deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    /**
     * Size of the thumbnail cache as text, for example "1.20 MB".
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(getThumbnailFolder(context));
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Empties the thumbnail cache; the folder is made again when the next thumbnail is stored.
     */
    public static void clearCache(Context context) {
        deleteRecursive(getThumbnailFolder(context));
    }
}
