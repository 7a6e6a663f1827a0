/*
 * Pairs a feedback item's id with its name for a selection list.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

//点评项目
data class FeedbackData(
    val itemId: String = "",
    val itemName: String = "",
) : IBaseSelectList {
    /**
     * The label shows only the name, never the id.
     */
    override fun showText(): String {
        return itemName
    }
}
