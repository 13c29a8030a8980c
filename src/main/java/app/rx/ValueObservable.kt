/*
 * An Observable that, on each subscription, hands the observer to emitInitial and then emits one
 * compute() result.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {
  public final override fun subscribeActual(observer: Observer<in T>) {
    emitInitial(observer)
    observer.onNext(compute())
  }

  abstract fun emitInitial(observer: Observer<in T>)

  abstract fun compute(): T

}
