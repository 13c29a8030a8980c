/*
 * Names the three stages of a load: in progress, finished and failed.
 */
package com.fentalix.app.ads

enum class LoadingState {
    LOADING, LOADED, FAILED
}
