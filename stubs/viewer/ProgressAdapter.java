/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

/**
 * Tells its listeners every new network state.
 */
public final class ProgressAdapter {
    private final ModelHolder holder;

    public ProgressAdapter(ModelHolder holder) {
        this.holder = holder;
    }

    public void onStateChanged(ViewerState state) {
        for (Object listener : holder.listeners) {
            if (listener instanceof ViewerStateListener) {
                ((ViewerStateListener) listener).onStateChanged(state);
            }
        }
    }
}
