/*
 * Shows the product id passed in, with a Buy button that calls buy. buy tries the purchase,
 * records a success in the settings row, sets the result and closes the screen. Callers that start
 * this screen for a result, such as the album list with request code 1109, reload on RESULT_OK.
 */
package com.norrevex.tasbihwithazkar.lite.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrevex.tasbihwithazkar.lite.R;

import app.billing.BillingStandIn;
import app.photogallery.db.AzkarDatabase;
import app.model.LargeRecord;

/**
 * Offers the product named by "arg_sku_package". Only a purchase that billing reports stores
 * "version_pro" in the settings row and returns RESULT_OK; anything else returns RESULT_CANCELED.
 */
public class UpgradeGoogleActivity extends AppCompatActivity {

    /**
     * Read from the intent, shown in the product text and passed to the purchase call; when the
     * extra is absent the label reads "Product: null".
     */
    private String skuPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Upgrade");

        skuPackage = getIntent().getStringExtra("arg_sku_package");
        TextView productText = findViewById(R.id.textViewUpgradeProduct);
        productText.setText("Product: " + skuPackage);

        Button buyButton = findViewById(R.id.buttonUpgradeBuy);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    private void buy() {
        // The purchase call's boolean alone decides which branch runs.
        if (BillingStandIn.purchase(skuPackage)) {
            LargeRecord settings = AzkarDatabase.getFirstSettings();
            // The pro marker is kept through setLocation on the first settings row, which
            // updateSettings then writes back.
            settings.setLocation("version_pro");
            AzkarDatabase.updateSettings(settings);
            setResult(RESULT_OK);
        } else {
            Toast.makeText(this, "Purchase is not available.", Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
        }
        // Both branches reach this line, so each tap on Buy ends the screen with a result already
        // set.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up leaves without calling setResult, so the caller gets Android's default
                // RESULT_CANCELED.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
