/*
 * Shows the shared test log as a list that follows new lines, and stops following while the user
 * reads. Each change on the log service's LiveData copies its list under that list's lock, hands
 * the copy to the adapter and, if autoScroll is on, jumps to the last row. Dragging or a long
 * press turns autoScroll off. Scroll idle or closing the detail dialog starts a delayed coroutine
 * in scrollJob that turns it back on. Each new timer cancels the one before it.
 */
package com.pelmenix.ebike.module.other.view

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.supertoobar.Action
import com.welranor.supertoobar.TextAction
import com.welranor.utils.other.ClipboardUtils
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import com.pelmenix.ebike.module.other.databinding.OtherActivityTestLogBinding
import com.pelmenix.ebike.module.other.databinding.OtherItemLogBinding
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 测试日志显示页面
 */
@Route(path = "/other/activity/test/log")
class TestLogActivity : BaseActivity() {

    override val binding: OtherActivityTestLogBinding by lazy {
        OtherActivityTestLogBinding.inflate(layoutInflater)
    }

    private val logBuffer = StringBuffer()
    /**
     * Starts from a copy taken under the same lock as the observer's copy, so lines added later on
     * other threads never change the list the adapter already holds.
     */
    val adapter by lazy {
        CommonAdapter(
            context,
            LogConfig.TestLogService.inst.let { synchronized(it.data) { it.data.toMutableList() } },
            OtherItemLogBinding::class.java,
            convert = { data: LogConfig.TestLogData ->
                binding<OtherItemLogBinding>().logText.text = "${data.time}-->${data.message}"
            }
        ).apply {
            // Stops following and drops any pending re-enable, so the list stays still while the
            // full entry is read.
            onItemLongClick { _, _, _, data: LogConfig.TestLogData, _ ->
                scrollJob?.cancel()
                scrollJob = null
                autoScroll = false
                MaterialDialog(this@TestLogActivity).show {
                    message(text = data.content)
                    setOnDismissListener {
                        scrollJob?.cancel()
                        // 没有异常处理器时使用全局的异常处理器
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            context += BaseUtils.coroutineExceptionHandler!!
                        }
                        // Following resumes 10 seconds after the dialog closes, unless a drag or
                        // another long press cancels this job first.
                        scrollJob = this@TestLogActivity.lifecycleScope.launch(context) {
                            delay(10000)
                            autoScroll = true
                        }
                    }
                    cancelButton()
                    okButton(text = "复制") {
                        ClipboardUtils.copyText(data.content)
                    }
                }
                true
            }
        }
    }

    /**
     * Read by the LiveData observer and written by the scroll listener, the dialog and the timer
     * jobs.
     */
    var autoScroll = true
    /**
     * Holds at most one pending re-enable, because every launch below cancels the previous job
     * first.
     */
    var scrollJob: Job? = null
    override fun initView() {
        getToolBar()?.setBack(this)

        LogConfig.TestLogService.inst.logLiveData.observeX(this) {
            // The adapter holds the list it is handed, and lines come in from any thread: hand it
            // a copy of the log as it is now.
            val logs = LogConfig.TestLogService.inst.data
            adapter.setDatas(synchronized(logs) { logs.toList() })
            // With 42 rows this scrolls to position 41. An empty list is skipped because itemCount
            // - 1 would be -1.
            if (autoScroll && !adapter.isEmpty()) {
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }

        val vb = binding
        vb.toolbar.addAction(TextAction(vb.toolbar, "筛选").onActionClick { _: Int, _: Action ->
            LogConfig.testLog()
        }.build())
        // The spinner is cleared right after the request, without waiting for the service to
        // update the log.
        vb.refreshLayout.setOnRefreshListener {
            LogConfig.TestLogService.inst.refreshLog()
            vb.refreshLayout.isRefreshing = false
        }
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // The user has taken over the list, so new lines no longer pull it to the
                    // bottom.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        autoScroll = false
                        scrollJob?.cancel()
                    }
                    // A drag or fling has come to rest. Following resumes after 5 seconds unless
                    // another drag cancels the job.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollJob?.cancel()
                        // 没有异常处理器时使用全局的异常处理器
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            context += BaseUtils.coroutineExceptionHandler!!
                        }
                        scrollJob = this@TestLogActivity.lifecycleScope.launch(context) {
                            delay(5000)
                            autoScroll = true
                        }
                    }
                }
            }
        })

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        vb.recyclerView.adapter = adapter
        // Opens at the newest entry whether or not autoScroll is on.
        if (!adapter.isEmpty()) vb.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }
}
