/*
 * A horizontal row holding a drawn check mark and a text label; clicking toggles the checked
 * state. The mark view draws from a single fraction between 0 and 1, which setChecked either
 * animates with a ValueAnimator or sets directly. Changes go to two hooks: groupListener on every
 * change, used by AnimCheckSingleHelp, and the user listener only when notify is true, as on
 * clicks. clickInterceptor can swallow a click before it toggles anything.
 */
package com.welranor.animcheckbox

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmenix.ebike.R

/**
 * 带动画的勾选框：圆形框 + 文字，点击切换；选中时圆填色并画出对勾
 *
 * 属性（attrs_views.xml）：ab_text、ab_checked、ab_color、ab_textColor、ab_textSize、ab_size
 */
class AnimCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private var checked = false
    private var listener: ((AnimCheckBox, Boolean) -> Unit)? = null

    /** 文字 */
    val textView = TextView(context)

    /** 被点击时是否由外部决定（单选组里已选中的不能取消） */
    internal var clickInterceptor: ((AnimCheckBox) -> Boolean)? = null

    /** 所在单选组，状态变化时（不论是否回调监听）通知 */
    internal var groupListener: ((AnimCheckBox, Boolean) -> Unit)? = null

    /**
     * Draws from fraction alone: 0 is an unchecked grey ring, and 1 is a filled circle with a
     * fully opaque white tick.
     */
    private val markView = object : View(context) {
        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = Color.WHITE
        }
        val path = Path()
        var fraction = 0f

        override fun onDraw(canvas: Canvas) {
            val size = minOf(width, height).toFloat()
            // Stroke and radius scale with the view so the ring fits inside it; e.g. a 60 px view
            // gives stroke 5 and radius 30 - 5 = 25.
            val stroke = size / 12
            val cx = width / 2f
            val cy = height / 2f
            val r = size / 2 - stroke
            circlePaint.style = Paint.Style.STROKE
            circlePaint.strokeWidth = stroke
            circlePaint.color = if (fraction > 0f) color else Color.GRAY
            canvas.drawCircle(cx, cy, r, circlePaint)
            if (fraction > 0f) {
                circlePaint.style = Paint.Style.FILL
                circlePaint.color = color
                // The fill grows from the centre with fraction; at 0.5 it covers half the radius.
                canvas.drawCircle(cx, cy, r * fraction, circlePaint)
                tickPaint.strokeWidth = stroke * 1.2f
                path.reset()
                path.moveTo(cx - r * 0.45f, cy)
                path.lineTo(cx - r * 0.1f, cy + r * 0.35f)
                path.lineTo(cx + r * 0.45f, cy - r * 0.3f)
                // The tick fades in with the same fraction, e.g. alpha 127 at 0.5.
                tickPaint.alpha = (255 * fraction).toInt()
                canvas.drawPath(path, tickPaint)
            }
        }
    }

    /** 选中色 */
    var color: Int = Color.parseColor("#FF2F80ED")

    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimCheckBox, defStyleAttr, 0)
        val text = a.getText(R.styleable.AnimCheckBox_ab_text)
        checked = a.getBoolean(R.styleable.AnimCheckBox_ab_checked, false)
        color = a.getColor(R.styleable.AnimCheckBox_ab_color, color)
        textView.setTextColor(a.getColor(R.styleable.AnimCheckBox_ab_textColor, Color.DKGRAY))
        // Default text size is 14 sp, turned into px because setTextSize is told the unit is px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            a.getDimension(R.styleable.AnimCheckBox_ab_textSize, 14 * resources.displayMetrics.scaledDensity))
        // Default mark size is 20 dp; e.g. density 3 gives 60 px.
        val size = a.getDimensionPixelSize(R.styleable.AnimCheckBox_ab_size, (20 * density).toInt())
        a.recycle()
        // The initial state is shown at once, with no animation and no callbacks.
        markView.fraction = if (checked) 1f else 0f
        addView(markView, LayoutParams(size, size))
        textView.text = text
        // A missing or empty label is GONE, so its left margin leaves no gap beside the mark.
        textView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = (6 * density).toInt()
        })
        isClickable = true
        setOnClickListener {
            // An interceptor that returns true consumes the click, and the state stays as it is.
            if (clickInterceptor?.invoke(this) == true) return@setOnClickListener
            // Clicks always pass notify = true, so the user listener hears about them.
            setChecked(!checked, notify = true)
        }
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /** 是否选中 */
    fun isCheck(): Boolean = checked

    /**
     * 设置选中；anim 为 true 时有动画，notify 为 true 时状态变了才回调监听
     */
    @JvmOverloads
    fun setChecked(checked: Boolean, anim: Boolean = true, notify: Boolean = false) {
        val changed = this.checked != checked
        this.checked = checked
        // Cancelling first stops an older animation from overwriting the new target. The new
        // animation starts from the current fraction, so reversing halfway continues from where
        // the mark is.
        animator?.cancel()
        val target = if (checked) 1f else 0f
        // Detached views and unchanged states jump straight to the target.
        if (anim && isAttachedToWindow && changed) {
            animator = ValueAnimator.ofFloat(markView.fraction, target).apply {
                duration = 200
                addUpdateListener {
                    markView.fraction = it.animatedValue as Float
                    markView.invalidate()
                }
                start()
            }
        } else {
            markView.fraction = target
            markView.invalidate()
        }
        // The group hook runs before the user listener and regardless of notify, so a
        // single-choice group stays consistent even for calls from code.
        if (changed) groupListener?.invoke(this, checked)
        if (changed && notify) listener?.invoke(this, checked)
    }

    /** 选中状态变化的回调 */
    fun setOnCheckedChangeListener(listener: ((AnimCheckBox, Boolean) -> Unit)?) {
        this.listener = listener
    }
}
