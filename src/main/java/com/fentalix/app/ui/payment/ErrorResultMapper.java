package com.fentalix.app.ui.payment;

import androidx.activity.f_2;
import androidx.activity.u_2;

/**
 * Maps a Throwable to a result; index 0 uses the payment mapper and every other value builds an
 * Error result.
 */
public final class ErrorResultMapper implements reactive.HomeIndexProvider {

    public final int index;

    public ErrorResultMapper(final int i) {
        this.index = i;
    }

    @Override public final Object apply(Object p0) {
        switch (index) {
            case 0: {
                return PaymentViewModel$completeOrderAction$disposable$1.map((Throwable)p0);
            }
            default: {
                // Wraps the error code and description in a failed result
                final Throwable it = (Throwable)p0;
                int code = u_2.b(it, "it", it);
                String desc = f_2.f(it, "desc");
                // The data slot is null because a failure carries no payload.
                return new result.DataModel<>(new result.ResultState.Error(code, desc), null);
            }
        }
    }
}
