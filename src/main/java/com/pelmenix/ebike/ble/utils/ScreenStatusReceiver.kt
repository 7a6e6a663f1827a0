/*
 * Turns screen broadcasts into boolean events on the "BUS_SCREEN_STATUS" event-bus channel: false
 * when the screen turns off, true once the user unlocks. Any other action is ignored. register
 * builds one receiver and registers it with the application context twice, once for each action.
 */
package com.pelmenix.ebike.ble.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils

class ScreenStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            LogUtils.d("屏幕关闭")
            EventBus.get("BUS_SCREEN_STATUS").post(false)
        } else if (intent.action == Intent.ACTION_USER_PRESENT) {
            // 用户解锁屏幕
            LogUtils.d("用户解锁屏幕")
            EventBus.get("BUS_SCREEN_STATUS").post(true)
        }
    }

    companion object {
        fun register() {
            // Each call to register adds a new receiver instance, so calling it twice posts every
            // screen event twice.
            val receive = ScreenStatusReceiver()
            AppUtils.app.registerReceiver(receive, IntentFilter(Intent.ACTION_SCREEN_OFF))
            AppUtils.app.registerReceiver(receive, IntentFilter(Intent.ACTION_USER_PRESENT))
        }
    }
}
