/*
 * Stand-in for the Facebook SDK (com.facebook, a sign-in service): keeps the callbacks the app
 * registers; sign-in itself is not to be had here and reports an error to them.
 */
package com.facebook

interface CallbackManager {
    object Factory {
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
