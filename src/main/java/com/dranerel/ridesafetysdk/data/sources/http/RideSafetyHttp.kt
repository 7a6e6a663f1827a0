/*
 * Turns each camera file operation into a Call that sends nothing until enqueued, all through one
 * OkHttp client owned by this instance. upload builds /upload requests from the pairing id, a
 * target (app, fota, pattern or watermark) and any extra query pairs. transfer builds the JSON
 * bodies POSTed to /download and /play, and thumbnailUrl only assembles a URL. HttpCall turns each
 * OkHttp outcome into exactly one Callback call.
 */
package com.dranerel.ridesafetysdk.data.sources.http

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.data.models.http.DownloadRequest
import com.dranerel.ridesafetysdk.data.models.http.PatternConfigurationRequest
import com.dranerel.ridesafetysdk.domain.camera.led.models.PatternConfiguration
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.extensions.sha256
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * HTTP side of a paired camera: file transfers go to http://address:port, each request carrying
 * the identifier returned by pairing. Downloads and playback are JSON-RPC style POST requests
 * ([DownloadRequest]); uploads send the raw bytes with their SHA-256 checksum.
 */
class RideSafetyHttp(
    private val address: String,
    port: Int?,
    private val uniqueIdentifier: String
) : Http {

    companion object {
        /**
         * Used when the gateway did not advertise an HTTP port.
         */
        private const val DEFAULT_HTTP_PORT = 8080
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
        private val BINARY_TYPE = "application/octet-stream".toMediaType()
    }

    private val port = port ?: DEFAULT_HTTP_PORT

    /**
     * encodeDefaults writes properties left at their default values, which kotlinx.serialization
     * would otherwise omit from the body.
     */
    private val json = Json { encodeDefaults = true }

    /**
     * A request fails after 5 s without a connection, or after 30 s without data between reads.
     * The client is shared by every call of this instance.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun url(path: String): HttpUrl.Builder =
        HttpUrl.Builder().scheme("http").host(address).port(port).addPathSegment(path)

    /**
     * Query order is id, target, then the extra pairs, so uploadFotaSlice(bytes, 3) gives
     * /upload?id=<id>&target=fota&slice=3. The checksum is computed here, when the Call is built,
     * and the whole content stays in memory until it is sent.
     */
    private fun upload(target: String, content: ByteArray, vararg query: Pair<String, String>): Call<Response> {
        val url = url("upload").addQueryParameter("id", uniqueIdentifier)
            .addQueryParameter("target", target)
        query.forEach { (k, v) -> url.addQueryParameter(k, v) }
        return HttpCall(
            Request.Builder().url(url.build())
                .header("Checksum", content.sha256())
                .post(content.toRequestBody(BINARY_TYPE))
                .build()
        )
    }

    /**
     * The id joins the method, the current millisecond time and the process uuid, as in
     * download_<millis>_android_<uuid>. params go as [pairing id, type code, file path], and the
     * URL path is the method name itself.
     */
    private fun transfer(method: String, type: FileType, file: File): Call<Response> {
        val body = DownloadRequest(
            id = "${method}_${System.currentTimeMillis()}_android_${RideSafety.uuid}",
            method = method,
            params = listOf(uniqueIdentifier, type.code, file.path)
        )
        return HttpCall(
            Request.Builder().url(url(method).build())
                .post(json.encodeToString(DownloadRequest.serializer(), body).toRequestBody(JSON_TYPE))
                .build()
        )
    }

    /**
     * readBytes runs before the Call exists, so a missing or unreadable file throws here instead
     * of reaching onFailure.
     */
    override fun uploadAndInstallApp(file: File): Call<Response> = upload("app", file.readBytes(), "name" to file.name)

    override fun uploadFotaSlice(content: ByteArray, slice: Long): Call<Response> =
        upload("fota", content, "slice" to slice.toString())

    override fun uploadPatternConfiguration(configuration: PatternConfiguration): Call<Response> {
        val request = PatternConfigurationRequest(
            version = configuration.version,
            description = configuration.description,
            editor = configuration.editor,
            patterns = configuration.patterns
        )
        return upload("pattern", json.encodeToString(PatternConfigurationRequest.serializer(), request).toByteArray())
    }

    override fun uploadPatternConfiguration(file: File): Call<Response> = upload("pattern", file.readBytes())

    override fun uploadWatermark(file: File): Call<Response> = upload("watermark", file.readBytes(), "name" to file.name)

    override fun download(type: FileType, file: File): Call<Response> = transfer("download", type, file)

    override fun play(type: FileType, file: File): Call<Response> = transfer("play", type, file)

    /**
     * Builds /thumbnail?id=<id>&type=<code>&path=<path>, and HttpUrl percent-encodes the path.
     */
    override fun thumbnailUrl(type: FileType, file: File): Call<String> {
        val url = url("thumbnail")
            .addQueryParameter("id", uniqueIdentifier)
            .addQueryParameter("type", type.code)
            .addQueryParameter("path", file.path)
            .build().toString()
        return object : Call<String> {
            private val listeners = mutableListOf<(String) -> Unit>()
            override fun addListener(listener: (String) -> Unit) { listeners.add(listener) }
            // Runs synchronously on the caller's thread: listeners first, then onSuccess with the
            // same URL. Enqueuing again delivers it again, and cancel has no effect.
            override fun enqueue(callback: Callback<String>) {
                listeners.forEach { it(url) }
                callback.onSuccess(url)
            }
            override fun cancel() {}
        }
    }

    /**
     * One OkHttp request; a reply outside 2xx is a failure carrying its status code. On success the
     * caller owns the response and must close its body.
     */
    private inner class HttpCall(private val request: Request) : Call<Response> {
        private val listeners = mutableListOf<(Response) -> Unit>()
        /**
         * Null until enqueue, so cancel before then does nothing. Each enqueue replaces it with a
         * new OkHttp call, and cancel reaches only the latest.
         */
        private var call: okhttp3.Call? = null

        override fun addListener(listener: (Response) -> Unit) {
            listeners.add(listener)
        }

        override fun enqueue(callback: Callback<Response>) {
            call = client.newCall(request).also {
                it.enqueue(object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        callback.onFailure(e)
                    }

                    override fun onResponse(call: okhttp3.Call, response: Response) {
                        if (response.isSuccessful) {
                            // Listeners get the same open response before the callback. Its body
                            // can be read only once, so a listener that reads it leaves nothing
                            // for onSuccess.
                            listeners.forEach { listener -> listener(response) }
                            callback.onSuccess(response)
                        } else {
                            // No one else receives a failed response, so its body is closed here.
                            // A 404 reaches onFailure as an IOException whose message starts with
                            // "404:".
                            response.close()
                            callback.onFailure(IOException("${response.code}: ${response.message}"))
                        }
                    }
                })
            }
        }

        override fun cancel() {
            call?.cancel()
        }
    }
}
