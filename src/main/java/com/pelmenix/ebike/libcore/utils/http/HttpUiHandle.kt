/*
 * Drives the UI around one HTTP request: a spinner (LoadView, or LoadDialog when useDialog is
 * set), a LoadSwitchService page state, a RefreshLayout, a PageHelpListener, disabled views and
 * error toasts. Instances come from the companion factories and are configured through the
 * setters, and then startTimeOut begins a request. The start, timeout, no-result and end steps are
 * each posted through MainHandle.runOnMain to companion functions that act on the handle. Callers
 * report the outcome with handleResult or showError and finish with postRequestEnd; if the timeout
 * job fires first, it reports an empty result and ends the request itself. Context, activity and
 * dialog are resolved lazily from the tag or context and then cached.
 */
package com.pelmenix.ebike.libcore.utils.http

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseViewModel
import com.welranor.customdialog.LoadDialog
import com.welranor.customdialog.LoadView
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.okhttputils.http.response.IHttpResponse
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.ui.extend.asComponentActivity
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.xrecycleview.PageHelpListener
import com.welranor.xrecycleview.RefreshLayout
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The constructor is private, so instances come only from the companion factories.
 */
class HttpUiHandle private constructor() {
    private var tag: Any? = null
    private var context: Context? = null

    // 超时任务
    private var timeOutJob: Job? = null

    /**
     * Resolved once from activeContext on first read; later setContext or setTag calls do not
     * change it.
     */
    private val activityLazy = lazy { ActivityUtils.getActivity(activeContext) }
    val activity: Activity?
        get() = activityLazy.value
    private val contextLazy = lazy {
        // A context set with setContext wins; otherwise a BaseViewModel or Dialog target supplies
        // its context, and an Activity target is used itself. The value is cached on first read,
        // so set the tag or context before anything reads it.
        context ?: when (val dst = target) {
            is BaseViewModel -> dst.context
            is Dialog -> dst.context
            is Activity -> dst
            else -> null
        }
    }
    val activeContext: Context?
        get() = contextLazy.value
    private val dialogLazy = lazy { target as? Dialog }
    val dialog: Dialog?
        get() = dialogLazy.value

    // 请求开始时为false，结束后为true
    private var timedOut = true
    val context2: Context?
        get() = context
    /**
     * With both set, the tag is returned, not the context.
     */
    val target: Any?
        get() = tag ?: context

    private val isContextValid: Boolean
        get() {
            // True when the resolved activity is not finishing or the dialog target is showing;
            // with neither resolved it is false and showLoading does nothing.
            return activity?.isFinishing == false || dialog?.isShowing == true
        }
    private var loadingMessage: String? = null

    /**
     * 加载中显示的文字，下次显示加载时生效
     */
    fun setLoadingText(text: String?) {
        loadingMessage = text
    }

    //页面加载层
    private var loadSwitchService: LoadSwitchService? = null

    //加载中菊花
    private var loadView: LoadView? = null

    //加载中Dialog
    private var loadDialog: LoadDialog? = null
    private var attachedView: View? = null
    private var enableViews: Array<View>? = null


    // 加载中是否可以取消
    private var cancelalbe = true
    // if true context touches outside the dialog will dismiss it.
    private var canceledOnTouchOutside = false

    //是否显示Toast
    var isToastEnabled = true

    // 请求失败时是否弹出Toast
    private var toastOnError = true
    // if true, will parse http response in handleResult.
    private var parseResponse = true

    private var enabled = true
    //是否显示加载中
    private var isActive = true
    private var refreshLayout: RefreshLayout? = null
    private var pageListener: PageHelpListener? = null
    private var useDialog = false
    fun setUseDialog(useDialog: Boolean) {
        this.useDialog = useDialog
    }

    fun setAttachedView(attachedView: View?) {
        this.attachedView = attachedView
    }


    fun setContext(context: Context?) {
        this.context = context
    }

