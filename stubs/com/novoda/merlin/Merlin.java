/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import viewer.AdAdapter;
import viewer.ErrorAdapter;
import viewer.ProgressAdapter;
import viewer.ThreadHelper;
import viewer.ViewerConfig;
import viewer.ViewerState;

/**
 * The monitor. While bound it listens to Android's connectivity changes and, on the given thread,
 * tells the connect listeners (AdAdapter) or the disconnect listeners (ErrorAdapter), then every
 * state listener (ProgressAdapter). Binding reports the current state once.
 */
public final class Merlin {

    private final Context context;
    private final ErrorAdapter disconnected;
    private final ProgressAdapter changed;
    private final AdAdapter connected;
    private final ThreadHelper thread;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            report();
        }
    };
    private boolean bound;

    public Merlin(Context context, ErrorAdapter disconnected, ProgressAdapter changed, AdAdapter connected,
                  ThreadHelper thread, ViewerConfig.Builder config) {
        this.context = context;
        this.disconnected = disconnected;
        this.changed = changed;
        this.connected = connected;
        this.thread = thread;
    }

    public void bind() {
        if (!bound) {
            bound = true;
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            report();
        }
    }

    public void unbind() {
        if (bound) {
            bound = false;
            context.unregisterReceiver(receiver);
        }
    }

    private void report() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean available = network != null && network.isConnected();
        ViewerState state = new ViewerState(available ? ViewerState.AVAILABLE : 0);
        thread.post(() -> {
            if (available) {
                connected.onConnect();
            } else {
                disconnected.onDisconnect();
            }
            changed.onStateChanged(state);
        });
    }
}
