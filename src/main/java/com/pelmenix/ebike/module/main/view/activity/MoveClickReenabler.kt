/*
 * A Runnable, posted by MoveClickListener, that makes the view clickable again.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View

internal class MoveClickReenabler(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
