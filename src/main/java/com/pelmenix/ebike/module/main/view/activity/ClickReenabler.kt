/*
 * A Runnable that makes the given view clickable again when run.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View

internal class ClickReenabler(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
