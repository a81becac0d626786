/*
 * Zero-argument Kotlin function whose every invoke builds a new Handler on the main looper.
 * ValnoRexActivity uses INSTANCE to create its mainHandler lazily.
 */
package edy.app.valnorex.views.activities;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements Function0 {

    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

}
