/*
 * A pass-through activity for notification taps. It hands the launching intent to the handler set
 * through setOnNotifyClick and then finishes at once. The handler is a static field, so it must be
 * set before a tap arrives. With no handler set, a tap only opens and closes this activity.
 */
package com.welranor.utils.ui.notify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 通知点击的中转界面：把点击的intent交给 [setOnNotifyClick] 设置的处理，然后关闭
 */
class NotifyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
        // Finishes right after handing off the intent, so no screen stays in the back stack.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs when this activity is reused with a new intent. It does not finish here.
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        intent ?: return
        onNotifyClick?.invoke(this, intent)
    }

    companion object {
        /**
         * Held statically, so a lambda that captures an activity keeps that activity alive until
         * it is replaced or set to null.
         */
        private var onNotifyClick: ((context: Context, intent: Intent) -> Unit)? = null

        /**
         * 设置通知点击的处理
         */
        @JvmStatic
        fun setOnNotifyClick(call: ((context: Context, intent: Intent) -> Unit)?) {
            onNotifyClick = call
        }
    }
}
