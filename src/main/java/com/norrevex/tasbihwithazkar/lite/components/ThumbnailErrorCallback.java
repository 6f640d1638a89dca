package com.norrevex.tasbihwithazkar.lite.components;

import android.util.Log;
import android.view.View;

import com.norrevex.tasbihwithazkar.lite.R;
import com.squareup.picasso.w;

/**
 * Handles the URL retry after reading the cached thumbnail failed.
 */
class ThumbnailErrorCallback implements com.squareup.picasso.f_2 {
    final ThumbnailLoadCallback loadCallback;

    ThumbnailErrorCallback(ThumbnailLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void a(Exception e) {
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.imageView.setVisibility(View.VISIBLE);
        // The "- 2 -" marks this as the second failed attempt, after the cache file.
        Log.e("PicassoHelper", "ThumbnailLoadError - 2 - " + loadCallback.url);
        loadCallback.imageView.setImageDrawable(loadCallback.activity.getResources().getDrawable(R.drawable.thumbnail));
    }

    @Override
    public void b() {
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.imageView.setVisibility(View.VISIBLE);
        // Requests the url again so the bitmap can be saved to the cache file.
        w.k().u(loadCallback.url).y().v(new ThumbnailCacheTarget(this));
    }
}
