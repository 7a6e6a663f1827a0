/*
 * Implements Rpc for one camera over TCP. Each method has RpcRequestFactory build a request, wraps
 * it with the shared NettyTcpClient in an RpcCall, and returns it as a Call for the caller to run.
 * A successful pair stores the identifier the device answers with. Every method other than pair,
 * connect and disconnect checks that identifier and throws RideSafetyIdentifierStateException
 * while it is null, and a successful unpair clears it. Tail light and region calls share state in
 * RpcWorkarounds: they record the tail light state and region on success and re-send one after the
 * other. Machine vision setters send one-field requests, while sync sends every field at once.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import android.content.Context
import android.location.Location

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.machinevision.MachineVisionSettingsValues
import com.dranerel.ridesafetysdk.data.models.rpc.RideSafetyIdentifierStateException
import com.dranerel.ridesafetysdk.data.models.rpc.RpcCall
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionAlertRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionAlertSpatialRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionBarColourRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionBarRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionSettingsRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionSituationalLogicRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionViewRequest
import com.dranerel.ridesafetysdk.data.sources.machinevision.MachineVisionSettingsCache
import com.dranerel.ridesafetysdk.data.sources.machinevision.RideSafetyMachineVisionSettingsCache
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.ConnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.DisconnectListener
import com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty.NettyTcpClient
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartRecording
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartStream
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoTimeState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.CardStatus
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DateTime
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventInfo
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.ForceThreshold
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.FormatCardState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.FormatType
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.PowerKeyControl
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageHealth
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageMode
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageType
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.TimeFormatState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ServerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.StorageInfo
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.files.models.FileDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.MonthDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PeriodDescriptor
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionMetadata
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionSettings
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionVersion
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MetadataEnvironment
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.OperatingMode
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.ViewMode
import com.dranerel.ridesafetysdk.domain.stream.models.EisMode
import com.dranerel.ridesafetysdk.domain.stream.models.ImageStabilization
import com.dranerel.ridesafetysdk.domain.stream.models.MicrophoneState
import com.dranerel.ridesafetysdk.domain.stream.models.Mirror
import com.dranerel.ridesafetysdk.domain.stream.models.Orientation
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingDuration
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingMode
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingState
import com.dranerel.ridesafetysdk.domain.stream.models.RecordingTime
import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter
import com.dranerel.ridesafetysdk.extensions.colorIntToARGBList

import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.util.TimeZone

import kotlinx.serialization.json.Json

/**
 * Binds the Rpc interface to one address. The Context is used only to build the machine vision
 * settings cache. A null port falls back to DEFAULT_TCP_PORT, so RideSafetyRpc(context, address,
 * null) targets port 8089, while a port of 9000 is used as given.
 */
