/*
 * Shows the user's messages as a refreshable, pageable list grouped under sticky date headers,
 * with deletion on long press. The view model's messages LiveData feeds the same list to both the
 * header adapter and the row adapter, so group starts stay aligned with rows. The initial load and
 * pull-to-refresh call getData(true), while load-more calls getData(false). Deleting goes through
 * the view model, and its callback then removes the row locally.
 */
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
import com.pelmenix.ebike.libcore.utils.extend.showActivityText
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityMyMessageBinding
import com.pelmenix.ebike.module.user.databinding.UserItemMyMessageBinding
import com.pelmenix.ebike.module.user.mode.javabean.MyMessageData
import com.pelmenix.ebike.module.user.viewmodel.MyMessageViewModel

@Route(path = "/user/activity/mymessage")
@IViewModel(MyMessageViewModel::class)
class MyMessageActivity : BaseSuperListActivity<MyMessageViewModel>() {
    override val binding by lazy { UserActivityMyMessageBinding.inflate(layoutInflater) }
    /**
     * Adds a 12dp translucent gap between rows. It is handed to the base list through
     * itemDecoration.
     */
    private val divider by lazy {
        HorizontalDivider(
            context, DimensUtils.dip2px(12), ResUtils.getColor(R.color.translucent)
        )
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the whole data set in both adapters before the views are redrawn.
        // The empty-state text is shown only when the new list has no items.
        viewModel.messages.observe(this) {
            adapterHeader.setData(it)
            messageAdapter.setDatas(it)
            messageAdapter.notifyDataSetChanged()
            // 空布局
            if (messageAdapter.isEmpty()) {
                showActivityText()
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        // Builds the sticky-header decoration from messageAdapter for the rows and adapterHeader
        // for the group starts. Touching both lazy adapters here creates them.
        recyclerView2.addItemDecoration(
            StickyHeadersBuilder()
                .setRecyclerView(recyclerView2)
                .setSticky(true)
                .setAdapter(messageAdapter)
                .setHeadersAdapter(adapterHeader)
                .build()
        )
    }

    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        // The first load passes the same true flag as pull-to-refresh.
        viewModel.getData(true)
    }

    override val itemDecoration: HorizontalDivider
        get() = divider

    /**
     * 刷新
     */
    override fun onRefresh() {
        viewModel.getData(true)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        viewModel.getData(false)
    }

    override val superRecyclerView: SuperRecyclerView
        get() = binding.superRecyclerView

    override val adapter: CommonAdapter<MyMessageData>
        get() = messageAdapter

    private val messageAdapter by lazy {
        CommonAdapter<MyMessageData>(
            context = context,
            bindingClass = UserItemMyMessageBinding::class.java,
            onItemClick = { }
        ) { data ->
            with(binding<UserItemMyMessageBinding>()) {
                //圆角
                root.background = DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0F, 18F, 0, null, null
                )
                // Clips children, including the map image, to the 18F rounded background set just
                // above.
                root.clipToOutline = true
                // Rows are recycled, so both branches are needed. Without them, a row reused from
                // a message with a location could keep its map and marker. Visibility is written
                // only when it changes.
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
            // Asks for confirmation before deleting. Returning true consumes the long press.
            onItemDataLongClick {
                MaterialDialog(this.context).show {
                    message(R.string.ui_showmessage_delete)
                    cancelButton()
                    okButton {
                        viewModel.delMsg(it.id) {
                            // The index is read before removal, so afterwards it points at the
                            // item that followed. For example, with [A(header), B, C], deleting A
                            // leaves B at index 0, and B takes the header flag so its date group
                            // keeps a header. If the last item is deleted, getOrNull returns null
                            // and no row is flagged.
                            val index = this@apply.datas.indexOf(it)
                            this@apply.dataHandle.remove(it, false)
                            if (it.isHeader) {
                                this@apply.datas.getOrNull(index)?.isHeader = true
                            }
                            this@apply.notifyDataSetChanged()
                        }
                    }
                }
                true
            }
        }
    }
    /**
     * Group starts come from each item's stored isHeader flag, not from comparing dates. The
     * header view shows the item's date. Both overrides cast every item to MyMessageData.
     */
    val adapterHeader by lazy {
        object : CommonHeaderAdapter<MyMessageData>(context, R.layout.user_item_my_message_header, null) {
            override fun onBindItem(
                holder: StickyViewHolder,
                t: Any?
            ) {
                (holder.getView(R.id.titleTv) as TextView).text  = (t as MyMessageData).date
            }

            override fun isHeaderItem(position: Int, item: Any?): Boolean {
                val data = item as MyMessageData
                return data.isHeader
            }
        }
    }
}
