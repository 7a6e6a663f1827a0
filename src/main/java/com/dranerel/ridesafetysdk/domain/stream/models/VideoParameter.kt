/*
 * Lists the supported resolution and frame-rate pairs; toString writes an entry as height/fps, and
 * the companion parses that same text back.
 */
package com.dranerel.ridesafetysdk.domain.stream.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class VideoParameter(internal val height: Int, internal val fps: Int) {
    OF_480P_15FPS(480, 15),
    OF_480P_30FPS(480, 30),
    OF_720P_15FPS(720, 15),
    OF_720P_30FPS(720, 30),
    OF_1080P_15FPS(1080, 15),
    OF_1080P_30FPS(1080, 30);

    override fun toString() = "$height/$fps"

    companion object : Retrievable {
        /**
         * "720/30" matches OF_720P_30FPS; a missing slash or a non-numeric part throws instead.
         */
        internal operator fun invoke(heightAndFps: String) = VideoParameter.values().single {
            val list = heightAndFps.split("/")
            it.height == list[0].toInt() &&
                it.fps == list[1].toInt()
        }
    }
}
