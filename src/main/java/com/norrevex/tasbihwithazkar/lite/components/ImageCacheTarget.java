package com.norrevex.tasbihwithazkar.lite.components;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.h0;
import com.squareup.picasso.w;

/**
 * Holds the error callback so the writer can reach the target file. Only c starts a write.
 */
class ImageCacheTarget implements h0 {
    final ImageErrorCallback errorCallback;

    ImageCacheTarget(ImageErrorCallback errorCallback) {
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
        new Thread(new ImageCacheWriter(this, bitmap)).start();
    }
}
