/*
 * Shows a bottom-sheet dialog with a three-column grid of share targets and passes the tapped
 * target to a suspend callback. The companion's show() builds the dialog, stores the callback and
 * shows it. onPrepareContent wires the sheet behavior, the close button, the rounded white
 * background and the grid adapter. A tap launches a coroutine in the context's lifecycle scope,
 * and the dialog closes only if the callback returns true.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.requireLifecycleOwner
import com.welranor.utils.ui.image.DrawableUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.XBottomSheetBehavior
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogShareBinding
import com.pelmenix.ebike.common.databinding.CommonDialogShareItemBinding
import com.pelmenix.ebike.common.utils.sdk.share.PlatformlType
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The window is full width, anchored to the bottom, and 40% of the screen tall; for example, a
 * 2000 px screen gives (2000 * 0.4f).toInt() = 800 px.
 */
class ShareDialog(context: Context, item: List<Item>) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    WindowManager.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() * 0.4f).toInt(), Gravity.BOTTOM
) {
    /**
     * Runs with the tapped Item as its receiver inside the click coroutine; if it is null, a tap
     * still launches that coroutine but nothing else happens.
     */
    var onSelectChange: (suspend Item.() -> Boolean)? = null

    companion object {
        /**
         * getDefaultItems() returns this same mutable list, so any change made through it affects
         * every later show() call that uses the default argument.
         */
        private val defaultItems = mutableListOf(
            Item(PlatformlType.Facebook, "Facebook", R.drawable.ic_share_facebook),
            Item(PlatformlType.Twitter, "X", R.drawable.ic_share_twitter),
            Item(PlatformlType.Instagram, "Instagram", R.mipmap.ic_share_instagram),
            Item(PlatformlType.WechatMoments, "Wechat", R.drawable.ic_share_wx),
            Item(PlatformlType.Save, "Save", R.drawable.ic_save),
        )

        /**
         * 公开默认item参数
         */
        fun getDefaultItems() = defaultItems

        /**
         * The callback is assigned before show(), so it is already set by the time the user can
         * tap an item.
         */
        fun show(
            context: Context,
            item: List<Item> = defaultItems,
            onSelectChang: (suspend Item.() -> Boolean)
        ): ShareDialog {
            val dialog = ShareDialog(context, item)
            dialog.onSelectChange = onSelectChang
            dialog.show()
            return dialog
        }
    }

    /**
     * icon is a resource id passed to setImageResource, so both drawable and mipmap ids work.
     */
    data class Item(val platform: PlatformlType, val title: String, val icon: Int)

    /**
     * The layout is inflated on the first getBinding() call and then reused.
     */
    private val _binding by lazy {
        CommonDialogShareBinding.inflate(layoutInflater)
    }

    override fun getBinding(): CommonDialogShareBinding = _binding

    /**
     * The cast throws at runtime if the layout's behavior is not an XBottomSheetBehavior.
     */
    val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(getBinding().constraintLayout) as XBottomSheetBehavior<ConstraintLayout>
    }
    val items: List<Item> = item
    override fun onPrepareContent() {
        this.bottomSheetBehavior.hideThreshold = 0.4f
        // If getHeight2() is null, the peek height falls back to 0.
        bottomSheetBehavior.peekHeight = getHeight2() ?: 0

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_HIDDEN leads to dismissDialog(); every other state leaves the dialog as it is.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismissDialog()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // If the layout has no actionClose view, the binding field is null and no close listener
        // is set.
        getBinding().actionClose?.let { closeView ->
            // 防止重复点击：点击后500ms内不可再次点击
            closeView.setOnClickListener {
                closeView.isClickable = false
                dismissDialog()
                closeView.postDelayed({ closeView.isClickable = true }, 500L)
            }
        }
        // The white gradient drawable replaces the container's background; the radii array sets
        // 10f for its first two entries and 0 for the last two.
        getBinding().constraintLayout.background = DrawableUtils.createGradientDrawable(
            null,
            null, R.color.white, null, 0,
            0F,
            0f,
            0,
            floatArrayOf(
                10f,
                10f,
                0f, 0f
            )
        )
        // Three columns per row, so the five default items fill two rows of three and two.
        getBinding().recycleView.layoutManager = GridLayoutManager(context, 3)
        getBinding().recycleView.adapter = adapter
    }

    /**
     * Created lazily on first access, which happens when onPrepareContent assigns it; items is
     * already set by then, because the constructor assigns it before any content is prepared.
     */
    val adapter by lazy {
        CommonAdapter<Item>(
            context,
            items,
            CommonDialogShareItemBinding::class.java, convert = {
                val itemBinding = this.binding<CommonDialogShareItemBinding>()
                itemBinding.titleTv.setText(it.title)
                itemBinding.imageView.setImageResource(it.icon)
            }, onItemClick = { item ->
                val owner = context.requireLifecycleOwner()
                var launchContext: CoroutineContext = EmptyCoroutineContext
                // 未指定异常处理器时使用全局的
                if (launchContext[CoroutineExceptionHandler] == null) {
                    // The handler from BaseUtils.coroutineExceptionHandler is added only when it is not null; otherwise
                    // the scope's own exception handling applies.
                    BaseUtils.coroutineExceptionHandler?.let { launchContext = launchContext + it }
                }
                owner.lifecycleScope.launch(launchContext) {
                    delay(0L)
                    // dismissDialog() runs only when the callback returns true; a missing callback or a false
                    // result takes no further step.
                    if (onSelectChange?.invoke(item) == true) {
                        // The dialog is dismissed from inside the coroutine, after the suspend
                        // callback has finished.
                        dismissDialog()
                    }
                }
            }
        )
    }

}
