/*
 * Sealed, so a when over LoadState can cover every case; every state but Error is a singleton
 * compared by identity.
 */
package app.state

/**
 * Where a request or a screen's data stands: idle, loading, loaded (or loaded and empty, or at the
 * end of its pages), or failed with an error code and its description.
 */
sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    object Success : LoadState()
    object Empty : LoadState()
    object End : LoadState()

    /** A failure; `LoadState.Error` alone stands for one with no code or description. */
    open class Error(val code: Int = -1, val desc: String = "") : LoadState() {
        /**
         * This companion makes the bare name LoadState.Error a value (code -1, empty text) that is
         * also an Error.
         */
        companion object : Error()
    }
}
