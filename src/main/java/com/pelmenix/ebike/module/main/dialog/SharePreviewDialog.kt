/*
 * Shows a bitmap preview in a bottom sheet and lets the user share or save it. The Next button
 * first asks for storage permissions and then opens ShareDialog. That dialog's callback writes the
 * preview into one cache image file behind a non-cancelable progress handle. The file is passed to
 * ShareManage, or for the Save choice it is only written and a success toast is shown. The sheet
 * then dismisses.
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.other.coroutines.withContextIO
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.BitmapUtil
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.dialog.ShareDialog
import com.pelmenix.ebike.common.utils.other.PermissionConst
import com.pelmenix.ebike.common.utils.sdk.share.PlatformlType
import com.pelmenix.ebike.common.utils.sdk.share.ShareContentType
import com.pelmenix.ebike.common.utils.sdk.share.ShareManage
import com.pelmenix.ebike.libcore.utils.extend.requestPermissionsForContext
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.module.main.databinding.MainDialogSharePreviewBinding

/**
 * The width is -1 and the height is 90% of the screen, so a 2000-pixel screen gives an 1800-pixel
 * sheet.
 */
class SharePreviewDialog(context: Context) : BaseSheetDialog(
    context,
    R.style.Dialog_BottonFormTop,
    -1,
    (ScreenUtils.getScreenHeight() * 0.9).toInt(),
    backgroundDrawable = DrawableUtils.createGradientDrawable(normalId = R.color.white, radiusArr = floatArrayOf(20f, 20f, 0f, 0f)),
    dimAmount = 0.1f,
) {
    /**
     * Lazy inflation means the first access, which may be the previewBitmap setter, creates the
     * views.
     */
    val binding by lazy { MainDialogSharePreviewBinding.inflate(LayoutInflater.from(context)) }

    override fun getBinding(): ViewBinding = binding

    /**
     * The setter pushes each new value, including null, straight into the image view.
     */
    var previewBitmap: Bitmap? = null
        set(value) {
            field = value
            binding.imageView.setImageBitmap(field)
        }

    override fun onPrepareContent() {
        super.onPrepareContent()
        binding.actionCloseImage.setOnClickListener { onCloseClick(it) }
        // If the layout has no actionNext view, no listener is attached.
        binding.actionNext?.setOnSingleClickListener {
            // The share flow runs only inside this callback, after the permission request shows
            // its explanation string.
            context.requestPermissionsForContext(
                PermissionConst.storageImagePermissions,
                ResUtils.getString(R.string.permission_share_file),
            ) {
                ShareDialog.show(context) {
                    val item = this
                    // The handle is non-cancelable, so the progress state stays up until
                    // postRequestEnd.
                    val handle = HttpUiHandle.create(context)
                    handle.setCancelable(false)
                    handle.postRequestStart()
                    val file = CacheUtils.imageFile()
                    // The Save platform only writes the file; every other platform shares it.
                    if (item.platform != PlatformlType.Save) {
                        // Write the preview to the cache file, then hand it to the chosen platform
                        withContextIO {
                            BitmapUtil.saveJpeg(previewBitmap, file, 100)
                        }
                        ShareManage.share(item.platform, ShareContentType.IMAGE, file)
                    } else {
                        // Save the preview image locally and report success
                        withContextIO {
                            // The compress format comes from the file itself, at quality 100.
                            previewBitmap?.let { bitmap ->
                                BitmapUtil.save(bitmap, file, BitmapUtil.getCompressFormat(file), 100)
                            }
                        }
                        handle.postRequestEnd()
                        ToastUtils.show(ResUtils.getString(R.string.ui_showmessage_share_save_success))
                    }
                    // The lambda's last value, true, is returned to ShareDialog.show.
                    handle.postRequestEnd()
                    dismiss()
                    true
                }
            }
        }
        // Re-applies a bitmap that was assigned before the content was prepared.
        previewBitmap?.let { binding.imageView.setImageBitmap(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()

    }
}
