/*
 * Shows the saved favourite places from MapNavPlaceData.saveFavor as a list, where each row has a
 * delete button and a place view bound to the current location. Deleting a row first removes the
 * place from storage through the item, then removes it from the adapter's data handle, so the list
 * and the saved favourites stay in step. When the app is in night mode the screen is forced into
 * day mode. The screen finishes itself when a NAV_END event arrives, and it shows a placeholder
 * text if the list is empty when it is first attached.
 */
package com.pelmenix.ebike.module.main.view.activity.map_nav

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.DataHandle
import com.welranor.adapter.recyclerview.BaseAdapter
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.skin.DayNightUtils
import com.pelmenix.ebike.libcore.utils.extend.showActivityText
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityNavFavorPointBinding
import com.pelmenix.ebike.module.main.databinding.MainItemNavFavorBinding
import com.pelmenix.ebike.module.main.mode.javabean.MapNavPlaceData

/**
 * 导航收藏地点
 */
@Route(path = "/main/activity/nav/favor/point")
class NavFavorActivity : BaseActivity() {

    override val binding by lazy {
        MainActivityNavFavorPointBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access from the saved favourites list; the block runs for each row with the
     * row's holder as receiver and the row's place as data.
     */
    val adapter: CommonAdapter<MapNavPlaceData> by lazy {
        CommonAdapter(
            context,
            MapNavPlaceData.saveFavor,
            MainItemNavFavorBinding::class.java
        ) { data ->
            val holder = this
            holder.binding<MainItemNavFavorBinding>().run {
                actionClose.setBackground(
                    DrawableUtils.createGradientDrawable(
                        //颜色
                        normal = android.graphics.Color.TRANSPARENT,
                        strokeColorId = R.color.gray_92,
                        strokeSize = 40f
                    )
                )
                // Deleting from storage before removing from the list keeps the shown rows
                // matching the saved favourites; if the adapter or its data handle is not of the
                // cast types, the calls are skipped and the row stays visible.
                actionClose.setOnClickListener { view ->
                    // 防止重复点击
                    view.isClickable = false
                    data.deleteFavor()
                    // 刷新
                    ((holder.adapter() as? BaseAdapter<*, *>)?.dataHandle as? DataHandle<MapNavPlaceData>)?.remove(
                        data,
                        true
                    )
                    // The button is enabled again after 500 ms, so a second tap within that time
                    // is ignored.
                    view.postDelayed({ view.isClickable = true }, 500L)
                }
                placesView.binding.actionPointSave.run {
                    // Favourite rows hide the save action; checking first avoids setting a
                    // visibility that is already GONE.
                    if (View.GONE != this.visibility) this.visibility = View.GONE
                }
                //计算距离
                placesView.bind(data, LocationUtils.currentLatLng)
            }
        }
    }

    override fun initData() {
        super.initData()
        //结束
        EventBus.get("NAV_END").observeXCreate(this) {
            finish()
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@NavFavorActivity)
            recyclerView.adapter = adapter
            // Emptiness is checked only here, once, when the adapter is first attached.
            if (adapter.isEmpty()) {
                this@NavFavorActivity.showActivityText()
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Local night mode is set before super.onCreate so the day resources apply while the
        // activity is created, and the window background is switched to the light colour to match.
        if (DayNightUtils.isNightMode) {
            window.setBackgroundDrawableResource(com.pelmenix.ebike.common.R.color.activity_backgound_light)
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
    }

    override val switchRoot: View? get() = binding.recyclerView
}
