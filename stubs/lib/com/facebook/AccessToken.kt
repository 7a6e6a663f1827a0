/*
 * Stand-in for the Facebook SDK's access token (see CallbackManager.kt).
 */
package com.facebook

class AccessToken(val token: String)
