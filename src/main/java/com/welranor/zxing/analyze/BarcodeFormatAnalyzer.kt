/*
 * Decodes a cropped luminance region with a reader supplied by the subclass, escalating through
 * fallbacks until something is found. decodeFrame wraps the crop in a PlanarYUVLuminanceSource and
 * calls decodeSource, which tries hybrid binarization and then, if allowed, global-histogram
 * binarization. If that yields nothing, the frame is retried rotated 90 degrees clockwise and then
 * with inverted luminance, each step gated by a config flag. Readers are built in init through the
 * abstract factories, and the single reader is reset after every frame, whatever the outcome.
 */
package com.welranor.zxing.analyze

import com.welranor.camera.scan.util.CameraXLogUtils
import com.welranor.camera.scan.util.CameraXUtils
import com.welranor.zxing.DecodeConfig
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.MultipleBarcodeReader

/**
 * 功能介绍：基于Zxing解码的具体条框识别分析器
 */
abstract class BarcodeFormatAnalyzer(config: DecodeConfig?) : AreaRectAnalyzer(config!!) {
    /**
     * Zxing解码读取器
     */
    private var reader: Reader? = null

    /**
     * Zxing多条码解码读取器
     */
    private var multiReader: MultipleBarcodeReader? = null

    /**
     * Runs after AreaRectAnalyzer's init, so config and isEnabled are already set when the factory
     * methods are called.
     */
    init {
        initReaders()
    }

    /**
     * 创建多条码解码读取器
     */
    abstract fun createMultiReader(reader: Reader?): MultipleBarcodeReader?

    /**
     * 创建解码读取器
     */
    abstract fun createReader(): Reader
    private fun initReaders() {
        reader = createReader()
        // The multi-reader exists only in multi-code mode; whenever it is non-null, decodeSource
        // uses it instead of the single reader.
        if (isEnabled) {
            multiReader = createMultiReader(reader)
        }
    }

    /**
     * 尝试解析相机数据产生结果
     *
     * @param source        亮度数据源
     * @param isMultiDecode 失败后是否尝试全局二值化解析
     * @return 解析结果
     */
    private fun decodeSource(source: LuminanceSource, isMultiDecode: Boolean): Array<Result>? {
        // ZXing reports a missing or unreadable code by throwing, so each attempt sits in an empty
        // catch and a failure simply leaves result as it was.
        var result: Array<Result>? = null
        //优先使用局部二值化解析
        try {
            val multiReader = this.multiReader
            result = if (multiReader != null) {
                multiReader.decodeMultiple(
                    BinaryBitmap(HybridBinarizer(source)),
                    hints
                )
            } else {
                reader!!.decode(
                    BinaryBitmap(HybridBinarizer(source)),
                    hints
                )?.let {
                    arrayOf(it)
                }
            }
        } catch (e: Exception) {
        }
        // The second pass runs only when the caller allows it and the first pass produced a null
        // or empty array; if it throws, the earlier result is kept.
        try {
            //解码失败，则尝试使用全局二值化解析
            if (isMultiDecode && CameraXUtils.isEmpty(result)) {
                val multiReader = this.multiReader
                if (multiReader != null) {
                    result = multiReader.decodeMultiple(
                        BinaryBitmap(GlobalHistogramBinarizer(source)),
                        hints
                    )
                } else {
                    reader!!.decode(
                        BinaryBitmap(GlobalHistogramBinarizer(source)),
                        hints
                    )?.let {
                        result = arrayOf(it)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return result
    }

    override fun decodeFrame(
        data: ByteArray?, dataWidth: Int, dataHeight: Int,
        left: Int, top: Int, width: Int, height: Int
    ): Array<Result>? {
        // Returns null without decoding when there is no reader.
        return reader?.let {
            var result: Array<Result>? = null
            try {
                val start = System.currentTimeMillis()
                //优先使用局部二值化解析
                val source = PlanarYUVLuminanceSource(
                    data, dataWidth, dataHeight,
                    left, top, width, height, false
                )
                result = decodeSource(source, isMultiDecode)
                // The fallback order is rotation first, then inversion of the unrotated source;
                // each is tried only while the result is still empty.
                if (CameraXUtils.isEmpty(result) && config != null) {
                    //识别失败，尝试垂直方向识别
                    if (config!!.isSupportVerticalCode) {
                        // The loop fills only the first dataWidth*dataHeight bytes, the Y plane.
                        // Pixel (x, y) moves to row x, column dataHeight-1-y of a buffer
                        // dataHeight wide, a 90-degree clockwise turn; for example, in a 4x2 frame
                        // pixel (0,0) lands at index 1. The chroma part stays zero, and the
                        // luminance source does not read it.
                        val rotatedData = ByteArray(data!!.size)
                        for (y in 0 until dataHeight) {
                            for (x in 0 until dataWidth) {
                                rotatedData[x * dataHeight + dataHeight - y - 1] =
                                    data[x + y * dataWidth]
                            }
                        }
                        // The rotated buffer is dataHeight wide and dataWidth tall, so the crop's
                        // axes are swapped to match it.
                        val rotatedSource = PlanarYUVLuminanceSource(
                            rotatedData, dataHeight, dataWidth,
                            top, left, height, width, false
                        )
                        result = decodeSource(rotatedSource, config!!.isSupportVerticalCodeMultiDecode)
                    }
                    //识别失败，尝试反色识别
                    if (CameraXUtils.isEmpty(result) && config!!.isSupportLuminanceInvert) {
                        // ZXing's invert() gives the same crop with reversed luminance, so light
                        // codes on dark backgrounds can be read.
                        val invertedSource = source.invert()
                        result = decodeSource(invertedSource, config!!.isSupportLuminanceInvertMultiDecode)
                    }
                }
                // The timing is logged only when something was found.
                if (!CameraXUtils.isEmpty(result)) {
                    CameraXLogUtils.debug("Found barcode in " + (System.currentTimeMillis() - start) + " ms")
                }
            } catch (e: Exception) {
            } finally {
                // 解析一次之后，无论成功还是失败，都需要重置状态
                it.reset()
            }
            // This is null or empty when every attempt failed or an exception, such as a crop
            // outside the frame, was thrown.
            result
        }
    }
}
