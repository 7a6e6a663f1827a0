/*
 * Implements Camera by building one handler per feature area from a single shared Services
 * instance when the camera is constructed. Each accessor returns the same stored handler on every
 * call, so callers share any state a handler keeps.
 */
package com.dranerel.ridesafetysdk.domain.camera

import com.dranerel.ridesafetysdk.domain.camera.configuration.Configuration
import com.dranerel.ridesafetysdk.domain.camera.configuration.RideSafetyCameraConfiguration
import com.dranerel.ridesafetysdk.domain.camera.firmware.Firmware
import com.dranerel.ridesafetysdk.domain.camera.firmware.RideSafetyCameraFirmware
import com.dranerel.ridesafetysdk.domain.camera.led.Led
import com.dranerel.ridesafetysdk.domain.camera.led.RideSafetyCameraLed
import com.dranerel.ridesafetysdk.domain.camera.status.RideSafetyCameraStatus
import com.dranerel.ridesafetysdk.domain.camera.status.Status
import com.dranerel.ridesafetysdk.domain.camera.watermark.RideSafetyCameraWatermark
import com.dranerel.ridesafetysdk.domain.camera.watermark.Watermark
import com.dranerel.ridesafetysdk.domain.connection.Services

class RideSafetyCamera(services: Services) : Camera {

    /**
     * All five handlers are created eagerly here with the same services object, in the declared
     * order.
     */
    private val status: Status = RideSafetyCameraStatus(services)
    private val configuration: Configuration = RideSafetyCameraConfiguration(services)
    private val watermark: Watermark = RideSafetyCameraWatermark(services)
    private val led: Led = RideSafetyCameraLed(services)
    private val firmware: Firmware = RideSafetyCameraFirmware(services)

    /**
     * Returns the field rather than building a new handler, so repeated calls give the identical
     * object.
     */
    override fun configuration(): Configuration {
        return configuration
    }

    override fun firmware(): Firmware {
        return firmware
    }

    override fun led(): Led {
        return led
    }

    override fun status(): Status {
        return status
    }

    override fun watermark(): Watermark {
        return watermark
    }
}
