/*
 * Thumbnail counterpart of ImageLoadCallback, used by ImageUtils.loadThumbnail after the cached
 * thumbnail file has been tried; it has no zoom attacher. On failure, when
 * OfflineNotifier.alertIfOffline returns true, the thumbnail URL is loaded with a
 * ThumbnailErrorCallback. Its success re-requests the URL into a ThumbnailCacheTarget so that
 * ThumbnailCacheWriter saves the bitmap to this file.
 */
package com.norrevex.tasbihwithazkar.lite.components;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norrevex.tasbihwithazkar.lite.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

final class ThumbnailLoadCallback implements Callback {
    final ImageView imageView;
    final ProgressBar progressBar;
    final Activity activity;
    final String url;
    /**
     * The file to write to, which ThumbnailCacheWriter reaches through ThumbnailErrorCallback and
     * ThumbnailCacheTarget.
     */
    final File file;

    ThumbnailLoadCallback(ProgressBar progressBar, ImageView imageView, Activity activity, String url, File file) {
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.activity = activity;
        this.url = url;
        this.file = file;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        // Only the boolean result matters here: true starts the network retry, false shows the
        // bundled thumbnail and ends loading.
        if (OfflineNotifier.alertIfOffline(activity, false, false)) {
            Picasso.get().load(url).noFade().into(imageView, new ThumbnailErrorCallback(this));
        }
        else {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.thumbnail));
        }
    }
}
