/*
 * Serves as the entry screen: after a short delay it shows the protocol dialog, and once that
 * dialog's callback runs it posts PROTOCOL_OK and routes to the launch, login, splash or home
 * page. It finishes itself 500 ms after a WELCOME_FINISH event. Intents are handed to
 * PullJumpManage, and if the home screen is already loaded this activity exits so pending jumps
 * can be handled. All delayed work goes through delayTo, so it is tied to this activity's
 * lifecycle.
 */
package com.pelmenix.ebike.module.other.view

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.PullJumpManage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.store.AppStoreUtils
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherActivityWelcomBinding
import com.pelmenix.ebike.module.other.dialog.ProtocolDialog
import com.pelmenix.ebike.module.other.utils.SplashUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Route(path = "/other/activity/welcome")
class WelcomeActivity : BaseActivity() {

    override val binding: OtherActivityWelcomBinding by lazy {
        OtherActivityWelcomBinding.inflate(layoutInflater)
    }

    override fun getStatusColor(): Int = ResUtils.getColor(R.color.translucent)

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && AppStoreUtils.isXieyiAgreed) {
            // Returning false cancels drawing of the content view
            findViewById<View>(android.R.id.content)?.viewTreeObserver?.addOnPreDrawListener {
                false
            }
        }
        delayTo(splashDelay) {
            ProtocolDialog.show(this@WelcomeActivity) {
                EventBus["PROTOCOL_OK"].post(null)
                // Routing runs in a fresh coroutine on the lifecycle scope, so it is dropped if
                // the activity is destroyed first.
                delayTo(0) {
                    // The checks run in order and the first match wins, so a user who is not
                    // logged in gets the login page even when splash pictures are cached.
                    if (checkVersionReset()) {
                        RouterJump.openLaunchPage()
                    } else if (!RouterManage.isLogin()) {
                        RouterJump.openLogin()
                    } else if (SplashUtils.allPicturesCached()) {
                        RouterJump.openSplash()
                    } else {
                        RouterJump.openHome(0)
                    }
                }
            }
        }
    }

    /**
     * super is not called, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    override fun isImmersive(): Boolean = true


    override fun initData() {
        super.initData()
        EventBus["WELCOME_FINISH"].observeXCreate(this, Observer { onDestroyEvent(it) })
    }

    private fun onDestroyEvent(it: Any?) {
        LogUtils.d("欢迎页面接收销毁事件")
        delayTo(500) {
            finish()
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        PullJumpManage.parseIntent(intent)
        // The == true comparison treats a missing home service as not loaded.
        if (RouterManage.homeService()?.isHomeLoaded()  == true) {
            // 如果主界面已经启动，则直接跳转到主界面
            ActivityManager.get().exitActivity(this)
            // Pending jumps parsed from the intent are handed off right after this activity is
            // asked to exit.
            PullJumpManage.handlePending(this)
        }
    }

    private fun checkVersionReset(): Boolean {
        StoreUtils.getInt("VersionCode", 0, "Run")
        AppUtils.versionCode
        return false
    }

    // Runs job on the lifecycle scope after delayTime, adding the global exception handler when set
    private inline fun delayTo(delayTime: Long, crossinline job: suspend () -> Unit) {
        var context: CoroutineContext = EmptyCoroutineContext
        // context starts empty, so this check only passes through to the global handler test.
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context += BaseUtils.coroutineExceptionHandler!!
            }
        }
        // lifecycleScope cancels the delay and the job when the activity is destroyed.
        lifecycleScope.launch(context) {
            delay(delayTime)
            job()
        }
    }

    companion object {
        /**
         * Milliseconds to wait before the protocol dialog is shown.
         */
        private const val splashDelay = 200L

    }
}
