/*
 * Wraps a config list in a Flowable that emits each config in list order, then completes.
 */
package com.fentalix.app.ads

import app.model2.AdConfig
import io.reactivex.internal.operators.flowable.FlowableFromIterable

internal object AdConfigFlattener : (List<AdConfig>) -> FlowableFromIterable<AdConfig> {

    override fun invoke(configs: List<AdConfig>): FlowableFromIterable<AdConfig> = FlowableFromIterable(configs)
}
