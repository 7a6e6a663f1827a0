/*
 * Captures the application context when the provider starts and exposes it to the rest of the SDK
 * through the companion. Every data operation does nothing and returns null or zero.
 */
package com.dranerel.ridesafetysdk.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Started by the system with the application (registered in the manifest), so the SDK has the
 * application context before any of its objects is built. It serves no data.
 */
class Presentation : ContentProvider() {

    override fun onCreate(): Boolean {
        // Stores the application context, not the provider's own. If context is null, nothing is
        // stored and applicationContext() keeps throwing.
        context?.applicationContext?.let { applicationContext = it }
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0

    companion object {
        private var applicationContext: Context? = null

        /**
         * Fails fast with IllegalStateException when onCreate has not yet stored a context.
         */
        fun applicationContext(): Context =
            applicationContext ?: throw IllegalStateException("RideSafety is not initialized.")
    }
}