    private var cancelListener: (() -> Unit)? = null
    fun setCancelListener(value: (() -> Unit)?) {
        cancelListener = value
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun setLoadSwitchService(loadSwitchService: LoadSwitchService?) {
        this.loadSwitchService = loadSwitchService
    }


    fun setTag(tag: Any?) {
        this.tag = tag
    }

    fun setCancelable(cancelable: Boolean) {
        cancelalbe = cancelable
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setToastOnError(toastOnError: Boolean) {
        this.toastOnError = toastOnError
    }

    /**
     * A list view model with a refresh layout or page listener turns the spinner off, and those
     * are driven instead. The load switch is always copied, replacing any earlier one even with
     * null.
     */
    fun setViewModel(viewModel: BaseViewModel): HttpUiHandle {
        if (viewModel is BaseListViewModel) {
            if (viewModel.refreshLayout != null) {
                isActive = false
                refreshLayout = viewModel.refreshLayout
            }
            if (viewModel.pageHelpListener != null) {
                isActive = false
                pageListener = viewModel.pageHelpListener
            }
        }
        loadSwitchService = viewModel.loadSwitchService
        return this
    }

    /**
     * Clearing isActive also means startTimeOut schedules no timeout and dismissLoading does
     * nothing. Toasts still appear when showError gets isShowToast = true and no load switch takes
     * the error.
     */
    fun disableDefaults() = apply {
        isActive = false
        isToastEnabled = false
    }

    /**
     * 开始计算超时，启动超时任务
     */
    fun startTimeOut(time: Int) {
        //请求开始
        postRequestStart()
        // Request start is still posted for inactive handles; only the timeout is skipped.
        if (!isActive) {
            return
        }
        // Any earlier timeout is cancelled, so repeated starts leave one pending job.
        timeOutJob?.cancel()
        // The job runs in the activity's lifecycleScope; if the chain yields null, no timeout
        // fires. Example: startTimeOut(15000) reports no result after 15 seconds unless
        // dismissLoading cancels it first.
        timeOutJob = activity?.asComponentActivity()?.lifecycleScope?.launch(BaseUtils.coroutineExceptionHandler
                ?: EmptyCoroutineContext) {
            delay(time.toLong())
            postNoResult()
        }
    }

    /**
     * 处理结果
     *
     * @param result
     */
    fun handleResult(result: Any) {
        // The page listener hears success for every result, failed responses included, before the
        // outcome is decided.
        pageListener?.onRequestSuccess()
        // Only IHttpResponse values are inspected; anything else, including the plain Any from a
        // timeout, just shows content.
        if (result is IHttpResponse<*> && parseResponse) {
            if (result.isSucceed) {
                showContent()
            } else {
                showError(ContextData(result.message, result.code), toastOnError)
            }
        } else {
            showContent()
        }
    }

    /**
     * 展示错误信息
     *
     * @param data
     * @param isShowToast
     */
    fun showError(data: ContextData, isShowToast: Boolean? = null) {
        //loadSwitch显示有可能是局部的，所以当这边是全局变量时  需要显示Toast
        val message = StringBuilder()
                .append(data.getTitle())
                .append(" (")
                .append(data.code.toString())
                .append(")")
                .toString()
        // The toast decision starts from isToastEnabled: isShowToast = true forces it on, a load
        // switch that takes the error turns it off, and isShowToast = false always suppresses it.
        // Example: toasts enabled, no page listener and a load switch set give the switch error
        // page and no toast.
        var cuetToast = isToastEnabled
        // The switch is reset to content and the listener gets the formatted message; for example,
        // title "Timeout" with code 408 gives "Timeout (408)".
        if (pageListener != null) {
            showContent()
            pageListener?.onRequestError(message)
        }
        if (isShowToast == true) {
            cuetToast = true
        }
        // The switch error page is used only when there is no page listener or its list is empty,
        // so loaded items stay on screen.
        if (pageListener?.getItemCount() ?: 0 == 0) {
            if (showSwitchError(data)) {
                cuetToast = false
            }
        }
        if (cuetToast && isShowToast != false) {
            SuperToast.showError(message)
        }
    }

    fun setViewsEnabled(enable: Boolean) {
        enableViews?.forEach {
            it?.isEnabled = enable
        }
    }

    /**
     * Checks the dialog if one was ever created, otherwise the LoadView; false before either
     * exists.
     */
    fun isLoadingShowing(): Boolean {
        val dialog = loadDialog
        return if (dialog != null) {
            dialog.isShowing
        } else {
            loadView?.isShowing() ?: false
        }
    }

    private fun showContent() {
        loadSwitchService?.showContent()
    }


    private fun showLoading() {
        if (!isActive || !isContextValid) {
            return
        }
        if (useDialog) {
            val context = activeContext
            // The dialog is created once with the resolved context and reused. Message, cancel
            // flags and listener are reapplied on every show, so setter changes take effect at the
            // next show.
            if (loadDialog == null && context != null) {
                loadDialog = LoadDialog(context)
            }
            loadDialog?.apply {
                setMessage(loadingMessage)
                setCancelable(cancelalbe)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                if (cancelListener != null) {
                    // Dialog cancel goes through onCancelDialog; without a listener, any earlier
                    // one is cleared.
                    setOnCancelListener { di -> onCancelDialog(this@HttpUiHandle, di) }
                } else {
                    setOnCancelListener(null)
                }
            }
            // A failing show is printed and swallowed, so request start continues.
            try {
                loadDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val context = activeContext
            // The attached view is applied only when the LoadView is first created; later
            // setAttachedView calls do not move it.
            if (loadView == null && context != null) {
                loadView = LoadView(context)
                attachedView?.let { loadView?.setAttachedView(it) }
            }
            loadView?.apply {
                setMessage(loadingMessage)
                setCancelable(cancelalbe)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                setOnCancelListener(cancelListener)
            }
            try {
                loadView?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showLoadError() {
        // Puts the load switch into its loading state with the loading text, or an empty string
        // when none was set; does nothing without a switch.
        loadSwitchService?.showLoading(ContextData(loadingMessage ?: ""))
    }

    /**
     * 显示页面Load，错误
     */
    private fun showSwitchError(data: ContextData): Boolean {
        // Returns true only when a switch exists to show the error, which lets showError drop its
        // toast.
        loadSwitchService?.showError(data)
        return loadSwitchService != null
    }

    /**
     * 关闭菊花
     */
    private fun dismissLoading() {
        // Inactive handles skip all of this. When postRequestEnd arrives before the delay ends,
        // the cancel below keeps postNoResult from firing.
        if (isActive) {
            // The timeout job is cancelled even when no loading UI was ever created.
            timeOutJob?.cancel()
            timeOutJob = null
            if (loadDialog == null && loadView == null) {
                return
            }
            loadDialog?.dismiss()
            loadView?.hide()
        }
    }

    fun postRequestStart() {
        // Each post* method wraps its matching companion step in MainHandle.runOnMain and passes
        // this handle.
        MainHandle.runOnMain { onRequestStart(this) }
    }

    fun postTimeOut() {
        MainHandle.runOnMain { onTimeOut(this) }
    }

    fun postNoResult() {
        MainHandle.runOnMain { onNoResult(this) }
    }

    fun postRequestEnd() {
        MainHandle.runOnMain { onRequestEnd(this) }
    }

    companion object {
        /**
         * 绑定到Dialog上
         *
         * @param dialog
         * @return
         */
        fun forDialog(dialog: Dialog?) = create(null)
                .apply {
                    // The dialog becomes the tag, so activeContext and dialog resolve from it, and
                    // the spinner attaches to its window's decor view.
                    setTag(dialog)
                    setAttachedView(dialog?.window?.decorView as ViewGroup)
                }

        /**
         * 绑定到Context上
         *
         * @param context
         * @return
         */
        fun forContext(context: Context?) = create(null)
                .apply {
                    setContext(context)
                }

        fun forViewModel(viewModel: BaseViewModel) = create(null).apply {
            // Only the tag is set, so the context comes from the view model; its load switch,
            // refresh layout and page listener are taken only through setViewModel.
            setTag(viewModel)
        }


        /**
         * 绑定到tag上
         *
         * @param tag
         * @return
         */
        fun create(tag: Any? = null) = HttpUiHandle().apply {
            setTag(tag)
        }

        /**
         * 绑定到Context上
         * 不开始加载，失败也没有提示
         *
         * @param context
         * @return
         */
        fun forContextQuiet(context: Context?) = create(null)
                .apply {
                    setContext(context)
                    // Quiet handles show no spinner, schedule no timeout and show no toast by
                    // default.
                    disableDefaults()
                }

        /**
         * 绑定到viewModel上
         * 不开始加载，失败也没有提示
         *
         * @param viewModel
         * @return
         */
        fun forViewModelQuiet(viewModel: BaseViewModel) = create(null).apply {
            setTag(viewModel)
            disableDefaults()
        }


        /**
         * 绑定到tag上
         * 不开始加载，失败也没有提示
         *
         * @param tag
         * @return
         */
        fun forTagQuiet(tag: Any? = null) = create(tag)
                .disableDefaults()


        private fun onCancelDialog(handle: HttpUiHandle, di: DialogInterface) {
            // cancelListener is read at cancel time, so a listener replaced after show is the one
            // called.
            handle.cancelListener?.invoke()
        }


        private fun onRequestStart(handle: HttpUiHandle) {
            // The request is marked as running and the views are disabled before any loading UI
            // appears.
            handle.timedOut = false
            handle.setViewsEnabled(false)
            // While a pull to refresh is running, the refresh indicator replaces the spinner; the
            // switch only changes when its isShowingContent() check returns false.
            if (handle.refreshLayout?.isRefreshing() == true) {
                //下拉刷新的时候就不用网络出错的switch状态了
                if (handle.loadSwitchService?.isShowingContent() == false) {
                    handle.showLoadError()
                }
                return
            }
            // A switch that is not showing content gets its loading page instead of the spinner;
            // otherwise the spinner is shown, or skipped when inactive.
            if (handle.loadSwitchService?.isNotShowingContent() == true) {
                handle.showLoadError()
            } else {
                handle.showLoading()
            }
        }

        /**
         * 请求超时
         *
         * @param handle
         */
        private fun onTimeOut(handle: HttpUiHandle) {
            // Ending order: cancel the job, re-enable views, post the end step, then mark the
            // request timed out.
            handle.timeOutJob?.cancel()
            handle.timeOutJob = null
            handle.setViewsEnabled(true)
            handle.postRequestEnd()
            handle.timedOut = true
        }

        private fun onNoResult(handle: HttpUiHandle) {
            // A plain Any takes handleResult's non-response branch, so the page listener hears
            // success and the switch shows content; postTimeOut then ends the request.
            handle.handleResult(Any())
            handle.postTimeOut()
        }

        /**
         * 请求结束
         *
         * @param handle
         */
        private fun onRequestEnd(handle: HttpUiHandle) {
            // Stops the pull-to-refresh indicator, then dismisses the spinner and cancels any
            // pending timeout.
            handle.refreshLayout?.setRefreshing(false)
            handle.dismissLoading()
        }
    }
}
