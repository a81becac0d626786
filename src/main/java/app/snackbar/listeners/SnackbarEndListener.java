package app.snackbar.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Holds the bar and tells the bar it is shown when its animation ends.
 */
public class SnackbarEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarEndListener(final BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        BarCallbacks.shown(bar);     
    }
}
