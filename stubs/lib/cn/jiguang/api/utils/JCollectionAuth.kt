/*
 * Stand-in for JPush/JCore's JCollectionAuth (not served by any registry here): a push service, so a
 * plain stand-in. It records whether the user allowed the push SDK to collect data; the stand-in
 * push service accepts registration only while it is allowed.
 */
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    @Volatile
    private var auth = true

    @JvmStatic
    fun setAuth(context: Context?, auth: Boolean) {
        this.auth = auth
        // Allowed again after a refusal: a registration asked for meanwhile now completes.
        if (auth && context != null) cn.jiguang.api.JCoreInterface.register(context)
    }

    @JvmStatic
    fun getAuth(context: Context?): Boolean = auth
}
