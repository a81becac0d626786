/*
 * Stand-in for the network-monitoring library the app was built with, which no registry serves:
 * a small working replacement written from the app's calls. See README.md.
 */
package flags;

public final class Bits {
    private Bits() {
    }

    /** Whether every bit of mask is set in flags. */
    public static boolean has(int flags, int mask) {
        return (flags & mask) == mask;
    }
}
