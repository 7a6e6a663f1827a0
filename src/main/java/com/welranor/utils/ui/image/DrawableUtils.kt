/*
 * Builds Android drawing objects from colors, resource ids and sizes: color state lists and
 * state-list drawables keyed by pressed, selected, disabled, focused and checked states, filled
 * and stroked gradient shapes with rounded corners, and sized, tinted compound drawables on a
 * TextView. Each input can be given directly or as a resource id, which ResUtils resolves, and dp
 * values go through DimensUtils.dip2px. In both state builders the entry order decides priority,
 * because the first matching state set wins, so the empty fallback set always comes last.
 */
package com.welranor.utils.ui.image

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import kotlin.math.max

/**
 * 描述：drawable 相关
 */
object DrawableUtils {

    /**
     * 创建ColorStateList
     */
    fun createColorStateList(
        normalId: Int? = null, selectId: Int? = null,
        pressedId: Int? = null, enableId: Int? = null, focusedId: Int? = null, checkedId: Int? = null,
        normal: Int? = null, select: Int? = null,
        pressed: Int? = null, enable: Int? = null, focused: Int? = null, checked: Int? = null,

        ): ColorStateList {
        // The two lists are parallel: the color at index i belongs to the state set at index i, so
        // every branch below adds to both.
        val color = mutableListOf<Int>()
        val states = mutableListOf<IntArray>()

        // A direct color value takes priority over its resource id here and in each branch below.
        if (pressed != null || pressedId != null) {
            // The pressed entry also requires enabled, so a disabled view that is pressed does not
            // match it and falls through to later entries such as the disabled one.
            states.add(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled))
            color.add(pressed ?: pressedId?.let { ResUtils.getColor(it) }!!)
        }
        if (select != null || selectId != null) {
            states.add(intArrayOf(android.R.attr.state_selected))
            color.add(select ?: selectId?.let { ResUtils.getColor(it) }!!)
        }

        if (enable != null || enableId != null) {
            // A negated attribute matches when the state is absent, so the enable color is what
            // shows while the view is disabled.
            states.add(intArrayOf(-android.R.attr.state_enabled))
            color.add(enable ?: enableId?.let { ResUtils.getColor(it) }!!)
        }

        if (focused != null || focusedId != null) {
            states.add(intArrayOf(android.R.attr.state_focused))
            color.add(focused ?: focusedId?.let { ResUtils.getColor(it) }!!)
        }

        if (checked != null || checkedId != null) {
            states.add(intArrayOf(android.R.attr.state_checked))
            color.add(checked ?: checkedId?.let { ResUtils.getColor(it) }!!)
        }

