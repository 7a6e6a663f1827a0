package com.pelmenix.ebike.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.ViewLineItemBinding

/**
 * 设置列表的一行：图标、标题、右侧说明文字和箭头
 */
class LineItenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewLineItemBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = ViewLineItemBinding.inflate(LayoutInflater.from(context), this)
        context.obtainStyledAttributes(attrs, R.styleable.LineItenView).run {
            title = getText(R.styleable.LineItenView_liv_title) ?: ""
            subTitle = getText(R.styleable.LineItenView_liv_sub_title) ?: ""
            val icon = getResourceId(R.styleable.LineItenView_liv_icon, 0)
            if (icon != 0) {
                binding.imageView.setImageResource(icon)
            }
            recycle()
        }
        binding.msgTipsIv.visibility = GONE
    }

    /** 标题 */
    var title: CharSequence
        get() = binding.titleView.text
        set(value) {
            binding.titleView.text = value
        }

    /** 右侧说明文字 */
    var subTitle: CharSequence
        get() = binding.subTitleView.text
        set(value) {
            binding.subTitleView.text = value
        }
}
