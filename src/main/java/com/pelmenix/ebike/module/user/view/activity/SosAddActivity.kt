/*
 * Lets the user add or edit an SOS contact made of a name, a country code and a phone number.
 * Country codes and existing contact data reach the form through the view model's LiveData
 * observers. The toolbar save action validates the form with EditHelper and then passes the
 * trimmed name and phone text to viewModel.postData. The chosen country is kept in
 * viewModel.selectedCountry, which the observers, the picker dialog and the label all read or
 * write.
 */
package com.pelmenix.ebike.module.user.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.TextAction
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.EditHelper
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.dialog.CommonSelectListDialog
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivitySosAddBinding
import com.pelmenix.ebike.module.user.viewmodel.SosAddViewModel

/**
 * 新增、编辑SOS联系人
 *
 */
@IViewModel(SosAddViewModel::class)
@Route(path = "/user/activity/sosadd")
class SosAddActivity : BaseMvvmActivity<SosAddViewModel>() {
    override val binding by lazy { UserActivitySosAddBinding.inflate(layoutInflater) }

    private val editHelper = EditHelper(this)

    override fun initData() {
        super.initData()

        // Only when not editing is the first code preselected. On an empty list getOrNull yields
        // null, so the label becomes empty.
        viewModel.countryCodes.observe(this) { codes ->
            if (!viewModel.isEditing) {
                viewModel.selectedCountry = codes.getOrNull(0)
                binding.phoneCodeTv.text = codes.getOrNull(0)?.showText().orEmpty()
            }
        }

        // The code label comes from selectedCountry, not from the contact, so it shows whatever
        // country the view model held when this emission arrived.
        viewModel.sosData.observe(this) { contact ->
            with(binding) {
                nameEt.setText(contact.contactName)
                phoneCodeTv.text = viewModel.selectedCountry?.showText().orEmpty()
                phoneEt.setText(contact.phoneNumber)
            }
        }
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()?.let { bar ->
            bar.addAction(TextAction(bar, ResUtils.getString(R.string.ui_page_me_save)).onActionClick { _, _ ->
                if (editHelper.validateAll()) {
                    viewModel.postData(
                        binding.nameEt.text.trim().toString(),
                        binding.phoneEt.text.trim().toString()
                    )
                }
            })
        }

        with(binding) {
            nameEt.setBackground(
                DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0f, 12f, 0, null, null
                )
            )
            phoneBg.setBackground(
                DrawableUtils.createGradientDrawable(
                    null, null, R.color.home_card_color, null, 0, 0f, 12f, 0, null, null
                )
            )

            editHelper.addData(
                EditHelper.EditHelperData(
                    nameEt,
                    Validators.min(1),
                    ResUtils.getString(R.string.ui_showmessage_sos_input_name),
                )
            )
            // The country code label is validated like an input, so an empty label blocks saving
            // until a code is picked.
            editHelper.addData(
                EditHelper.EditHelperData(
                    phoneCodeTv,
                    Validators.min(1),
                    ResUtils.getString(R.string.ui_showmessage_sos_select_countrycode),
                )
            )
            //开启国家码弹窗，点击后500ms内不可再次点击
            phoneCodeTv.setOnClickListener {
                // Clicks are disabled before opening the dialog and re-enabled 500 ms later, so
                // repeated taps within that window open no second dialog. The arrow icon below has
                // its own independent guard.
                phoneCodeTv.isClickable = false
                showCountryCodeDialog()
                phoneCodeTv.postDelayed({ phoneCodeTv.isClickable = true }, 500L)
            }
            phoneArrorIv.setOnClickListener {
                phoneArrorIv.isClickable = false
                showCountryCodeDialog()
                phoneArrorIv.postDelayed({ phoneArrorIv.isClickable = true }, 500L)
            }
        }
    }


    /**
     * 国家码弹窗
     */
    private fun showCountryCodeDialog() {
        val countryCodes = viewModel.countryCodes.value
        // Before any codes are loaded, tapping does nothing.
        if (countryCodes.isNullOrEmpty()) return
        // The dialog height is 60% of the screen, for example 1200 px on a 2000 px screen. The
        // callback stores the picked item and refreshes the label, so the next save sees it.
        CommonSelectListDialog(
            this,
            ResUtils.getString(R.string.ui_showmessage_sos_select_countrycode),
            viewModel.selectedCountry,
            viewModel.countryCodes.value,
            (ScreenUtils.getScreenHeight() * 0.6).toInt(),
        ) { item ->
            viewModel.selectedCountry = item
            binding.phoneCodeTv.text = item.showText()
        }.show()
    }

}