        // An empty state set matches any state, so it must be added last; placed earlier, it would
        // hide every entry after it.
        states.add(IntArray(0))
        // The fallback color is mandatory and throws when both normal and normalId are null, even
        // if other states were supplied.
        color.add(
            normal ?: normalId?.let { ResUtils.getColor(it) }
            ?: throw RuntimeException("normal 和 normalId 必须选择一个")
        )
        return ColorStateList(states.toTypedArray(), color.toIntArray())
    }

    /**
     * 为textview的某一个位置的drawable设置大小和颜色
     *
     * @param location 1:左  2:上  3:右  4:下
     */
    fun setCompoundDrawable(
        textView: TextView, drawableId: Int? = null,
        location: Int = 3,
        size: Int? = null, width: Int? = null, height: Int? = null, tintColor: Int? = null,
        drawable: Drawable? = null
    ) {
        // A Drawable object wins over drawableId; if both are null, the chosen slot keeps its
        // current drawable, although all four slots are still set again.
        val drawableTemp = drawable ?: drawableId?.let { ResUtils.getDrawable(it) }
        // The array is ordered left, top, right, bottom, matching indices 0 to 3 used in each
        // branch.
        val compoundDrawables = textView.compoundDrawables
        // A location outside 1 to 4 matches no branch, so the call changes nothing.
        when (location) {
            1 -> {
                val drawableLeft = drawableTemp?.let { dd ->
                    var w = max(width ?: 0, size ?: 0)
                    var h = max(height ?: 0, size ?: 0)
                    val dw = dd.intrinsicWidth.toFloat()
                    val dh = dd.intrinsicHeight.toFloat()
                    // With no size given at all, the drawable's own intrinsic size is used.
                    if (w == 0 && h == 0) {
                        w = dw.toInt()
                        h = dh.toInt()
                    } else if (w == 0) {
                        // Only the height is known, so the width follows the intrinsic aspect
                        // ratio: h 24 on a 48x32 drawable gives w = 24 / 32 * 48 = 36.
                        w = (h / dh * dw).toInt()
                    } else if (h == 0) {
                        // Only the width is known: w 24 on a 48x32 drawable gives h = 24 / 48 * 32
                        // = 16.
                        h = (w / dw * dh).toInt()
                    }
                    // mutate gives this drawable its own state, so the tint and bounds set here do
                    // not spread to other drawables loaded from the same resource.
                    DrawableCompat.wrap(dd)
                        .mutate()
                        .apply {
                            // setCompoundDrawables draws with the drawable's current bounds, so
                            // without setBounds the icon would have no size.
                            setBounds(0, 0, w, h)
                            tintColor?.let {
                                DrawableCompat.setTint(this, it)
                            }
                        }
                }
                // Only slot 0 is replaced, and the other three keep the drawables read above.
                textView.setCompoundDrawables(
                    drawableLeft ?: compoundDrawables[0],
                    compoundDrawables[1],
                    compoundDrawables[2],
                    compoundDrawables[3]
                )
            }
            2 -> {
                // Same sizing and tinting as the left branch, applied to the top slot.
                val drawableTop = drawableTemp?.let { dd ->
                    var w = max(width ?: 0, size ?: 0)
                    var h = max(height ?: 0, size ?: 0)
                    val dw = dd.intrinsicWidth.toFloat()
                    val dh = dd.intrinsicHeight.toFloat()
                    if (w == 0 && h == 0) {
                        w = dw.toInt()
                        h = dh.toInt()
                    } else if (w == 0) {
                        w = (h / dh * dw).toInt()
                    } else if (h == 0) {
                        h = (w / dw * dh).toInt()
                    }
                    DrawableCompat.wrap(dd)
                        .mutate()
                        .apply {
                            setBounds(0, 0, w, h)
                            tintColor?.let {
                                DrawableCompat.setTint(this, it)
                            }
                        }
                }
                textView.setCompoundDrawables(
                    compoundDrawables[0],
                    drawableTop ?: compoundDrawables[1],
                    compoundDrawables[2],
                    compoundDrawables[3]
                )
            }
            3 -> {
                // Same sizing and tinting as the left branch, applied to the right slot, which is
                // the default location.
                val drawableRight = drawableTemp?.let { dd ->
                    var w = max(width ?: 0, size ?: 0)
                    var h = max(height ?: 0, size ?: 0)
                    val dw = dd.intrinsicWidth.toFloat()
                    val dh = dd.intrinsicHeight.toFloat()
                    if (w == 0 && h == 0) {
                        w = dw.toInt()
                        h = dh.toInt()
                    } else if (w == 0) {
                        w = (h / dh * dw).toInt()
                    } else if (h == 0) {
                        h = (w / dw * dh).toInt()
                    }
                    DrawableCompat.wrap(dd)
                        .mutate()
                        .apply {
                            setBounds(0, 0, w, h)
                            tintColor?.let {
                                DrawableCompat.setTint(this, it)
                            }
                        }
                }
                textView.setCompoundDrawables(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    drawableRight ?: compoundDrawables[2],
                    compoundDrawables[3]
                )
            }
            4 -> {
                // Same sizing and tinting as the left branch, applied to the bottom slot.
                val drawableBottom = drawableTemp?.let { dd ->
                    var w = max(width ?: 0, size ?: 0)
                    var h = max(height ?: 0, size ?: 0)
                    val dw = dd.intrinsicWidth.toFloat()
                    val dh = dd.intrinsicHeight.toFloat()
                    if (w == 0 && h == 0) {
                        w = dw.toInt()
                        h = dh.toInt()
                    } else if (w == 0) {
                        w = (h / dh * dw).toInt()
                    } else if (h == 0) {
                        h = (w / dw * dh).toInt()
                    }
                    DrawableCompat.wrap(dd)
                        .mutate()
                        .apply {
                            setBounds(0, 0, w, h)
                            tintColor?.let {
                                DrawableCompat.setTint(this, it)
                            }
                        }
                }
                textView.setCompoundDrawables(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    compoundDrawables[2],
                    drawableBottom ?: compoundDrawables[3]
                )
            }
        }
    }

    /**
     * 创建GradientDrawable
     */
    fun createGradientDrawable(
        normal: Int? = null, strokeColor: Int? = null, normalId: Int? = null,
        strokeColorId: Int? = null, strokeSizePx: Int = 0, strokeSize: Float = 0f,
        radius: Float = 0f, radiusPx: Int = 0, radiusArr: FloatArray? = null,
        radiusArrPx: IntArray? = null
    ): GradientDrawable {
        // 创建drawable
        val normalDrawable = GradientDrawable()
        // The fill color is required and throws when both normal and normalId are null.
        normalDrawable.setColor(
            normal ?: normalId?.let { ResUtils.getColor(it) }
            ?: throw RuntimeException("normal 和 normalId 必须选择一个")
        )

        // 描边
        if (strokeColorId != null || strokeColor != null) {
            // The stroke width is the larger of the converted dp value and the pixel value, so
            // with both left at their defaults the stroke width is zero.
            normalDrawable.setStroke(
                max(
                    DimensUtils.dip2px(strokeSize), strokeSizePx
                ), strokeColor ?: strokeColorId?.let { ResUtils.getColor(it) }!!
            )
        }
        // 四个角的弧度 优先级  radius/radiusPx > radiusArr > radiusArrPx

        val r = max(DimensUtils.dip2px(radius).toFloat(), radiusPx.toFloat())
        // Any positive uniform radius overrides both arrays, and at most one of the branches below
        // runs.
        if (r > 0) {
            normalDrawable.cornerRadius = r
        } else if (radiusArr?.size == 8) {
            // Eight values are x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, each converted from dp.
            normalDrawable.cornerRadii = radiusArr.map {
                DimensUtils.dip2px(it).toFloat()
            }.toFloatArray()

        } else if (radiusArr?.size == 4) {
            // Four values give one radius per corner, used for both x and y: [4, 8, 0, 0] rounds
            // the top-left by 4dp and the top-right by 8dp and leaves the bottom corners square.
            normalDrawable.cornerRadii = floatArrayOf(
                DimensUtils.dip2px(radiusArr[0]).toFloat(), DimensUtils.dip2px(radiusArr[0]).toFloat(),
                DimensUtils.dip2px(radiusArr[1]).toFloat(), DimensUtils.dip2px(radiusArr[1]).toFloat(),
                DimensUtils.dip2px(radiusArr[2]).toFloat(), DimensUtils.dip2px(radiusArr[2]).toFloat(),
                DimensUtils.dip2px(radiusArr[3]).toFloat(), DimensUtils.dip2px(radiusArr[3]).toFloat()
            )
        } else if (radiusArrPx?.size == 8) {
            // Same eight-value layout as above, but in pixels, so no conversion is done.
            normalDrawable.cornerRadii = radiusArrPx.map { it.toFloat() }.toFloatArray()

        } else if (radiusArrPx?.size == 4) {
            // Four pixel values, each copied into the x and y of its corner, as in the dp case.
            normalDrawable.cornerRadii = floatArrayOf(
                radiusArrPx[0].toFloat(), radiusArrPx[0].toFloat(),
                radiusArrPx[1].toFloat(), radiusArrPx[1].toFloat(),
                radiusArrPx[2].toFloat(), radiusArrPx[2].toFloat(),
                radiusArrPx[3].toFloat(), radiusArrPx[3].toFloat()
            )
        }
        // An array whose length is neither 4 nor 8 is ignored, and the corners stay square unless
        // a uniform radius was set.
        return normalDrawable

    }

    /**
     * 创建样式选择器
     */
    fun createSelectorFromIds(
        @DrawableRes normalId: Int, @DrawableRes selectId: Int? = null,
        @DrawableRes pressedId: Int? = null, @DrawableRes enabledId: Int? = null,
        @DrawableRes focusedId: Int? = null, @DrawableRes checkedId: Int? = null
    ): StateListDrawable {
        // Each id that is given is resolved to a drawable, and an id that is absent stays null
        // before it is handed on.
        return createSelector(
            ResUtils.getDrawable(normalId),
            selectId?.let { ResUtils.getDrawable(it) },
            pressedId?.let { ResUtils.getDrawable(it) },
            enabledId?.let { ResUtils.getDrawable(it) },
            focusedId?.let { ResUtils.getDrawable(it) },
            checkedId?.let { ResUtils.getDrawable(it) }
        )
    }

    /**
     * The order of the addState calls sets priority, because the first entry whose state set
     * matches the view's current states is drawn.
     */
    fun createSelector(
        normal: Drawable, select: Drawable? = null, pressed: Drawable? = null,
        enabled: Drawable? = null, focused: Drawable? = null, checked: Drawable? = null
    ): StateListDrawable {
        // Entries are checked in the order they are added.
        val sd = StateListDrawable()
        // As in the color list, pressed needs enabled too, so a disabled view skips this entry.
        sd.addState(
            intArrayOf(
                android.R.attr.state_pressed,
                android.R.attr.state_enabled
            ),
            pressed
        ) //设置背景
        // The selected entry is reached only when the pressed and enabled entry above does not
        // match.
        sd.addState(
            intArrayOf(
                android.R.attr.state_selected
            ),
            select
        ) //设置背景
        // The negated attribute matches a disabled view.
        sd.addState(
            intArrayOf(
                -android.R.attr.state_enabled
            ),
            enabled
        ) //不可用
        // The focused entry is only reached when none of the entries above match.
        sd.addState(
            intArrayOf(android.R.attr.state_focused),
            focused
        )
        // The checked entry is the last specific state tried before the fallback.
        sd.addState(
            intArrayOf(android.R.attr.state_checked),
            checked
        )
        //默认会显示的图片
        sd.addState(
            IntArray(0),
            normal
        )
        // The normal drawable sits under the empty state set, so it shows whenever no earlier
        // entry matches.
        return sd
    }
}
