/*
 * Exposes the login module to other modules through ARouter by implementing ILoginService. Session
 * checks, exits and stored credentials go to UserData, token refresh goes to TokenUtils, and
 * opening the login screen goes to RouterJump. No session state is kept here; token and user id
 * are read from UserData on each call.
 */
package com.pelmenix.ebike.module.login.router

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.okhttputils.http.response.HttpResponse
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.service.ILoginService
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.utils.TokenUtils
import com.pelmenix.ebike.module.login.view.activity.LoginActivity

@Route(path = "/login/service")
class LoginServiceIml : ILoginService {

    /**
     * Because it is lateinit, reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    override fun launchLogin(activity: Activity) {
        UserData.exit(activity)
    }

    override fun logout() {
        RouterJump.openLogin()
    }

    override fun checkLogin(isToLogin: Boolean, isShowToast: Boolean): Boolean {
        return UserData.isLogin(isToLogin, isShowToast)
    }

    override fun requestLoginStatus(): HttpResponse {
        // Blocks on a network request. TokenUtils returns a 10401 fallback when no refresh token
        // is stored.
        return TokenUtils.refreshLoginToken()
    }

    override fun clearLogin() {
        UserData.exit()
    }

    /**
     * Only an exact class match counts, so a subclass of LoginActivity returns false.
     */
    override fun checkLoginAndNavigate(activity: Activity): Boolean {
        return activity.javaClass == LoginActivity::class.java
    }

    override fun onLoginSuccess() {
        UserData.exitLogin()
    }

    override fun getToken(): String {
        // Returns an empty string, not null, when no user is stored; getUserId follows the same
        // rule.
        return UserData.getUserData()?.token ?: ""
    }

    override fun isLoggedIn(): Boolean {
        return UserData.isLogin()
    }

    override fun getUserId(): String {
        return UserData.getUserData()?.id ?: ""
    }
}
