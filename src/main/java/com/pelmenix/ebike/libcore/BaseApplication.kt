/*
 * Sets up shared libraries and forwards lifecycle callbacks to registered IApplication modules in
 * registration order. attachBaseContext initializes AppUtils and chains every module's
 * wrapBaseContext. onCreate installs debug main-thread timing, runs initLibraries, sets the
 * coroutine exception handler, and then calls each module's onCreate. A module has to be added
 * before attachBaseContext to wrap the context, and before onCreate to receive that call.
 */
package com.pelmenix.ebike.libcore

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.view.Gravity
import androidx.multidex.MultiDexApplication
import com.welranor.appcrash.AppCrashConfig
import com.welranor.glideutils.GlideUtils
import com.welranor.loadswitch.LoadSwitch
import com.welranor.media.video.VideoUtils
import com.welranor.media.video.play.EasyVideoIjkplayer
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.download.DownloadManager
import com.welranor.orm.LiteOrmUtil
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.setDefaultExceptionHandler
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.vlayout.VLayoutUtils
import com.didichuxing.doraemonkit.DoKit
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.other.AppConfig
import com.pelmenix.ebike.libcore.utils.other.AppCrashEventListener
import com.pelmenix.ebike.libcore.utils.other.initBugly
import com.pelmenix.ebike.libcore.utils.other.reportException
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException

/**
 * 应用基类
 */
open class BaseApplication : MultiDexApplication() {

    /**
     * Registered modules, kept in order; addApplication skips a module that is equal to an
     * existing entry.
     */
    private val applications = ArrayList<IApplication>()

    private fun initLibraries() {
        LogConfig.init()
        //全局加载
        LoadSwitch.init(this)
        /** 崩溃页面 */
        AppCrashConfig.Builder.create(this).run {
            //设置监听器
            setEventListener(AppCrashEventListener())
            //是否调试模式
            setDebug(AppUtils.isDebug)
            // The crash page is enabled only in non-debug builds.
            setEnabled(!AppUtils.isDebug)
            install()
        }
        //数据库支持
        LiteOrmUtil.init(this, AppUtils.isDebug)
        // Relies on AppUtils having been initialized in attachBaseContext, which the platform runs
        // before onCreate.
        LiteOrmUtil.setDbName(AppUtils.simpleName)
        // 路由
        RouterManage.init(AppUtils.app, AppUtils.isDebug)
        // 网络请求管理器
        HttpManager.init()
        DownloadManager.initPath(CacheUtils.getDownloadPath())
        GlideUtils.setDebugMode(AppUtils.isDebug)
        // newBuilder copies the shared client's settings, so clearing the interceptors here leaves
        // that client untouched, and only Glide's client goes without them.
        val builder = OkHttpManage.get().okHttpClient.newBuilder()
        //去除拦截器
        builder.interceptors().clear()
        builder.networkInterceptors().clear()
        GlideUtils.useOkHttp(this, builder.build())
        GlideUtils.setPlaceColor(R.color.translucent)
        //全局错误弹窗的位置
        SuperToast.setGravity(Gravity.CENTER)
        //vLayout调试
        VLayoutUtils.isDebug = AppUtils.isDebug
        if (AppUtils.isDebug) {
            DoKit.Builder(this).b(listOf(LogConfig.MyLogKit()))
                    .c(FileUtils.getMetaData("dokit_pid"))
                    .a()
        }
        VideoUtils.init(this, EasyVideoIjkplayer::class.java)
        VideoUtils.setIsDebug(AppUtils.isDebug)
        if (AppUtils.isDebug) {
            // Debug only: warns when now minus the time the monitor passes exceeds 20 ms on the
            // main thread, so 35 ms is logged and 15 ms is not.
            MainHandle.setTaskMonitor { message, time ->
                val isMainThread =  MainHandle.isMainThread()
                val currentTime = System.currentTimeMillis()
                val timeOut = currentTime - time
                if (timeOut > 20 && isMainThread){
                    LogUtils.w(
                            "执行时间异常 ：${message}, $timeOut, $isMainThread"
                    )
                }
            }
        }
        initBugly()
    }

    override fun attachBaseContext(base: Context) {
        val appName = base.resources.getString(R.string.app_name_letter)
        AppUtils.init(this, appName, AppConfig.isDebug())
        AppUtils.setBaseContext(base)
        var tmp: Context = base
        // Each module wraps the previous result, so the first registered module is innermost: with
        // A then B, super receives B.wrap(A.wrap(base)).
        applications.forEach {
            tmp = it.wrapBaseContext(tmp)
        }
        super.attachBaseContext(tmp)
    }

    fun addApplication(application: IApplication) {
        if (!applications.contains(application)) {
            applications.add(application)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applications.forEach {
            // The pre hooks run before the framework handles the change, and the regular hooks run
            // after it.
            it.onPreConfigurationChanged(newConfig)
        }
        super.onConfigurationChanged(newConfig)
        applications.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (AppUtils.isDebug) {
            //主线程消息卡顿调试
            var time = System.currentTimeMillis()
            var start = ""
            Looper.getMainLooper().setMessageLogging {
                if (it.startsWith(">>>>> Dispatching to ")) {
                    // Drops the trailing ": what" part of the dispatch line so that it matches the
                    // finish line, which carries only the target and callback. A matched pair that
                    // takes 16 ms or more is logged.
                    start = it.replace(":${it.split(":").last()}", "")
                    time = System.currentTimeMillis()
                } else if (it.startsWith("<<<<< Finished to ")) {
                    if (start.replace(">>>>> Dispatching to ", "") == it.replace("<<<<< Finished to ", "")) {
                        val t = System.currentTimeMillis() - time
                        if (t >= 16) {
                            LogUtils.logData(" 主线程消息执行调试,注意频繁调用 结束 ${t}   $it")
                        }
                    }
                }
            }
        }
        // Both timing logs measure from this one start, so the second figure includes the first.
        val time = System.currentTimeMillis()
        initLibraries()
        //协程异常捕捉
        setDefaultExceptionHandler(CoroutineExceptionHandler { _, err ->
            LogUtils.d("协程默认异常 Base")
            // Coroutine cancellation is caught here because the coroutine CancellationException is
            // this same JVM class. These and HttpException are ignored; anything else is wrapped,
            // reported and printed.
            if (err is CancellationException || err is HttpException) {
                //啥都不用干
            } else {
                reportException(Throwable(err))
                Throwable(err).printStackTrace()
            }
        })
        LogUtils.d("Application onCreate 第一步 执行时间：${System.currentTimeMillis() - time}")
        // Modules start only after the libraries and the exception handler are in place.
        applications.forEach {
            it.onCreate()
        }
        LogUtils.d("Application onCreate 第二步 执行时间：${System.currentTimeMillis() - time}")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        applications.forEach {
            it.onLowMemory()
        }

    }

    override fun onTerminate() {
        // On production devices the platform never calls onTerminate, so onAppTerminate reaches
        // modules only in emulated processes.
        super.onTerminate()
        applications.forEach {
            it.onAppTerminate()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        applications.forEach {
            it.onTrimMemory(level)
        }
    }

}
