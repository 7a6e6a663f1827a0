/*
 * Stand-in for the Facebook SDK's LoginManager (see com/facebook/CallbackManager.kt): there is no
 * Facebook app or network here, so logIn reports an error to the registered callback.
 */
package com.facebook.login

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {
    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }

    private val callbacks = HashMap<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        callbackManager ?: return
        callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        callbacks.remove(callbackManager)
    }

    fun logOut() {
    }

    fun logIn(activity: Activity, callbackManager: CallbackManager, permissions: Collection<String>) {
        callbacks[callbackManager]?.onError(FacebookException("Facebook sign-in is not available"))
    }
}
