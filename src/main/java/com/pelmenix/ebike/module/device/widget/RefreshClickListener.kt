/*
 * Calls play.refresh() on click, disabling target for delayMillis when positive so repeated taps
 * in that window are ignored.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View

internal class RefreshClickListener(
    private val delayMillis: Long,
    private val target: android.view.View,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener
{ override fun onClick(view: View) {
    if (delayMillis > 0L) target.isClickable = false
    play.refresh()
    if (delayMillis > 0L) target.postDelayed({ target.isClickable = true }, delayMillis)
} }
