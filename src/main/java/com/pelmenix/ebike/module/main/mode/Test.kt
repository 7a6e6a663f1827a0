/*
 * Prints a fixed text with 10 appended, without a newline.
 */
package com.pelmenix.ebike.module.main.mode

fun main() {
    val s = "aaaaaaaaaa" + 10
    print(s)
}
