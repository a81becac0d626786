/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adclient;

/**
 * The SDK's client-side singletons.
 */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final AdUtil adUtil = new AdUtil();
}
