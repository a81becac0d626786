/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A full-screen ad: loading always succeeds, on the main thread; showing opens a plain dialog
 * with the word "Ad".
 */
public final class InterstitialAd {
    public final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setPadding(96, 96, 96, 96);
        dialog.setContentView(text);
        dialog.show();
    }
}
