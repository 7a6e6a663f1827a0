/*
 * A callable that ignores both int arguments, draws the WebView into a new bitmap of its measured
 * size and resumes a waiting coroutine with that bitmap. It returns early when the continuation
 * has already completed. It checks again before resuming, so a second invocation never resumes
 * twice.
 */
package com.pelmenix.ebike.common.utils.web

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.webkit.WebView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SnapshotWholePageLambda(
    private val continuation: CancellableContinuation<Bitmap>,
    private val webView: WebView,
) : (Int, Int) -> Unit {

    override fun invoke(first: Int, second: Int) {
        if (continuation.isCompleted) return

        // 捕获网页截图
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()

        // Bitmap.createBitmap throws if the measured width or height is 0, for example before the
        // view has been laid out.
        val bitmap = Bitmap.createBitmap(
            webView.measuredWidth,
            webView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        // Draw the bitmap on the canvas
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, webView.measuredHeight.toFloat(), paint)
        // The view paints itself onto the canvas, filling the bitmap.
        webView.draw(canvas)

        // Resume the coroutine with the captured bitmap
        if (!continuation.isCompleted)
            continuation.resume(bitmap)
    }
}
