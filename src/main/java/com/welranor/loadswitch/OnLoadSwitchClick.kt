/*
 * Click callbacks for load-switch pages; an empty-page click reloads by default.
 */
package com.welranor.loadswitch

/**
 * 加载切换页的点击
 */
interface OnLoadSwitchClick {
    /** 空数据页被点击，默认按重新加载处理 */
    fun onEmptyClick(data: ContextData) {
        onLoadData(data)
    }

    /** 错误页被点击：重新加载 */
    fun onLoadData(data: ContextData) {}
}
