/*
 * Runs Google Sign-In, asking for an ID token for the configured client id plus the email, and
 * launches the sign-in intent from the current component activity. The returned ID token goes to
 * the caller in a map under "token". Any exception while reading the result, including a missing
 * token, is caught, logged and shown as a login-failed toast, and success is then not invoked.
 * init has an empty body.
 */
package com.pelmenix.ebike.common.utils.sdk.google

import com.welranor.core.launchForResult
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.currentComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.utils.sdk.SdkKeyManage

object GoogleSdk {

    fun init() {

    }

    fun login(success: ((Map<String, Any?>) -> Unit)?) {
        // Configure Google Sign In
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(SdkKeyManage.googleClientId)
                .requestEmail()
                .build()

        // Built from ActivityManager's current activity, and the !! throws when there is none,
        // before the null check below.
        val mGoogleSignInClient: GoogleSignInClient =
            GoogleSignIn.getClient(ActivityManager.currentActivity()!!, gso)

        // Returns without starting sign-in when there is no current activity, though the client has
        // already been built.
        val ac = currentComponentActivity() ?: return
        ac.launchForResult(mGoogleSignInClient.signInIntent, false) { activity ->

            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(activity.data)
                // Reading task.result throws when sign-in failed, which lands in the catch below.
                val token = task.result.idToken

                LogUtils.logSdk("Google" + "登录成功")
                // token!! throws when no ID token came back, which is also reported as a failed
                // login.
                success?.invoke(mapOf("token" to token!!))

            } catch (e: Exception) {
                LogUtils.v(e.toString())
                e.printStackTrace()
                SuperToast.showError(ResUtils.getString(R.string.ui_showmessage_login_failed))
            }

        }
    }
}
