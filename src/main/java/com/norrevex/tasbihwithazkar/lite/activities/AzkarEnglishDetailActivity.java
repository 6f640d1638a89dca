/*
 * Shows one SurahEntry with a single button that plays or stops its audio, choosing by whether a
 * MediaPlayer exists. getEntryTitle and getTranslation are the hooks a subclass overrides to show
 * another language; everything else, including the audio handling, is shared. The player field is
 * the only playback state: startAudio creates it, stopAudio releases it and resets the button, and
 * onDestroy calls stopAudio so no player outlives the screen.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.model.AzkarArgs;
import app.model.SurahEntry;
import app.photogallery.db.AzkarDatabase;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.FontLoader;

import java.io.IOException;

/**
 * Shows the entry at the index of the results passed under "arg_azkar_detail": its title, its
 * Arabic text in the stored text size and its translation, and plays its audio address unless
 * that is "-".
 */
public class AzkarEnglishDetailActivity extends AppCompatActivity {

    /**
     * Non-null from startAudio until stopAudio; the play button reads it to choose between start
     * and stop.
     */
    private MediaPlayer player;
    private Button playButton;
    /**
     * Read from the entry in onCreate; startAudio hands it to the player as its data source.
     */
    private String audioUrl;

    protected String getEntryTitle(SurahEntry entry) {
        return entry.getEnglishTitle();
    }

    protected String getTranslation(SurahEntry entry) {
        return entry.getEnglishTrans();
    }

    private void startAudio() {
        player = new MediaPlayer();
        // prepareAsync returns at once, so playback begins in this callback once the stream is
        // ready.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        // When the audio ends, the player is released and the button goes back to Play, so the
        // next tap starts afresh.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopAudio();
            }
        });
        try {
            player.setDataSource(audioUrl);
            player.prepareAsync();
            // The button shows Stop as soon as preparation starts, before any sound plays.
            playButton.setText("Stop");
        } catch (IOException e) {
            e.printStackTrace();
            // A data source that cannot be opened releases the new player and restores the button.
            stopAudio();
        }
    }

    private void stopAudio() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Runs even when player is already null, so the label is reset in every case.
        playButton.setText("Play");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azkar_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        AzkarArgs args = (AzkarArgs) getIntent().getExtras().getSerializable("arg_azkar_detail");
        // The intent carries the whole result list plus an index, and the entry shown is the one
        // at that index.
        SurahEntry entry = args.getResults().get(args.getIndex());
        setTitle(args.getTitle());

        TextView titleText = findViewById(R.id.textViewAzkarTitle);
        TextView arabicText = findViewById(R.id.textViewAzkarArabic);
        TextView translationText = findViewById(R.id.textViewAzkarTranslation);
        playButton = findViewById(R.id.buttonAzkarPlay);

        titleText.setText(getEntryTitle(entry));
        arabicText.setTypeface(FontLoader.loadAlMushafTypeface(this));
        // The Arabic text size comes from the first settings row's font size.
        arabicText.setTextSize(AzkarDatabase.getFirstSettings().getFontSize());
        arabicText.setText(entry.getArabic());
        translationText.setText(getTranslation(entry));

        audioUrl = entry.getAudioUrl();
        // An empty address or "-" hides the button; the click listener is attached either way.
        if (TextUtils.isEmpty(audioUrl) || audioUrl.equals("-")) {
            playButton.setVisibility(View.GONE);
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player == null) {
                    startAudio();
                } else {
                    stopAudio();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases any player that is still playing when the screen closes.
        stopAudio();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
