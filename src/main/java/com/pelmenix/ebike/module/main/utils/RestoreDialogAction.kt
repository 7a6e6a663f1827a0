package com.pelmenix.ebike.module.main.utils

import com.afollestad.materialdialogs.MaterialDialog
import com.welranor.utils.other.MainHandle
import com.welranor.utils.other.coroutines.newScope
import com.welranor.utils.other.coroutines.getDefaultExceptionHandler
import com.pelmenix.ebike.module.main.mode.javabean.RidingRestoreData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Dialog callback that discards saved riding restore data in a new coroutine; the dialog argument
 * is unused.
 */
private object RestoreDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val context: CoroutineContext = EmptyCoroutineContext
        // Attach the default exception handler unless the context already carries one
        newScope().launch(
            if (context[CoroutineExceptionHandler] == null && getDefaultExceptionHandler() != null)
                context.plus(getDefaultExceptionHandler()!!) else context
        ) {
            // delay(0) suspends once so the clear runs after the current dispatch, not inline with
            // the dialog callback.
            delay(0)
            // Timestamp is taken before the clear, so the value handed to MainHandle.logIfSlow spans
            // only RidingRestoreData.clean().
            val currentTimeMillis = System.currentTimeMillis()
            RidingRestoreData.clean()
            MainHandle.logIfSlow(
                "Scope launchXCache",
                currentTimeMillis
            )
        }
    }
}
