package app.valnorex.handlers;

import edy.app.valnorex.views.fragments.HomeFragment;

public final class HomeBackCallback extends b.f_2 {

    public final HomeFragment fragment;

    public HomeBackCallback(final HomeFragment fragment) {
        // Created enabled, so it takes back presses from registration on. a() calls finish() on
        // whatever p0() returns.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void a()  {
        fragment.p0().finish();
    }
}
