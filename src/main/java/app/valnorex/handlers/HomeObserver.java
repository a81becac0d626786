package app.valnorex.handlers;

import a1.q_2;

/**
 * Stateless, so the single shared INSTANCE serves every use.
 */
public final class HomeObserver implements q_2 {

    public static final HomeObserver INSTANCE;

    public HomeObserver() {}

    static {
        INSTANCE = new HomeObserver();
    }

    @Override
    public final void d(final Object o) {
        // The observed value is ignored.
    }
}
