/*
 * Stand-in for DoKit's kit base class (see DoKit.kt): a named entry that does something on click.
 */
package com.didichuxing.doraemonkit.kit

import android.content.Context

abstract class AbstractKit {
    /** string resource of the entry's name */
    abstract val name: Int

    abstract fun onClick(context: Context)
}
