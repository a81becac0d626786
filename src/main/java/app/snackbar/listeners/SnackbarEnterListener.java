/*
 * Animator listener for a bar's entry animation. When the animation starts, the message, and the
 * action if it is visible, fade in from transparent. When it ends, the bar's shown hook runs
 * through BarCallbacks.
 */
package app.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarEnterListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarEnterListener(final BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        // Throws ClassCastException unless the bar's first child is a SnackbarContentLayout.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) ((ViewGroup) bar.getView()).getChildAt(0);
		contentLayout.getMessageView().setAlpha(0);
		// After a 70 ms delay from this call, alpha goes from 0 to 1 over 180 ms, so the text
		// stays hidden briefly while the bar begins to move.
		contentLayout.getMessageView().animate().alpha(1f).setDuration(180).setStartDelay(70L).start();
		// The action is faded only while visible, so a hidden action keeps its alpha.
		if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
			contentLayout.getActionView().setAlpha(0);
			contentLayout.getActionView().animate().alpha(1f).setDuration(180).setStartDelay(70L).start();
		}
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        BarCallbacks.shown(bar);     
    } 
}
