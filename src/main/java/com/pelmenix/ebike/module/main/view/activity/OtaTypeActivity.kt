/*
 * Lets the user choose how to update the bike's firmware, over Bluetooth or 4G, and shows how many
 * new versions each path offers. initData starts an update check and listens on two event-bus
 * keys. A value on "OTA_SUCCESS" closes the page. A HasNewVersion on "OTA_HAS_VERSION" goes to
 * showVersionTips, which sets each row's tip marker and version-count text. initView wires both
 * row clicks and hides the 4G row unless the bike info reports isVBox(). The lazily inflated
 * binding means setup and later event callbacks all work on the same views.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityOtaTypeBinding
import com.pelmenix.ebike.module.main.mode.javabean.HasNewVersion
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.MainOtaUtils
import com.pelmenix.ebike.module.main.utils.OtaApiUtils

/**
 * 选择升级的方式：蓝牙，4G
 */
@Route(path = "/main/activity/ota/type")
class OtaTypeActivity : BaseActivity() {
    /**
     * Inflated once on first access, so every binding call returns the same binding and views set in
     * initView() persist for later event updates.
     */
    private val bindingLazy by lazy {
        MainActivityOtaTypeBinding.inflate(layoutInflater)
    }

    /**
     * The payload is ignored, so any value posted on the success key closes the page.
     */
    private fun finishOnOtaSuccess(o: Any?) {
        finish()
    }

    override fun initData() {
        super.initData()
        OtaApiUtils.checkOtaUpdate()
        EventBus.get("OTA_SUCCESS").observeXCreate(this, Observer<Any?> { finishOnOtaSuccess(it) })
        EventBus.get("OTA_HAS_VERSION").observe(this, Observer<Any?> { showVersionTips(it) })
    }

    private fun showVersionTips(o: Any?) {
        // Payloads on this key are assumed to be HasNewVersion, since the cast is unchecked.
        val hasNewVersion = o as HasNewVersion
        binding.apply {
            // Results for a bike other than the current one are dropped and leave the views
            // unchanged.
            if (hasNewVersion.isCurrentBike()) {
                val bleTipsVisibility = if (hasNewVersion.supportBle) View.VISIBLE else View.GONE
                // Visibility is written only when it differs from the current value; the 4G marker
                // below follows the same rule.
                if (bleTipsVisibility != bleMsgTips.visibility) {
                    bleMsgTips.visibility = bleTipsVisibility
                }
                val g4gTipsVisibility = if (hasNewVersion.hasVersion) View.VISIBLE else View.GONE
                if (g4gTipsVisibility != g4gMsgTips.visibility) {
                    g4gMsgTips.visibility = g4gTipsVisibility
                }
                //蓝牙升级
                bleTitleSub.text = if (hasNewVersion.bleVersionCount > 0) {
                    // The count fills the ebike_found_new_firmware format. For example, a
                    // bleVersionCount of 2 formats that string with 2, while 0 or a negative count
                    // shows the no-firmware string instead.
                    String.format(
                        ResUtils.getString(R.string.ebike_found_new_firmware),
                        hasNewVersion.bleVersionCount
                    )
                } else {
                    ResUtils.getString(R.string.ebike_found_new_firmware_no)
                }
                //4g升级
                g4gTitleSub.text = if (hasNewVersion.versionCount > 0) {
                    String.format(
                        ResUtils.getString(R.string.ebike_found_new_firmware),
                        hasNewVersion.versionCount
                    )
                } else {
                    ResUtils.getString(R.string.ebike_found_new_firmware_no)
                }
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        val bleRootView = binding.bleRootView
        bleRootView.setOnClickListener {
            // The row is made unclickable and is re-enabled 500 ms later through a posted
            // runnable, so extra taps within that window are ignored.
            bleRootView.isClickable = false
            MainOtaUtils.openOtaIfConnected(this)
            bleRootView.postDelayed({
                bleRootView.isClickable = true
            }, 500L)
        }
        val g4gRootView = binding.g4gRootView
        g4gRootView.setOnClickListener {
            g4gRootView.isClickable = false
            // A null bikeInfo counts as not VBox, so the tap shows the unsupported toast instead
            // of opening the 4G flow.
            if (EBikeManage.instance.bikeInfo?.isVBox() == true) {
                RouterJump.openOta4g()
            } else {
                SuperToast.show(
                    ResUtils.getString(R.string.ota_4g_tips_no_support)
                )
            }
            g4gRootView.postDelayed({
                g4gRootView.isClickable = true
            }, 500L)
        }
        // The row's visibility is decided once, at setup; a later change to bikeInfo does not
        // update it here.
        val g4gVisibility =
            if (EBikeManage.instance.bikeInfo?.isVBox() == true) View.VISIBLE else View.GONE
        if (g4gVisibility != g4gRootView.visibility) {
            g4gRootView.visibility = g4gVisibility
        }
    }

    override val binding: MainActivityOtaTypeBinding get() = bindingLazy
}
