/*
 * Thin MaterialDialog wrappers that give the positive and negative buttons the shared OK and
 * cancel strings by default.
 */
package com.pelmenix.ebike.common.utils.extend

import com.afollestad.materialdialogs.MaterialDialog
import com.pelmenix.ebike.common.R

/**
 * res, text and click are all forwarded unchanged to positiveButton.
 */
fun MaterialDialog.okButton(
    res: Int? = R.string.ui_page_tips_ok,
    text: CharSequence? = null,
    click: (MaterialDialog.() -> Unit)? = null
) = this.positiveButton(res, text, click)

fun MaterialDialog.cancelButton(
    res: Int? = R.string.ui_page_tips_cancel,
    text: CharSequence? = null,
    click: (MaterialDialog.() -> Unit)? = null
) = this.negativeButton(res, text, click)
