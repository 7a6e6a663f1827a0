/*
 * Wheel picker driven by one scroll offset in pixels: offset / lineHeight gives the selected
 * index, and drags, flings and snaps only move offset. Touches go to a GestureDetector; on
 * release, or when a fling run by the OverScroller ends in computeScroll, settle snaps the offset
 * to the nearest row and, once already there, calls the listener. onDraw draws only the rows near
 * the center, each tilted about the X axis and faded by its distance from the center.
 */
package com.welranor.wheelview3d

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.pelmenix.ebike.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 3D 滚轮选择：竖直滚动的一列文字，中间一行为选中项，上下几行按离中间的远近缩小、变淡、倾斜
 *
 * 属性（attrs_views.xml）：lv_items（字符串数组）、lv_textSize、lv_textColor、lv_centerTextColor、
 * lv_visibleCount
 */
class LoopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val items = ArrayList<Any>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var textColor = Color.GRAY
    private var centerTextColor = Color.BLACK
    private var visibleCount = 5
    /**
     * Scroll position in px; 0 puts item 0 in the middle, maxOffset puts the last item there.
     */
    private var offset = 0f
    private val scroller = OverScroller(context)
    private var listener: ((Int, Any) -> Unit)? = null
    private val camera = Camera()
    private val matrix3d = Matrix()

    /** 一行的高(px) */
    var lineHeight: Float = 0f
        private set

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // A new touch stops any running fling or snap; returning true keeps the rest of the
            // gesture coming.
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is positive when the finger moves up, which brings later items toward the
            // center.
            offset = (offset + distanceY).coerceIn(0f, maxOffset())
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Velocity is negated because a downward fling must lower the offset; the 0..maxOffset
            // range keeps the fling inside the list.
            scroller.fling(0, offset.toInt(), 0, -velocityY.toInt(), 0, 0, 0, maxOffset().toInt())
            postInvalidateOnAnimation()
            return true
        }
    })

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoopView, defStyleAttr, 0)
        paint.textSize = a.getDimension(R.styleable.LoopView_lv_textSize, 18 * resources.displayMetrics.scaledDensity)
        textColor = a.getColor(R.styleable.LoopView_lv_textColor, textColor)
        centerTextColor = a.getColor(R.styleable.LoopView_lv_centerTextColor, centerTextColor)
        visibleCount = a.getInt(R.styleable.LoopView_lv_visibleCount, 5).coerceAtLeast(3)
        a.getTextArray(R.styleable.LoopView_lv_items)?.let { array -> items.addAll(array.map { it.toString() }) }
        a.recycle()
        // Row height is twice the text size, e.g. 54px text gives 108px rows.
        lineHeight = paint.textSize * 2f
    }

    private fun maxOffset(): Float = ((items.size - 1).coerceAtLeast(0)) * lineHeight

    /** 设置选项 */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Jumps to the first item without calling the listener.
        offset = 0f
        invalidate()
    }

    /** 第 index 项 */
    fun getItem(index: Int): Any = items[index]

    /** 选中项的序号 */
    fun getCurrentItem(): Int =
        if (items.isEmpty()) 0 else (offset / lineHeight).roundToInt().coerceIn(0, items.size - 1)

    /** 选中某项 */
    fun setCurrentItem(index: Int) {
        offset = index.coerceIn(0, (items.size - 1).coerceAtLeast(0)) * lineHeight
        invalidate()
    }

    /** 停止滚动后回调选中项：(序号, 项) */
    fun setListener(listener: ((Int, Any) -> Unit)?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (lineHeight * visibleCount).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        // On ACTION_UP, onFling has already run inside the detector; if it started the scroller,
        // snapping waits until computeScroll sees it finish.
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle()
        }
        return handled || super.onTouchEvent(event)
    }

    private fun settle() {
        if (items.isEmpty()) return
        val target = getCurrentItem() * lineHeight
        // Example: lineHeight 36, offset 50 rounds to item 1, target 36, distance -14, so a 150ms
        // scroll runs; when it ends, offset equals the target and the listener fires with item 1.
        val distance = (target - offset.toInt()).roundToInt()
        if (abs(target - offset) > 0.5f && distance != 0) {
            scroller.startScroll(0, offset.toInt(), 0, distance, 150)
            postInvalidateOnAnimation()
        } else {
            offset = target
            invalidate()
            listener?.invoke(getCurrentItem(), items[getCurrentItem()])
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat().coerceIn(0f, maxOffset())
            postInvalidateOnAnimation()
            // Settle again after each scroll ends: a fling is followed by a snap, and a snap by
            // the callback.
            if (scroller.isFinished) settle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (items.isEmpty()) return
        val centerY = height / 2f
        val radius = lineHeight * visibleCount / 2f
        val first = ((offset / lineHeight).toInt() - visibleCount / 2 - 1).coerceAtLeast(0)
        val last = ((offset / lineHeight).toInt() + visibleCount / 2 + 1).coerceAtMost(items.size - 1)
        for (i in first..last) {
            val dy = i * lineHeight - offset
            if (abs(dy) > radius) continue
            val fraction = 1f - abs(dy) / radius
            paint.color = if (i == getCurrentItem()) centerTextColor else textColor
            // Example: visibleCount 5 and lineHeight 36 give radius 90; a row 72px above center
            // gets fraction 0.2, alpha 112 and a 48 degree tilt.
            paint.alpha = (255 * (0.3f + 0.7f * fraction)).toInt()
            canvas.save()
            camera.save()
            camera.rotateX(-dy / radius * 60f)
            camera.getMatrix(matrix3d)
            camera.restore()
            // The two translations move the rotation pivot to this row's center line instead of
            // the canvas origin.
            matrix3d.preTranslate(-width / 2f, -(centerY + dy))
            matrix3d.postTranslate(width / 2f, centerY + dy)
            canvas.concat(matrix3d)
            // Subtracting half of ascent plus descent centers the glyphs vertically on the row.
            canvas.drawText(items[i].toString(), width / 2f, centerY + dy - (paint.descent() + paint.ascent()) / 2, paint)
            canvas.restore()
        }
    }
}
