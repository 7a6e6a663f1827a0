/*
 * Declares the app's own subclass of the JPush common service with no added behaviour.
 */
package com.pelmenix.ebike.common.utils.jpush

import cn.jpush.android.service.JCommonService

class MyJpushService : JCommonService()
