/*
 * Pairs a labelled value with its unit and turns them into styled text for display.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import android.text.SpannableStringBuilder
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.module.main.R

data class MyRouterDetailsDataList(val title: String, val value: String, val danwei: String) {
    /**
     * Builds the text as value, two spaces, then the unit, with a 0.5 proportion and gray_92 color
     * set on the builder.
     */
    fun valueUi(): SpannableStringBuilder = SpannableUtils.getBuilder(value).append("  ${danwei}").setProportion(0.5f).setForegroundColor(R.color.gray_92).create()
}
