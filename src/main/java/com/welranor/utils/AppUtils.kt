/*
 * Keeps process-wide references to the Application, a base Context and app metadata, plus a
 * fallback context for the layout editor. init must run before anything that reads app, because
 * app and base are lateinit and most getters and lazy values go through app. context and resources
 * use app when it is set, and otherwise use the context captured by View.initAppEditMode. init
 * also registers the shared ApplicationListener that backs applicationListener.
 */
package com.welranor.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.welranor.utils.bug.BugUtils
import com.welranor.utils.ui.currentContextWrapper
import com.welranor.utils.ui.resources.ResUtils
import java.io.File

/**
 * 获取一些应用基础信息，以及初始化
 */
object AppUtils {

    /**
     * 全局应用实例，需要在AP的oncreate方法中尽早初始化
     */
    lateinit var app: Application
        private set

    lateinit var base: Context
        private set

    var simpleName: String = ""
        private set

    /**
     * xml布局界面编辑模式下的上下文
     */
    private var editContext: Context? = null

    private var defaultContextCall: () -> Context = { app }

    /**
     * 应用名称
     */
    val appName: String
        get() {
            // When applicationInfo is null, resource id 0 is passed on.
            return ResUtils.getString(appPackageInfo.applicationInfo?.labelRes ?: 0)
        }

    val resources: Resources
        get() {
            // runCatching absorbs the exception thrown when app is not yet initialized, as in the
            // layout editor; if editContext is also unset, the !! throws.
            return runCatching {
                app.resources
            }.getOrNull() ?: editContext?.resources!!
        }

    /**
     * 上下文
     */
    val context: Context
        get() {
            // Falls back to editContext only if this block throws, such as before init; a null
            // from currentContextWrapper goes to app instead.
            return runCatching {
                currentContextWrapper() ?: app
            }.getOrNull() ?: editContext!!
        }

    fun getPackageInfo(
        packageName: String = app.packageName, flag: Int = 0
    ): PackageInfo? {
        // Any exception, such as an unknown package name, turns into null rather than propagating.
        return try {
            app.packageManager.getPackageInfo(packageName, flag)
        } catch (e: Exception) {
            null
        }
    }

    fun getUriForFile(file: File): Uri {
        // The authority is the package name plus ".Provider", so it must match the FileProvider
        // authority the app declares.
        return FileProvider.getUriForFile(app, "${app.packageName}.Provider", file)
    }

    /**
     * 初始化app信息
     *
     * @param myApp 全局应用
     * @param simpleName 简画的名称
     */
    fun init(myApp: Application, simpleName: String, isDebug: Boolean) {
        AppUtils.debug = isDebug
        AppUtils.simpleName = simpleName
        this.app = myApp
        base = myApp
        // The listener starts counting only from here, so activities started before init are not
        // counted.
        myApp.registerActivityLifecycleCallbacks(activityListener)
        BugUtils.init()
    }

    /**
     * xml布局界面编辑模式下的初始化
     */
    fun View.initAppEditMode() {
        // Outside edit mode this returns at once, so base and defaultContext stay on app.
        if (!this.isInEditMode) return
        base = this.context
        editContext = this.context
        // The lambda captures this view, so defaultContext then returns the view's context.
        defaultContextCall = { this.context }
    }

    /**
     * A null argument keeps the previous base.
     */
    fun setBaseContext(context: Context?) {
        if (context != null) {
            base = context
        }
    }

    val applicationListener: ApplicationListener
        get() = activityListener

    /**
     * Evaluated on every read, so it reflects the latest initAppEditMode call.
     */
    val defaultContext: Context
        get() = defaultContextCall()

    val defaultResources: Resources
        get() = defaultContext.resources

    /**
     * 应用详细信息
     */
    val appPackageInfo: PackageInfo
        get() = app.packageManager.getPackageInfo(app.packageName, 0)

    /**
     * app包名
     */
    val packageName: String by lazy { app.packageName ?: "" }

    /**
     * 版本号
     */
    val versionCode: Int by lazy { appPackageInfo.versionCode }

    /**
     * 版本名
     */
    val versionName: String by lazy { appPackageInfo.versionName ?: "" }

    val isDebug: Boolean
        get() = debug

    private val activityListener = ApplicationListener()

    private var debug: Boolean = false
}
