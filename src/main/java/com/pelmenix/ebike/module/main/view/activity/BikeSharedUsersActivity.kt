/*
 * Shows the users a bike is shared with, each with an expiry and actions to extend or remove their
 * access. The lazily built adapter binds each BikeShareData row, and initData observes
 * viewModel.sharedUsers to load new data into that adapter and show the empty state when there are
 * no rows. Initial load, refresh and the load-more callback all call viewModel.getData(). A row's
 * delete and extend buttons open dialogs that call submitDel or submitExtend with that row's
 * userId.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.dialog.TipsDialog
import com.pelmenix.ebike.common.utils.extend.loadRoundedImage
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityBikeSharedUsersBinding
import com.pelmenix.ebike.module.main.databinding.MainItemBikeSharedUsersBinding
import com.pelmenix.ebike.module.main.dialog.BikeShareDayDialog
import com.pelmenix.ebike.module.main.mode.javabean.BikeShareData
import com.pelmenix.ebike.module.main.viewmodel.BikeSharedUsersViewModel

@Route(path = "/main/activity/bike/share/users")
@IViewModel(BikeSharedUsersViewModel::class)
class BikeSharedUsersActivity : BaseSuperListActivity<BikeSharedUsersViewModel>() {

    override val superRecyclerView: SuperRecyclerView
        get() = binding.superRecyclerView

    /**
     * 使用ViewBinding
     */
    override val binding by lazy { MainActivityBikeSharedUsersBinding.inflate(layoutInflater) }

    /**
     * The adapter is built once, but convert runs on every bind, so the click listeners are set
     * again each time and capture the row data currently bound.
     */
    override val adapter by lazy {
        CommonAdapter<BikeShareData>(
            this,
            bindingClass = MainItemBikeSharedUsersBinding::class.java,
            convert = { data ->
                val binding = binding<MainItemBikeSharedUsersBinding>()
                binding.headerIv.loadRoundedImage(data.headImg, R.mipmap.app_logo)
                binding.userNameTv.text = data.email
                when (data.assignDays){
                    -1 -> {//永久
                        // An assignDays value of -1 marks a permanent share and shows fixed text;
                        // any other value shows expiredDate as given.
                        binding.timeTv.text = ResUtils.getString(R.string.main_bike_share_permanently)
                    }
                    else -> {
                        binding.timeTv.text = data.expiredDate
                    }
                }

                binding.actionCloseIv.setOnClickListener { view ->
                    // 防止重复点击
                    view.isClickable = false
                    // On confirm, this asks the view model to delete the share for this row's
                    // userId.
                    TipsDialog(
                        this@BikeSharedUsersActivity.context,
                        ResUtils.getString(R.string.main_bike_share_tips_del),
                        okText = ResUtils.getString(R.string.main_bike_share_action_del),
                        onOk = {
                            viewModel.submitDel(data.userId)
                        }
                    )
                    // The button becomes clickable again 500 ms later, so taps within that window
                    // are ignored.
                    view.postDelayed({ view.isClickable = true }, 500)
                }

                val extendVisibility = if (data.assignDays != -1) View.VISIBLE else View.GONE
                if (extendVisibility != binding.actionExtend.visibility) {
                    // The extend button appears only for non-permanent shares, and visibility is
                    // written only when it differs from the current value.
                    binding.actionExtend.visibility = extendVisibility
                }

                binding.actionExtend.setOnClickListener { extendView ->
                    // 防止重复点击
                    extendView.isClickable = false
                    BikeShareDayDialog(this@BikeSharedUsersActivity.context, submit = { view, day ->
                        viewModel.submitExtend(day, data.userId){
                            if (it){
                                // The dialog closes only when submitExtend reports success; on
                                // failure it stays open so the user can retry.
                                view.dismiss()
                            }
                        }
                    }).show()
                    extendView.postDelayed({ extendView.isClickable = true }, 500)
                }

            }
        )
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // With load-more off, getData is expected to return the whole list in one call.
        binding.superRecyclerView.setLoadMoreEnabled(false)
    }

    override fun initData() {
        super.initData()

        viewModel.sharedUsers.observe(this) {

            // A list that is already mutable is passed as is, and any other list is copied first.
            adapter.setDatas(if (it is MutableList<BikeShareData>) it else it.toMutableList())

            // The whole list is redrawn after each emission.
            adapter.notifyDataSetChanged()

            if (adapter.isEmpty()) {
                showEmpty()
            }
        }

    }

    /*************************************** 上拉 下拉 加载更多和重试    */
    /**
     * 加载数据
     */
    override fun onLoadData(loadData: ContextData) {
        super.onLoadData(loadData)
        // After the base class handles the load, the list is fetched.
        viewModel.getData()
    }

    /**
     * 刷新事件
     */
    override fun onRefresh() {
        viewModel.getData()
    }

    /**
     * 重试事件
     */
    override fun onLoadMore() {


        // Retry fetches the full list again, the same as refresh.
        viewModel.getData()
    }
}
