package app.snackbar.listeners;

/**
 * Holds the manager so the call can run later, for example when posted to a handler.
 */
public class SnackbarDismissRunnable implements Runnable {
        
    public final com.google.android.material.snackbar.f_2 manager;

    public SnackbarDismissRunnable(final com.google.android.material.snackbar.f_2 manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.a.e(3);
    }
}
