/*
 * Binds the viewer activity layout the same way: three slots from the include and id tables, with
 * the toolbar and the included content's binding handed to ValnoRexActivityBinding. Both tables
 * are built in the static block at class load, so they exist before the first constructor maps
 * with them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import edy.app.valnorex.R;

public class ActivityViewerBinding extends ValnoRexActivityBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    public ActivityViewerBinding(DataBindingComponent component, View root) {
        // Slot 0 is the root, 1 the included content and 2 the toolbar.
        this(component, root, mapBindings(component, root, 3, includes, viewsWithIds));
    }

    private ActivityViewerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (Toolbar) bindings[2], (ContentViewerBinding) bindings[1]);
        root.setTag(R.id.dataBinding, this);
    }

    // static globals
    static {
        includes = new IncludedLayouts(3);
        // Slot 1 receives a binding for content_viewer, included under the root at index 0; the
        // constructor casts it to ContentViewerBinding.
        includes.setIncludes(0, new String[] {"content_viewer"}, new int[] {1}, new int[] {R.layout.content_viewer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
    }
}
