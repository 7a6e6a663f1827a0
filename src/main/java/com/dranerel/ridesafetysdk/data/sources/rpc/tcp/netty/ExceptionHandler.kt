/*
 * Last inbound handler in each pipeline; it logs the caught exception's message, or an empty
 * string when there is none, and does not pass the exception on.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

import com.dranerel.ridesafetysdk.domain.logger.Logger
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class ExceptionHandler: ChannelInboundHandlerAdapter() {
    override fun exceptionCaught(ctx: ChannelHandlerContext?, cause: Throwable?) {
        Logger.log("SERVER ERROR", cause?.message ?: "", true)
    }
}
