/*
 * Fills one route-details data row: the item's title goes straight into the title view, and its
 * value is formatted by valueUi before it is shown.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.welranor.adapter.ViewHolder
import com.pelmenix.ebike.module.main.databinding.MainItemMyRoutesDetailsDataBinding
import com.pelmenix.ebike.module.main.mode.javabean.MyRouterDetailsDataList

private object DataItemBinder : Function2<
    ViewHolder,
    MyRouterDetailsDataList,
    Unit,
    > {
    override fun invoke(holder: ViewHolder, item: MyRouterDetailsDataList) {
        (holder.binding<MainItemMyRoutesDetailsDataBinding>()).apply {
            titleTv.text = item.title
            valueTv.text = item.valueUi()
        }
    }
}
