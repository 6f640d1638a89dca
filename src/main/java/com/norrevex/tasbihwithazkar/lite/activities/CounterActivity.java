/*
 * Runs a tasbih tap counter. Each tap on a large view raises a count toward a maximum, shown as a
 * number and a progress bar, with a click sound or a short vibration; reaching the maximum plays a
 * tick animation with a buzzer or a long vibration. refreshCounter loads count and maximum from
 * preferences, and the edit dialog and the back handler write them back, while the reset dialog
 * zeroes only the in-memory count. The sound mode comes from the settings record in AzkarDatabase,
 * and a menu item cycles it through three values and saves each change.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.norrevex.tasbihwithazkar.lite.R;

import app.photogallery.db.AzkarDatabase;
import app.model.LargeRecord;

import java.io.IOException;

/**
 * Keeps count and maxCount in the default SharedPreferences under "counter_count" and
 * "counter_max". The sound mode is kept in the settings record's sound field.
 */
public class CounterActivity extends AppCompatActivity {
    
    private static final String TAG = CounterActivity.class.getSimpleName();
    private static final String NIGHT_MODE_PREF = "night_mode_pref";
    
    private View itemClickView;
    private MediaPlayer clickPlayer;
    private MediaPlayer buzzerPlayer;
    private CoordinatorLayout mainContent;
    private ProgressBar progressBar;
    private LinearLayout doneLayout;
    private ImageView doneImage;
    private TextView countingText;
    private TextView doneText;
    private Animation tickAnimation;
    private Vibrator vibrator;
    /**
     * Chooses between RESULT_OK and RESULT_CANCELED when the screen closes; onCreate sets it to
     * false.
     */
    private boolean resultChanged;
    private ActionBar actionBar;
    /**
     * A count equal to or above maxCount means the target is reached, and refreshCounter and
     * handleCountButtonAction then show the done UI.
     */
    private int count, maxCount;
    
    private SharedPreferences preferences;
    /**
     * Holds "sound_yes", "vibrate_yes" or "sound_no" once toggled. The tap handler plays sound or
     * vibrates only for the first two, so any other value is silent.
     */
    private String soundMode;
    
