/*
 * Hosts the app's home screen: a view pager of four routed fragments driven by a bottom navigation
 * bar, and the start-up of location, Bluetooth, riding, auto-lock, push, update, weather and
 * device services on first data init. handleIntent stores FLAG_INDEX, and initData and
 * refreshOnNewIntent then turn it into a tab through selectTab, the same path used by HOME_INDEX
 * bus events and riding status changes. While a ride is not stopped, the navigation bar is slid
 * off the bottom by its own height and pager swiping is disabled. Back only exits the process when
 * pressed twice within two seconds.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.bottomnavigation.AHBottomNavigation
import com.welranor.bottomnavigation.AHBottomNavigationItem
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.main.ProcessUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.UiUtils
import com.welranor.utils.ui.extend.hideSystemBars
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xviewpager.FragmentUtils
import com.welranor.xviewpager.fragment.FragmentPagerAdapter
import com.welranor.xviewpager.fragment.FragmentPagerItem
import com.pelmenix.ebike.ble.bluetooth.BleManager
import com.pelmenix.ebike.common.utils.AppStart
import com.pelmenix.ebike.common.utils.jpush.JpushUtils
import com.pelmenix.ebike.common.utils.map.localtion.LocPriority
import com.pelmenix.ebike.common.utils.map.localtion.LocationUtils
import com.pelmenix.ebike.common.utils.other.AppUpdate
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.common.utils.sdk.um.UmSdkUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityHomeBinding
import com.pelmenix.ebike.module.main.utils.AutoLockUtils
import com.pelmenix.ebike.module.main.utils.RidingManage
import com.pelmenix.ebike.module.main.utils.RidingStatus
import com.pelmenix.ebike.module.main.utils.WeatherManage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 首页
 */
@Route(path = "/home/activity/main")
class HomeActivity : BaseActivity(), AHBottomNavigation.OnTabSelectedListener {
        /**
         * Inflated on first access; initView and every tab or margin change read the same
         * instance.
         */
        override val binding by lazy { MainActivityHomeBinding.inflate(layoutInflater) }

        //第一次按下返回键的时间
        private var lastBackPressTime = 0L

        /**
         * 请求跳转界面的下标
         */
        private var flagIndex = -1

        private val statusBarColor by lazy { ResUtils.getColor(R.color.statusColorCustom) }
        /**
         * A value of -1 means no tab is waiting; after it is applied in initData or
         * refreshOnNewIntent it is reset to -1, unlike flagIndex.
         */
        private var pendingIndex = -1
        /**
         * The item order fixes the tab indices 0 to 3 and must match the order of the navigation
         * items added in initView; index 1 is the riding fragment that updateRidingStatus jumps
         * to.
         */
        val adapter by lazy {
                FragmentPagerAdapter.Builder.create(supportFragmentManager)
                        .addItem(FragmentPagerItem.get("/main/fragment/bike"))
                        .addItem(FragmentPagerItem.get("/home/fragment/riding"))
                        .addItem(FragmentPagerItem.get("/home/fragment/discover"))
                        .addItem(FragmentPagerItem.get("/user/fragment/me"))
                        .setCache(true)
                        .build()
        }

        /**
         * The colour is resolved once, through the lazy field, and reused on every call.
         */
        override fun getStatusColor(): Int = statusBarColor

        /**
         * super is not called, so back never just finishes this activity; exiting goes only
         * through handleExit.
         */
        override fun onBackPressed() {
                handleExit(this@HomeActivity)
        }

        override fun onDestroy() {
                super.onDestroy()
        }

