/*
 * Holds barcode format lists and builds ZXing decode hint maps from them. Every map asks for the
 * given formats, the TRY_HARDER search and UTF-8 text.
 */
package com.welranor.zxing

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

/**
 * 解码格式与参数
 */
object DecodeFormatManager {

    /** 二维码 */
    @JvmField
    val QR_CODE_FORMATS: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)

    /** 常用的一维码与二维码 */
    @JvmField
    val DEFAULT_FORMATS: List<BarcodeFormat> = listOf(
        BarcodeFormat.QR_CODE,
        BarcodeFormat.DATA_MATRIX,
        BarcodeFormat.CODE_128,
        BarcodeFormat.CODE_39,
        BarcodeFormat.EAN_13,
        BarcodeFormat.EAN_8,
        BarcodeFormat.UPC_A
    )

    /** 默认参数：常用格式、尽力解码、UTF-8 */
    @JvmStatic
    fun createDefaultHints(): MutableMap<DecodeHintType, Any> = createHints(DEFAULT_FORMATS)

    @JvmStatic
    fun createHints(formats: List<BarcodeFormat>): MutableMap<DecodeHintType, Any> {
        // Each call makes a fresh mutable map, so a caller can add hints without affecting maps
        // handed to other readers.
        val hints = HashMap<DecodeHintType, Any>()
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        hints[DecodeHintType.TRY_HARDER] = true
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        return hints
    }
}
