/*
 * Stand-in for Google sign-in (play-services-auth), which needs the phone's Google Play services:
 * the sign-in screen answers as a user who cancels, unless a test has handed it the ID token of
 * the account that signs in next (nextIdToken).
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    /** The ID token the next sign-in answers with (taken by it); null: the user cancels. */
    @JvmStatic
    var nextIdToken: String? = null

    internal const val EXTRA_ID_TOKEN = "idToken"

    /** Google's code for a sign-in the user cancelled. */
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(activity, options)

    /** The account the sign-in screen's result names, or the cancelled sign-in's ApiException. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val token = data?.getStringExtra(EXTRA_ID_TOKEN)
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        return Tasks.forResult(GoogleSignInAccount(token))
    }
}
