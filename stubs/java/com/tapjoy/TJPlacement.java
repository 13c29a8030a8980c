// Stand-in for Tapjoy's TJPlacement, an ad service (the offer wall) that no registry serves:
// written from this app's callers only.
package com.tapjoy;

import androidx.annotation.NonNull;

/**
 * A place in the app that shows Tapjoy content, such as the offer wall. The stand-in has no
 * content: a request brings none and showing does nothing.
 */
public class TJPlacement {
    @NonNull
    private final String name;

    public TJPlacement(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /** Asks for content; none comes. */
    public void requestContent() {
    }

    public boolean isContentAvailable() {
        return false;
    }

    public boolean isContentReady() {
        return false;
    }

    /** Shows the content when it is ready; there never is any. */
    public void showContent() {
    }
}
