/*
 * Holds one bike's settings. copyBikeInfoData takes id, name and model from the bike's info, sets
 * hasVBox to 1 only for the string "1", and reads the auto-lock and auto-unlock flags from the
 * "default" store. save writes just those two flags back to the same keys.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage

data class BikeSettingData (
    //编号 唯一字符标识
    var bikeId: String = "",
    //配对后，给车的名称
    var bikeName: String = "",
    //自动锁车字段
    //0-关闭， 1-开启
    var autoLockFlag: Int = 0,
    //驾离自动开锁字段
    var autoUnlockFlag: Int = 0,
    //限速
    var speedLimit: Int = 0,
    //是否有 VBox： 1是 0否
    var hasVBox: Int = 0,
    var bikeModel: BikeModelData? = null,
    //是否车主
    var owner: Int = 0,
    //是否分享车
    var assign: Int = 0,
) {

    /**
     * Only an assign of exactly 1 counts as shared; any other value reads as false.
     */
    val hasShare: Boolean
        get() = assign == 1

    fun hasVBox(): Boolean = hasVBox == 1

    companion object {

        /**
         * Missing info gives an empty id and name and a null model; speedLimit, owner and assign
         * keep their default 0.
         */
        fun copyBikeInfoData(it: BikeInfoData) = BikeSettingData(
            it.info?.bikeId ?: "",
            it.info?.bikeName ?: "",
            StoreUtils.getInt(SpKey.autoLockKey, 0, "default"),
            StoreUtils.getInt(SpKey.autoUnlockKey, 0, "default"),
            hasVBox = if (it.constInfo?.hasVBox == "1") 1 else 0,
            bikeModel = it.info?.bikeModel
        )
    }

    fun save() {
        // Each write is skipped when homeService is null or reports a null or empty version name.
        if (!RouterManage.homeService()?.getVersionName().isNullOrEmpty()) {
            StoreUtils.putInt(SpKey.autoLockKey, autoLockFlag, "default")
        }
        if (!RouterManage.homeService()?.getVersionName().isNullOrEmpty()) {
            StoreUtils.putInt(SpKey.autoUnlockKey, autoUnlockFlag, "default")
        }
    }

}
