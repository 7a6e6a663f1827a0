/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each value to it;
 * equality and hash code come from the wrapped function, not from the adapter instance.
 */
package com.pelmenix.ebike.module.main.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将 Kotlin 函数包装为 Observer，相等性与哈希值以被包装的函数为准
 */
internal class EBikeManageKtSamObserver0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate compares by that delegate, so two
        // different adapter instances around the same function count as equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
