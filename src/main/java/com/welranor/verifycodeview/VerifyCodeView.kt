/*
 * Code entry made of count boxes with an invisible EditText of the same height laid over them:
 * taps and keyboard input go to the EditText, and every text change redraws the boxes from its
 * content and then calls the listener. The boxes hold no state of their own; getCode, setCode and
 * the listener all go through editText, so the field is the single source of the digits.
 */
package com.welranor.verifycodeview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmenix.ebike.R

/**
 * 验证码输入：一排方框（属性 vcv_count，默认 6），输入在隐藏的输入框里，
 * 每次变化回调（是否输满, 当前内容）
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels per dp, used for box height, gaps, corner radius and stroke.
     */
    private val density = resources.displayMetrics.density
    private val count: Int
    private val boxes = ArrayList<TextView>()
    private var listener: ((Boolean, String) -> Unit)? = null
    private val activeColor: Int
    private val normalColor: Int

    /** 隐藏的输入框 */
    val editText = EditText(context)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView, defStyleAttr, 0)
        // At least one box, so count - 1 in refresh is never negative.
        count = a.getInt(R.styleable.VerifyCodeView_vcv_count, 6).coerceAtLeast(1)
        activeColor = a.getColor(R.styleable.VerifyCodeView_vcv_activeColor, Color.parseColor("#FF2F80ED"))
        normalColor = a.getColor(R.styleable.VerifyCodeView_vcv_normalColor, Color.LTGRAY)
        a.recycle()
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        repeat(count) { i ->
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setTextColor(Color.BLACK)
            }
            boxes.add(box)
            // Zero width with weight 1 splits the row evenly; every box after the first gets an
            // 8dp gap on its left.
            row.addView(box, LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f).apply {
                if (i > 0) leftMargin = (8 * density).toInt()
            })
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The length cap keeps the field to count characters, matching the boxes.
        editText.filters = arrayOf(InputFilter.LengthFilter(count))
        editText.isCursorVisible = false
        editText.setTextColor(Color.TRANSPARENT)
        editText.background = null
        editText.alpha = 0f
        // Laid over the row at the same 48dp height so a tap on any box lands in the field.
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refresh()
                listener?.invoke(getCode().length == this@VerifyCodeView.count, getCode())
            }
        })
        setOnClickListener { editText.requestFocus() }
        refresh()
    }

    private fun refresh() {
        val code = getCode()
        boxes.forEachIndexed { i, box ->
            box.text = code.getOrNull(i)?.toString() ?: ""
            box.background = GradientDrawable().apply {
                cornerRadius = 6 * density
                // The box at the next input position gets the active stroke; length is capped at
                // count - 1 so a full code keeps the last box active. Example: count 6 and "123"
                // highlight box index 3; "123456" highlights index 5.
                setStroke((1.5f * density).toInt(), if (i == code.length.coerceAtMost(count - 1)) activeColor else normalColor)
            }
        }
    }

    /** 当前输入 */
    fun getCode(): String = editText.text?.toString() ?: ""

    /** 设置输入 */
    fun setCode(code: String) {
        editText.setText(code.take(count))
    }

    /** 输入变化的回调：(是否输满, 当前内容) */
    fun setListener(listener: ((Boolean, String) -> Unit)?) {
        this.listener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Also disables the field, since input reaches it directly and not through this layout.
        editText.isEnabled = enabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        editText.visibility = View.VISIBLE
    }
}
