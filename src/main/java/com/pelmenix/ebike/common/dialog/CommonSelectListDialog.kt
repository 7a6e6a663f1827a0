/*
 * Shows a bottom sheet with a title, an optional close button and a divided list of selectable
 * items. The list adapter is built lazily from datas, and onPrepareContent attaches it and scrolls
 * to the entry equal to select. Tapping a row casts the row to T, passes it to onSelectChang and
 * then dismisses the sheet. The peekHeight default is the smaller of height and 40% of screen
 * height, so on a 2000 px screen with height 1200 it is 800.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.ble.IBleSelectShowText
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogItemSelectListBinding
import com.pelmenix.ebike.common.databinding.CommonDialogSelectListBinding

/**
 *
 * @param datas 列表数据，每一项须为 CharSequence、Number、@see IBaseSelectList 或 IBleSelectShowText
 */
class CommonSelectListDialog<T>(
    context: Context,
    private var showTitle: CharSequence,
    var select: Any? = null,
    var datas: List<T>? = null,
    private var height: Int = (ScreenUtils.getScreenHeight() * 0.4).toInt(),
    override var hideThreshold: Float = 0.2f,
    override val peekHeight: Int = minOf(height, (ScreenUtils.getScreenHeight() * 0.4).toInt()),
    private val width: Int? = -1,
    private val backgroundDrawable: Drawable? = DrawableUtils.createGradientDrawable(
        null, null, R.color.white, null, 0, 0f, 0f, 0, floatArrayOf(20f, 20f, 0f, 0f), null
    ),
    onSelectChang: ((T) -> Unit)? = null,
) : BaseSheetDialog(context, R.style.Dialog_BottonFormTop, width) {
    /**
     * Renames the JVM getter so this property does not clash with the getBinding() override below.
     */
    @get:JvmName("contentBinding")
    private val binding by lazy {
        CommonDialogSelectListBinding.inflate(layoutInflater)
    }
    override fun onPrepareContent() {
        // actionClose is nullable in the binding, so the click handler is only set when the layout
        // has that view.
        binding.actionClose?.run {
            // 500ms 内防止重复点击
            setOnClickListener {
                // The button is disabled before dismissing, and the posted task turns it back on
                // after 500 ms.
                it.isClickable = false
                dismissDialog()
                it.postDelayed({
                    it.isClickable = true
                }, 500)
            }
        }
        binding.titleTv.setText(showTitle)
        // The inner layout uses smaller top corner radii (4f) than the sheet background (20f).
        binding.constraintLayout.background = DrawableUtils.createGradientDrawable(
            null, null, R.color.white, null, 0, 0f, 0f, 0, floatArrayOf(4f, 4f, 0f, 0f), null
        )
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.addItemDecoration(
            HorizontalDivider(context, 1, ResUtils.getColor(R.color.gray_ee))
        )
        binding.recycleView.adapter = adapter
        // Matching uses equals. When select is null or not in the list, indexOfFirst gives -1 and
        // the list starts at the top.
        adapter.datas.indexOfFirst {
            it == select
        }.run {
            if (this >= 0) {
                binding.recycleView.scrollToPosition(this)
            } else {
                binding.recycleView.scrollToPosition(0)
            }
        }
    }

    override fun getBinding(): CommonDialogSelectListBinding = binding

    override fun getWidth2(): Int? = width

    override fun getBackgroundDrawable(): Drawable? = backgroundDrawable
    override fun getHeight2(): Int? = height

    /**
     * Built lazily and assigned to the list in onPrepareContent, so datas and select must be set before the
     * dialog content is first created; later changes to datas are not picked up here.
     */
    val adapter: CommonAdapter<Any?> by lazy {
        CommonAdapter(
            context,
            datas, CommonDialogItemSelectListBinding::class.java, onItemClick = {
                @Suppress("UNCHECKED_CAST")
                onSelectChang?.invoke(it as T)
                dismissDialog()
            }
        ) { item ->
            val itemBinding = this.binding<CommonDialogItemSelectListBinding>()
            // A row is drawn in colorPrimary only when it equals select, and in black_33
            // otherwise.
            itemBinding.titleTv.setTextColor(ResUtils.getColor(
                when (item) {
                    select -> R.color.colorPrimary
                    else -> R.color.black_33
                }
            ))
            // Number is checked before CharSequence. An item that implements both interfaces shows
            // the text from IBaseSelectList.
            when (item) {
                is Number -> itemBinding.titleTv.text = item.toString()
                is CharSequence -> itemBinding.titleTv.text = item
                is IBaseSelectList -> itemBinding.titleTv.text = item.showText()
                is IBleSelectShowText -> itemBinding.titleTv.text = item.showText()
            }
        }
    }
}
