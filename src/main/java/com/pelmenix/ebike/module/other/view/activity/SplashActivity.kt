/*
 * Splash screen that either sends a first-time user (agreement not accepted) to the welcome page,
 * or shows the view model's splash pictures in an auto-turning banner with a per-second countdown
 * on the skip button. When the countdown ends, or the skip button is tapped, jumpNext routes to
 * login or home and closes the screen. Tapping a picture routes the same way, then runs that
 * item's own jump. finishSplash cancels the countdown job first, so a cancelled countdown cannot
 * trigger a second jump.
 */
package com.pelmenix.ebike.module.other.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.store.AppStoreUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivitySplashBinding
import com.pelmenix.ebike.module.other.databinding.OtherItemSplashBinding
import com.pelmenix.ebike.module.other.mode.javaben.SplashItemData
import com.pelmenix.ebike.module.other.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@IViewModel(SplashViewModel::class)
@Route(path = "/other/activity/splash")
class SplashActivity : BaseMvvmActivity<SplashViewModel>() {
    override val binding: OtherActivitySplashBinding by lazy {
        OtherActivitySplashBinding.inflate(layoutInflater)
    }

    private val immersive = true;

    private var job: Job? = null

    override fun isImmersive(): Boolean {
        return immersive
    }

    private val adapter by lazy {
        // Item click calls jumpNext(false) so the screen stays open while the item's jump runs,
        // then finishSplash closes it and cancels the countdown.
        CommonAdapter<SplashItemData>(
            context,
            null,
            bindingClass = OtherItemSplashBinding::class.java,
            onItemClick = {
                jumpNext(false)
                it.jump?.jump()
                finishSplash()
            },
            convert = {
                binding<OtherItemSplashBinding>().splashImage.loadImage(it.picture)
            })
    }

    override fun initData() {
        super.initData()
        // 未同意协议（首次启动）时先去欢迎页，由它弹出协议
        if (!AppStoreUtils.isXieyiAgreed) {
            RouterJump.startApp(this)
            finishSplash()
            return
        }
        viewModel.splashData.observe(this) {
            binding.apply {
                // A duration of zero or less falls back to 3 seconds.
                val duration = if (it.duration > 0) {
                    it.duration
                } else {
                    3
                }
                adapter.setDatas(it.pictures, true)
                // The total duration is split evenly across pictures: 3 s with 2 pictures gives 3
                // * 1000 / 2 = 1500 ms each; a null or empty list divides by 1.
                bannerView.setAutoTurningTime(duration * 1000 / (it.pictures?.size ?: 1).coerceAtLeast(1))
                // Use the app-wide exception handler unless the context already has one
                var context: CoroutineContext = EmptyCoroutineContext
                if (context[CoroutineExceptionHandler] == null) {
                    if (BaseUtils.coroutineExceptionHandler != null) {
                        context = context + BaseUtils.coroutineExceptionHandler!!
                    }
                }
                // The job is kept so finishSplash can cancel the countdown before it completes.
                job = this@SplashActivity.lifecycleScope.launch(context) {
                    delay(0)
                    flow {
                        // Emits duration down to 1 (for example 3, 2, 1) with a one-second pause
                        // after each, so completion comes about duration seconds after start.
                        for (i in duration downTo 1) {
                            emit(i)
                            delay(1000)
                        }
                    }.onStart {
                            // Shows the full duration before the first emission arrives.
                            actionSkip.text =
                               ResUtils.getString(R.string.other_splash_skip)+ "(${duration})"
                        }.onCompletion {
                            // Countdown finished without error
                            if (it == null) {
                                // Cancellation from finishSplash gives a non-null cause, so only a
                                // countdown that runs to its end triggers this jump.
                                jumpNext()
                            }
                        }.collect {
                            actionSkip.text =
                                ResUtils.getString(R.string.other_splash_skip) + "(${it})"
                        }

                }
            }
        }
    }


    override fun initStatusBar() {
        // The dark status-bar style is applied before the base setup runs.
        statusBarCompat?.dark(true)
        super.initStatusBar()
    }

    override fun initView() {
        LogUtils.d("闪屏:已经启动")
        getToolBar()?.setBack(this)
        binding.apply {
            actionSkip?.let { view ->
                view.setOnClickListener {
                    // Block repeated clicks for 500 ms
                    view.isClickable = false
                    jumpNext()
                    // Re-enables the button after 500 ms in case the screen is still showing.
                    view.postDelayed({ view.isClickable = true }, 500L)
                }
            }
            bannerView.adapter = adapter
        }
    }

    override fun onBackPressed() {
        // Back is ignored on the splash screen
    }

    /**
     * Routes to login when not logged in, otherwise to home tab 0; stop = false leaves the splash
     * open for the caller to finish.
     */
    fun jumpNext(stop: Boolean = true) {
        if (!RouterManage.isLogin()) {
            RouterJump.openLogin()
        } else {
            RouterJump.openHome(0)
        }
        if (stop) {
            finishSplash()
        }
    }

    fun finishSplash() {
        // Cancelling here stops the countdown so its completion cannot call jumpNext again.
        job?.cancel()
        finish()
        // Closes with no enter animation and a fade-out exit.
        overridePendingTransition(0, R.anim.activity_anim_fade_out)
    }
}
