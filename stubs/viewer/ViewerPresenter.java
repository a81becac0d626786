/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package viewer;

import aggregation.Aggregator;
import com.novoda.merlin.Merlin;
import registry.Registry;

/**
 * A monitor with its listener registers. While bound, Registry hands out these registers.
 */
public final class ViewerPresenter {
    private final Merlin monitor;
    private final Aggregator aggregator;

    public ViewerPresenter(Merlin monitor, Aggregator aggregator) {
        this.monitor = monitor;
        this.aggregator = aggregator;
    }

    public void bind() {
        Registry.attach(aggregator);
        monitor.bind();
    }

    public void unbind() {
        monitor.unbind();
        Registry.detach(aggregator);
    }
}
