/*
 * Gates logging and discovery-state posts on AppUtils.isDebug, which is read once.
 */
package com.pelmenix.ebike.module.device.utils

import com.welranor.utils.AppUtils

internal val isLog by lazy { AppUtils.isDebug }
