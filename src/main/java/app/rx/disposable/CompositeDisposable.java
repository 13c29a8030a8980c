/*
 * Holds Disposables so they can be disposed together, behind a one-way disposed flag after which
 * anything added is disposed at once. The list is created on first add and guarded by
 * synchronizing on this. The volatile flag allows a quick check without the lock, which is
 * repeated inside it. dispose detaches the list under the lock, then disposes each entry outside
 * it, collecting non-fatal errors and throwing them at the end.
 */
package app.rx.disposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements io.reactivex.disposables.Disposable, DisposableContainer {
    /**
     * Null until the first add and set back to null by dispose; each add appends, so duplicates
     * are kept.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    /**
     * Disposes d only if remove found it, so a d that was never added, or one passed after the
     * container was disposed, is left untouched and false is returned.
     */
    @Override
    public final boolean deleteAndDispose(io.reactivex.disposables.Disposable d) {
        if (remove(d)) {
            d.dispose();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean add(io.reactivex.disposables.Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList();
                        this.disposables = disposables;
                    }

                    disposables.add(d);

                    return true;
                }
            }
        }
        // Reached only once the container is disposed; d is disposed instead of being stored.
        d.dispose();
        return false;
    }

    @Override
    public final boolean remove(io.reactivex.disposables.Disposable d) {
        if (d == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList disposables = this.disposables;
            // LinkedList.remove drops only the first equal entry, so a Disposable added twice is
            // still held once.
            if (disposables == null || !disposables.remove(d)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        LinkedList<io.reactivex.disposables.Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        // Runs without holding the lock, and one failing entry does not stop the others from being
        // disposed.
        for (io.reactivex.disposables.Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            // One error is rethrown through ExceptionHelper.wrapOrThrow; two or more are thrown
            // together as a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

}
