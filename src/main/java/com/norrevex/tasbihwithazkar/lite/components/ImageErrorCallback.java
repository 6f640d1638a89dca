/*
 * Handles the second, URL-based attempt that ImageLoadCallback.onError starts. Both outcomes hide
 * the spinner, show the view and refresh the zoom attacher when one is set. On failure the bundled
 * thumbnail is shown. On success the URL is requested once more into an ImageCacheTarget, whose
 * writer saves the bitmap to the load callback's file.
 */
package com.norrevex.tasbihwithazkar.lite.components;

import android.util.Log;
import android.view.View;

import com.norrevex.tasbihwithazkar.lite.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class ImageErrorCallback implements Callback {
    final ImageLoadCallback loadCallback;

    ImageErrorCallback(ImageLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onError(Exception e) {
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.imageView.setVisibility(View.VISIBLE);
        Log.e("PicassoHelper", "ImageLoadError - 2 - " + loadCallback.url);
        loadCallback.imageView.setImageDrawable(loadCallback.context.getResources().getDrawable(R.drawable.thumbnail));
        if (loadCallback.callback != null)
            loadCallback.callback.update();
    }

    @Override
    public void onSuccess() {
        loadCallback.progressBar.setVisibility(View.GONE);
        loadCallback.imageView.setVisibility(View.VISIBLE);
        if (loadCallback.callback != null)
            loadCallback.callback.update();
        Picasso.get().load(loadCallback.url).noFade().into(new ImageCacheTarget(this));
    }
}
