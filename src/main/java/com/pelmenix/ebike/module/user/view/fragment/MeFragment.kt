/*
 * Builds the user profile screen as a routed fragment. initView wires each row and icon to a
 * navigation or action, and initData observes the view model's main data to fill the avatar, name
 * and unread-message badge. getCacheSize measures three cache directories, and updateCacheSize
 * puts that figure in the clear-cache row. updateCacheSize runs on every resume and again after
 * the clear dialog deletes those same directories. A hidden gesture on actionTest opens a test
 * page: a double tap starts a two-second window, and a long press inside it triggers the jump.
 */
package com.pelmenix.ebike.module.user.view.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.request.RequestOptions
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmFragment
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.AppUtils
import com.welranor.utils.other.formatNumber
import com.welranor.utils.other.file.FileUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xwebview.XWebUtils
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.flavors.isAltBrand
import com.pelmenix.ebike.libcore.utils.other.CacheUtils
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserFragmentMeBinding
import com.pelmenix.ebike.module.user.viewmodel.MeViewModel
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@IViewModel(MeViewModel::class)
@Route(path = "/user/fragment/me")
class MeFragment : BaseMvvmFragment<MeViewModel>() {
    /**
     * Inflated lazily on first access, so initView, initData and updateCacheSize all work on one
     * shared view hierarchy.
     */
    override val binding by lazy { UserFragmentMeBinding.inflate(layoutInflater) }
    /**
     * 获取缓存大小
     *
     */
    fun getCacheSize(): String {
        // Sizes of the three directories are added together; the clear-cache dialog deletes
        // exactly these three.
        val cacheDir = FileUtils.getFolderSize(File(CacheUtils.getCacheDir()))
        val cacheDir2 = FileUtils.getFolderSize(File(CacheUtils.getDataCacheDir()))
        val cacheDir3 = FileUtils.getFolderSize(File(CacheUtils.getTempDir()))
        val cacheSize = (cacheDir + cacheDir2 + cacheDir3).toDouble()

        var size = FileUtils.byteToMb(cacheSize.toLong(), 3).formatNumber()
        // An empty formatted value is returned without the unit, so the row shows nothing rather
        // than a bare " MB".
        if (size.isNotEmpty()) {
            size += " MB"
        }
        return size
    }

    override fun initView() = binding.run {
        // The QR icon is hidden when isAltBrand is true, which also makes its click listener below
        // unreachable.
        qrIv.visibility = if (!isAltBrand()) View.VISIBLE else View.GONE
        helpLiv.setOnSingleClickListener {
            RouterJump.startHttpH5("2")
        }

        // Each view referenced by headerRoot is looked up in its parent ConstraintLayout, so
        // tapping any header view opens user info. If the parent is not a ConstraintLayout, no
        // listener is attached.
        headerRoot.referencedIds.forEach {
            (headerRoot.parent as? ConstraintLayout)?.findViewById<View>(it)?.setOnSingleClickListener {
                RouterJump.openUserInfo()
            }
        }
        languageLiv.setOnSingleClickListener {
            RouterJump.openLanguage()
        }
        logoutLiv.setOnSingleClickListener {
            // Nothing happens when loginService returns null.
            RouterManage.loginService()?.launchLogin(requireActivity())
        }
        qrIv.setOnSingleClickListener {
            RouterJump.openMyQrCode()
        }
        settingLiv.setOnSingleClickListener {
            RouterJump.openUserSetting()
        }

        aboutLiv.setOnSingleClickListener {
            RouterJump.openAbout()
        }
        clearCacheLiv.setOnSingleClickListener {
            MaterialDialog(requireContext()).show {
                title(R.string.ui_showmessage_tips)
                // The size is read once when the dialog is built, so it shows the value before
                // deletion.
                message(
                    text = ResUtils.getString(R.string.ui_showmessage_cache_size) + " " + getCacheSize()
                )
                cancelButton()
                okButton {
                    FileUtils.deleteFolder(CacheUtils.getCacheDir())
                    FileUtils.deleteFolder(CacheUtils.getDataCacheDir())
                    FileUtils.deleteFolder(CacheUtils.getTempDir())
                    XWebUtils.clearWebData(AppUtils.app)
                    // Refreshes the row subtitle so it shows the size after deletion.
                    updateCacheSize()
                }
            }
        }

        //打开测试页面
        actionTest.setOnTouchListener(object : View.OnTouchListener {
            // Shared by both gesture callbacks: onDoubleTap sets it, and a delayed coroutine
            // clears it.
            var doubleTapped = false
            private val gestureDetector = GestureDetector(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        doubleTapped = true
                        // attach the global exception handler when the context has none
                        var context: CoroutineContext = EmptyCoroutineContext
                        if (context[CoroutineExceptionHandler] == null) {
                            if (BaseUtils.coroutineExceptionHandler != null) {
                                context += BaseUtils.coroutineExceptionHandler!!
                            }
                        }
                        // Every double tap launches its own reset. With taps at 0s and 1.5s, the
                        // first reset clears the flag at 2s, cutting the second window short.
                        lifecycleScope.launch(context) {
                            delay(2000L)
                            doubleTapped = false
                        }
                        return true
                    }

                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                        // A long press opens the test page only while the double-tap window is
                        // still open.
                        if (doubleTapped) {
                            RouterJump.openTest()
                        }
                    }

                })

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every event, so the detector sees complete gesture
                // sequences.
                return true
            }
        })


        messageIv.setOnSingleClickListener {
            RouterJump.openMyMessage()
        }
        sosLiv.setOnSingleClickListener {
            RouterJump.openSos()
        }
        feedbackLiv.setOnSingleClickListener {
            RouterJump.openFeedback()
        }
    }

    override fun onResume() {
        super.onResume()
        updateCacheSize()
    }

    override fun initData() {
        super.initData()
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        viewModel.mainData.observe(this) {
            binding.headerIv.loadImage(it.headImg, placeholderResId = R.mipmap.app_logo, requestOptions = RequestOptions.circleCropTransform())
            binding.userNameTv.text = it.nickname.ifEmpty {
                "ACME RIDE"
            }
            // The badge shows only when the flag is exactly 1; any other value hides it.
            binding.messageNumber.visibility =
                if (it.notificationNotReadFlag == 1) View.VISIBLE else View.GONE
        }
    }


    fun updateCacheSize() {
        // Recomputes the size by walking all three directories, which runs on every onResume.
        binding.clearCacheLiv.subTitle = getCacheSize()
    }
}
