/*
 * Draws a line chart of showData with a gradient-filled area under the curve, evenly spaced
 * horizontal gridlines labelled from yLevel, and an X axis whose ticks are labelled by xFormat
 * over xTimeAll. Assigning showData first rescales yLevel through adjustYLevel and setYLevel,
 * whose setter refreshes maxY and minY, then schedules a redraw. onDraw recomputes the layout
 * fields (startX, startY, bottomY and the four spacings) before calling drawAxes and drawCurve,
 * which read those fields, so both must run only after that step. setColors supplies the line
 * colour and the top-to-bottom fill colours used by the gradient.
 */
package com.pelmenix.ebike.common.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.welranor.utils.AppUtils
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.formatDuration
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import kotlin.math.roundToInt

/**
 * 类描述：自定义MyRoutersChartLineView
 *
 */
class MyRoutersChartLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val path by lazy { Path() }
    private val linePath by lazy { Path() }

    /**
     * Stroke for the X axis and its tick marks; its width also sets how far the last tick is
     * pulled in from the right edge.
     */
    val borderPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_92)
            strokeWidth = 3F
            style = Paint.Style.STROKE
        }
    }
    /**
     * Paint for the horizontal gridlines drawn at each Y level.
     */
    val borderSmallPaint by lazy {
        Paint().apply {
            color = ResUtils.getColor(R.color.gray_aa)
            isAntiAlias = true
        }
    }
    /**
     * All axis labels use this paint, and measureText measures with it, so changing its size
     * shifts startX and bottomY.
     */
    val textLevelPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ResUtils.getColor(R.color.gray_92)
            textSize = DimensUtils.dip2px(7).toFloat()
        }
    }
    /**
     * Stroke for the open curve drawn on top of the fill.
     */
    val lineMainPaint by lazy {
        Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = DimensUtils.dip2px(1).toFloat()
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
        }
    }
    /**
     * Fill for the area under the curve; its shader is replaced with a gradient on every draw when
     * at least two fill colours are set.
     */
    val mainPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = DimensUtils.dip2px(2).toFloat()
            isAntiAlias = true
        }
    }

    //填充颜色（从上到下颜色）
    var mainFillColors: IntArray = intArrayOf()

    /**
     * Y轴数据
     */
    var yLevel = emptyList<Int>()
        set(value) {
            field = value
            // An empty list gives maxY 1 and minY 0; the default levels 0..80 give maxY 80 and
            // minY 0.
            maxY = value.maxOrNull() ?: 1
            minY = value.minOrNull() ?: 0
        }

    /**
     * X轴数据个数
     */
    var xLevelSize: Int = 6

    /**
     * X轴数据总共跨度时间
     */
    var xTimeAll: Int = 15 * 60

    /**
     * X轴数据格式化
     */
    var xFormat: (Long) -> String = {
        it.toInt().formatDuration()
    }

    /**
     * 我们的数据
     */
    var showData: List<Float> = emptyList()
        set(value) {
            // Rescaling happens before the redraw so onDraw already sees the new maxY.
            field = value
            adjustYLevel(value)
            postInvalidate()
        }

    /**
     * Set only through the yLevel setter; the fields below are recomputed at the start of every
     * onDraw.
     */
    var maxY: Int = 0
    var minY: Int = 0
    var startX = 0f
    var startY = 0f
    var bottomY = 0f

    var heightSpec = 0f
    var widthSpec = 0f
    var heightSpecSize = 0f
    var widthSpecSize = 0f
    private var background: Drawable? = null

    /**
     * 初始化
     */
    init {
        with(AppUtils) { initAppEditMode() }

        // Nine levels: 0, 10, …, 80. Later rescaling keeps this count.
        yLevel = (0..80).filter { it % 10 == 0 }
        if (!isInEditMode) {
            isNestedScrollingEnabled = true
        } else {
            setColors(ResUtils.getColor(R.color.color_FFB93941), intArrayOf(ResUtils.getColor(R.color.color_AAB93941), ResUtils.getColor(R.color.color_AAD19A09)))
            showData = (0..50).map { it.toFloat() }.toMutableList()
        }
    }


    private fun drawAxes(canvas: Canvas, width: Int, height: Int) {
        // Width of the widest label, used to right-align every Y label against it.
        val maxYSize = measureText(yLevel.max().toString()).width()
        // 绘制Y轴刻度
        yLevel.forEachIndexed { index, value ->
            //画线
            val y = bottomY - heightSpecSize * index
            // Gridlines are evenly spaced by index, not by value, with index 0 on bottomY; each
            // label's x is the widest width minus its own plus 1dp, so labels end flush.
            canvas.drawLine(startX, y, width.toFloat(), y, borderSmallPaint)
            //计算文字大小
            val txtBound = measureText(value.toString())
            // 绘制刻度文字
            canvas.drawText(
                value.toString(),
                //Y的最大数字宽度 - 当前文本的宽度
                (maxYSize - txtBound.width()).toFloat() + DimensUtils.dip2px(1),
                bottomY - index * heightSpecSize + txtBound.height() / 2f, textLevelPaint
            )
        }
        //画X轴
        canvas.drawLine(startX, bottomY, width.toFloat(), bottomY, borderPaint)
        //宽度结束下标
        val widthEnd = width - borderPaint.strokeWidth
        //绘制X轴刻度
        repeat(xLevelSize) {
            // Tick values split xTimeAll evenly: with 900 and 6 ticks, each step is 180, giving 0,
            // 180, …, 900.
            val number = (xTimeAll / (xLevelSize - 1f)) * (it)
            val showTime = xFormat(number.toLong())
            val x = startX + it * widthSpecSize
            // The last tick falls exactly at width, so it is pulled back to width minus the axis
            // stroke to stay visible.
            val showX = Math.min(widthEnd, x)
            canvas.drawLine(minOf(widthEnd, x), bottomY, minOf(widthEnd, x),bottomY + DimensUtils.dip2px(5), borderPaint)
            //显示的文本Bound信息
            val timeBound = measureText(showTime)
            //超出边界处理
            if (timeBound.width() / 2 + x > widthEnd) {
                // A label that would overflow the right edge when centred is drawn ending at
                // widthEnd instead.
                canvas.drawText(
                    showTime,
                    widthEnd - timeBound.width() / 2 - timeBound.width() / 2,
                    height.toFloat() - timeBound.height() + DimensUtils.dip2px(1),
                    textLevelPaint
                )
            } else {
                // Otherwise the label is centred on the tick.
                canvas.drawText(
                    showTime,
                    showX - timeBound.width() / 2,
                    height.toFloat() - timeBound.height() + DimensUtils.dip2px(1),
                    textLevelPaint
                )
            }
        }

    }

    /**
     * 绘制曲线
     */
    private fun drawCurve(canvas: Canvas, width: Int, height: Int) {
        if (showData.isEmpty())
            return
        //直线path
        path.reset()
        linePath.reset()
        // Highest plotted height above minY, used later as the top of the gradient.
        var maxShow = 0f;
        // 绘制数据曲线
        showData.forEachIndexed { index, value ->
            //最小值为0即可
            var newValue = Math.max(0f, value - minY);
            // Values below minY are clamped to 0 and so sit on bottomY.
            maxShow = Math.max(maxShow, newValue)
            // The first point lands on startX and the last on width.
            val x = startX + widthSpec * index
            //取反 Y向下增长的 所以需要反过来
            val y = bottomY - heightSpec * newValue
            // Both paths share the same vertices: path becomes the filled area, linePath the
            // stroked line.
            if (index == 0) {
                path.moveTo(x, y)
                linePath.moveTo(x, y)
            } else {
                path.lineTo(x, y)
                linePath.lineTo(x, y)
            }
            // After the last point the fill path drops to the baseline and returns to startX
            // before closing; linePath stays open so no baseline is stroked.
            if (index == showData.size - 1) {
                path.lineTo(x, bottomY)
                path.lineTo(startX, bottomY)
                path.close()//闭合路径
            }
        }
        // The gradient runs from the peak of the data down to bottomY, so the first colour sits at
        // the highest point; with fewer than two colours the paint keeps any earlier shader.
        if (mainFillColors.size >= 2) {
            mainPaint.shader = LinearGradient(
                0f,
                bottomY - heightSpec * maxShow,
                0f,
                bottomY,
                mainFillColors,
                null,
                Shader.TileMode.CLAMP
            )
        }
        // Fill first so the line is drawn over it.
        canvas.drawPath(path, mainPaint)
        canvas.drawPath(linePath, lineMainPaint)
    }

    /**
     * 测量文字
     */
    private fun measureText(str: String): Rect {
        // Bounds are relative to the text baseline; callers use only the width and height.
        val result = Rect()
        textLevelPaint.getTextBounds(str, 0, str.length, result)
        return result
    }


    /**
     * 修改Y的等级
     */
    fun adjustYLevel(data: List<Float>) {
        // Empty data or a non-positive maximum leaves the levels unchanged.
        if (data.isEmpty()) {
            return
        }
        //Y的最大值 * 1.1倍
        val maxValue = data.maxOrNull() ?: 0F
        if (maxValue > 0) {
            //Y轴当前最小刻度
            val minValue = yLevel.min()
            val pow = maxValue * 1.1f
            // The lowest level is kept and the top becomes max(min + 10, 1.1 × max): data peaking
            // at 100 with min 0 gives the range 0..110.
            setYLevel(minValue..Math.max(minValue + 10, pow.toInt()))
        }
    }

    /**
     * 设置颜色
     */
    fun setColors(mainLineColor: Int, fillColors: IntArray) {
        // Both the line colour and the fill colours take effect on the next draw.
        lineMainPaint.color = mainLineColor
        mainFillColors = fillColors
        postInvalidate()
    }

    /**
     * Recomputes layout every draw, since yLevel, xFormat and the size can all change.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogUtils.d("表格开始绘制 ${hashCode()}")
        //文字开始位置
        startX = measureText(yLevel.max().toString()).width().toFloat() + DimensUtils.dip2px(10)
        //Y的顶部
        startY = DimensUtils.dip2px(20).toFloat()
        //X的底部
        bottomY = (height -
                (measureText(xFormat(0L)).height() + DimensUtils.dip2px(15))).toFloat()
        // Pixels per data unit: 400 px of plot height over a 0..120 range gives about 3.33.
        heightSpec = (bottomY - startY) / ((maxY - minY) * 1.0f)
        // Using at least 1 keeps a single point from dividing by zero.
        widthSpec = (width - startX) / (Math.max(1, showData.size - 1) * 1.0f)

        // With evenly stepped levels this equals heightSpec × step, so gridlines line up with
        // plotted values.
        heightSpecSize = (bottomY - startY) / (yLevel.size - 1)
        widthSpecSize = (width - startX) / (xLevelSize - 1)
        drawAxes(canvas, width, height)//绘制坐标轴
        // Axes are still drawn when there is no data.
        if (showData.isEmpty()) {
            return
        }
        drawCurve(canvas, width, height)//绘制曲线
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stored background is sized here as well, once the view has a size.
        background?.setBounds(0, 0, width, height)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        this.background = background
        // If the view is not laid out yet, onSizeChanged sets the bounds later.
        if (width > 0 || height > 0) {
            this.background?.setBounds(0, 0, width, height)
        }
    }


    /**
     * 按范围重新计算Y轴刻度
     *
     */
    private fun setYLevel(range: IntProgression) {
        val size = yLevel.size
        // Step for the range 0..110 with nine levels: round(110 / 8 + 1) = round(14.75) = 15,
        // giving 0, 15, …, 120, so the top level always reaches past the range end.
        val step = (((range.last - range.first) / (size - 1f)) + 1).roundToInt()

        val list = ArrayList<Int>()
        yLevel.forEachIndexed { index, _ ->
            list.add(range.first + index * step)
        }
        // Assigning through the setter updates maxY and minY to the new first and last levels.
        yLevel = list
    }


}
