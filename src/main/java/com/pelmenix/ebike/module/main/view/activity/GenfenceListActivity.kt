/*
 * Shows the geofence list in a pull-to-refresh list screen, where the user can open a fence, add
 * one from the toolbar, or delete one after confirming. The view model's genfenceList live data
 * fills the adapter. The first load, a refresh and any "GENFENCE_CHANGE" bus event all call
 * loadGenfenceData(true). A delete removes the row locally only after the view model runs its
 * callback, and the empty state is shown whenever the adapter is left empty.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.livedatabus.EventBus
import com.welranor.loadswitch.ContextData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainActivityGenfenceListBinding
import com.pelmenix.ebike.module.main.databinding.MainItemGenfenceListBinding
import com.pelmenix.ebike.module.main.mode.javabean.GenFenceData
import com.pelmenix.ebike.module.main.viewmodel.GenfenceListViewModel

@Route(path = "/main/activity/genfencelist")
@IViewModel(GenfenceListViewModel::class)
class GenfenceListActivity : BaseSuperListActivity<GenfenceListViewModel>() {

    override val binding by lazy { MainActivityGenfenceListBinding.inflate(layoutInflater) }

    override val adapter: CommonAdapter<GenFenceData> by lazy {
        // A tap on a row passes that fence to the same route that the toolbar's add action opens
        // with no argument.
        CommonAdapter(
            this,
            null,
            MainItemGenfenceListBinding::class.java,
            onItemClick = {
                RouterJump.openAddGeofence(it)
            },
        ) { item ->
            binding<MainItemGenfenceListBinding>().let { binding ->
                binding.contentLayout.background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0f, 10f, 0, null, null
                )
                binding.titleTv.text = item.name
                binding.contentTv.text = item.contentUI
                // actionClose is nullable, so the delete dialog is only wired up when the item
                // layout has that view.
                binding.actionClose?.setOnSingleClickListener {
                    openDeleteDialog(item)
                }
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()?.addAction(
            ImageAction(
                getToolBar()!!, R.drawable.ic_add
            ).width(DimensUtils.dip2px(35f)).padding(DimensUtils.dip2px(35f))
                .onActionClick { _, _ -> RouterJump.openAddGeofence() })
        // Load-more is turned off, so fetching normally comes only from the first load, refreshes
        // and bus events.
        binding.superRecyclerView.setLoadMoreEnabled(false)
    }

    override fun initData() {
        super.initData()
        // This observer is bound to the activity's lifecycle and reloads the list on each post to
        // this key.
        EventBus.get("GENFENCE_CHANGE").observeX(this, Observer {
            viewModel.loadGenfenceData(true)
        })
        viewModel.genfenceList.observe(this, Observer {
            // The whole data set is replaced and redrawn in full each time the live data emits.
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showEmpty()
            }
        })
    }

    private fun openDeleteDialog(data: GenFenceData) {
        MaterialDialog(this).show {
            message(R.string.main_geofence_delete_tips)
            negativeButton(R.string.ui_page_tips_cancel)
            positiveButton(R.string.ui_page_tips_ok) { _ ->
                viewModel.deleteGenfence(data) {
                    // The row is only taken out of the list when the view model invokes this
                    // callback.
                    adapter.dataHandle.remove(data, true)
                    if (adapter.isEmpty()) {
                        showEmpty()
                    }
                }
            }
        }
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.loadGenfenceData(true)
    }

    override fun onRefresh() {
        viewModel.loadGenfenceData(true)
    }

    override fun onLoadMore() {
        viewModel.loadGenfenceData(false)
    }


    override val superRecyclerView: SuperRecyclerView
        get() = binding.superRecyclerView

}
