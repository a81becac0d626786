/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread the monitor's callbacks run on.
 */
public final class ThreadHelper {
    public static final ThreadHelper MAIN = new ThreadHelper(new Handler(Looper.getMainLooper()));

    private final Handler handler;

    private ThreadHelper(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
