/*
 * Turns a route's map into a shareable poster. It waits for a map snapshot, shows the preview
 * dialog and switches on the poster views, then schedules the preview step on the activity's
 * lifecycle scope. shareAndShow is the entry point and must be called from a coroutine. Failures
 * in the scheduled step go to a handler built on the same dialog.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welranor.core.BaseUtils
import com.pelmenix.ebike.libcore.utils.flavors.isPelmenix
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.databinding.MainActivityMyRoutesDetailsBinding
import com.pelmenix.ebike.module.main.dialog.SharePreviewDialog

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ShareActionCoroutine(
    private val binding: MainActivityMyRoutesDetailsBinding,
    private val uiHandle: HttpUiHandle,
    private val dialog: SharePreviewDialog,
    private val activity: MyRoutesDetailsActivity,
) {
    suspend fun shareAndShow() {
        // Suspends until the map snapshot is ready. A null result leaves the image view unchanged,
        // but the rest of the flow still runs.
        val bitmap = binding.mapView.getCameraSuspend()
        uiHandle.postNoResult()
        dialog.show()
        bitmap?.apply { binding.mapImgView.setImageBitmap(this) }
        binding.footTipTv.visibility = View.GONE
        binding.haibaoGroup.visibility = View.VISIBLE
        // The QR code group shows only in the isPelmenix flavor.
        binding.qrCodeGroup.visibility = if (isPelmenix) View.VISIBLE else View.GONE
        launchDelayedSharePreview(activity, dialog, binding)
    }

    companion object {
        private fun launchDelayedSharePreview(
            activity: MyRoutesDetailsActivity,
            dialog: SharePreviewDialog,
            binding: MainActivityMyRoutesDetailsBinding,
        ) {
            val errorHandler = ShowPreviewOnError(dialog)
            val delayedPreview = ShowPreviewAfterDelay(dialog, binding, activity)
            // Posting moves the launch to a later main-thread message, so it runs after
            // shareAndShow has returned.
            activity.binding.contentView.post {
                var context: CoroutineContext = EmptyCoroutineContext +
                    ShareExceptionHandler(CoroutineExceptionHandler, errorHandler)
                // Fall back to the app-wide handler when none is set
                if (context[CoroutineExceptionHandler] == null) {
                    if (BaseUtils.coroutineExceptionHandler != null) {
                        context += BaseUtils.coroutineExceptionHandler!!
                    }
                }
                // Launching on lifecycleScope cancels the preview step if the activity is
                // destroyed before it runs.
                activity.lifecycleScope.launch(context) {
                    delay(0)
                    delayedPreview()
                }
            }
        }
    }
}
