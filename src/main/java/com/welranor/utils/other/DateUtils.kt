/*
 * Formats timestamps with a new SimpleDateFormat per call in the default locale. It also tests
 * whether a Calendar falls on today.
 */
package com.welranor.utils.other

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期
 */
object DateUtils {

    /** 现在的时间，按 pattern 格式化 */
    fun formatNow(pattern: String): String = format(System.currentTimeMillis(), pattern)

    /** 时间（毫秒）按 pattern 格式化 */
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    /** 是否是今天 */
    fun isToday(calendar: Calendar): Boolean {
        // Year and day of year are each read in their own calendar's time zone. A calendar set to
        // another zone can therefore disagree with "now" about which day it is.
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }
}
