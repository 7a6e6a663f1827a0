/*
 * Fills one dealer list row from a FindDealersData with its image, name, distance and address,
 * phone number and favourite flag. The binder holds the activity so that a tap on the phone number
 * can request CALL_PHONE through it before dialing.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.Manifest.permission.CALL_PHONE
import android.view.View
import com.welranor.adapter.ViewHolder
import com.welranor.utils.other.IntentUtils
import com.welranor.utils.ui.image.DrawableUtils
import com.welranor.utils.ui.text.SpannableUtils
import com.pelmenix.ebike.common.utils.extend.loadImage
import com.pelmenix.ebike.libcore.utils.extend.requestPermission
import com.welranor.utils.ui.extend.setOnSingleClickListener
import com.pelmenix.ebike.module.main.R
import com.pelmenix.ebike.module.main.databinding.MainItemFindDealarsBinding
import com.pelmenix.ebike.module.main.mode.javabean.FindDealersData

internal class DealersBinder(private val activity: FindDealarsActivity) :
    (ViewHolder, FindDealersData) -> Unit {
    override fun invoke(h: ViewHolder, data: FindDealersData) {
        h.binding<MainItemFindDealarsBinding>().run {
            imageView.loadImage(
                data.picture,
                3f,
                placeholderResId = R.drawable.main_ic_find_dealars_default_img,
            )
            titleTv.text = data.dealersName
            // Distance and a middle dot come first, and setBold is called before the address is
            // appended, so the address follows the separator in one built text.
            contentTv.text = SpannableUtils.getBuilder(data.distanceUi() + " \u00b7 ")
                .setBold()
                .append(data.address).create()
            DrawableUtils.setCompoundDrawable(
                phoneTv,
                R.drawable.main_ic_find_dealars_phone,
                1
            )
            phoneTv.text = data.contactNumber
            phoneTv.setOnSingleClickListener {
                // Dialing runs inside the requestPermission callback, not directly on the click.
                // The closure uses the data bound when this row was last filled.
                activity.requestPermission(arrayOf(CALL_PHONE)) {
                    IntentUtils.dial(data.contactNumber)
                }
            }
            // Only the favourite dealers show the collect flag
            val flagVisibility = if (data.favoriteFlag == 1) View.VISIBLE else View.GONE
            // Visibility is written only when it differs, so rebinding with the same flag leaves
            // the view alone. Any favoriteFlag other than 1, including 0, hides it.
            if (flagVisibility != collectFlagIv.visibility) {
                collectFlagIv.visibility = flagVisibility
            }
        }
    }
}
