package com.norrevex.tasbihwithazkar.lite.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.h0;
import com.squareup.picasso.w;

/**
 * Holds the error callback so the writer can reach the target file. Only c starts a write; the
 * other overrides do nothing.
 */
class ThumbnailCacheTarget implements h0 {
    final ThumbnailErrorCallback errorCallback;

    ThumbnailCacheTarget(ThumbnailErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void a(Drawable placeholderDrawable) {
    }

    @Override
    public void b(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void c(Bitmap bitmap, w.e_2 from) {
        new Thread(new ThumbnailCacheWriter(this, bitmap)).start();
    }
}
