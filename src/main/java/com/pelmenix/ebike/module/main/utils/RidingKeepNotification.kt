package com.pelmenix.ebike.module.main.utils

import com.welranor.keeplive.config.ForegroundNotification
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.main.R

/**
 * 设置进入后台的通知
 */
internal val RidingKeepNotification = {
    ForegroundNotification(
        ResUtils.getString(R.string.my_app_name), ResUtils.getString(R.string.ui_showmessage_notifica_keep), R.drawable.app_logo_tran
    )

}
