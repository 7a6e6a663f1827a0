/*
 * Draws a scrollable time-series chart onto a texture surface: descending y level labels with grid
 * lines, formatted time labels on the x axis, and one or two series drawn as a filled step chart,
 * an unfilled step line or a gradient area, chosen by model. setData copies the series, widens
 * yLevel through autoScaleYLevels and requests a redraw. onDrawCanvas then derives all geometry
 * (xStart, yBottom, minWidthGap) on every frame from the current size, text bounds and yLevel.
 * Horizontal drags move scrollOffset through the gesture listener, and both drawAxes and drawLines
 * read it, so labels and points shift together. Until the user touches, each frame pins
 * scrollOffset to the right end so the newest points stay visible.
 */
package com.pelmenix.ebike.common.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.extend.doWithLifecycleOwner
import com.welranor.utils.ui.gesture.CustomGestureDetector
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.widget.BaseTextureView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ChartLineTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTextureView(context, attrs, defStyleAttr) {

    /**
     * 创建手势探测器
     */
    private val gestureDetector: CustomGestureDetector by lazy {
        CustomGestureDetector(this, 1, listener = myOnGestureListener)
    }

    /**
     * Scratch paths shared by every drawList call and reset at its start, so each series is built
     * and drawn before the next one overwrites them.
     */
    private val contentPath: Path by lazy { Path() }
    private val linePath: Path by lazy { Path() }

    /**
     * The 1dp stroke draws the x axis line and its ticks; borderSmallPaint's 0.5dp stroke draws
     * the horizontal grid lines.
     */
    val borderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensUtils.dip2px(1f).toFloat()
        }
    }
    val borderSmallPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = DimensUtils.dip2px(0.5f).toFloat()
        }
    }

    /**
     * Draws every axis label and, through measureText, also sizes them, so changing textSize moves
     * xStart, yBottom and all label positions.
     */
    val textLevelPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = DimensUtils.dip2px(10f).toFloat()
        }
    }

    /**
     * Fills the area under each series in models 1 and 3, for the second series as well. Its color
     * follows mainColor, and in model 3 it may carry a gradient shader.
     */
    val mainPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }
    /**
     * Strokes the first series; lineMainPaint2 strokes the second. Their widths and colors are set
     * only through the setters below.
     */
    val lineMainPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }
    val lineMainPaint2: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }

    /**
     * Gradient colors for the model 3 fill, top to bottom; with fewer than two, no gradient is
     * applied.
     */
    var mainFillColors = intArrayOf()
    /**
     * The default treats the value as seconds and prints minutes:seconds, so 125 becomes "2:05".
     * Its text for 0 also sets the height of yBottom.
     */
    var xFormat: (Long) -> String = {
        (it / 60).toString() + ":" + (it % 60).toString().padStart(2, '0')
    }

    // x轴相邻数据的时间间隔
    var xGapTime = 2

    /**
     * 表格Y轴代理模式,1 代理成普通Y轴模式 2 代理成阶梯模式 3 代理成面积模型
     */
    var model: Int = 1

    // y轴刻度的最大值与最小值
    var maxY = 0
    var minY = 0

    // y轴刻度，由大到小
    var yLevel: List<Int> = emptyList()
        set(value) {
            field = value
            // An empty list gives maxY 1 and minY 0, which keeps the range nonzero for heightScale
            // in drawLines.
            maxY = value.maxOrNull() ?: 1
            minY = value.minOrNull() ?: 0
        }
    // x轴刻度数量
    var xLevelSize = 3
    // x轴刻度总时长
    var xTimeAll = 60 * 15
    // 数据
    private var dataList = mutableListOf<Number>()
    // 第二条数据
    private var dataList2 = mutableListOf<Number>()

    /**
     * Recolors both the stroke and the fill paint, so the fill shares the line color unless a
     * gradient shader is set.
     */
    var mainColor: Int = 0
        set(value) {
            field = value
            lineMainPaint.color = value
            mainPaint.color = value
        }

    var mainStrokeWidth: Float = 0f
        set(value) {
            field = value
            lineMainPaint.strokeWidth = value
        }

    var mainColor2: Int = 0
        set(value) {
            field = value
            lineMainPaint2.color = value
        }

    var mainStrokeWidth2: Float = 0f
        set(value) {
            field = value
            lineMainPaint2.strokeWidth = value
        }

    /**
     * 滑动时的总偏移量
     */
    private var scrollOffset = 0f

    /**
     * 是否是手动滑动触发的滚动
     */
    private var manualScroll = false


    init {
        // Default levels are 100, 80, 60, 40, 20, 0, assigned through the setter so maxY and minY
        // follow.
        yLevel = (0..100).filter { it % 20 == 0 }.reversed()
        with(AppUtils) { initAppEditMode() }
        mainColor = ResUtils.getColor(R.color.colorPrimary)
        mainColor2 = ResUtils.getColor(R.color.colorPrimary)
        mainStrokeWidth = DimensUtils.dip2px(1f).toFloat()
        mainStrokeWidth2 = DimensUtils.dip2px(1f).toFloat()
        isNestedScrollingEnabled = true
        doWithLifecycleOwner {
            it.lifecycle.addObserver(ChartLineTextureLifecycleObserver(this@ChartLineTextureView))
        }
        // The layout editor previews a 51-point ramp from 0 to 50.
        if (isInEditMode) {
            dataList = (0..50).map { it.toFloat() }.toMutableList()
        }
    }

    /**
     * 手势监听
     */
    private val myOnGestureListener = object : CustomGestureDetector.AdapterOnGestureListener() {
        /**
         * 接收到滚动事件，返回true表示处理此次滚动事件，false表示父类处理此次滚动事件
         */
        override fun onScroll(distanceX: Float, distanceY: Float, isFling: Boolean): Boolean {
            var horizontalScroll = false
            // minWidthGap fits xTimeAll / xGapTime points (450 by default) into the width minus
            // twice xStart. allWidth is the whole series at that spacing, and maxScroll is how far
            // it can shift before its last point meets the right edge. Example: 500 points at 2 px
            // on a 900 px view with xStart 60 give 1000 - 840 = 160. Landing exactly on maxScroll
            // clears manualScroll, so auto-follow resumes.
            val allWidth = minWidthGap * dataList.size
            val maxScroll = allWidth - (width - xStart)
            // 内容宽度超出可视区域时才允许横向滚动
            if (allWidth >= (width - xStart)) {
                //预期偏移量
                if ((scrollOffset + distanceX) > maxScroll) {
                    //已经到底了
                    scrollOffset = maxScroll
                    // At either end the parent may intercept again, so a drag past the edge can
                    // scroll the enclosing container instead.
                    this@ChartLineTextureView.parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if ((scrollOffset + distanceX) < 0) {
                        //已经到头了
                        scrollOffset = 0f
                        this@ChartLineTextureView.parent.requestDisallowInterceptTouchEvent(
                            false
                        )
                    } else {
                        // Only a drag that stays in range claims the gesture and keeps the parent
                        // from intercepting.
                        horizontalScroll = true
                        //横向滚动
                        scrollOffset += distanceX
                        this@ChartLineTextureView.parent.requestDisallowInterceptTouchEvent(
                            true
                        )
                    }
                }
                // 标记为手动滑动
                manualScroll = scrollOffset != maxScroll
                // 重绘视图
                requestDraw()
            } else {
                this@ChartLineTextureView.parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            // True only for an in-range horizontal move; at the edges, or when the content fits,
            // false leaves the scroll to the parent.
            return horizontalScroll
        }

        override fun onDown(e: MotionEvent): Boolean {
            // Any touch-down stops auto-follow and claims the gesture until onScroll decides
            // otherwise.
            manualScroll = true
            this@ChartLineTextureView.parent.requestDisallowInterceptTouchEvent(true)
            return true
        }

        override fun onSingleTap(e: MotionEvent) {
        }

        fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        fun onLongPress(motionEvent: MotionEvent) {
        }
    }


    // 表格集合最大长度
    private val maxListNum: Int get() = xTimeAll / xGapTime
    // 表格横轴坐标的最小间距
    val minWidthGap: Float get() = (width - xStart * 2) / (xTimeAll / (xGapTime * 1f))

    // 表格横轴起点
    val xStart: Int
        get() {
            val text = yLevel.getOrNull(0)?.toString() ?: ""
            return measureText(text).width() + DimensUtils.dip2px(15)
        }

    // 表格底部X轴标签区域高度
    val yBottom: Int
        get() {
            return measureText(xFormat.invoke(0)).height() + DimensUtils.dip2px(20)
        }

    val yStart: Int get() = DimensUtils.dip2px(10)

    override fun onDrawCanvas(canvas: Canvas) {
        val width = width
        val height = height

        // 如果不是手动滑动且内容超出视图宽度，自动滚动到最右侧
        val maxGap = minWidthGap * dataList.size - (width - xStart)
        if (!manualScroll && maxGap >= 0) {
            scrollOffset = maxGap
        }
        // 绘制坐标轴
        drawAxes(canvas, width, height)
        // 如果没有数据，直接返回
        if (dataList.size == 0) return
        // 裁剪画布，确保内容不会绘制到坐标轴外
        drawChartContent(canvas, width, height)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Nested horizontal scrolling starts on every down, before the data-size gate below.
            startNestedScroll(View.SCROLL_AXIS_HORIZONTAL)
        }
        // Touches pass only once the series holds at least maxListNum points. With fewer, the
        // whole series fits within the plot, and false lets the parent receive the gesture.
        if (dataList.size < maxListNum) {
            return false
        }
        return super.dispatchTouchEvent(event) || gestureDetector.onTouchEvent(event)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dataList.size < maxListNum) {
            return false
        }
        return gestureDetector.onTouchEvent(event)
    }

    fun setColors(mainLineColor: Int, fillColors: IntArray) {
        // Sets the line color through mainColor, which also recolors the fill; fillColors are used
        // only by model 3.
        mainColor = mainLineColor
        mainFillColors = fillColors
    }

    /**
     * 设置数据
     */
    fun setData(data: List<Number>, data2: List<Number>? = null) {
        // The lists are copied. A second series of a different length is only logged, because
        // drawList bounds each series by its own size.
        dataList = data.toMutableList()
        if (data2 != null && data2.isNotEmpty()) {
            if (data.size != data2.size) {
                LogUtils.d("表格两个数据不一致 data.size = ${data.size} , data2.size = ${data2.size} ")
            }
            dataList2 = data2.toMutableList()
        } else {
            dataList2.clear()
        }
        // 自动缩放Y轴
        autoScaleYLevels(dataList)
        // Run on both series so the levels cover the larger maximum. The levels never shrink here,
        // so smaller data keeps the previous scale.
        autoScaleYLevels(dataList2)
        LogUtils.d("setData $data")
        if (data2 != null && data2.isNotEmpty()) {
            LogUtils.d("setData $data2")
        }
        requestDraw()
    }

    /**
     * 动态扩展表格 Y 轴刻度
     */
    fun autoScaleYLevels(data: List<Number>) {
        if (data.size == 0) return
        val dataRangeMax = data.maxOfOrNull { it.toFloat() } ?: 0f
        // Needs a non-empty yLevel, since max() throws on an empty list. Growth happens only while
        // the top level is at most 1000.
        val yMax = yLevel.max()
        if (yMax < dataRangeMax && yMax <= 1000) {
            val yStart = yLevel.min()
            var yStart2 = yMax
            // Each step adds a tenth of the current span, at least 1. Example: levels 0..100 and a
            // data maximum of 130 go 100, 110, 121, 133, then setYLevel(0..133).
            while (yStart2 < dataRangeMax) {
                // 每次至少增加1，避免刻度范围过小时死循环
                yStart2 = yStart2 + max(1, (yStart2 - yStart) / 10)
                // The cap stops the search near 1000, so larger values map above the top grid
                // line.
                if (yStart2 >= 1000) {
                    break
                }
            }
            setYLevel(yStart..yStart2)
        }
    }

    private fun drawAxes(canvas: Canvas, width: Int, height: Int) {
        val xStart = xStart
        val yStart = yStart
        val yLimit = height - yBottom
        // Pixel spacing between level lines uses integer division, so the lowest level can sit a
        // few pixels above the axis at yLimit. At least two levels are needed.
        val yCount = (yLimit - yStart) / (yLevel.size - 1)
        // One label interval in pixels. With minWidthGap per point it covers exactly xStep seconds
        // of data, so labels line up with points.
        val xGap = (width - xStart * 2) / xLevelSize
        yLevel.toList().forEachIndexed { index, data ->
            val yPos = index * yCount + yStart
            // Grid lines skip the last level, whose place is taken by the axis drawn with
            // borderPaint at yLimit.
            if (index < (yLevel.size - 1) && yLevel.getOrNull(index) != null) {
                canvas.drawLine(
                    xStart.toFloat(),
                    yPos.toFloat(),
                    width.toFloat(),
                    yPos.toFloat(),
                    borderSmallPaint
                )
            }
            val text = measureText(data.toString())
            // Right-aligned a fifth of xStart left of the plot and centered vertically on its
            // line.
            canvas.drawText(
                data.toString(),
                xStart - text.width() - (xStart * 0.2f),
                yPos + text.height() / 2f,
                textLevelPaint
            )
        }
        // 绘制水平轴线
        canvas.drawLine(
            xStart.toFloat(),
            yLimit.toFloat(),
            width.toFloat(),
            yLimit.toFloat(),
            borderPaint
        )

        // 绘制 X 轴坐标和标签
        val xAxisLeft = xStart - DimensUtils.dip2px(15)
        val xAxisRight = width
        val xAxisTop = height - yBottom

        // 裁剪 X 轴标签区域
        canvas.save()
        // The label strip reaches 15dp left of xStart so a label centered near the left edge keeps
        // part of its text; ticks left of xStart are skipped.
        canvas.clipRect(Rect(xAxisLeft, xAxisTop, xAxisRight, height))

        // 计算可见区域的 X 坐标
        val totalXLevels = xLevelSize
        val xStep = xTimeAll / totalXLevels

        // 考虑滚动偏移量
        val startIndex = scrollOffset.toInt() / xGap
        // Whole intervals scrolled past, and the leftover pixels. Example: xGap 280 and
        // scrollOffset 400 give startIndex 1 and offsetX -120, so xFormat(xStep), "5:00" by
        // default, is drawn 120 px left of xStart.
        val offsetX = -(scrollOffset.toInt() % xGap)
        val visibleStartTime = startIndex * xStep

        // 绘制 X 轴标签
        for (i in 0 until totalXLevels + 2) {
            val time = visibleStartTime + i * xStep
            val timeText = xFormat.invoke(time.toLong())
            val xPos = xStart + offsetX + i * xGap

            // 只绘制在绘图区域内的刻度线
            if (xPos >= xStart) {
                // 绘制垂直刻度线
                canvas.drawLine(
                    xPos.toFloat(),
                    yLimit.toFloat(),
                    xPos.toFloat(),
                    (yLimit + DimensUtils.dip2px(5)).toFloat(),
                    borderPaint
                )
            }

            val text = measureText(timeText)
            canvas.drawText(
                timeText,
                (xPos - text.width() / 2).toFloat(),
                (yLimit + text.height() + DimensUtils.dip2px(10)).toFloat(),
                textLevelPaint
            )
        }

        canvas.restore()
    }

    private fun drawLines(canvas: Canvas) {
        if (dataList.isEmpty()) return
        val width = minWidthGap
        val xStart = xStart
        val yStart = yStart
        val yLimit = height - yBottom
        // Pixels per data unit. A 400 px plot with levels 0..100 gives 4, so maxY maps to yStart.
        val heightScale = (yLimit - yStart) / (1f * (maxY - minY))

        // 计算可见区域的数据范围
        val visibleGap = ((this.width - xStart) / (1f * width))
        // 精确到整数
        val startIndex = (scrollOffset.toInt() / width).toInt()
        val endIndex = startIndex + visibleGap.toInt()
        val scrollOffset = scrollOffset.toInt() % width
        // 绘制目标
        var currentStartX = xStart - scrollOffset
        // Both series share the window and the scale; the second is drawn over the first.
        drawList(startIndex, endIndex, yLimit, xStart, canvas, heightScale, currentStartX, width, dataList, lineMainPaint)
        if (dataList2.isNotEmpty()) {
            drawList(startIndex, endIndex, yLimit, xStart, canvas, heightScale, currentStartX, width, dataList2, lineMainPaint2)
        }
    }

    /**
     * 绘制表格的内容
     */
    private fun drawChartContent(canvas: Canvas, width: Int, height: Int) {
        canvas.save()
        // Clips to the plot right of xStart and above the axis, so scrolled-off points and fills
        // stay inside.
        canvas.clipRect(
            Rect(
                xStart,
                0,
                width,
                height - yBottom
            )
        )
        // 调用现有的 drawLines 方法
        drawLines(canvas)
        canvas.restore()
    }

    /**
     * index is the position in the visible window and sets x; i indexes the list. Values below
     * minY are clamped to the axis. A model other than 1, 2 or 3 builds and draws nothing.
     */
    private fun drawList(
        startIndex: Int,
        endIndex: Int,
        yLimit: Int,
        xStart: Int,
        canvas: Canvas,
        heightScale: Float,
        currentStartX: Float,
        width: Float,
        list: MutableList<Number>,
        paint: Paint
    ) {
        // 准备路径
        contentPath.reset()
        linePath.reset()

        // 绘制数据点
        var currentX = 0f
        var prevY = 0f
        // The tallest visible value above minY, so the model 3 gradient spans only what is on
        // screen.
        var maxY2 = 0f

        // 循环，从 startIndex 到 endIndex，index 为可见区域内的序号
        (startIndex..min(endIndex, list.size - 1)).forEachIndexed { index, i ->
            val yValue = max(0f, (list[i].toFloat() - minY))
            maxY2 = max(maxY2, yValue)
            val y = yLimit - yValue * heightScale

            currentX = index * width + currentStartX

            when (model) {
                1 -> {
                    // Starts on the axis under the first point. Each point then runs horizontally
                    // at the previous height and moves vertically to its own.
                    if (index == 0) {
                        contentPath.moveTo(currentStartX, yLimit.toFloat())
                    } else {
                        contentPath.lineTo(currentX, prevY)
                    }
                    contentPath.lineTo(currentX, y)
                }

                2 -> {
                    // Same steps without the start on the axis, since this model is only stroked.
                    if (index == 0) {
                        contentPath.moveTo(currentX, y)
                    } else {
                        contentPath.lineTo(currentX, prevY)
                    }
                    contentPath.lineTo(currentX, y)
                }

                3 -> {
                    // The first index only sets the start on the axis; each later point gets a
                    // straight segment.
                    if (index == 0) {
                        contentPath.moveTo(currentStartX, yLimit.toFloat())
                    } else {
                        contentPath.lineTo(currentX, y)
                    }
                }
            }
            prevY = y
        }
        when (model) {
            1 -> {
                // Copies the open outline before contentPath is closed down to the axis and back
                // to xStart, so the stroke has no bottom edge while the fill does.
                linePath.addPath(contentPath)
                contentPath.lineTo(currentX, yLimit.toFloat())
                contentPath.lineTo(xStart.toFloat(), yLimit.toFloat())
                contentPath.close()
                canvas.drawPath(contentPath, mainPaint)
                canvas.drawPath(linePath, paint)
            }

            2 -> {
                canvas.drawPath(contentPath, paint)
            }

            3 -> {
                linePath.addPath(contentPath)
                contentPath.lineTo(currentX, yLimit.toFloat())
                contentPath.lineTo(xStart.toFloat(), yLimit.toFloat())
                contentPath.close()
                // LinearGradient needs at least two colors. The gradient runs from the tallest
                // visible value down to the axis.
                if (mainFillColors.size >= 2) {
                    mainPaint.shader = LinearGradient(
                        0f,
                        yLimit - heightScale * maxY2, // 渐变起点Y坐标（上方）
                        0f,
                        yLimit.toFloat(), // 渐变终点Y坐标（下方）
                        mainFillColors, // 颜色数组
                        null, // 位置数组（null表示均匀分布）
                        Shader.TileMode.CLAMP
                    )
                }
                canvas.drawPath(contentPath, mainPaint)
                canvas.drawPath(linePath, paint)
            }
        }
    }

    /**
     * 测量文字大小
     */
    private fun measureText(text: String): Rect {
        // A new Rect each call holding the tight ink bounds from Paint.getTextBounds, which are
        // not the advance width.
        val bounds = Rect()
        textLevelPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    private fun setYLevel(yRang: IntProgression) {
        val yStart = yRang.first
        val yStop = yRang.last
        // Keeps the current number of levels. Adding 1 before rounding puts the top at or above
        // yStop: for 0..133 with six levels the step is 27.6, rounded to 28, giving 140 down to 0
        // after reversing. Assigning through the setter refreshes maxY and minY.
        val top = (yStop - yStart) / (yLevel.size - 1f) + 1
        val nextList = mutableListOf<Int>()
        for (i in yLevel.indices) {
            nextList.add(yStart + i * top.roundToInt())
        }
        nextList.reverse()
        yLevel = nextList
    }
}
