/*
 * RxJava function that maps an error to a result object, choosing its behaviour from an index
 * fixed at construction. Index 0 uses the payment view model's order error mapping. Any other
 * index builds a failed DataModel from the error's code and description. The input is cast to
 * Throwable, so any other value throws ClassCastException.
 */
package com.fentalix.app.ui.payment;

import app.state.DataModel;
import app.state.LoadState;
import com.elritix.common.exception.ResolvedErrorException;

public final class ErrorResultMapper implements io.reactivex.functions.Function<Object, Object> {

    public final int index;

    public ErrorResultMapper(final int i) {
        this.index = i;
    }

    @Override public final Object apply(Object p0) {
        switch (index) {
            case 0: {
                return PaymentViewModel.mapOrderError((Throwable)p0);
            }
            default: {
                // Wraps the error code and description in a failed result
                final Throwable it = (Throwable)p0;
                // Errors other than ResolvedErrorException get the unknown code and their message
                // as the description. String.valueOf turns a null message into the text "null".
                int code = it instanceof ResolvedErrorException ? ((ResolvedErrorException) it).getCode() : ResolvedErrorException.ERROR_UNKNOWN;
                String desc = it instanceof ResolvedErrorException ? ((ResolvedErrorException) it).getDesc() : String.valueOf(it.getMessage());
                return new DataModel<>(new LoadState.Error(code, desc), null);
            }
        }
    }
}
