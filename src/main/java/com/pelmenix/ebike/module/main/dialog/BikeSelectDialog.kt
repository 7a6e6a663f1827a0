/*
 * Shows a bottom sheet that lists the user's bikes and lets them switch the active bike, unbind a
 * bike or start adding a new one. The bike list goes into a CommonAdapter, and a footer card is
 * added after the bikes. Tapping an unselected row runs a lifecycle-bound coroutine that calls
 * bikeSelect. A row's close icon first asks for confirmation and then calls bikeUnbind. Both
 * requests are refused while a ride is not stopped, and each success reports back through onSelect
 * or onDelete before the sheet closes. The overridden show() and dismiss() slide the content up
 * and down by getHeight2().
 */
package com.pelmenix.ebike.module.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.compatview.FrameScalLayout
import com.welranor.core.BaseUtils
import com.welranor.customdialog.BaseSheetDialog
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.hideSystemBars
import com.welranor.utils.ui.extend.requireLifecycleOwner
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.libcore.utils.extend.setOnAnimationEnd
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainDialogBikeSelectBinding
import com.pelmenix.ebike.module.main.databinding.MainDialogItemBikeSelectBinding
import com.pelmenix.ebike.module.main.mode.ApiMain
import com.pelmenix.ebike.module.main.mode.javabean.BikeListData
import com.pelmenix.ebike.module.main.utils.loadBikeImage
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The sheet fills the full width (-1) and 80% of the height from ScreenUtils.getScreenHeight(); for example,
 * 2000 px gives 1600 px. Only the top two corners are rounded, with a 20 radius.
 */
