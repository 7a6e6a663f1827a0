/*
 * Crops each frame to the analysis rectangle that the config computes for the frame size,
 * optionally passes the data through the gray-scale dispatcher, and hands the crop coordinates to
 * the subclass's decodeFrame. analyzeData is the entry point: it computes the rectangle, calls
 * decodeArea, and returns the results together with that rectangle, so the caller knows which
 * region was scanned. The dispatcher is chosen once at construction. isEnabled exposes the
 * config's multi-code flag, which subclasses read when deciding whether to build a multi-barcode
 * reader.
 */
package com.welranor.zxing.analyze

import android.graphics.Rect
import com.welranor.zxing.DecodeConfig
import com.welranor.zxing.gray.Dispatch
import com.welranor.zxing.gray.GrayScaleDispatch
import com.welranor.zxing.util.ScanUtils
import com.google.zxing.DecodeHintType
import com.google.zxing.Result

/**
 * 功能介绍：Zxing 的基础数据分析器
 */
abstract class AreaRectAnalyzer(mDecodeConfig: DecodeConfig) : ResultAnalyzer.DataAnalyzer {

    /**
     * 解码配置
     */
    val config: DecodeConfig = mDecodeConfig

    /**
     * 解码的提示参数
     */
    val hints: Map<DecodeHintType, Any?> = config.hints

    /**
     * 灰度图分发器
     */
    private var dispatch: Dispatch? = null

    /**
     * 解码失败时是否再尝试全局二值化解析
     */
    val isMultiDecode: Boolean
        get() = config.isMultiDecode

    /**
     * The gray-scale check runs only here, so changing that setting later does not affect an
     * existing analyzer; while it is off, dispatch stays null and raw data is decoded.
     */
    init {
        if (ScanUtils.isGrayScaleEnabled()) {
            dispatch = GrayScaleDispatch
        }
    }

    /**
     * 具体解码的实现
     *
     * @param data         相机的原始数据
     * @param dataWidth    数据的宽
     * @param dataHeight   数据的高
     * @param left         识别区域的左边
     * @param top          识别区域的上边
     * @param width        识别区域的宽
     * @param height       识别区域的高
     */
    abstract fun decodeFrame(
        data: ByteArray?, dataWidth: Int,
        dataHeight: Int, left: Int, top: Int,
        width: Int, height: Int
    ): Array<Result>?

    /**
     * 进行灰度处理（如果启用）并解码
     *
     * @param data        相机的原始数据
     * @param dataWidth   数据的宽
     * @param dataHeight  数据的高
     * @param rect        分析的区域
     * @return 解码结果
     */
    private fun decodeArea(
        data: ByteArray?, dataWidth: Int,
        dataHeight: Int, rect: Rect
    ): Array<Result>? {
        // Read into a local so Kotlin can smart-cast the mutable property after the null check.
        val dispatch = this.dispatch
        return if (dispatch != null) {
            // The dispatcher's output is decoded with the original dimensions and rectangle, so it
            // is read as having the same layout as the input.
            decodeFrame(
                dispatch.dispatch(data, dataWidth, dataHeight, rect), dataWidth,
                dataHeight,
                rect.left,
                rect.top,
                rect.width(),
                rect.height()
            )
        } else {
            decodeFrame(
                data, dataWidth, dataHeight,
                rect.left,
                rect.top,
                rect.width(),
                rect.height()
            )
        }
    }

    override fun analyzeData(
        data: ByteArray?,
        width: Int,
        height: Int
    ): ResultAnalyzer.DataAnalyzerResult {
        // The same rectangle is returned with the results, so callers can relate found codes to
        // the scanned region.
        val analyzeRect = config.computeAnalyzeArea(width, height)
        val result = decodeArea(data, width, height, analyzeRect)
        return ResultAnalyzer.DataAnalyzerResult(result, analyzeRect)
    }


    override val isEnabled: Boolean
        get() = config.isMultipleCode
}
