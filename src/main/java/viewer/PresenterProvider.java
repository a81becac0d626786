package viewer;

/**
 * An activity that supplies the presenter of its network monitor.
 */
public interface PresenterProvider {
    ViewerPresenter createPresenter();
}
