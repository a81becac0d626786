/*
 * Runnable that drives ad refreshes for two activities, picked by the constructor used. For
 * ValnoRexActivity it raises the activity's interstitialShowing counter and acts on its
 * interstitial manager. For MainActivity it starts a banner load and then posts a mode 0
 * PermissionNavigationTask onto the ads container, which adds the banner view on a later pass of
 * the UI message loop.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.InterstitialLoadCallback;
import adclient.InterstitialAd;

import app.databinding.MainActivityBinding;

import edy.app.valnorex.views.activities.ValnoRexActivity;
import edy.app.valnorex.views.activities.MainActivity;

public final class AdRefreshTask implements Runnable {
    /**
     * Selects the branch in run(): 0 for a ValnoRexActivity target, 1 for MainActivity; run()
     * treats every value other than 0 as MainActivity.
     */
    public final int mode;
    /**
     * Held as Object and cast in run() according to mode, so mode and target must be set together
     * by one constructor.
     */
    public final Object target;

    public AdRefreshTask(ValnoRexActivity valnoRexActivity) {
        this.mode = 0;
        this.target = valnoRexActivity;
    }

    public AdRefreshTask(MainActivity mainActivity) {
        this.mode = 1;
        this.target = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ValnoRexActivity valnoRexActivity = (ValnoRexActivity)this.target;
                // Every fifth call shows the interstitial, or loads one if none is ready
                if (++valnoRexActivity.interstitialShowing % 5 == 0) {
                    // The counter is incremented before the test, so starting from 0 the calls
                    // that raise it to 5, 10, 15 act here, while the call that raises it from 5 to
                    // 6 does nothing.
                    InterstitialAdManager manager = valnoRexActivity.interstitialAd;
                    if (manager == null) {
                        // A null manager means the lateinit field was never assigned; this throws
                        // UninitializedPropertyAccessException, and the throw null below only ends
                        // the branch for the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("interstitial");
                        throw null;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Interstital is ");
                    String string = manager.interstitialAd == null ? "null" : "is not null";
                    stringBuilder.append(string);
                    Log.d(InterstitialAdManager.TAG, stringBuilder.toString());
                    InterstitialAd ad = manager.interstitialAd;
                    if (ad != null) {
                        ad.show(manager.activity);
                        manager.shownState.setValue(true);
                    } else {
                        // With nothing cached, a new load starts with the manager's ad unit and
                        // request, so this call shows nothing; the result goes to the callback
                        // built around the manager.
                        InterstitialAd.load(manager.activity.getApplicationContext(), manager.adUnitId, manager.adRequest, new InterstitialLoadCallback(manager));
                    }
                }
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity)this.target;
                BannerAdManager bl = mainActivity.banner;
                if (bl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                // The banner load starts before the view is attached; the attach is posted to the
                // ads container so it runs after this run() returns.
                bl.load();
                MainActivityBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.ctt.ads.post(new PermissionNavigationTask(mainActivity));
                return;
            }
        }
    }
}
