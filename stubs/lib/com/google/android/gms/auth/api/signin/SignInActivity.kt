/*
 * Stand-in for the phone's Google sign-in screen (see GoogleSignIn.kt): closes at once, answering
 * with the account a test handed GoogleSignIn.nextIdToken, or as a user who cancels.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class SignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = GoogleSignIn.nextIdToken
        GoogleSignIn.nextIdToken = null
        if (token == null) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, token))
        finish()
    }
}
