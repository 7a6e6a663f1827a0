/*
 * Stand-in for JPush's JPushInterface (not served by any registry here): a push service, so a plain
 * stand-in. It accepts registration, alias, tags and the badge count and keeps them; no push server
 * is reached. Messages reach the app through the app's JCommonService subclass (see JCommonService).
 */
package cn.jpush.android.api

import android.content.Context
import cn.jiguang.api.JCoreInterface

object JPushInterface {
    /** Action of the intent that hands a tapped notification to the push service. */
    const val ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED"

    /** The notification's custom key-value pairs, as JSON. */
    const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"

    /** The notification's text. */
    const val EXTRA_ALERT = "cn.jpush.android.ALERT"

    /** The intent URI set on the notification (uri_action), opened when it is tapped. */
    const val EXTRA_URI = "cn.jpush.android.URI"

    @Volatile
    var debugMode = false
        private set

    @Volatile
    var badgeNumber = 0
        private set

    @Volatile
    var alias: String? = null
        private set

    @Volatile
    var tags: Set<String> = emptySet()
        private set

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    @JvmStatic
    fun init(context: Context) {
        JCoreInterface.start(context)
    }

    @JvmStatic
    fun setBadgeNumber(context: Context, number: Int) {
        badgeNumber = number.coerceAtLeast(0)
    }

    @JvmStatic
    fun setAlias(context: Context, sequence: Int, alias: String?) {
        this.alias = alias
    }

    @JvmStatic
    fun deleteAlias(context: Context, sequence: Int) {
        alias = null
    }

    @JvmStatic
    fun setTags(context: Context, sequence: Int, tags: Set<String>?) {
        this.tags = tags.orEmpty().toSet()
    }
}
