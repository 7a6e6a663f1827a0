// Stand-in for the helmet camera: a local peer (127.0.0.1, free ports) that answers the camera
// SDK's JSON-RPC over TCP (4-byte length + JSON frames) and its HTTP file transfers. Settings
// written stay set; the files listed are the files it holds.
package com.pelmenix.ebike.stubs.camera

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class CameraPeer(val mac: String = "00:11:22:33:44:55") : AutoCloseable {

    /** A file on the camera's storage. */
    class StoredFile(val path: String, val type: Int, val time: Long, val content: ByteArray, val duration: Long? = null) {
        val name: String get() = path.substringAfterLast('/')
    }

    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val clients = CopyOnWriteArrayList<DataOutputStream>()
    private val subscribed = CopyOnWriteArrayList<DataOutputStream>()

    /** Pairing identifier handed out by pairWifiMac; every later request must carry it. */
    @Volatile var pairedId: String? = null
        private set

    /** Setting values by RPC method, as the camera stores them (text of the wire value). */
    val settings: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap(
        mapOf(
            "orientationMode" to "0", "mirrorStream" to "0", "deviceRegions" to "1",
            "ledLightControl" to "1/2", "sosLedControl" to "2", "autoSosPattern" to "2",
            "sosNotifyControl" to "2", "recordParameter" to "1080/30", "streamParameter" to "720/30",
            "batteryCapacity" to "80", "batteryStatus" to "3", "manualRecord" to "2",
            "eisMode" to "0", "recordingMute" to "1", "normalDuration" to "3", "standbyTime" to "2",
            "timeFormat" to "1", "storageMode" to "sdcard", "sdStatus" to "6", "waterMark" to "1",
            "manualDuration" to "2", "manualMode" to "continuous_recording", "autoStartRecording" to "2",
            "autoStartStream" to "1", "ServerState" to "1", "eisClippingRate" to "0.2",
        )
    )

    /** Files by path. */
    val files: MutableMap<String, StoredFile> = java.util.concurrent.ConcurrentHashMap()

    /** Every request received, in order (method names). */
    val received: MutableList<String> = CopyOnWriteArrayList()

    val rpcPort: Int get() = server.localPort
    val httpPort: Int get() = http.address.port

    init {
        thread(isDaemon = true, name = "camera-peer-accept") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true, name = "camera-peer-conn") { serve(socket) }
            }
        }
        http.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val file: StoredFile? = when (path) {
                "download", "play" -> {
                    val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
                    val params = body["params"]!!.jsonArray.map { it.jsonPrimitive.content }
                    if (params[0] == pairedId) files[params[2]] else null
                }
                "thumbnail" -> if (query["id"] == pairedId) files[query["path"]] else null
                else -> null
            }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, file.content.size.toLong())
                exchange.responseBody.use { it.write(file.content) }
            }
            exchange.close()
        }
        http.start()
    }

    fun addFile(path: String, type: Int, content: ByteArray, time: Long = System.currentTimeMillis()) {
        files[path] = StoredFile(path, type, time, content)
    }

    /** Pushes a notification (no id) to every subscribed connection. */
    fun notify(method: String, result: JsonElement) {
        val payload = buildJsonObject {
            put("method", method); put("jsonrpc", "2.0"); put("result", result)
        }
        subscribed.forEach { send(it, payload) }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val output = DataOutputStream(socket.getOutputStream())
        clients += output
        try {
            while (true) {
                val length = input.readInt()
                val data = ByteArray(length)
                input.readFully(data)
                val request = Json.parseToJsonElement(data.decodeToString()).jsonObject
                send(output, answer(request, output))
            }
        } catch (e: EOFException) {
        } catch (e: Exception) {
        } finally {
            clients -= output
            subscribed -= output
            runCatching { socket.close() }
        }
    }

    private fun send(output: DataOutputStream, payload: JsonObject) {
        val bytes = payload.toString().toByteArray(Charsets.UTF_8)
        synchronized(output) {
            output.writeInt(bytes.size)
            output.write(bytes)
            output.flush()
        }
    }

    private fun error(id: String, code: Int, message: String) = buildJsonObject {
        put("id", id); put("jsonrpc", "2.0")
        put("error", buildJsonObject { put("code", code); put("message", message) })
    }

    private fun result(id: String, value: JsonElement) = buildJsonObject {
        put("id", id); put("jsonrpc", "2.0"); put("result", value)
    }

    /** Methods whose wire value is text; the others carry numbers or objects. */
    private val stringResults = setOf(
        "pairWifiMac", "deviceId", "eisClippingRate", "sosLedControl", "ledLightControl",
        "manualDuration", "manualMode", "streamParameter", "recordParameter", "timeFormat",
        "storageMode", "storageEstimateLife", "sdStatus"
    )

    /** The parameter that asks for the current value instead of setting one. */
    private fun readMarker(method: String) = when (method) {
        "orientationMode", "mirrorStream", "eisMode", "recordingMute" -> "-1"
        "manualMode" -> ""
        else -> "0"
    }

    private fun value(method: String, text: String): JsonElement =
        if (method in stringResults) JsonPrimitive(text) else JsonPrimitive(text.toLong())

    private fun fileJson(f: StoredFile) = buildJsonObject {
        put("name", f.name); put("path", f.path); put("size", f.content.size); put("time", f.time)
        f.duration?.let { put("duration", it) }; put("type", f.type)
    }

    private fun answer(request: JsonObject, output: DataOutputStream): JsonObject {
        val id = request["id"]?.jsonPrimitive?.content ?: ""
        val method = request["method"]?.jsonPrimitive?.content ?: ""
        val params = (request["params"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
        received += method
        if (method == "pairWifiMac") {
            pairedId = pairedId ?: UUID.randomUUID().toString()
            return result(id, JsonPrimitive(pairedId))
        }
        if (params.isEmpty() || params[0] != pairedId) return error(id, -32001, "Device not paired.")
        val arg = params.getOrNull(1)
        return when (method) {
            "startPairing" -> { pairedId = null; result(id, JsonPrimitive(1)) }
            "subscribe" -> { subscribed.addIfAbsent(output); result(id, JsonPrimitive(1)) }
            "unsubscribe" -> { subscribed.remove(output); result(id, JsonPrimitive(1)) }
            "getSubscribeStatus" -> result(id, JsonPrimitive(if (output in subscribed) 1 else 0))
            "sysAbout" -> result(id, buildJsonObject {
                put("BT_MAC", mac); put("MODEL", "CAM-1"); put("SN", "SN0001")
                put("VERSION", "1.0.0"); put("WIFI_MAC", mac)
            })
            "sysStoredInfo" -> result(id, buildJsonObject {
                put("event", files.values.count { it.type == 102 }); put("normal", files.values.count { it.type == 101 })
                put("manual", 0); put("picture", files.values.count { it.type == 200 })
            })
            "getPage" -> {
                val type = arg!!.toInt()
                val page = params[2].toInt()
                val all = files.values.filter { it.type == type }.sortedByDescending { it.time }.chunked(PAGE_SIZE)
                result(id, buildJsonObject {
                    put("currentPage", page); put("pageNum", all.size)
                    put("fileList", buildJsonArray { all.getOrNull(page - 1)?.forEach { add(fileJson(it)) } })
                })
            }
            "deleteFiles" -> {
                val paths = params.drop(1)
                val ok = paths.all { files.remove(it) != null }
                result(id, JsonPrimitive(if (ok) 1 else 0))
            }
            "checkResource" -> result(id, JsonPrimitive(if (files.containsKey(arg)) 1 else 0))
            "snapshot" -> {
                val f = StoredFile("/PICTURE/IMG_${System.currentTimeMillis()}.jpg", 200, System.currentTimeMillis(), ByteArray(64) { it.toByte() })
                files[f.path] = f
                result(id, fileJson(f))
            }
            "sensorData" -> result(id, buildJsonObject {
                put("mAccelerometerSensorValue", buildJsonArray { add(JsonPrimitive(0.0)); add(JsonPrimitive(0.0)); add(JsonPrimitive(9.8)) })
                put("mGyroSensorValue", buildJsonArray { add(JsonPrimitive(0.0)); add(JsonPrimitive(0.0)); add(JsonPrimitive(0.0)) })
                put("mOrientation", 1)
            })
            "ledLightControl" -> {
                val (type, state) = arg!!.split('/')
                if (state != readMarker(method)) settings[method] = "$type/$state"
                result(id, JsonPrimitive(settings[method]))
            }
            "powerOperation", "factoryReset", "gpsInfo", "setAutoTime", "startApp", "stopApp",
            "formatSDCard", "ledBrightness", "updateLedConfigure" -> result(id, JsonPrimitive(1))
            else -> {
                val stored = settings[method] ?: return error(id, -32601, "Method not found: $method")
                if (arg != null && arg != readMarker(method)) settings[method] = arg
                result(id, value(method, settings[method] ?: stored))
            }
        }
    }

    override fun close() {
        runCatching { server.close() }
        http.stop(0)
        clients.forEach { runCatching { it.close() } }
    }

    companion object {
        const val PAGE_SIZE = 20
        val NULL: JsonElement = JsonNull
    }
}
