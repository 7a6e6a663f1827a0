/*
 * Holds a bike model's id and name; as a select-list item, it displays only the name.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

data class BikeModelData(
    var modelId: String = "",
    var modelName: String = ""
) : IBaseSelectList {

    override fun showText(): String {
        return modelName
    }
}
