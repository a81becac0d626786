/*
 * Splash screen keep-on-screen condition that never holds the splash, so it is dismissed as soon
 * as the app is ready to draw.
 */
package app.ui.tasks;

import androidx.core.splashscreen.SplashScreen;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
/**
 * The supplier argument is ignored; shouldKeepOnScreen() always returns false.
 */
public final class FalseCondition
        implements SplashScreen.KeepOnScreenCondition {

    public FalseCondition(Function0 supplier) {
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // The null check on this constant never fails, and the Boolean unboxes to false on return.
        Boolean e = Boolean.FALSE;
        Intrinsics.checkNotNullExpressionValue(e, "invoke(...)");
        return e;
    }
}
