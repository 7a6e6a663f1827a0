/*
 * Shows one feedback conversation as a vertical list of messages and lets the user reply with text
 * and up to three picked images. Data is fetched by calling viewModel.getData(), both from
 * onLoadData and from pull-to-refresh. Results come back through LiveData observers registered in
 * initData: feedbackList fills the list, selectedImages drives the photo badge, scrollPosition
 * moves the list, and replySucceed clears the input. Each message row holds its own horizontal
 * photo strip, built once per row view and then refilled when the row is rebound.
 */
package com.pelmenix.ebike.module.user.view.activity

import android.animation.ValueAnimator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.AdapterUtils
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.loadswitch.ContextData
import com.welranor.photo_hander.PhotoHander
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.xrecycleview.divider.HorizontalDivider
import com.welranor.xrecycleview.divider.VerticalDivider
import com.pelmenix.ebike.common.mode.javabean.ImageData
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.common.utils.extend.loadRoundedImage
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.extend.showActivityText
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityFeedbackDetailsBinding
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackDetailsBinding
import com.pelmenix.ebike.module.user.databinding.UserItemFeedbackDetailsPhotoBinding
import com.pelmenix.ebike.module.user.mode.javabean.FeedbackHistoryData
import com.pelmenix.ebike.module.user.viewmodel.FeedbackDetailsViewModel

@Route(path = "/user/activity/feedbackdetails")
@IViewModel(FeedbackDetailsViewModel::class)
class FeedbackDetailsActivity : BaseMvvmActivity<FeedbackDetailsViewModel>() {
    override val binding by lazy {
        UserActivityFeedbackDetailsBinding.inflate(layoutInflater)
    }

