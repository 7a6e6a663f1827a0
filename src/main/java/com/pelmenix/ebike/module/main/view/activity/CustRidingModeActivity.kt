/*
 * Shows the riding modes held by CustRidingModeViewModel as a list of cards and opens the details
 * screen for a tapped mode. Tapping opens details at once when every mode passes checkChart().
 * Otherwise it shows a non-cancelable HttpUiHandle and polls the modes for up to about six seconds
 * before opening details or showing a failure toast. initData connects the view model's LiveData
 * to the adapter: a new list replaces the rows, and a changed index redraws one row.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.content.res.ColorStateList
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.BaseUtils
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.widget.chart.numberText
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.libcore.utils.http.toCoroutineContext
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityCustRidingModeBinding
import com.pelmenix.ebike.module.main.databinding.MainItemCustRidingModeBinding
import com.pelmenix.ebike.module.main.mode.javabean.CustRidingModeData
import com.pelmenix.ebike.module.main.viewmodel.CustRidingModeViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/main/activity/custridingmode")
@IViewModel(CustRidingModeViewModel::class)
class CustRidingModeActivity : BaseMvvmActivity<CustRidingModeViewModel>() {

    override val binding by lazy {
        MainActivityCustRidingModeBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The adapter starts with no data and is filled only by the modes observer in initData.
     */
    val adapter by lazy {
        CommonAdapter<CustRidingModeData>(
            context,
            null,
            bindingClass = MainItemCustRidingModeBinding::class.java,
            onItemClick = { d ->
                val i = viewModel.modes.value!!.indexOf(d)
                val modes = viewModel.modes.value!!
                val hasErr = modes.firstOrNull { !it.checkChart() } != null
                if(!hasErr) {
                    RouterJump.openCustRidingModeDetails(i, viewModel.modes.value!!)
                } else{
                    // postRequestStart marks the handle as started. Every path out of the
                    // coroutine below then calls postTimeOut on it.
                    HttpUiHandle.create(this@CustRidingModeActivity).apply {
                        setCancelable(false)
                        postRequestStart()
                    }.run {
                        var context: CoroutineContext = toCoroutineContext()
                        // 未指定异常处理时使用全局处理器
                        if (context[CoroutineExceptionHandler] == null && BaseUtils.coroutineExceptionHandler != null) {
                            // Without a handler in the context, an uncaught exception in this
                            // launch would go to the thread's default handler.
                            context += BaseUtils.coroutineExceptionHandler!!
                        }
                        lifecycleScope.launch(context) {
                            var perCount = 0
                            delay(0L)// 无延时启动协程
                            // The check runs when perCount is 0 through 19, so there are 20
                            // checks. Each failed check waits 300 ms, so the longest wait is 20 ×
                            // 300 = 6000 ms.
                            while (perCount++ < 20) {
                                if(viewModel.modes.value!!.firstOrNull { !it.checkChart() } != null) {
                                    delay( 300L )
                                    continue
                                }
                                // This line is reached only when no mode fails checkChart(). The
                                // current list is read again here, so the details screen gets the
                                // same list that passed the check.
                                RouterJump.openCustRidingModeDetails(i, viewModel.modes.value!!)
                                this@run.postTimeOut()
                                return@launch
                            }
                            // This line is reached only after all 20 checks have failed.
                            SuperToast.show(ResUtils.getString(R.string.main_bike_setting_crm_failed))
                            this@run.postTimeOut()
                        }
                    }
                }
            },
            convert = { d ->
                val binding = binding<MainItemCustRidingModeBinding>()
                //背景
                binding.rootView.background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0f, 8f, 0, null, null
                )
                binding.assisBgView.background = DrawableUtils.createGradientDrawable(
                    null, null, d.assisLevel.colorId, null, 0, 0f, 8f, 0, null, null
                )
                binding.titleTv.run {
                    // The tint colours the title's compound drawables with the card's assist-level
                    // colour.
                    compoundDrawableTintList = ColorStateList.valueOf(ResUtils.getColor(d.assisLevel.colorId))
                }
                binding.assisSizeTv.setTextColor(ResUtils.getColor(d.assisLevel.colorId))
                binding.maxTorqueSizeTv.setTextColor(ResUtils.getColor(d.assisLevel.colorId))
                binding.maxPowerSizeTv.setTextColor(ResUtils.getColor(d.assisLevel.colorId))
                binding.titleTv.setText(d.title)
                binding.assisNumberTv.setText(d.assisLevel.numberText())
                binding.assisNameTv.setText(d.assisLevel.text)
                binding.assisSizeTv.setText(d.assisSize?.toString().orEmpty().ifEmpty { "N/A" })
                binding.maxTorqueSizeTv.setText(d.maxTorque?.toString().orEmpty().ifEmpty { "N/A" })
                binding.maxPowerSizeTv.setText(d.maxPower?.toString().orEmpty().ifEmpty { "N/A" })
            }
        )
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        //去除刷新动画
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        viewModel.modes.observe(this) {
            adapter.setDatas(it, true)
        }
        viewModel.changedIndex.observe(this) {
            // Redrawing only the reported position leaves the other rows untouched.
            adapter.notifyItemChanged(it)
        }
    }
}
