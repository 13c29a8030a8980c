package app.rx

import bd.n_2
import bd.q_2

abstract class ValueObservable<T : Any> : n_2<T>() {
  /**
   * Final so subclasses cannot skip the order: the initial emission always reaches the observer
   * before the computed value.
   */
  public final override fun f(observer: q_2<in T>) {
    emitInitial(observer)
    observer.onNext(compute())
  }

  abstract fun emitInitial(observer: q_2<in T>)

  abstract fun compute(): T

}
