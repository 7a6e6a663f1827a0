/*
 * Stand-in for the Facebook SDK's LoginManager (see com/facebook/CallbackManager.kt): there is no
 * Facebook app or network here, so logIn answers as a user who cancels, unless a test has handed it
 * the token of the account that signs in next (nextToken).
 */
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {
    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance

        /** The access token the next sign-in answers with (taken by it); null: the user cancels. */
        @JvmStatic
        var nextToken: String? = null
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
        val callback = callbacks[callbackManager] ?: return
        val token = nextToken
        nextToken = null
        if (token == null) callback.onCancel() else callback.onSuccess(LoginResult(AccessToken(token)))
    }
}
