/*
 * Binds the main activity's included content: mapBindings finds the ads container by its id and
 * stores it in slot 1, which the constructor casts to LinearLayoutCompat. Passing null includes
 * means no nested layout is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import edy.app.valnorex.R;

/**
 * Binds the main activity's content: the ads container below the navigation host.
 */
public class ContentActivityBinding extends PlainBinding {

    public static final SparseIntArray viewsWithIds;

    // views
    public final LinearLayoutCompat ads;

    public ContentActivityBinding(DataBindingComponent component, View root) {
        // Two slots: slot 0 stays for the root, slot 1 holds ads.
        this(component, root, mapBindings(component, root, 2, null, viewsWithIds));
    }

    private ContentActivityBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ads = (LinearLayoutCompat) bindings[1];
        root.setTag(R.id.dataBinding, this);
    }

    // static globals
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ads, 1);
    }
}
