/*
 * Binds one heart-rate zone row, using the holder's layout position to choose the zone number, the
 * range text from qujian and the bar color from colors. The bar width is scaled by the zone's
 * percentage.
 */
package com.pelmenix.ebike.module.main.view.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.welranor.adapter.ViewHolder
import com.welranor.utils.ui.resources.ResUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesDetailsHrmBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsData
import kotlin.math.min

private class HrmItemBinder(
    private val qujian: List<String>,
    private val colors: List<Int>,
) : Function2<
    ViewHolder,
    MyRouterDetailsData.HeartRateZones,
    Unit,
    > {
    override fun invoke(
        holder: ViewHolder,
        item: MyRouterDetailsData.HeartRateZones,
    ) {
        (holder.binding<MainItemMyRoutesDetailsHrmBinding>()).apply {
            // Zone numbers count down from position: position 0 shows zone 5 and position 4 shows
            // zone 1.
            titleTv.text = SpannableUtils.getBuilder(ResUtils.getString(R.string.main_router_zone) + " " + (5 - holder.layoutPosition))
                .append("\n" + qujian.getOrNull(holder.layoutPosition))
                .setForegroundColor(R.color.gray_83)
                .create()
            // A missing color falls back to 0, which Android treats as fully transparent.
            lineView.setBackgroundColor(colors.getOrNull(holder.layoutPosition) ?: 0)
            (lineView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The percentage is capped at full width: for example, 42 gives 0.42 and 150 gives
                // 1.0.
                matchConstraintPercentWidth = min(item.percent / 100f, 1f)
            }.apply {
                // The params are assigned back so that the view applies the changed width on its
                // next layout.
                lineView.layoutParams = this
            }
            v1Tv.text = "${item.fomatTime}"
            v2Tv.text = "${item.percent}%"
        }
    }
}
