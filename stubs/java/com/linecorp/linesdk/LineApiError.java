// Stand-in for the LINE SDK's LineApiError, which no registry serves: written from this app's
// callers only.
package com.linecorp.linesdk;

import androidx.annotation.Nullable;

/**
 * What went wrong in a LINE API call.
 */
public class LineApiError {
    @Nullable
    private final String message;

    public LineApiError(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
