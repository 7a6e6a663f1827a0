/*
 * Pausing turns off EBikeManage refresh and cancels its jobs; resuming turns refresh back on and
 * reloads the bike list.
 */
package com.pelmenix.ebike.module.main.utils

import com.welranor.core.mvvm.SimpleLifecycleObserver

class EBikeManageObserver(
    private val manage: EBikeManage,
) : SimpleLifecycleObserver {

    override fun onPause() {
        super.onPause()
        manage.isRefreshEnabled = false
        manage.cancelJobsOf()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when coming back from the disabled state, so a resume while refresh is
        // still enabled does nothing.
        if (!manage.isRefreshEnabled) {
            manage.isRefreshEnabled = true
            manage.refreshBikeList()
        }
    }
}
