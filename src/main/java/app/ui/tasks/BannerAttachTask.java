/*
 * Runnable that loads and shows the ValnoRexActivity banner in two posted steps. Mode 0 starts the
 * banner load and posts a mode 1 copy onto the ads container; mode 1 clears that container, makes
 * it visible and adds the banner manager's view.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import ads.BannerAdManager;

import app.databinding.ValnoRexActivityBinding;

import edy.app.valnorex.views.activities.ValnoRexActivity;

public final class BannerAttachTask implements Runnable {
    public final int mode;
    public final ValnoRexActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 loads the banner and then attaches it; any other mode attaches the banner view
            case 0: {
                BannerAdManager bl = this.activity.adView;
                if (bl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                bl.load();
                ValnoRexActivityBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Posting defers the attach to a later pass of the UI message loop, after load()
                // has returned.
                binding.ctt.ads.post(new BannerAttachTask(this.activity, 1));
                return;
            }
            default: {
                ValnoRexActivityBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup ads = binding.ctt.ads;
                // Clearing first keeps the banner the only child, and a re-run does not add an
                // adView that is still a child here, which addView rejects with
                // IllegalStateException.
                ads.removeAllViews();
                // 0 is View.VISIBLE.
                ads.setVisibility(0);
                BannerAdManager bl = this.activity.adView;
                if (bl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                ads.addView(bl.adView);
                return;
            }
        }
    }

    /**
     * n picks the step: 0 loads and then posts, any other value attaches directly.
     */
    public BannerAttachTask(ValnoRexActivity valnoRexActivity, int n) {
        this.mode = n;
        this.activity = valnoRexActivity;
    }
}
