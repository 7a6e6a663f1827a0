/*
 * Serves the home service at route "/home/service" by answering queries from the shared
 * singletons: the bike selection and BLE address in EBikeManage, the riding data and state in
 * RidingManage, and the activity stack for HomeActivity.
 */
package com.pelmenix.ebike.module.main.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.ActivityManager
import com.pelmenix.ebike.libcore.router.service.IHomeService
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.view.activity.HomeActivity

/**
 * @Description 主项目对外暴露的业务逻辑的实现类
 */
@Route(path = "/home/service")
class HomeServiceIml : IHomeService {
    private lateinit var context: Context
    override fun init(context: Context) {
        this.context = context
    }

    /**
     * With no selected bike or a null bikeId this returns "" without reading the store; an empty
     * bikeId falls back to the value saved under "BIKE_SELECT_ID", and a non-empty one is returned
     * as is.
     */
    override fun getVersionName(): String = EBikeManage.instance.selectedBike?.bikeId?.let {
        //当前车辆id为空时使用保存的选中车辆id
        val savedId = StoreUtils.getString("BIKE_SELECT_ID", "", "default")
        it.ifEmpty { savedId }
    } ?: ""

    override fun getHomeTitle(): String = EBikeManage.instance.bleMacAddress ?: ""

    //从骑行数据管理中获取
    override fun getSpeed() = RidingManage.getInstance().getOdoSize()

    /**
     * An unchecked cast, so callers can observe the riding data as Any.
     */
    override fun getStatusLiveData(): XLiveData<Any> =
        RidingManage.getInstance().ridingDataLive as XLiveData<Any>

    override fun isHomeLoaded(): Boolean = ActivityManager.get().getActivity(HomeActivity::class.java) != null

    override fun refreshHome() {
        // This only sets the connection flag; it triggers no UI work itself.
        RidingManage.getInstance().isBleConnected = true
    }

    override fun onHomeResume() {
        // Re-posts the stored restoreData so the observers of ridingDataLive receive it again.
        RidingManage.getInstance().let { it.ridingDataLive.post(it.restoreData) }
    }

    override fun isRiding(): Boolean = RidingManage.getInstance().isStarted()
}
