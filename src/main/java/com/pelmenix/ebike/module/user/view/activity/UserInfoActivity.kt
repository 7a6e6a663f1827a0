/*
 * Shows and edits the signed-in user's profile. initData fills the fields from the stored
 * UserInfoData.userInfo and watches viewModel.headImgLiveData to redraw the head image. initView
 * wires the toolbar save action, the two gender boxes, the weight and age pickers and the head
 * image picker. Picker choices are written straight into viewModel.userInfo, while nickname and
 * gender are written only on save, which then calls viewModel.postData.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.animcheckbox.AnimCheckBox
import com.welranor.animcheckbox.AnimCheckSingleHelp
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.photo_hander.PhotoHander
import com.welranor.photo_hander.bean.MediaSelectData
import com.welranor.supertoobar.Action
import com.welranor.supertoobar.TextAction
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.keyboard.KeyboardUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityUserInfoBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.viewmodel.UserInfoViewModel

@IViewModel(UserInfoViewModel::class)
@Route(path = "/user/activity/userinfo")
class UserInfoActivity : BaseMvvmActivity<UserInfoViewModel>() {
    override val binding by lazy { UserActivityUserInfoBinding.inflate(layoutInflater) }

    /**
     * Groups the male and female boxes in one AnimCheckSingleHelp; it is created the first time
     * initView attaches its listener.
     */
    val singHelp by lazy {
        AnimCheckSingleHelp().apply {
            addBoxes(binding.animCheckBoxMale, binding.animCheckBoxFemale)
        }
    }

    override fun initData() {
        super.initData()
        binding.run {
            // With no stored user info the fields stay as laid out and later edits through viewModel
            // may have nothing to write to.
            val userInfoData = UserInfoData.userInfo
            if (userInfoData != null) {
                //加载头像
                headerIv.loadImage(userInfoData.headImg, placeholderResId = R.mipmap.app_logo)
                nameEt.text = userInfoData.userName
                nickEt.setText(userInfoData.nickname)
                emailTv.text = userInfoData.email
                // Gender 1 checks the male box and 2 checks the female box; any other value leaves
                // both unchecked.
                animCheckBoxMale.setChecked(userInfoData.gender == 1)
                animCheckBoxFemale.setChecked(userInfoData.gender == 2)
                // A weight of 65 shows as "65Kg"; an empty string is shown as it is, without the
                // unit.
                weightTv.text = userInfoData.weight.toString().run {
                    if (isNotEmpty()) "${this}Kg" else this
                }
                brithTv.text = userInfoData.age
            }
        }
        // The observer is bound to this activity's lifecycle, so every new head image URL from an
        // upload replaces the picture while the screen is active.
        viewModel.headImgLiveData.observe(this) {
            binding.headerIv.loadImage(it, placeholderResId = R.mipmap.app_logo)
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()?.addAction(
            TextAction(getToolBar()!!, ResUtils.getString(R.string.ui_page_me_save))
                .onActionClick { i, action ->
                    onSaveClick(i, action)
                }
        )
        binding.run {
            cameraIv.background = DrawableUtils.createGradientDrawable(normalId = R.color.white, radius = 20f)
            singHelp.setOnCheckedListener { animCheckBox, position ->
                onSelectChanged(animCheckBox, position)
            }
            // Clicks are turned off at once and turned back on 500 ms later, whether or not the
            // dialog is still open.
            weightTv.setOnClickListener {
                //防止重复点击
                weightTv.isClickable = false
                CommonSelectListDialog(
                    this@UserInfoActivity,
                    ResUtils.getString(R.string.ui_page_tips_select_weight),
                    weightTv.text.toString(),
                    ArrayList<String>(200).apply {
                        // Entries run from "30Kg" (i = 0) to "229Kg" (i = 199).
                        for (i in 0 until 200) {
                            add((i + 30).toString() + "Kg")
                        }
                    }
                ) {
                    // An empty choice leaves viewModel.userInfo unchanged but still clears the
                    // label below.
                    if (it.isNotEmpty()) {
                        with(viewModel.userInfo) {
                            // Turns "65Kg" into 65; text that does not parse is stored as 0.
                            // Nothing is stored when viewModel.userInfo is null.
                            this?.weight = it.replace("Kg", "").toIntOrNull() ?: 0
                        }
                    }
                    weightTv.text = it
                }.show()
                weightTv.postDelayed({ weightTv.isClickable = true }, 500L)
            }
            brithTv.setOnClickListener {
                //防止重复点击
                brithTv.isClickable = false
                CommonSelectListDialog(
                    this@UserInfoActivity,
                    ResUtils.getString(R.string.ui_page_tips_select_age),
                    brithTv.text.toString(),
                    ArrayList<String>(94).apply {
                        // Ages run from "7" (i = 0) to "100" (i = 93).
                        for (i in 0 until 94) {
                            add((i + 7).toString())
                        }
                    }
                ) {
                    if (it.isNotEmpty()) {
                        with(viewModel.userInfo) {
                            // Age is kept as a string; the choice is parsed and turned back to
                            // text, so non-numeric input becomes "0".
                            this?.age = (it.toIntOrNull() ?: 0).toString()
                        }
                    }
                    brithTv.text = it
                }.show()
                brithTv.postDelayed({ brithTv.isClickable = true }, 500L)
            }
            headerIv.setOnClickListener {
                //防止重复点击
                headerIv.isClickable = false
                launchPhotoPicker()
                headerIv.postDelayed({ headerIv.isClickable = true }, 500L)
            }
        }
    }

    private fun onSelectChanged(animCheckBox: AnimCheckBox, position: Int) {
    }

    private fun onSaveClick(i: Int, action: Action) {
        binding.run {
            // A nickname that is blank after trimming only shows a toast, and nothing is saved.
            if (nickEt.text.toString().trim().isEmpty()) {
                ToastUtils.show(ResUtils.getString(R.string.user_tips_nickname))
            } else {
                viewModel.userInfo?.apply {
                    nickname = nickEt.text.toString().trim()
                }
                // Gender changes only when a box is checked; if neither is checked, the earlier
                // value stays. If both were checked, female would win because it is written last.
                if (animCheckBoxMale.isCheck()) {
                    viewModel.userInfo?.apply {
                        gender = 1
                    }
                }
                if (animCheckBoxFemale.isCheck()) {
                    viewModel.userInfo?.apply {
                        gender = 2
                    }
                }
                //隐藏键盘
                KeyboardUtils.hide(nickEt)
                // Sends viewModel.userInfo with the nickname and gender set above, plus any weight
                // or age picked earlier.
                viewModel.postData()
            }
        }
    }

    /**
     * 启动图片选择器
     */
    private fun launchPhotoPicker() {
        // Opens a single-choice picker that can also use the camera, and crops and compresses the
        // result before the callback runs.
        PhotoHander.create()
            .showCamera(true).single().crop(true).compress(true)
            .start(this) {
                onPhotoSelected(it)
            }
    }

    private fun onPhotoSelected(it: List<MediaSelectData>?) {
        // Only the first selected item is uploaded; a null or empty result passes null to
        // uploadImg.
        viewModel.uploadImg(it?.getOrNull(0))
    }

    override fun onBackPressed() {
        // Hides the soft keyboard before the activity closes, so it does not stay on screen after
        // leaving.
        KeyboardUtils.hide(this)
        super.onBackPressed()
    }
}
