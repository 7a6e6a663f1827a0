/*
 * Controls debug logging and keeps the in-memory log shown in the test log screen. When init
 * installs the LogUtils listener, every app log line goes into TestLogService while the debug
 * property is set. Each entry goes into a bounded list and is posted to LiveData for the screen.
 * The DoKit entry opens that screen by route.
 */
package com.pelmenix.ebike.libcore.utils.other

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.welranor.livedatabus.XLiveData
import com.welranor.utils.other.LogUtils
import com.pelmenix.ebike.libcore.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志配置：调试日志开关和测试日志面板的数据
 */
object LogConfig {
    /** 调试日志开关，调试版本打开 */
    val isLogEnabled: Boolean
        get() = AppConfig.isDebug()

    /** 骑行日志开关 */
    fun isRidingLog(): Boolean = isLogEnabled

    /**
     * 应用的日志（LogUtils）在日志开关打开时都记进测试日志
     */
    fun init() {
        // The debug check runs on every log call, so changing the system property takes effect
        // without calling init again.
        LogUtils.listener = { type, tag, content ->
            if (isLogEnabled) TestLogService.inst.add(tag, content, type)
        }
    }

    /**
     * 写一条测试日志
     */
    fun testLog() {
        TestLogService.inst.add("test", "测试日志 ${System.currentTimeMillis()}")
    }

    /**
     * 清空测试日志
     */
    fun clear() {
        TestLogService.inst.clear()
    }

    /**
     * 一条测试日志（type 为日志级别，如 d）
     */
    data class TestLogData(val time: String, val message: String, val content: String, val tag: String = "", val type: String = "d")

    /**
     * 测试日志面板的数据：最近的日志和新日志的通知
     */
    class TestLogService private constructor() {
        companion object {
            /**
             * Lazy singleton: all writers and the screen share one list and one LiveData.
             */
            val inst: TestLogService by lazy { TestLogService() }

            /** 最多保留的条数 */
            const val MAX_SIZE = 2000
        }

        /**
         * Guarded by synchronizing on the list itself; outside readers of `data` must lock it too.
         */
        val data: MutableList<TestLogData> = ArrayList()
        val logLiveData = XLiveData<TestLogData>()

        fun add(tag: String, content: String, type: String = "d") {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe; the
            // message reads "tag: content".
            val item = TestLogData(SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(Date()), "$tag: $content", content, tag, type)
            synchronized(data) {
                data.add(item)
                // Keeps at most MAX_SIZE entries: adding the 2001st removes the oldest, index 0.
                if (data.size > MAX_SIZE) {
                    data.removeAt(0)
                }
            }
            // Posted outside the lock, so observers get the newest entry even if the list has
            // already moved on.
            logLiveData.postValue(item)
        }

        /** 重新通知最后一条，让面板刷新 */
        fun refreshLog() {
            // Does nothing on an empty list.
            synchronized(data) { data.lastOrNull() }?.let { logLiveData.postValue(it) }
        }

        /**
         * Clearing does not post to the LiveData, so the screen must refresh itself.
         */
        fun clear() {
            synchronized(data) { data.clear() }
        }
    }

    /**
     * DoKit 面板里的日志入口，打开测试日志页
     */
    class MyLogKit : AbstractKit() {
        override val name: Int
            get() = R.string.log_kit_name

        override fun onClick(context: Context) {
            ARouter.getInstance().build("/other/activity/test/log").navigation(context)
        }
    }
}
