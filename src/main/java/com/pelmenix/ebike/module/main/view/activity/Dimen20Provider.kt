/*
 * Maps any Int to 20 dp in pixels and ignores the argument.
 */
package com.pelmenix.ebike.module.main.view.activity

import com.welranor.utils.other.DimensUtils

internal val Dimen20Provider: (Int) -> Int = {
    DimensUtils.dip2px(20)
}
