/*
 * Stateless observer shared through INSTANCE; onChanged() ignores every value it receives.
 */
package app.valnorex.handlers;

import androidx.lifecycle.Observer;

public final class HomeObserver implements Observer {

    public static final HomeObserver INSTANCE;

    public HomeObserver() {}

    static {
        INSTANCE = new HomeObserver();
    }

    @Override
    public final void onChanged(final Object o) {
        // The observed value is ignored.
    }
}
