/*
 * Signals a discovery start or stop made in the wrong state.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.mdns

class RideSafetyDiscoveryStateException(message: String) : RuntimeException(message)
