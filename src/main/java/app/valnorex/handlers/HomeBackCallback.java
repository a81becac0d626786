package app.valnorex.handlers;

import androidx.activity.OnBackPressedCallback;

import edy.app.valnorex.views.fragments.HomeFragment;

public final class HomeBackCallback extends OnBackPressedCallback {

    public final HomeFragment fragment;

    public HomeBackCallback(final HomeFragment fragment) {
        // Created enabled, so it takes back presses from registration on. handleOnBackPressed()
        // finishes the fragment's activity.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed()  {
        fragment.requireActivity().finish();
    }
}
