/*
 * Sends the motor SN and IMEI to the server. It calls refreshBikeState only when the call
 * succeeds, correctFlag is 1, and the current activity shows an EBikeFragment whose Q() is
 * non-null.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.view.fragment.EBikeFragment

/** 更新服务端电机 SN，需要校正时刷新车辆状态。 */
private suspend fun EBikeManage.checkSnCorrection(sn: String, imei: String) {
    val res = ApiMain.api.updateMotorSn(sn, imei)
    if (res.isSucceed) {
        if (res.dataX.correctFlag == 1) {
            val currentActivity = currentActivity()
            if (currentActivity != null) {
                // Only the activity's own fragment list is searched, so child fragments are not
                // found.
                val eBikeFragment = currentActivity.supportFragmentManager?.fragments?.filterIsInstance<EBikeFragment>()?.firstOrNull()
                if (eBikeFragment != null && eBikeFragment.Q() != null) {
                    refreshBikeState()
                }
            }
        }
    }
}
