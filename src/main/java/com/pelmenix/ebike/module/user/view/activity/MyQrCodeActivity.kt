/*
 * Shows the signed-in user's QR card: initView fills the toolbar back action, a white card
 * background, the nickname and the avatar right away, then builds the QR bitmap in a coroutine and
 * sets it when ready. The bitmap step runs last and off the main thread, so the rest of the card
 * appears first.
 */
package com.pelmenix.ebike.module.user.view.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.coroutines.ioDispatcher
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityMyQrCodeBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.viewmodel.MyQrCodeViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Built by the base activity with MyQrCodeViewModel and opened through the router path below.
 */
@IViewModel(MyQrCodeViewModel::class)
@Route(path = "/user/activity/myqrcode")
class MyQrCodeActivity : BaseMvvmActivity<MyQrCodeViewModel>() {
    /**
     * Lazy inflation ensures binding and initView share one binding instance.
     */
    override val binding: UserActivityMyQrCodeBinding by lazy {
        UserActivityMyQrCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.constraintLayout.background =
            DrawableUtils.createGradientDrawable(null, null, R.color.white, null, 0, 0f, 10f, 0, null, null)
        // Falls back to the fixed label when there is no user info or its nickname is null.
        val nickname = UserInfoData.userInfo?.nickname ?: "PELMENIX LIFE"
        binding.userNameTv.text = nickname
        binding.headerIv.loadImage(
            UserInfoData.userInfo?.headImg ?: "",
            placeholderResId = R.mipmap.app_logo
        )

        // Use the app-wide exception handler when the context has none
        var context: CoroutineContext = EmptyCoroutineContext
        if (context[CoroutineExceptionHandler] == null) {
            if (BaseUtils.coroutineExceptionHandler != null) {
                context = context + BaseUtils.coroutineExceptionHandler!!
            }
        }
        // Tied to the activity's lifecycle, so the job is cancelled on destroy and never touches
        // binding afterwards.
        lifecycleScope.launch(context) {
            delay(0)
            // qrBitmap runs on the IO dispatcher; withContext then resumes on the scope's main
            // dispatcher, where the view can be updated.
            val bitmap = withContext(ioDispatcher()) {
                UserInfoData.userInfo?.qrBitmap()
            }
            // A null bitmap, such as when no user is loaded, leaves qrcodeIv unchanged.
            bitmap?.let {
                binding.qrcodeIv.setImageBitmap(it)
            }
        }
    }

}
