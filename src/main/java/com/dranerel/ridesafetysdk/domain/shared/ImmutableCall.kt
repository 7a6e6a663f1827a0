/*
 * Base for Calls whose addListener and cancel do nothing, discarding listeners.
 */
package com.dranerel.ridesafetysdk.domain.shared

import com.dranerel.ridesafetysdk.Call

internal abstract class ImmutableCall<T> : Call<T> {
    override fun addListener(listener: (T) -> Unit) {}

    override fun cancel() {}
}
