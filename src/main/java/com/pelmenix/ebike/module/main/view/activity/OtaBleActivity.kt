/*
 * Shows a selectable list of firmware versions, a warning step and then an upgrade with progress
 * and a result panel. Every screen change is driven by the integer status in the view model's
 * resultLiveData: buttons and back presses write a new status or call checkAndDownload, and the
 * observer in initData maps the status to which panel, icon, text and title are shown. Selection
 * and expansion are stored on the UpgradeVersionData items in versionList, which the adapter and
 * the activity both read.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityOtaBleBinding
import com.pelmenix.ebike.module.main.databinding.MainItemOtaBleUpdateBinding
import com.pelmenix.ebike.module.main.mode.javabean.UpgradeVersionData
import com.pelmenix.ebike.module.main.viewmodel.OtaBleResult
import com.pelmenix.ebike.module.main.viewmodel.OtaBleViewModel

@IViewModel(OtaBleViewModel::class)
@Route(path = "/main/activity/ota/ble")
class OtaBleActivity : BaseMvvmActivity<OtaBleViewModel>() {

    override val binding by lazy { MainActivityOtaBleBinding.inflate(layoutInflater) }

    /**
     * Rows read their expanded and checked state from the item rather than from the view, so a
     * recycled row shows its own item's state after any rebind.
     */
    val adapter by lazy {
        CommonAdapter<UpgradeVersionData>(
            this,
            bindingClass = MainItemOtaBleUpdateBinding::class.java
        ) { item ->
            val binding = binding<MainItemOtaBleUpdateBinding>()
            val icon = item.iconRes
            // A null icon clears the image so a recycled row does not keep the previous row's
            // icon.
            if (icon == null) {
                binding.imageView.setImageDrawable(null)
            } else {
                binding.imageView.setImageResource(icon)
            }
            binding.titleTv.text = item.title
            binding.versionTv.text = item.versionUi()
            binding.upddateInfoTv.text = item.releaseNote
            binding.upddateInfoTv.visibility = if (item.isExpand) View.VISIBLE else View.GONE
            // The arrow angle follows the visibility set on the line above: 270 degrees when the
            // note is shown, 90 when hidden.
            binding.arrorIv.rotation = if (binding.upddateInfoTv.visibility == View.VISIBLE) 270f else 90f
            // 点击展开/收起更新说明，500ms 内不可重复点击
            binding.root.setOnClickListener { view ->
                view.isClickable = false
                binding.upddateInfoTv.visibility =
                    if (binding.upddateInfoTv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // Writes the new state back to the item so the next rebind of this position
                // restores it.
                item.isExpand = binding.upddateInfoTv.visibility == View.VISIBLE
                binding.arrorIv.rotation = if (binding.upddateInfoTv.visibility == View.VISIBLE) 270f else 90f
                view.postDelayed({ view.isClickable = true }, 500)
            }
            binding.root.isSelected = item.isCheck
            binding.animCheckBox.setChecked(item.isCheck)
            binding.animCheckBox.setOnCheckedChangeListener { _, isChecked ->
                // 单选：设置当前项目为选中，其他取消
                viewModel.versionList.value?.forEach { it.isCheck = false }
                item.isCheck = isChecked
                // Runs before the rebind so the Next button matches the item flags just written.
                refreshConfirmEnabled()
                adapter()?.notifyDataSetChanged()
                // The rebind above then sets every row's box from its item, calling no listener.
                return@setOnCheckedChangeListener
            }

        }
    }


    override fun initView() {
        // 屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        getToolBar()?.setBack(this)
        // Both panels stay hidden until the first status reaches the observer in initData.
        binding.contentResult.visibility = View.GONE
        binding.contentMain.visibility = View.GONE

        // No item animator, so the full rebind after a checkbox change redraws rows without change
        // animations.
        binding.updateRecyclerView.itemAnimator = null
        binding.updateRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.updateRecyclerView.addItemDecoration(
            HorizontalDivider(
                context,
                DimensUtils.dip2px(20),
                ResUtils.getColor(R.color.translucent)
            )
        )
        binding.updateRecyclerView.adapter = adapter

        // 下一步：显示警告提示界面
        binding.actionNext.setOnClickListener { view ->
            view.isClickable = false
            // Status 5 makes the observer hide the list and result panels and show only
            // warningRoot.
            viewModel.resultLiveData.value = OtaBleResult(5)
            view.postDelayed({ view.isClickable = true }, 500)
        }

        binding.statusAction.setOnClickListener { view ->
            view.isClickable = false
            // The branch taken depends on the current status. The observer shows this button only
            // for status 2 and 3.
            when (viewModel.resultLiveData.value?.status) {
                // 升级失败
                3 -> {
                    viewModel.checkAndDownload()
                }

                // 升级成功
                2 -> {
                    // The button label set in the status 2 observer branch uses the same check, so
                    // "next step" leads here and "exit" leads to finish.
                    if (viewModel.hasMultipleVersions()) {
                        // 成功后如果还有其它版本，则移除当前版本
                        viewModel.removeSelectedVersion()

                        // Recomputes whether Next is enabled from whatever items remain checked in
                        // versionList.
                        refreshConfirmEnabled()
                    } else {
                        // 最后一个升级完成 退出页面
                        finish()
                    }
                }

                else -> {
                    viewModel.checkAndDownload()
                }
            }
            view.postDelayed({ view.isClickable = true }, 500)
        }

        // Confirming the warning starts the check and download.
        binding.warningStatusAction.setOnClickListener { view ->
            view.isClickable = false
            viewModel.checkAndDownload()
            view.postDelayed({ view.isClickable = true }, 500)
        }
    }

    private fun refreshConfirmEnabled() {
        // A null versionList or a list with no checked item gives false, so Next is disabled.
        val hasSelection = viewModel.versionList.value?.firstOrNull { it.isCheck } != null
        binding.actionNext.isEnabled = hasSelection
    }

    /**
     * 警告页返回版本列表，升级中不允许退出界面
     */
    override fun onBackPressed() {
        // Back on the warning returns to the version list (status 0) instead of closing the
        // screen. During status 1 back is ignored, and every other status closes normally.
        if (viewModel.resultLiveData.value?.status == 5) {
            viewModel.resultLiveData.value = OtaBleResult(0)
            return
        }
        if (viewModel.resultLiveData.value?.status == 1) return
        super.onBackPressed()
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // Loading the page asks the view model for the version list and the first status.
        viewModel.getData()
    }

    override fun initData() {
        super.initData()
        // For example, status 3 shows contentResult, statusAction and statusIv, and hides
        // contentMain, warningRoot and the progress bar. Any status of 0 or below shows only the
        // list panel.
        viewModel.resultLiveData.observe(this) { result ->
            val status = result.status
            // 状态 0 和 5 不显示结果页
            binding.contentResult.visibility = if (status > 0 && status != 5) View.VISIBLE else View.GONE
            binding.contentMain.visibility = if (status <= 0) View.VISIBLE else View.GONE
            // 警告提示界面
            binding.warningRoot.visibility = if (status == 5) View.VISIBLE else View.GONE

            binding.statusAction.visibility = if (status == 2 || status == 3) View.VISIBLE else View.GONE
            // The icon and the progress bar swap places, so only status 1 shows progress instead
            // of an icon.
            binding.statusIv.visibility = if (status != 1) View.VISIBLE else View.GONE
            binding.progressBar.visibility = if (status == 1) View.VISIBLE else View.GONE

            if (status == 0 || status == 4 || status == 5) {
                binding.toolbar.setTitleText(ResUtils.getString(R.string.ui_page_ebike_ota_firmware_update))
            } else {
                val selectedType = viewModel.selectedVersion
                // The motor check comes first, so a version flagged as both motor and display gets
                // the motor title. A null selection falls back to the generic title.
                val titleRes = when {
                    selectedType?.isMotor == true -> R.string.ota_ble_motor_title
                    selectedType?.isDisplay == true -> R.string.ota_ble_display_title
                    else -> R.string.ui_page_ebike_ota_firmware_update
                }
                binding.toolbar.setTitleText(ResUtils.getString(titleRes))
            }

            when (status) {
                // 版本列表
                0 -> {
                    binding.toolbar.setTitleText(ResUtils.getString(R.string.ui_page_ebike_ota_firmware_update))
                    // Passes the same item objects that the checkbox listener changes, so the rows
                    // show their current checked and expanded flags.
                    adapter.setDatas(viewModel.versionList.value, true)
                }
                // 升级中
                1 -> {
                    binding.statusTv.text = ResUtils.getString(R.string.ota_ble_updata_tips)
                    // Only the percent of the latest result is shown. The status text is reset on
                    // every status 1 update.
                    binding.progressBar.progress = result.percent
                }
                // 升级成功
                2 -> {
                    binding.statusIv.setImageResource(R.drawable.main_ic_ota_success)
                    val isDisplay = viewModel.selectedVersion?.isDisplay == true
                    val isDrive = viewModel.selectedVersion?.isMotor == true
                    // If the selected version is neither display nor motor, statusTv keeps
                    // whatever text it showed before.
                    when {
                        isDisplay -> binding.statusTv.text =
                            ResUtils.getString(R.string.ota_ble_updata_success)

                        isDrive -> binding.statusTv.text =
                            ResUtils.getString(R.string.ota_ble_updata_success_motor)
                    }
                    if (viewModel.hasMultipleVersions()) {
                        binding.statusAction.text = ResUtils.getString(R.string.ota_ble_next_step)
                    } else {
                        binding.statusAction.text = ResUtils.getString(R.string.ota_4g_exit)
                    }
                }
                // 升级失败
                3 -> {
                    binding.statusIv.setImageResource(R.drawable.main_ic_ota_faile)
                    // The failure text is the same for every version type. Pressing statusAction
                    // in this state calls checkAndDownload again.
                    binding.statusTv.text = ResUtils.getString(R.string.ota_ble_updata_failed)
                }
                // 已是最新版本
                4 -> {
                    binding.statusIv.setImageResource(R.drawable.main_ic_ota_latest_version)
                    binding.statusTv.text = ResUtils.getString(R.string.ui_page_ebike_ota_latest_version)
                }
            }

        }
    }

}
