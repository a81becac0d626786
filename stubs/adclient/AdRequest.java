/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adclient;

/**
 * A request for an ad.
 */
public final class AdRequest {
}
