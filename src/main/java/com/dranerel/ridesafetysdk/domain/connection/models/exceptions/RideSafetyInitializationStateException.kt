package com.dranerel.ridesafetysdk.domain.connection.models.exceptions

/**
 * Exception thrown in case SDK was not initialized when any other method was invoked.
 */
class RideSafetyInitializationStateException(message: String) : IllegalStateException(message)
