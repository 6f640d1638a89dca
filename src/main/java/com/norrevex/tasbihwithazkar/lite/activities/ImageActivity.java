/*
 * Shows one gallery photo full screen with pinch zoom. The photo is looked up in
 * PhotoGalleryDatabase by the id passed in the launching intent. It is then handed, with the view,
 * the progress bar and the zoom attacher, to ImageUtils, which loads it from the cache or fetches
 * and caches it depending on the status CacheUtils reports for its photo id.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.photogallery.db.PhotoGalleryDatabase;
import app.model.DuaItem;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.CacheUtils;
import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageActivity extends AppCompatActivity {
    
    private static final String TAG = ImageActivity.class.getSimpleName();
    
    private DuaItem imageItem;
    private ImageView imageView;
    private ProgressBar progressBar;
    private PhotoViewAttacher photoAttacher;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.activity_image);
        
        imageView = findViewById(R.id.imageViewFullImage);
        // The attacher wraps the image view for zoom and pan and is passed, along with the view,
        // to whichever loader runs.
        photoAttacher = new PhotoViewAttacher(imageView);
        progressBar = findViewById(R.id.progressBarFullImage);
    
        // Get the arguments
        Intent intent = getIntent();
        // Without the extra, the id defaults to 0 and is looked up as given.
        int imageId = intent.getIntExtra("arg_image_id", 0);
        imageItem = PhotoGalleryDatabase.getPhotoById(imageId);
    
        loadImage();
        
    }
    
    private void loadImage(){
        
        String photoId = imageItem.getPhotoId();
        String imageStatus = CacheUtils.checkImageStatus(photoId);
        
        // The cached file is loaded, with the thumbnail drawable as fallback, only when the cache
        // reports "status_available". Any other status goes through loadImageAndCache, which also
        // receives the item's original URL.
        if (imageStatus.equals("status_available")) {
    
            ImageUtils.loadImageWithFallback(
                    this,
                    imageView,
                    progressBar,
                    photoId,
                    R.drawable.thumbnail, photoAttacher);
            
        } else {
            String originalUrl = imageItem.getOriginalUrl();
            
            ImageUtils.loadImageAndCache(
                    this,
                    imageView,
                    progressBar,
                    photoId,
                    photoAttacher,
                    originalUrl, false);
        }
    }
    
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    
        // After the default back handling, the activity finishes through finishAfterTransition, so
        // any shared-element return transition can play.
        ActivityCompat.finishAfterTransition(this);
    }
}
