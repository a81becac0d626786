/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

/**
 * The monitor's settings; the app keeps the defaults.
 */
public final class ViewerConfig {
    private ViewerConfig() {
    }

    public static final class Builder {
    }
}
