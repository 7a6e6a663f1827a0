/*
 * Base for scan views. The constructor inflates the subclass's layout and finds its PreviewView.
 * bindLifecycleOwner then builds a CameraScan with the subclass's analyzer, opens the camera, and
 * releases it when the owner is destroyed. Each successful analysis stops further analysis and
 * hands the first result to the onResult callback; analysis stays off until setAnalyzeImage(true)
 * is called.
 */
package com.welranor.camera.scan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welranor.camera.scan.analyze.Analyzer

/**
 * 扫码视图：加载 [getLayoutId]，预览画在 [previewViewId] 的 PreviewView 上，
 * [bindLifecycleOwner] 后打开相机，识别成功时回调 [setOnResult]
 */
abstract class BaseCameraScanView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** 帧分析器 */
    abstract val analyzer: Analyzer<T>

    /** 布局 */
    abstract fun getLayoutId(): Int

    /** 布局中 PreviewView 的id */
    abstract val previewViewId: Int

    /** 相机 */
    lateinit var cameraScan: CameraScan
        private set

    /** 预览 */
    lateinit var ivCapture: PreviewView
        private set

    private var onResult: ((T) -> Unit)? = null

    init {
        // getLayoutId and previewViewId run here, inside this class's constructor, so a subclass
        // must supply them without relying on its own fields, which are not yet initialized.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        // Throws if the layout has no view with that id.
        ivCapture = findViewById<PreviewView>(previewViewId)!!
        if (attrs != null) {
            initAttrs(context, attrs, defStyleAttr, defStyleRes)
        }
    }

    /** 读取自定义属性 */
    open fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {}

    /** 识别成功的回调（第一个结果） */
    fun setOnResult(listener: ((T) -> Unit)?) {
        onResult = listener
    }

    /** 相机建好后调用 */
    open fun onCameraScanCreated(cameraScan: CameraScan) {}

    /** 绑定生命周期并打开相机，生命周期结束时关闭 */
    open fun bindLifecycleOwner(owner: LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        cameraScan = CameraScan(context, owner, ivCapture, analyzer) { onAnalyzeSuccess(it as AnalyzeResult<T>) }
        onCameraScanCreated(cameraScan)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cameraScan.release()
            }
        })
        cameraScan.startCamera()
    }

    /** 识别成功：停止分析并回调第一个结果 */
    open fun onAnalyzeSuccess(analyze: AnalyzeResult<T>) {
        // Turned off first so frames analysed in the meantime don't fire the callback again.
        setAnalyzeImage(false)
        analyze.result?.let { onResult?.invoke(it) }
    }

    /** 是否分析帧 */
    open fun setAnalyzeImage(analyze: Boolean) {
        if (::cameraScan.isInitialized) cameraScan.setAnalyzeImage(analyze)
    }

    /** 切换手电筒，返回切换后是否打开 */
    fun toggleTorch(): Boolean {
        // bindLifecycleOwner must have run first; otherwise the lateinit access throws.
        val on = !cameraScan.isTorchEnabled()
        cameraScan.enableTorch(on)
        return on
    }

    /** 开关手电筒 */
    fun enableTorch(on: Boolean) {
        cameraScan.enableTorch(on)
    }
}
