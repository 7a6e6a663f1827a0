/*
 * Stand-in for UMeng's analytics SDK (com.umeng): the served AAR's bytecode does not pass the JVM
 * verifier under Robolectric. Keeps what the app sets up; nothing is sent.
 */
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    var appKey: String = ""
        private set
    var channel: String = ""
        private set
    var policyGranted = false
        private set
    var initialized = false
        private set
    var logEnabled = false
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        this.appKey = appKey
        this.channel = channel
    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, granted: Boolean) {
        policyGranted = granted
    }

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) {
        this.appKey = appKey
        this.channel = channel
        initialized = policyGranted
    }
}
