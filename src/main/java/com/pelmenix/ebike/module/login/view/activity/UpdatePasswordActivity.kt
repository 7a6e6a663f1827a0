/*
 * Runs the screen where a user either sets a first password or changes an existing one. In
 * initView, viewModel.hasPassword picks the email-code input or the old-password input, and the
 * matching validators are registered in editHelper. The send-code button calls sendCode, and
 * verifyCodeResult then starts the countdown on that button and fills in the code field.
 * Submitting validates all fields, checks that the two new passwords match, and hands everything
 * to postPassword.
 */
package com.pelmenix.ebike.module.login.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.ui.setStateBackground
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityUpdatePasswordBinding
import com.pelmenix.ebike.module.login.viewmodel.UpdatePasswordViewModel

@Route(path = "/login/activity/updatepassword")
@IViewModel(UpdatePasswordViewModel::class)
class UpdatePasswordActivity : BaseMvvmActivity<UpdatePasswordViewModel>() {
    override val binding by lazy { LoginActivityUpdatePasswordBinding.inflate(layoutInflater) }
    /**
     * Collects each field with its validator and message, so that validateAll later checks exactly
     * the fields registered in initView.
     */
    private val editHelper = EditHelper(this)
    /**
     * Lazy, so the timer is only built the first time it is used. The second label carries a %d
     * placeholder appended to the reset text.
     */
    val countDownTimer by lazy {
        CountdownUtils(
            60000, 1000,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

    override fun initData() {
        super.initData()
        viewModel.verifyCodeResult.observe(this) { token ->
            countDownTimer.start(binding.sendCodeButton)
            // A null result clears the code field instead of leaving older text in it.
            binding.codeEdit.setText(token ?: "")
        }
    }

    override fun initView() {
        getToolBar()!!.setBack(this)

        // A first password is confirmed by an email code, a change of password by the old one;
        // exactly one of the two inputs is shown.
        binding.codeGroup.setVisibilityIfChanged(if (!viewModel.hasPassword) View.VISIBLE else View.GONE)
        binding.oldPasswordEdit.setVisibilityIfChanged(if (viewModel.hasPassword) View.VISIBLE else View.GONE)

        // With no user service or no email this stays empty, and the send-code click below then
        // does nothing.
        binding.emailText.setText(RouterManage.userService?.email ?: "")
        binding.emailText.setStateBackground()
        binding.codeEdit.setStateBackground()
        binding.oldPasswordEdit.setStateBackground()
        binding.passwordEdit.setStateBackground()
        binding.rePasswordEdit.setStateBackground()

        if (!viewModel.hasPassword) {
            editHelper.addData(
                EditHelper.EditHelperData(
                    binding.codeEdit,
                    Validators.min(4),
                    ResUtils.getString(R.string.ui_showmessage_login_input_code)
                )
            )
        } else {
            // The old password uses bounds 6 and 20, while the new password fields below use 6 and
            // 40.
            editHelper.addData(
                EditHelper.EditHelperData(
                    binding.oldPasswordEdit,
                    Validators.max(6, 20),
                    ResUtils.getString(R.string.login_old_password)
                )
            )
        }

        editHelper.addData(
            EditHelper.EditHelperData(
                binding.passwordEdit,
                Validators.max(6, 40),
                ResUtils.getString(R.string.ui_showmessage_login_input_password)
            )
        )
        editHelper.addData(
            EditHelper.EditHelperData(
                binding.rePasswordEdit,
                Validators.max(6, 40),
                ResUtils.getString(R.string.ui_showmessage_login_input_password)
            )
        )
        binding.sendCodeButton.setOnSingleClickListener {
            // The e-mail is the account's own, shown read-only, so only its presence is checked.
            if (binding.emailText.text.isNotEmpty()) {
                viewModel.sendCode(binding.emailText.text.toString().trim())
            }
        }
        binding.signUpButton.setOnSingleClickListener {
            // Field validation runs before the match check, so empty or out-of-range fields are
            // reported first.
            if (editHelper.validateAll()) {
                // Both values are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal. On a mismatch a toast is shown and nothing is posted.
                if (binding.passwordEdit.text.toString().trim() != binding.rePasswordEdit.text.toString().trim()) {
                    SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_input_reenter_password))
                    return@setOnSingleClickListener
                }
                // Both the code and the old password are always sent; the field hidden in the
                // current mode contributes whatever text it holds.
                viewModel.postPassword(
                    binding.emailText.text.toString().trim(),
                    binding.codeEdit.text.toString().trim(),
                    binding.oldPasswordEdit.text.toString().trim(),
                    binding.passwordEdit.text.toString().trim()
                )
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy timer here creates it if it was never started, so cancel always has an
        // instance.
        countDownTimer.cancel()
    }
}

/**
 * Writes visibility only when it differs from the current value.
 */
private fun View.setVisibilityIfChanged(visibility: Int) {
    if (visibility != this.visibility) {
        this.visibility = visibility
    }
}

/**
 * Click listener that disables the view for [time] ms after each click.
 */
private inline fun View?.setOnSingleClickListener(time: Long = 500, crossinline onClick: (View) -> Unit) {
    // A null receiver gets no listener at all.
    val view = this ?: return
    view.setOnClickListener {
        if (time > 0) {
            // Disabling before onClick makes further taps within the window do nothing. A time of
            // zero or below skips both the disable and the delayed re-enable.
            view.isClickable = false
        }
        onClick(it)
        if (time > 0) {
            view.postDelayed({ view.isClickable = true }, time)
        }
    }
}
