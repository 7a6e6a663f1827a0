/*
 * Unchecked exception EchoPacketBuilder throws for a payload above MAX_PAYLOAD.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.ping

class RideSafetyPingArgumentException(message: String) : RuntimeException(message)
