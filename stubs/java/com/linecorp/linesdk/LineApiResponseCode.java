// Stand-in for the LINE SDK's LineApiResponseCode, which no registry serves: written from this
// app's callers only.
package com.linecorp.linesdk;

/**
 * How a LINE API call ended.
 */
public enum LineApiResponseCode {
    SUCCESS,
    SERVER_ERROR,
    /**
     * Lacks the SDK's CANCEL and NETWORK_ERROR codes.
     */
    INTERNAL_ERROR
}
