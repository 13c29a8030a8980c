/*
 * Has a single value, so any `when` over it needs one branch.
 */
package com.elritix.domain.model

/**
 * Where a store recommendation's own content stands; a block starts as [LOADING].
 */
enum class State {
    LOADING
}
