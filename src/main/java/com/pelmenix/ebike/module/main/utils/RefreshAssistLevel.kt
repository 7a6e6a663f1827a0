/*
 * Copies the assist level from BleMsgGet into the manager when it differs, then reposts mileage
 * data and calls onAssistLevelChanged.
 */
package com.pelmenix.ebike.module.main.utils

import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet

private suspend inline fun refreshAssistLevel(
    manage: EBikeManage
){
    val currentLevel = manage.assisLevel

    // When the levels already match, nothing is posted.
    if (currentLevel != BleMsgGet.getAssistLevel()) {
        manage.assisLevel = BleMsgGet.getAssistLevel()

        postBleDataMil(manage)
        BleMsgGet.onAssistLevelChanged()
    }
}
