/*
 * Turns a view into a clear button for an EditText. The button is shown only while the text is
 * non-empty, and a tap empties the field and calls onClean. A text watcher then keeps the button's
 * visibility in step with later edits.
 */
package com.pelmenix.ebike.common.utils.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.setEditViewClean(editView: EditText, onClean: (() -> Unit)? = null) {
    // Sets the starting state from the current text, before any typing happens.
    var visibility = if (editView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (visibility != this.visibility) this.visibility = visibility
    setOnClickListener {
        // 防止重复点击，500ms 后恢复可点击
        isClickable = false
        // Emptying the text also triggers afterTextChanged, which hides this view.
        editView.setText("")
        onClean?.invoke()
        // Clickability comes back after 500ms, so quick repeated taps are ignored until then.
        postDelayed({ isClickable = true }, 500L)
    }
    editView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (visibility != this@setEditViewClean.visibility) this@setEditViewClean.visibility = visibility
        }
    })

}
