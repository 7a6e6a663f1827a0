/*
 * Runs the feedback screen, where the user picks a feedback category, writes text and attaches
 * images before sending. initView wires the toolbar, the category row, the text box, the image
 * grid and the send button. The chosen category lives in viewModel.feedbackData, which the dialog
 * callback sets and the send button reads. The picked media live in addImageAdapter.datas, which
 * the picker preselects from, the send button maps to paths, and the back handler checks for
 * unsaved input.
 */
package com.pelmenix.ebike.module.user.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.callback.ItemDragAndSwipeCallback
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.photo_hander.PhotoHander
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.supertoobar.ImageAction
import com.welranor.utils.other.DimensUtils
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.welranor.xrecycleview.divider.GridDivider
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.cancelButton
import com.pelmenix.ebike.common.utils.extend.okButton
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.widget.anim.AddImageItemAnimator
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.adapter.AddImageAdapter
import com.pelmenix.ebike.module.user.databinding.UserActivityFeedbackBinding
import com.pelmenix.ebike.module.user.viewmodel.FeedbackViewModel

@Route(path = "/user/activity/feedback")
@IViewModel(FeedbackViewModel::class)
class FeedbackActivity : BaseMvvmActivity<FeedbackViewModel>() {

    override val binding: UserActivityFeedbackBinding by lazy { UserActivityFeedbackBinding.inflate(layoutInflater) }

    /**
     * The width handed to the adapter is the screen width minus the grid's side paddings, its side
     * margins (0 when the params carry no margins) and 70dp. For example, on a 1080px screen with
     * no padding, 16px margins and dip2px(70) giving 210, that is 1080 - 32 - 210 = 838.
     */
    private val addImageAdapter: AddImageAdapter by lazy {
        with(this) {
            AddImageAdapter(
                this,
                ScreenUtils.getScreenWidth() - binding.recyclerView.paddingLeft - binding.recyclerView.paddingRight - ((binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - DimensUtils.dip2px(70),
            ) {
                // Opens the photo picker with the camera shown and compression on, with the
                // current images preselected and at most AddImageAdapter.maxCount picks.
                PhotoHander.create().showCamera(true).multiSelect()
                    .showCamera(true)
                    .compress(true)
                    .selected(addImageAdapter.datas).maxCount(AddImageAdapter.maxCount).start(this, ActivityResultCallback {
                        // A null result, as on cancel, leaves the grid as it was; otherwise the
                        // returned selection replaces the whole list and the grid is fully
                        // redrawn.
                        it?.apply {
                            addImageAdapter.setDatas(this)
                            addImageAdapter.notifyDataSetChanged()
                        }
                    })
            }
        }
    }
    /**
     * Built lazily on the same adapter instance, so drag moves change the list that is later
     * submitted.
     */
    val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(ItemDragAndSwipeCallback(addImageAdapter, true)) }
    override fun initView() {
        getToolBar()?.setBack(this)
        // Adds a history icon to the toolbar that opens the feedback history page.
        getToolBar()?.let {
            it.addAction(
                ImageAction(it, R.drawable.user_ic_history).onActionClick { iAction, view ->
                    RouterJump.openFeedbackHistory()
                }.build()
            )
        }
        // Appends a red asterisk to the category row title to mark it as required.
        binding.feedbackLiv.title = SpannableUtils.getBuilder(ResUtils.getString(R.string.ui_page_feedback_select_items)).append("*").setForegroundColor(R.color.color_DD2526).create()
        binding.contentBg.background = DrawableUtils.createGradientDrawable(normalId = R.color.home_card_color, radius = 12f)
        // Returning false lets the EditText still handle the touch itself, for cursor placement
        // and scrolling.
        binding.contentEt.setOnTouchListener { v, event -> handleTextTouch(v as TextView, event);false }
        binding.contentEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 500, so twelve characters read "12/500", and a
                // null Editable reads "0/500".
                binding.textNumTv.text = "${s?.length ?: 0}/500"
            }

        })
        // The keyboard is hidden first so it does not cover the dialog. If the categories have not
        // loaded yet, a tap only starts fetchData, and the user must tap again to see the list.
        binding.feedbackLiv?.setOnSingleClickListener {
            KeyboardUtils.hide(binding.contentEt)
            if (viewModel.itemsLiveData.value != null) {
                CommonSelectListDialog(
                    context,
                    ResUtils.getString(R.string.ui_page_feedback_select_items),
                    viewModel.feedbackData,
                    viewModel.itemsLiveData.value!!,
                ) {
                    // Stores the picked category for the send check and shows its name on the row.
                    viewModel.feedbackData = it
                    binding.feedbackLiv?.subTitle = it.itemName
                }.show()
            } else {
                viewModel.fetchData()
            }
        }
        initRecyclerView()
        binding.actionSend?.setOnSingleClickListener {
            // Empty text is checked before the category, so a form with neither shows only the
            // content hint. Text made only of spaces passes this check.
            if (binding.contentEt.text.isNullOrEmpty()) {
                SuperToast.show(ResUtils.getString(R.string.ui_page_feedback_content_hint))
            } else if (viewModel.feedbackData == null) {
                SuperToast.show(ResUtils.getString(R.string.ui_page_feedback_select_items_hint))
            } else {
                // Only the file paths of the picked images are sent, in the current grid order.
                viewModel.submitFeedback(addImageAdapter.datas.map { it.path },
                    binding.contentEt.text.toString())
            }

        }
    }

    /**
     * 初始化图片选择的
     */
    private fun initRecyclerView() {
        // Lays the images out in three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = addImageAdapter

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(GridDivider(DimensUtils.dip2px(6), 0))
        binding.recyclerView.itemAnimator = AddImageItemAnimator()
        // A long press starts a drag on any image cell but never on the add cell, and returning
        // true consumes the press.
        addImageAdapter.onItemLongClick { position, parent, view, data, itemType ->
            if (!addImageAdapter.isAddItem(data)) itemTouchHelper.startDrag(
                binding.recyclerView.getChildViewHolder(
                    view
                )
            )
            true
        }
    }

    /**
     * 内容可滚动时，阻止父布局拦截触摸事件
     */
    private fun handleTextTouch(v: TextView, event: MotionEvent) {
        // On DOWN and MOVE, while the text can still scroll up or down, the parent is told not to
        // steal the gesture, so the text box scrolls instead of the page. UP hands control back to
        // the parent.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Hides the keyboard, then asks for confirmation only when text or images would be lost.
     * Otherwise it leaves at once.
     */
    override fun onBackPressed() {
        KeyboardUtils.hide(binding.contentEt)
        if (binding.contentEt.text.isNotEmpty() || !addImageAdapter.isEmpty()) {
            MaterialDialog(this).cancelOnTouchOutside(false).show {
                title(R.string.ui_page_feedback_exit_tips_title)
                message(R.string.ui_page_feedback_exit_tips_content)
                cancelButton()
                // The cancel button just closes the dialog and keeps the page; only the positive
                // button continues the back navigation.
                okButton {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }
}
