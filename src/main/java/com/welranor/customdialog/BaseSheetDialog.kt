/*
 * A bottom-sheet dialog that places its content inside a CoordinatorLayout and lets the user drag
 * it down to dismiss it. The sheet view comes from a plain view, a layout id or a ViewBinding
 * class, and is inflated lazily into the shared container. createBehaviorLayout must run before
 * setupSheet, because it assigns the lateinit bottomSheetBehavior that setupSheet then configures.
 * setupSheet applies outside-tap dismissal, the window dim, the background, the hide threshold and
 * the peek height. It also dismisses the dialog once the sheet reaches the hidden state.
 */
package com.welranor.customdialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.XBottomSheetBehavior

/**
 *
此处使用了CoordinatorLayout作为根布局，
在createBehaviorLayout里启动了bottomSheetBehavior
 */

/**
 * 可自定义BottomDialog的属性view
 * 参考[com.google.android.material.bottomsheet.BottomSheetBehavior]
 * 参考[com.google.android.material.bottomsheet.XBottomSheetBehavior]
 */
open class BaseSheetDialog(
        context: Context,
        @StyleRes themeResId: Int = R.style.Dialog_BottonFormTop,
        /**
         * 宽
         */
        private val width: Int? = ViewGroup.LayoutParams.MATCH_PARENT,
        /**
         * 高
         */
        private val height: Int? = (context.resources.displayMetrics.heightPixels * 0.4f).toInt(),
        /**
         * 查看window
         */
        private val gravity: Int? = Gravity.BOTTOM,
        private val layoutParams: WindowManager.LayoutParams? = null,
        /**
         * 背景
         */
        private val backgroundId: Int? = null,
        private val backgroundDrawable: Drawable? = null,
        /**
         * 隐藏按钮的阈值，进度超过后放手就直接隐藏了
         * 默认0.4
         */
        open val hideThreshold: Float = 0.4f,
        /**
         * 底部0自动最小展示高，默认现实内容的[hideThreshold]高
         */
        open val peekHeight: Int? = Math.max((context.resources.displayMetrics.heightPixels * hideThreshold).toInt(), height
                ?: 0),
        override val layoutView: View? = null,
        @LayoutRes
        override val layoutId: Int = -1,
        viewBindingName: Class<out ViewBinding>? = null,
        /**
         * 背景变暗的程度（0~1），null 时用主题的
         */
        private val dimAmount: Float? = null
)
    : BaseDialog(context, themeResId) {
    /**
     * 外层容器
     */
    private val container = CoordinatorLayout(context)

    /**
     * 可拖拽的Behavior
     */
    lateinit var bottomSheetBehavior: XBottomSheetBehavior<*>
    /**
     * This flag and the next one mirror the dialog's own cancel flags, because setupSheet reads
     * them to decide whether a tap on the container dismisses the dialog.
     */
    private var cancelOnTouchOutside = true
    private var cancelable = true


    //计算得到的binding
    private val sheetBinding: ViewBinding? by lazy {
        // Inflation goes through reflection with attachToParent true, so the binding root normally
        // ends up inside the container. A missing class or a failed lookup leaves this null.
        viewBindingName?.let { clazz ->
            DialogUtils.inflateBinding(clazz, LayoutInflater.from(context), getContainer(), true)?.let {
                it as? ViewBinding
            }
        }
    }

    override fun getBinding(): ViewBinding? = sheetBinding
    /**
     * The content view is taken from the first available source, in this order: layoutView, then a
     * layoutId other than -1 or 0, then the binding root. If none of these exists, it throws
     * NullPointerException.
     */
    open val sheetView: View by lazy {
        if (layoutView != null) {
            layoutView!!.also {
                //懒加载，顺便应用到 container中
                getContainer().addView(it, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        } else if (layoutId != -1 && layoutId != 0) {
            // Inflating with a root returns the container itself, so child 0 is the inflated
            // layout only while the container was empty before this call.
            LayoutInflater.from(context).inflate(layoutId, getContainer()).let {
                (it as ViewGroup).getChildAt(0)
            }
        } else {
            // If the binding root sits in another parent, it is detached first, because a view can
            // have only one parent.
            getBinding()?.root?.also {
                //判断是否需要加到 container中
                if (it.parent != getContainer()) {
                    (it.parent as? ViewGroup)?.removeView(it)
                    getContainer().addView(it, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            } ?: throw NullPointerException("bot view")
        }
    }

    /**
     * 创建处理拖拽的behavior
     */
    override fun createBehaviorLayout(): CoordinatorLayout {
        // Reading sheetView below forces its lazy inflation into this container.
        val layout = getContainer()
        // BottomSheetBehavior.from throws when the view has no behavior in its layout params, and
        // the cast throws when the behavior is not an XBottomSheetBehavior. Either case falls
        // through to the default behavior.
        try {
            //如果alert控件中已设置Behavior参数，则采用原有的设置
            bottomSheetBehavior = BottomSheetBehavior.from(sheetView) as XBottomSheetBehavior<*>
        } catch (e: Throwable) {
            //如果没有设置，构造一个默认的底部对齐行为
            bottomSheetBehavior = XBottomSheetBehavior<View>(layout.context)
            // The sheet must be hideable so that a drag past the threshold can reach STATE_HIDDEN,
            // which the callback added in setupSheet turns into a dismissal.
            bottomSheetBehavior.isHideable = true
            (sheetView.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                //设置到alert控件上
                it.behavior = bottomSheetBehavior
            }
        }
        // The same container instance is returned on every call, with the behavior now attached to
        // the sheet.
        return layout
    }


    override fun setupSheet() {
        // The empty click listener on the sheet consumes taps inside the sheet, so only taps on
        // the container area outside it dismiss the dialog.
        super.setupSheet()
        //点击事件的处理
        if (cancelOnTouchOutside && cancelable) {
            //设置了外部可以点击
            getContainer().setOnClickListener { dismissDialog() }
            //自己不能点击
            sheetView.setOnClickListener { }
        }
        //设置window的背景，透明
        requireWindow().setBackgroundDrawableResource(android.R.color.transparent)
        // When dimAmount is null, the theme's dim is left unchanged.
        dimAmount?.let { requireWindow().setDimAmount(it) }
        // A resource background is applied first, and a drawable background then overrides it if
        // both are given.
        getBackgroundId()?.let {
            //背景
            sheetView.setBackgroundResource(it)
        }
        getBackgroundDrawable()?.let {
            sheetView.background = it
        }
        //拖拽行为设置
        bottomSheetBehavior.hideThreshold = hideThreshold
        // The peek height falls back from peekHeight, to the dialog height, to 0.
        bottomSheetBehavior.peekHeight = peekHeight ?: getHeight2() ?: 0
        // Reaching STATE_HIDDEN, whether from a drag or from code, closes the dialog.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissDialog()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * 复写了下列方法，以新增对当前控件的支持
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        // The flag takes effect only when setupSheet runs.
        cancelable = flag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        cancelOnTouchOutside = cancel
        // The local cancelable flag is turned back on whenever this is called, whatever value
        // cancel has.
        cancelable = true
    }


    /**
     * A single CoordinatorLayout, created with the dialog, is shared by inflation, behavior setup
     * and the click handling.
     */
    override fun getContainer(): CoordinatorLayout {
        return container
    }


    override fun getWidth2(): Int? {
        return width
    }

    override fun getHeight2(): Int? {
        return height
    }

    override fun getGravity(): Int? {
        return gravity
    }

    /**
     * These getters hand the constructor values to BaseDialog.
     */
    override fun getLayoutParams2() = layoutParams

    override fun getBackgroundId(): Int? {
        return backgroundId
    }

    override fun getBackgroundDrawable(): Drawable? {
        return backgroundDrawable
    }


    /**
     * All content setup happens in setupSheet, so this hook stays empty.
     */
    override fun onPrepareContent() {

    }
}
