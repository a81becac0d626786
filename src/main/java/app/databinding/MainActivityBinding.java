package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for the main activity binding, holding the toolbar and the included content.
 */
public abstract class MainActivityBinding extends PlainBinding {

    // views
    public final Toolbar toolbar;
    public final ContentActivityBinding ctt;

    public MainActivityBinding(Object component, View root, Toolbar toolbar, ContentActivityBinding content) {
        super(component, root);
        this.toolbar = toolbar;
        this.ctt = content;
        setContainedBinding(content);
    }
}
