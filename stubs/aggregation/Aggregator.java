/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package aggregation;

import viewer.ModelHolder;

/**
 * The three listener registers of one monitor, in the order of its adapters: disconnect, state,
 * connect.
 */
public final class Aggregator {
    public final ModelHolder network;
    public final ModelHolder events;
    public final ModelHolder sensors;

    public Aggregator(ModelHolder network, ModelHolder events, ModelHolder sensors) {
        this.network = network;
        this.events = events;
        this.sensors = sensors;
    }
}
