/*
 * Shows a diagnosis report for one error code, with its name, hex code and level, plus advice text
 * rendered as HTML in a WebView, and buttons that route to feedback and dealer search. `initView`
 * reads `viewModel.errorCode` once. `initData` observes `reportData` and reloads the WebView on
 * every emission.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.other.hex.HexUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityDiagnosisReportBinding
import com.pelmenix.ebike.module.main.viewmodel.DiagnosisReportViewModel

/** 诊断报告页面
 */
@Route(path = "/main/activity/diagnosis/report")
@IViewModel(DiagnosisReportViewModel::class)
class DiagnosisReportActivity : BaseMvvmActivity<DiagnosisReportViewModel>() {
    override val binding: MainActivityDiagnosisReportBinding by lazy {
        MainActivityDiagnosisReportBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the whole WebView document. The "%08X" format yields AARRGGBB,
        // and substring(2) drops the alpha, so 0xFF333333 becomes "FF333333" and then "333333".
        viewModel.reportData.observe(this) {
            binding.canTryHtmlView.loadDataWithBaseURL(
                null,
                "<div style=\"color: #${
                    String.format(
                        "%08X",
                        ResUtils.getColor(context, R.color.text_color)
                    ).substring(2)
                }; font-size: 16px\">${it.userAdvice}</div>",
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)

        // Both panels get identically configured background drawables.
        binding.errorInfoBgView.background = DrawableUtils.createGradientDrawable(
            null, null, R.color.translucent, R.color.line_color, 0, 1.0f, 12.0f, 0, null, null
        )

        binding.canTryBgView.background = DrawableUtils.createGradientDrawable(
            null, null, R.color.translucent, R.color.line_color, 0, 1.0f, 12.0f, 0, null, null
        )


        // 设置错误代码数据
        viewModel.errorCode?.let {
            // If errorCode is null the block is skipped, and these three views keep whatever text
            // the layout gives them.
            binding.errorNameValueView.text = it.codeName
            binding.errorCodeValueView.text = "0x" + HexUtils.bytesToHex(HexUtils.intToBytes(it.code, -1, true))
            binding.errorLevelValueView.text = it.status.text
        }

        binding.reportIssueButton.setOnSingleClickListener {
            // `flagId` is passed through unchanged to the feedback route.
            RouterJump.openFeedback(viewModel.flagId)
        }
        binding.findDealarsButton.setOnSingleClickListener {
            RouterJump.openFindDealers()
        }

        // 0x02000000 is View.SCROLLBARS_OUTSIDE_OVERLAY.
        binding.canTryHtmlView.setScrollBarStyle(0x02000000)
        // Zoom is turned off both in the UI controls and in support, so the advice text stays at
        // its fixed 16px.
        binding.canTryHtmlView.settings.displayZoomControls = false
        binding.canTryHtmlView.settings.builtInZoomControls = false
        binding.canTryHtmlView.settings.setSupportZoom(false)
        // A transparent WebView, with its background alpha also zeroed, lets the panel drawable
        // behind it show through.
        binding.canTryHtmlView.setBackgroundColor(0)
        binding.canTryHtmlView.background.alpha = 0

    }
}
