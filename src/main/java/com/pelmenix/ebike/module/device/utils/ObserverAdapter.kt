/*
 * Wraps a plain lambda as an androidx Observer, forwarding every onChanged value unchanged.
 */
package com.pelmenix.ebike.module.device.utils

import androidx.lifecycle.Observer

internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
