/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adclient;

/**
 * Told, on the main thread, whether an interstitial loaded.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public abstract void onAdFailedToLoad(int code, String message);
}
