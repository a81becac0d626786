/*
 * Concrete binding for a layout with a container, a title, a second text view and a button, none
 * of which carries a binding expression. The constructor maps four slots, ties itself to the root
 * view and requests a bind. executeBindings then only clears the dirty flags, so binding changes
 * no view. A view model passed through setVariable or setViewModel is accepted and dropped, so
 * this class never fills the inherited viewModel field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import edy.app.valnorex.R;

import app.viewmodel.AppViewModel;

public class DbfSummaryBinding extends DbfSummaryBaseBinding {

    public static final SparseIntArray viewsWithIds;

    // variables
    public long dirtyFlags = -1;

    public DbfSummaryBinding(DataBindingComponent component, View root) {
        // Slot 0 is the root container; slots 1 to 3 come from viewsWithIds.
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private DbfSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[2], (LinearLayoutCompat) bindings[0], (MaterialButton) bindings[3], (TextView) bindings[1]);

        container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag ever set; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index0, Object data, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int key, Object data) {

        boolean exhaust0 = true;

        // type-casting
        if (3 == key) {
            // Key 3 is still reported as taken, though the value is ignored.
            setViewModel((AppViewModel) data);
        }

        else {
            exhaust0 = false;
        }

        return exhaust0;
    }

    @Override
    public void setViewModel(AppViewModel data) {
        // no view model -> no changes
    }

    // static globals
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ver, 1);
        viewsWithIds.put(R.id.ane, 2);
        viewsWithIds.put(R.id.per, 3);
    }
}
