/*
 * Enables a button only while every registered EditText fully matches its own regular expression.
 * Each add attaches a TextWatcher, so any edit re-checks all fields, not only the one being
 * edited. The state is also computed right away, so the button is correct before the first
 * keystroke.
 */
package com.welranor.utils.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.welranor.utils.other.Validators

/**
 * 输入时校验：全部输入框通过时按钮可用
 */
class EditCheck(private val activity: Activity, private val btnView: View) {

    /**
     * @param verify 正则表达式，输入须完全匹配
     */
    data class EditCheckData(val editText: EditText, val verify: String)

    private val items = ArrayList<EditCheckData>()

    /**
     * 添加一个输入框
     */
    fun add(data: EditCheckData) {
        items.add(data)
        data.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refresh()
        })
        /**
         * Sets the button state for the field just added, for example disabling it while that
         * field is still empty.
         */
        refresh()
    }

    private fun refresh() {
        // Once the activity is finishing, the button keeps its last state.
        if (activity.isFinishing) return
        // The text is checked without trimming, so a leading space fails a pattern that does not
        // allow one.
        btnView.isEnabled = items.all { Validators.matches(it.editText.text.toString(), it.verify) }
    }
}
