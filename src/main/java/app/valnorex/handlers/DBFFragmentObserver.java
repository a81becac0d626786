package app.valnorex.handlers;

import androidx.lifecycle.Observer;

import edy.app.valnorex.views.fragments.DBFFragment;

public final class DBFFragmentObserver implements Observer {

    public final DBFFragment fragment;

    public DBFFragmentObserver(final DBFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        // Throws ClassCastException for a non-Boolean value and NullPointerException when unboxing
        // null.
        final Boolean value = (Boolean) o;
        // The value is only unboxed, nothing else is done with it.
        value.booleanValue();
    }
}
