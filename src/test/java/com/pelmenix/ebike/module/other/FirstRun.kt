package com.pelmenix.ebike.module.other

import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.welranor.livedatabus.EventBus

/**
 * A first run is a new process. Tests share one JVM, so what earlier tests left in memory goes:
 * a signed-in user, and events on the message bus (a WELCOME_FINISH posted by the login screen
 * would be taken by a new welcome screen as its own).
 */
object FirstRun {
    fun newProcess() {
        UserData.exit()
        val channels = EventBus::class.java.getDeclaredField("channels")
        channels.isAccessible = true
        (channels.get(null) as MutableMap<*, *>).clear()
    }
}
