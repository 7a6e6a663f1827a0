// Stand-in for Mapbox common (not served): a library loader that records what was asked for
// (no native code here) and a logger to Android's log.
package com.mapbox.common.core.module

import android.util.Log
import com.mapbox.base.common.logger.Logger
import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag

object CommonSingletonModuleProvider {
    class LibraryLoader {
        val loaded = LinkedHashSet<String>()
        /**
         * Only records the name; unlike the real loader, no native library is loaded.
         */
        fun load(name: String) {
            loaded.add(name)
        }
    }

    val loaderInstance = LibraryLoader()

    val loggerInstance: Logger = object : Logger {
        override fun c(tag: Tag?, msg: Message) {
            Log.i(tag?.tag ?: "Mapbox", msg.message)
        }
    }
}
