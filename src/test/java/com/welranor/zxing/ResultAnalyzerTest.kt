/*
 * Checks the ZXing analyzer on synthetic camera frames. A QR code drawn into a white frame decodes
 * to its text with no failure reported. A blank frame gives exactly one failure and no result.
 */
package com.welranor.zxing

import android.app.Application
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.welranor.camera.scan.AnalyzeResult
import com.welranor.camera.scan.analyze.Analyzer
import com.welranor.zxing.analyze.ResultAnalyzer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultAnalyzerTest {

    /**
     * Runs the analyzer once and returns the reported result, if any, with the failure count. Both
     * are read right after analyzeImage returns, so the listener must have been called by then.
     */
    private fun analyze(luminance: ByteArray, width: Int, height: Int): Pair<AnalyzeResult<*>?, Int> {
        var success: AnalyzeResult<*>? = null
        var failures = 0
        ResultAnalyzer(null).analyzeImage(FrameImageProxy(luminance, width, height), object : Analyzer.OnAnalyzeListener {
            override fun onSuccess(result: AnalyzeResult<*>) {
                success = result
            }

            override fun onFailure(e: Exception?) {
                failures++
            }
        })
        return success to failures
    }

    @Test
    fun decodesAQrCodeInACameraFrameAndReportsABlankFrameAsFailure() {
        val width = 320
        val height = 240
        val matrix = QRCodeWriter().encode("pelmenix-life://ota?type=2", BarcodeFormat.QR_CODE, 180, 180)
        val frame = ByteArray(width * height) { 0xFF.toByte() }
        // Centres the 180 by 180 code: left = (320 - 180) / 2 = 70 and top = (240 - 180) / 2 = 30.
        val left = (width - 180) / 2
        val top = (height - 180) / 2
        for (y in 0 until 180) for (x in 0 until 180) {
            // Set modules become black (0) on the white (0xFF) background, at row-major index (top
            // + y) * width + left + x.
            if (matrix[x, y]) frame[(top + y) * width + left + x] = 0
        }

        val (result, failures) = analyze(frame, width, height)
        assertEquals(0, failures)
        assertEquals("pelmenix-life://ota?type=2", (result!!.results.single() as Result).text)
        // The metadata carries the frame's own width, 320.
        assertEquals(width, result.frameMetadata.width)

        val (none, blankFailures) = analyze(ByteArray(width * height) { 0xFF.toByte() }, width, height)
        assertNull(none)
        assertEquals(1, blankFailures)
    }
}
