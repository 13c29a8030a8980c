/*
 * Declares add, remove and remove-then-dispose for a holder of Disposables.
 */
package app.rx.disposable;

public interface DisposableContainer {
    boolean add(io.reactivex.disposables.Disposable d);

    boolean remove(io.reactivex.disposables.Disposable d);

    boolean deleteAndDispose(io.reactivex.disposables.Disposable d);

}
