/*
 * Runs a Facebook sign-in through LoginManager on the current component activity and hands the
 * access token string to the caller in a map under the key "token". login first clears any earlier
 * SDK session and callback, adds observer to the activity lifecycle so that destroying the
 * activity calls logout, then registers a fresh callback manager before starting the login.
 * callbackManager is the only state that login and logout share.
 */
package com.pelmenix.ebike.common.utils.sdk.facebook

import com.welranor.core.mvvm.SimpleLifecycleObserver
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.pelmenix.ebike.common.R

object FacebookLogin {
    private var callbackManager: CallbackManager? = null

    val observer: SimpleLifecycleObserver by lazy {
        object : SimpleLifecycleObserver {
            override fun onDestroy() {
                super.onDestroy()
                logout()
            }
        }
    }

    fun login(success: ((Map<String, Any?>) -> Unit)?) {
        LoginManager.getInstance().logOut()
        // With no current activity it returns without invoking success, after the SDK session has
        // already been logged out.
        val ac = currentComponentActivity() ?: return

        logout()
        ac.lifecycle.addObserver(observer)

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    LogUtils.logSdk("Facebook 登录取消")
                }

                override fun onError(error: FacebookException) {
                    error.printStackTrace()
                    SuperToast.showError(ResUtils.getString(R.string.ui_showmessage_login_failed))
                }

                override fun onSuccess(result: LoginResult) {
                    LogUtils.logSdk("Facebook 登录成功")
                    // Only success receives a result; on cancel or error the caller's callback is
                    // never invoked.
                    success?.invoke(mapOf("token" to result.accessToken.token))
                }
            })
        LoginManager.getInstance().logIn(
            ac, callbackManager!!, listOf("public_profile", "email")
        )
    }


    /**
     * Only unregisters and drops the callback manager; it does not end the SDK login session.
     */
    fun logout() {
        callbackManager?.let { LoginManager.getInstance().unregisterCallback(it) }
        callbackManager = null
    }
}
