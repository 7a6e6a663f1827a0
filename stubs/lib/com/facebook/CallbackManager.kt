/*
 * Stand-in for the Facebook SDK (com.facebook, a sign-in service): keeps the callbacks the app
 * registers; there is no Facebook app or network here: sign-in answers as a user who cancels (see login/LoginManager.kt).
 */
package com.facebook

interface CallbackManager {
    object Factory {
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
