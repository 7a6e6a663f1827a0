/*
 * Thrown by NotificationDecoder.decode when a notification's method matches no known case.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

class RideSafetyUnsupportedStateException(message: String) : IllegalStateException(message)
