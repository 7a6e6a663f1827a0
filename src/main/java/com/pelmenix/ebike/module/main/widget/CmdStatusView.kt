/*
 * Implements a slide-to-toggle control: a button that the user drags right or taps to ask for
 * "open", or taps or releases to ask for "close", with a spinning loading state in between.
 * Touches pass through dispatchTouchEvent, which keeps the parent from intercepting them, into
 * XGestureDetector. Its callbacks call toggleOpen, which sets status to 1, runs a move or shrink
 * animation that ends in the rotation animation, and reports the request through onLoadding. The
 * real outcome arrives later through setCurrentStatus or refreshAction, which cancel the
 * animations, restore the icon and animate the button to its open shape (full width) or closed
 * shape (a square at the left). A BIKE_SELECT_CHANG bus message drops a pending load back to
 * closed.
 */
package com.pelmenix.ebike.module.main.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.extend.layoutInflater
import com.welranor.utils.ui.gesture.XGestureDetector
import com.pelmenix.ebike.libcore.utils.extend.setListener
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainViewCmdStatusBinding

class CmdStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 加载中的状态变化回调
     */
    var onLoadding: ((isOpen: Boolean) -> Unit)? = null


    //    0 为关闭状态，1为正在开关(加载中)的状态，2为开启的状态
    private var status: Int = 0
        set(value) {
            // The arrow row is visible only in the closed state (0); visibility is written only
            // when it actually changes.
            field = value
            binding.arrorLL.apply {
                val showState = if (field == 0) View.VISIBLE else View.GONE
                if (showState != visibility)
                    visibility = showState
            }
        }

    /**
     * Inflated into this view on first access; init touches actionButton so that the layout exists
     * before any gesture or measurement.
     */
    private val binding by lazy { MainViewCmdStatusBinding.inflate(layoutInflater, this) }

    /**
     * 可滑动的开关主按钮
     */
    private val actionButton: ImageView get() = binding.actionButton

    /**
     * 动画集合
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * 自动旋转的动画
     */
    private var autoAnimator: ObjectAnimator? = null

    //    手势相关
    /**
     * 手势管理者
     */
    private val gestureDetector: XGestureDetector by lazy {
        // On release in the closed state, a drag of at least 20% of the width opens the control;
        // for example width 300 needs translationX >= 60. A shorter drag snaps the button back to
        // the left as a square.
        XGestureDetector(
            this, true, 1,
            isLongPressEnabled = false,
            onTouchUp = {
                isScrolling = false
                //                放开后，未超过阈值则恢复为正常大小并回到左侧
                if (status == 0) {
                    //                    如果超过宽度的20%，开启
                    if (actionButton.translationX >= width * 0.2) {
                        toggleOpen(true)
                    } else {
                        animateActionSize(false, false)
                    }
                } else if (status == 2) {
                    // While open, any release asks to close, whether or not the finger moved.
                    toggleOpen(false)
                }
                this@CmdStatusView.parent.requestDisallowInterceptTouchEvent(false)
            },
            onDown = { true },
            onClick = { event ->
                if (status == 0) {
                    toggleOpen(true)
                } else if (status == 2) {
                    toggleOpen(false)
                }
            },
            onScroll = onScroll@{ distanceX, _, _ ->
                isScrolling = true
                if (status == 0) {
                    // The drag offset accumulates on translationX, so the button follows the
                    // finger from where it already is.
                    val currentX = actionButton.translationX - distanceX
                    //            控制范围不能超出右侧，也不能小于0
                    val newX = currentX.coerceAtMost(width.toFloat() - actionButton.width)
                    if (newX >= 0) {
                        actionButton.translationX = newX
                        return@onScroll true
                    }
                }
                // Returning false reports the scroll as unhandled when the control is not closed
                // or the move would go past the left edge.
                return@onScroll false
            }
        )
    }

    /**
     * 移动 actionButton 的方法
     * @param isOpen 传来是要开启还是要关闭
     * @param isNeedAnim 是否要执行动画
     */
    private fun moveActionButton(isOpen: Boolean, isNeedAnim: Boolean = true) {
        //        计算好键钮位移的距离
        val newTranslationX = if (isOpen) {
            (width.toFloat() - actionButton.width) / 2
        } else 0f

        // When opening, the target centers the button: (300 − 80) / 2 = 110.
        // startLoaddingAnimation bails out unless status is still 1, so a late start after the
        // state has changed does nothing.
        if (isNeedAnim) {
            // Deferred through UiUtils.doOnMeasured, so width and height are read once the view has been
            // measured.
            UiUtils.doOnMeasured(this) { _, _ ->
                actionButton.animate().translationX(newTranslationX)
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(300)
                    .setListener {
                        if (isOpen) {
                            startLoaddingAnimation()
                        }
                    }.start()
            }
        } else {
            // Without animation the position is set at once and no rotation is started.
            actionButton.translationX = if (isOpen) {
                newTranslationX
            } else 0f
        }
    }


    /**
     * 控制按键尺寸变化的方法
     * @param isOpen 传来是要变大还是要变小，变大开启，反之为关闭翻转
     * @param isToLoadding 是否需要平移，用于变为加载状态动画平移
     * @param isNeedAnim 是否要执行动画
     */
    private fun animateActionSize(isOpen: Boolean, isToLoadding: Boolean, isNeedAnim: Boolean = true) {
        //        计算好键钮位移的距离，不需要平移时位移置0
        UiUtils.doOnMeasured(this) { _, _ ->
            var newTranslationX = 0f
            // Only a shrink toward loading centers the square. With width 300 and height 80 it
            // moves to 110; every other case returns to 0.
            if (isOpen.not() && isToLoadding) {
                newTranslationX = (width.toFloat() - height) / 2
            }
            // Open stretches the button to the full view width, and any other case makes it a
            // square whose side is the view height.
            val newWidth = if (isOpen) {
                width
            } else height

            //        当前动画确保只存在一个执行
            animatorSet?.cancel()
            //        开始准备动画的执行
            if (isNeedAnim) {
                // Width and position animate together over 500 ms, so the button grows or shrinks
                // while it slides.
                animatorSet = AnimatorSet().apply {
                    duration = 500L
                    interpolator = AccelerateInterpolator()
                    playTogether(ValueAnimator.ofInt(actionButton.width, newWidth).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            actionButton.layoutParams.width = value
                            // The params are reassigned so that the new width triggers a fresh
                            // layout pass.
                            actionButton.layoutParams = actionButton.layoutParams
                        }
                    }, ValueAnimator.ofFloat(actionButton.translationX, newTranslationX).apply {
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            actionButton.translationX = value
                        }
                    })
                }
                animatorSet?.start()
            } else {
                // Without animation the width and position are applied at once; wrap_content
                // params are created if the button has none.
                actionButton.apply {
                    val params = layoutParams ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.width = newWidth
                    layoutParams = params
                }
                actionButton.translationX = newTranslationX
            }
        }
    }

    /**
     * 取消所有的动画
     */
    private fun cancelAnimations() {
        actionButton.clearAnimation()
        animatorSet?.cancel()
        autoAnimator?.cancel()
    }

    /**
     * 由手势调用，开关控制变为正在开/关的状态
     * @param isOpen 传来是要开启还是要关闭
     */
    private fun toggleOpen(isOpen: Boolean) {
        // Status becomes 1 before any animation starts, so the check in startLoaddingAnimation
        // lets the spinner begin when the move or shrink finishes.
        status = 1
        if (isOpen) {
            moveActionButton(isOpen, true)
        } else {
            animateActionSize(isOpen, true, true)
            // Closing goes through the shrink animation, and the rotation starts only when that
            // set ends.
            animatorSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startLoaddingAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {}
            })
        }
        // The requested direction is kept so that setCurrentStatus can tell whether a reported
        // state answers this request.
        opened = isOpen
        onLoadding?.invoke(isOpen)

    }

    private var opened = false

    /**
     * 开始加载动画
     */
    private fun startLoaddingAnimation() {
        // The spinner may run only in the loading state, and at most one rotation animator runs at
        // a time.
        if (status != 1) return
        autoAnimator?.cancel()
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            actionButton, PropertyValuesHolder.ofFloat("rotation", 0f, 360f)
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 2000
            start()
        }
        autoAnimator = animator
        // The loading icon replaces the normal one; resetActionButton puts the normal icon back.
        actionButton.setImageResource(R.drawable.common_loadding_juhua)
    }

    init {
        //        提前初始化布局
        actionButton
        // The bus observer is tied to the lifecycle owner that doWithLifecycleOwner provides.
        doWithLifecycleOwner { owner ->
            EventBus.get("BIKE_SELECT_CHANG").observeX(owner, Observer<Any?> { value ->
                if (value is String) {

                }
                // A bike-selection change cancels a pending load and snaps the button back to
                // closed.
                if (status == 1)
                    refreshAction(false, false)
            })
        }
    }

    /**
     * 设置回到原状态动画
     * @param isOpen 是否为开启状态
     * @param isNeedAnim 是否要执行动画
     */
    fun refreshAction(isOpen: Boolean, isNeedAnim: Boolean = true) {
        LogUtils.d("setLoaddingComplete isOpen: = $isOpen,,,isNeedAnim=$isNeedAnim,,,status = $status")
        // A request to open does nothing if the control is already open.
        if (isOpen) {
            //            如果不是开启的状态
            if (status != 2) {
                //            首先取消掉所有的动画和回到起始位置
                cancelAnimations()
                resetActionButton()
                status = 2
                //            动画位移大小
                animateActionSize(isOpen, false, isNeedAnim)
            }
        } else {
            // The previous state decides the return path: from open the button shrinks back to a
            // square, and from loading it slides back to the left.
            val oldStatus = status
            if (oldStatus != 0) {
                //            首先取消掉所有的动画和回到起始位置
                cancelAnimations()
                resetActionButton()
                status = 0
                //            重新恢复大小位置的动画，通过之前的状态判断是否需要变形动画
                if (oldStatus == 2) {
                    animateActionSize(isOpen, false, isNeedAnim)
                } else {
                    moveActionButton(isOpen, isNeedAnim)
                }

            }
        }
    }

    /**
     * 恢复各种可能改变的状态属性，用于切换的状态的时候
     */
    private fun resetActionButton() {
        actionButton.rotation = 0f
        actionButton.setImageResource(R.drawable.main_ic_ebike_button_off_def_item1_white)
    }

    private var isScrolling = false


    /**
     * The parent is blocked from intercepting on every event; onTouchUp lifts the block once the
     * finger is released.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes to the gesture detector, and its result is returned as whether the
        // event was consumed.
        return gestureDetector.h(event)
    }


    fun setCurrentStatus(isOpen: Boolean) {
        LogUtils.d("详情设置 isOpen = $isOpen,,status = $status")
        // While loading, only a result that matches the pending request ends it, with animation; a
        // mismatch is ignored and the spinner keeps running.
        if (status == 1) {
            if (opened == isOpen) refreshAction(isOpen, true)
        } else if ((isOpen && status == 0) || (isOpen.not() && status == 2)) {
            refreshAction(isOpen, false)
        }
    }
}
