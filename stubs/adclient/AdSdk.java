/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adclient;

import android.content.Context;

import logging.AdLogger;

/**
 * SDK start-up.
 */
public final class AdSdk {
    private AdSdk() {
    }

    public static void initialize(Context context) {
        AdLogger.info("Ad SDK stand-in started for " + context.getPackageName());
    }
}
