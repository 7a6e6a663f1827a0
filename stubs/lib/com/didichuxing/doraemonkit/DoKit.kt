/*
 * Stand-in for DoKit (com.didichuxing.doraemonkit, a debug panel not served in a form that links here):
 * the builder keeps the kits and the product id; the panel itself is not drawn.
 */
package com.didichuxing.doraemonkit

import android.app.Application
import com.didichuxing.doraemonkit.kit.AbstractKit

object DoKit {
    /** Kits of the last build, for a host that lists them. */
    var kits: List<AbstractKit> = emptyList()
        private set
    var productId: String = ""
        private set

    class Builder(private val app: Application) {
        private var kits: List<AbstractKit> = emptyList()
        private var productId = ""

        /** custom kits */
        fun b(kits: List<AbstractKit>): Builder = apply { this.kits = kits }

        /** product id */
        fun c(productId: String): Builder = apply { this.productId = productId }

        /** build */
        fun a() {
            DoKit.kits = kits
            DoKit.productId = productId
        }
    }
}
