/*
 * Shows a bottom-aligned dialog with a title and one text field prefilled with default. Cancel,
 * close and a system cancel all call onCancel. The confirm button passes the trimmed text to
 * onInput and dismisses. If emptyMsg is set and the text is blank, it shows that message instead
 * and the dialog stays open. A clear button is visible only while the field holds text.
 */
package com.pelmenix.ebike.common.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.SuperToast
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.R
import com.pelmenix.ebike.common.databinding.CommonDialogInputBinding

class InputDialog(
    context: Context,
    private val title: String=ResUtils.getString(R.string.ui_page_ebike_settings_ebike_name),
    private val default: String="",
    val emptyMsg: String="",
    private val maxLenght: Int? = null,
    private val onCancel: (()->Unit) ?=null ,
   val onInput: (String) -> Unit
) : BaseDialog(
    context,
    R.style.Dialog_BottonFormTop,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    Gravity.BOTTOM,
    null,
    null,
    DrawableUtils.createGradientDrawable(null, null, R.color.white, null, 0, 0f, 0f, 0, floatArrayOf(20f, 20f, 0f, 0f), null)
) {
    /**
     * Renaming the JVM getter avoids a clash with the getBinding() override.
     */
    @get:JvmName("contentBinding")
    private val binding by lazy {
        CommonDialogInputBinding.inflate(layoutInflater)
    }

    override fun getBinding(): CommonDialogInputBinding = binding

    override fun onPrepareContent() {
        // Fires when the dialog is cancelled, such as by the back key, rather than dismissed
        // through the buttons below.
        setOnCancelListener {
            onCancel?.invoke()
        }
        binding.run {
            titleText.text=title
            nameEt.setText(default)
            // The initial state follows the default text, and afterTextChanged keeps the clear
            // button in sync after that.
            editClose.visibility = when(default.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            nameEt.background = DrawableUtils.createGradientDrawable(null, null, R.color.gray_f4, null, 0, 0f, 10f, 0, null, null)
            editClose.background = DrawableUtils.createGradientDrawable(null, null, R.color.gray_d8, null, 0, 0f, 20f, 0, null, null)
            cancelView.setOnClickListener {
                onCancel?.invoke()
                dismissDialog()
            }
            closeView.setOnClickListener {
                onCancel?.invoke()
                dismissDialog()
            }
            editClose.setOnClickListener {
                // Clearing the field fires afterTextChanged, which hides the clear button.
                nameEt.setText("")
            }
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    editClose.visibility= when(s.isNullOrEmpty()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
                }
            })
            okView?.run {
                // 500ms 内防止重复点击
                setOnClickListener {
                    isClickable = false
                    // With an empty emptyMsg the check is skipped, so a blank entry is sent as "".
                    // An input of "  abc " is sent as "abc".
                    when (emptyMsg.length > 0 && nameEt.text.toString().trim().isEmpty()) {
                        true -> SuperToast.show(emptyMsg)
                        else -> {
                            onInput(nameEt.text.toString().trim())
                            dismissDialog()
                        }
                    }
                    // The button is re-enabled after the toast too, so the user can correct the
                    // text and try again.
                    postDelayed({
                        isClickable = true
                    }, 500)
                }

            }


            // This is set after setText(default), so a longer default stays whole. The new filter
            // replaces any existing filters and limits only later edits.
            maxLenght?.run {
                nameEt.filters= arrayOf<InputFilter>(InputFilter.LengthFilter(this))
            }
        }
    }
}
