// Stand-in for RxRoom of androidx.room:room-rxjava2 2.6.1, which Maven Central does not serve:
// the same createFlowable, built on the InvalidationTracker of room-runtime. Drop this file once
// the real artifact is on the class path.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/** Room's RxJava 2 helpers: the createFlowable that the DAOs use. */
public final class RxRoom {
    /** Emitted on subscription and on every invalidation; only its arrival matters. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    /**
     * Runs the callable on the database's query executor at subscription and again each time
     * one of the tables changes; a null result emits nothing.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final String[] tableNames,
            final Callable<T> callable) {
        // This stub always runs the callable on the query executor; room-rxjava2's RxRoom also has
        // a createFlowable overload with an inTransaction flag, which uses the transaction
        // executor instead, and this stub has none.
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return createFlowable(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(o -> maybe);
    }

    /** Emits NOTHING at once and after each change of the tables, until cancelled. */
    public static Flowable<Object> createFlowable(final RoomDatabase database, final String... tableNames) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }
            };
            if (!emitter.isCancelled()) {
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(
                        () -> database.getInvalidationTracker().removeObserver(observer)));
            }
            if (!emitter.isCancelled()) {
                emitter.onNext(NOTHING);
            }
        }, BackpressureStrategy.LATEST);
    }
}
