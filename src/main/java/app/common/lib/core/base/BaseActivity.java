package app.common.lib.core.base;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the screens that show one-time tips or ask for a permission before an action.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Permission type of writing to external storage. A type is also the request code under
     * which its permission is asked for.
     */
    private static final int PERMISSION_STORAGE = 16;

    /**
     * Preferences file that remembers which tips have been shown.
     */
    private static final String TIPS_PREFERENCES = "tips";

    /**
     * The first time tipId is met, the tip is shown through showTip, remembered, and false is
     * returned so the action waits for the next tap. Every later call returns true.
     */
    public boolean isTipShown(int tipId) {
        SharedPreferences tips = getSharedPreferences(TIPS_PREFERENCES, MODE_PRIVATE);
        String key = "tip_" + tipId;
        if (tips.getBoolean(key, false)) {
            return true;
        }

        tips.edit().putBoolean(key, true).apply();
        showTip(tipId);
        return false;
    }

    /**
     * Shows the tip with this id. Screens with tips override it; here there is none to show.
     */
    public void showTip(int tipId) {
    }

    /**
     * Returns true when the permission of this type is granted. Otherwise it is asked for and
     * false is returned; onPermissionGranted follows if the user grants it. Only the storage
     * type, 16, is known; any other type returns false.
     */
    public boolean ensurePermission(int permissionType) {
        if (permissionType != PERMISSION_STORAGE) {
            return false;
        }

        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        ActivityCompat.requestPermissions(this, new String[]{permission}, permissionType);
        return false;
    }

    /**
     * Called when a permission asked for by ensurePermission has been granted; screens override
     * it to go on with their action.
     */
    public void onPermissionGranted(int permissionType) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_STORAGE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        }
    }
}
