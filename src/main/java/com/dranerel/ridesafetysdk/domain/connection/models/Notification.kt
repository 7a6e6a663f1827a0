/*
 * Generic data-class wrapper holding a single body of any type T.
 */
package com.dranerel.ridesafetysdk.domain.connection.models

data class Notification<T>(val body: T)
