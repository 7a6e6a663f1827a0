/*
 * Holds one compile-time constant, an application package identifier string.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

object RpcConstants {
    const val APPLICATION_ID_MACHINE_VISION = "com.dranerel.SRA"
}
