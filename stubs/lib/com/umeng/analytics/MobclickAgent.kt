/*
 * Stand-in for UMeng's MobclickAgent (see com/umeng/commonsdk/UMConfigure.kt): keeps the signed-in
 * profile state; nothing is sent.
 */
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    var profileSignedIn = false
        private set

    @JvmStatic
    fun onProfileSignOff() {
        profileSignedIn = false
    }

    /**
     * Does nothing here, where the real SDK saves pending statistics first.
     */
    @JvmStatic
    fun onKillProcess(context: Context) {
    }
}
