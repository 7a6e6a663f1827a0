/*
 * Contract for CameraX frame analysers: each frame's outcome goes to OnAnalyzeListener as an
 * AnalyzeResult or as an optional exception.
 */
package com.welranor.camera.scan.analyze

import androidx.camera.core.ImageProxy
import com.welranor.camera.scan.AnalyzeResult

/**
 * 相机帧分析器
 */
interface Analyzer<T> {

    /** 分析的结果 */
    interface OnAnalyzeListener {
        fun onSuccess(result: AnalyzeResult<*>)

        fun onFailure(e: Exception?)
    }

    /** 分析一帧，结果交给 listener（在分析线程上） */
    fun analyzeImage(imageProxy: ImageProxy, listener: OnAnalyzeListener)
}
