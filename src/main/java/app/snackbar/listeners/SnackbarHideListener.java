package app.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Holds the bar and a reason, and passes that reason unchanged to the bar's hidden hook when the animation ends.
 */
public class SnackbarHideListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int reason;

    public SnackbarHideListener(final BaseTransientBottomBar bar, final int reason) {
        this.bar = bar;
        this.reason = reason;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        BarCallbacks.hidden(bar, reason);    
    }
}
