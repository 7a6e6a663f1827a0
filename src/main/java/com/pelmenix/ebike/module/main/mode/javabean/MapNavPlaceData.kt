/*
 * Models a place (id, name, rating, address text, coordinates) and keeps the user's saved
 * navigation places: favourites, home, work and search history. Each saved set is stored as one
 * JSON string through StoreUtils under its own SpKey key. The companion getters deserialize that
 * string again on every read, so every change rewrites the whole value and then posts the new
 * state on a named EventBus channel for subscribers. When saved through these methods, a place id
 * sits in at most one of favourites, home and work, because each save first clears the other two.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.gson.GsonHelper
import com.welranor.livedatabus.EventBus
import com.welranor.utils.other.formatNumber
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.google.gson.reflect.TypeToken
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.map.MapConvert
import com.pelmenix.ebike.common.utils.map.MyLatLng
import com.pelmenix.ebike.common.utils.map.google.fromGoogleLatLng
import com.pelmenix.ebike.common.utils.map.google.toLatLng
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.viewmodel.map_nav.NavSearchViewModel

/**
 * Every field has a default, so a no-argument instance can be built; data-class equality and copy
 * use only these constructor fields, not the cached distance or coordinates declared in the body.
 */
data class MapNavPlaceData(
    var place_id: String = "",
    var business_status: String = "",
    var geometry: Geometry? = null,
    var name: String = "",
    var rating: Int = 0,
    var types: List<String>? = null,
    var user_ratings_total: Int = 0,
    var vicinity: String = "",
) {
    data class Geometry(
        var location: Location? = null
    ) {
        /**
         * Returns null when no location is set; otherwise passes lat and lng through unchanged.
         */
        fun toMyLatLng(): MyLatLng? {
            return location?.let {
                MyLatLng(
                    it.lat, it.lng
                )
            }
        }

        data class Location(
            var lat: Double = 0.toDouble(),
            var lng: Double = 0.toDouble(),
        )
    }

    /**
     * Evaluated once, on first read, from the geometry at that moment; later changes to geometry,
     * such as by toGps(), do not alter the value already held.
     */
    @delegate:Transient
    val gpsLatLng by lazy {
        geometry?.toMyLatLng()
    }

    /**
     * 缓存的与当前位置的距离（米）
     */
    @Transient
    private var juli = 0f

    /**
     * 距离当前位置的显示文本
     */
    fun getJuli(currentLatLng: MyLatLng? = LocationUtils.currentLatLng): String {
        // Zero means the distance has not been computed yet, so it is measured once and reused by
        // later calls; with no current position nothing is measured and an empty string is
        // returned.
        if (juli == 0f && currentLatLng != null) {
            juli = MapConvert.distance(gpsLatLng!!, currentLatLng)
        }
        // A distance that is zero or negative gives an empty string rather than "0M".
        return if (juli > 0) {
            buildString {
                if (juli < 1000) {
                    append(juli.toInt())
                    append('M')
                } else {
                    // Distances of 1000 m or more are shown in kilometres, for example 2345f
                    // becomes 2.345 passed through formatNumber() with a "KM" suffix. Shorter distances are
                    // truncated to whole metres, for example 999.7f is shown as "999M".
                    append(((juli.toDouble() / 1000)).formatNumber())
                    append("KM")
                }
            }
        } else {
            ""
        }
    }

    /**
     * 左侧图标资源
     */
    fun getLeftIconRes(viewModel: NavSearchViewModel): Int {
        // Checks run in a fixed priority of home, then work, then favourite, so a place matching
        // several shows the home icon; ids cached in the view model are used instead of reading
        // storage.
        return if (isHome(viewModel.homePlace)) R.drawable.main_ic_nav_home_select
        else if (isWork(viewModel.workPlace)) R.drawable.main_ic_nav_work_select
        else if (isFavor(viewModel.favorPlaceIds)) R.drawable.main_ic_nav_favor
        else R.drawable.main_ic_nav_location
    }

    /**
     * 转换成GPS坐标
     */
    fun toGps() {
        // Rewrites location in place with the converted coordinates; nothing changes when geometry
        // or its location is null.
        geometry?.let { geo ->
            geo.toMyLatLng()?.toLatLng()?.fromGoogleLatLng()?.let {
                geo.location = Geometry.Location(it.latitude, it.longitude)
            }
        }
    }

    /**
     * 跳转到地图导航
     */
    fun start() {
        // Does nothing without coordinates; when check() fails it shows an error toast instead of
        // opening navigation.
        gpsLatLng?.let {
            if (it.check()) {
                RouterJump.openMapNav(it)
            } else {
                SuperToast.show(ResUtils.getString(R.string.main_nav_address_error))
            }
        }
    }

    /**
     * 是否收藏
     */
    fun isFavor(saveChace: List<String>? = null): Boolean {
        // A non-null list, even an empty one, is the only source checked; null falls back to
        // reading and parsing the stored favourites.
        return if (saveChace == null) {
            saveFavor.any { it.place_id == place_id }
        } else {
            saveChace.contains(place_id)
        }
    }

    /**
     * 是否家庭
     */
    fun isHome(saveChace: MapNavPlaceData? = null): Boolean {
        // With no argument it compares with the stored home; when none is stored the right side is
        // null and the result is false.
        return if (saveChace == null) {
            place_id == saveHome?.place_id
        } else {
            saveChace.place_id == place_id
        }
    }

    /**
     * 是否公司
     */
    fun isWork(saveChace: MapNavPlaceData? = null): Boolean {
        return if (saveChace == null) {
            place_id == saveWork?.place_id
        } else {
            saveChace.place_id == place_id
        }
    }

    /**
     * 收藏删除
     */
    fun deleteFavor() {
        // saveFavor returns a freshly parsed list, so the removal takes effect only when written
        // back; if no entry matched, nothing is written or posted.
        val list = saveFavor
        val boolean = list.removeAll {
            it.place_id == place_id
        }
        if (boolean) {
            StoreUtils.putString(SpKey.navSearchFavorKey, GsonHelper.getGson().toJson(list), "default")
            EventBus.get<MutableList<MapNavPlaceData>>("NAV_SEARCH_FAVOR_CHANGED")
                .post(list)
        }
    }

    /**
     * 收藏保存地址
     */
    fun saveFavor() {
        // Clearing home and work first keeps this place in a single category.
        if (isHome()) {
            deleteHome()
        }
        if (isWork()) {
            deleteWork()
        }
        var list = saveFavor
        // Removing any earlier copy and inserting at index 0 moves the place to the front without
        // duplicates; with 20 entries stored, adding a new one makes 21 and the last, oldest entry
        // is dropped.
        list.removeAll { it.place_id == place_id }
        list.add(0, this)
        if (list.size > 20) {
            list = list.subList(0, 20)
        }
        StoreUtils.putString(SpKey.navSearchFavorKey, GsonHelper.getGson().toJson(list), "default")
        EventBus.get<MutableList<MapNavPlaceData>>("NAV_SEARCH_FAVOR_CHANGED")
            .post(list)
    }

    /**
     * 家保存地址
     */
    fun saveHome() {
        if (isWork()) {
            deleteWork()
        }
        if (isFavor()) {
            deleteFavor()
        }
        // Overwrites whatever home was stored before, so only one home exists.
        StoreUtils.putString(SpKey.navSearchHomeKey, GsonHelper.getGson().toJson(this), "default")
        EventBus.get<MapNavPlaceData?>("NAV_SEARCH_HOME_CHANGED").post(this)
    }

    /**
     * 删除家地址
     */
    fun deleteHome() {
        // Removes and posts null only when a home is currently stored, so subscribers get no event
        // otherwise.
        if (saveHome != null) {
            StoreUtils.remove(SpKey.navSearchHomeKey)
            EventBus.get<MapNavPlaceData?>("NAV_SEARCH_HOME_CHANGED").post(null)
        }
    }

    /**
     * 公司保存地址
     */
    fun saveWork() {
        if (isHome()) {
            deleteHome()
        }
        if (isFavor()) {
            deleteFavor()
        }
        // Same pattern as saveHome, with work as the single stored entry.
        StoreUtils.putString(SpKey.navSearchWorkKey, GsonHelper.getGson().toJson(this), "default")
        EventBus.get<MapNavPlaceData?>("NAV_SEARCH_WORK_CHANGED").post(this)
    }

    /**
     * 删除公司地址
     */
    fun deleteWork() {
        if (saveWork != null) {
            StoreUtils.remove(SpKey.navSearchWorkKey)
            EventBus.get<MapNavPlaceData?>("NAV_SEARCH_WORK_CHANGED").post(null)
        }
    }

    /**
     * 删除搜索历史
     */
    fun deleteHistory() {
        val list = saveHistory
        val boolean = list.removeAll {
            it.place_id == place_id
        }
        if (boolean) {
            StoreUtils.putString(SpKey.navHistoryKey, GsonHelper.getGson().toJson(list), "default")
            EventBus.get<MutableList<MapNavPlaceData>>("NAV_SEARCH_HISTORY_CHANGED")
                .post(list)
        }
    }

    /**
     * 保存搜索历史
     */
    fun saveHistory() {
        // History keeps at most 10 entries, newest first, deduplicated by place id; it is not
        // cleared by the favourite, home or work saves.
        var list = saveHistory
        list.removeAll { it.place_id == place_id }
        list.add(0, this)
        if (list.size > 10) {
            list = list.subList(0, 10)
        }
        StoreUtils.putString(SpKey.navHistoryKey, GsonHelper.getGson().toJson(list), "default")
        EventBus.get<MutableList<MapNavPlaceData>>("NAV_SEARCH_HISTORY_CHANGED")
            .post(list)
    }

    companion object {
        /**
         * 获取收藏地址
         */
        val saveFavor: MutableList<MapNavPlaceData>
            get() {
                // A missing or empty string yields a new empty mutable list, so callers can add to
                // it without a null check.
                val listStr = StoreUtils.getString(
                    SpKey.navSearchFavorKey, "", "default"
                )
                val list = if (listStr.isNullOrEmpty()) null else
                    GsonHelper.getGson().fromJson<MutableList<MapNavPlaceData>>(
                        listStr, object : TypeToken<MutableList<MapNavPlaceData>>() {}.type
                    )
                return list ?: mutableListOf()
            }

        /**
         * 获取home地址
         */
        val saveHome: MapNavPlaceData?
            get() {
                val listStr = StoreUtils.getString(
                    SpKey.navSearchHomeKey, "", "default"
                )
                // Returns null when nothing is stored, which isHome() and deleteHome() rely on to
                // mean no home is set.
                val list = if (listStr.isNullOrEmpty()) null else
                    GsonHelper.getGson().fromJson<MapNavPlaceData>(
                        listStr, MapNavPlaceData::class.java
                    )
                return list
            }

        /**
         * 获取公司地址
         */
        val saveWork: MapNavPlaceData?
            get() {
                val listStr = StoreUtils.getString(
                    SpKey.navSearchWorkKey, "", "default"
                )
                val list = if (listStr.isNullOrEmpty()) null else
                    GsonHelper.getGson().fromJson<MapNavPlaceData>(
                        listStr, MapNavPlaceData::class.java
                    )
                return list
            }

        /**
         * 获取搜索历史地址
         */
        val saveHistory: MutableList<MapNavPlaceData>
            get() {
                // Parsed the same way as saveFavor, from the history key.
                val listStr = StoreUtils.getString(
                    SpKey.navHistoryKey, "", "default"
                )
                val list = if (listStr.isNullOrEmpty()) null else
                    GsonHelper.getGson().fromJson<MutableList<MapNavPlaceData>>(
                        listStr, object : TypeToken<MutableList<MapNavPlaceData>>() {}.type
                    )
                return list ?: mutableListOf()
            }
    }
}
