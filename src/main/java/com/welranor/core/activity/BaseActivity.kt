/*
 * Base activity that sets the content from binding, injects router fields and passes the intent to
 * handleIntent. It then runs beforeInitView, initView, initData and initStatusBar in that order.
 * onNewIntent replaces the stored intent and runs handleIntent and refreshOnNewIntent again. The
 * base context is wrapped by the BaseUtils wrappers first. The status bar is set up only when
 * enabled and not full screen, and the first SuperToolBar in the layout is found on demand and
 * cached.
 */
package com.welranor.core.activity

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welranor.core.BaseUtils
import com.welranor.loadswitch.ContextData
import com.welranor.loadswitch.OnLoadSwitchClick
import com.welranor.supertoobar.SuperToolBar
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.status.StatusBarCompat

/**
 * Activity基类：填充子类给出的 [binding]，按顺序调用 [initView]、[initData]、[initStatusBar]
 */
abstract class BaseActivity : AppCompatActivity(), OnLoadSwitchClick {

    /**
     * 界面的ViewBinding，其根布局作为内容
     */
    abstract val binding: ViewBinding

    /**
     * 当前界面
     */
    val context: BaseActivity
        get() = this

    /**
     * 状态栏处理，[statusBarEnabled] 为 false 时为 null
     */
    var statusBarCompat: StatusBarCompat? = null
        private set

    /**
     * 是否处理状态栏
     */
    open val statusBarEnabled: Boolean = true

    /**
     * 是否全屏（隐藏状态栏）
     */
    open val isFullScreen: Boolean = false

    /**
     * 加载切换的根布局，null 时不切换
     */
    open val switchRoot: View? = null

    /**
     * Cache for getToolBar, so once a toolbar is found the view tree is not searched again.
     */
    private var cachedToolBar: SuperToolBar? = null

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context becomes the activity's base, so the resources and configuration set
        // by the wrappers apply to the whole screen.
        super.attachBaseContext(BaseUtils.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // binding must be usable here; its root becomes the content before any hook runs, so every
        // hook can reach the views.
        setContentView(binding.root)
        // Any failure in router injection is swallowed so it can never abort onCreate.
        runCatching { ARouter.getInstance().inject(this) }
        handleIntent(intent)
        beforeInitView()
        initView()
        initData()
        initStatusBar()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs first so getIntent in the later hooks returns the new intent, not the one
        // the activity was created with.
        setIntent(intent)
        handleIntent(intent)
        refreshOnNewIntent()
    }

    /**
     * 收到启动的intent（创建时和 onNewIntent 时）
     */
    open fun handleIntent(intent: Intent) {}

    /**
     * onNewIntent 时，在 [handleIntent] 之后调用，刷新数据
     */
    open fun refreshOnNewIntent() {}

    /**
     * 布局设置之后、[initView] 之前调用
     */
    open fun beforeInitView() {}

    /**
     * 初始化控件
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 是否沉浸式（内容绘制到状态栏下）
     */
    override fun isImmersive(): Boolean = false

    /**
     * 状态栏颜色
     */
    open fun getStatusColor(): Int = Color.TRANSPARENT

    /**
     * 初始化状态栏
     */
    open fun initStatusBar() {
        // Returning before the instance is created leaves statusBarCompat null in these cases.
        if (!statusBarEnabled || isFullScreen) return
        // The instance is reused, so calling initStatusBar again only reapplies the color and the
        // immersive setting.
        val compat = statusBarCompat ?: StatusBarCompat(this).also { statusBarCompat = it }
        compat.setColor(getStatusColor())
        compat.immersive(isImmersive())
    }

    /**
     * 布局里的标题栏（第一个 [SuperToolBar]），没有时为 null
     */
    fun getToolBar(): SuperToolBar? {
        cachedToolBar?.let { return it }
        // A null result is not cached, so a later call searches again, for example after a toolbar
        // is added.
        return findToolBar(binding.root).also { cachedToolBar = it }
    }

    private fun findToolBar(view: View): SuperToolBar? {
        // Depth-first and pre-order: a parent is checked before its children and earlier children
        // before later ones, so the first toolbar in layout order wins.
        if (view is SuperToolBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * 提示一条字符串资源
     */
    fun showToast(@StringRes res: Int) {
        SuperToast.show(ResUtils.getString(res))
    }

    /**
     * 加载切换页的重新加载
     */
    override fun onLoadData(data: ContextData) {}
}
