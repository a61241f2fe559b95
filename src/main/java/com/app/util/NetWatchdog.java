/*
 * Watches connectivity broadcasts for a host Activity and tells a listener when the connection
 * changes to Wi-Fi only, mobile only or neither. The receiver reads both network states and
 * compares the result with lastStatus, so each state is reported once per change, not once per
 * broadcast. startListening registers the receiver on the Activity and stopListening removes it;
 * the two are meant to be called in pairs. The listener can be set or replaced at any time, and a
 * null listener only updates lastStatus.
 */
package com.app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWatchdog {
    private Activity activity;
    private IntentFilter intentFilter = new IntentFilter();
    private NetStatusListener listener;
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing NetworkInfo counts as UNKNOWN, which is treated as not connected.
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobilenetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State wifi = NetworkInfo.State.UNKNOWN;
            NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
            if (wifiNetInfo != null) {
                wifi = wifiNetInfo.getState();
            }
            if (mobilenetInfo != null) {
                mobile = mobilenetInfo.getState();
            }
            // When Wi-Fi and mobile are both connected, no branch matches, so no callback fires
            // and lastStatus keeps its old value.
            if (NetworkInfo.State.CONNECTED == wifi && NetworkInfo.State.CONNECTED != mobile) {
                if (NetWatchdog.this.lastStatus != LastNetStatus.Wifi) {
                    NetWatchdog.this.lastStatus = LastNetStatus.Wifi;
                    if (NetWatchdog.this.listener != null) {
                        NetWatchdog.this.listener.onWifiConnected();
                    }
                }
            } else if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile) {
                if (NetWatchdog.this.lastStatus != LastNetStatus.Mobile) {
                    NetWatchdog.this.lastStatus = LastNetStatus.Mobile;
                    if (NetWatchdog.this.listener != null) {
                        NetWatchdog.this.listener.onMobileConnected();
                    }
                }
            } else if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile && NetWatchdog.this.lastStatus != LastNetStatus.DisConnect) {
                NetWatchdog.this.lastStatus = LastNetStatus.DisConnect;
                if (NetWatchdog.this.listener != null) {
                    NetWatchdog.this.listener.onDisconnected();
                }
            }
        }
    };
    /**
     * lastStatus starts as null, so the first broadcast always fires one callback for whatever
     * state it sees.
     */
    private LastNetStatus lastStatus;

    public interface NetStatusListener {
        void onDisconnected();

        void onMobileConnected();

        void onWifiConnected();
    }

    public NetWatchdog(Activity activity) {
        this.activity = activity;
        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    public void setListener(NetStatusListener listener) {
        this.listener = listener;
    }

    public void startListening() {
        try {
            // Registration errors are swallowed silently.
            this.activity.registerReceiver(this.networkReceiver, this.intentFilter);
        } catch (Exception localException) {
        }
    }

    public void stopListening() {
        try {
            // Unregistering a receiver that was never registered throws, and that exception is
            // swallowed here, so a stray call has no effect.
            this.activity.unregisterReceiver(this.networkReceiver);
        } catch (Exception localException) {
        }
    }

    private enum LastNetStatus {
        DisConnect,
        Mobile,
        Wifi
    }
}
