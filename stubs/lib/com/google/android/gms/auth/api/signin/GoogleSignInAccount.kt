/* Stand-in for Google sign-in's account (see GoogleSignIn.kt): the ID token the app sends its cloud. */
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(val idToken: String?)
