/*
 * Requests the storage image permissions from PermissionConst through context, letting
 * play.storagePermissionCallback(context) handle the result, and blocks further clicks on target
 * for delayMillis when positive.
 */
package com.pelmenix.ebike.module.device.widget

import android.view.View
import com.pelmenix.ebike.common.utils.other.PermissionConst
import com.pelmenix.ebike.libcore.utils.extend.requestPermissionsForContext

internal class PermissionClickListener(
    private val delayMillis: Long,
    private val target: android.view.View,
    private val context: android.content.Context,
    private val play: VkLiveMediaPlay,
) : View.OnClickListener
{ override fun onClick(view: View) {
    if (delayMillis > 0L) target.isClickable = false
    // A new callback is built on each click from the same context used for the request.
    context.requestPermissionsForContext(
        permissions = PermissionConst.getStorageImagePermissions(),
        requestPermissionCallback = play.storagePermissionCallback(context)
    )
    // Re-enabling is timed by delayMillis alone, not by when the callback runs.
    if (delayMillis > 0L) target.postDelayed({ target.isClickable = true }, delayMillis)
} }
