/*
 * Supplies a MachineVisionSettingsResponse with every field null, built once per instance and
 * returned each time the instance is invoked.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import com.dranerel.ridesafetysdk.data.models.rpc.response.MachineVisionSettingsResponse

internal class MachineVisionSettingsException {
    private val settings = MachineVisionSettingsResponse(
        view = null,
        alert = null,
        metadata = null,
        mode = null,
        cameraHeight = null
    )

    operator fun invoke() = settings
}
