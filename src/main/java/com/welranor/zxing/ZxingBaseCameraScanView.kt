/*
 * Camera scan view for ZXing results that adds an automatic flashlight button and a marker view
 * for each of several codes. A LightAnalyzer reports brightness and hides or shows the flashlight
 * view from that. When a frame holds several results, the current frame is frozen in an ImageView,
 * a marker is placed at the centre of each code, and analysis stops. Tapping a marker passes just
 * that result on as a success. Turning analysis back on removes the markers.
 */
package com.welranor.zxing

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.welranor.camera.scan.AnalyzeResult
import com.welranor.camera.scan.BaseCameraScanView
import com.welranor.zxing.analyze.LightAnalyzer
import com.welranor.zxing.analyze.ResultAnalyzer
import com.google.zxing.Result
import kotlin.math.max

open class ZxingBaseCameraScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseCameraScanView<Result>(context, attrs, defStyleAttr, defStyleRes) {

    protected var ivFlashlight: View? = null
    /**
     * Holds the frozen-frame image and every marker added, so clearMultiplePoints can remove them
     * all from the layout.
     */
    protected var multiplePoints: MutableList<View> = ArrayList()

    //闪光灯帮助类
    protected val lightAnalyzer by lazy {
        // A bright scene hides the button only while the torch is off, and a dark scene shows it
        // again with its selected state matching the torch.
        LightAnalyzer { light ->
            ivFlashlight?.run {
                if (light) {
                    if (visibility == VISIBLE && !cameraScan.isTorchEnabled()) {
                        visibility = INVISIBLE
                        isSelected = false
                    }
                } else {
                    if (visibility != VISIBLE) {
                        visibility = VISIBLE
                        isSelected = cameraScan.isTorchEnabled()
                    }
                }
            }
        }
    }

    /**
     * The result analyzer gets the light analyzer, so brightness checks run on the same frames as
     * decoding.
     */
    var resultAnalyzer: ResultAnalyzer = ResultAnalyzer(lightAnalyzer)
        protected set

    override val analyzer: ResultAnalyzer
        get() = resultAnalyzer

    fun clearMultiplePoints() {
        for (v in multiplePoints) {
            removeView(v)
        }
        multiplePoints.clear()
    }

    /**
     * Clears the markers first and then turns frame analysis back on through cameraScan.
     */
    fun restartScan() {
        clearMultiplePoints()
        cameraScan.setAnalyzeImage(true)
    }

    open val flashlightId: Int
        /**
         * 获取闪光灯或补光灯
         * 如果不想要此功能，子类重写此属性并返回0或-1即可
         */
        get() = R.id.ivFlashlight

    /** 显示多个结果，这里默认实现的是标记每个识别点 */
    protected fun showMultipleResults(analyze: AnalyzeResult<Result>) {
        // Any earlier markers are removed so that results from two frames never show together.
        clearMultiplePoints()
        //用ImageView显示当前画面
        val bitmapView: ImageView = ImageView(context)
        bitmapView.setImageBitmap(ivCapture.getBitmap())
        // The frozen frame reuses the capture view's layout params, so it covers the same area as
        // the preview.
        addView(bitmapView, ivCapture.getLayoutParams())
        multiplePoints.add(bitmapView)
        val bitmapHeight: Int = analyze.bitmap!!.getHeight()
        val bitmapWidth: Int = analyze.bitmap!!.getWidth()
        analyze.frameMetadata.rotation
        for (result in analyze.results) {
            val point = PointF()
            for (p in result.resultPoints) {
                point.x = point.x + p.x
                point.y = point.y + p.y
            }
            // The marker point is the mean of the result's corner points, in bitmap pixels.
            point.x = point.x / result.resultPoints
                .size
            point.y = point.y / result.resultPoints
                .size
            //因为界面是居中显示相机的nalyze数据，因此这里需要重新计算坐标
            val widthRatio =
                max((getWidth() / bitmapWidth.toFloat()), (getHeight() / bitmapHeight.toFloat()))
            val newBitmapWidth = bitmapWidth * widthRatio
            val newBitmapHeight = bitmapHeight * widthRatio
            //获取显示的图片相对于view的左右边距
            val horizontalSpace = (newBitmapWidth - getWidth())
            //获取显示的图片相对于view的上下边距
            val verticalSpace = (newBitmapHeight - getHeight())
            point.x = point.x * widthRatio - horizontalSpace / 2
            point.y = point.y * widthRatio - verticalSpace / 2
            val layoutParams: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val v = ImageView(context)
            v.setX(point.x)
            v.setY(point.y)
            v.setBackgroundResource(R.drawable.xzxing_ic_qr_loc)
            addView(v, layoutParams)
            //布局后以识别点为中心
            v.post {
                v.x = point.x - v.width / 2
                v.y = point.y - v.height / 2
            }
            //实现点击单个结果
            v.setOnClickListener { v1: View ->
                val wrapResults: MutableList<Result> = ArrayList<Result>()
                wrapResults.add(result)
                // This calls the base class's handler directly, so the single result skips the
                // multiple-result check in this class's override.
                super.onAnalyzeSuccess(
                    AnalyzeResult(
                        analyze.imageData,
                        analyze.imageFormat,
                        analyze.frameMetadata, analyze.cropRect, wrapResults
                    )
                )
            }
            multiplePoints.add(v)
        }
    }

    interface OnShowMultiplePoints {
        /** 显示多个结果点  */
        fun onShowMultiplePoints(analyze: AnalyzeResult<*>)
    }

    protected var onShowMultiplePoints: OnShowMultiplePoints? = null

    override fun getLayoutId(): Int {
        return R.layout.xzxing_camera_scan
    }

    override val previewViewId: Int
        get() = R.id.previewView

    override fun onAnalyzeSuccess(analyze: AnalyzeResult<Result>) {
        // Markers are shown only when the frame has several results and the result analyzer's
        // analyzer reports enabled. Otherwise all results go straight to the base class.
        if (analyze.isMultiple && resultAnalyzer.analyzer?.isEnabled == true) {
            showMultipleResults(analyze)
            setAnalyzeImage(false)
        } else {
            super.onAnalyzeSuccess(analyze)
        }
    }

    override fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        super.initAttrs(context, attrs, defStyleAttr, defStyleRes)

    }

    override fun bindLifecycleOwner(owner: LifecycleOwner) {
        super.bindLifecycleOwner(owner)
        //查找自动手电筒
        run {
            var id = this.flashlightId
            // A flashlightId of 0 or -1 turns the flashlight button off. Any other id is looked
            // up, and a missing view throws at the !! call.
            if (id != -1 && id != 0) {
                ivFlashlight = findViewById(id)
                ivFlashlight!!.setOnClickListener {
                    //闪光灯点击
                    ivFlashlight!!.isSelected = toggleTorch()
                    if (!ivFlashlight!!.isSelected) {
                        // If the torch is turned off while the last reading was bright, the button
                        // hides at once instead of waiting for the next brightness change.
                        if (lightAnalyzer.lastState == true) {
                            ivFlashlight!!.visibility = INVISIBLE
                        }
                    }
                }
            }
            // Brightness analysis runs only when a flashlight view was found.
            lightAnalyzer.enabled = ivFlashlight != null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the light analyzer this view's handler, which is available once the view is
        // attached, so its callback can post to that handler.
        lightAnalyzer.handler = handler
    }

    override fun setAnalyzeImage(analyze: Boolean) {
        super.setAnalyzeImage(analyze)
        // Markers are cleared only when analysis is turned on and a frozen frame is still showing.
        if (analyze && multiplePoints.size > 0) {
            restartScan()
        }
    }
}
