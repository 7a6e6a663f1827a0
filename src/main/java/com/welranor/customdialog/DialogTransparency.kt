/*
 * A transparent dialog with no layout resource, whose content is a blank View created anew each
 * time layoutView is read.
 */
package com.welranor.customdialog

import android.content.Context
import android.view.View

/**
 *
 * 透明对话框
 */
open class DialogTransparency @JvmOverloads protected constructor(dialogContext: Context, themeId: Int = R.style.Dialog_Transparency) : BaseDialog(dialogContext, themeId) {
    override val layoutId: Int
        get() = 0

    override val layoutView: View
        get() = View(context)

    override fun onPrepareContent() {}
}
