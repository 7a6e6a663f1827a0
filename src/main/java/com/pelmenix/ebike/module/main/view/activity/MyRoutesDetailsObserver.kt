/*
 * Wraps a function as a lifecycle Observer, passing every changed value, null included, straight
 * to it.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.lifecycle.Observer

/**
 * 将函数适配为 [Observer]，数据变化时直接回调该函数。
 */
private class MyRoutesDetailsObserver(
  private val function: (Any?) -> Unit,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    function(value)
  }
}
