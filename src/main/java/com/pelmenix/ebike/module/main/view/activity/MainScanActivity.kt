/*
 * Runs a code scanner with two tabs, e-bike (1) and OTA (2), both driven by the view model's
 * scanStatus LiveData. Tab clicks set that value, the observer redraws the tabs through selectTab,
 * and the scan callback reads the same value to decide how to treat a decoded code. Accepted codes
 * are handed on through the shared PelmenixScanUtils.scanResult LiveData. Empty codes and rejected
 * OTA codes open a dialog that either restarts scanning or closes the screen.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.Action
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.other.PelmenixScanUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityMainScanBinding
import com.pelmenix.ebike.module.main.utils.EBikeManage
import com.pelmenix.ebike.module.main.utils.MainOtaUtils
import com.pelmenix.ebike.module.main.viewmodel.MainScanViewModel

@IViewModel(MainScanViewModel::class)
@Route(path = "/main/activity/mainscan")
class MainScanActivity : BaseMvvmActivity<MainScanViewModel>() {
    /**
     * Inflated only on first access, through the binding override below.
     */
    private val bindingLazy = lazy { MainActivityMainScanBinding.inflate(layoutInflater) }
    private val immersiveMode: Boolean = true

    /**
     * Built on first read; getToolBar()!! throws if there is no toolbar yet, so tipsAction must
     * not be touched before the toolbar exists.
     */
    private val tipsActionLazy = lazy { ImageAction(getToolBar()!!, R.drawable.main_ic_scan_tips).onActionClick { index, action -> onTipsItemClick(index, action) }.build() }
    val tipsAction: Action by tipsActionLazy

    private fun onTipsItemClick(Action_Item: Int, action: Action?) {
        when (Action_Item) {

        }
    }

    override fun initData() {
        super.initData()
        // Every change of scanStatus, including one from the tab clicks below, redraws the tabs.
        viewModel.scanStatus.observe(this) {
            selectTab(it)
        }
    }

    override fun initView() {
        // Clears the shared result so that a code from an earlier scan is not taken for this one.
        PelmenixScanUtils.scanResult.postValue(null)
        getToolBar()?.setBack(this)
        getToolBar()?.fitStatusBar()
        statusBarCompat?.lightIcons()
        binding.apply {
            toolbar.addAction(tipsAction)
            ebikeTv.setTextColor(DrawableUtils.createColorStateList(R.color.white, R.color.colorPrimary))
            otaTv.setTextColor(DrawableUtils.createColorStateList(R.color.white, R.color.colorPrimary))
            mainScanView.bindLifecycleOwner(this@MainScanActivity)
            mainScanView.setOnResult scan@{ result ->
                val ret = result.text
                LogUtils.d("扫码内容：$ret")
                // A code made only of whitespace is treated as a failed scan.
                if (result.text.trim().isEmpty()) {
                    showScanError()
                    return@scan
                }
                // The OTA tab takes only a "pelmenix-life://" link of type 2; the e-bike tab posts any code
                // for the screen that opened the scanner (it binds the bike named by it) and closes
                when (viewModel.scanStatus.value) {
                    2 -> {
                        var type: Int? = try {
                            if (ret.startsWith("pelmenix-life://")) {
                                Uri.parse(ret).getQueryParameter("type")?.toIntOrNull()
                            } else {
                                null
                            }
                        } catch (e: Throwable) {
                            null
                        }
                        if (type != null && type == 2) {
                            PelmenixScanUtils.scanResult.postValue(ret)
                            val bikeInfo = EBikeManage.instance.bikeInfo
                            // V-box bikes open the OTA-type route directly. Other bikes go through
                            // openOtaIfConnected, with finish passed as its callback.
                            if (bikeInfo != null && bikeInfo.isVBox()) {
                                RouterJump.openOtaType()
                            } else {
                                MainOtaUtils.openOtaIfConnected(this@MainScanActivity) {
                                    finish()
                                }
                            }
                        } else {
                            showScanError()
                        }
                    }
                    else -> {
                        // Covers scanStatus 1, any other value and null.
                        PelmenixScanUtils.scanResult.postValue(ret)
                        finish()
                    }
                }


            }
            // The button's selected flag mirrors the torch state: each click flips both.
            actionLightIv.clickNoRepeat(onClick = { view ->
                mainScanView.enableTorch(!view.isSelected)
                view.setSelected(!view.isSelected)
            })
            ebikeRoot.clickNoRepeat(onClick = { view ->
                viewModel.scanStatus.value = 1
            })
            otaRoot.clickNoRepeat(onClick = { view ->
                viewModel.scanStatus.value = 2
            })
        }
    }

    /**
     * Ignores further clicks on this view for 500 ms after each click.
     */
    private inline fun View.clickNoRepeat(crossinline onClick: (View) -> Unit) {
        setOnClickListener { view ->
            isClickable = false
            onClick(view)
            postDelayed({ isClickable = true }, 500L)
        }
    }

    fun showScanError() {
        MaterialDialog(context).apply {
            // The dialog cannot be dismissed without choosing, so scanning stays paused until the
            // user restarts it or leaves.
            cancelable(false)
            message(R.string.scan_failed)
            okButton {
                binding.mainScanView.restartScan()
            }
            cancelButton {
               finish()
            }
        }.show()
    }

    fun selectTab(scanStatus: Int) {
        binding.apply {
            // A status of 1 selects the e-bike tab and 2 selects the OTA tab; any other value
            // leaves both tabs unselected.
            ebikeIv.setSelected(scanStatus == 1)
            ebikeTv.setSelected(scanStatus == 1)
            otaIv.setSelected(scanStatus == 2)
            otaTv.setSelected(scanStatus == 2)
            // INVISIBLE keeps the button's layout space, while the tips action uses GONE and frees
            // its space.
            actionOtherEbikeButton.visibility = if (scanStatus == 1) View.VISIBLE else View.INVISIBLE
            tipsAction.view.visibility = if (scanStatus == 1) View.VISIBLE else View.GONE
        }
    }

    override fun isImmersive(): Boolean = immersiveMode

    /**
     * Gives the base class the lazily inflated binding.
     */
    override val binding: MainActivityMainScanBinding get() = bindingLazy.value
}
