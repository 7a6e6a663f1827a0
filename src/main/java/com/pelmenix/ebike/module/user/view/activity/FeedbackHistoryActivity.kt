/*
 * Shows the user's feedback history as a list that can be refreshed but not paged, and opens a
 * feedback's details when a row is tapped. Loading the page, pulling to refresh and the load-more
 * callback all call the view model's loadHistory. Results arrive through the history LiveData
 * observed in initData, which replaces the adapter's whole list and redraws it. Each row shows
 * time, status, title and content, then either an avatar image or a one-letter badge, a reply
 * marker and an unread dot.
 */
package com.pelmenix.ebike.module.user.view.activity

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.extend.loadRoundedImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.showActivityText
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityFeedbackHistoryBinding
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackHistoryBinding
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import com.pelmenix.ebike.module.user.viewmodel.FeedbackHistoryViewModel

@IViewModel(FeedbackHistoryViewModel::class)
@Route(path = "/user/activity/feedbackhistory")
class FeedbackHistoryActivity : BaseSuperListActivity<FeedbackHistoryViewModel>() {
    override val binding: UserActivityFeedbackHistoryBinding by lazy {
        UserActivityFeedbackHistoryBinding.inflate(layoutInflater)
    }
    /**
     * Puts 5 dp of space between rows, drawn with the translucent color resource.
     */
    override val itemDecoration: HorizontalDivider by lazy {
        HorizontalDivider(
            context,
            DimensUtils.dip2px(5),
            ResUtils.getColor(R.color.translucent)
        )
    }

    override val adapter: CommonAdapter<FeedbackHistoryData> by lazy {
        // The adapter starts with a null list, so no rows appear until the history observer in
        // initData supplies data. A tap passes that row's id to the feedback details route.
        CommonAdapter<FeedbackHistoryData>(
            this, null, UserItemFeedbackHistoryBinding::class.java, onItemClick =
                {
                    RouterJump.openFeedbackDetails(it.id)
                },
            convert = { item ->
                binding<UserItemFeedbackHistoryBinding> {
                    // The rounded backgrounds for the card and the unread dot use a 12f radius and
                    // are rebuilt on every bind.
                    contentBg.background =
                        DrawableUtils.createGradientDrawable(
                            null, null, R.color.home_card_color, null, 0, 0f, 12f, 0, null, null
                        )
                    readFlagView.background =
                        DrawableUtils.createGradientDrawable(
                            null, null, R.color.color_DD2526, null, 0, 0f, 12f, 0, null, null
                        )
                    timeTv.text = item.time
                    statusTv.text = item.statusDesc
                    titleTv.text = item.name
                    contentTv.text = item.content
                    // An empty headImg string hides the avatar image and shows a round badge with
                    // a 40f radius instead.
                    if (item.headImg.length > 0) {
                        headerIv.loadRoundedImage(item.headImg)
                        headerNameTv.isVisible = false
                    } else {
                        headerNameTv.isVisible = true
                        headerNameTv.background =
                            DrawableUtils.createGradientDrawable(
                                null, null, R.color.color_00EEB5, null, 0, 0f, 40f, 0, null, null
                            )
                        // The initial comes from the logged-in user's nickname, not from the item;
                        // trim() drops leading spaces so the first visible character is used, and
                        // an empty or blank nickname gives an empty initial.
                        headerNameTv.text =
                            RouterManage.userService?.nickname.orEmpty()
                                .trim().take(1)
                    }
                    // The reply marker shows only when replyFlag is exactly 1, and any other value
                    // hides it. The red dot shows only for items where isRead is false.
                    headerBgIv.isVisible = item.replyFlag == 1
                    readFlagView.isVisible = !item.isRead
                }
            })
    }

    override val superRecyclerView: SuperRecyclerView
        get() = binding.superRecyclerView

    override fun initData() {
        super.initData()
        // Each emission replaces the full list rather than appending to it, so a refresh shows
        // fresh content. The empty-state text is requested only when the new list has no items.
        viewModel.history.observe(this) {
            adapter.setDatas(it)
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showActivityText()
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // Load more is switched off, so the list is a single page that pull-to-refresh reloads as
        // a whole.
        binding.superRecyclerView.setLoadMoreEnabled(false)
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.loadHistory()
    }

    override fun onRefresh() {
        viewModel.loadHistory()
    }

    override fun onLoadMore() {
        viewModel.loadHistory()
    }

}
