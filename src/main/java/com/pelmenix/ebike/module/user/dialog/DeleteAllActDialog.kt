/*
 * Shows a bottom dialog with rounded top corners that asks to confirm deleting all activities.
 * Confirming sends the delete request through the host activity's lifecycleScope, with a loading
 * UI tied to this dialog. Only a successful result shows a toast, runs onSuccess and closes the
 * dialog. The close and cancel buttons only dismiss it.
 */
package com.pelmenix.ebike.module.user.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import androidx.activity.ComponentActivity
import com.welranor.utils.main.ActivityUtils
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.databinding.UserDialogDeleteAllActBinding
import com.pelmenix.ebike.module.user.mode.ApiUser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DeleteAllActDialog(
    context: Context,
    val onSuccess: () -> Unit
) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    -1,
    -2,
    Gravity.BOTTOM,
    background = DrawableUtils.createGradientDrawable(
        normalId = R.color.white,
        radiusArr = floatArrayOf(20f, 20f, 0f, 0f)
    )
) {
    /**
     * Inflated on first access through getBinding, so the dialog content and the loading handle
     * share one view tree.
     */
    private val _binding by lazy { UserDialogDeleteAllActBinding.inflate(layoutInflater) }

    override fun onPrepareContent() {

        setOnCancelListener {
            onCancel(it)
        }
        val binding = getBinding()
        binding.actionClose.setOnClickListener {
            onCancelClick(it)
        }
        binding.cancelAction.setOnClickListener {
            onDismissClick(it)
        }
        binding.okAction.let { okButton ->
            okButton.setOnClickListener {
                //防止重复点击，500毫秒后恢复可点击
                okButton.isClickable = false
                (ActivityUtils.getActivity(context) as? ComponentActivity)?.apply {
                    //未指定异常处理时使用全局的协程异常处理
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    // launchContext starts empty, so the global handler is added whenever one is
                    // configured.
                    if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                        launchContext = launchContext.plus(BaseUtils.coroutineExceptionHandler!!)
                    }
                    lifecycleScope.launch(launchContext) {
                        delay(0)
                        val api = ApiUser.api
                        val httpliveData = api.deleteActivitys(
                            HttpUiHandle.create(this@apply).apply {
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                                // Attaches the request's loading UI to this dialog's root view and
                                // stops it being cancelled by back press or an outside touch.
                                setAttachedView(getBinding().root)
                            }
                        )
                        // A null result or a failed request leaves the dialog open so the user can
                        // try again.
                        httpliveData?.run {
                            if (isSucceed) {
                                SuperToast.show(
                                    ResUtils.getString(R.string.ui_showmessage_privacy_delete_activitise)
                                )
                                onSuccess.invoke()
                                dismissDialog()

                            }

                        }
                    }
                }
                // Runs right after the launch, not after the request, so the button is tappable
                // again after 500 ms even if the call is still running.
                okButton.postDelayed({ okButton.isClickable = true }, 500L)
            }
        }
    }

    /**
     *  取消
     */
    private fun onCancel(dialog: DialogInterface) {

    }

    /**
     *  取消
     */
    private fun onCancelClick(view: View) {
        // The close icon and the cancel button both just dismiss; onSuccess is not called.
        dismissDialog()
    }

    private fun onDismissClick(view: View) {
        dismissDialog()
    }

    override fun getBinding(): UserDialogDeleteAllActBinding {
        return _binding
    }

}
