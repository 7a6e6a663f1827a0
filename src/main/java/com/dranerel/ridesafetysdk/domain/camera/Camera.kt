/*
 * Groups the camera's feature areas behind one entry point: each accessor returns the object for
 * configuration, firmware, LED, status or watermark operations.
 */
package com.dranerel.ridesafetysdk.domain.camera

import com.dranerel.ridesafetysdk.domain.camera.configuration.Configuration
import com.dranerel.ridesafetysdk.domain.camera.firmware.Firmware
import com.dranerel.ridesafetysdk.domain.camera.led.Led
import com.dranerel.ridesafetysdk.domain.camera.status.Status
import com.dranerel.ridesafetysdk.domain.camera.watermark.Watermark

interface Camera {
    fun configuration():Configuration
    fun firmware():Firmware
    fun led():Led
    fun status():Status
    fun watermark():Watermark
}
