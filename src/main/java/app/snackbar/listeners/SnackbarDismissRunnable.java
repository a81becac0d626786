/*
 * Runnable whose run() calls dismiss() on the bar given to the constructor, so the dismissal can
 * be scheduled.
 */
package app.snackbar.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarDismissRunnable implements Runnable {
        
    public final BaseTransientBottomBar manager;

    public SnackbarDismissRunnable(final BaseTransientBottomBar manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.dismiss();
    }
}
