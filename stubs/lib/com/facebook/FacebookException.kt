/*
 * Stand-in for the Facebook SDK's error (see CallbackManager.kt).
 */
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
