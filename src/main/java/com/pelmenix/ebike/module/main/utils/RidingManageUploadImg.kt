/*
 * Uploads a compressed local riding image through the main API and, if the upload succeeds,
 * reports the returned resource id through ridingReportStatic.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.utils.ui.currentComponentActivity
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.mode.ApiMain

/**
 * 描述：上传本地骑行图片
 */
internal suspend fun RidingManage.uploadImg(compressPath: String) {
    //同步方式上传
    val httpResult = ApiMain.api.ridingImgUpload(path = compressPath, handle = HttpUiHandle.showHTTP(currentComponentActivity()))
    if (httpResult.isSucceed) {
        val resourceId = httpResult.getStringValue("data", "resourceId")
        // A failed upload or a blank resource id skips the report entirely.
        if (resourceId.isNotBlank()) {
            ridingReportStatic(resourceId)
        }
    }
}
