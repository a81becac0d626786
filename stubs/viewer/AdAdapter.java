/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

/**
 * Tells its listeners that the network is connected.
 */
public final class AdAdapter {
    private final ModelHolder holder;

    public AdAdapter(ModelHolder holder) {
        this.holder = holder;
    }

    public void onConnect() {
        for (Object listener : holder.listeners) {
            if (listener instanceof ViewerView) {
                ((ViewerView) listener).attachBanner();
            }
        }
    }
}