class RideSafetyRpc(
    context: Context,
    address: String,
    port: Int?
) : Rpc {

    companion object {
        /**
         * Port handed to NettyTcpClient when the constructor's port argument is null; it is
         * resolved once, when the client field is initialised.
         */
        private const val DEFAULT_TCP_PORT = 8089
    }

    /**
     * One Json instance is shared by the request factory and the TCP client. With
     * ignoreUnknownKeys, replies that carry fields the models do not declare still decode, instead
     * of failing with a serialization exception.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Created once per instance from the Context and handed to the client.
     * machineVisionSyncSettings also reads it whenever it is called with null settings.
     */
    private val machineVisionCache: MachineVisionSettingsCache = RideSafetyMachineVisionSettingsCache(context)

    /**
     * Builds every request sent from this class and receives the notification callback from
     * listen. The same instance is given to the client, so both work with one factory.
     */
    private val requestFactory = RpcRequestFactory(json)

    /**
     * Single connection shared by every RpcCall this class creates. connect and disconnect act on
     * it directly, and its port is fixed when this field is initialised.
     */
    private var client = NettyTcpClient(
        address = address,
        port = port ?: DEFAULT_TCP_PORT,
        requestFactory = requestFactory,
        machineVisionCache = machineVisionCache,
        json = json
    )

    /**
     * Holds the identifier returned by pair: null until a pair call succeeds, and null again after
     * a successful unpair. Because it is a mutable property, the compiler cannot smart-cast it
     * after the null check, which is why each use is written uniqueIdentifier!!.
     */
    private var uniqueIdentifier: String? = null

    /**
     * Delegates straight to the client and needs no identifier, so it can run before pair, which
     * sends its request over this same client.
     */
    override fun connect(listener: ConnectListener) {
        client.connect(listener = listener)
    }

    /**
     * Also needs no identifier, and it leaves uniqueIdentifier untouched. After a disconnect and
     * reconnect, the earlier identifier is still used unless an unpair succeeded first.
     */
    override fun disconnect(listener: DisconnectListener) {
        client.disconnect(listener = listener)
    }

    /**
     * Requires a paired identifier even though it does not pass the identifier on. The callback,
     * which may be null, goes to the factory rather than to the client. This method returns
     * nothing, so an unpaired caller learns of it only through the thrown exception.
     */
    override fun listen(callback: Callback<Notification<*>>?) {
        if (uniqueIdentifier != null) {
            requestFactory.listen(callback = callback)
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Shape shared by the plain getters below. The guard runs when the Call is built, so an
     * unpaired caller gets RideSafetyIdentifierStateException at this point rather than through a
     * Callback failure. Otherwise the factory request and the shared client are wrapped in an
     * RpcCall whose result type, here Int, comes from the declared return type.
     */
    override fun autoOrientationTime(): Call<Int> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoOrientationTime(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The auto SOS LED has separate off, on and state requests on the factory, and each one
     * answers with a SosLedState.
     */
    override fun autoSosLedOff(): Call<SosLedState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoSosLedOff(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Counterpart of autoSosLedOff; only the factory method differs.
     */
    override fun autoSosLedOn(): Call<SosLedState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoSosLedOn(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Query form for the auto SOS LED, sending only the identifier and no desired state.
     */
    override fun autoSosLedState(): Call<SosLedState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoSosLedState(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the auto-start recording setting. setAutoStartRecording writes it and answers with the
     * same model type.
     */
    override fun autoStartRecording(): Call<AutoStartRecording> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoStartRecording(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of the stream auto-start setting, paired with setAutoStartStream.
     */
    override fun autoStartStream(): Call<AutoStartStream> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoStartStream(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Unlike most setters here, this one answers with a Boolean instead of echoing an
     * AutoTimeState back; the state is forwarded as given.
     */
    override fun autoTime(state: AutoTimeState): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.autoTime(uniqueIdentifier!!, state))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Returns capacity as a bare Int, while batteryStatus below returns the richer BatteryStatus
     * model. Both go through the same guard.
     */
    override fun batteryCapacity(): Call<Int> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.batteryCapacity(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    override fun batteryStatus(): Call<BatteryStatus> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.batteryStatus(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the storage card status. formatCard and formatEmmc change the storage and report with
     * a different model, FormatCardState.
     */
    override fun cardStatus(): Call<CardStatus> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.cardStatus(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Answers with InstallState. The firmware transfer itself goes through prepareFirmware,
     * mergeFirmwareSlices and updateFirmware further down.
     */
    override fun checkFirmware(): Call<InstallState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.checkFirmware(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The path string is forwarded unchanged and nothing is checked locally; the Boolean answer
     * arrives only through the returned Call.
     */
    override fun checkResource(path: String): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.checkResource(uniqueIdentifier!!, path))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Has no factory method of its own: it calls setManualRecordingMode with
     * RecordingMode.CONTINUOUS. This method and fixedDurationVideoRecording therefore send the
     * same kind of request and differ only in that constant.
     */
    override fun continuousVideoRecording(): Call<RecordingMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.setManualRecordingMode(uniqueIdentifier!!, RecordingMode.CONTINUOUS))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of syncDateTime; both are typed as DateTime.
     */
    override fun dateTime(): Call<DateTime> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.dateTime(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Year and Month are passed to the factory as java.time values, and the factory decides how
     * they are encoded. The answer is one MonthDescriptor for that month.
     */
    override fun datesWithVideos(year: Year, month: Month): Call<MonthDescriptor> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.datesWithVideos(uniqueIdentifier!!, year, month))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The whole list goes into a single request with a single Boolean result. An empty list is not
     * filtered out locally.
     */
    override fun deleteFiles(paths: List<String>): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.deleteFiles(uniqueIdentifier!!, paths))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the EIS mode, which setEisMode writes. ImageStabilization is a separate setting with
     * its own pair of methods.
     */
    override fun eisMode(): Call<EisMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.eisMode(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setEventInfo.
     */
    override fun eventInfo(): Call<EventInfo> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.eventInfo(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Only the identifier is sent. No listener is attached, so uniqueIdentifier, the cache and the
     * RpcWorkarounds state are left as they were.
     */
    override fun factoryReset(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.factoryReset(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Pages through the files of one FileType. The page number is passed as given with no local
     * range check, so whether counting starts at 0 or 1 is settled by the factory and the device.
     */
    override fun files(type: FileType, page: Int): Call<PageDescriptor> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.files(uniqueIdentifier!!, type, page))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Answers with the files of one calendar day as a PeriodDescriptor, where datesWithVideos
     * covers a whole month.
     */
    override fun filesByDate(date: LocalDate): Call<PeriodDescriptor> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.filesByDate(uniqueIdentifier!!, date))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends the same request as continuousVideoRecording, but with RecordingMode.FIXED_DURATION.
     * The current mode is read back through videoRecordingMode.
     */
    override fun fixedDurationVideoRecording(): Call<RecordingMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.setManualRecordingMode(uniqueIdentifier!!, RecordingMode.FIXED_DURATION))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setForceThreshold.
     */
    override fun forceThreshold(): Call<ForceThreshold> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.forceThreshold(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * formatCard and formatEmmc share one factory method, formatCard, and choose the storage
     * through FormatType: SD_CARD here and EMMC below.
     */
    override fun formatCard(): Call<FormatCardState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.formatCard(uniqueIdentifier!!, FormatType.SD_CARD))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * EMMC variant of the call above, with the same FormatCardState answer type.
     */
    override fun formatEmmc(): Call<FormatCardState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.formatCard(uniqueIdentifier!!, FormatType.EMMC))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Hides the whole watermark. The four hideWatermark methods after it each target one element,
     * and all of them answer with WatermarkState.
     */
    override fun hideWatermark(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.hideWatermark(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Hides the location element only; its state can be read with watermarkLocationState.
     */
    override fun hideWatermarkLocation(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.hideWatermarkLocation(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Hides the logo element only; watermarkLogoState reads it back.
     */
    override fun hideWatermarkLogo(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.hideWatermarkLogo(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Hides the sensor data element only; watermarkSensorDataState reads it back.
     */
    override fun hideWatermarkSensorData(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.hideWatermarkSensorData(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Hides the timestamp element only; watermarkTimestampState reads it back.
     */
    override fun hideWatermarkTimestamp(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.hideWatermarkTimestamp(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setImageStabilization, kept separate from eisMode.
     */
    override fun imageStabilization(): Call<ImageStabilization> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.imageStabilization(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Answers with a list of InstallAppStatus rather than a single flag, so the outcomes for
     * several apps arrive together in one result.
     */
    override fun installAppsFromCard(): Call<List<InstallAppStatus>> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.installAppsFromCard(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Minimum and maximum are forwarded in that order, with no local check that minimum is at most
     * maximum. Unlike ledOn and ledOff, this method takes no LedLightType.
     */
    override fun ledBrightness(minimum: Int, maximum: Int): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.ledBrightness(uniqueIdentifier!!, minimum, maximum))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * For the tail light, a success listener records OFF in RpcWorkarounds.virtualTailLightState
     * and then enqueues region(). The region answer is ignored, but a region failure is forwarded
     * to this call's own errorListeners. For example, if the tail-off request succeeds but
     * region() fails, callers of ledOff still receive onFailure. Every other LedLightType goes
     * through the plain request.
     */
    override fun ledOff(type: LedLightType): Call<LedState> {
        return when (type) {
            LedLightType.TAIL -> {
                if (uniqueIdentifier != null) {
                    // The tail light state is kept virtually; the call reports OFF regardless of the device answer
                    val led = RpcCall(client, requestFactory.ledOff(uniqueIdentifier!!, LedLightType.TAIL), LedState.OFF)
                    // Runs only after the LED request succeeds. OFF is recorded before region() is
                    // enqueued, and a later setRegion reads virtualTailLightState to decide which
                    // raw tail request to re-send.
                    led.addListener {
                        RpcWorkarounds.virtualTailLightState = LedState.OFF
                        // region() is built here, inside the listener, so its third argument is
                        // RpcWorkarounds.realRegion as it stands at this moment. onSuccess stays
                        // empty because nothing is updated from the answer.
                        region().enqueue(
                            object : Callback<DeviceRegion> {

                                override fun onSuccess(response: DeviceRegion) {
                                }

                                override fun onFailure(throwable: Throwable) {
                                    led.errorListeners.forEach { it.onFailure(throwable) }
                                }
                            }
                        )
                    }
                    // The listener is attached before the call is returned, so it is already in
                    // place when the caller enqueues the call.
                    led
                } else {
                    throw RideSafetyIdentifierStateException()
                }
            }
            else -> {
                // Lights other than the tail need no region handling and no stored state.
                if (uniqueIdentifier != null) {
                    RpcCall(client, requestFactory.ledOff(uniqueIdentifier!!, type))
                } else {
                    throw RideSafetyIdentifierStateException()
                }
            }
        }
    }

    /**
     * For the tail light no fixed third argument is given. On success the listener sets
     * virtualTailLightState to ON and re-applies the stored region through
     * setRegion(RpcWorkarounds.realRegion). Trace: ledOn(TAIL) succeeds, the state becomes ON,
     * setRegion runs, on its success realRegion is stored again, and a raw tail-on request is
     * enqueued with empty callbacks.
     */
    override fun ledOn(type: LedLightType): Call<LedState> {
        return when (type) {
            LedLightType.TAIL -> {
                if (uniqueIdentifier != null) {
                    val led = RpcCall<LedState>(client, requestFactory.ledOn(uniqueIdentifier!!, LedLightType.TAIL))
                    // ON is stored before setRegion is built and enqueued, so when setRegion's
                    // listener runs it picks the ON branch.
                    led.addListener {
                        RpcWorkarounds.virtualTailLightState = LedState.ON
                        // Failures anywhere in this setRegion call reach this LED call's
                        // errorListeners; successes are ignored.
                        setRegion(RpcWorkarounds.realRegion).enqueue(
                            object : Callback<DeviceRegion> {

                                override fun onSuccess(response: DeviceRegion) {
                                }

                                override fun onFailure(throwable: Throwable) {
                                    led.errorListeners.forEach { it.onFailure(throwable) }
                                }
                            }
                        )
                    }
                    led
                } else {
                    throw RideSafetyIdentifierStateException()
                }
            }
            else -> {
                // Other lights use the plain request and leave the virtual tail state alone.
                if (uniqueIdentifier != null) {
                    RpcCall(client, requestFactory.ledOn(uniqueIdentifier!!, type))
                } else {
                    throw RideSafetyIdentifierStateException()
                }
            }
        }
    }

    /**
     * For the tail light the request is still sent, but RpcWorkarounds.virtualTailLightState is
     * passed as the third argument, read when this Call is built. A Call built before a later
     * successful ledOn(TAIL) or ledOff(TAIL) still holds the older value.
     */
    override fun ledState(type: LedLightType): Call<LedState> {
        return when (type) {
            LedLightType.TAIL -> {
                if (uniqueIdentifier != null) {
                    RpcCall(
                        client,
                        requestFactory.ledState(uniqueIdentifier!!, type),
                        RpcWorkarounds.virtualTailLightState
                    )
                } else {
                    throw RideSafetyIdentifierStateException()
                }
            }
            else -> {
                // Other lights are queried without any third argument.
                if (uniqueIdentifier != null) {
                    RpcCall(client, requestFactory.ledState(uniqueIdentifier!!, type))
                } else {
                    throw RideSafetyIdentifierStateException()
                }
            }
        }
    }

    /**
     * Partial settings update: only bar.minimumHeight is set, nested inside view, and every other
     * parameter of the three request constructors keeps its declared default. Every machine vision
     * setter below answers with MachineVisionMetadata.
     */
    override fun machineVisionBarMinimumHeight(height: Int): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            bar = MachineVisionBarRequest(
                                minimumHeight = height
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The width is sent as a two-element list in [minimum, maximum] order, so (40, 120) becomes
     * [40, 120]. Nothing here swaps or rejects a minimum larger than the maximum.
     */
    override fun machineVisionBarWidth(minimum: Int, maximum: Int): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            bar = MachineVisionBarRequest(
                                width = listOf(minimum, maximum)
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Camera height is a top-level field of the settings request, not part of view or alert, so no
     * nested request objects are built.
     */
    override fun machineVisionCameraHeight(height: Int): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(cameraHeight = height)
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The coefficient goes to situational.fallingRisk under alert. The rising filter and the
     * offset set sibling fields of the same MachineVisionSituationalLogicRequest.
     */
    override fun machineVisionFallingFilter(coefficient: Float): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            situational = MachineVisionSituationalLogicRequest(
                                fallingRisk = coefficient
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Uses the same situational block as the falling and rising filters, setting offset alone.
     */
    override fun machineVisionFilterOffset(coefficient: Float): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            situational = MachineVisionSituationalLogicRequest(
                                offset = coefficient
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Only enabled = false is set on the high alert. Time, distance and speed keep their
     * constructor defaults, so switching an alert off or on through these methods does not resend
     * its thresholds.
     */
    override fun machineVisionHighAlertOff(): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            high = MachineVisionAlertSpatialRequest(
                                enabled = false
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Mirror of the method above, with enabled = true.
     */
    override fun machineVisionHighAlertOn(): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            high = MachineVisionAlertSpatialRequest(
                                enabled = true
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sets time, distance and speed for the high alert and leaves enabled at its default, so the
     * thresholds can change without switching the alert. Named arguments keep each value in its
     * own field whatever the constructor's parameter order.
     */
    override fun machineVisionHighAlertThresholds(
        time: Float,
        distance: Float,
        speed: Float
    ): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            high = MachineVisionAlertSpatialRequest(
                                time = time,
                                distance = distance,
                                speed = speed
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The Int colour is turned into a list by colorIntToARGBList and placed under
     * view.bar.colour.high. The low and medium colours keep their defaults.
     */
    override fun machineVisionHighRiskColor(color: Int): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            bar = MachineVisionBarRequest(
                                colour = MachineVisionBarColourRequest(
                                    high = color.colorIntToARGBList()
                                )
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Low-alert counterpart of machineVisionHighAlertOff. The low, medium and high alerts each
     * have an off, an on and a thresholds method with the same request shape.
     */
    override fun machineVisionLowAlertOff(): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            low = MachineVisionAlertSpatialRequest(
                                enabled = false
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sets only low.enabled, to true.
     */
    override fun machineVisionLowAlertOn(): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            low = MachineVisionAlertSpatialRequest(
                                enabled = true
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends the same three thresholds as the high version, placed under alert.low.
     */
    override fun machineVisionLowAlertThresholds(
        time: Float,
        distance: Float,
        speed: Float
    ): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            low = MachineVisionAlertSpatialRequest(
                                time = time,
                                distance = distance,
                                speed = speed
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Low-risk bar colour. Conversion and placement match the high-risk method, with the list in
     * colour.low.
     */
    override fun machineVisionLowRiskColor(color: Int): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            bar = MachineVisionBarRequest(
                                colour = MachineVisionBarColourRequest(
                                    low = color.colorIntToARGBList()
                                )
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Only medium.enabled is set, to false; the low and high alerts are not touched.
     */
    override fun machineVisionMediumAlertOff(): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            medium = MachineVisionAlertSpatialRequest(
                                enabled = false
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sets only medium.enabled, to true.
     */
    override fun machineVisionMediumAlertOn(): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            medium = MachineVisionAlertSpatialRequest(
                                enabled = true
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Thresholds go under alert.medium; enabled is not sent.
     */
    override fun machineVisionMediumAlertThresholds(
        time: Float,
        distance: Float,
        speed: Float
    ): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            medium = MachineVisionAlertSpatialRequest(
                                time = time,
                                distance = distance,
                                speed = speed
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Fills only colour.medium, converted the same way as the other risk colours.
     */
    override fun machineVisionMediumRiskColor(color: Int): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            bar = MachineVisionBarRequest(
                                colour = MachineVisionBarColourRequest(
                                    medium = color.colorIntToARGBList()
                                )
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Only the code of the MetadataEnvironment is sent, in the top-level metadata field.
     */
    override fun machineVisionMetadataEnvironment(environment: MetadataEnvironment): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        metadata = environment.code
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Fills the top-level operatingMode field with mode.code. The view mode instead goes under
     * view.mode, as machineVisionViewMode shows.
     */
    override fun machineVisionOperatingMode(mode: OperatingMode): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        operatingMode = mode.code
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sets only situational.risingRisk.
     */
    override fun machineVisionRisingFilter(coefficient: Float): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        alert = MachineVisionAlertRequest(
                            situational = MachineVisionSituationalLogicRequest(
                                risingRisk = coefficient
                            )
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends a full settings request in one call instead of one field at a time. With non-null
     * settings, the values are copied from the model: mode maps to operatingMode, view to
     * viewMode, and each enum contributes its code. With null settings, the values stored in
     * MachineVisionSettingsCache are used instead.
     */
    override fun machineVisionSyncSettings(settings: MachineVisionSettings?): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            // Because of the Elvis operator, the cache is read only when settings is null; a
            // supplied model is never merged with cached values.
            val values =
                settings?.let {
                    MachineVisionSettingsValues(
                        operatingMode = it.mode.code,
                        viewMode = it.view.code,
                        metadata = it.metadata.code,
                        cameraHeight = it.cameraHeight,
                        minimumHeight = it.bar.minimumHeight,
                        minimumWidth = it.bar.minimumWidth,
                        maximumWidth = it.bar.maximumWidth,
                        lowColour = it.bar.lowColour,
                        mediumColour = it.bar.mediumColour,
                        highColour = it.bar.highColour,
                        alertLowEnabled = it.alert.low.enabled,
                        alertLowDistance = it.alert.low.distance,
                        alertLowTime = it.alert.low.time,
                        alertLowSpeed = it.alert.low.speed,
                        alertMediumEnabled = it.alert.medium.enabled,
                        alertMediumDistance = it.alert.medium.distance,
                        alertMediumTime = it.alert.medium.time,
                        alertMediumSpeed = it.alert.medium.speed,
                        alertHighEnabled = it.alert.high.enabled,
                        alertHighDistance = it.alert.high.distance,
                        alertHighTime = it.alert.high.time,
                        alertHighSpeed = it.alert.high.speed,
                        risingRisk = it.alert.situational.risingRisk,
                        fallingRisk = it.alert.situational.fallingRisk,
                        offset = it.alert.situational.offset
                    )
                } ?: machineVisionCache.get()

            // Nullable values pass through as null. Width becomes a list only when both
            // minimumWidth and maximumWidth are present, so a minimumWidth of 40 with a null
            // maximumWidth sends a null width rather than [40]. Each colour is converted only when
            // it is non-null.
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            mode = values.viewMode,
                            bar = MachineVisionBarRequest(
                                minimumHeight = values.minimumHeight,
                                width = values.minimumWidth?.let { minimumWidth ->
                                    values.maximumWidth?.let { maximumWidth ->
                                        listOf(minimumWidth, maximumWidth)
                                    }
                                },
                                colour = MachineVisionBarColourRequest(
                                    low = values.lowColour?.colorIntToARGBList(),
                                    medium = values.mediumColour?.colorIntToARGBList(),
                                    high = values.highColour?.colorIntToARGBList()
                                )
                            )
                        ),
                        alert = MachineVisionAlertRequest(
                            low = MachineVisionAlertSpatialRequest(
                                enabled = values.alertLowEnabled,
                                time = values.alertLowTime,
                                distance = values.alertLowDistance,
                                speed = values.alertLowSpeed
                            ),
                            medium = MachineVisionAlertSpatialRequest(
                                enabled = values.alertMediumEnabled,
                                time = values.alertMediumTime,
                                distance = values.alertMediumDistance,
                                speed = values.alertMediumSpeed
                            ),
                            high = MachineVisionAlertSpatialRequest(
                                enabled = values.alertHighEnabled,
                                time = values.alertHighTime,
                                distance = values.alertHighDistance,
                                speed = values.alertHighSpeed
                            ),
                            situational = MachineVisionSituationalLogicRequest(
                                risingRisk = values.risingRisk,
                                fallingRisk = values.fallingRisk,
                                offset = values.offset
                            )
                        ),
                        metadata = values.metadata,
                        operatingMode = values.operatingMode,
                        cameraHeight = values.cameraHeight
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Uses its own factory request, sendMachineVisionVersion, rather than sendMachineVisionData,
     * and answers with MachineVisionVersion instead of metadata.
     */
    override fun machineVisionVersion(): Call<MachineVisionVersion> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionVersion(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sets only view.mode; the bar block keeps its default.
     */
    override fun machineVisionViewMode(mode: ViewMode): Call<MachineVisionMetadata> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sendMachineVisionData(
                    uniqueIdentifier!!,
                    MachineVisionSettingsRequest(
                        view = MachineVisionViewRequest(
                            mode = mode.code
                        )
                    )
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * firstSlice and lastSlice are Long slice numbers, and finalFilename may be null. All four
     * values reach the factory unchanged.
     */
    override fun mergeFirmwareSlices(
        checksum: String,
        firstSlice: Long,
        lastSlice: Long,
        finalFilename: String?
    ): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.mergeFirmwareSlices(
                    uniqueIdentifier!!,
                    checksum,
                    firstSlice,
                    lastSlice,
                    finalFilename
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of the microphone. muteMicrophone and unmuteMicrophone change it and answer with
     * the same MicrophoneState type.
     */
    override fun microphoneState(): Call<MicrophoneState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.microphoneState(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads mirroring. mirrorOff and mirrorOn both go through setMirror, each with a fixed Mirror
     * value.
     */
    override fun mirror(): Call<Mirror> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.mirror(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Calls setMirror with Mirror.OFF; mirrorOn below passes Mirror.ON.
     */
    override fun mirrorOff(): Call<Mirror> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.setMirror(uniqueIdentifier!!, Mirror.OFF))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    override fun mirrorOn(): Call<Mirror> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.setMirror(uniqueIdentifier!!, Mirror.ON))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Has its own factory request rather than a shared setter that takes a state.
     */
    override fun muteMicrophone(): Call<MicrophoneState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.muteMicrophone(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setNormalDuration, typed as RecordingTime.
     */
    override fun normalDuration(): Call<RecordingTime> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.normalDuration(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * This overload takes an argument and writes the orientation through setOrientation; the
     * no-argument orientation() at the end of the class reads it.
     */
    override fun orientation(orientation: Orientation): Call<Orientation> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.setOrientation(uniqueIdentifier!!, orientation))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The only device method without the identifier guard, since it is the one that obtains the
     * identifier. On success the returned String becomes uniqueIdentifier, and then region() and
     * ledState(TAIL) are built and given to RpcWorkarounds.populate. The assignment must come
     * first, because both calls check uniqueIdentifier and would throw if it were still null. A
     * second successful pair replaces the stored identifier.
     */
    override fun pair(): Call<String> {
        return RpcCall<String>(client, requestFactory.pair()).apply {
            addListener {
                uniqueIdentifier = it
                // Both calls are built after the assignment, so region() carries the current
                // RpcWorkarounds.realRegion and ledState the current virtualTailLightState as
                // their third arguments.
                RpcWorkarounds.populate(
                    regionCall = region(),
                    tailLightStateCall = ledState(type = LedLightType.TAIL)
                )
            }
        }
    }

    /**
     * Read side of setPowerKeyControl.
     */
    override fun powerKeyControl(): Call<PowerKeyControl> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.powerKeyControl(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The Long size and the version string pass through unchanged; the answer is a PrepareState.
     */
    override fun prepareFirmware(size: Long, version: String): Call<PrepareState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.prepareFirmware(uniqueIdentifier!!, size, version)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The public name differs from the factory method. The prepended duration is read with
     * manualRecordingDurationState and written by setPrependedVideoRecordingDuration through
     * setManualRecordingDuration.
     */
    override fun prependedVideoRecordingDuration(): Call<RecordingDuration> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.manualRecordingDurationState(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Like factoryReset, it leaves uniqueIdentifier and RpcWorkarounds unchanged.
     */
    override fun reboot(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.reboot(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Recording parameters and stream parameters are separate settings that share the
     * VideoParameter type; see streamParameters and the two setters.
     */
    override fun recordingParameters(): Call<VideoParameter> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.recordingParameters(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Passes RpcWorkarounds.realRegion, the last value stored by a successful setRegion, as the
     * third argument, read when the Call is built. ledOff(TAIL) and pair also build their region
     * calls through this method.
     */
    override fun region(): Call<DeviceRegion> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.region(uniqueIdentifier!!), RpcWorkarounds.realRegion)
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Returns a SensorData reading. Whether sensor data shows in the watermark is controlled
     * separately by the watermark methods.
     */
    override fun sensorData(): Call<SensorData> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.sensorData(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends only the identifier and answers with ServerState.
     */
    override fun serverState(): Call<ServerState> {
        return if (uniqueIdentifier != null) {
            RpcCall(client, requestFactory.serverState(uniqueIdentifier!!))
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The seconds are forwarded as an Int without bounds checking; autoOrientationTime reads the
     * value back.
     */
    override fun setAutoOrientationTime(timeInSeconds: Int): Call<Int> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setAutoOrientationTime(uniqueIdentifier!!, timeInSeconds)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Answers with AutoStartRecording, the same model it sends.
     */
    override fun setAutoStartRecording(
        autoStart: AutoStartRecording
    ): Call<AutoStartRecording> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setAutoStartRecording(uniqueIdentifier!!, autoStart)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of autoStartStream, echoing an AutoStartStream.
     */
    override fun setAutoStartStream(autoStart: AutoStartStream): Call<AutoStartStream> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setAutoStartStream(uniqueIdentifier!!, autoStart)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of eisMode; the chosen mode is passed unchanged.
     */
    override fun setEisMode(mode: EisMode): Call<EisMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setEisMode(uniqueIdentifier!!, mode)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The whole EventInfo model is forwarded, and the answer uses the same type.
     */
    override fun setEventInfo(info: EventInfo): Call<EventInfo> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setEventInfo(uniqueIdentifier!!, info)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of forceThreshold.
     */
    override fun setForceThreshold(threshold: ForceThreshold): Call<ForceThreshold> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setForceThreshold(uniqueIdentifier!!, threshold)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of imageStabilization, independent of setEisMode.
     */
    override fun setImageStabilization(
        imageStabilization: ImageStabilization
    ): Call<ImageStabilization> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setImageStabilization(uniqueIdentifier!!, imageStabilization)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of normalDuration.
     */
    override fun setNormalDuration(time: RecordingTime): Call<RecordingTime> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setNormalDuration(uniqueIdentifier!!, time)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of powerKeyControl.
     */
    override fun setPowerKeyControl(control: PowerKeyControl): Call<PowerKeyControl> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setPowerKeyControl(uniqueIdentifier!!, control)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Delegates to setManualRecordingDuration; the value is read back through
     * prependedVideoRecordingDuration.
     */
    override fun setPrependedVideoRecordingDuration(
        duration: RecordingDuration
    ): Call<RecordingDuration> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setManualRecordingDuration(uniqueIdentifier!!, duration)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Changes the recording parameters only; stream parameters use setStreamParameters.
     */
    override fun setRecordingParameters(
        videoParameter: VideoParameter
    ): Call<VideoParameter> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setRecordingParameters(uniqueIdentifier!!, videoParameter)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * On success, the region in the answer, not the argument, is stored in
     * RpcWorkarounds.realRegion, and a raw tail light request matching virtualTailLightState is
     * enqueued. That request's callbacks are empty, so neither its success nor its failure reaches
     * the caller of setRegion.
     */
    override fun setRegion(region: DeviceRegion): Call<DeviceRegion> {
        return if (uniqueIdentifier != null) {
            RpcCall<DeviceRegion>(
                client,
                requestFactory.setRegion(uniqueIdentifier!!, region)
            ).apply {
                // The result is stored before the tail request is sent, so region() calls built
                // afterwards carry it.
                addListener { result ->
                    RpcWorkarounds.realRegion = result
                    // Re-send the raw tail light request, since changing the region resets the light
                    when (RpcWorkarounds.virtualTailLightState) {
                        // Inside apply the implicit receiver is the RpcCall, so the outer fields
                        // are reached through this@RideSafetyRpc. A bare RpcCall is built instead
                        // of calling ledOff(), whose listener would call region() and lengthen the
                        // chain.
                        LedState.OFF -> if (this@RideSafetyRpc.uniqueIdentifier != null) {
                            RpcCall<LedState>(
                                this@RideSafetyRpc.client,
                                this@RideSafetyRpc.requestFactory.ledOff(
                                    this@RideSafetyRpc.uniqueIdentifier!!,
                                    LedLightType.TAIL
                                )
                            )
                        } else {
                            throw RideSafetyIdentifierStateException()
                        }
                        // ledOn() is avoided here for the same reason. Its listener calls
                        // setRegion, so reusing it would start another setRegion, which would send
                        // tail-on again, over and over.
                        LedState.ON -> if (this@RideSafetyRpc.uniqueIdentifier != null) {
                            RpcCall<LedState>(
                                this@RideSafetyRpc.client,
                                this@RideSafetyRpc.requestFactory.ledOn(
                                    this@RideSafetyRpc.uniqueIdentifier!!,
                                    LedLightType.TAIL
                                )
                            )
                        } else {
                            throw RideSafetyIdentifierStateException()
                        }
                    }.enqueue(
                        object : Callback<LedState> {

                            // The outcome of the re-sent tail request is ignored on both paths.
                            override fun onFailure(throwable: Throwable) {
                            }

                            override fun onSuccess(response: LedState) {
                            }
                        }
                    )
                }
            }
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Answers with a Boolean and, unlike setRegion, attaches no listener, so
     * RpcWorkarounds.realRegion and the tail light request are left as they were.
     */
    override fun setRegionOff(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setRegionOff(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of standbyTime, echoing a StandbyState.
     */
    override fun setStandbyTime(state: StandbyState): Call<StandbyState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setStandbyTime(uniqueIdentifier!!, state)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Write side of storageMode.
     */
    override fun setStorageMode(mode: StorageMode): Call<StorageMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setStorageMode(uniqueIdentifier!!, mode)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Changes the stream parameters only, sharing the VideoParameter type with the recording
     * setter.
     */
    override fun setStreamParameters(videoParameter: VideoParameter): Call<VideoParameter> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setStreamParameters(uniqueIdentifier!!, videoParameter)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Goes through the factory's setTimeFormatState and answers with the same TimeFormatState
     * type.
     */
    override fun setTimeFormat(format: TimeFormatState): Call<TimeFormatState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.setTimeFormatState(uniqueIdentifier!!, format)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Inverse of hideWatermark. Show and hide each come as a whole-watermark method and
     * per-element methods.
     */
    override fun showWatermark(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.showWatermark(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Shows the location element only.
     */
    override fun showWatermarkLocation(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.showWatermarkLocation(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Shows the logo element only.
     */
    override fun showWatermarkLogo(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.showWatermarkLogo(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Shows the sensor data element only.
     */
    override fun showWatermarkSensorData(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.showWatermarkSensorData(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Shows the timestamp element only.
     */
    override fun showWatermarkTimestamp(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.showWatermarkTimestamp(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Like reboot, it resets no local state.
     */
    override fun shutdown(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.shutdown(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The timestamp is System.currentTimeMillis() at the moment the Call is built. A Call built at
     * 1000 ms and enqueued two seconds later still carries 1000.
     */
    override fun snapshot(): Call<FileDescriptor> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.snapshot(uniqueIdentifier!!, System.currentTimeMillis())
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Manual SOS LED, separate from the auto SOS LED methods near the top, though both answer with
     * SosLedState.
     */
    override fun sosLedOff(): Call<SosLedState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sosLedOff(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Manual SOS LED on; its state is read with sosLedState.
     */
    override fun sosLedOn(): Call<SosLedState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sosLedOn(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the manual SOS LED state without changing it.
     */
    override fun sosLedState(): Call<SosLedState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sosLedState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the SOS LED timer as a SosTimerState; sosLedTimerOff answers with the same type.
     */
    override fun sosLedTimer(): Call<SosTimerState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sosLedTimer(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Turns the SOS LED timer off.
     */
    override fun sosLedTimerOff(): Call<SosTimerState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sosLedTimerOff(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setStandbyTime.
     */
    override fun standbyTime(): Call<StandbyState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.standbyTime(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The package name is forwarded unchanged; stopApp and uninstallApp take the same kind of
     * String.
     */
    override fun startApp(packageName: String): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.startApp(uniqueIdentifier!!, packageName)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Answers with RecordingState; videoRecordingState reads that state without changing it.
     */
    override fun startVideoRecording(): Call<RecordingState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.startVideoRecording(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Counterpart of startApp for the same package name.
     */
    override fun stopApp(packageName: String): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.stopApp(uniqueIdentifier!!, packageName)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Counterpart of startVideoRecording, answering with RecordingState.
     */
    override fun stopVideoRecording(): Call<RecordingState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.stopVideoRecording(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Health is requested for one StorageType at a time, while storageInfo takes no type.
     */
    override fun storageHealth(type: StorageType): Call<StorageHealth> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.storageHealth(uniqueIdentifier!!, type)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends only the identifier and answers with StorageInfo.
     */
    override fun storageInfo(): Call<StorageInfo> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.storageInfo(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setStorageMode.
     */
    override fun storageMode(): Call<StorageMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.storageMode(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setStreamParameters.
     */
    override fun streamParameters(): Call<VideoParameter> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.streamParameters(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * subscribe, subscribed and unsubscribe each answer with a Boolean; subscribed is the one that
     * only queries.
     */
    override fun subscribe(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.subscribe(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Query form, sending only the identifier.
     */
    override fun subscribed(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.subscribed(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Passes the caller's millisecond time and TimeZone to the factory, which converts them.
     * Unlike snapshot, this method does not read the system clock itself.
     */
    override fun syncDateTime(currentTimeMillis: Long, zone: TimeZone): Call<DateTime> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.syncDateTime(uniqueIdentifier!!, currentTimeMillis, zone)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Latitude and longitude are sent as Double.toString text, so 48.8566 becomes "48.8566". Other
     * Location fields, such as altitude or accuracy, are not sent.
     */
    override fun syncGpsInfo(location: Location): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.syncGpsInfo(
                    uniqueIdentifier!!,
                    location.latitude.toString(),
                    location.longitude.toString()
                )
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends only the identifier and answers with the About model.
     */
    override fun sysAbout(): Call<About> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.sysAbout(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of setTimeFormat, through the factory's timeFormatState.
     */
    override fun timeFormat(): Call<TimeFormatState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.timeFormatState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Takes the same package-name String as startApp and stopApp.
     */
    override fun uninstallApp(packageName: String): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.uninstallApp(uniqueIdentifier!!, packageName)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Counterpart of muteMicrophone with the same MicrophoneState answer.
     */
    override fun unmuteMicrophone(): Call<MicrophoneState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.unmuteMicrophone(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The only method that clears uniqueIdentifier, and only on success; if the request fails, the
     * identifier stays set. After a success, every guarded method throws
     * RideSafetyIdentifierStateException until pair succeeds again.
     */
    override fun unpair(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall<Boolean>(
                client,
                requestFactory.unpair(uniqueIdentifier!!)
            ).apply {
                addListener {
                    uniqueIdentifier = null
                }
            }
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Counterpart of subscribe.
     */
    override fun unsubscribe(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.unsubscribe(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Takes the checksum and an optional final filename, as mergeFirmwareSlices does, and answers
     * with InitiateUpdateResult.
     */
    override fun updateFirmware(
        checksum: String,
        finalFilename: String?
    ): Call<InitiateUpdateResult> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.updateFirmware(uniqueIdentifier!!, checksum, finalFilename)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Sends only the identifier and answers with a Boolean.
     */
    override fun updatePatternConfiguration(): Call<Boolean> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.updatePatternConfiguration(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Read side of continuousVideoRecording and fixedDurationVideoRecording, through the factory's
     * manualRecordingMode.
     */
    override fun videoRecordingMode(): Call<RecordingMode> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.manualRecordingMode(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the recording state without starting or stopping recording.
     */
    override fun videoRecordingState(): Call<RecordingState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.videoRecordingState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the location element's state, set by showWatermarkLocation and hideWatermarkLocation.
     */
    override fun watermarkLocationState(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.watermarkLocationState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the logo element's state.
     */
    override fun watermarkLogoState(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.watermarkLogoState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the sensor data element's state.
     */
    override fun watermarkSensorDataState(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.watermarkSensorDataState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the whole-watermark state, set by showWatermark and hideWatermark.
     */
    override fun watermarkState(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.watermarkState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * Reads the timestamp element's state.
     */
    override fun watermarkTimestampState(): Call<WatermarkState> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.watermarkTimestampState(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }

    /**
     * The no-argument overload reads the orientation that orientation(orientation) writes.
     */
    override fun orientation(): Call<Orientation> {
        return if (uniqueIdentifier != null) {
            RpcCall(
                client,
                requestFactory.orientation(uniqueIdentifier!!)
            )
        } else {
            throw RideSafetyIdentifierStateException()
        }
    }
}
