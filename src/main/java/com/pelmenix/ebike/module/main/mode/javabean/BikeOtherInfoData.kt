/*
 * Holds one titled info row with display settings; valueOrEmpty chooses the text to show, and set
 * updates this row in place from another row.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeOtherInfoData(
    var id: Int = 0,
    var title: String = "",
    var value: String = "",
    var type: String = "",
    var valueColor: Int? = null,
    var flag: Int = 0,
    var isShowMsgTips: Boolean = false
) {
    // Flag 3 hides the value; otherwise an empty value is shown as "N/A"
    fun valueOrEmpty(): String {
        return if (flag == 3) {
            ""
        } else {
            value.ifEmpty { "N/A" }
        }
    }

    /**
     * Copies every field except id, so this row keeps its own id while taking the other row's
     * content.
     */
    fun set(data: BikeOtherInfoData) {
        title = data.title
        value = data.value
        type = data.type
        valueColor = data.valueColor
        flag = data.flag
        isShowMsgTips = data.isShowMsgTips
    }
}
