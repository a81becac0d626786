/*
 * Zero-argument Kotlin function whose every invoke builds a new Handler bound to the main looper.
 * MyApplication passes its single INSTANCE to a lazy initializer.
 */
package edy.app.valnorex.views;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
