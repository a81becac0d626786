package app.snackbar.listeners;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.reflect.Method;

/**
 * Tells a bar that it is shown or hidden, or dismisses it with a given event. Material keeps these
 * hooks non-public and has no public call for them, so they are reached through reflection.
 */
final class BarCallbacks {

    private BarCallbacks() {
    }

    static void shown(final BaseTransientBottomBar bar) {
        call(bar, "onViewShown", new Class<?>[0]);
    }

    static void hidden(final BaseTransientBottomBar bar, final int reason) {
        call(bar, "onViewHidden", new Class<?>[] {int.class}, reason);
    }

    static void dismiss(final BaseTransientBottomBar bar, final int event) {
        call(bar, "dispatchDismiss", new Class<?>[] {int.class}, event);
    }

    private static void call(final BaseTransientBottomBar bar, final String name, final Class<?>[] types, final Object... args) {
        try {
            final Method method = BaseTransientBottomBar.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(bar, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
