/*
 * Binds an email address to the account. Both input fields are checked through one EditHelper, and
 * the view model is asked first to send a code to the email and then to bind the email with that
 * code. The 60-second resend countdown starts only when the view model posts a send result. Every
 * user-data update goes to handleUserData, which leaves the login flow once the user counts as
 * logged in. The timer is cancelled in onDestroy.
 */
package com.pelmenix.ebike.module.login.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.finishDelay
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.ui.setStateBackground
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityLoginBindBinding
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.viewmodel.LoginBindViewModel

@IViewModel(LoginBindViewModel::class)
@Route(path = "/login/activity/loginbind")
class LoginBindActivity : BaseMvvmActivity<LoginBindViewModel>() {
    override val binding by lazy { LoginActivityLoginBindBinding.inflate(layoutInflater) }
    private val editHelper: EditHelper = EditHelper(this)
    /**
     * Runs for 60 000 ms in 1 000 ms steps. The first string is the idle button label, and the
     * second has a "(%d s)" placeholder for the remaining count.
     */
    private val countDownTimer: CountdownUtils by lazy {
        CountdownUtils(
            (60 * 1000).toLong(),
            1000,
            ResUtils.getString(R.string.ui_page_login_get_code),
            ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }

    override fun initData() {
        super.initData()
        viewModel.userLiveData.observe(this) {
            handleUserData(it)
        }
        viewModel.sendCodeResult.observe(this) {
            // The countdown starts here, on the view model's reply, and not in the click handler.
            // The button label is driven by the timer from this point.
            countDownTimer.start(binding.sendCodeButton)
            // The value posted with the send result goes into the code field, and a null value
            // clears the field.
            binding.codeEdit.setText(it ?: "")
        }
    }

    override fun initView() {
        getToolBar()!!.setBack(this)
        //输入框样式
        binding.emailEdit.setStateBackground()
        binding.codeEdit.setStateBackground()
        // The email field is pre-filled from the stored user data before validation rules are
        // attached.
        binding.emailEdit.setText(UserData.getUserData()!!.email)
        editHelper
            .addData(
                EditHelper.EditHelperData(
                    binding.emailEdit,
                    ".+@.+\\.[a-z]+",
                    ResUtils.getString(R.string.ui_showmessage_login_input_email)
                )
            )
        editHelper
            .addData(
                EditHelper.EditHelperData(
                    binding.codeEdit,
                    Validators.min(4),
                    ResUtils.getString(R.string.ui_showmessage_login_input_code)
                )
            )
        //发送验证码
        binding.sendCodeButton.run {
            setOnClickListener {
                //500毫秒内防止重复点击
                isClickable = false
                // Only the email field is validated before a code is requested, so the code field
                // may still be empty at this point.
                if (editHelper.validate(binding.emailEdit)) {
                    viewModel.sendCode(binding.emailEdit.text.toString().trim())
                }
                // The button is clickable again 500 ms later whether or not validation passed or a
                // request was made.
                postDelayed({ isClickable = true }, 500)
            }
        }

        // 绑定邮箱
        binding.signUpButton.run {
            setOnClickListener {
                //500毫秒内防止重复点击
                isClickable = false
                // validateAll checks both registered fields, so the bind request is sent only when
                // both the email and the code satisfy their rules.
                if (editHelper.validateAll())
                    viewModel.postBind(
                        binding.emailEdit.text.toString().trim(),
                        binding.codeEdit.text.toString().trim()
                    )
                postDelayed({ isClickable = true }, 500)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the countdown from ticking against the button of a destroyed
        // activity.
        countDownTimer.cancel()
    }

    /**
     * The data argument is not read. The decision rests only on UserData.isLogin(), so an update
     * that leaves the user logged out does nothing.
     */
    fun handleUserData(data: UserData) {
        if (UserData.isLogin()) {
            // If a task is waiting behind the login interceptor, it is run before the activity
            // stack is unwound. Otherwise the home screen is opened and this activity finishes
            // after a delay.
            if (LoginInterceptor.hasPendingTask()) {
                LoginInterceptor.runPendingTask()
                ActivityManager.get().finishToActivity(LoginActivity::class.java, true)
            } else {
                ActivityManager.get().finishToActivity(LoginActivity::class.java, false)
                RouterJump.openHome()
                finishDelay()
            }
        }
    }
}
