package app.valnorex.handlers;

import a1.q_2;

import edy.app.valnorex.views.fragments.DBFFragment;

public final class DBFFragmentObserver implements q_2 {

    public final DBFFragment fragment;

    public DBFFragmentObserver(final DBFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(final Object o) {
        // Throws ClassCastException for a non-Boolean value and NullPointerException when unboxing
        // null.
        final Boolean value = (Boolean) o;
        // The value is only unboxed, nothing else is done with it.
        value.booleanValue();
    }
}
