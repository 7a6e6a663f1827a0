/*
 * Builds the acknowledgement sentence shown on login, in which two phrases are coloured with the
 * primary colour and made clickable. Each phrase gets a span of this class that carries a link
 * type, 1 for the first phrase and 2 for the second. Tapping a phrase opens the user protocol page
 * for that type. If any step throws, an empty builder is returned instead.
 */
package com.pelmenix.ebike.module.login.view.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.welranor.utils.other.spannable.XClickableSpan
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.login.R

/**
 * linkType is passed unchanged to RouterJump.startUserProtocols when the span is tapped.
 */
class LoginXieyiClick(private var linkType: Int) : XClickableSpan() {
    override fun onClick(widget: View) {
        RouterJump.startUserProtocols(linkType)
    }

    companion object {
        fun buildLinkText(): SpannableStringBuilder {
            try {
                val xieyi_str = ResUtils.getString(R.string.ui_page_login_acknowledge_2)
                val por_str = ResUtils.getString(R.string.ui_page_login_acknowledge_3)
                val or_str = ResUtils.getString(R.string.ui_page_login_acknowledge_1)
                val str = SpannableStringBuilder(or_str)
                //协议
                val index1 = str.indexOf(xieyi_str)
                if (index1 >= 0) {
                    val end1 = index1 + xieyi_str.length
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside both the
                    // colour span and the click span.
                    str.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)),
                        index1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //跳转规则
                    str.setSpan(
                        LoginXieyiClick(1),
                        index1,
                        end1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                //隐私政策
                val index2 = str.indexOf(por_str)
                if (index2 >= 0) {
                    val end2 = index2 + por_str.length
                    str.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)),
                        index2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //跳转规则
                    str.setSpan(
                        LoginXieyiClick(2),
                        index2,
                        end2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return str
            } catch (e: Throwable) {
                // Any failure, such as a resource lookup error, gives blank text instead of
                // propagating the error to the caller.
                return SpannableStringBuilder()
            }
        }
    }
}
