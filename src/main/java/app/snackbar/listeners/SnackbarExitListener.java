package app.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarExitListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int reason;

    public SnackbarExitListener(final BaseTransientBottomBar bar, final int reason) {
        super();
        this.bar = bar;
        this.reason = reason;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // Throws ClassCastException unless bar.d is a SnackbarContentLayout.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
		// Alpha is forced to 1 first, so the 180 ms fade always starts fully opaque, even if an
		// earlier fade left it lower.
		contentLayout.g.setAlpha(1);
		contentLayout.g.animate().alpha(0f).setDuration(180).setStartDelay(0L).start();
		// h is faded only while visible, so a hidden h keeps its alpha.
		if (contentLayout.h.getVisibility() == View.VISIBLE) {
			contentLayout.h.setAlpha(1);
			contentLayout.h.animate().alpha(0f).setDuration(180).setStartDelay(0L).start();
		}
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        bar.e(reason);     
    }
}
