/*
 * Base dialog whose onCreate builds the content, places it in a container, merges width, height
 * and gravity into the window parameters and applies them with a background, then calls
 * onPrepareContent. The content is the first non-null of layoutView, a layoutId other than 0 or
 * -1, and the binding root. Constructor arguments back overridable getters, so a subclass can
 * either pass values or override the getters. dismiss calls onDismissed only when the dialog was
 * actually showing.
 */
package com.welranor.customdialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

/**
 * 对话框基类：内容取 [layoutView]、[layoutId] 或 [getBinding] 的根（按此顺序），
 * 放进 [getContainer]；窗口按宽、高、位置、背景设置
 *
 * 创建时依次调用 [createBehaviorLayout]、[setupSheet]、[w]（窗口参数）、[onPrepareContent]
 */
abstract class BaseDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes themeResId: Int = 0,
    private val width: Int? = null,
    private val height: Int? = null,
    private val gravity: Int? = null,
    private val layoutParams: WindowManager.LayoutParams? = null,
    private val backgroundId: Int? = null,
    private val background: Drawable? = null
) : AppCompatDialog(context, themeResId) {

    /**
     * Default container, created only on first use, so a subclass that returns its own container
     * never builds it.
     */
    private val frame by lazy { FrameLayout(context) }

    /** 内容布局id，0 或 -1 不用 */
    open val layoutId: Int = 0

    /** 内容View */
    open val layoutView: View? = null

    /** 内容的ViewBinding */
    open fun getBinding(): ViewBinding? = null

    /** 内容的容器 */
    open fun getContainer(): ViewGroup = frame

    open fun getWidth2(): Int? = width

    open fun getHeight2(): Int? = height

    open fun getGravity(): Int? = gravity

    open fun getLayoutParams2(): WindowManager.LayoutParams? = layoutParams

    open fun getBackgroundId(): Int? = backgroundId

    open fun getBackgroundDrawable(): Drawable? = background

    /** 建好内容（默认把内容View放进容器），返回作为对话框内容的View */
    open fun createBehaviorLayout(): ViewGroup {
        val container = getContainer()
        val content = layoutView
            ?: layoutId.takeIf { it != 0 && it != -1 }?.let {
                // Inflated against the container without attaching, so the root's layout_width and
                // layout_height are kept for the addView below.
                LayoutInflater.from(context).inflate(it, container, false)
            }
            ?: getBinding()?.root
        // Content already in the container is skipped, so calling this again does not add it
        // twice; content in another parent is removed from it first, since a view can have only
        // one parent.
        if (content != null && content.parent !== container) {
            (content.parent as? ViewGroup)?.removeView(content)
            val lp = content.layoutParams
            // Missing layout params default to match-parent width and wrap-content height;
            // existing sizes are kept, but margins and gravity are not copied.
            container.addView(
                content,
                FrameLayout.LayoutParams(
                    lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                    lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        return container
    }

    /** 内容放好后调用 */
    open fun setupSheet() {}

    /** 设置窗口参数 */
    open fun applyWindowParams(params: WindowManager.LayoutParams) {
        val window = requireWindow()
        window.attributes = params
        // Both backgrounds may be applied; the drawable is set last, so it wins over the resource
        // id.
        getBackgroundId()?.let { window.setBackgroundDrawableResource(it) }
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
    }

    /** 填内容 */
    open fun onPrepareContent() {}

    /** 对话框消失后调用 */
    open fun onDismissed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because window features must be requested before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(createBehaviorLayout())
        setupSheet()
        // Without explicit params, a copy of the current window attributes is used so untouched
        // fields keep their theme values; params given explicitly replace the attributes entirely.
        val params = getLayoutParams2() ?: WindowManager.LayoutParams().apply {
            copyFrom(requireWindow().attributes)
        }
        getWidth2()?.let { params.width = it }
        getHeight2()?.let { params.height = it }
        getGravity()?.let { params.gravity = it }
        applyWindowParams(params)
        onPrepareContent()
    }

    override fun dismiss() {
        // Read before super.dismiss clears it, so onDismissed fires once per real close and not
        // when dismiss is called on a hidden dialog.
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) onDismissed()
    }

    fun requireWindow(): Window = window ?: throw IllegalStateException("dialog has no window")

    /** 按id找内容里的View */
    fun findView(id: Int): View? = findViewById(id)

    /** 关闭对话框（已关闭时不做事） */
    fun dismissDialog() {
        if (isShowing) dismiss()
    }
}
