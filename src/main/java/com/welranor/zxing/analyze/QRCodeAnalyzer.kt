/*
 * Supplies BarcodeFormatAnalyzer with a QRCodeReader and, for multi-code mode, a QRCodeMultiReader
 * that ignores the reader passed in.
 */
package com.welranor.zxing.analyze

import com.welranor.zxing.DecodeConfig
import com.google.zxing.Reader
import com.google.zxing.multi.MultipleBarcodeReader
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.google.zxing.qrcode.QRCodeReader

/**
 * 功能介绍：专门用于QRCode的条框分析器
 */
internal class QRCodeAnalyzer(config: DecodeConfig) : BarcodeFormatAnalyzer(config) {
    override fun createMultiReader(reader: Reader?): MultipleBarcodeReader {
        return QRCodeMultiReader()
    }

    override fun createReader(): Reader {
        return QRCodeReader()
    }
}
