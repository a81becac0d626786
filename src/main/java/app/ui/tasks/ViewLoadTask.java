/*
 * Runnable for three view-loading steps, chosen by mode. Mode 0 posts a mode 1 copy onto the
 * ValnoRexActivity WebView's queue; mode 1 installs the given WebViewClient and loads the bundled
 * index page from app assets; mode 2 has Glide load a Drawable into an ImageView. first and second
 * are untyped slots whose meaning depends on mode.
 */
package app.ui.tasks;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.databinding.ValnoRexActivityBinding;

import edy.app.valnorex.views.activities.ValnoRexActivity;

import com.bumptech.glide.Glide;

public final class ViewLoadTask implements Runnable {
    public final int mode;
    public final Object second;
    public final Object first;

    /**
     * n must be 0 or 1 here: run() casts first to ImageView for any other value, which fails with
     * ClassCastException on an activity.
     */
    public ViewLoadTask(ValnoRexActivity activity, WebViewClient client, int n) {
        this.mode = n;
        this.first = activity;
        this.second = client;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ValnoRexActivity activity = (ValnoRexActivity)this.first;
                WebViewClient client = (WebViewClient)this.second;
                ValnoRexActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Posting runs the setup on the UI thread once the WebView's queue reaches it,
                // after this run() returns.
                binding.ctt.webView.post(new ViewLoadTask(activity, client, 1));
                return;
            }
            case 1: {
                ValnoRexActivity activity = (ValnoRexActivity)this.first;
                WebViewClient client = (WebViewClient)this.second;
                ValnoRexActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = binding.ctt.webView;
                // A null client fails here with NullPointerException before the WebView is
                // touched.
                Intrinsics.checkNotNull(client);
                webView.setWebViewClient(client);
                webView.loadUrl("file:///android_asset/app/index.html");
                return;
            }
            default: {
                // Load the drawable into the image view, center-cropped and without disk caching
                ImageView imageView = (ImageView)this.first;
                Drawable source = (Drawable)this.second;
                // centerCrop scales the image to fill the view and trims whatever overflows.
                Glide.with(imageView.getContext()).load(source).centerCrop().into(imageView);
                return;
            }
        }
    }

    /**
     * Always mode 2, so run() takes the default branch.
     */
    public ViewLoadTask(ImageView imageView, Drawable source) {
        this.mode = 2;
        this.first = imageView;
        this.second = source;
    }
}
