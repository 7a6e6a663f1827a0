/*
 * Stand-in for JPush/JCore's JCoreInterface (not served by any registry here): a push service, so a
 * plain stand-in. Registration gives the device a registration id made here (no push server is
 * reached); it stays empty until JPushInterface.init has run while data collection is allowed.
 */
package cn.jiguang.api

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import java.util.UUID

object JCoreInterface {
    @Volatile
    private var registrationId = ""

    @Volatile
    private var started = false

    @Volatile
    var countryCode: String = ""
        private set

    /** Picks the country whose data centre the SDK talks to (for testing regions). */
    @JvmStatic
    fun testCountryCode(code: String?) {
        countryCode = code.orEmpty()
    }

    @JvmStatic
    fun getRegistrationID(context: Context?): String = registrationId

    /** Called by JPushInterface.init. */
    internal fun start(context: Context) {
        started = true
        register(context)
    }

    /** Registers this device once the SDK is started and data collection is allowed. */
    internal fun register(context: Context) {
        if (started && JCollectionAuth.getAuth(context) && registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").take(19)
        }
    }
}
