/*
 * One step in a chain that processes NV21 frames of the given size.
 */
package com.welranor.camera.scan.analyze

/**
 * NV21 数据的处理环节，返回（可能改过的）数据交给下一环
 */
interface Nv21Analyzer {
    fun analyzeNv21(data: ByteArray, width: Int, height: Int): ByteArray
}
