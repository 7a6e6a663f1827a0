// Stand-in for Mapbox base logger (not served): a log line's tag and text.
package com.mapbox.base.common.logger.model

data class Tag(val tag: String)

data class Message(val message: String)
