package com.pelmenix.ebike.libcore.utils.extend

import com.alibaba.android.arouter.facade.Postcard

/**
 * 判断是否有标志
 * @param flag 要检查的标志
 * @return 是否有标志
 */

fun Postcard.hasFlag(flag: Int): Boolean {
    // True only when every bit of flag is set in extra; a flag of 0 always gives true.
    return (extra and flag) == flag
}
