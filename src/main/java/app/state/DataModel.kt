/*
 * Wraps a screen result as a LoadState plus optional data; the companion builds a success that
 * holds the value, or a failure whose Error state is taken from a throwable.
 */
package app.state

import com.elritix.common.exception.ResolvedErrorException

/**
 * A result for the screens: its [state] and, when there is one, its [data].
 */
class DataModel<T>(val state: LoadState = LoadState.Idle, val data: T? = null) {
    companion object {
        @JvmStatic
        fun <T> success(data: T): DataModel<T> = DataModel(LoadState.Success, data)

        /** An error state from [error]; a [ResolvedErrorException] keeps its code and description. */
        @JvmStatic
        fun <T> failure(error: Throwable): DataModel<T> {
            // Any other throwable gets ERROR_UNKNOWN and its own message, or empty text; data is
            // always null.
            val resolved = error as? ResolvedErrorException
            val state = LoadState.Error(
                resolved?.code ?: ResolvedErrorException.ERROR_UNKNOWN,
                resolved?.desc ?: error.message.orEmpty()
            )
            return DataModel(state, null)
        }
    }
}
