package com.pelmenix.ebike.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

/**
 * 用 TextureView 绘制的图表基类：子类在 onDrawCanvas 里画，requestDraw 请求重画
 */
abstract class BaseTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    init {
        isOpaque = false
        surfaceTextureListener = this
    }

    /** 画一帧 */
    abstract fun onDrawCanvas(canvas: Canvas)

    /**
     * 请求重画：在界面线程上锁定画布画一帧，画布还没准备好时等可用后再画
     */
    fun requestDraw() {
        post { drawFrame() }
    }

    private fun drawFrame() {
        if (!isAvailable) return
        val canvas = lockCanvas() ?: return
        try {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            onDrawCanvas(canvas)
        } finally {
            unlockCanvasAndPost(canvas)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        drawFrame()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        drawFrame()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
