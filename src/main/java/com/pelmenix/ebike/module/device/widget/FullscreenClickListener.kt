/*
 * Forwards a click to play.onFullscreenClick(), disabling target for delayMillis when it is
 * positive.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View

internal class FullscreenClickListener(
    private val delayMillis: Long,
    private val target: android.view.View,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener
{ override fun onClick(view: View) {
    if (delayMillis > 0L) target.isClickable = false
    play.onFullscreenClick()
    // Re-enables target after delayMillis; a zero or negative delay never disabled it.
    if (delayMillis > 0L) target.postDelayed({ target.isClickable = true }, delayMillis)
} }
