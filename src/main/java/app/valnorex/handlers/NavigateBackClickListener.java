/*
 * Click listener that gets the fragment's controller from NavHostFragment.findNavController() and
 * calls navigateUp(), which moves up from the fragment's destination.
 */
package app.valnorex.handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import edy.app.valnorex.views.fragments.DBFFragment;

public final class NavigateBackClickListener implements View.OnClickListener {

    public final DBFFragment fragment;

    public NavigateBackClickListener(final DBFFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
