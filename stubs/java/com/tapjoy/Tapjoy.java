// Stand-in for Tapjoy's Tapjoy, an ad service (the offer wall) that no registry serves: written
// from this app's callers only.
package com.tapjoy;

/**
 * The Tapjoy session. The stand-in never connects, so the offer wall is never offered.
 */
public final class Tapjoy {
    private Tapjoy() {
    }

    /** Whether the session is connected; always false here. */
    public static boolean isConnected() {
        return false;
    }
}