class BikeSelectDialog(
    context: Context,
    val data: List<BikeListData.Bike>,
    val onSelect: (BikeListData.Bike) -> Unit,
    val onDelete: (BikeListData.Bike) -> Unit,
) :
    BaseSheetDialog(
        context, R.style.Dialog_NoAnim, -1, (ScreenUtils.getScreenHeight() * 0.8).toInt(),
        backgroundDrawable = DrawableUtils.createGradientDrawable(
            normalId = R.color.select_bike_bg,
            radiusArr = floatArrayOf(20f, 20f, 0f, 0f)
        ),
        dimAmount = 0.2f
    ) {
    /**
     * 视图
     */
    @get:JvmName("contentBinding")
    val binding by lazy {
        // The binding is inflated from the dialog's own context on first access; getBinding()
        // hands this same instance to the base class, so the base and this class work on one view
        // tree.
        MainDialogBikeSelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun getBinding(): MainDialogBikeSelectBinding = binding

    /**
     * The adapter is built lazily over the exact list passed to the constructor, so it is first
     * created when onPrepareContent() attaches it to the RecyclerView.
     */
    val adapter by lazy {

        CommonAdapter(
            context,
            data, MainDialogItemBikeSelectBinding::class.java,
            onItemClick = { bike ->
                if (!bike.isSelect()) {
                    // 在生命周期内启动协程，并附带全局异常处理
                    var launchContext: CoroutineContext = EmptyCoroutineContext
                    // A new EmptyCoroutineContext never holds a handler, so this check always
                    // passes and BaseUtils.coroutineExceptionHandler is added whenever it is non-null.
                    if (launchContext[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.coroutineExceptionHandler != null) {
                            launchContext = launchContext + BaseUtils.coroutineExceptionHandler!!
                        }
                    }
                    // lifecycleScope belongs to the lifecycle owner found from the dialog's
                    // context, not to the dialog. The request is therefore cancelled when that
                    // owner is destroyed, not when the sheet closes.
                    context.requireLifecycleOwner().lifecycleScope.launch(launchContext) {
                        delay(0L)
                        // A bike cannot be switched while a ride is not stopped. In that case the
                        // user sees a toast and the coroutine returns before any network call is
                        // made.
                        if (!RidingManage.getInstance().isStopped()) {
                            val cannotSwitchEBike =
                                ResUtils.getString(R.string.ui_page_showmessage_cannot_switch_ebike)
                            SuperToast.show(cannotSwitchEBike)
                            return@launch
                        }
                        // 切换车辆
                        val response = ApiMain.api.bikeSelect(
                            bike.bikeId,
                            HttpUiHandle.create(this@BikeSelectDialog),
                        )
                        // Only a successful response changes anything. On failure the sheet stays
                        // open and neither onSelect nor dismissDialog() runs, so the user can try
                        // again.
                        if (response.isSucceed) {
                            // The static lastBikeId on BikeUpdateSnDialog is set to null on every
                            // successful switch, before the caller is notified.
                            BikeUpdateSnDialog.lastBikeId = null
                            onSelect(bike)
                            this@BikeSelectDialog.dismissDialog()
                        }
                    }
                }
            },
            convert = { bike ->
                val binding = binding<MainDialogItemBikeSelectBinding>()
                loadBikeImage(binding.bikeImage, bike.bikeModelPicture)
                binding.backgroundView.background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.select_bike_item_bg, null, 0, 0f, 10f, 0, null, null
                )
                binding.titleText.text = bike.bikeName
                binding.animCheckBox.setChecked(bike.selected == 1, false)
                // 配置点击事件
                binding.actionCloseImage.setOnClickListener {
                    // The close icon is disabled at once and turned back on 500 ms later further
                    // down. A second tap inside that window therefore cannot stack a second
                    // confirmation dialog.
                    binding.actionCloseImage.isClickable = false
                    //误操作保护
                    MaterialDialog(context).apply {
                        // This confirmation dialog guards against accidental taps. Cancel only
                        // closes it, and the unbind request runs solely from the OK button's click
                        // handler.
                        message(R.string.ui_showmessage_unbind)
                        cancelButton()
                        okButton(click = {
                            var launchContext: CoroutineContext = EmptyCoroutineContext
                            if (launchContext[CoroutineExceptionHandler] == null) {
                                if (BaseUtils.coroutineExceptionHandler != null) {
                                    launchContext = launchContext + BaseUtils.coroutineExceptionHandler!!
                                }
                            }
                            context.requireLifecycleOwner().lifecycleScope.launch(launchContext) {
                                delay(0L)
                                // The same ride check as for switching applies here, so unbinding
                                // during a ride is refused and shows the same "cannot switch"
                                // message.
                                if (!RidingManage.getInstance().isStopped()) {
                                    val cannotSwitchEBike =
                                        ResUtils.getString(R.string.ui_page_showmessage_cannot_switch_ebike)
                                    SuperToast.show(cannotSwitchEBike)
                                    return@launch
                                }
                                // 解绑车辆
                                val response = ApiMain.api.bikeUnbind(
                                    bike.bikeId,
                                    HttpUiHandle.create(this@BikeSelectDialog),
                                )
                                if (response.isSucceed) {
                                    // 删除连接记录
                                    BleManager.get().removeConnectRecord(bike.bleMacAddress)
                                    onDelete(bike)
                                    this@BikeSelectDialog.dismissDialog()
                                }
                            }
                        })
                    }.show()
                    // 防止重复点击
                    binding.actionCloseImage.postDelayed(
                        {
                            // This runs 500 ms after the tap whether the user confirmed, cancelled
                            // or left the confirmation open.
                            binding.actionCloseImage.isClickable = true
                        },
                        500
                    )
                }
            },
        )
    }

    /**
     * The add card is a 108 dp tall, full-width FrameScalLayout with 2 dp elevation. It is built
     * once on first access and is used as the list footer.
     */
    val addView by lazy {
        FrameScalLayout(context).apply {
            elevation = DimensUtils.dip2px(2f).toFloat()
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip2px(108f))
            // The background follows DayNightUtils.isNightMode at build time. Night mode uses a
            // translucent fill with select_bike_item_bg as the second colour, and day mode uses
            // plain white; both have a 10f corner value.
            if (DayNightUtils.isNightMode) {
                background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.translucent, R.color.select_bike_item_bg, 0, 1f, 10f, 0, null, null
                )
            } else {
                background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.white, null, 0, 0f, 10f, 0, null, null
                )
            }
            // The margins are given in dp and converted with dip2px, so the card keeps the same
            // spacing on every screen density.
            UiUtils.setMargin(this, DimensUtils.dip2px(24f), DimensUtils.dip2px(20f), DimensUtils.dip2px(24f), DimensUtils.dip2px(4f), 0L, null)
            this.addView(ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(DimensUtils.dip2px(50f), DimensUtils.dip2px(50f)).apply {
                    gravity = Gravity.CENTER
                }
                setImageResource(R.drawable.ic_add_xi)
                // A 50×50 dp add icon is centred in the card and tinted through a colour filter,
                // so one drawable can serve both themes.
                val color = ResUtils.getColor(this.context, R.color.select_bike_add)
                setColorFilter(color)
            })
            setOnClickListener {
                // The card opens the device-connect route and closes the sheet in the same tap. It
                // is disabled first and enabled again 500 ms later, so a quick double tap cannot
                // start the route twice.
                this.isClickable = false
                RouterJump.startDevicesConnect()
                this@BikeSelectDialog.dismissDialog()

                // 防止重复点击
                this.postDelayed(
                    {
                        this.isClickable = true
                    },
                    500
                )
            }
        }
    }

    /**
     * This override only calls the base implementation and adds no window settings of its own.
     */
    override fun applyWindowParams(params: WindowManager.LayoutParams) {
        super.applyWindowParams(params)
    }


    override fun onPrepareContent() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            // The add card goes into the list through addFooterView(), so it scrolls together with the bikes.
            recyclerView.addFooterView(addView)
            // The header close icon goes through dismissDialog(), the same path the select and
            // unbind flows use after success.
            actionCloseImage.setOnClickListener { this@BikeSelectDialog.dismissDialog() }
            // The sheet starts shifted down by getHeight2() and slides up to 0 over 300 ms; dismiss()
            // reverses this, so both must use the same offset.
            root.translationY = this@BikeSelectDialog.getHeight2()!!.toFloat()
            root.animate().apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 300L
                translationY(0f)
            }.start()
        }
    }


    override fun show() {
        // hideSystemBars() on requireWindow() is called both before and after super.show(), so its effect holds whether or
        // not show() resets it.
        requireWindow().hideSystemBars()
        super.show()
        requireWindow().hideSystemBars()
    }


    override fun dismiss() {
        // When the sheet is already hidden there is nothing to animate, so the dialog is closed at
        // once; otherwise it slides down by getHeight2() over 500 ms and only closes when the animation
        // ends.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            super.dismiss()
        } else {
            binding.apply {
                root.animate().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500L
                    translationY(this@BikeSelectDialog.getHeight2()!!.toFloat())
                    // Inside this lambda, super.dismiss() calls BaseSheetDialog's dismiss, not
                    // this override. The end of the animation therefore closes the dialog without
                    // starting the slide-down again.
                    setOnAnimationEnd {
                        super.dismiss()
                    }
                }.start()
            }

        }
    }

    /**
     * This helper builds a new dialog from the list and the two callbacks and shows it at once, so
     * callers never keep a reference. Each call creates a fresh adapter and footer card.
     */
    companion object {
        fun show(
            context: Context,
            data: List<BikeListData.Bike>,
            onSelect: (BikeListData.Bike) -> Unit,
            onDelete: (BikeListData.Bike) -> Unit,
        ) {
            BikeSelectDialog(context, data, onSelect, onDelete).show()
        }
    }
}
