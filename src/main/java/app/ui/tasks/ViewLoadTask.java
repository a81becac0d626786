package app.ui.tasks;

import a3.i_2;
import a3.p_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.databinding.ValnoRexActivityBinding;

import edy.app.valnorex.views.activities.ValnoRexActivity;

import n3.j_2;

import t2.k_2;

import web.WebViewSetupTask;

/**
 * Mode 0 posts WebView setup, mode 1 sets the client and loads the bundled page, mode 2 loads a
 * drawable into an ImageView. The types held in first and second depend on the constructor, and
 * run() casts them by mode.
 */
public final class ViewLoadTask implements Runnable {
    public final int mode;
    public final Object second;
    public final Object first;

    /**
     * Only 0 or 1 fit this constructor. Any other value reaches the default branch, which casts
     * the activity to ImageView and throws ClassCastException.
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
                    j7.f_2.j("binding");
                    throw null;
                }
                // Posting to the WebView defers the setup until the view's message queue runs it.
                binding.ctt.webView.post(new WebViewSetupTask(activity, client));
                return;
            }
            case 1: {
                ValnoRexActivity activity = (ValnoRexActivity)this.first;
                WebViewClient client = (WebViewClient)this.second;
                ValnoRexActivityBinding binding = activity.binding;
                if (binding == null) {
                    j7.f_2.j("binding");
                    throw null;
                }
                WebView webView = binding.ctt.webView;
                j7.f_2.c(client);
                webView.setWebViewClient(client);
                webView.loadUrl("file:///android_asset/app/index.html");
                return;
            }
            default: {
                // Load the drawable into the image view with a transformation matching its scale type
                ImageView imageView = (ImageView)this.first;
                Drawable source = (Drawable)this.second;
                n2.g_2 requestManager = n2.b_2.d(imageView.getContext());
                n2.f_2 requestBuilder = new n2.f_2<>(requestManager.g, requestManager, Drawable.class, requestManager.h);
                requestBuilder.L = source;
                requestBuilder.N = true;
                j3.a_2 options = requestBuilder.a(j3.e_2.q(k_2.a));
                a3.k_2 strategy = a3.k_2.c;
                n2.f_2 transformedBuilder = (n2.f_2) options.m(strategy, new a3.h_2());
                j_2.a();
                j3.a_2 scaledOptions;
                resolved: {
                    unscaled: {
                        // Scale-type options are applied only when this whole check passes.
                        // Otherwise the builder's own options are used unchanged.
                        if (!j3.a_2.e(transformedBuilder.g, 2048) && transformedBuilder.t && imageView.getScaleType() != null) {
                            j3.a_2 cloned;
                            a3.k_2 downsample;
                            i_2 transformation;
                            switch (imageView.getScaleType()) {
                                case CENTER_CROP:
                                    // CENTER_CROP reuses the same strategy and transformation type
                                    // as the base request.
                                    scaledOptions = transformedBuilder.b_5().f(strategy, new a3.h_2());
                                    break resolved;
                                case CENTER_INSIDE:
                                    // CENTER_INSIDE and FIT_XY use the same downsample and
                                    // transformation pair, then fall through to the shared
                                    // assignment below.
                                    cloned = transformedBuilder.b_5();
                                    downsample = a3.k_2.b;
                                    transformation = new i_2();
                                    break;
                                case FIT_CENTER:
                                case FIT_START:
                                case FIT_END:
                                    // FIT_CENTER, FIT_START and FIT_END share one pairing and set
                                    // E like the shared path.
                                    scaledOptions = transformedBuilder.b_5().f(a3.k_2.a, new p_2());
                                    scaledOptions.E = true;
                                    break resolved;
                                case FIT_XY:
                                    cloned = transformedBuilder.b_5();
                                    downsample = a3.k_2.b;
                                    transformation = new i_2();
                                    break;
                                default:
                                    // CENTER, MATRIX and any other scale type keep the unscaled
                                    // options.
                                    break unscaled;
                            }
                            scaledOptions = cloned.f(downsample, transformation);
                            scaledOptions.E = true;
                            break resolved;
                        }
                    }
                    // Reached when the check fails or from break unscaled.
                    scaledOptions = transformedBuilder;
                }
                Class transcodeClass = transformedBuilder.I;
                k3.e_2 target;
                // Bitmap gets one target type and any Drawable subtype another. Any other
                // transcode class throws IllegalArgumentException.
                if (Bitmap.class.equals(transcodeClass)) {
                    target = new k3.b_2(imageView);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    target = new k3.d_2(imageView);
                }
                transformedBuilder.s(target, null, scaledOptions, n3.e_2.a);
                return;
            }
        }
    }

    public ViewLoadTask(ImageView imageView, Drawable source) {
        this.mode = 2;
        this.first = imageView;
        this.second = source;
    }
}
