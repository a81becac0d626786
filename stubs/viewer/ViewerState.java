/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

/**
 * A network state: bit flags, AVAILABLE when a network is connected.
 */
public final class ViewerState {
    public static final int AVAILABLE = 1;

    public final int flags;

    public ViewerState(int flags) {
        this.flags = flags;
    }
}
