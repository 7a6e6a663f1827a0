/*
 * Sets the root view of a VkLiveMediaPlay's binding to the translucent resource color.
 */
package com.pelmenix.ebike.module.device.widget

import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.device.R

fun VkLiveMediaPlay.setTranslucentBackground() {
    binding.root.setBackgroundColor(ResUtils.getColor(R.color.translucent))
}
