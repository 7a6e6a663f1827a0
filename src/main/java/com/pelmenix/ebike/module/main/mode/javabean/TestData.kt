/*
 * Holds an Int named test. Construction and aaa each hand a block to MainHandle.runOnMain, and the
 * block from aaa logs test through LogUtils.d.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import java.util.LinkedList

class TestData(var test: Int = 1) {
    init {
        for (s in LinkedList<String>()) {
        }
        MainHandle.runOnMain {}
    }

    fun aaa() {
        MainHandle.runOnMain {
            LogUtils.d("aaaaaaaaaaa$test")
        }
    }
}
