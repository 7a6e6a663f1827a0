/*
 * Wraps ZXing's MultiFormatReader so that hints set once with setHints are reused by every decode
 * call that passes no hints of its own.
 */
package com.welranor.zxing.reader

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.Reader
import com.google.zxing.Result

/**
 * 按预先设置的参数（[setHints]）解码多种格式的读取器；可交给 GenericMultipleBarcodeReader 识别多码
 */
class MultiFormatReader2 : Reader {
    private val reader = MultiFormatReader()

    fun setHints(hints: Map<DecodeHintType, *>?) {
        reader.setHints(hints)
    }

    /** 用 setHints 设置的参数解码 */
    fun decodeWithState(image: BinaryBitmap): Result = reader.decodeWithState(image)

    /**
     * Uses the stored hints, so this reader can be handed to code that calls plain decode.
     */
    override fun decode(image: BinaryBitmap): Result = reader.decodeWithState(image)

    override fun decode(image: BinaryBitmap, hints: Map<DecodeHintType, *>?): Result = reader.decode(image, hints)

    override fun reset() {
        reader.reset()
    }
}
