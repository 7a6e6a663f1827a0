/*
 * Builds a one-row header adapter whose only item is the title; the bind block sets that title and
 * shows the loading view only when isLoadding is true, otherwise removing it.
 */
package com.pelmenix.ebike.common.adapter

import android.content.Context
import android.view.View
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.pelmenix.ebike.common.databinding.CommonItemHeaderStyle1Binding

fun createHeaderStyle1(context: Context, title: String, isLoadding: Boolean = false) =
    CommonAdapter(context, listOf(title), CommonItemHeaderStyle1Binding::class.java) {
        val binding = binding<CommonItemHeaderStyle1Binding>()
        binding.titleTv.setText(title)
        binding.loadding.visibility =
            if (isLoadding) View.VISIBLE else View.GONE
    }
