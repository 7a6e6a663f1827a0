/*
 * Converts each CameraX ImageProxy into a reusable NV21 buffer, rotates it upright when the frame
 * is at 90 or 270 degrees, and passes it to a DataAnalyzer, which defaults to MultiFormatAnalyzer.
 * Buffers circulate through bufferQueue: a failed frame returns its buffer for reuse. A successful
 * frame hands its buffer to the AnalyzeResult and clears bufferReady, so the next frame allocates
 * a fresh buffer. Each analyzed frame ends in exactly one listener callback.
 */
package com.welranor.zxing.analyze

import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageProxy
import com.welranor.camera.scan.AnalyzeResult
import com.welranor.camera.scan.FrameMetadata
import com.welranor.camera.scan.analyze.AbsNv21Analyzer
import com.welranor.camera.scan.analyze.Analyzer
import com.welranor.camera.scan.analyze.Nv21Analyzer
import com.welranor.camera.scan.util.CameraXImageUtils
import com.welranor.camera.scan.util.CameraXUtils
import com.google.zxing.Result
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 功能介绍：Zxing解码分析器，将相机帧转换为NV21数据后交给[DataAnalyzer]解析
 */
class ResultAnalyzer(data: Nv21Analyzer?) : AbsNv21Analyzer<Result>(data) {
    /**
     * 码解析分析器，为空时默认使用[MultiFormatAnalyzer]
     */
    var analyzer: DataAnalyzer? = null

    /**
     * Holds spare NV21 buffers; a buffer taken from it is put back on failure and given away on
     * success.
     */
    private val bufferQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    private val bufferReady = AtomicBoolean(false)

    override fun analyzeImage(imageProxy: ImageProxy, listener: Analyzer.OnAnalyzeListener) {
        if (analyzer == null) {
            analyzer = MultiFormatAnalyzer()
        }
        // The buffer size is computed from the frame size; for 640x480, ySize is 307200 and the
        // buffer is 307200 + 76800*2 = 460800 bytes, 1.5 times the pixel count.
        if (!bufferReady.get()) {
            val ySize: Int = imageProxy.width * imageProxy.height
            //NV21总大小为原始图片大小的 1.5倍
            val bufferSize = ySize + ySize / 4 * 2
            bufferQueue.add(ByteArray(bufferSize))
            bufferReady.set(true)
        }
        // With no spare buffer, the frame is skipped and the listener is not called.
        if (bufferQueue.isEmpty()) {
            return
        }
        //从 NV21队列 取一个缓存用来存放NV21数据
        var nv21Data = bufferQueue.poll()
        try {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val width = imageProxy.width
            val height = imageProxy.height
            //将ImageProxy转成 NV21数据
            CameraXImageUtils.imageProxyToNv21(imageProxy, nv21Data)
            //主动提供数据处理
            nv21Data = filterNv21(nv21Data, width, height)
            // For 90 and 270 degrees only the Y plane is rotated clockwise into a new array, and
            // the dimensions are passed swapped. The unrotated nv21Data is still what goes into
            // the result.
            val result = if (rotation == 90 || rotation == 270) {
                //交换数据高宽
                val rotatedData = ByteArray(nv21Data.size)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        rotatedData[x * height + height - y - 1] =
                            nv21Data[x + y * width]
                    }
                }
                analyzer!!.analyzeData(rotatedData, height, width)
            } else {
                analyzer!!.analyzeData(nv21Data, width, height)
            }
            // When the frame was rotated, result.rect is in the rotated coordinates, while the
            // metadata keeps the original width, height and rotation.
            if (result != null && !CameraXUtils.isEmpty(result.results)) {
                val metadata =
                    FrameMetadata(width, height, rotation)
                //该缓存交给结果使用，之后重新分配缓存
                bufferReady.set(false)
                val list =
                    AnalyzeResult<Result>(
                        nv21Data,
                        ImageFormat.NV21,
                        metadata, result.rect,
                        result.results?.toList() ?: listOf()
                    )
                //解析成功
                listener.onSuccess(list)
            } else {
                // The buffer goes back into the queue, so the next frame reuses it instead of
                // allocating.
                bufferQueue.add(nv21Data)
                listener.onFailure(null)
            }
        } catch (e: Exception) {
            // On an exception the buffer is also returned, and the failure is reported the same
            // way.
            bufferQueue.add(nv21Data)
            listener.onFailure(null)
        }
    }

    /**
     * Nv21数据解析器
     */
    interface DataAnalyzer {
        /**
         * 是否启用多码识别
         */
        val isEnabled: Boolean

        /**
         * 分析数据
         * 进行可能的数据处理，例如：数据裁剪，数据反转，数据二值化等，并进行解码
         *
         * @param data   原始图片数据
         * @param width  图片的宽-上层方向
         * @param height 图片的高-上层方向
         * @return 分析结果
         */
        fun analyzeData(data: ByteArray?, width: Int, height: Int): DataAnalyzerResult
    }

    /**
     * Data分析器分析结果
     */
    class DataAnalyzerResult(val results: Array<Result>?, val rect: Rect?)
}
