/*
 * Shows an about screen with a toolbar whose up arrow goes back, and a store badge image that
 * opens a developer page outside the app when tapped. On creation it also reads the first settings
 * record from AzkarDatabase to decide whether the screen is kept on.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.norrevex.tasbihwithazkar.lite.R;

import app.photogallery.db.AzkarDatabase;
import app.model.LargeRecord;

public class AboutActivity extends AppCompatActivity {
    
    private static final String TAG = AboutActivity.class.getSimpleName();
    
    private ImageView moreAppsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    
        moreAppsImage = findViewById(R.id.imageViewMoreApps);
        // The badge drawable is set in code, so it replaces any image the layout gives this view.
        Drawable googlePlayBadge = getResources().getDrawable(R.drawable.google_play_badge);
        moreAppsImage.setImageDrawable(googlePlayBadge);
        // Tapping the badge passes a fixed store page address to openUrl.
        moreAppsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/dev?id=4994628088096414298";
                openUrl(url);
            }
        });
    
    
    
        setTitle("About");
        
        applyKeepScreenOnSetting();
       
        
    }
    
    private void applyKeepScreenOnSetting(){
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        // The screen stays on only when the stored stay-awake value is exactly "awake_yes". Any other
        // value clears the flag, so a flag left over from earlier never persists.
        if (settings.getStayAwake().equals("awake_yes")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    
    /**
     * Starts a view activity for the parsed URI. The new-task and new-document flags let the
     * opened page run as its own task and document entry rather than inside this activity's stack.
     */
    private void openUrl(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }
    
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        ActivityCompat.finishAfterTransition(this);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so both ways of leaving share the
            // same finishing path.
            case android.R.id.home:
                onBackPressed();
                return true;
            
        }
        return super.onOptionsItemSelected(item);
    }
    
}
