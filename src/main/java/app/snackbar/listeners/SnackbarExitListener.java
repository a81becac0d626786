/*
 * Animator listener for a bar's exit animation that holds the reason to report. When the animation
 * starts, the message, and the action if it is visible, fade from opaque to transparent over 180
 * ms with no delay. When it ends, the bar's hidden hook receives the stored reason unchanged.
 */
package app.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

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
        // Throws ClassCastException unless the bar's first child is a SnackbarContentLayout.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
		// Alpha is set to 1 first, so each fade starts fully opaque even if an earlier animation
		// left it lower.
		contentLayout.getMessageView().setAlpha(1);
		contentLayout.getMessageView().animate().alpha(0f).setDuration(180).setStartDelay(0L).start();
		// The action is faded only while visible, so a hidden action keeps its alpha.
		if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
			contentLayout.getActionView().setAlpha(1);
			contentLayout.getActionView().animate().alpha(0f).setDuration(180).setStartDelay(0L).start();
		}
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        BarCallbacks.hidden(bar, reason);     
    }
}
