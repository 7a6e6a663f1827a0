/*
 * Thrown when configuration or listener state prevents a cache operation.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache.device

internal class RideSafetyConfigurationStateException(
    message: String
) : RuntimeException(message)
