package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for the viewer activity binding, holding the toolbar and the included content.
 */
public abstract class ValnoRexActivityBinding extends PlainBinding {

    // views
    public final Toolbar toolbar;
    public final ContentViewerBinding ctt;

    public ValnoRexActivityBinding(Object component, View root, Toolbar toolbar, ContentViewerBinding content) {
        super(component, root);
        this.toolbar = toolbar;
        this.ctt = content;
        setContainedBinding(content);
    }
}
