package com.norrevex.tasbihwithazkar.lite.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells whether the device is online, and can say so to the user when it is not.
 */
public class OfflineNotifier {
    /**
     * Returns true when a network is connected. When none is and showMessage is true, a toast
     * says so, long when longMessage is true and short otherwise.
     */
    public static boolean alertIfOffline(Context context, boolean showMessage, boolean longMessage) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();

        if (!connected && showMessage) {
            int duration = longMessage ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            Toast.makeText(context, "No Internet Connection!", duration).show();
        }
        return connected;
    }
}
