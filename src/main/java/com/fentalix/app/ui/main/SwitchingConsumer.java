/*
 * RxJava consumer that passes each emitted value, with the Kotlin function stored at construction,
 * to one of two static handlers chosen by a fixed index.
 */
package com.fentalix.app.ui.main;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SwitchingConsumer implements Consumer {

    public final int index;
    public final Function1 action;

    public SwitchingConsumer(final Function1 action, final int i) {
        this.index = i;
        this.action = action;
    }

    @Override public final void accept(Object p0) {
        final int i = this.index;
        final Function1 action = this.action;
        // Only index 0 goes to the user badge handler. Any other value, negative or large, goes to
        // the complete-order handler.
        switch (i) {
            case 0: {
                MainViewModel$observerUserBadge$subscribe$1.accept(action, p0);
                break;
            }
            default: {
                RestoreBillViewModel$completeOrderAction$disposable$2.accept(action, p0);
                break;
            }
        }
    }
}
