/*
 * Describes one grid entry: an icon of any type, its text, a message count and an optional tag.
 */
package com.pelmenix.ebike.common.mode.javabean

class GridData {
    var icon: Any
    var text: CharSequence
    var msgNumber: Int = 0
    var tag: Any? = null

    /**
     * JvmOverloads gives Java callers a two-argument form that sets msgNumber to 0, and the
     * constructor never sets tag, so it starts as null.
     */
    @JvmOverloads
    constructor(icon: Any, text: CharSequence, msgNumber: Int = 0) {
        this.icon = icon
        this.text = text
        this.msgNumber = msgNumber
    }
}
