/*
 * Builds a toolbar from three children added in the constructor: a back button at the start, a
 * centered title layout, and an action row at the end, all styled from XML attributes. onMeasure
 * fixes the height to 48dp plus padding unless the height is given exactly, and it narrows the
 * title to the free width. onLayout then shifts the title between the back button and the actions
 * when centering would overlap them. Actions are kept in a list in the order added, so indexOf
 * gives the position handed to click listeners.
 */
package com.welranor.supertoobar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmenix.ebike.R

/**
 * 标题栏：左边返回按钮，中间标题，右边按钮（[Action]）
 *
 * 属性（attrs_views.xml）：stb_title、stb_titleColor、stb_titleSize、stb_backIcon、stb_showBack
 */
open class SuperToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp, used for the default bar height.
     */
    private val density = resources.displayMetrics.density

    /** 返回按钮 */
    val backButton: ImageView = ImageView(context)

    /** 中间的布局，放标题 */
    val centerLayout: LinearLayout = LinearLayout(context)

    /** 标题 */
    val titleView: TextView = TextView(context)

    /** 右边按钮的容器 */
    val actionLayout: LinearLayout = LinearLayout(context)

    private val actions = ArrayList<Action>()

    /** 标题颜色 */
    var titleColor: Int = Color.BLACK
        private set

    /**
     * 48dp, which is 144px at density 3, used both as the bar height and as the back button width.
     */
    private var barHeight = (48 * density).toInt()

    init {
        // The TypedArray is recycled right after reading, so every value is copied out first.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperToolBar, defStyleAttr, 0)
        val title = a.getText(R.styleable.SuperToolBar_stb_title)
        titleColor = a.getColor(R.styleable.SuperToolBar_stb_titleColor, Color.BLACK)
        // The default title size is 17sp converted to pixels, which is why setTextSize below uses
        // px units.
        val titleSize = a.getDimension(R.styleable.SuperToolBar_stb_titleSize, 17 * resources.displayMetrics.scaledDensity)
        val backIcon = a.getResourceId(R.styleable.SuperToolBar_stb_backIcon, R.drawable.stb_ic_back)
        // Back stays hidden unless this attribute or setBack shows it.
        val showBack = a.getBoolean(R.styleable.SuperToolBar_stb_showBack, false)
        a.recycle()

        backButton.setImageResource(backIcon)
        backButton.scaleType = ImageView.ScaleType.CENTER
        backButton.setColorFilter(titleColor)
        backButton.visibility = if (showBack) View.VISIBLE else View.GONE
        // The back button is square: barHeight wide and full height.
        addView(backButton, LayoutParams(barHeight, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        titleView.setTextColor(titleColor)
        titleView.maxLines = 1
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.gravity = Gravity.CENTER
        titleView.text = title
        centerLayout.gravity = Gravity.CENTER
        centerLayout.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Centered by gravity at first; onLayout may move it.
        addView(centerLayout, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        actionLayout.orientation = LinearLayout.HORIZONTAL
        actionLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        addView(actionLayout, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // Any height that is not exact, such as wrap content or unspecified, becomes barHeight
        // plus vertical padding, so fitStatusBar's top padding adds to the height.
        val hSpec = if (mode == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(barHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, hSpec)
        // 标题只占返回按钮与右边按钮之间的位置，放不下时省略结尾
        val room = measuredWidth - paddingLeft - paddingRight - actionLayout.measuredWidth -
            (if (backButton.visibility == View.GONE) 0 else backButton.measuredWidth)
        // Re-measures the title area at exactly the free width, and the title's end ellipsis then
        // applies. For example, 1080 wide with 300 of actions and a 144 back button leaves 636. A
        // negative room becomes 0.
        if (centerLayout.measuredWidth > room) centerLayout.measure(MeasureSpec.makeMeasureSpec(maxOf(room, 0), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(centerLayout.measuredHeight, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 居中会压到返回按钮或右边按钮时，移到两者之间
        val start = if (backButton.visibility == View.GONE) paddingLeft else backButton.right
        // Clamps the centered x to the range from start to actionLayout.left minus the title
        // width, and maxOf keeps the range valid when the title cannot fit. For example, a
        // 500-wide title centered at 290 with actions starting at 780 moves to 280.
        val x = centerLayout.left.coerceIn(start, maxOf(start, actionLayout.left - centerLayout.measuredWidth))
        centerLayout.offsetLeftAndRight(x - centerLayout.left)
    }

    /** 显示返回按钮，点击时按返回键处理 */
    fun setBack(activity: Activity) {
        backButton.visibility = View.VISIBLE
        // Replaces any earlier click listener on the back button.
        backButton.setOnClickListener { activity.onBackPressed() }
    }

    /** 设置标题 */
    fun setTitleText(title: CharSequence?) {
        titleView.text = title
    }

    /** 当前标题 */
    val titleText: CharSequence?
        get() = titleView.text

    /** 标题与返回按钮的颜色 */
    fun setTitleColor(color: Int) {
        titleColor = color
        titleView.setTextColor(color)
    }

    /** 背景色（沉浸时也铺满状态栏部分） */
    fun setBarColor(color: Int) {
        // The drawable covers the padding area too, so after fitStatusBar the color reaches under
        // the status bar.
        background = ColorDrawable(color)
    }

    /** 沉浸：顶部留出状态栏的高度 */
    fun fitStatusBar() {
        // Looks up the platform status_bar_height dimension by name; if it is missing, the top
        // padding becomes 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
        // Replaces only the top padding, which onMeasure adds to the bar height when the height is
        // not exact.
        setPadding(paddingLeft, statusHeight, paddingRight, paddingBottom)
        requestLayout()
    }

    /** 添加右边按钮 */
    fun addAction(action: Action) {
        actions.add(action)
        // Reading action.view creates the view on first use, and the view is appended in the same
        // order as the list.
        actionLayout.addView(action.view)
    }

    /** 右边按钮个数 */
    val actionCount: Int
        get() = actions.size

    /** 第 index 个按钮 */
    fun getAction(index: Int): Action = actions[index]

    /** 按钮的序号，不在标题栏上时为 -1 */
    fun indexOf(action: Action): Int = actions.indexOf(action)
}
