/*
 * Wraps each SDK VideoParameter as an entry for a selectable list. Each entry pairs the SDK value
 * with a short resolution label and a longer label that also shows the frame rate.
 */
package com.pelmenix.ebike.module.device.utils.camera

import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter
import com.pelmenix.ebike.common.dialog.IBaseSelectList

enum class  VkVideoParameter(val parameter: VideoParameter,val lable:String,val lableSelect:String):
    IBaseSelectList {
    OF_480P_15FPS(VideoParameter.OF_480P_15FPS,"480P","480P 15FPS"),
    OF_480P_30FPS(VideoParameter.OF_480P_30FPS,"480P","480P 30FPS"),
    OF_720P_15FPS(VideoParameter.OF_720P_15FPS,"720P","720P 15FPS"),
    OF_720P_30FPS(VideoParameter.OF_720P_30FPS,"720P","720P 30FPS"),
    OF_1080P_15FPS(VideoParameter.OF_1080P_15FPS,"1080P","1080P 15FPS"),
    OF_1080P_30FPS(VideoParameter.OF_1080P_30FPS,"1080P","1080P 30FPS")
    ;

    /**
     * The list shows lableSelect because lable alone is shared by two entries each, so "480P"
     * becomes "480P 15FPS" or "480P 30FPS".
     */
    override fun showText(): String {
        return lableSelect
    }

    companion object {
        fun fromParameter(parameter: VideoParameter): VkVideoParameter {
            // Any VideoParameter value not listed here falls back to OF_1080P_30FPS, so the result
            // is never null.
            return when (parameter) {
                VideoParameter.OF_480P_15FPS -> OF_480P_15FPS
                VideoParameter.OF_480P_30FPS -> OF_480P_30FPS
                VideoParameter.OF_720P_15FPS -> OF_720P_15FPS
                VideoParameter.OF_720P_30FPS -> OF_720P_30FPS
                VideoParameter.OF_1080P_15FPS -> OF_1080P_15FPS
                VideoParameter.OF_1080P_30FPS -> OF_1080P_30FPS
                else -> OF_1080P_30FPS
            }
        }
    }
}
