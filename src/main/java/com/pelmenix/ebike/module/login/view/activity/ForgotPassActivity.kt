/*
 * Screen for resetting a password with a verification code requested for an email address.
 * initView sets up four fields with validation rules and two buttons. The send-code tap checks
 * only the email and asks the view model for a code. The view model's sendCodeResult then starts
 * the button countdown and fills the code field, which initData observes. The submit tap checks
 * every field and that both passwords match, then posts the email, code and new password. A valid
 * preset address in flagData replaces the email field's text in both requests.
 */
package com.pelmenix.ebike.module.login.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.common.utils.ui.setStateBackground
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityForgotPassBinding
import com.pelmenix.ebike.module.login.viewmodel.ForgotPassViewModel

@Route(path = "/login/activity/forgotpass")
@IViewModel(ForgotPassViewModel::class)
class ForgotPassActivity:BaseMvvmActivity<ForgotPassViewModel>() {
    override val binding: LoginActivityForgotPassBinding  by lazy { LoginActivityForgotPassBinding.inflate(layoutInflater) }
    /**
     * Holds the field rules registered in initView; both click handlers check fields through it.
     */
    private val editHelper = EditHelper(this)

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared countdown so it no longer drives the send button after the screen is
        // gone.
        countDownTimer.cancel()
    }

    override fun initData() {
        super.initData()

        // Each emitted result restarts the countdown on the send button and puts the value in the
        // code field; a null value clears the field.
        viewModel.sendCodeResult.observe(this) {
            countDownTimer.start(binding.sendCodeButton)
            binding.codeEdit.setText(it ?: "")
        }
    }

    // A preset email that is a valid address: shown masked and sent instead of the field's text.
    private val hasPresetEmail: Boolean
        get() = viewModel.flagData.isNotEmpty() && Validators.matches(viewModel.flagData, ".+@.+\\.[a-z]+")

    override fun initView() {
        val binding = this.binding
         with(getToolBar()!!) {
            setBack(this@ForgotPassActivity)
        }

        // A preset valid email is shown and made read-only
        if (hasPresetEmail) {
            // The field now holds only a masked form of the address, so the requests send flagData
            // instead of this text.
            binding.emailEdit.setText(PelmenixUtils.maskEmail(viewModel.flagData))
            binding.emailEdit.apply {
                // Turning focus off stops the user from editing the preset address.
                if (isFocusable && isFocusableInTouchMode) {
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
            }
        }

        binding.emailEdit.setStateBackground()
        binding.codeEdit.setStateBackground()
        binding.passwordEdit.setStateBackground()
        binding.rePasswordEdit.setStateBackground()

        // Rules apply in this order when all fields are checked; both password fields share the
        // same limits and message.
        editHelper.addData(EditHelper.EditHelperData(binding.emailEdit, ".+@.+\\.[a-z]+", ResUtils.getString(R.string.ui_showmessage_login_input_email)))
        editHelper.addData(EditHelper.EditHelperData(binding.codeEdit, Validators.min(4), ResUtils.getString(R.string.ui_showmessage_login_input_code)))
        editHelper.addData(EditHelper.EditHelperData(binding.passwordEdit, Validators.max(6, 40), ResUtils.getString(R.string.ui_showmessage_login_input_password)))
        editHelper.addData(EditHelper.EditHelperData(binding.rePasswordEdit, Validators.max(6, 40), ResUtils.getString(R.string.ui_showmessage_login_input_password)))

        with(binding.sendCodeButton) {
            setOnClickListener {
                // 延迟500ms自动恢复可点击状态
                if(500>0) isClickable = false    // 立即禁用点击
                // Only the email field is checked here; the code and password fields may still be
                // empty.
                if (editHelper.validate(binding.emailEdit)) {
                    viewModel.sendCode(if (hasPresetEmail) viewModel.flagData else binding.emailEdit.text.toString().trim())
                }

                if(500>0) this.postDelayed({
                    isClickable = true            // 自动恢复可点击状态
                }, 500)
            }
        }
        with(binding.signUpButton) {
            setOnClickListener {
                // 延迟500ms自动恢复可点击状态
                if(500>0) isClickable = false    // 立即禁用点击

                // A mismatch is reported only once all four fields pass; both passwords are
                // trimmed before comparing, so extra outer spaces do not count.
                if (editHelper.validateAll()) {
                    if (binding.passwordEdit.text.toString().trim() != binding.rePasswordEdit.text.toString().trim()) {
                        SuperToast.show(
                            ResUtils.getString(R.string.ui_showmessage_login_input_reenter_password)
                        )
                    } else {
                        // Arguments go in order: email, code, new password, all trimmed.
                        viewModel.postPassword(
                            if (hasPresetEmail) viewModel.flagData else binding.emailEdit.text.toString().trim(),
                            binding.codeEdit.text.toString().trim(), binding.passwordEdit.text.toString().trim()
                        )
                    }
                }

                if(500>0) this.postDelayed({
                    isClickable = true            // 自动恢复可点击状态
                }, 500)
            }
        }

    }

    /**
     * Built lazily so the observer and onDestroy share one instance; the second label's %d is
     * filled with a number of seconds.
     */
    val countDownTimer by lazy {
        CountdownUtils(
            60_000L,
            1000L,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

}
