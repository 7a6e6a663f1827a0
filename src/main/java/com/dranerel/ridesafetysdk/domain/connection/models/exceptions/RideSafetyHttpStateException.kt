package com.dranerel.ridesafetysdk.domain.connection.models.exceptions

/**
 * Exception thrown in case HTTP client was invoked, but current SDK state is not suitable for it.
 */
class RideSafetyHttpStateException(message: String) : IllegalStateException(message)
