/*
 * Runs on its own thread and stores bitmap as a quality-100 JPEG in the ThumbnailLoadCallback file
 * reached through target.errorCallback. Any failure, including one to create the file, is only
 * printed as a stack trace, and no caller is told.
 */
package com.norrevex.tasbihwithazkar.lite.components;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

class ThumbnailCacheWriter implements Runnable {
    final ThumbnailCacheTarget target;
    final Bitmap bitmap;
    ThumbnailCacheWriter(ThumbnailCacheTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            target.errorCallback.loadCallback.file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(target.errorCallback.loadCallback.file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
