package com.norrevex.tasbihwithazkar.lite.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Holds the error callback so the writer can reach the target file. Only onBitmapLoaded starts a write; the
 * other overrides do nothing.
 */
class ThumbnailCacheTarget implements Target {
    final ThumbnailErrorCallback errorCallback;

    ThumbnailCacheTarget(ThumbnailErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onPrepareLoad(Drawable placeholderDrawable) {
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        new Thread(new ThumbnailCacheWriter(this, bitmap)).start();
    }
}
