package viewer;

/**
 * What an activity does when the network monitor reports a connection or its loss.
 */
public interface ViewerView {
    void attachBanner();

    void showNoInternet();
}
