package com.pelmenix.ebike.module.user.view.activity

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.stickyrecyclerview.CommonHeaderAdapter
import com.welranor.stickyrecyclerview.StickyHeadersBuilder
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.SuperRecyclerView
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.libcore.mvvm.view.BaseSuperListActivity
import com.pelmenix.ebike.libcore.utils.extend.showEmptyText
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityMyMessageBinding
import com.pelmenix.ebike.module.user.databinding.UserItemMyMessageBinding
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageData
import com.pelmenix.ebike.module.user.viewmodel.MyMessageViewModel

@Route(path = "/user/activity/mymessage")
@IViewModel(MyMessageViewModel::class)
class MyMessageActivity : BaseSuperListActivity<MyMessageViewModel>() {
    private val binding by lazy { UserActivityMyMessageBinding.inflate(layoutInflater) }
    private val divider by lazy {
        HorizontalDivider(
            context, DimensUtils.dip2px(12), ResUtils.getColor(R.color.translucent)
        )
    }

    override fun initData() {
        super.initData()
        viewModel.getMessages().observe(this) {
            // The header adapter and the list adapter receive the same list, so header flags on
            // its items decide where sticky headers appear.
            adapterHeader.g(it)
            messageAdapter.o0(it)
            messageAdapter.notifyDataSetChanged()
            // 空布局
            if (messageAdapter.f0()) {
                showEmptyText()
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getViewBinding()
        recyclerView.addItemDecoration(
            StickyHeadersBuilder()
                .c(recyclerView)
                .d(true)
                .b(messageAdapter)
                .e(adapterHeader)
                .a()
        )
    }

    override fun onRetryClick(data: ContextData) {
        super.onRetryClick(data)
        // Retrying reloads from the start, the same as a refresh.
        viewModel.loadData(true)
    }

    override fun getViewBinding(): UserActivityMyMessageBinding {
        return binding
    }

    override fun getItemDecoration(): HorizontalDivider {
        return divider
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        viewModel.loadData(true)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // False keeps the current items and requests the next page.
        viewModel.loadData(false)
    }

    override fun getSuperRecyclerView(): SuperRecyclerView {
        return getViewBinding().superRecyclerView
    }

    override fun getAdapter(): CommonAdapter<MyMessageData> {
        return messageAdapter
    }

    private val messageAdapter by lazy {
        CommonAdapter<MyMessageData>(
            contex = context,
            itemView = UserItemMyMessageBinding::class.java,
            onItemClick = { }
        ) { data ->
            with(a() as UserItemMyMessageBinding) {
                //圆角
                root.background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0F, 18F, 0, null, null
                )
                // Clipping to the outline keeps child views such as the map image inside the
                // rounded background.
                root.clipToOutline = true
                // Bound views are reused across rows, so the map views are hidden or shown
                // explicitly each time; visibility is only set when it differs from the current
                // value.
                if (data.gpsLatLng == null) {
                    if (mapImageView.visibility != View.GONE) mapImageView.visibility = View.GONE
                    if (mapMarkerView.visibility != View.GONE) mapMarkerView.visibility = View.GONE
                } else {
                    if (mapImageView.visibility != View.VISIBLE) mapImageView.visibility = View.VISIBLE
                    if (mapMarkerView.visibility != View.VISIBLE) mapMarkerView.visibility = View.VISIBLE
                    mapImageView.loadImage(data.getMapImgUrl)
                }
                statusIv.setImageResource(data.statusIcon)
                timeTv.text = data.time
                titleTv.text = data.title
                messageTv.text = data.content
            }
        }.apply {
            // Long-pressing an item asks for confirmation; the list changes only after the delete
            // request's callback runs, and returning true consumes the long press.
            M0 {
                MaterialDialog(this.O()).show {
                    message(R.string.ui_showmessage_delete)
                    cancelButton()
                    okButton { dia ->
                        viewModel.deleteMessage(it.id) {
                            // The position is read before the item is removed, so after removal
                            // the same index points at the item that followed the deleted one.
                            val index = this@apply.P().e().indexOf(it)
                            this@apply.P().i(it, false)
                            // When the deleted item started a date group, the next item inherits
                            // the header flag so the sticky header for that group stays; if the
                            // deleted item was last, getOrNull returns null and nothing is marked.
                            if (it.isHeader) {
                                this@apply.P().e().getOrNull(index)?.isHeader = true
                            }
                            this@apply.notifyDataSetChanged()
                        }
                    }
                }
                true
            }
        }
    }
    val adapterHeader by lazy {
        object : CommonHeaderAdapter<MyMessageData>(context, R.layout.user_item_my_message_header, null) {
            override fun d(
                holder: StickyViewHolder,
                t: MyMessageData
            ) {
                holder.c<TextView>(R.id.titleTv).text  = t.date
            }

            override fun f(position: Int, data: MyMessageData): Boolean {
                // A row gets a sticky header only when its data is flagged as a header, not by
                // comparing dates.
                return data.isHeader
            }
        }
    }
}
