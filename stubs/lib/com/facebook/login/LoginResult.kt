/*
 * Stand-in for the Facebook SDK's sign-in result (see com/facebook/CallbackManager.kt).
 */
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
