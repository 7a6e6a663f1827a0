/*
 * Lets the user pick an app language from the locales LanguageUtils supports, then apply it with
 * the toolbar's save action. A tap only records selectedLocale and redraws the list. Rows mark the
 * chosen locale with a "> " prefix and the primary color; until a tap happens, the current locale
 * is the one marked. Saving calls changeLanguage and closes the screen only if a locale was tapped
 * and it differs from the current one.
 */
package com.pelmenix.ebike.module.user.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.welranor.core.mvvm.BaseMvvmActivity
import com.welranor.core.mvvm.IViewModel
import com.welranor.supertoobar.TextAction
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.module.user.R
import com.pelmenix.ebike.module.user.databinding.UserActivityLanguageBinding
import com.pelmenix.ebike.module.user.databinding.UserItemLanguageBinding
import com.pelmenix.ebike.module.user.viewmodel.LanguageViewModel
import java.util.Locale

@IViewModel(LanguageViewModel::class)
@Route(path = "/user/activity/language")
class LanguageActivity : BaseMvvmActivity<LanguageViewModel>() {
    override val binding: UserActivityLanguageBinding by lazy {
        UserActivityLanguageBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until a row is tapped, and each later tap overwrites it.
     */
    var selectedLocale: Locale? = null

    val adapter: CommonAdapter<Pair<String, Locale>> by lazy {
        CommonAdapter<Pair<String, Locale>>(
            this,
            LanguageUtils.getSupportedLocales(),
            UserItemLanguageBinding::class.java, onItemClick = {
                selectedLocale = it.second
                binding.recyclerView.adapter?.notifyDataSetChanged()
            },
            convert = { item ->
                binding<UserItemLanguageBinding> {
                    // For example, if the current locale is English and nothing is tapped, the
                    // English row is marked. After another row is tapped, only that row is marked.
                    val currentLocale = selectedLocale ?: defaultLocale
                    val isSelect = currentLocale == item.second
                    titleTv.text = if (isSelect) "> ${item.first}" else item.first
                    titleTv.setTextColor(
                        ResUtils.getColor(if (isSelect) R.color.colorPrimary else R.color.text_color)
                    )
                }
            }
        )
    }
    //当前语言
    val defaultLocale: Locale by lazy {
        // Read once on first use, so this value stays fixed while the screen is open, even after
        // other rows are tapped.
        LanguageUtils.getCurrentLocale()
    }

    override fun initView() {
        getToolBar()?.setBack(this)
        getToolBar()?.addAction(
            TextAction(
                getToolBar()!!, ResUtils.getString(R.string.ui_page_me_save)
            ).onActionClick { _, _ ->
                selectedLocale?.let {
                    if (it != defaultLocale) {
                        // 切换语言
                        LanguageUtils.changeLanguage(it, this@LanguageActivity)
                        finish()
                    }
                }
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
