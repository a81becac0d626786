/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adruntime;

import android.util.Log;

/**
 * The SDK's runtime singletons: its error reporter logs what it is given.
 */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(Throwable error, String description) {
            Log.e("AdErrorReporter", String.valueOf(description), error);
        }
    }
}
