package com.pelmenix.ebike.module.login.view.activity

import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.finishDelay
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.CountdownUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.EditHelper.EditHelperData
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.FocusLinkMovementMethod
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.ui.setStateBackground
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityRegisterBinding
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.viewmodel.RegisterViewModel

/**
 * The annotation ties this screen to RegisterViewModel, and the route path lets other screens open
 * it by that string.
 */
@IViewModel(RegisterViewModel::class)
@Route(path = "/login/activity/register")
class RegisterActivity : BaseMvvmActivity<RegisterViewModel>() {
    override val binding by lazy { LoginActivityRegisterBinding.inflate(layoutInflater) }
    private val editHelper = EditHelper(this)

    /**
     * Lazy, so the countdown object is built the first time a code is sent or when onDestroy
     * cancels it. 60000 ms in 1000 ms steps gives sixty one-second updates on the button, and the
     * running text carries a %d placeholder.
     */
    val countDownTimer by lazy {
        CountdownUtils(
                millisInFuture = 60000L,
                countDownInterval = 1000,
                textNor = ResUtils.getString(R.string.ui_page_login_get_code),
                textRun = ResUtils.getString(R.string.ui_page_login_reset_code) + "(%d s)"
        )
    }


    override fun initData() {
        super.initData()

        // Each user data emission goes to handleUserData, which only acts once UserData reports a
        // login.
        viewModel.userInfoLiveData.observe(this) { handleUserData(it) }
        // A successful send starts the countdown on the send button. The emitted value is put into
        // the code field, and a null value clears it.
        viewModel.sendCodeLiveData.observe(this) {
            countDownTimer.start(binding.sendCodeButton)
            binding.codeEdit.setText(it ?: "")
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)

        binding.apply {
            userNameEdit.setStateBackground()
            emailEdit.setStateBackground()
            codeEdit.setStateBackground()
            passwordEdit.setStateBackground()
            rePasswordEdit.setStateBackground()

            // Every field registered here is checked in order by validateAll. validate checks a
            // single field, and the showText message belongs to the rule that fails.
            editHelper.addData(
                    EditHelperData(
                            editText = userNameEdit,
                            verify = Validators.max(min = 2, max = 40),
                            showText = ResUtils.getString(R.string.ui_showmessage_login_input_username)
                    )
            )
            editHelper.addData(
                    EditHelperData(
                            editText = emailEdit,
                            verify = ".+@.+\\.[a-z]+",
                            showText = ResUtils.getString(R.string.ui_showmessage_login_input_email)
                    )
            )
            editHelper.addData(
                    EditHelperData(
                            editText = codeEdit,
                            verify = Validators.min(min = 4),
                            showText = ResUtils.getString(R.string.ui_showmessage_login_input_code)
                    )
            )
            editHelper.addData(
                    EditHelperData(
                            editText = passwordEdit,
                            verify = Validators.max(min = 6, max = 40),
                            showText = ResUtils.getString(R.string.ui_showmessage_login_input_password)
                    )
            )
            // The repeated password uses the same length rule as the password. The two values are
            // compared separately at sign-up.
            editHelper.addData(
                    EditHelperData(
                            editText = rePasswordEdit,
                            verify = Validators.max(min = 6, max = 40),
                            showText = ResUtils.getString(R.string.ui_showmessage_login_input_password)
                    )
            )

            agreementText.movementMethod = FocusLinkMovementMethod.getInstance()
            agreementText.text = LoginXieyiClick.buildLinkText()

            // Only the email field has to pass before a code is requested, so the other fields may
            // still be empty at this point.
            sendCodeButton.setOnSingleClickListener {
                if (editHelper.validate(emailEdit))
                    viewModel.sendCode(emailEdit.text.toString().trim())
            }
            // The checks run in order: all field rules, then the password match, then the
            // agreement box. Only the first failure shows a toast, and register runs only when all
            // of them pass.
            signUpButton.setOnSingleClickListener {
                if (editHelper.validateAll()) {
                    // Both sides are trimmed, so "abc123 " and "abc123" count as equal. The values
                    // sent to register are trimmed the same way.
                    if (passwordEdit.text.toString().trim() != rePasswordEdit.text.toString().trim()) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_input_reenter_password))
                    } else if (!checkBox.isCheck()) {
                        SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_check_acknowledge))
                    } else {
                        viewModel.register(
                                userName = userNameEdit.text.toString().trim(),
                                email = emailEdit.text.toString().trim(),
                                code = codeEdit.text.toString().trim(),
                                password = passwordEdit.text.toString().trim(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops the countdown with the screen. Because the timer is lazy, this creates it if no code
     * was ever sent.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * 用户数据更新时，已登录则进行相应的跳转处理
     * @param data 用户数据对象
     */
    fun handleUserData(data: UserData) {
        // 判断用户是否已登录的逻辑处理
        if (UserData.isLogin()) {
            // If a task was queued before login, it runs first. The stack is then unwound to
            // LoginActivity with the flag set to true.
            if (LoginInterceptor.hasPendingTask()) {
                LoginInterceptor.runPendingTask()
                ActivityManager.get().finishToActivity(
                        LoginActivity::class.java, true
                )
            } else {
                // With no queued task, the stack is unwound to LoginActivity with the flag false.
                // Home is then opened and this activity is closed through finishDelay.
                ActivityManager.get().finishToActivity(
                        LoginActivity::class.java, false
                )
                RouterJump.openHome()
                finishDelay()
            }
        }

    }
}
