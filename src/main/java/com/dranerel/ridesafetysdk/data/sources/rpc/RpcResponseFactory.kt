/*
 * Turns raw JSON-RPC text into typed response and notification envelopes, using one shared Json
 * configuration. Each asX method wraps a payload serializer in RpcResponse or RpcNotification and
 * decodes the whole text with it. Before decoding, it reads the "id" field (responses) or the
 * "method" field (notifications). If decoding then fails with a SerializationException, the method
 * logs the message under a tag and returns an exception value that carries that key, so callers
 * still get a typed result. The caller picks the method by the payload it expects, because nothing
 * here inspects the text to choose a type.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import com.dranerel.ridesafetysdk.data.models.rpc.response.AboutResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.AppDataResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.AppVersionResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.DateTimeResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.EventInfoResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.EventResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.FileResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.ForceThresholdResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.InstallAppStatusResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.MachineVisionSettingsResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.MonthResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.PageResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.PeriodResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.PowerKeyControlResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.SensorDataResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.StorageInfoResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.MachineVisionSettingsException
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcNotification
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcNotificationException
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponseException
import com.dranerel.ridesafetysdk.domain.logger.Logger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state besides the injected Json, so its settings (unknown keys, leniency and so on)
 * decide what counts as a decoding failure in every method below.
 */
