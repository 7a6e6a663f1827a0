/*
 * Decodes the crop with a MultiFormatReader2 that receives the config's hints once, wrapped in a
 * GenericMultipleBarcodeReader when multi-code is enabled. decodeFrame tries the source as it is,
 * then rotated 90 degrees clockwise, then inverted, and stops once a non-empty result appears.
 * Each try goes through decodeSource's hybrid-then-global binarization. The reader is reset after
 * every frame in a finally block.
 */
package com.welranor.zxing.analyze

import com.welranor.camera.scan.util.CameraXLogUtils
import com.welranor.camera.scan.util.CameraXUtils
import com.welranor.zxing.DecodeConfig
import com.welranor.zxing.reader.MultiFormatReader2
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.google.zxing.multi.MultipleBarcodeReader

/**
 * 功能介绍：Zxing解码的全格式条框识别分析器
 */
class MultiFormatAnalyzer @JvmOverloads constructor(config: DecodeConfig = DecodeConfig()) :
    AreaRectAnalyzer(config) {
    /**
     * Zxing解码读取器
     */
    private var reader: MultiFormatReader2? = null

    /**
     * Zxing多条码解码读取器
     */
    private var multiReader: MultipleBarcodeReader? = null

    init {
        initReaders()
    }

    private fun initReaders() {
        reader = MultiFormatReader2()
        // Hints are set on the reader only here, which is why the decode calls below pass none.
        reader?.setHints(hints)
        if (isEnabled) {
            // The multi-reader wraps this same reader instance, so both paths decode through it.
            multiReader = GenericMultipleBarcodeReader(reader!!)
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
        // A not-found or format exception is swallowed, which leaves result null.
        var result: Array<Result>? = null
        //优先使用局部二值化解析
        try {
            val multiReader = this.multiReader
            result = if (multiReader != null) {
                multiReader.decodeMultiple(BinaryBitmap(HybridBinarizer(source)))
            } else {
                reader!!.decodeWithState(BinaryBitmap(HybridBinarizer(source)))?.let {
                    arrayOf(it)
                }
            }
        } catch (e: Exception) {
        }

        // Global-histogram binarization is tried only when allowed and the hybrid pass gave a null
        // or empty array; an exception keeps the earlier result.
        try {
            //解码失败，则尝试使用全局二值化解析
            if (isMultiDecode && CameraXUtils.isEmpty(result)) {
                val multiReader = this.multiReader
                if (multiReader != null) {
                    result = multiReader.decodeMultiple(BinaryBitmap(GlobalHistogramBinarizer(source)))
                } else {
                    reader!!.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))?.let {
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
        var result: Array<Result>? = null
        try {
            val start = System.currentTimeMillis()
            //优先使用局部二值化解析
            val source = PlanarYUVLuminanceSource(
                data, dataWidth, dataHeight,
                left, top, width, height, false
            )
            result = decodeSource(source, isMultiDecode)
            // Rotation is tried first, then inversion of the original, unrotated source, each only
            // while nothing has been found.
            if (CameraXUtils.isEmpty(result) && config != null) {
                //识别失败，尝试垂直方向识别
                if (config!!.isSupportVerticalCode) {
                    // Only the Y plane is rotated: pixel (x, y) moves to row x, column
                    // dataHeight-1-y, a clockwise turn. In a 4x2 frame, for example, pixel (0,0)
                    // lands at index 1. The chroma bytes stay zero.
                    val rotatedData = ByteArray(data!!.size)
                    for (y in 0 until dataHeight) {
                        for (x in 0 until dataWidth) {
                            rotatedData[x * dataHeight + dataHeight - y - 1] =
                                data[x + y * dataWidth]
                        }
                    }
                    // Width and height, and the crop's axes, are swapped to fit the rotated
                    // buffer.
                    val rotatedSource = PlanarYUVLuminanceSource(
                        rotatedData, dataHeight, dataWidth,
                        top, left, height, width, false
                    )
                    result = decodeSource(rotatedSource, config!!.isSupportVerticalCodeMultiDecode)
                }

                //识别失败，尝试反色识别
                if (CameraXUtils.isEmpty(result) && config!!.isSupportLuminanceInvert) {
                    // invert() reverses the luminance of the unrotated crop, for light codes on
                    // dark backgrounds.
                    val invertedSource = source.invert()
                    result = decodeSource(invertedSource, config!!.isSupportLuminanceInvertMultiDecode)
                }
            }

            if (!CameraXUtils.isEmpty(result)) {
                CameraXLogUtils.debug("Found barcode in " + (System.currentTimeMillis() - start) + " ms")
            }
        } catch (e: Exception) {
            // Errors are printed here, whereas BarcodeFormatAnalyzer drops them silently.
            e.printStackTrace()
        } finally {
            // 解析一次之后，无论成功还是失败，都需要重置状态
            reader!!.reset()
        }
        // This is null or empty when all attempts failed or decoding threw.
        return result
    }
}
