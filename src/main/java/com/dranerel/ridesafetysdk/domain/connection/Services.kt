/*
 * Gives access to the HTTP and RPC sources that domain classes delegate to.
 */
package com.dranerel.ridesafetysdk.domain.connection

import com.dranerel.ridesafetysdk.data.sources.http.Http
import com.dranerel.ridesafetysdk.data.sources.rpc.Rpc

interface Services {
    fun http(): Http

    fun rpc(): Rpc
}
