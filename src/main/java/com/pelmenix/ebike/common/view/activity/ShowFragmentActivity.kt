package com.pelmenix.ebike.common.view.activity

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.core.activity.BaseActivity
import com.welranor.supertoobar.SuperToolBar

/**
 * 显示一个 Fragment 的页面：FLAG_TARGET_PATH 为 Fragment 的路由，启动参数原样交给它；
 * FLAG_TITLE 为标题（没有时不显示标题栏），STATUS_COLOR 为状态栏颜色，FLAG_STATUS_TRANS 为沉浸式
 */
@Route(path = "/common/activity/show/fragment")
class ShowFragmentActivity : BaseActivity() {

    private val titleBar by lazy { SuperToolBar(this) }

    private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }

    override val binding: ViewBinding by lazy {
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        ViewBinding { root }
    }

    override fun isImmersive(): Boolean = intent.getBooleanExtra("FLAG_STATUS_TRANS", false)

    override fun getStatusColor(): Int = intent.getIntExtra("STATUS_COLOR", Color.TRANSPARENT)

    override fun initView() {
        val title = intent.getStringExtra("FLAG_TITLE")
        titleBar.isVisible = !title.isNullOrEmpty()
        titleBar.setBack(this)
        titleBar.setTitleText(title)
        if (supportFragmentManager.findFragmentById(container.id) != null) return
        val path = intent.getStringExtra("FLAG_TARGET_PATH") ?: return finish()
        val fragment = ARouter.getInstance().build(path).with(intent.extras).navigation() as? Fragment
            ?: return finish()
        if (fragment.arguments == null) fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
    }
}
