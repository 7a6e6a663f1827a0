// Stand-in for Mapbox base logger (not served).
package com.mapbox.base.common.logger

import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag

interface Logger {
    /** Info. */
    fun c(tag: Tag?, msg: Message)
}
