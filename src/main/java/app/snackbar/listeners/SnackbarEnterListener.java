package app.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
        // Throws ClassCastException unless bar.d is a SnackbarContentLayout.
        final SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
		// The children start invisible and fade in over 180 ms after a 70 ms delay, running
		// alongside the container's own animation.
		contentLayout.g.setAlpha(0);
		contentLayout.g.animate().alpha(1f).setDuration(180).setStartDelay(70L).start();
		// h is faded only while visible, so a hidden h keeps its alpha.
		if (contentLayout.h.getVisibility() == View.VISIBLE) {
			contentLayout.h.setAlpha(0);
			contentLayout.h.animate().alpha(1f).setDuration(180).setStartDelay(70L).start();
		}
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        bar.f();     
    } 
}