        override fun initData() {
                super.initData()
                LogUtils.d("HomeActivity : initData")
                AppStart.run()
                //跳转到指定界面
                if (flagIndex != -1) {
                        // flagIndex wins over pendingIndex and is not cleared, so the same tab is
                        // selected again on later refreshes until a new intent changes it.
                        selectTab(flagIndex)
                } else if (pendingIndex != -1) {
                        selectTab(pendingIndex)
                        pendingIndex = -1
                }
                // The payload is cast to Int, so a non-Int value posted on this key throws
                // ClassCastException.
                EventBus.get<Any>("HOME_INDEX").observeXCreate(this, Observer {
                        handleTabIndex(it as Int)
                })

                // 自动开启 GPS + 网络联合定位
                LocationUtils.createLocManage(
                        this,
                        priority = LocPriority.GPS_NETWORK
                ).requestLocation()

                // 1. 蓝牙
                BleManager.get()

                // 2. 行程引擎
                RidingManage.getInstance()

                // 3. 自动锁车状态机
                AutoLockUtils.getInstance()

                LocationUtils.startLocation()
                //注册推送
                JpushUtils.handlePendingPush(this)

                // 4. 检查版本更新
                var context: CoroutineContext = EmptyCoroutineContext
                // An exception handler is added only when the context has none and BaseUtils.coroutineExceptionHandler
                // returns one, so a failing update check goes to that handler instead of being
                // rethrown unhandled inside lifecycleScope.
                if (context[CoroutineExceptionHandler] == null) {
                        if (BaseUtils.coroutineExceptionHandler != null) {
                                context = context + BaseUtils.coroutineExceptionHandler!!
                        }
                }
                // Running in lifecycleScope ties the update check to this activity, so it is
                // cancelled when the activity is destroyed.
                lifecycleScope.launch(context) {
                        AppUpdate.checkUpdate()
                }

                // 5. 根据骑行状态即时更新 Tab 显隐
                updateRidingStatus(isInit = true)

                // 注册骑行状态监听，骑行中隐藏底部 Tab，停止后恢复
                RidingManage.getInstance()
                        .statusLive
                        .observeXCreate(this, Observer { status ->
                                handleRidingStatusEvent(status)
                        })

                // 刷新用户信息
                RouterManage.userService?.refreshUserInfo()

                // 6. 天气数据
                WeatherManage.get().startPolling()

                // When no device service is registered, the safe call skips connect.
                RouterManage.getDeviceService()?.connect()

                //请求通知权限
                PelmenixUtils.postNotification(this)
        }

        /**
         * 通过intent的数据重新初始化数据
         */
        override fun refreshOnNewIntent() {
                // Tab selection here depends on handleIntent having already stored the new
                // intent's FLAG_INDEX.
                LogUtils.d("HomeActivity : newData")
                super.refreshOnNewIntent()
                // The same tab selection as in initial data, rerun when a new intent arrives. It
                // relies on handleIntent() having already refreshed flagIndex.
                if (flagIndex != -1) {
                        selectTab(flagIndex)
                } else if (pendingIndex != -1) {
                        selectTab(pendingIndex)
                        pendingIndex = -1
                }
        }

        /**
         * 处理Intent的初始化数据
         *
         * @param intent
         */
        override fun handleIntent(intent: Intent) {
                // An intent without FLAG_INDEX yields -1, which the selection code reads as no
                // requested tab.
                super.handleIntent(intent)
                // 获取请求跳转的下标
                flagIndex = intent.getIntExtra("FLAG_INDEX", -1)
        }

        // 返回 true 允许切换
        private fun canSelectTab(position: Int): Boolean = true

        /**
         * Bus events and riding status changes both reach selectTab through here.
         */
        private fun handleTabIndex(index: Int) {
                selectTab(index)
        }

