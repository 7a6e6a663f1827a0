package com.dranerel.ridesafetysdk.domain.connection.models.exceptions

/**
 * Exception thrown in case RPC client was invoked, but current SDK state is not suitable for it.
 */
class RideSafetyRpcStateException(message: String) : IllegalStateException(message)
