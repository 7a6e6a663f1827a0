/*
 * Base ViewModel that observes a lifecycle and talks to its screen only through LiveData signals.
 * uiStatus carries an integer state plus optional ContextData, while clearData, finish and
 * addObserver carry one-off requests. The lifecycle hooks decide when data counts as loaded: at
 * create, or at the first resume for lazy screens. Screen references are dropped on destroy or
 * clear. The launch helpers use the owner when one is attached and fall back to the ViewModel
 * otherwise.
 */
package com.welranor.core.mvvm

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.LoadSwitchService
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.utils.main.ActivityUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.other.coroutines.defaultDispatcher
import com.welranor.utils.other.coroutines.ioDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.Job

/**
 * 描述　: ViewModel基类
 */
abstract class BaseViewModel : ViewModel(), SimpleLifecycleObserver {
    /**
     * 默认的跳转请求Code
     */
    private val REQUEST_CODE by lazy {
        // Taking the hash modulo 60000 and then abs keeps the code in 0..59999; a hashCode of
        // -123456 gives -3456, so the code is 3456.
        abs(javaClass.simpleName.hashCode() % 60000)
    }

    private val thisMy by lazy {
        this
    }

    /**
     * 是否是延迟加载
     */
    open var isLazyLoad = false

    /**
     * 是否已加载数据
     */
    private var dataLoaded = false

    //是否销毁
    var isDestroyed = false
    /**
     * context, loadSwitchService and lifecycleOwner are set from outside and reset to null in both
     * onDestroy and onCleared, so treat them as possibly null after teardown.
     */
    var context: Context? = null
    var loadSwitchService: LoadSwitchService? = null

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * 是否已经清除了
     */
    private var cleared = false

    //是否显示
    var isVisible = false

    /**
     * 清空数据
     */
    val clearData by lazy { MutableLiveData<String>() }

    /**
     * 拦截生命周期和监听生命周期
     */
    val addObserver by lazy { MutableLiveData<LifecycleObserver>() }

    /**
     * 关闭界面的LiveData
     */
    val finish by lazy { MutableLiveData<String>() }

    /**
     * 通知UI的类，LoadSwitch
     */
    val uiStatus by lazy { MutableLiveData<Pair<Int, ContextData?>>() }

    /**
     * 注入的ARouter参数
     */
    var intent: Intent? = null
        private set

    /**
     * 设置收到的intent参数
     */
    open fun initIntent(intent: Intent) {
        this.intent = intent
        // The intent is stored before injection, and runCatching swallows any exception from
        // inject, so a failed injection leaves fields unset without crashing.
        runCatching {
            //这里注入
            ARouter.getInstance().inject(this)
        }
    }

    /**
     * 显示出正常的状态，取消显示错误
     */
    @MainThread
    open fun showContent(str: String = "") {
        // Observers tell states apart by the first number: showLoading posts 0 when forced and 1
        // otherwise, showData posts 2, showContent 3 and showEmpty 4; setting value directly needs
        // the main thread.
        uiStatus.value = Pair(3, null)
    }

    /**
     * 切换或重新显示数据
     */
    @MainThread
    open fun showData(contextData: ContextData) {
        uiStatus.value = Pair(2, contextData)
    }

    /**
     * 显示加载中的消息
     */
    @MainThread
    open fun showLoading(contextData: ContextData, isForce: Boolean = false) {
        if (isForce) {
            uiStatus.value = Pair(0, contextData)
        } else {
            uiStatus.value = Pair(1, contextData)
        }
    }

    /**
     * 显示UI出错消息
     */
    @MainThread
    open fun showEmpty(contextData: ContextData) {
        uiStatus.value = Pair(4, contextData)
    }

    /**
     * 获取当前的Activity
     */
    @MainThread
    open fun currentActivity(): Activity {
        // Prefers the Activity derived from context; if that gives null it asks ActivityManager,
        // and the !! throws NullPointerException when neither has one.
        return ActivityUtils.getActivity(context) ?: ActivityManager.currentActivity()!!
    }

    override fun onCleared() {
        super.onCleared()
        // Requests tagged with this ViewModel are cancelled before the references are dropped.
        cancelRequests()
        cleared = true
        //让引用全部为Null，不影响GC
        lifecycleOwner = null
        context = null
        loadSwitchService = null
        // As in onDestroy, clearing sets isDestroyed to true.
        isDestroyed = true
    }

    @CallSuper
    open fun onLazyLoad() {}

    /**
     * 标记数据已经加载了
     */
    open fun markDataLoaded() {
        dataLoaded = true
    }

    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        // This owner-taking override replaces the interface default, so it must call the no-arg
        // onCreate itself to keep that hook running.
        onCreate()
        //非懒加载，标记数据已经加载了
        if (!isLazyLoad) {
            markDataLoaded()
        }
    }

    /**
     * Reached through SimpleLifecycleObserver.onDestroy(owner); unlike onCleared, it does not
     * cancel requests.
     */
    @CallSuper
    override fun onDestroy() {
        //让引用全部为Null，不影响GC
        lifecycleOwner = null
        context = null
        loadSwitchService = null
        isDestroyed = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        //延迟加载，没有加载过数据
        if (isLazyLoad && !dataLoaded) {
            // Only the first resume of a lazy ViewModel sets dataLoaded; nothing in this class
            // resets it, so later resumes skip this step.
            markDataLoaded()
        }
    }

    fun requireLifecycleOwner(): LifecycleOwner {
        // Throws when no owner was attached or teardown has nulled it.
        return lifecycleOwner ?: throw NullPointerException("${this.javaClass.name}lifecycleOwner is Null")
    }

    /**
     * 取消这个界面的网络请求
     */
    open fun cancelRequests() {
        //取消关联当前界面的全部网络请求
        OkHttpManage.cancelTag(this)
    }

    /**
     * 清理数据
     */
    @CallSuper
    open fun clearData() {
        // The empty string is only a signal: observers react to the emission, not to its content.
        clearData.value = ""
    }

    /**
     * 关闭当前界面
     */
    open fun finish() {
        finish.value = ""
    }

    /**
     * 协程：绑定了界面时随界面取消，否则随 ViewModel 清除取消；未设置异常处理时使用 [com.welranor.core.BaseUtils.coroutineExceptionHandler]
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Throwable) -> Unit)? = null,
        delayTime: Long = 0,
        job: suspend () -> Unit
    ): Job = lifecycleOwner?.launch(context, onError, delayTime = delayTime, job = job)
        ?: launchInViewModel(context, onError, delayTime, job)

    /**
     * IO 线程的协程，取消同 [launch]
     */
    fun launchIO(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Throwable) -> Unit)? = null,
        delayTime: Long = 0,
        job: suspend () -> Unit
    ): Job = lifecycleOwner?.launchIO(context, onError, delayTime = delayTime, job = job)
        ?: launchInViewModel(ioDispatcher() + context, onError, delayTime, job)

    /**
     * 默认线程池的协程，取消同 [launch]
     */
    fun launchDefault(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Throwable) -> Unit)? = null,
        delayTime: Long = 0,
        job: suspend () -> Unit
    ): Job = lifecycleOwner?.launchDefault(context, onError, delayTime = delayTime, job = job)
        ?: launchInViewModel(defaultDispatcher() + context, onError, delayTime, job)
}
