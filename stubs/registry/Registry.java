/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package registry;

import aggregation.Aggregator;
import viewer.ModelHolder;

/**
 * Where listeners register with the bound monitor. With none bound, a registration goes nowhere.
 */
public final class Registry {
    private static Aggregator current = new Aggregator(new ModelHolder(), new ModelHolder(), new ModelHolder());

    private Registry() {
    }

    public static void attach(Aggregator aggregator) {
        current = aggregator;
    }

    public static void detach(Aggregator aggregator) {
        if (current == aggregator) {
            current = new Aggregator(new ModelHolder(), new ModelHolder(), new ModelHolder());
        }
    }

    public static ModelHolder network() {
        return current.network;
    }

    public static ModelHolder events() {
        return current.events;
    }

    public static ModelHolder sensors() {
        return current.sensors;
    }
}
