/*
 * Streams the app's test log entries to WebSocket clients on the device's loopback interface. One
 * lazily created manager subscribes to the log service's live data when it is constructed. It
 * gives each entry a content type and pushes it as JSON through the nested server to every
 * connected client. Entries that arrive before startServer has created a server are dropped,
 * because server is still null. The nested server greets each new client with the common HTTP
 * headers and drops clients whose sends fail as not connected.
 */
package com.pelmenix.ebike.module.other.utils

import com.welranor.gson.GsonHelper
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.utils.other.LogUtils
import com.welranor.utils.ui.modal.SuperToast
import com.pelmenix.ebike.libcore.utils.other.LogConfig
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.java_websocket.WebSocket
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultWebSocketServerFactory
import org.java_websocket.server.WebSocketServer

class WebSocketServiceManage {
    private var server: MyWebSocketServer? = null

    data class WebSocketMessage(
        val type: Int,
        val message: String,
        val data: Map<String, Any?>?
    )

    init {
        /**
         * Checks run in order and each match overwrites type, so the last match wins. For example,
         * an entry holding both Http markers becomes 2, but becomes 5 if it also starts with the
         * location prefix. An entry that matches nothing stays 999.
         */
        LogConfig.TestLogService.inst.logLiveData.observeForeverX {
            // 后面匹配到的分类覆盖前面的
            var type=if(it.content.contains("蓝牙消息",false)&&
                (it.content.contains("发送数据",false)
                        ||it.content.contains("读取数据",false))){
                1
            }else {
                999
            }
            // Unlike the other checks, this one ignores case, and both markers must appear in the
            // same entry.
            if(it.content.contains("Http请求开始",true)&&
                it.content.contains("Http请求结束",true)){
                type=2
            }
            if(it.content.startsWith("骑行日志",false)){
                type=3
            }
            if(it.content.startsWith("蓝牙连接",false)){
                type=4
            }
            if(it.content.startsWith("定位相关",false)){
                type=5
            }

            // The entry's own type and the computed contentType are sent as separate fields.
            server?.sendData(mapOf(
                "type" to it.type,
                "content" to it.content,
                "contentType" to type,
                "tag" to it.tag,
                "time" to it.time,
            ))
        }
    }

    fun startServer() {
        if (server == null) {
            server = MyWebSocketServer(8080)
        }
        // If start throws, the old server is stopped and replaced with a fresh instance, so a
        // later startServer call can try again.
        val error = runCatching {
            server?.start()
        }.exceptionOrNull()
        if (error != null) {
            server?.stopSafely()
            server=MyWebSocketServer(8080)
            LogUtils.e("启动服务失败", error)
        }
    }


    /**
     * Binding to the loopback address means only processes on the same device can connect.
     */
    class MyWebSocketServer(port: Int) : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) {

        init {
            // Opens and closes a ServerSocket on the port as a probe. If the port is busy, the
            // exception is swallowed and the factory is never set.
            runCatching {
                val socket = ServerSocket(port)
                socket.reuseAddress = true
                socket.close()  // 释放端口

                setWebSocketFactory(DefaultWebSocketServerFactory())
            }
        }

        /**
         * 0 before start, 1 after onStart, 2 after onError.
         */
        private var status=0
        private var started=false
        private val connections = mutableListOf<WebSocket>()

        // 处理客户端连接
        override fun onOpen(webSocket: WebSocket, clientHandshake: ClientHandshake) {
            LogUtils.d("New connection from $webSocket")
            SuperToast.show("客户端连接成功"+webSocket.remoteSocketAddress)

            // Connections are never removed in onClose. They are pruned only in sendData, when a
            // send throws WebsocketNotConnectedException.
            connections.add(webSocket)

            // 发送连接成功消息
            webSocket.send(GsonHelper.getGson().toJson(
                WebSocketMessage(
                    type = 1,
                    message = "连接成功",
                    data = OkHttpManage.get().getCommonHeaders()
                )
            ))
        }

        // 处理客户端断开
        override fun onClose(webSocket: WebSocket, code: Int, reason: String, remote: Boolean) {
            LogUtils.d("Connection closed to $webSocket")
            SuperToast.show("服务关闭")

        }

        // 处理接收到的消息
        override fun onMessage(webSocket: WebSocket, message: String) {
            LogUtils.d("Received message from $webSocket: $message")

        }

        // 错误处理
        override fun onError(conn: WebSocket?, ex: Exception?) {
            LogUtils.d("Error occurred: ${ex?.message}")
            SuperToast.show("服务错误"+ex?.message)
            status=2
        }

        // 服务器启动
        override fun onStart() {
            SuperToast.show("服务启动")
            status=1
            LogUtils.d("MyWebSocketServer onStart")
        }

        override fun start() {
            started=true
            // Skips super.start once onStart has set status to 1, so calling startServer again on
            // a running server does nothing.
            if (status!=1){
                super.start()
            }
        }

        // 发送数据给所有客户端，移除已断开的连接
        fun sendData(mapOf: Map<String, Any?>) {
            // 发送数据给所有连接的客户端
            connections.removeAll { conn ->
                try {
                    conn.send(GsonHelper.getGson().toJson(
                        WebSocketMessage(
                            type = 200,
                            message = "发送数据",
                            data = mapOf
                        )
                    ))
                    false
                }catch (e:Throwable){
                    // Any other failure is printed and the connection is kept.
                    when(e){
                        is WebsocketNotConnectedException->{
                            true
                        }
                        else->{
                            e.printStackTrace()
                            false
                        }
                    }
                }
            }
        }


        fun stopSafely() {
            try {
                // Errors from stop are printed rather than thrown, so startServer can still go on
                // to replace the server.
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    companion object{
        /**
         * Created on first access, which also starts the log subscription.
         */
        val instance by lazy {
            WebSocketServiceManage()
        }
    }

}
