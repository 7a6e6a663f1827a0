/*
 * Binds one dealer entry of a CommonAdapter list into its item view: it fills the picture, name,
 * address, distance and phone, and wires taps to dialing, map navigation and the view model's
 * goCollect. It runs once per bound item, so a recycled view gets new listeners that capture the
 * current item each time. Every click goes through a private throttle extension that disables the
 * view briefly after a tap.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.Manifest
import android.view.View
import com.welranor.adapter.ViewHolder
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.libcore.utils.extend.requestPermission
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemViewPagerFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

/**
 * dealers适配器绑定数据
 */
class DealerItemBinder(
    private val activity: FindDealarsActivity,
    private val adapter: CommonAdapter<FindDealersData>
) : (ViewHolder, FindDealersData) -> Unit {
    override operator fun invoke(holder: ViewHolder, it: FindDealersData) {
        val binding = holder.binding<MainItemViewPagerFindDealarsBinding>()
        binding.root.background = DrawableUtils.createGradientDrawable(
            null, null, R.color.white, null, 0, 0f, 10f, 0, null, null
        )

        binding.image.loadImage(
            it.picture,
            3f,
            placeholderResId = R.drawable.main_ic_find_dealars_default_img,
            withCrossFade = true
        )
        binding.titleText.text = it.dealersName
        binding.contentText.text = it.address
        binding.distanceText.text = it.distanceUi()
        DrawableUtils.setCompoundDrawable(binding.phoneText, R.drawable.main_ic_find_dealars_phone, 1)
        binding.phoneText.text = it.contactNumber
        // Dialing is passed as the callback of requestPermission for CALL_PHONE; `it` inside these
        // click lambdas is the bound dealer, since onClick takes no parameter.
        binding.phoneText.setOnSingleClickListener {
            activity.requestPermission(arrayOf(Manifest.permission.CALL_PHONE)) {
                IntentUtils.dial(it.contactNumber)// 拨打电话
            }
        }
        // 显示收藏图标
        if (it.favoriteFlag == 1) {
            binding.collectIcon.setImageResource(R.drawable.main_ic_find_dealars_map_collect_select)
        } else {
            binding.collectIcon.setImageResource(R.drawable.main_ic_find_dealars_map_collect_def)
        }
        // 设置点击
        binding.goIcon.setOnSingleClickListener {
            // 地图导航
            val coordinates = it.gpsLatlng
            val name = it.dealersName
            MapUtils.navigateToLocation(coordinates, name)
        }
        // The picture preview (RouterJump.openImagePreview) has no screen or route in this program,
        // so the picture takes no click.
        binding.collectIcon.setOnSingleClickListener {
            // 收藏dealers
            activity.viewModel.goCollect(it)
        }
    }
}

/**
 * 点击后在time毫秒内不可再次点击
 */
private inline fun View.setOnSingleClickListener(time: Long = 500, crossinline onClick: () -> Unit) {
    // With the default 500, a tap sets isClickable to false, runs onClick, then posts a re-enable
    // 500 ms later, so further taps in that window don't fire; a time of 0 or less skips both
    // steps.
    setOnClickListener {
        if (time > 0) {
            isClickable = false
        }
        onClick()
        if (time > 0) {
            postDelayed({ isClickable = true }, time)
        }
    }
}
