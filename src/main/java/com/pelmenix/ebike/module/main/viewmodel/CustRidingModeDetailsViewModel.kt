/*
 * Holds the editing state for one custom riding mode, picked from a list passed in by Intent, and
 * builds a chart of all modes from that list. initIntent must run first: it fills the mode list,
 * picks the selected entry, puts a copy of it in currentData as the working copy and keeps the
 * entry itself as the baseline. setDataField and setAssisSizeAndTorque change only the working
 * copy, and computeChartPercent turns a dragged chart point back into assist and torque
 * percentages. save compares the working copy with the baseline and sends each changed value over
 * Bluetooth, with the writes running at the same time. Only when every needed write succeeds does
 * it store the copy back into the list and pass all five levels' values on.
 */
package com.pelmenix.ebike.module.main.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.ble.bluetooth.enumm.AssistRatioType
import com.pelmenix.ebike.ble.bluetooth.message.BleApi
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.AssisLevel
import com.pelmenix.ebike.common.widget.chart.RmChartLineData
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.mode.javabean.BikeBindData
import com.pelmenix.ebike.module.main.mode.javabean.CustRidingModeData
import com.pelmenix.ebike.module.main.utils.BindBikeInfoUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CustRidingModeDetailsViewModel : BaseViewModel() {
    /**
     * Set only in initIntent. Any other method that reads it before then, or after finish on empty
     * input, throws because this lateinit property was never set.
     */
    private lateinit var allDatas: MutableList<CustRidingModeData>
    var selectedIndex = 0
        private set
    private val dataLive = MutableLiveData<Any>()
    /**
     * This is the list element itself, not a copy. isDataChanged and save compare the edited copy
     * in currentData against the values as they were when the level was selected.
     */
    private lateinit var currentDataOld: CustRidingModeData
    val currentData = MutableLiveData<CustRidingModeData>()
    val chartData = MutableLiveData<MutableList<RmChartLineData>>()
    /**
     * Sets the chart's y range. The torque percent maps one-to-one onto y, so 80 % gives y = 80.
     */
    private val maxTorqueScale = 100.0f


    /**
     * 是否修改了数据
     */
    fun isDataChanged(): Boolean = currentData.value != currentDataOld

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing or empty extra ends the screen and leaves allDatas unset.
        val data = intent.getSerializableExtra("FLAG_DATA") as? List<CustRidingModeData>
        if (data.isNullOrEmpty()) {
            finish()
        } else {
            // Reuses the passed list if it is already mutable and otherwise copies it, because
            // save replaces entries in it.
            allDatas = if (data is MutableList<CustRidingModeData>) data else data.toMutableList()
            selectedIndex = intent.getIntExtra("FLAG_INDEX", selectedIndex)
            (allDatas.getOrNull(selectedIndex) ?: allDatas[0]).apply {
                selectedIndex = allDatas.indexOf(this)
                // Stores a copy, so edits change neither the list entry nor the baseline until
                // save succeeds.
                currentData.value = this.copy()
                currentDataOld = this
            }
            configChartData()
        }
    }

    /**
     * 配置图表数据
     */
    private fun configChartData() {
        val list = ArrayList<RmChartLineData>()
        for (item in allDatas) {
            // Modes that fail checkChart get no line. isCurrent is decided by equals against the
            // working copy.
            if (item.checkChart()) {
                list.add(RmChartLineData(item.assisLevel, 0f, 0f, item == currentData.value))
            }
        }
        // 按档位指令降序排列
        list.sortByDescending { it.assisLevel.cmd }
        // 有选中卡片的画在上面
        list.sortBy { it.isCurrent }
        for (item in list) {
            val data = allDatas.firstOrNull { it.assisLevel == item.assisLevel }
            if (data != null) {
                // fillChartPoint sets y to the torque percent and x to y divided by 7 times the
                // assist fraction. For example, maxTorque 80 and assisSize 50 give y = 80 and x =
                // 80 / 3.5 ≈ 22.9. An assisSize of 0 puts the point at 0,0.
                fillChartPoint(item, data)
            }
        }
        chartData.value = list
    }

    /**
     * 填充图标坐标
     */
    private fun fillChartPoint(item: RmChartLineData, data: CustRidingModeData) {
        // y ：最大扭矩百分比按 maxTorqueScale 换算
        item.y = if (data.assisSize == 0) 0f else maxTorqueScale * ((data.maxTorque ?: 0) / 100f)
        // x : 因为有开关，所以要排除关闭后的辅助档位比例计算图表的比例
        item.x = if (data.assisSize == 0 || item.y == 0f) 0f else item.y / ((data.assisSize ?: 0) / 100f * 7)
    }

    /**
     * 填充数据到图标坐标，计算出 扭矩跟档位 的百分比
     * return Pair(辅助百分比, 扭矩百分比)
     */
    fun computeChartPercent(lineData: RmChartLineData): Pair<Int, Int> {
        // y is clamped to 0..100 and read back directly as the torque percent.
        lineData.y = if (lineData.y >= maxTorqueScale) maxTorqueScale else if (lineData.y <= 0f) 0f else lineData.y
        val torque = lineData.y / maxTorqueScale * 100
        lineData.x = if (lineData.x < 0f) 0f else if (lineData.x > 100f) 100f else lineData.x
        // Inverts fillChartPoint: y 70 at x 20 gives gear 50. A point too far left, y 70 at x 5,
        // gives 200, which is clamped to 100, and x is then moved to 70 / 7 = 10 so the point sits
        // on the line for the clamped gear. x = 0 with y > 0 divides to infinity, which also
        // clamps to 100.
        var gear = lineData.y / lineData.x * 100f / 7
        gear = if (gear > 100f) 100f else if (gear <= 0f) 0f else gear
        lineData.x =
            if (gear == 0f || lineData.y == 0f) 0f else lineData.y / (gear / 100f * 7)
        // toInt truncates, so 49.9 is reported as 49. A NaN gear from y = 0 and x = 0 becomes 0.
        return Pair(gear.toInt(), torque.toInt())
    }


    /**
     * 设置字段
     * @param field 字段
     *      1: 辅助比例 assisSize
     *      2: 最大功率
     *      3：最大扭矩
     */
    fun setDataField(field: Int, size: Int) {
        // Changes the working copy in place. Any other field number only recomputes the point.
        val data = currentData.value!!
        when (field) {
            1 -> data.assisSize = size
            2 -> data.maxPower = size
            3 -> {
                data.maxTorque = size
            }
        }
        // Requires the selected level to have a chart line, because the !! throws otherwise.
        val item =
            chartData.value!!.firstOrNull { it.assisLevel == currentData.value!!.assisLevel }!!

        fillChartPoint(item, currentData.value!!)
        // Reassigning the same list makes LiveData notify its observers, since the point was
        // changed in place.
        chartData.value = chartData.value
    }

    /**
     * 设置辅助比例和最大扭矩
     */
    fun setAssisSizeAndTorque(assisSize: Int, maxTorque: Int) {
        // Changes only the working copy. Chart points are not recomputed here.
        val data = currentData.value!!
        data.assisSize = assisSize
        data.maxTorque = maxTorque
    }

    /**
     * 把修改过的字段写入设备，全部成功后记录配置
     */
    fun save(call: (() -> Unit)?) {
        // Without a connection nothing is written and call is not invoked.
        if (!BleManager.get().isConnected()) {
            SuperToast.show(ResUtils.getString(R.string.ota_ble_tips_connect_ble))
            return
        }
        val httpUi = HttpUiHandle.forViewModel(this@CustRidingModeDetailsViewModel)
        httpUi.postRequestStart()

        val data = currentData.value!!
        // Any exception that escapes the launched block shows the generic failure toast.
        var context: CoroutineContext = httpUi.toCoroutineContext() + CoroutineExceptionHandler { _: CoroutineContext, _: Throwable ->
            SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
        }
        // 没有异常处理器时使用全局的
        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
            context += BaseUtils.coroutineExceptionHandler!!
        }
        viewModelScope.launch(context) {
            delay(0)
            // Each field is written only if it is non-null and differs from the baseline. All
            // three writes start before any is awaited, so they run at the same time.
            val assistDeferred = if (data.assisSize != null && currentDataOld.assisSize != data.assisSize) {
                var assistContext: CoroutineContext = EmptyCoroutineContext
                // EmptyCoroutineContext never holds a handler, so the global one is added whenever
                // it is set.
                if (assistContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    assistContext += BaseUtils.coroutineExceptionHandler!!
                }
                viewModelScope.async(assistContext) {
                    delay(0)
                    // runCatching turns a request that throws into a null result, which counts as
                    // a failure below.
                    runCatching {
                        BleApi.ASSIST_RATIO(
                            currentData.value!!.assisLevel,
                            AssistRatioType.SUPPORT
                        ).apply {
                            value = (HexUtils.intToBytes(data.assisSize!!, true))
                        }.toRequest(2).awaitResponse()
                    }.onFailure {
                        (assistContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
                    }.getOrNull()
                }
            } else null
            val torqueDeferred = if (data.maxTorque != null && currentDataOld.maxTorque != data.maxTorque) {
                var torqueContext: CoroutineContext = EmptyCoroutineContext
                if (torqueContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    torqueContext += BaseUtils.coroutineExceptionHandler!!
                }
                viewModelScope.async(torqueContext) {
                    delay(0)
                    runCatching {
                        BleApi.ASSIST_RATIO(
                            currentData.value!!.assisLevel,
                            AssistRatioType.MAX_TORQUE
                        ).apply {
                            value = (HexUtils.intToBytes(data.maxTorque!!, true))
                        }.toRequest(2).awaitResponse()
                    }.onFailure {
                        (torqueContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
                    }.getOrNull()
                }
            } else null
            val powerDeferred = if (data.maxPower != null && currentDataOld.maxPower != data.maxPower) {
                var powerContext: CoroutineContext = EmptyCoroutineContext
                if (powerContext[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                    powerContext += BaseUtils.coroutineExceptionHandler!!
                }
                viewModelScope.async(powerContext) {
                    delay(0)
                    runCatching {
                        BleApi.ASSIST_RATIO(
                            currentData.value!!.assisLevel,
                            AssistRatioType.MAX_POWER
                        ).apply {
                            value = (HexUtils.intToBytes(data.maxPower!!, true))
                        }.toRequest(2).awaitResponse()
                    }.onFailure {
                        (powerContext as? CoroutineExceptionHandler)?.handleException(coroutineContext, it)
                    }.getOrNull()
                }
            } else null
            // When nothing changed, this ends the request state and reports completion without
            // writing anything.
            if (assistDeferred == null && torqueDeferred == null && powerDeferred == null) {
                httpUi.postTimeOut()
                call?.invoke()
                return@launch
            }
            // A write counts as done when it was not needed or when its response reports
            // isSuccess.
            val assistOk = assistDeferred == null || assistDeferred.await()?.isSuccess == true
            val torqueOk = torqueDeferred == null || torqueDeferred.await()?.isSuccess == true
            val powerOk = powerDeferred == null || powerDeferred.await()?.isSuccess == true
            httpUi.postTimeOut()
            // 记录配置
            if (assistOk && torqueOk && powerOk) {
                // The edited copy replaces the list entry, so the values passed on below include
                // it.
                allDatas[selectedIndex] = data
                val bindData = BikeBindData()
                bindData.motorInfo.initAssistSupport()
                // Array positions 0 to 4 follow this level order. A level missing from the list
                // gets null in all three arrays.
                listOf(
                    AssisLevel.ECO, AssisLevel.ECO_PLUS, AssisLevel.TOUR,
                    AssisLevel.TOUR_PLUS, AssisLevel.BOOST
                ).forEachIndexed { index, level ->
                    val aata = allDatas.firstOrNull { it.assisLevel == level }
                    bindData.motorInfo.assistSupport!![index] = aata?.assisSize
                    bindData.motorInfo.maxTorque!![index] = aata?.maxTorque
                    bindData.motorInfo.maxPower!![index] = aata?.maxPower
                }
                // Reached only when every needed write succeeded. On failure, call is not invoked.
                BindBikeInfoUtils.start(bikeBindData = bindData)
                call?.invoke()
            } else {
                SuperToast.show(ResUtils.getString(R.string.ui_page_tips_failed))
            }
        }
    }

    /**
     * 切换到指定档位
     */
    fun selectLevel(assisLevel: AssisLevel) {
        // An unknown level leaves everything unchanged. Otherwise any unsaved edits are dropped
        // and the chart is rebuilt so isCurrent follows the new level.
        allDatas.firstOrNull { it.assisLevel == assisLevel }?.apply {
            selectedIndex = allDatas.indexOf(this)
            currentData.value = (this.copy())
            currentDataOld = (this)
            configChartData()
        }
    }


}
