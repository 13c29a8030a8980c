@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block run by the undispatched collection: hands the collector straight to flowCollect
internal suspend fun ChannelFlowOperator<Any?, Any?>.collectWithContextUndispatched(collector: FlowCollector<Any?>) =
    flowCollect(collector)
