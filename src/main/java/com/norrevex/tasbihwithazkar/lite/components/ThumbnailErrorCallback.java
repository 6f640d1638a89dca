package com.norrevex.tasbihwithazkar.lite.components;

import android.util.Log;
import android.view.View;

import com.norrevex.tasbihwithazkar.lite.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Handles the URL retry after reading the cached thumbnail failed.
 */
class ThumbnailErrorCallback implements Callback {
    final ThumbnailLoadCallback loadCallback;

    ThumbnailErrorCallback(ThumbnailLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(Exception e) {
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.imageView.setVisibility(View.VISIBLE);
        // The "- 2 -" marks this as the second failed attempt, after the cache file.
        Log.e("PicassoHelper", "ThumbnailLoadError - 2 - " + loadCallback.url);
        loadCallback.imageView.setImageDrawable(loadCallback.activity.getResources().getDrawable(R.drawable.thumbnail));
    }

    @Override
    public void onSuccess() {
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.imageView.setVisibility(View.VISIBLE);
        // Requests the url again so the bitmap can be saved to the cache file. Picasso holds its
        // Target only weakly, so the view's tag keeps it until the bitmap arrives.
        ThumbnailCacheTarget cacheTarget = new ThumbnailCacheTarget(this);
        loadCallback.imageView.setTag(cacheTarget);
        Picasso.get().load(loadCallback.url).noFade().into(cacheTarget);
    }
}
