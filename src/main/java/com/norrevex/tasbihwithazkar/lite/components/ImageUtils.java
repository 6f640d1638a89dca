/*
 * Static helpers for converting between pixels and density-independent pixels, sizing a grid's
 * column count and loading images with Picasso. Most loaders hide a ProgressBar, show the
 * ImageView and refresh an optional PhotoViewAttacher. They differ in where they read from.
 * loadImageWithFallback and loadImageWithPlaceholder read only a file whose path comes from
 * CacheUtils, and loadImageAndCache reads only the URL. loadImage and loadThumbnail read the file
 * first and pass failures to ImageLoadCallback or ThumbnailLoadCallback, which retry from the URL
 * and write successful downloads back to that file on a background thread.
 */
package com.norrevex.tasbihwithazkar.lite.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norrevex.tasbihwithazkar.lite.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {
    /**
     * Converts with the context's density bucket. A densityDpi of 480 over the default 160 gives
     * 3.0, so 300 px becomes 100 dp. The float result is not rounded.
     */
    public static float pxToDp(float px, Context context) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The inverse of the float pxToDp, using the same factor: 100 dp at densityDpi 480 gives 300
     * px.
     */
    public static float dpToPx(float dp, Context context){
        return dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Uses the system display density instead of a context and adds 0.5 before the int cast so the
     * result rounds. At density 3.0, 301 px gives 100.83 and so 100 dp, while 302 px gives 101.17
     * and so 101. The cast truncates toward zero, so this rounds to nearest only for non-negative
     * input.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rounds the same way as the int pxToDp, in the other direction: 33 dp at density 2.625 is
     * 86.625, plus 0.5 is 87.125, so 87 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The display width arrives in pixels and goes through the int overload. The item dimension
     * from getDimension is also in pixels but goes through the float overload with the activity's
     * density.
     */
    public static int columnCount(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen width in dp divided by the item dimension in dp, then truncated. A width of 360
        // over an item size of 150 gives 2.4, so 2 columns.
        int result = (int) ((double) pxToDp(displayMetrics.widthPixels) / pxToDp(activity.getResources().getDimension(R.dimen.main_item_width), activity));
        // Never fewer than two columns
        if (result < 2) {
            result = 2;
        }
        return result;
    }

    /**
     * Only the cached file for uniqueName is requested, and no URL is used. On either outcome the
     * spinner is hidden, the view is shown and callback runs once; callback may be null.
     */
    public static void loadImageWithFallback(final Context context, final ImageView imageView, final ProgressBar progressBar, final String uniqueName, final int fallbackImage, final PhotoViewAttacher callback) {
        final String imagePath = CacheUtils.getImagePath(uniqueName);

        File file = new File(imagePath);
        Picasso.get().load(file).into(imageView,
                new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        if (callback != null)
                            callback.update();
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        // fallbackImage is a drawable resource id from the caller, whereas the
                        // other loaders fall back to R.drawable.thumbnail.
                        imageView.setImageDrawable(context.getResources().getDrawable(fallbackImage));
                        if (callback != null)
                            callback.update();
                    }
                }
        );
    }

    /**
     * Network-only display: url goes straight into the view, and the file at uniqueName's cache
     * path is only ever written, never read. When writeToCache is true, a successful display
     * starts a second request for url into an anonymous Target, whose onBitmapLoaded hands the
     * bitmap to a new thread that writes it as a JPEG. With writeToCache false, or on failure, the
     * file is left untouched.
     */
    public static void loadImageAndCache(final Context context, final ImageView imageView, final ProgressBar progressBar, final String uniqueName, final PhotoViewAttacher callback, final String url, final boolean writeToCache) {
        final String imagePath = CacheUtils.getImagePath(uniqueName);

        final File file = new File(imagePath);
        Picasso.get().load(url).into(imageView,
                new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        if (callback != null)
                            callback.update();
                        if (writeToCache) {
                            // Fetch the bitmap again and store it as a JPEG at the cache path
                            Picasso.get().load(url).noFade().into(
                                    new Target() {
                                        @Override
                                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                            new Thread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                // createNewFile returns false and leaves the file in
                                                                // place when it already exists; the stream below
                                                                // then truncates and rewrites it.
                                                                file.createNewFile();
                                                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                                                fileOutputStream.close();
                                                            }
                                                            catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                            ).start();
                                        }

                                        @Override
                                        public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
                                        }

                                        @Override
                                        public void onPrepareLoad(final Drawable placeholderDrawable) {
                                        }
                                    }
                            );


                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        // A failed download shows the bundled thumbnail and writes nothing to the
                        // cache file.
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.thumbnail));
                        if (callback != null)
                            callback.update();
                    }
                }
        );
    }

    /**
     * Cache-first load: the file at uniqueName's cache path is tried first, then ImageLoadCallback
     * falls back to url and finally to the bundled thumbnail. A successful network fallback is
     * written back to the same file, so a later call can be served from disk.
     */
    public static void loadImage(final Context context, final ImageView imageView, final ProgressBar progressBar, final String uniqueName, final String url, final PhotoViewAttacher callback) {
        final String imagePath = CacheUtils.getImagePath(uniqueName);

        final File file = new File(imagePath);
        Picasso.get().load(file).into(imageView,
            new ImageLoadCallback(
                progressBar,
                imageView,
                callback,
                context,
                url,
                file
            )
        );
    }

    /**
     * Shows only a stored thumbnail, with no spinner and no network request. On success Picasso's
     * image stays; on failure the caller's placeholder replaces it.
     */
    public static void loadImageWithPlaceholder(final Context context, final ImageView imageView, final String uniqueName, final int placeholder) {
        final String imagePath = CacheUtils.getThumbnailPath(context, uniqueName);
        // A null thumbnail path skips loading and shows the placeholder at once.
        if (imagePath == null) {
            imageView.setImageDrawable(context.getResources().getDrawable(placeholder));
            return;
        }

        File file = new File(imagePath);
        Picasso.get().load(file).into(imageView,
                new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        imageView.setImageDrawable(context.getResources().getDrawable(placeholder));
                    }
                }
        );
    }

    /**
     * With no thumbnail path it shows R.drawable.thumbnail at once. Otherwise it reads the file
     * first, and ThumbnailLoadCallback retries from thumbUrl and caches what it downloads.
     */
    public static void loadThumbnail(final Activity activity, final ImageView imageView, final ProgressBar progressBar, final String uniqueName, final String thumbUrl) {
         final String imagePath = CacheUtils.getThumbnailPath(activity, uniqueName);
        if (imagePath == null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.thumbnail));
            return;
        }

        File file = new File(imagePath);
        Picasso.get().load(file).into(imageView,
            new ThumbnailLoadCallback(
                progressBar,
                imageView,
                activity,
                thumbUrl,
                file
            )
        );
    }
}