    /**
     * Caches the settings record's sound mode for the tap handler. Any stay-awake value other than
     * "awake_yes" clears the keep-screen-on flag.
     */
    private void initSettings() {
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        soundMode = settings.getSound();
        if (settings.getStayAwake().equals("awake_yes")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    /**
     * The tick animation drives the done UI. When it starts, it swaps the progress bar for the
     * done layout and image with the text hidden, and when it ends it reveals the done text.
     */
    private void initAnimation() {
        tickAnimation = AnimationUtils.loadAnimation(this, R.anim.tickzoom);
        
        
        tickAnimation.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                doneText.setVisibility(View.VISIBLE);
                CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                    
                    @Override
                    public void onFinish() {
                    }
                }.start();
                
            }
            
            @Override
            public void onAnimationStart(Animation animation) {
                progressBar.setVisibility(View.INVISIBLE);
                doneLayout.setVisibility(View.VISIBLE);
                doneImage.setVisibility(View.VISIBLE);
                doneText.setVisibility(View.INVISIBLE);
            }
        });
    }
    
    private void initViews() {
        progressBar =  findViewById(R.id.progressBarCounter);
        countingText =  findViewById(R.id.textViewCounterCounting);
        // Both players are created and prepared once here, so start() in handleCountButtonAction
        // can play at once; onDestroy releases them.
        clickPlayer = new MediaPlayer();
        buzzerPlayer = new MediaPlayer();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        try {
            // Descriptor of click sound
            AssetFileDescriptor descriptor = getAssets().openFd("Click.mp3");
            clickPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            clickPlayer.prepare();
            
            // Descriptor of buzzer sound
            descriptor = getAssets().openFd("Buzzer.mp3");
            buzzerPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            buzzerPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Opens a dialog prefilled with the current maxCount. On a valid save it stores the current
     * count and the new maximum, then calls refreshCounter, which reloads both and shows the done
     * UI at once if the count already meets the new maximum. Example: with count 40 and a new
     * maximum of 30, the refresh sees 40 >= 30 and plays the tick animation.
     */
    private void showEditDialog(){
        final String countText = String.valueOf(maxCount);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);
        
        final TextView headerText = customView.findViewById(R.id.txtViewHeader);
        final AutoCompleteTextView counter = customView.findViewById(R.id.autoCompleteTextViewRecitingCounter);
        View saveItem = customView.findViewById(R.id.viewClickSaveItem);
        View discardItem = customView.findViewById(R.id.viewClickDiscardItem);
        
        headerText.setText("Edit Counter!");
        
        // 500 milliseconds
        counter.postDelayed(new Runnable() {
            @Override
            public void run() {
                counter.showDropDown();
            }
        }, 500);
        
        counter.setText(countText);
        
        
        
        builder.setView(customView);
        builder.setCancelable(true);
        
        final AppCompatDialog dialog = builder.create();
        
        saveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counter.setError(null);
                String counterText = counter.getText().toString();
                boolean cancel = false;
                View focusView = null;
                
                int newMax = 0;
                
                if (TextUtils.isEmpty(counterText)) {
                    counter.setError("This field is required");
                    focusView = counter;
                    cancel = true;
                    
                } else if (counterText.length() > 10) {
                    counter.setError("Counter Range: 1 to 1,000,000,000");
                    focusView = counter;
                    cancel = true;
                    
                } else {
                    
                    // On NumberFormatException, newMax stays 0. The range check below then
                    // rejects it, so non-numeric input gets the range error.
                    try{
                        newMax = Integer.parseInt(counterText);
                    }catch (NumberFormatException nfe){
                        Log.e(TAG, nfe.toString());
                    }
                    
                    // Zero and negative entries such as "-5" parse without error and are rejected
                    // here.
                    if (newMax <1 || newMax >1000000000) {
                        counter.setError("Counter range: 1 to 1,000,000,000");
                        focusView = counter;
                        cancel = true;
                    }
                }
                
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // The current count is written with the new maximum because refreshCounter
                    // reads both back from preferences; without this, taps made since the last
                    // save would be lost.
                    preferences .edit().putInt("counter_count", count).apply();
                    preferences .edit().putInt("counter_max", newMax).apply();
                    
                    refreshCounter();
                    dialog.dismiss();
                }
            }
        });
        
        discardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        dialog.show();
    }
    
    
    /**
     * Does nothing when the count is zero or less. Confirming sets only the in-memory count to
     * zero and restores the counting UI; preferences keep the old count until the edit dialog
     * saves or the back handler writes it.
     */
    private void showResetDialog(){
        if (count <=0) {
            return;
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        builder.setTitle("Reset!");
        builder.setMessage("The counter will be reset.");
        builder.setCancelable(true);
        
        builder.setPositiveButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                
                count =  0;
                
                progressBar.setProgress(count);
                countingText.setText("" + count);
                
                // hide finished UI
                doneLayout.clearAnimation();
                doneLayout.setVisibility(View.INVISIBLE);
                doneImage.setVisibility(View.INVISIBLE);
                doneText.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                
                dialog.dismiss();
            }
        });
        
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        
        AppCompatDialog dialog = builder.create();
        dialog.show();
    }
    
    /**
     * Cycles the mode from sound_yes to vibrate_yes to sound_no and back to sound_yes; any other
     * value, null included, becomes sound_yes. The icon shows the new mode, and the change is
     * written to the first settings record at once.
     */
    private void toggleSoundMode(MenuItem soundModeItem){
        if (TextUtils.equals(soundMode, "sound_yes") ) {
            soundModeItem.setIcon(R.drawable.ic_vibration_white);
            soundMode = "vibrate_yes";
    
            
        } else if (TextUtils.equals(soundMode, "vibrate_yes") ) {
            soundModeItem.setIcon(R.drawable.ic_volume_mute_white);
            soundMode = "sound_no";
            
        }else{
            soundModeItem.setIcon(R.drawable.ic_volume_up_white);
            soundMode = "sound_yes";
            
        }
    
        LargeRecord settings = AzkarDatabase.getFirstSettings();
        settings.setSound(soundMode);
        AzkarDatabase.updateSettings(settings);
    }
    
    /**
     * Reloads count and maxCount, which default to 0 and 100 when unset, then picks the done UI or
     * the counting UI and updates the title, subtitle, bar and number. Example: a stored count of
     * 100 with the default maximum of 100 plays the tick animation.
     */
    private void refreshCounter(){
        
        count = preferences.getInt("counter_count", 0);
        maxCount = preferences.getInt("counter_max", 100);
        
        if (count >= maxCount) {
            doneLayout.setAnimation(tickAnimation);
            doneLayout.startAnimation(tickAnimation);
            
        } else {
            doneLayout.clearAnimation();
            doneLayout.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            
        }
        
        
        if (actionBar != null) {
            String subtitle = "Max: " + maxCount;
            actionBar.setTitle("Tasbih Counter");
            actionBar.setSubtitle(subtitle);
            
        } else {
            setTitle("Tasbih Counter");
        }
        
        // setMax runs before setProgress because the bar clamps progress to its current maximum;
        // in the other order, a count above the old maximum would be cut down.
        progressBar.setMax(maxCount);
        progressBar.setProgress(count);
        countingText.setText("" + count);
        
    }
    
    
    
    private void showToast(String message){
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
    
    /**
     * A tap below the last step increments and shows the count, with a click or a 125 ms
     * vibration. The tap that would reach maxCount instead sets count to maxCount, clears the
     * number, and plays the tick animation with the buzzer or a 750 ms vibration. Example with
     * maxCount 100: from 98 a tap shows 99, and the next tap finishes at 100; with maxCount 1 the
     * first tap finishes.
     */
    public void handleCountButtonAction(View itemClickView) {
        String animationText ="";
        
        if (count < maxCount - 1) {
            ++count;
            animationText = "" + count;
            
            if (TextUtils.equals(soundMode, "sound_yes") ) {
                clickPlayer.start();
                
            } else if (TextUtils.equals(soundMode, "vibrate_yes") ) {
                vibrator.vibrate(125);
                
            }
            
            
        } else {
            // After finishing, further taps land here again, replaying the animation and the
            // buzzer while count stays at maxCount.
            count = maxCount;
            animationText = "";
            
            doneLayout.setAnimation(tickAnimation);
            doneLayout.startAnimation(tickAnimation);
            
            if (TextUtils.equals(soundMode, "sound_yes") ) {
                buzzerPlayer.start();
                
            } else if (TextUtils.equals(soundMode, "vibrate_yes") ) {
                vibrator.vibrate(750);
                
            }
            
        }
        
        
        progressBar.setProgress(count);
        countingText.setText(animationText);
        
    }
    
    
/**
 * Saves the in-memory count and maximum so the next visit resumes where it stopped, then sets the
 * result from resultChanged before finishing.
 */
@Override
public void onBackPressed() {
        preferences.edit().putInt("counter_count", count).apply();
        preferences.edit().putInt("counter_max", maxCount).apply();
        
        Intent intent = new Intent();
        int result = resultChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        setResult(result, intent);
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
        
        }
        
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        actionBar =  getSupportActionBar();
        if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        }
    
        
        mainContent =  findViewById(R.id.main_content);
        
        // Views for UI of Done
        doneLayout =  findViewById(R.id.linearLayoutCounterDone);
        doneImage =  findViewById(R.id.imageViewCounterDone);
        doneText =  findViewById(R.id.textViewCounterDone);
        
        // Large Button
        itemClickView = findViewById(R.id.viewClickItem);
        itemClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCountButtonAction(v);
                
            }
        });

        
        if(!AzkarDatabase.isInitialized()) {
            AzkarDatabase.init(this);
        }
        
        // Preferences must be assigned before refreshCounter reads them, and AzkarDatabase is
        // initialized above before initSettings and the options menu read the settings record.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        
        resultChanged = false;
        
        
        // initViews and initAnimation must run before refreshCounter, which uses the progress bar,
        // the counting text and the tick animation.
        initViews();
        initAnimation();
        refreshCounter();
        initSettings();
        
        
        }
        
        
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_counter, menu);
    
        // Takes the first menu item as the sound toggle and sets its icon from the stored mode,
        // using the same icon for each mode as toggleSoundMode; any value other than the two named
        // ones shows the muted icon.
        MenuItem soundModeItem = menu.getItem(0);
        final LargeRecord settings = AzkarDatabase.getFirstSettings();
        String savedMode = settings.getSound();
        if (savedMode.equals("sound_yes")) {
            soundModeItem.setIcon(R.drawable.ic_volume_up_white);
            
        } else  if (savedMode.equals("vibrate_yes")) {
            soundModeItem.setIcon(R.drawable.ic_vibration_white);
            
        } else {
            soundModeItem.setIcon(R.drawable.ic_volume_mute_white);
            
        }
        
        return super.onCreateOptionsMenu(menu);
        }
        
        @Override
        protected void onDestroy() {
        super.onDestroy();
        
        // Release the media players
        clickPlayer.release();
        buzzerPlayer.release();
        }
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item breaks out to the superclass call, so the menu receives the
        // superclass's return value rather than true.
        switch (item.getItemId()) {
        case android.R.id.home:
        onBackPressed();
        break;
        
        case R.id.action_edit:
        showEditDialog();
        break;
        
        
        case R.id.action_reset:
        showResetDialog();
        break;
    
        case R.id.action_sound:
            toggleSoundMode(item);
            break;
    
        }
        return super.onOptionsItemSelected(item);
        }
        
        }
