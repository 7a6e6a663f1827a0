/*
 * Shows the 4G-module OTA screen, switching between a list of upgrade versions and a status panel
 * for the update. onLoadData calls viewModel.getData, and initData observes otaState, so each
 * emitted state is drawn by showState. State 0 fills the adapter from upgradeVersions2, and state
 * 1 starts a spinning icon that the other states stop. Both the update button and the status
 * button call viewModel.startOta.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ColorUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityOtaBinding
import com.pelmenix.ebike.module.main.databinding.MainItemOtaUpdateBinding
import com.pelmenix.ebike.module.main.mode.javabean.UpgradeVersionData
import com.pelmenix.ebike.module.main.viewmodel.OtaViewModel

/**
 * 4G模块 OTA升级界面
 */
@Route(path = "/main/activity/ota/4g")
@IViewModel(OtaViewModel::class)
class OtaActivity : BaseMvvmActivity<OtaViewModel>() {

    override val binding by lazy { MainActivityOtaBinding.inflate(layoutInflater) }

    val adapter by lazy {
        // Rows are reused as the list scrolls, so each bind reads the expanded state from the item
        // itself rather than from whatever the recycled views last showed.
        CommonAdapter<UpgradeVersionData>(this, null, MainItemOtaUpdateBinding::class.java) { item ->


            this.binding<MainItemOtaUpdateBinding>().also { binding ->

                binding.root.background =
                    DrawableUtils.createGradientDrawable(null, null, R.color.translucent, R.color.color_3C, strokeSize = 1f, radius = 18f)
                // A null iconRes clears the image so a reused row does not keep the previous
                // item's icon.
                item.iconRes?.let {
                    binding.imageView.setImageResource(it)
                } ?: run {
                    binding.imageView.setImageDrawable(null)
                }


                binding.titleTv.text = item.title
                binding.sizeTv.text = item.packageSize
                binding.versionTv.text = item.versionUi()
                binding.upddateInfoTv.text = item.releaseNote

                // The release note shows only when item.isExpand is true, and the arrow follows
                // it: 270 degrees when expanded, 90 when collapsed.
                binding.upddateInfoTv.visibility = if (item.isExpand) View.VISIBLE else View.GONE
                binding.arrorIv.rotation =
                    if (binding.upddateInfoTv.visibility == View.VISIBLE) 270f else 90f

                binding.root.setOnClickListener {
                    binding.upddateInfoTv.visibility =
                        if (binding.upddateInfoTv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    // The toggled state is written back to the item so a later rebind, for example
                    // after scrolling, keeps it.
                    item.isExpand = binding.upddateInfoTv.visibility == View.VISIBLE
                    binding.arrorIv.rotation =
                        if (binding.upddateInfoTv.visibility == View.VISIBLE) 270f else 90f
                }

            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.apply {
            // Both panels stay hidden until the first otaState value arrives and showState picks
            // one.
            contentResult.visibility = View.GONE
            contentMain.visibility = View.GONE
            updateRecyclerView.layoutManager = LinearLayoutManager(context)
            val decration =
                HorizontalDivider(
                    context,
                    DimensUtils.dip2px(20),
                    ResUtils.getColor(R.color.translucent)
                )
            updateRecyclerView.addItemDecoration(decration)

            updateRecyclerView.adapter = adapter
            actionUpdate?.let { action ->
                // single click: disabled for 500 ms after each tap
                action.setOnClickListener {
                    // Taps are blocked for 500 ms so a quick double tap calls startOta only once.
                    action.isClickable = false
                    viewModel.startOta()
                    action.postDelayed({ action.isClickable = true }, 500)
                }
            }
            statusAction?.let { action ->
                // single click: disabled for 500 ms after each tap
                action.setOnClickListener {
                    action.isClickable = false
                    // statusAction is visible only in state 3 (failed), so this acts as a retry of
                    // the same startOta call.
                    viewModel.startOta()
                    action.postDelayed({ action.isClickable = true }, 500)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        viewModel.otaState.observe(this) {
            showState(it)
        }
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.getData()
    }

    /**
     * 0: version list, 1: updating, 2: success, 3: failed, 4: already the latest version
     */
    private fun showState(state: Int) {
        binding.run {
            // Any positive state shows the result panel, so 1 to 4 hide the list, while 0, or a
            // negative value, shows the list.
            contentResult.isVisible = state > 0
            contentMain.isVisible = state <= 0
            statusAction.isVisible = state == 3
            when (state) {
                0 -> {
                    statusIv.clearAnimation()
                    // The list is cleared before the current upgradeVersions2 value is set, so it
                    // always rebuilds from the view model.
                    adapter.clear()
                    adapter.setDatas(viewModel.upgradeVersions2.value, true)
                }

                1 -> {
                    statusTv.text = ResUtils.getString(R.string.ui_page_ebike_ota_updating)
                    // If the spin is already running, the method returns here, so repeated state-1
                    // emissions only refresh the text and do not restart the animation.
                    statusIv.animation?.let {
                        if (it.hasStarted()) {
                            return
                        }
                    }
                    statusIv.setImageResource(R.drawable.main_ic_ota_updating)
                    startUpdateAnimation()
                }

                2 -> {
                    statusIv.clearAnimation()
                    statusIv.setImageResource(R.drawable.main_ic_ota_success)
                    statusTv.text = ResUtils.getString(R.string.ui_page_ebike_ota_success)
                }

                3 -> {
                    statusIv.clearAnimation()
                    statusIv.setImageResource(R.drawable.main_ic_ota_faile)

                    // The failure message uses two strings on separate lines, styled through
                    // SpannableUtils with bold text and gray_e5 at 0.6 alpha.
                    statusTv.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_ebike_ota_failed1))
                        .setBold()
                        .append("\n${ResUtils.getString(R.string.ui_page_ebike_ota_failed2)}")
                        .setTextColor(ResUtils.getColor(R.color.gray_e5).let { ColorUtils.withAlpha(it, 0.6f) })
                        .create()
                }
                4 -> {
                    statusIv.clearAnimation()
                    statusIv.setImageResource(R.drawable.main_ic_ota_latest_version)
                    statusTv.text = ResUtils.getString(R.string.ui_page_ebike_ota_latest_version)
                }
            }
        }
    }

    /**
     * 启动更新动画
     */
    fun startUpdateAnimation() {
        // The state may have left 1 by the time this runs, so the icon is stopped and its rotation
        // reset instead of starting a spin.
        if (viewModel.otaState.value != 1) {
            binding.statusIv.clearAnimation()
            binding.statusIv.rotation = 0f
            return
        }
        // The pivot needs the measured size, so the animation is built only once the view is
        // measured; a 48×48 px icon turns about (24, 24).
        binding.statusIv?.let { imageView ->
            UiUtils.doOnMeasured(imageView) { width, height ->
                val rotateAnimation = RotateAnimation(
                    0f,
                    360f,
                    width / 2f,
                    height / 2f
                )
                rotateAnimation.interpolator = LinearInterpolator()
                // With a linear interpolator and INFINITE repeats, the icon makes one full turn
                // per second until a non-1 state calls clearAnimation.
                rotateAnimation.duration = 1000 // 设置动画持续时间
                rotateAnimation.repeatCount = Animation.INFINITE
                rotateAnimation.repeatMode = Animation.RESTART

                imageView.startAnimation(rotateAnimation)
            }
        }
    }
}