        /**
         * Returning true lets the bar switch; canSelectTab returns true for every position, so
         * each selection goes through.
         */
        override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                if (wasSelected) return true   // 重复点击同一 Tab 放行
                return canSelectTab(position)
        }

        /**
         * 在这里初始化View
         */
        override fun initView() {
                //欢迎页面主动退出
                EventBus["WELCOME_FINISH"].post(null)
                LogUtils.d("HomeActivity : initView")
                //设置沉浸式
                window.hideSystemBars()
                // The accent colour marks the selected tab and the inactive colour marks the other
                // three.
                binding.bottomNavigationBar.setAccentColor(ResUtils.getColor(R.color.nav_active_color))
                binding.bottomNavigationBar.setInactiveColor(ResUtils.getColor(R.color.color_8E8E93))
                // These four items map one to one onto the adapter's fragments, in the same order.
                binding.bottomNavigationBar.addItem(AHBottomNavigationItem.Builder(R.string.ui_function_ebike, R.drawable.main_ic_ebike).build())
                binding.bottomNavigationBar.addItem(AHBottomNavigationItem.Builder(R.string.ui_function_riding, R.drawable.main_ic_riding).build())
                binding.bottomNavigationBar.addItem(AHBottomNavigationItem.Builder(R.string.ui_function_discovery, R.drawable.main_ic_discover).build())
                binding.bottomNavigationBar.addItem(AHBottomNavigationItem.Builder(R.string.ui_function_me, R.drawable.main_ic_me).build())
                binding.bottomNavigationBar.setDefaultBackgroundColor(ResUtils.getColor(R.color.activity_backgound))
                binding.bottomNavigationBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
                binding.bottomNavigationBar.setOnTabSelectedListener(this@HomeActivity)
                // Runs before the adapter is attached, so the pager's fragments are cleared from
                // supportFragmentManager first.
                FragmentUtils.removePagerFragments(supportFragmentManager)

                // Keeps one page on each side of the current page alive.
                binding.viewPager.setOffscreenPageLimit(1)
                binding.viewPager.setAdapter(adapter)

                // Binding after the adapter is set lets tab taps and pager pages follow each
                // other.
                binding.bottomNavigationBar.setupWithViewPager(binding.viewPager, false)
        }

        /**
         * 退出程序
         *
         * @param context
         */
        fun handleExit(context: Context) {
                // Example: lastBackPressTime starts at 0, so a press at 10,000 ms shows the toast
                // and stores 10,000; a press at 11,500 (gap 1,500) exits; a press at 12,100
                // instead (gap 2,100) shows the toast again and restarts the window.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        SuperToast.create(ResUtils.getString(R.string.ui_showmessage_exit))
                                .show()
                        // The time is stored only when the toast shows, so each toast opens a new
                        // two-second window.
                        lastBackPressTime = System.currentTimeMillis()
                } else {
                        // The analytics process is killed before the app process, because
                        // ProcessUtils.exitApp() ends this process and nothing after it runs.
                        UmSdkUtils.killProcess()
                        //杀死进程
                        ProcessUtils.exitApp()
                }
        }

        /**
         * The index is not range-checked here; it is passed straight to the navigation bar.
         */
        fun selectTab(index: Int) {
                val nav = binding.bottomNavigationBar
                // Skipping the set when the tab is already current avoids selecting the same tab
                // again.
                if (nav.getCurrentItem() != index) {
                        nav.setCurrentItem(index)
                }
        }

        fun updateRidingStatus(isInit: Boolean) {
                val rehei = binding.bottomNavigationBar
                if (rehei != null) {
                        // The work waits until the bar has been measured, so height is its real
                        // size and not 0.
                        UiUtils.doOnMeasured(rehei) { _, height ->
                                if (RidingManage.getInstance().isStopped()) {
                                        // When stopped, the bar animates back to a bottom margin
                                        // of 0 over 300 ms and swiping is re-enabled.
                                        UiUtils.setMargin(rehei, null, null, null, 0, 300L, null)
                                        binding.viewPager.setCanSlide(true)
                                } else {
                                        // A negative margin equal to the bar's height, e.g. -56
                                        // for a 56 px bar, moves it fully below the screen edge
                                        // while riding.
                                        UiUtils.setMargin(rehei, null, null, null, -height, 300L, null)
                                        binding.viewPager.setCanSlide(false)
                                }

                                //不是开始导航功能
                                if (!RidingManage.getInstance().isNavStart) {
                                        //进入骑行状态，自动跳转到骑行界面
                                        if (RidingManage.getInstance().isStarted() || !isInit) {
                                                // On the first call this only jumps when a ride has
                                                // already started; on any later status change it
                                                // always jumps to the riding tab, unless navigation
                                                // has started.
                                                handleTabIndex(1)
                                        }
                                }
                        }
                }
        }

        /**
         * The status value is ignored; updateRidingStatus reads the current state from
         * RidingManage instead.
         */
        private fun handleRidingStatusEvent(status: RidingStatus) {
                updateRidingStatus(false)
        }
}
