/*
 * Picks the permissions needed to read images, once, on first access.
 */
package com.pelmenix.ebike.common.utils.other

import android.Manifest
import android.os.Build
import com.welranor.utils.AppUtils

/**
 * 权限组
 */
object PermissionConst {

    /**
     * 图片资源的权限
     */
    val storageImagePermissions: Array<String> by lazy {

        // The device and the target SDK must both be 33 or higher to use READ_MEDIA_IMAGES;
        // otherwise the two older storage permissions are used.
        if (Build.VERSION.SDK_INT >= 33 && AppUtils.app.applicationInfo.targetSdkVersion >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }


}
