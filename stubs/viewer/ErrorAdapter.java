/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

/**
 * Tells its listeners that the network is lost.
 */
public final class ErrorAdapter {
    private final ModelHolder holder;

    public ErrorAdapter(ModelHolder holder) {
        this.holder = holder;
    }

    public void onDisconnect() {
        for (Object listener : holder.listeners) {
            if (listener instanceof ViewerView) {
                ((ViewerView) listener).showNoInternet();
            }
        }
    }
}
