/*
 * Holds a connectivity check used as a static helper.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Promotion helpers.
 */
public class Promational {
    public static class InternetConnection {
        /**
         * Whether the device has a connected network.
         */
        public static boolean checkConnection(Context context) {
            // The system service may be absent.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no manager or no active network the result is false, so this never reports a
            // connection it cannot see.
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
