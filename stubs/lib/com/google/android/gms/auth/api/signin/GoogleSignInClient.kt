/* Stand-in for Google sign-in's client (see GoogleSignIn.kt): its intent opens the stand-in's sign-in screen. */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent

class GoogleSignInClient internal constructor(private val activity: Activity, val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(activity, SignInActivity::class.java)
}
