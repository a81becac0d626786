package app.snackbar.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The wrapped listener runs first, then the snackbar is dismissed with event 1, the action event
 * (Snackbar.Callback.DISMISS_EVENT_ACTION). If the listener throws, the dismiss is never reached.
 */
public class SnackbarActionClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    public final Snackbar snackbar;

    public SnackbarActionClickListener(final Snackbar snackbar, final View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        listener.onClick(view);

        BarCallbacks.dismiss(snackbar, 1);
    }
    
}
