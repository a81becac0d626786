/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

/**
 * Told every network state change.
 */
public interface ViewerStateListener {
    void onStateChanged(ViewerState state);
}
