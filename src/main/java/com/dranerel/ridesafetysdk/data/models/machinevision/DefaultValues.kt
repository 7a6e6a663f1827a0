/*
 * Collects the SDK's fixed defaults in one object. These are the startup operating, view and
 * metadata codes taken from their enum entries, three alert tiers of speed, distance and time
 * thresholds with situational-logic rates, bar-view sizes and colours, and a camera height. Every
 * value is either constant or read once when the object initialises, so all callers share the same
 * values.
 */
package com.dranerel.ridesafetysdk.data.models.machinevision

import android.graphics.Color
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MetadataEnvironment
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.OperatingMode
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.ViewMode

// Default values used by the SDK.
internal object DefaultValues {
    /**
     * Each code is read from its enum entry once, when DefaultValues is first accessed, and the
     * getters below just return the stored Int.
     */
    private val operatingMode = OperatingMode.ON.code
    private val viewMode = ViewMode.ENGINEERING.code
    private val metadata = MetadataEnvironment.DEVELOPMENT.code

    fun getOperatingMode(): Int {
        return operatingMode
    }

    fun getViewMode(): Int {
        return viewMode
    }

    fun getMetadata(): Int {
        return metadata
    }

    // Speed intervals
    // Distance intervals
    // Time intervals
    // Situational logic
    object AlertThresholds {
        object Low {
            const val enabled = true
            const val speed = 1.4f // In metres per second: 1.4 = 5kph
            const val distance = 4.0f // In metres
            const val time = 15.0f // In seconds.
        }

        /**
         * From Low to High the speed threshold rises while the distance and time thresholds fall;
         * here 6.94 m/s times 3.6 is about 25 km/h.
         */
        object Medium {
            const val enabled = true
            const val speed = 6.94f
            const val distance = 1.5f
            const val time = 10.0f
        }

        object High {
            const val enabled = true
            /**
             * 12.5 m/s times 3.6 gives 45 km/h.
             */
            const val speed = 12.5f
            const val distance = 0.5f
            const val time = 5.0f
        }

        object SituationalLogic {
            const val offset = 0.05f
            const val risingRisk = 0.05f
            const val fallingRisk = 0.02f
        }
    }

    object BarView {
        const val maximumWidth = 25

        const val minimumWidth = 5
        const val minimumHeight = 5

        /**
         * Color.argb packs alpha, red, green and blue into one Int, so these three are opaque
         * white, yellow and red.
         */
        private val lowColour = Color.argb(255, 255, 255, 255)
        private val mediumColour = Color.argb(255, 255, 255, 0)
        private val highColour = Color.argb(255, 255, 0, 0)

        fun getLowColour(): Int {
            return lowColour
        }

        fun getMediumColour(): Int {
            return mediumColour
        }

        fun getHighColour(): Int {
            return highColour
        }
    }

    const val cameraHeight = 90 // in cm
}
