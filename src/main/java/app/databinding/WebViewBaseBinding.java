/*
 * Abstract binding base that exposes the layout's WebView as a final field assigned once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    // static settings
    public static final int defaultId = 0;

    // views
    public final WebView webView;

    public WebViewBaseBinding(Object component, View root, int ids, final WebView web) {
        super(component, root, ids);
        this.webView = web;
    }
}
