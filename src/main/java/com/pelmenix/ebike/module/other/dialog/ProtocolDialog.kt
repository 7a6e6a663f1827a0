/*
 * Asks the user to accept two protocol documents before an action continues. The companion show
 * checks the stored agreement flag and either runs the callback at once or builds the dialog and
 * makes it non-cancelable. onPrepareContent then fills the title and a body in which each protocol
 * name is colored and clickable through XieyiClick. Each XieyiClick routes by type 1 or 2.
 * Accepting stores the agreement, dismisses the dialog and runs onOkAction. Declining finishes all
 * activities tracked by ActivityManager.
 */
package com.pelmenix.ebike.module.other.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.welranor.customdialog.BaseDialog
import com.welranor.utils.other.spannable.XClickableSpan
import com.welranor.utils.ui.ActivityManager
import com.welranor.utils.ui.ScreenUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.modal.ToastUtils
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.FocusLinkMovementMethod
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.common.utils.store.AppStoreUtils
import com.pelmenix.ebike.module.other.R
import com.pelmenix.ebike.module.other.databinding.OtherDialogProtocolBinding

class ProtocolDialog(context: Context, private val onOkAction: (() -> Unit)) : BaseDialog(context, R.style.Dialog_BottonFormTop) {
    private val binding = OtherDialogProtocolBinding.inflate(layoutInflater)

    override fun getBinding(): OtherDialogProtocolBinding = binding

    /**
     * Formats the template with both protocol names, finds each with indexOf and gives it a color
     * span plus a click span. Only the first match of each name is marked, and a name missing from
     * the text stays plain. Any error thrown while building returns an empty builder.
     */
    fun buildProtocolText(): SpannableStringBuilder {
        try {
            val acknowledge2 = ResUtils.getString(R.string.ui_page_login_acknowledge_2)
            val acknowledge3 = ResUtils.getString(R.string.ui_page_login_acknowledge_3)
            val allText = String.format(ResUtils.getString(R.string.ui_page_tips_user_protocols), acknowledge2, acknowledge3)
            val ssb = SpannableStringBuilder(allText)
            var eulaStart = ssb.indexOf(acknowledge2)
            if (eulaStart >= 0) {
                val end = eulaStart + acknowledge2.length
                ssb.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)), eulaStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(XieyiClick(1), eulaStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            eulaStart = ssb.indexOf(acknowledge3)
            if (eulaStart >= 0) {
                val end = eulaStart + acknowledge3.length
                ssb.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)), eulaStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(XieyiClick(2), eulaStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return ssb
        } catch (t: Throwable) {
            return SpannableStringBuilder()
        }
    }

    override fun onPrepareContent() {
        binding.container.background = DrawableUtils.createGradientDrawable(null, null,
            R.color.white, null, 0, 0f, 4f, 0, null, null)
        val lp = binding.contentTv.layoutParams as ConstraintLayout.LayoutParams
        // Caps the body height at half the screen height, e.g. 2400px gives 1200px.
        lp.matchConstraintMaxHeight = (ScreenUtils.getScreenHeight() * 0.5f).toInt()
        // Sets a movement method so that taps on the XieyiClick spans in contentTv are handled.
        binding.contentTv.movementMethod = FocusLinkMovementMethod.getInstance()
        binding.titleTv.text = ResUtils.getString(R.string.ui_page_tips_user_protocols_title)
        binding.contentTv.text = buildProtocolText()
        // Saves the agreement first, then dismisses, then runs onOkAction.
        binding.actionOk.setOnClickListener {
            AppStoreUtils.saveProtocolAgreed()
            dismissDialog()
            onOkAction.invoke()
        }
        // Declining saves nothing here, so a later show call finds the flag unset and asks again.
        // Pending toasts are cancelled.
        binding.actionNo.setOnClickListener {
            ActivityManager.get().finishAll()
            ToastUtils.cancel()
            dismissDialog()
        }
    }

    override fun applyWindowParams(params: WindowManager.LayoutParams) {
        // Dialog width is 80% of screen width, e.g. 1080px gives 864px; set before super.w applies
        // the params to the window.
        params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        super.applyWindowParams(params)
    }

    /**
     * Passes type to RouterJump.startUserProtocols: 1 for the first acknowledge string, 2 for the
     * second.
     */
    inner class XieyiClick(private val type: Int) : XClickableSpan() {
        override fun onClick(widget: View) {
            RouterJump.startUserProtocols(type)
        }
    }

    companion object {
        /**
         * Runs [onOk] directly when the protocols were already agreed to, otherwise asks first.
         */
        fun show(context: Context, onOk: () -> Unit) {
            if (AppStoreUtils.isXieyiAgreed) {
                onOk.invoke()
            } else {
                val dialog = ProtocolDialog(context, onOk)
                // The user must choose one of the two buttons to close it.
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }
}
