/*
 * Binding for a layout holding a single WebView with no binding expressions. The constructor maps
 * two slots, registers itself on the root and requests a bind, and executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import edy.app.valnorex.R;

public class WebViewBinding extends WebViewBaseBinding {

    public static final SparseIntArray viewsWithIds;

    // variables
    public long dirtyFlags = -1;

    public WebViewBinding(DataBindingComponent component, View root) {
        // Slot 0 is the root layout; slot 1, the WebView, comes from viewsWithIds.
        this(component, root, mapBindings(component, root, 2, null, viewsWithIds));
    }

    private WebViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (WebView) bindings[1]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);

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
            // Bit 1 is the only flag ever set; it keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index0, Object data, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int key, Object data) {
        // Every key is reported as taken and its value dropped, since this binding holds no
        // variables.
        return true;
    }

    // static globals
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web, 1);
    }
}
