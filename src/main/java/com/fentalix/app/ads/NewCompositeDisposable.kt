/*
 * Each call returns a new, empty CompositeDisposable that no earlier caller shares.
 */
package com.fentalix.app.ads

import io.reactivex.disposables.CompositeDisposable

internal object NewCompositeDisposable : () -> CompositeDisposable {
    override fun invoke() = CompositeDisposable()
}
