/*
 * Forwards a click to play.toggleLight(), keeping target unclickable for delayMillis when it is
 * positive.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View

internal class LightClickListener(
    private val delayMillis: Long,
    private val target: android.view.View,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener
{ override fun onClick(view: View) {
    // Skipped for a zero or negative delay, so repeat taps stay possible.
    if (delayMillis > 0L) target.isClickable = false
    play.toggleLight()
    if (delayMillis > 0L) target.postDelayed({ target.isClickable = true }, delayMillis)
} }
