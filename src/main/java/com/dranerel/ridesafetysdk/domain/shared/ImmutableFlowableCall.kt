/*
 * Base for FlowableCalls whose addListener and cancel are empty, so listeners are discarded.
 */
package com.dranerel.ridesafetysdk.domain.shared

import com.dranerel.ridesafetysdk.FlowableCall

internal abstract class ImmutableFlowableCall<T> : FlowableCall<T> {
    override fun addListener(listener: (T) -> Unit) {}

    override fun cancel() {}
}