class RpcResponseFactory constructor(
    private val json: Json,
) {

    /**
     * Reads the top-level "id" as text whether it is a JSON string or number, so 7 and "7" both
     * give "7". A missing id gives "", and an explicit null gives "null" because JsonNull's
     * content is that word. Malformed text throws from parseToJsonElement, and text that is not an
     * object throws from jsonObject; neither is caught here.
     */
    fun parseId(text: String): String = json
        .parseToJsonElement(text)
        .jsonObject["id"]
        ?.jsonPrimitive
        ?.content
        ?: ""

    /**
     * Works like parseId but on the "method" field, which identifies notifications. It has the
     * same fallbacks: "" when the field is absent, and an exception when the text is not a JSON
     * object or the field holds an object or array.
     */
    fun parseMethod(text: String): String = json
        .parseToJsonElement(text)
        .jsonObject["method"]
        ?.jsonPrimitive
        ?.content
        ?: ""

    fun asAboutResponse(text: String): RpcResponse<AboutResponse> {
        // Runs outside the try, so text that is not valid JSON fails here and the exception
        // reaches the caller instead of the fallback below. The id is captured first so the
        // fallback can still tie the failure to its request.
        val id = parseId(text)
        return try {
            // Decodes envelope and payload in one pass, so a shape error anywhere in the payload
            // fails the whole response.
            json.decodeFromString(RpcResponse.serializer(AboutResponse.serializer()), text)
        } catch (e: SerializationException) {
            // Exception messages can be null, so the empty string keeps both the log call and the
            // exception value non-null.
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            // The exception object is invoked, and that call supplies the value returned as
            // RpcResponse<AboutResponse>. Every response method below ends the same way, so
            // callers receive a result in place of the caught exception.
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asAppDataResponse(text: String): RpcResponse<AppDataResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(AppDataResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asAppVersionResponse(text: String): RpcResponse<AppVersionResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(AppVersionResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asDateTimeResponse(text: String): RpcResponse<DateTimeResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(DateTimeResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asEventInfoResponse(text: String): RpcResponse<EventInfoResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(EventInfoResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asEventNotification(text: String): RpcNotification<EventResponse> {
        // Notifications are keyed by method rather than id, so the fallback path carries the
        // method name. If "method" is absent, the fallback gets "".
        val method = parseMethod(text)
        return try {
            json.decodeFromString(RpcNotification.serializer(EventResponse.serializer()), text)
        } catch (e: SerializationException) {
            // Notification failures use their own log tag, which keeps them apart from
            // request/response failures.
            Logger.log(TAG_NOTIFICATION_PARSER, e.message ?: "", true)
            RpcNotificationException(method, e.message ?: "")()
        }
    }

    fun asFileResponse(text: String): RpcResponse<FileResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(FileResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asForceThresholdResponse(text: String): RpcResponse<ForceThresholdResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(ForceThresholdResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    /**
     * The payload here is a JSON array of install-status objects rather than a single object. An
     * empty array decodes to an empty list, and one malformed element fails the whole list.
     */
    fun asInstallResponse(text: String): RpcResponse<List<InstallAppStatusResponse>> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(ListSerializer(InstallAppStatusResponse.serializer())), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    /**
     * Decodes a notification whose payload is a bare JSON integer. A quoted or fractional value
     * fails unless the shared Json is configured to accept it.
     */
    fun asIntNotification(text: String): RpcNotification<Int> {
        val method = parseMethod(text)
        return try {
            json.decodeFromString(RpcNotification.serializer(Int.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_NOTIFICATION_PARSER, e.message ?: "", true)
            RpcNotificationException(method, e.message ?: "")()
        }
    }

    /**
     * Gives the response counterpart of the integer notification above. A failure here is keyed by
     * id rather than by method.
     */
    fun asIntResponse(text: String): RpcResponse<Int> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(Int.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    /**
     * Decodes the whole text straight into MachineVisionSettingsResponse with no RpcResponse
     * wrapper. So it reads neither id nor method, and any text that makes decodeFromString throw a
     * SerializationException lands in the fallback.
     */
    fun asMachineVisionResponse(text: String): MachineVisionSettingsResponse {
        return try {
            json.decodeFromString(MachineVisionSettingsResponse.serializer(), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_MACHINE_VISION_PARSER, e.message ?: "", true)
            // The exception takes no id or message, so this fallback cannot be traced to a
            // request. Only the log line keeps the error text.
            MachineVisionSettingsException()()
        }
    }

    fun asMonthResponse(text: String): RpcResponse<MonthResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(MonthResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asPageResponse(text: String): RpcResponse<PageResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(PageResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asPeriodResponse(text: String): RpcResponse<PeriodResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(PeriodResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asPowerKeyControlResponse(text: String): RpcResponse<PowerKeyControlResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(PowerKeyControlResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    /**
     * Sensor data can arrive either pushed as a notification here or requested as a response in
     * asSensorDataResponse. Both decode the same payload type, but each uses a different envelope
     * and fallback key.
     */
    fun asSensorDataNotification(text: String): RpcNotification<SensorDataResponse> {
        val method = parseMethod(text)
        return try {
            json.decodeFromString(RpcNotification.serializer(SensorDataResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_NOTIFICATION_PARSER, e.message ?: "", true)
            RpcNotificationException(method, e.message ?: "")()
        }
    }

    fun asSensorDataResponse(text: String): RpcResponse<SensorDataResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(SensorDataResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    fun asStorageInfoResponse(text: String): RpcResponse<StorageInfoResponse> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(StorageInfoResponse.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    /**
     * Decodes a notification whose payload is a JSON string. A number or object payload falls into
     * the fallback; it is not converted to text.
     */
    fun asStringNotification(text: String): RpcNotification<String> {
        val method = parseMethod(text)
        return try {
            json.decodeFromString(RpcNotification.serializer(String.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_NOTIFICATION_PARSER, e.message ?: "", true)
            RpcNotificationException(method, e.message ?: "")()
        }
    }

    /**
     * Decodes a response whose payload is a JSON string, with the same id-keyed fallback as the
     * other responses.
     */
    fun asStringResponse(text: String): RpcResponse<String> {
        val id = parseId(text)
        return try {
            json.decodeFromString(RpcResponse.serializer(String.serializer()), text)
        } catch (e: SerializationException) {
            Logger.log(TAG_RESPONSE_PARSER, e.message ?: "", true)
            RpcResponseException(id, e.message ?: "")()
        }
    }

    /**
     * The three tags set apart the response, notification and envelope-free machine-vision parse
     * paths in the log.
     */
    private companion object {
        const val TAG_RESPONSE_PARSER = "Response parser"
        const val TAG_NOTIFICATION_PARSER = "Notification parser"
        const val TAG_MACHINE_VISION_PARSER = "Machine vision parser"
    }
}
