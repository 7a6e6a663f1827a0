/*
 * Watches the average luminance of preview frames and reports switches between dark and bright
 * scenes through onLightChange, which fires only when the state actually changes. analyzeNv21
 * posts each frame to the handler's thread for checkLight and returns the frame unchanged; nothing
 * is checked while handler is null or enabled is false.
 */
package com.welranor.zxing.analyze

import android.os.Handler
import com.welranor.camera.scan.analyze.Nv21Analyzer
import com.welranor.camera.scan.util.CameraXLogUtils
import com.welranor.zxing.util.LightHelper

class LightAnalyzer(
    /**
     * 环境亮暗变化，true：暗转亮，false：亮转暗
     */
    private val onLightChange: ((change: Boolean) -> Unit)
) : Nv21Analyzer {

    /**
     * 最后一次的状态，true：亮，false：暗，null：尚未判断
     */
    var lastState: Boolean? = null
        private set

    /**
     * 是否启用分析
     */
    var enabled: Boolean = true

    //亮度检测在该Handler所在线程执行
    var handler: Handler? = null

    //亮暗判断的平均阈值和连续次数阈值
    companion object {
        private var LIGHT_THRESHOLD = 80
        private var COUNT_THRESHOLD = 4
    }

    private var darkCount = 0
    private var lightCount = 0
    private fun checkLight(data: ByteArray) {
        //使用最新的相机的灰度值（均值）
        val avDark: Int = LightHelper.averageLuminance(data)
        // A frame counts as bright above 80 and as dark below 80; exactly 80 changes nothing. The
        // state flips only after COUNT_THRESHOLD+1 = 5 qualifying frames. An opposite reading
        // resets the other counter, but a reading that matches the current state leaves both
        // counters alone. lastState starts as null, so either direction can fire first.
        if (avDark > LIGHT_THRESHOLD && lastState != true) {
            darkCount = 0
            lightCount++
            if (lightCount > COUNT_THRESHOLD) {
                CameraXLogUtils.info("亮 avDark = $avDark   darkCount = $darkCount    lightCount = $lightCount")
                darkCount = 0
                lightCount = 0
                lastState = true
                onLightChange(true)
            }
        } else if (avDark < LIGHT_THRESHOLD && lastState != false) {
            lightCount = 0
            darkCount++
            if (darkCount > COUNT_THRESHOLD) {
                CameraXLogUtils.info("暗 avDark = $avDark   darkCount = $darkCount    lightCount = $lightCount")
                darkCount = 0
                lightCount = 0
                lastState = false
                onLightChange(false)
            }
        }
    }

    override fun analyzeNv21(data: ByteArray, width: Int, height: Int): ByteArray {
        if (enabled) {
            handler?.post { checkLight(data) }
        }
        return data
    }
}
