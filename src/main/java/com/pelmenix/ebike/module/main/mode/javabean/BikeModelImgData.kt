/*
 * Holds a model picture's id, name and picture string, each defaulting to empty.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeModelImgData(
    var modelPictureId: String = "",
    var name: String = "",
    var picture: String = ""
)
