/*
 * Login screen offering password, Facebook, Google and visitor sign-in, with each of those routes
 * gated on the agreement checkbox. initView sets up the fields, validation rules and click
 * handlers, and each handler calls a LoginViewModel method. initData observes userLiveData, so the
 * results of all login routes arrive in onLoginSuccess. That method either resumes a task held by
 * LoginInterceptor and calls ActivityManager.finishToActivity, or opens home and finishes this
 * screen. Register and forgot-password skip the agreement check.
 */
package com.pelmenix.ebike.module.login.view.activity

import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.finishDelay
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.FocusLinkMovementMethod
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.sdk.facebook.FacebookLogin
import com.pelmenix.ebike.common.utils.sdk.google.GoogleSdk
import com.pelmenix.ebike.common.utils.ui.setStateBackground
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.module.login.R
import com.pelmenix.ebike.module.login.databinding.LoginActivityLoginBinding
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.viewmodel.LoginViewModel

@IViewModel(LoginViewModel::class)
@Route(path = "/login/activity/main")
class LoginActivity : BaseMvvmActivity<LoginViewModel>() {
    /**
     * 自动生成的ViewBinding
     */
    override val binding by lazy { LoginActivityLoginBinding.inflate(layoutInflater) }

    /**
     * Holds the username and password rules added in initView. The login click runs them through
     * validateAll.
     */
    private val editHelper = EditHelper(this)

    override fun initData() {
        super.initData()
        // Every login route posts its result to this one LiveData, so navigation after login lives
        // only in onLoginSuccess.
        viewModel.userLiveData.observe(this) {
            onLoginSuccess(it)
        }
    }

    override fun initView() {
        // Posts a WELCOME_FINISH event with a null payload to its subscribers.
        EventBus.get("WELCOME_FINISH").post(null)
        binding.userNameEdit?.let { UiUtils.doOnMeasured(it) { newEdit, old -> } }
        // The hint joins the username and email labels with a slash, since this one field takes
        // either.
        binding.userNameEdit.hint = "${ResUtils.getString(R.string.ui_page_login_username)}/${ResUtils.getString(R.string.ui_page_login_email)}"
        // Prefills the last saved username, or an empty string when there is none.
        binding.userNameEdit.setText(UserData.getUserLastData()?.userName ?: "")
        binding.visitorButton?.let { btn ->
            DrawableUtils.setCompoundDrawable(
                btn, R.drawable.ic_arrow_right_92,
                size = DimensUtils.dip2px(16),
                tintColor = ResUtils.getColor(R.color.white)
            )
        }
        binding.userNameEdit.setStateBackground()
        binding.passwordEdit.setStateBackground()
        // The username rule uses the bounds 2 and 40, the password rule 6 and 40, and each rule
        // has its own prompt message.
        editHelper.addData(EditHelper.EditHelperData(binding.userNameEdit, Validators.max(2, 40), ResUtils.getString(R.string.ui_showmessage_login_input_username)))
        editHelper.addData(EditHelper.EditHelperData(binding.passwordEdit, Validators.max(6, 40), ResUtils.getString(R.string.ui_showmessage_login_input_password)))
        // Without this movement method, the link spans in the agreement text would not respond to
        // taps.
        binding.agreementText.movementMethod = FocusLinkMovementMethod.getInstance()
        binding.agreementText.text = LoginXieyiClick.buildLinkText()

        // 跳转注册
        binding.emailIcon?.setOnSingleClickListener {
            RouterJump.openRegister()
        }
        // Facebook
        binding.facebookIcon?.setOnSingleClickListener {
            if (checkAgreement()) {
                // The provider code is 1 for Facebook and 2 for Google. A missing token is sent as
                // an empty string.
                FacebookLogin.login { map ->
                    viewModel.otherLogin(1, map["token"]?.toString() ?: "")
                }
            }
        }
        // Google
        binding.googleIcon?.setOnSingleClickListener {
            if (checkAgreement()) {
                GoogleSdk.login { map ->
                    viewModel.otherLogin(2, map["token"]?.toString() ?: "")
                }
            }
        }
        // 跳转忘记密码
        binding.forgotText?.setOnSingleClickListener {
            // Passes the trimmed username text without the agreement check or field validation.
            viewModel.jumpForgotPass(binding.userNameEdit.text.trim().toString())
        }
        // 登录
        binding.loginButton?.setOnSingleClickListener {
            // && short-circuits, so validation runs only once the agreement is accepted. Both
            // values are trimmed before they are sent.
            if (checkAgreement() && editHelper.validateAll()) {
                viewModel.login(binding.userNameEdit.text.toString().trim(), binding.passwordEdit.text.toString().trim())
            }
        }
        // 游客登录
        binding.visitorButton?.setOnSingleClickListener {
            if (checkAgreement()) {
                viewModel.visitorLogin()
            }
        }
    }

    /**
     * 检查用户是否同意协议
     * @return Boolean 是否同意
     */
    fun checkAgreement(): Boolean {
        // An unchecked box shows a toast and blocks the calling action.
        if (!binding.checkBox.isCheck()) {
            SuperToast.show(ResUtils.getString(R.string.ui_showmessage_login_check_acknowledge))
            return false
        }
        return true
    }

    fun onLoginSuccess(data: UserData) {
        // Acts on the global UserData.isLogin state rather than on the data argument. When that
        // state reports no login, nothing happens.
        if (UserData.isLogin()) {
            if (LoginInterceptor.hasPendingTask()) {
                LoginInterceptor.runPendingTask()
                // After the pending task runs, ActivityManager.finishToActivity is called with
                // LoginActivity and true.
                ActivityManager.get().finishToActivity(LoginActivity::class.java, true)
            } else {
                RouterJump.openHome()
                // Home is started first, and then this screen closes through finishDelay.
                finishDelay()
            }
        }
    }
}
