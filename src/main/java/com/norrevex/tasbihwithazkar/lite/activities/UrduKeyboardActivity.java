/*
 * Builds the keyboard at runtime: one Button per character of LETTERS, then Space and Delete,
 * added in that order to a FlowLayout that wraps them into rows. The typing keys share one
 * listener that appends the tapped key's tag to the text field, so a key's label and the text it
 * adds can differ, as with Space. Done packs the field's text into a result intent; leaving by Up
 * or Back sets no result.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrevex.tasbihwithazkar.lite.R;
import com.wefika.flowlayout.FlowLayout;

/**
 * An on-screen Urdu keyboard: one key for each letter of the catalogue's Urdu titles, a space key
 * and a delete key that removes the last character. Returns the typed text under
 * "arg_text_urdu_keyboard" with RESULT_OK when Done is tapped.
 */
public class UrduKeyboardActivity extends AppCompatActivity {

    /** The letters that SurahCatalog's Urdu titles are written with, one key each. */
    private static final String LETTERS = "ابتثجحخدذرزسشصضطعغفقکلمنوہھءیۃةئ\u0654\u0670";

    private EditText textField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urdu_keyboard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Urdu Keyboard");

        textField = findViewById(R.id.editTextUrduKeyboard);
        FlowLayout keys = findViewById(R.id.flowLayoutUrduKeyboard);
        // One listener serves every typing key, reading the text to add from the tapped key's tag
        // rather than its label.
        View.OnClickListener typeKey = new View.OnClickListener() {
            @Override
            public void onClick(View key) {
                textField.append((String) key.getTag());
            }
        };
        // The string is split by char, so each UTF-16 unit of LETTERS becomes its own
        // one-character key.
        for (int i = 0; i < LETTERS.length(); i++) {
            String letter = LETTERS.substring(i, i + 1);
            // The tag is set after addKey returns, which is early enough because the listener
            // reads it only when the key is clicked.
            addKey(keys, letter, typeKey).setTag(letter);
        }
        // The key is labelled Space, but its tag adds a single space character.
        addKey(keys, "Space", typeKey).setTag(" ");
        // Delete gets its own listener and no tag, since it types nothing.
        addKey(keys, "Delete", new View.OnClickListener() {
            @Override
            public void onClick(View key) {
                Editable typed = textField.getText();
                // Delete does nothing on an empty field; otherwise only the last char goes, so
                // "ab" becomes "a".
                if (typed.length() > 0) {
                    typed.delete(typed.length() - 1, typed.length());
                }
            }
        });
        findViewById(R.id.buttonUrduKeyboardDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The whole field is returned, including any spaces typed.
                intent.putExtra("arg_text_urdu_keyboard", textField.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /** Adds a key; a typing key's tag is the text that it adds. */
    private Button addKey(FlowLayout keys, String label, View.OnClickListener listener) {
        Button key = new Button(this);
        key.setText(label);
        key.setOnClickListener(listener);
        // Wrap-content sizing lets keys of different widths share a row until the FlowLayout wraps
        // them.
        key.setLayoutParams(
            new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        keys.addView(key);
        return key;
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