    fun getRefreshView() = binding.refreshView
    /**
     * Row binder for one message. Rows are recycled, so every branch sets each view's visibility
     * and content again rather than relying on defaults.
     */
    val adapter by lazy {
        CommonAdapter<FeedbackHistoryData>(this, null, UserItemFeedbackDetailsBinding::class.java) { item ->
            binding<UserItemFeedbackDetailsBinding>().apply {
                titleTv.text = item.name
                // The divider line shows only for middle rows. With a single item, that row is
                // both first and last, so the line stays hidden.
                line1.isVisible = isFirstItem().not() && isLastItem().not()
                //头像
                if (item.isMe) {
                    // My own messages use the avatar URL when it is non-empty. Otherwise they show
                    // a coloured circle with the first character of the trimmed nickname. If
                    // userService or its nickname is null, orEmpty() leaves that text blank.
                    if (item.headImg.isNotEmpty()) {
                        headerIv.loadRoundedImage(item.headImg)
                        headerNameTv.isVisible = false
                    } else {
                        headerNameTv.isVisible = true
                        headerNameTv.background = DrawableUtils.createGradientDrawable(
                            null, null, R.color.color_00EEB5, null, 0, 0f, 40f, 0, null, null
                        )
                        headerNameTv.text =
                            RouterManage.userService?.nickname.orEmpty().trim().take(1)
                    }
                } else {
                    // Messages from the other side always show the app logo, and the initial view
                    // is hidden.
                    headerNameTv.isVisible = false
                    headerIv.setImageResource(R.mipmap.app_logo)
                }
                // 内容
                contentTv.text = item.content
                //时间
                timeTv.text = item.time
                //图片
                photoRecyclerView.isVisible = item.pictures?.isNotEmpty() == true
                // The strip is configured only while it has no adapter yet. A rebound row
                // therefore keeps its single divider instead of stacking a new decoration on each
                // bind, and only swaps in the new picture list.
                if (item.pictures?.isNotEmpty() == true) {
                    if (photoRecyclerView.adapter == null) {
                        photoRecyclerView.layoutManager =
                            LinearLayoutManager(
                                this@FeedbackDetailsActivity.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        photoRecyclerView.addItemDecoration(
                            VerticalDivider(
                                this@FeedbackDetailsActivity.context, DimensUtils.dip2px(8),
                                ResUtils.getColor(R.color.translucent)
                            )
                        )
                        val photoAdapter = CommonAdapter(
                            this@FeedbackDetailsActivity.context, item.pictures,
                            UserItemFeedbackDetailsPhotoBinding::class.java
                        ) {
                            binding<UserItemFeedbackDetailsPhotoBinding>().apply {
                                root.loadImage(it, 10f, true, showBgColorRes = R.color.color_785252)
                            }
                        }
                        // The image viewer opens at the tapped index. It receives every URL the
                        // strip's adapter holds at tap time, so after a setDatas swap it shows the
                        // current message's pictures.
                        photoAdapter.setOnItemClickListener { _, _, _, _, i ->
                            RouterJump.openImageLock(i, photoAdapter.datas.map { url -> ImageData(url) })
                        }
                        photoRecyclerView.adapter = photoAdapter
                    } else {
                        (photoRecyclerView.adapter as CommonAdapter<String>).setDatas(item.pictures, true)
                    }
                }
            }
        }
    }


    override fun initData() {
        super.initData()
        // Each emission replaces the whole list and redraws every row. If the result is empty, the
        // activity's placeholder text is shown.
        viewModel.feedbackList.observe(this) {
            adapter.datas = it
            adapter.notifyDataSetChanged()
            if (adapter.isEmpty()) {
                showActivityText()
            }
        }
        viewModel.selectedImages.observe(this) {
            // The badge shows the number of chosen images, for example "2", and is hidden when the
            // list is empty.
            binding.photoCountTv.text = it.size.toString()
            binding.photoCountTv.isVisible = it.isNotEmpty()
        }

        viewModel.scrollPosition.observe(this) {
            binding.messageView.smoothScrollToPosition(it)
        }
        // The input is cleared only once the view model reports success, so a failed send keeps
        // the typed text.
        viewModel.replySucceed.observe(this) {
            binding.inputView.setText("")
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        binding.photoCountTv.background = DrawableUtils.createGradientDrawable(null, null, R.color.color_DD2526, null, 0, 0f, 20f, 0, null, null)
        binding.inputView.background = DrawableUtils.createGradientDrawable(null, null, R.color.white, null, 0, 0f, 4f, 0, null, null)
        // Each onSoftPops callback animates from the first visible position to the last index over
        // bottomDuration, calling scrollToPosition on every frame. For example, with item 2
        // visible and 10 items, the list steps from 2 through 9.
        binding.root.onSoftPops.add {
            val anim: ValueAnimator = ValueAnimator.ofInt(
                AdapterUtils.findFirstVisiblePosition(binding.messageView.layoutManager!!),
                adapter.itemCount - 1
            )
            anim.setDuration(binding.root.bottomDuration)
            anim.addUpdateListener(ValueAnimator.AnimatorUpdateListener { valueAnimator ->
                binding.messageView.scrollToPosition(
                    valueAnimator.animatedValue as Int
                )
            })
            anim.start()
        }
        // The divider colour comes from feedback_item_div. The margin block returns 10 dp only
        // when its argument is 0, and 0 otherwise.
        binding.messageView.addItemDecoration(
            HorizontalDivider(
                context,
                colorDesignBlock = {
                    ResUtils.getColor(R.color.feedback_item_div)
                },
                marginSizeDesignBlock = {
                    if (it == 0) DimensUtils.dip2px(10) else 0
                }
            )
        )
        binding.messageView.layoutManager = LinearLayoutManager(context)
        binding.messageView.adapter = adapter

        // The refresh layout is handed to the view model, and a pull re-runs the same fetch used
        // for the first load.
        viewModel.bindRefreshLayout(binding.refreshView)
        binding.refreshView.setOnRefreshListener {
            viewModel.getData()
        }


        binding.actionPhoto?.setOnClickListener { view ->
            // Ignore further clicks for 500 ms
            view.isClickable = false
            // The picker is pre-seeded with the current selection and capped at 3. A null result
            // leaves the existing selection untouched, and a non-null result is copied into a new
            // ArrayList before being posted.
            PhotoHander.create()
                .showCamera(true)
                .multiSelect()
                .imageOnly()
                .showCamera(true)
                .compress(true)
                .selected(viewModel.selectedImages.value)
                .maxCount(3)
                .start(this@FeedbackDetailsActivity) {
                    if (it != null) {
                        viewModel.selectedImages.value = ArrayList(it)
                    }
                }
            // The button is re-enabled 500 ms after the tap, whether or not the picker has
            // returned yet.
            view.postDelayed({ view.isClickable = true }, 500)
        }
        binding.actionSend?.setOnClickListener { view ->
            // Ignore further clicks for 500 ms
            view.isClickable = false
            // The raw input text is passed on as typed.
            viewModel.sendMsg(binding.inputView.text.toString())
            view.postDelayed({ view.isClickable = true }, 500)
        }
    }

    /**
     * The initial load goes through the same getData call as a pull-to-refresh.
     */
    override fun onLoadData(data: ContextData) {
        super.onLoadData(data)
        viewModel.getData()
    }
}
