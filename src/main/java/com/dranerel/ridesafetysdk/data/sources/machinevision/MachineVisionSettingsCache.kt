/*
 * Contract for a settings holder that returns, updates, loads and saves machine-vision settings
 * values.
 */
package com.dranerel.ridesafetysdk.data.sources.machinevision

import com.dranerel.ridesafetysdk.data.models.machinevision.MachineVisionSettingsValues

interface MachineVisionSettingsCache {
    fun get(): MachineVisionSettingsValues

    fun load()
    fun save()

    fun update(values: MachineVisionSettingsValues)
}
