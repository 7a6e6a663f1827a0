/*
 * Wraps a plain function as a LiveData Observer. Each changed value, including null, is handed
 * straight to the function.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.Observer

/**
 * 将函数适配为 Observer
 */
private class RidingObserverAdapter(
    val function: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * 数据变化时回调函数
     */
    override fun onChanged(ride: Any?) {
        function(ride)
    }
}
