/*
 * Shows a list of contacts, each with a name and phone, loaded through SosViewModel. The first
 * load and every pull-to-refresh call loadSosList(true), and the sosList observer puts each result
 * into the adapter. The toolbar add icon and row taps both open the add page through RouterJump. A
 * long press asks for confirmation, deletes the contact through the view model, and then removes
 * its row locally.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.supertoobar.Action
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.utils.extend.showActivityText
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivitySosBinding
import com.pelmenix.ebike.module.user.databinding.UserItemSosBinding
import com.pelmenix.ebike.module.user.mode.javabean.SosListData
import com.pelmenix.ebike.module.user.viewmodel.SosViewModel

@IViewModel(value = SosViewModel::class)
@Route(path = "/user/activity/sos")
class SosActivity : BaseSuperListActivity<SosViewModel>() {
    /**
     * Lazy, so the view is inflated the first time the base class reads binding or
     * superRecyclerView.
     */
    override val binding: UserActivitySosBinding by lazy { UserActivitySosBinding.inflate(layoutInflater) }
    override val superRecyclerView: SuperRecyclerView
        get() = binding.superRecyclerView
    override fun initView() {
        // 设置标题栏
        getToolBar()?.apply {
            setBack(this@SosActivity)
            // The toolbar add icon opens the add page empty, while tapping a row opens it with that
            // row's data.
            addAction(ImageAction(this, R.drawable.user_ic_sos_add).onActionClick(this@SosActivity::onAddClick))
        }
        // 禁用加载更多功能
        superRecyclerView.setLoadMoreEnabled(false)
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // Passes true, the same as onRefresh, so the first load takes the refresh path; only
        // onLoadMore passes false.
        viewModel.loadSosList(true)
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the adapter's whole list and redraws every row; when the new list
        // is empty, the page shows the no-contacts text.
        viewModel.sosList.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showActivityText(ResUtils.getString(R.string.ui_page_me_sos_no_contacts))
            }
        }
    }

    /**
     * 点击添加
     */
    private fun onAddClick(i: Int, action: Action) {
        // Opens the add page with no row data, unlike a row tap.
        RouterJump.openSosAdd()
    }

    //List adapter
    override val adapter: CommonAdapter<SosListData> by lazy {
        // Starts with no data, so rows appear only after sosList emits.
        CommonAdapter<SosListData>(
            this,
            null,
            bindingClass = UserItemSosBinding::class.java,
            onItemClick = {
                RouterJump.openSosAdd(it)
            },
            //绑定数据
            convert = { d ->
                with(binding<UserItemSosBinding>()) {
                    nameTv.text = d.contactName
                    phoneTv.text = d.phoneUi()
                }
            }
        )
            .apply {
                //长按
                onItemDataLongClick { data ->
                    MaterialDialog(context).show {
                        //删除提示
                        message(R.string.ui_showmessage_delete)
                        //取消按钮
                        cancelButton()
                        //确认删除
                        okButton {
                            // The row is removed only inside the callback given to deleteSos, and
                            // the list is not fetched again.
                            viewModel.deleteSos(data) {
                                dataHandle.remove(data, true)
                            }
                        }
                    }
                    // Returning true marks the long press as handled.
                    true
                }
            }
    }

    override fun onRefresh() {
        viewModel.loadSosList(true)
    }

    override fun onLoadMore() {
        // Load more is switched off in initView; this override passes false to the same loader.
        viewModel.loadSosList(false)
    }
}
