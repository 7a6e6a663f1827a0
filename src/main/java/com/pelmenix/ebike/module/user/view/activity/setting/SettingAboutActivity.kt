/*
 * Builds the about screen: a header with the app name and version, plus rows that open the
 * website, open the user protocols, or check for an update. The website and update rows each
 * launch a coroutine on the activity's lifecycle scope. That coroutine's context gets the app-wide
 * exception handler when one is set, and the same context is handed to HttpUiHandle.create for the
 * request.
 */
package com.pelmenix.ebike.module.user.view.activity.setting

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.activity.BaseActivity
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.other.AppUpdate
import com.pelmenix.ebike.common.utils.other.PelmenixUtils
import com.pelmenix.ebike.libcore.router.interceptor.LoginInterceptor
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivitySettingAboutBinding
import com.pelmenix.ebike.module.user.mode.ApiUser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The route's extras carry LoginInterceptor's no-login flag.
 */
@Route(path = "/user/activity/setting/about", extras = LoginInterceptor.FLAG_NO_LOGIN)
class SettingAboutActivity : BaseActivity() {
    /**
     * Inflated on first access, so every later use shares one view tree.
     */
    override val binding by lazy { UserActivitySettingAboutBinding.inflate(layoutInflater) }

    override fun initView() {
        getToolBar()?.setBack(this)
        ResUtils.getColor(R.color.text_color)
        // Removes " 2.0" from the app name, then adds a second line with the version in gray at
        // 0.7386 of the text size; for example, "Name 2.0" with version 1.4 becomes "Name" over
        // "V1.4".
        binding.headerTitle.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.my_app_name).replace(" 2.0", ""))
                .setTextColor(ResUtils.getColor(AppUtils.app, R.color.text_color))
                .append("\nV${AppUtils.versionName}")
                .setForegroundColor(R.color.gray_99)
                .setProportion(0.7386f)
                .create()
        binding.guanwangLiv.setOnClickListener {
            var context: CoroutineContext = EmptyCoroutineContext
            // Attach the app-wide coroutine exception handler if one is configured
            if (context[CoroutineExceptionHandler] == null) {
                // With no handler configured, the launch runs with an empty context, and failures
                // are not routed through BaseUtils.
                if (BaseUtils.coroutineExceptionHandler != null) {
                    context = context + BaseUtils.coroutineExceptionHandler!!
                }
            }
            // Tied to lifecycleScope, so the request is cancelled when the activity is destroyed.
            lifecycleScope.launch(context) {
                delay(0L)
                // The URL is read from data.website.url; a response of another type fails the cast
                // inside the coroutine.
                val json = ApiUser.api.website(HttpUiHandle.create(context)) as HttpResponse
                PelmenixUtils.openUrl(json.getStringValue("data", "website", "url"))
            }
        }
        binding.yszcLiv.setOnClickListener {
            // Passes 2 here, while the row below passes 1.
            RouterJump.startUserProtocols(2)
        }
        binding.yhxyLiv.setOnClickListener {
            RouterJump.startUserProtocols(1)
        }
        binding.updateLiv.setOnClickListener {
            var context: CoroutineContext = EmptyCoroutineContext
            // Attach the app-wide coroutine exception handler if one is configured
            if (context[CoroutineExceptionHandler] == null) {
                if (BaseUtils.coroutineExceptionHandler != null) {
                    context = context + BaseUtils.coroutineExceptionHandler!!
                }
            }
            lifecycleScope.launch(context) {
                delay(0L)
                // Gets the same handler-carrying context as the website row.
                AppUpdate.checkUpdate(HttpUiHandle.create(context))
            }
        }
    }

    /**
     * Returns the same lazily inflated binding, so every call shares one view hierarchy.
     */}
