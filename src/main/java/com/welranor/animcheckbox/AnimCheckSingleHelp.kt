package com.welranor.animcheckbox

/**
 * 把几个 [AnimCheckBox] 组成单选：点一个就选中它、取消其余，已选中的点了不取消
 */
class AnimCheckSingleHelp {

    private val boxes = ArrayList<AnimCheckBox>()

    /** 加入单选组 */
    fun b(vararg boxes: AnimCheckBox) {
        boxes.forEach { box ->
            this.boxes.add(box)
            // 已选中的点了不取消
            box.clickInterceptor = { clicked -> clicked.isCheck() }
            box.groupListener = { changed, checked ->
                if (checked) {
                    this.boxes.forEach { if (it !== changed && it.isCheck()) it.setChecked(false) }
                }
            }
        }
    }

    /** 选中的序号，没有时为 -1 */
    fun selectedIndex(): Int = boxes.indexOfFirst { it.isCheck() }
}
