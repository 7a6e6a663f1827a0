/*
 * Bottom-sheet dialog that confirms deleting the current user's account. As soon as it is created
 * it asks the server to email a verification code to the stored address; on success it starts a
 * 60-second countdown on the send button and clears the code field. The confirm button requires a
 * non-empty code unless the user is a visitor (visitorFlag == 1), whose email group is hidden. A
 * successful delete calls onSuccess, dismisses the dialog, logs out through the router's login
 * service and shows a toast. Dismissing always cancels the countdown.
 */
package com.pelmenix.ebike.module.user.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.welranor.utils.main.ActivityUtils
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.mode.ApiCommon
import com.pelmenix.ebike.common.utils.ui.setStateBackground
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.databinding.UserDialogDeleteAccoutBinding
import com.pelmenix.ebike.module.user.mode.ApiUser
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 删除账号
 * 如果是游客 ，可以不带邮箱和验证码
 */
class DeleteAccoutDialog(context: Context, val onSuccess: () -> Unit) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.BOTTOM,
    background = DrawableUtils.createGradientDrawable(
        normalId = R.color.white,
        radiusArr = floatArrayOf(20f, 20f, 0f, 0f),
    )
) {
    /**
     * Lazy, so the timer is first built when the send succeeds or, failing that, when onDismissed
     * cancels it. It runs 60000 ms in 1000 ms steps, which is 60 ticks. The second label gets "(%d
     * s)" appended as a number slot.
     */
    val countDownTimer: CountdownUtils by lazy {
        CountdownUtils(
            60000, 1000,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }
    /**
     * Read once on first use, so later changes to UserInfoData.userInfo are not seen by this
     * dialog.
     */
    val userInfo by lazy {
        UserInfoData.userInfo
    }
    /**
     * Renames the JVM getter so it does not clash with the getBinding() override below.
     */
    @get:JvmName("contentBinding")
    private val binding by lazy {
        UserDialogDeleteAccoutBinding.inflate(layoutInflater)
    }
    /**
     * Null when the context does not resolve to a ComponentActivity. In that case both the code
     * request and the delete silently do nothing.
     */
    val componentActivity get() = ActivityUtils.getActivity(context) as? ComponentActivity

    override fun getBinding(): UserDialogDeleteAccoutBinding = binding

    private fun sendEmail() {
        // Without an email, for example for a visitor, no request is made and the countdown never
        // starts.
        if (userInfo?.email.isNullOrEmpty()) {
            return
        }
        componentActivity?.let { activity ->
            var launchContext: CoroutineContext = EmptyCoroutineContext
            //没有异常处理器时加上全局的
            if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                launchContext += BaseUtils.coroutineExceptionHandler!!
            }
            activity.lifecycleScope.launch(launchContext) {
                delay(0)
                // The result is nullable, and the block below runs only for a non-null response.
                // The countdown binds to the send button.
                ApiCommon.api.sendEmail(userInfo?.email ?: "", 5,
                    HttpUiHandle.create(activity).apply {
                        setAttachedView(binding.root)
                    })?.apply {
                    if (isSucceed) {
                        countDownTimer.start(binding.actionSendCode)
                        binding.codeEt.setText("")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code is requested as soon as the dialog opens, so the user need not tap send first.
        sendEmail()
    }

    override fun onPrepareContent() {
        setOnCancelListener { }
        binding.apply {
            codeEt.setStateBackground()
            mailTv.text = userInfo?.emailPassword() ?: ""
            val emailGroupVisibility = if (userInfo?.visitorFlag == 1) View.GONE else View.VISIBLE
            // Visibility is written only when it actually changes.
            if (emailGroupVisibility != emailGroup.visibility) {
                emailGroup.visibility = emailGroupVisibility
            }
            //防止重复点击
            actionSendCode.setOnClickListener {
                // Re-enabled after 500 ms whatever the outcome, since sendEmail returns before the
                // request finishes.
                actionSendCode.isClickable = false
                sendEmail()
                actionSendCode.postDelayed({ actionSendCode.isClickable = true }, 500)
            }
            actionClose.setOnClickListener { dismissDialog() }
            cancelAction.setOnClickListener { dismissDialog() }
            okAction.setOnClickListener {
                okAction.isClickable = false
                // run lets return@run skip the request on an empty code while still reaching the
                // re-enable after the block.
                run {
                    if (userInfo?.visitorFlag != 1) {
                        val code = binding.codeEt.text.toString().trim()
                        if (code.isEmpty()) {
                            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_input_code))
                            return@run
                        }
                    }
                    componentActivity?.let { activity ->
                        var launchContext: CoroutineContext = EmptyCoroutineContext
                        if (launchContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            launchContext += BaseUtils.coroutineExceptionHandler!!
                        }
                        activity.lifecycleScope.launch(launchContext) {
                            delay(0)
                            // Visitors skip the empty check, so this trimmed text may be empty.
                            ApiUser.api.deleteAccount(
                                binding.codeEt.text.toString().trim(),
                                HttpUiHandle.create(activity).apply {
                                    // The request's progress UI cannot be cancelled by back or
                                    // outside taps, so the delete cannot be abandoned midway.
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    setAttachedView(binding.root)
                                })?.apply {
                                if (isSucceed) {
                                    // The caller is notified first, then the dialog closes and
                                    // cancels the timer, then logout runs, and the toast comes
                                    // last.
                                    this@DeleteAccoutDialog.onSuccess.invoke()
                                    this@DeleteAccoutDialog.dismissDialog()
                                    RouterManage.loginService()?.logout()
                                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_privacy_delete_accout))
                                }
                            }
                        }
                    }
                }
                okAction.postDelayed({ okAction.isClickable = true }, 500)
            }
        }
    }

    override fun onDismissed() {
        super.onDismissed()
        // Stops the countdown so it no longer updates the button once the dialog is gone.
        countDownTimer.cancel()
    }
}
