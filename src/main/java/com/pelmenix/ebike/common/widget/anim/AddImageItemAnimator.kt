package com.pelmenix.ebike.common.widget.anim

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 添加图片列表的动画：新加的图片从小放大出现
 */
class AddImageItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.scaleX = 0.5f
        holder.itemView.scaleY = 0.5f
        holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(addDuration).start()
        return super.animateAdd(holder)
    }
}
