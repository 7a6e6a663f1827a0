/*
 * Each constant carries an integer code, from 0 for WAIT to 5 for WARNING.
 */
package com.pelmenix.ebike.module.main.mode.javabean

enum class OtaBleResultType(val code: Int) {
    WAIT(0),
    ING(1),
    SUCCESS(2),
    FAIL(3),
    NEW_VERSION(4),
    WARNING(5)
}
