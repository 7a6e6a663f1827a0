/*
 * Makes AnimCheckBox instances into a single-choice group by installing each box's click
 * interceptor and group hook. Checking any box unchecks the others and reports the checked box
 * with its index in the group.
 */
package com.welranor.animcheckbox

/**
 * 把几个 [AnimCheckBox] 组成单选：点一个就选中它、取消其余，已选中的点了不取消
 */
class AnimCheckSingleHelp {

    private val boxes = ArrayList<AnimCheckBox>()

    private var listener: ((AnimCheckBox, Int) -> Unit)? = null

    /** 选中变化的回调：选中的框与它的序号 */
    fun setOnCheckedListener(listener: (AnimCheckBox, Int) -> Unit) {
        this.listener = listener
    }

    /** 加入单选组 */
    fun addBoxes(vararg boxes: AnimCheckBox) {
        boxes.forEach { box ->
            this.boxes.add(box)
            // 已选中的点了不取消
            box.clickInterceptor = { clicked -> clicked.isCheck() }
            box.groupListener = { changed, checked ->
                if (checked) {
                    // Unchecking the others fires their hook with false, which does nothing, so
                    // this does not recurse.
                    this.boxes.forEach { if (it !== changed && it.isCheck()) it.setChecked(false) }
                    listener?.invoke(changed, this.boxes.indexOf(changed))
                }
            }
        }
    }

    /** 选中的序号，没有时为 -1 */
    fun selectedIndex(): Int = boxes.indexOfFirst { it.isCheck() }
}
