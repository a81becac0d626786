/*
 * Binds the viewer's included content: mapBindings looks up three views by id into slots 1 to 3,
 * and the constructor casts them to the ads container, the WebView and the loading view. The slot
 * numbers in the static table and the casts in the constructor must agree, or a cast fails.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import edy.app.valnorex.R;

/**
 * Binds the viewer's content: the WebView, its loading view and the ads container.
 */
public class ContentViewerBinding extends PlainBinding {

    public static final SparseIntArray viewsWithIds;

    // views
    public final LinearLayoutCompat ads;
    public final WebView webView;
    public final View loadingView;

    public ContentViewerBinding(DataBindingComponent component, View root) {
        // Four slots: slot 0 for the root plus one for each of the three ids.
        this(component, root, mapBindings(component, root, 4, null, viewsWithIds));
    }

    private ContentViewerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ads = (LinearLayoutCompat) bindings[1];
        webView = (WebView) bindings[2];
        loadingView = (View) bindings[3];
        root.setTag(R.id.dataBinding, this);
    }

    // static globals
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ads, 1);
        viewsWithIds.put(R.id.viw, 2);
        viewsWithIds.put(R.id.ldv, 3);
    }
}
