/*
 * Reports whether the device has an active network, using the NetworkInfo that ConnectivityManager
 * gives for the active network; isConnected gives the same answer under another name.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check that Splash1 and the week screens use: the same rule as the splash screens'
 * own isNetworkAvailable.
 */
public class NetworkChecker {

    /**
     * False when there is no active network. True while it is connected or still connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Delegates unchanged, so both names always agree.
     */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
