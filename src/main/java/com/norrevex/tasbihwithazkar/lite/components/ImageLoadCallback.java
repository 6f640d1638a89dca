/*
 * First-stage callback for ImageUtils.loadImage, which tries the cached file first. It carries the
 * view, spinner, attacher, context, URL and cache file, and ImageErrorCallback and
 * ImageCacheWriter read these fields through it. Success only reveals the view. On failure, when
 * OfflineNotifier.alertIfOffline returns true, the image is fetched from the URL with an
 * ImageErrorCallback that writes the result back to the file; otherwise the bundled thumbnail is
 * shown.
 */
package com.norrevex.tasbihwithazkar.lite.components;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norrevex.tasbihwithazkar.lite.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;

final class ImageLoadCallback implements Callback {
    final ProgressBar progressBar;
    final ImageView imageView;
    /**
     * May be null when no zoom attacher is used, so every branch checks it before calling update.
     */
    final PhotoViewAttacher callback;
    final Context context;
    final String url;
    final File file;

    ImageLoadCallback(ProgressBar progressBar, ImageView imageView, PhotoViewAttacher callback, Context context, String url, File file) {
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.callback = callback;
        this.context = context;
        this.url = url;
        this.file = file;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        if (callback != null)
            callback.update();
    }

    @Override
    public void onError(Exception e) {
        // Only the boolean result matters here: it chooses between a network retry and the bundled
        // placeholder.
        if (OfflineNotifier.alertIfOffline(context, false, false)) {
            Picasso.get().load(url).noFade().into(imageView, new ImageErrorCallback(this));
        }
        else {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.thumbnail));
            if (callback != null)
                callback.update();
        }
    }
}
