/*
 * Used as a regex replace transform: strips each {{ and }} from the match and returns the string
 * resource of that name in the app package, e.g. {{app_name}} gives app_name's text, or an empty
 * string on null or any Throwable.
 */
package com.pelmenix.ebike.common.utils.language

import com.welranor.utils.AppUtils
import com.welranor.utils.ui.resources.ResUtils

class ResLaterHandleResult(private val text: CharSequence) :
    (MatchResult) -> CharSequence {

    override fun invoke(it: MatchResult): CharSequence {
        var content = it.value;
        content = content.replace("{{", "");
        content = content.replace("}}", "");
        val id = AppUtils.resources.getIdentifier(
            content,
            "string",
            AppUtils.packageName
        )
        return try {
            ResUtils.getString(id)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: ""

    }
}
