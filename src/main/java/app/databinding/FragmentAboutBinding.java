package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import edy.app.valnorex.R;

/**
 * Binds the about screen, which has no bound views.
 */
public class FragmentAboutBinding extends PlainBinding {

    public FragmentAboutBinding(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(R.id.dataBinding, this);
    }
}
