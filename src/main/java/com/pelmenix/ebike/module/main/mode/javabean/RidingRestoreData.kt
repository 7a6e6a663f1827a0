/*
 * Holds the state of one ride so that it can be saved to and restored from the local database. A
 * caller feeds each tick's RidingReportData through calculate() and saveChartData(), and adds GPS
 * fixes with addOtherData(). save() writes this row and then the buffered fixes as
 * RidingMyLocation rows tagged with ridingId. The companion's get() rebuilds the object with its
 * fixes, and clean() deletes every row and the stored id for a ride. isCanRestore() decides
 * whether a loaded ride is still worth resuming.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.orm.LiteOrmUtil
import com.welranor.orm.db.annotation.Ignore
import com.welranor.orm.db.annotation.PrimaryKey
import com.welranor.orm.db.annotation.Table
import com.welranor.orm.db.assit.QueryBuilder
import com.welranor.orm.db.assit.WhereBuilder
import com.welranor.orm.db.enums.AssignType
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.ble.utils.extend.convertDistance
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.libcore.constant.SpKey
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.main.utils.RidingManage
import java.util.Calendar
import java.util.LinkedList
import kotlin.time.measureTimedValue
import kotlinx.coroutines.withContext

@Table("RidingRestoreData")
data class RidingRestoreData(
    @PrimaryKey(AssignType.BY_MYSELF)
    var ridingId: String = "",
    var count: Int = 0,
    var startTime: Calendar? = null,
    var endTime: Calendar? = null,
    //这个需要注意。 所有运动模式下 计租最大最小 里程
    var odoSizeMin: Float = 0f,
    var odoSizeMax: Float = 0f,
    //这个需要注意。 所有运动模式下 步频或者功率和的时间/(1000/间隔时间)
    var cadence: Float = 0f,
    //爬坡高度
    var climbingHeight: Float = 0f,

    //这个需要注意。 所有运动模式下 速度
    var speeds: MutableList<Float> = mutableListOf(),
    var candences: MutableList<Float> = mutableListOf(),
    var motorPowerOuts: MutableList<Float> = mutableListOf(),
    var humanPowers: MutableList<Float> = mutableListOf(),
    //心率
    var heartRates: MutableList<Float> = mutableListOf(),

    //缓存每GPS数据
    @Ignore
    var gpsList: LinkedList<RidingMyLocation> = LinkedList<RidingMyLocation>(),
) {
    /**
     * 平均速度
     */
    @Ignore
    var avgSpeed: Float = 0f

    /**
     * 最高速度
     */
    @Ignore
    var maxSpeed: Float = 0f

    /**
     * 有效的海拔数据
     */
    var lastAltitude: ValidAltitudeData? = null

    /**
     * The distance covered is the spread between the lowest and highest odometer readings seen.
     * For example, min 12.3 and max 15.8 give 3.5.
     */
    val odoSize: Float
        get() {
            return odoSizeMax - odoSizeMin
        }


    /**
     * 骑行时间(秒)
     */
    val time: Int
        get() {
            // 根据记录时间 拟合
            return count * (RidingManage.TICK_INTERVAL / 1000).toInt()
        }

    /**
     *   添加 GPS数据  并判断是否重复数据
     */
    fun addOtherData(gpsLocation: RidingMyLocation?) {
        // Null fixes are dropped. Only the last buffered fix is compared, so back-to-back equal
        // fixes are skipped but an earlier repeat is still kept.
        if (gpsLocation != null) {
            //判断是否重复数据
            if (gpsList.lastOrNull() != gpsLocation) {
                gpsList.add(gpsLocation)
            }
        }

    }

    /**
     * 计算每次的数据 处理
     */
    fun calculate(data: RidingReportData) {
        // The riding seconds at this tick, stored with the altitude sample below.
        val oldTime = time
        // 处理 总计租
        val odo = data.odo
        if (odo != null) {
            var nowOdo = odo
            // An odometer reading below the recorded max is kept on data.originOdo and replaced by
            // the max, so odoSizeMax never decreases. For example, with max 20.5 and a reading of
            // 20.1, originOdo becomes 20.1 and nowOdo becomes 20.5.
            if (nowOdo < odoSizeMax) {
                data.originOdo = nowOdo
                //用上次的值
                nowOdo = odoSizeMax
            }
            // Zero counts as "not yet set", so the first nonzero reading seeds both min and max. A
            // zero reading leaves them for the next nonzero one to seed.
            if (odoSizeMin == 0f) {
                odoSizeMin = nowOdo
            }
            if (odoSizeMin > nowOdo) {
                odoSizeMin = nowOdo
            }
            if (odoSizeMax == 0f) {
                odoSizeMax = nowOdo
            }
            if (odoSizeMax < nowOdo) {
                odoSizeMax = nowOdo
            }
        }

        //用功率,时间计算出 踩踏消耗
        cadence += (data.humanPower * (RidingManage.TICK_INTERVAL / 1000.0f)) / 1000f
        // 处理 爬坡高度
        if (data.altitudeCheck()) {
            // The !! relies on altitudeCheck() having passed for this report.
            val altitude: Double = data.gpsAltitude!!
            // 海拔数据 和 有效的时间间隔
            val gpsTime = LocationUtils.lastLocation?.time ?: System.currentTimeMillis()
            // A new sample starts as type 3. Its time comes from the last location fix, or from
            // the clock when there is no fix.
            val now = ValidAltitudeData(altitude, oldTime, gpsTime, 3)
            // The first sample, or one at the same altitude, just becomes the new reference
            // without adding any climb.
            if (lastAltitude == null || lastAltitude!!.value == now.value) {
                lastAltitude = now
            } else {
                // 间隔时间大于10s不计算
                val timeSub = (now.gpsTime - lastAltitude!!.gpsTime)
                // After a gap of more than 10 s, the reference is reset and nothing is counted.
                // Under 2 s, the old reference is kept, so the next sample is measured against it.
                if (timeSub > 10 * 1000) {
                    lastAltitude = now
                } else if (timeSub >= 2 * 1000) {
                    // The allowed change grows by 2 per second of gap. For example, a 5000 ms gap
                    // gives k = 10. A rise of 4 then counts as climb with type 2, while a rise of
                    // 12 gets type 3 and is not counted.
                    val k = 2 * (timeSub / 1000f)
                    val altitudeSub = now.value - lastAltitude!!.value
                    when {
                        altitudeSub > 0.0 && altitudeSub < k -> {
                            now.type = 2
                            climbingHeight += altitudeSub.toFloat()
                        }

                        altitudeSub < 0.0 && altitudeSub > -k -> now.type = 1
                        else -> now.type = 3
                    }
                    lastAltitude = now
                }
                // 时间间隔小于2秒 不处理

            }
        }

    }

    /**
     * 是否可以被恢复 -> 默认 骑行>=60秒 或者 总计租>=1
     */
    fun isCanRestore(): Boolean {
        // A ride qualifies with at least 60 riding seconds or at least 1 of distance, and only if
        // it ended no more than 30 minutes ago. With endTime null, endTimeSub is the full current
        // epoch millis, so the result is false.
        val startTimeJian = time >= 60
        val endTimeSub = (Calendar.getInstance().timeInMillis - (endTime?.timeInMillis ?: 0L))
        //错过恢复最大时间30分钟
        val endTimeJian = endTimeSub <= 30 * 60 * 1000L
        val odoOk = odoSize >= 1f
        if (LogConfig.isLogEnabled) {
            LogUtils.d("骑行日志： 恢复调试：startTimeJian = $startTimeJian"
                    + ",endTimeJian = $endTimeJian , endTimeSub = $endTimeSub, odoOk = $odoOk")
        }
        return (startTimeJian || odoOk) && endTimeJian
    }

    /**
     * 保存业务数据
     */
    suspend fun save() {
        // Without an id there is no key to save under, so nothing is written.
        if (ridingId.isEmpty()) {
            return
        }


        withContext(ioDispatcher()) {
            //记录耗时
            val startMillis = System.currentTimeMillis()
            try {


                // The restore row is written first, then each buffered fix is stamped with
                // ridingId and saved. The buffer is cleared only when saveAll reports rows, so the
                // next save writes only newer fixes. A thrown error leaves the buffer as it was.
                LiteOrmUtil.singleInstance().save(this@RidingRestoreData)

                gpsList.forEach {
                    it.ridingId = ridingId
                }
                val count = LiteOrmUtil.singleInstance().saveAll(gpsList)
                //如果保存成功 就清空GPS数据 避免重复保存导致数据重复
                if (count > 0) {
                    gpsList.clear()
                }
            } catch (e: Throwable) {

            }
            val time = System.currentTimeMillis() - startMillis
            if (LogConfig.isLogEnabled) {
                LogUtils.w("骑行日志： 记录数据到本地 花费的时间：$time")
            }
        }
    }

    //保存图表数据
    fun saveChartData(oneData: RidingReportData) {
        //数值 不能 null
        speeds.add((oneData.bikeSpeed?.takeIf { !it.isNaN() } ?: 0f).convertDistance())
        // Each call appends one value to each chart list, so their indices line up per tick.
        // heartRates grows only when a device service is present.
        candences.add(oneData.candence.toFloat())
        motorPowerOuts.add(oneData.motorPowerOut.toFloat())
        humanPowers.add(oneData.humanPower.toFloat())
        //心率
        RouterManage.getDeviceService()?.run {
            heartRates.add(getBatteryLevel().toFloat())
        }
        // speeds already holds the value appended above, so average() and max() run on a non-empty
        // list.
        avgSpeed = speeds.average().toFloat()
        maxSpeed = speeds.max()

    }

    /**
     * 开始骑行
     */
    fun start() {
        // startTime is set only while count is 0, so a restored ride keeps its original start.
        if (count == 0) {
            startTime = Calendar.getInstance()
        }
    }

    /**
     * By default, clean() uses the ride id held in the store.
     */
    companion object {

        /**
         * 清除业务数据
         */
        suspend fun clean(ridingId: String = StoreUtils.getString(SpKey.ridingIdKey, "", "default")) {


            withContext(ioDispatcher()) {
                try {
                    if (ridingId.isNotEmpty()) {
                        //记录耗时
                        val startMillis = System.currentTimeMillis()
                        // Removes the restore row, then the report rows and location rows with the
                        // same ridingId, and finally the stored id key. Nothing happens for an
                        // empty id.
                        LiteOrmUtil.singleInstance().delete(ridingId, RidingRestoreData::class.java)
                        LiteOrmUtil.singleInstance().delete(WhereBuilder(RidingReportData::class.java).whereEquals("ridingId", ridingId))
                        LiteOrmUtil.singleInstance().delete(WhereBuilder(RidingMyLocation::class.java).whereEquals("ridingId", ridingId))
                        StoreUtils.remove(SpKey.ridingIdKey, "default")
                        val time = System.currentTimeMillis() - startMillis
                        if (LogConfig.isLogEnabled) {
                            LogUtils.w("骑行日志： 清除数据 花费的时间：$time")
                        }
                    }
                } catch (e: Throwable) {

                }

            }
        }

        /**
         * Loads the row by id and refills gpsList from the location rows with that id. Any
         * exception deletes the ride's data through clean() and returns null.
         */
        suspend fun get(ridingId: String): RidingRestoreData? {
            return withContext(ioDispatcher()) {
                measureTimedValue {


                    try {
                        val re = LiteOrmUtil.singleInstance()
                            .queryById(ridingId, RidingRestoreData::class.java)
                        if (re.ridingId.isNotEmpty()) {
                            re.gpsList.clear()
                            re.gpsList.addAll(LiteOrmUtil.singleInstance()
                                .query(QueryBuilder(RidingMyLocation::class.java).whereEquals("ridingId", re.ridingId)))

                        }
                        re
                    } catch (e: Throwable) {

                        e.printStackTrace()
                        clean(ridingId)
                        null
                    }

                }.apply {
                    // Logs how long the load took, measured by measureTimedValue.
                    if (LogConfig.isLogEnabled) {
                        LogUtils.w("骑行日志： 恢复数据 花费的时间：$duration")
                    }
                }.value
            }
        }
    }

    /**
     * 用来校正 海拔数据
     */
    data class ValidAltitudeData(val value: Double, val time: Int, val gpsTime: Long, var type: Int)
}
