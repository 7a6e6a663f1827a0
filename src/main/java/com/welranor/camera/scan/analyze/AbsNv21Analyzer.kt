/*
 * Base for analyzers that run NV21 frames through a chain of Nv21Analyzer stages before analysis;
 * the constructor seeds the chain with at most one stage.
 */
package com.welranor.camera.scan.analyze

/**
 * 描述：需要裁剪Nv21的基类
 *
 */
abstract class AbsNv21Analyzer<T>(data: Nv21Analyzer?) : Analyzer<T> {
    //可以进行Nv21的分析者 添加 可以管道方式处理
    private val analyzers = ArrayList<Nv21Analyzer>()


    init {
        if (data != null) {
            analyzers.add(data)
        }
    }

    /**
     * 从管道方式处理
     */
    fun filterNv21(nv21Data: ByteArray, width: Int, height: Int): ByteArray {
        var nv21Data = nv21Data
        // Each stage gets the previous stage's output, so the order of the list is the processing
        // order; an empty chain returns the input array unchanged.
        for (i in 0..<analyzers.size) {
            nv21Data = analyzers[i].analyzeNv21(nv21Data, width, height)
        }
        return nv21Data
    }
}
