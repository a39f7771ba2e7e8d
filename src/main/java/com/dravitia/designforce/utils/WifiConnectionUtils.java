/*
 * Two static connectivity checks: one asks the system for an active network, the other tries to
 * resolve a fixed address and reports false if that throws.
 */
package com.dravitia.designforce.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;

public class WifiConnectionUtils {

    public static boolean isNetworkConnected(Context c) {
        ConnectivityManager cm =
                (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True whenever any active network is reported, without checking whether it is actually
        // connected.
        return networkInfo != null;
    }

    public static boolean isInternetAvailable() {
        boolean connected = true;

        try {
            InetAddress ipAddr = InetAddress.getByName("8.8.8.8");

            if (("" + ipAddr).equals("")) {
                connected = false;
            }

        } catch (Exception e) {
            // Any exception from the lookup makes the result false.
            connected = false;
        }

        return connected;
    }
}
