/*
 * Sets the checked state only when it differs, setting the tag_first tag to true first so that the
 * change listener this triggers can read it.
 */
package com.pelmenix.ebike.common.utils.extend

import android.widget.CompoundButton
import com.pelmenix.ebike.common.R

fun CompoundButton.isCheckedX(value: Boolean) {
    if (isChecked != value) {
        // 先打上标记，再修改选中状态
        setTag(R.id.tag_first, true)
        isChecked = value
    }
}
