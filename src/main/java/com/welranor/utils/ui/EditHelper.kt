/*
 * Validates fields on demand, such as on submit, rather than while typing. Fields are checked in
 * the order addData received them. The first failing field shows its message through SuperToast
 * and takes focus. all() stops there, so later fields are neither checked nor reported. Calling
 * validate on a field that was never added returns true, because the filtered list is empty.
 */
package com.welranor.utils.ui

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.welranor.utils.other.Validators
import com.welranor.utils.ui.modal.SuperToast

/**
 * 输入框校验：按添加顺序检查，不通过时提示并让该输入框获得焦点
 */
class EditHelper(private val activity: Activity) {

    /**
     * 一个输入框的校验
     *
     * @param verify 正则表达式，输入（去掉首尾空格）须完全匹配
     * @param showText 不通过时的提示
     */
    data class EditHelperData(
        val editText: TextView,
        val verify: String,
        val showText: String
    )

    private val items = ArrayList<EditHelperData>()

    fun addData(data: EditHelperData) {
        items.add(data)
    }

    /**
     * 校验这个输入框（须已添加），通过时为 true
     */
    fun validate(editText: EditText): Boolean =
        items.filter { it.editText === editText }.all { check(it) }

    /**
     * 按顺序校验全部，遇到第一个不通过的停止
     */
    fun validateAll(): Boolean = items.all { check(it) }

    private fun check(data: EditHelperData): Boolean {
        // Leading and trailing spaces are trimmed before matching, so "  abc " is checked as
        // "abc".
        val ok = Validators.matches(data.editText.text.toString().trim(), data.verify)
        // When the activity is finishing, the failure is still returned, but no toast is shown and
        // focus does not move.
        if (!ok && !activity.isFinishing) {
            SuperToast.show(data.showText)
            data.editText.requestFocus()
        }
        return ok
    }
}
