package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that bind no variables and observe nothing: only their views are kept.
 */
public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object component, View root) {
        super(component, root, 0);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int index0, Object data, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int key, Object data) {
        return false;
    }
}
