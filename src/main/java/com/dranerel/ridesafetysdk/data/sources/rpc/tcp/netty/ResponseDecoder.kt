/*
 * Turns raw JSON-RPC reply text from the camera into typed responses. The reply's request id is
 * looked up in the request factory to learn which method was called, and the matching parse method
 * of the response factory reads the text. The parsed payload is then wrapped in a new RpcResponse
 * carrying domain models. The id, jsonrpc and error of the parsed reply are copied through
 * unchanged, and a null result stays null in most branches. Machine-vision app replies also pass
 * through a settings cache, which is updated and saved before the merged settings are read back.
 * Methods with no branch, and app replies with an unexpected identifier, end in
 * RideSafetyUnsupportedStateException.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc.tcp.netty

import com.dranerel.ridesafetysdk.data.models.machinevision.DefaultValues
import com.dranerel.ridesafetysdk.data.models.machinevision.MachineVisionSettingsValues
import com.dranerel.ridesafetysdk.data.models.rpc.RpcMethod
import com.dranerel.ridesafetysdk.data.models.rpc.response.MachineVisionSettingsResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponse
import com.dranerel.ridesafetysdk.data.sources.machinevision.MachineVisionSettingsCache
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcRequestFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcResponseFactory
import com.dranerel.ridesafetysdk.data.sources.rpc.RpcWorkarounds
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartRecording
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartStream
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.CardStatus
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DateTime
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventInfo
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.ForceThreshold
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.FormatCardState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.PowerKeyControl
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.PowerKeyControlOption
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageHealth
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageMode
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.TimeFormatState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.OrientationData
import com.dranerel.ridesafetysdk.domain.camera.status.models.SensorData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ServerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.StorageInfo
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.files.models.FileDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.files.models.MonthDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PageDescriptor
import com.dranerel.ridesafetysdk.domain.files.models.PeriodDescriptor
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.BarView
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionAlert
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionAlertThresholds
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionMetadata
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionSettings
import com.dranerel.ridesafetysdk.domain.stream.machinevision.models.MachineVisionSituationalLogic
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
import com.dranerel.ridesafetysdk.extensions.toColor

import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Keeps no state besides its three collaborators. Which parser runs depends only on what the
 * request factory maps the reply id to, so a reply can be decoded correctly only when that factory
 * can resolve its id. The settings cache is the only collaborator written to, and only by
 * machine-vision app data replies.
 */
internal class ResponseDecoder(
    private val requestFactory: RpcRequestFactory,
    private val responseFactory: RpcResponseFactory,
    private val machineVisionCache: MachineVisionSettingsCache,
) {
    /**
     * The id chooses the branch and message is the full reply text handed to the response factory.
     * The static return type is RpcResponse<*>, so callers must know which result type each method
     * yields. Branches differ in type: some results are left as the factory's plain Int or String,
     * while others become domain models. Parse or conversion exceptions thrown inside a branch are
     * not caught here and reach the caller.
     */
    fun decode(id: String, message: String): RpcResponse<*> =
        when (requestFactory.findMethod(id)) {
            // The string result is passed on as parsed, with no conversion.
            RpcMethod.PAIR_WIFI_MAC -> responseFactory.asStringResponse(message)
            // An integer result becomes a Boolean that is true only for 1, so 0, -1 or any other
            // code give false. A missing result stays null. The same rule is repeated in every
            // later branch written as result == 1.
            RpcMethod.UNPAIR_WIFI_MAC -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // BatteryStatus is built straight from the integer, without the string step some later
            // branches use.
            RpcMethod.BATTERY_STATUS -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(BatteryStatus::invoke), it.error) }
            // The capacity is returned as the factory's integer response, unchanged.
            RpcMethod.BATTERY_CAPACITY -> responseFactory.asIntResponse(message)
            // The integer is first turned into its decimal text, for example 1 becomes "1",
            // because AutoStartRecording is built from a string.
            RpcMethod.AUTOSTART_RECORDING -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(AutoStartRecording::invoke), it.error) }
            RpcMethod.AUTOSTART_STREAM -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(AutoStartStream::invoke), it.error) }
            RpcMethod.DELETE_FILES -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            RpcMethod.CHECK_RESOURCE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The device id string is returned exactly as parsed.
            RpcMethod.DEVICE_ID -> responseFactory.asStringResponse(message)
            // Each event flag arrives as text and is mapped to a Boolean.
            RpcMethod.EVENT_INFO -> responseFactory.asEventInfoResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { info ->
                            EventInfo(
                                smallBrake = info.smallBrake == "on",
                                hardBrake = info.hardBrake == "on",
                                seriousCrash = info.seriousCrash == "on",
                                nearBehindHigh = info.nearBehindHigh == "on",
                                nearBehindMedium = info.nearBehindMedium == "on",
                                nearBehindLow = info.nearBehindLow == "on",
                                closeSidePassingHigh = info.closeSidePassingHigh == "on",
                                closeSidePassingMedium = info.closeSidePassingMedium == "on",
                                closeSidePassingLow = info.closeSidePassingLow == "on",
                                fastApproachingHigh = info.fastApproachingHigh == "on",
                                fastApproachingMedium = info.fastApproachingMedium == "on",
                                fastApproachingLow = info.fastApproachingLow == "on",
                            )
                        },
                        error = it.error,
                    )
                }
            RpcMethod.FACTORY_RESET -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The three sensor thresholds are copied one to one; only the wrapper type changes.
            RpcMethod.FORCE_THRESHOLD -> responseFactory.asForceThresholdResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { forces ->
                            ForceThreshold(
                                crashSensor = forces.crashSensor,
                                normalBreakSensor = forces.normalBreakSensor,
                                emergencyBreakSensor = forces.emergencyBreakSensor,
                            )
                        },
                        error = it.error,
                    )
                }
            // Each of the four button gestures is wrapped in its own PowerKeyControlOption from
            // the raw value the device sent.
            RpcMethod.POWER_KEY_CONTROL -> responseFactory.asPowerKeyControlResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { power ->
                            PowerKeyControl(
                                singleClick = PowerKeyControlOption(power.singleClick),
                                doubleClick = PowerKeyControlOption(power.doubleClick),
                                press2To5seconds = PowerKeyControlOption(power.press2To5seconds),
                                pressMoreThan5seconds = PowerKeyControlOption(power.pressMoreThan5seconds),
                            )
                        },
                        error = it.error,
                    )
                }
            // Unlike most branches, this result is never null. A reply without a result, such as
            // an error reply, still carries PrepareState.Unsupported.
            RpcMethod.FOTA_PREPARE -> responseFactory.asIntResponse(message)
                .let {
                    // Codes 1, 0 and -1 have fixed meanings. Any other code is kept inside Slice,
                    // so a reply of 5 yields Slice(5) and -3 yields Slice(-3).
                    val prepare = it.result?.let { code ->
                        when (code) {
                            1 -> PrepareState.Upload
                            0 -> PrepareState.OlderVersion
                            -1 -> PrepareState.NoSpace
                            else -> PrepareState.Slice(code)
                        }
                    } ?: PrepareState.Unsupported
                    // The error is forwarded next to the prepare state, so a caller can see both
                    // Unsupported and an error at the same time.
                    RpcResponse(it.id, it.jsonrpc, prepare, it.error)
                }
            // Page numbers pass through as sent. Each file entry is rebuilt as a FileDescriptor,
            // with its type turned into text before it becomes a FileType. An empty file list
            // gives an empty list.
            RpcMethod.PAGE -> responseFactory.asPageResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { result ->
                            PageDescriptor(
                                currentPage = result.currentPage,
                                pageCount = result.pageCount,
                                files = result.files.map { file ->
                                    FileDescriptor(
                                        name = file.name,
                                        path = file.path,
                                        size = file.size,
                                        time = file.time,
                                        duration = file.duration,
                                        type = FileType(file.type.toString()),
                                    )
                                }
                            )
                        },
                        error = it.error
                    )
                }
            // The date must match the eight-digit pattern yyyyMMdd, meaning four year digits, two
            // month digits and two day digits. Any other shape makes LocalDate.parse throw
            // DateTimeParseException out of decode. Files are mapped the same way as in the PAGE
            // branch.
            RpcMethod.FILES_BY_DATE -> responseFactory.asPeriodResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { result ->
                            PeriodDescriptor(
                                currentDate = LocalDate.parse(
                                    result.currentDate,
                                    DateTimeFormatter.ofPattern("yyyyMMdd")
                                ),
                                files = result.files.map { file ->
                                    FileDescriptor(
                                        name = file.name,
                                        path = file.path,
                                        size = file.size,
                                        time = file.time,
                                        duration = file.duration,
                                        type = FileType(file.type.toString())
                                    )
                                }
                            )
                        },
                        error = it.error
                    )
                }
            // The year comes from the first four characters and the month from the last two, so
            // the text must end with the two-digit month. A value such as six digits of year and
            // month works. Month.of throws for any month outside 1 to 12. Each day string is read
            // with toInt, so "07" becomes 7, and repeated days collapse into the set.
            RpcMethod.DATES_WITH_VIDEO -> responseFactory.asMonthResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { result ->
                            MonthDescriptor(
                                year = Year.of(result.currentDate.take(4).toInt()),
                                month = Month.of(result.currentDate.takeLast(2).toInt()),
                                days = result.days.map(String::toInt).toSet(),
                            )
                        },
                        error = it.error,
                    )
                }
            // EisMode takes the integer directly, while ImageStabilization on the next branch is
            // built from a string reply.
            RpcMethod.EIS_MODE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(EisMode::invoke), it.error) }
            RpcMethod.IMAGE_STABILIZATION -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(ImageStabilization::invoke), it.error) }
            // A missing result becomes an empty list rather than null. Each app's install is
            // reported as successful only when its status equals 1; any other status counts as
            // failed.
            RpcMethod.INSTALL_APPS_FROM_CARD -> responseFactory.asInstallResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.map { status ->
                            InstallAppStatus(status.filename, status.status == 1)
                        } ?: emptyList(),
                        error = it.error
                    )
                }
            // The uninstall, start and stop app replies all use the 1-means-true rule.
            RpcMethod.UNINSTALL_APP -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            RpcMethod.START_APP -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            RpcMethod.STOP_APP -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The automatic SOS LED reply is an integer turned into text, while the SOS_LED reply
            // below is already text. Both end as SosLedState.
            RpcMethod.AUTO_SOS_LED -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(SosLedState::invoke), it.error) }
            RpcMethod.SOS_LED -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(SosLedState::invoke), it.error) }
            RpcMethod.LED_BRIGHTNESS -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The reply text is split on "/" and only the second part is used for LedState. The
            // text must contain at least one "/"; otherwise light[1] is out of range and an
            // exception leaves decode. Any parts after the second are ignored.
            RpcMethod.LED_LIGHT_CONTROL -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.split("/")?.let { light -> LedState(light[1]) }, it.error) }
            // The LED mode, auto-orientation time and orientation replies are all integers. The
            // first two are returned unchanged, and orientation becomes an Orientation.
            RpcMethod.LED_MODE -> responseFactory.asIntResponse(message)
            RpcMethod.AUTO_ORIENTATION_TIME -> responseFactory.asIntResponse(message)
            RpcMethod.ORIENTATION -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(Orientation::invoke), it.error) }
            RpcMethod.MIRROR -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(Mirror::invoke), it.error) }
            // The mute reply is an integer turned into text before MicrophoneState is built from
            // it.
            RpcMethod.RECORDING_MUTE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(MicrophoneState::invoke), it.error) }
            RpcMethod.NORMAL_DURATION -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(RecordingTime::invoke), it.error) }
            RpcMethod.MANUAL_RECORD -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(RecordingState::invoke), it.error) }
            // The manual duration and manual mode replies are already strings and are wrapped
            // directly.
            RpcMethod.MANUAL_DURATION -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(RecordingDuration::invoke), it.error) }
            RpcMethod.MANUAL_MODE -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(RecordingMode::invoke), it.error) }
            // Stream and recording parameters share the VideoParameter model and are converted the
            // same way.
            RpcMethod.STREAM_PARAMETERS -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(VideoParameter::invoke), it.error) }
            RpcMethod.RECORDING_PARAMETERS -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(VideoParameter::invoke), it.error) }
            // Accelerometer and gyro values are copied as is. Only the orientation value is
            // wrapped, in OrientationData.
            RpcMethod.SENSOR_DATA -> responseFactory.asSensorDataResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { data ->
                            SensorData(
                                accelerometer = data.accelerometer,
                                gyro = data.gyro,
                                orientation = OrientationData(data.orientation),
                            )
                        },
                        error = it.error
                    )
                }
            RpcMethod.POWER_OPERATION -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The server state is an integer reply turned into text before ServerState is built.
            RpcMethod.SERVER_STATE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(ServerState::invoke), it.error) }
            // A snapshot reply describes a single file, which is built with the same field mapping
            // as the list branches.
            RpcMethod.SNAPSHOT -> responseFactory.asFileResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { descriptor ->
                            FileDescriptor(
                                name = descriptor.name,
                                path = descriptor.path,
                                size = descriptor.size,
                                time = descriptor.time,
                                duration = descriptor.duration,
                                type = FileType(descriptor.type.toString()),
                            )
                        },
                        error = it.error,
                    )
                }
            RpcMethod.AUTO_TIME -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The time value is converted with toLong. TimeZone.getTimeZone falls back to GMT for
            // an id it does not recognise, so an unknown zone text does not fail here but silently
            // becomes GMT.
            RpcMethod.SYNC_DATETIME -> responseFactory.asDateTimeResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { stamp ->
                            DateTime(stamp.time.toLong(), TimeZone.getTimeZone(stamp.timeZone))
                        },
                        error = it.error
                    )
                }
            RpcMethod.SYNC_GPS_INFO -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The device reports its radio addresses as bluetoothMac and wifiMac. These are
            // renamed into About's address fields, and the other fields pass through.
            RpcMethod.SYS_ABOUT -> responseFactory.asAboutResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { result ->
                            About(
                                serialNumber =  result.serialNumber,
                                model = result.model,
                                bluetoothAddress = result.bluetoothMac,
                                wifiAddress = result.wifiMac,
                                version = result.version
                            )
                        },
                        error = it.error
                    )
                }
            // The four storage figures are copied unchanged into StorageInfo.
            RpcMethod.SYS_STORED_INFO -> responseFactory.asStorageInfoResponse(message)
                .let { RpcResponse(
                    id = it.id,
                    jsonrpc = it.jsonrpc,
                    result = it.result?.let { info ->
                        StorageInfo(
                            manualPercentage = info.manualPercentage,
                            eventCount = info.eventCount,
                            normalCount = info.normalCount,
                            pictureCount = info.pictureCount,
                        )
                    },
                    error = it.error,
                ) }
            RpcMethod.TIME_FORMAT -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(TimeFormatState::invoke), it.error) }
            RpcMethod.FOTA_MERGE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The update code is kept whole inside InitiateUpdateResult, with no interpretation
            // done here.
            RpcMethod.FOTA_UPDATE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result ->
                    InitiateUpdateResult(result)
                }, it.error) }
            // Only codes 0 to 3 have named states and any other code maps to Unsupported. Unlike
            // FOTA_PREPARE, a missing result stays null here.
            RpcMethod.FOTA_STATE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(id = it.id, jsonrpc = it.jsonrpc, result = it.result?.let { code ->
                    when (code) {
                        0 -> InstallState.None
                        1 -> InstallState.Failure
                        2 -> InstallState.Success
                        3 -> InstallState.ReadyToReboot
                        else -> InstallState.Unsupported
                    }
                }, error = it.error) }
            // All five watermark settings reply with an integer and share one model. The integer
            // is turned into text, for example 0 becomes "0", before WatermarkState is built.
            RpcMethod.WATERMARK -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(WatermarkState::invoke), it.error) }
            RpcMethod.WATERMARK_LOGO -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(WatermarkState::invoke), it.error) }
            RpcMethod.WATERMARK_LOCATION -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(WatermarkState::invoke), it.error) }
            RpcMethod.WATERMARK_SENSOR_DATA -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(WatermarkState::invoke), it.error) }
            RpcMethod.WATERMARK_TIMESTAMP -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.toString()?.let(WatermarkState::invoke), it.error) }
            // Standby time and card formatting take the integer directly. Storage mode takes its
            // string reply.
            RpcMethod.STANDBY_TIME -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(StandbyState::invoke), it.error) }
            RpcMethod.STORAGE_MODE -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(StorageMode::invoke), it.error) }
            RpcMethod.FORMAT_CARD -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(FormatCardState::invoke), it.error) }
            // Inside the inner lambda, it is the result string, while it.error outside the lambda
            // still refers to the parsed reply.
            RpcMethod.STORAGE_HEALTH -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let {
                    // Only the exact text "-1" is treated as an error. Every other string,
                    // including an empty one, is kept whole inside Remaining.
                    if (it == "-1") StorageHealth.Error else StorageHealth.Remaining(it)
                }, it.error) }
            RpcMethod.CARD_STATUS -> responseFactory.asStringResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let(CardStatus::invoke), it.error) }
            // Region code 2 is replaced by the region kept in RpcWorkarounds
            RpcMethod.REGION -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let {
                    // The raw value is compared with OFF_REGION after that value is converted with
                    // toInt. On a match, the region held in RpcWorkarounds at decode time is
                    // returned in place of the reported value. Every other value is wrapped in
                    // DeviceRegion as sent.
                    value -> if (value == RpcWorkarounds.OFF_REGION.toInt()) RpcWorkarounds.realRegion else DeviceRegion(value)
                }, it.error) }
            RpcMethod.INSTALL_PATTERNS -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            // The app data reply carries an app identifier plus a nested app response. Only one
            // identifier is accepted.
            RpcMethod.APP_DATA -> responseFactory.asAppDataResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { app ->
                            if (app.appIdentifier == "com.dranerel.SRA") {
                                // The nested app response is parsed a second time, as
                                // machine-vision settings. It then goes through
                                // machineVisionResponse, which writes to the settings cache before
                                // building the result.
                                machineVisionResponse(responseFactory.asMachineVisionResponse(app.appResponse))
                            } else {
                                // Any other identifier throws out of decode. This happens only
                                // when a result is present, so a reply with a null result never
                                // reaches this check.
                                throw RideSafetyUnsupportedStateException("Unsupported application.")
                            }
                        },
                        error = it.error
                    )
                }
            // The app version reply is checked against the same single identifier as APP_DATA, and
            // its version is wrapped in MachineVisionVersion.
            RpcMethod.APP_VERSION -> responseFactory.asAppVersionResponse(message)
                .let {
                    RpcResponse(
                        id = it.id,
                        jsonrpc = it.jsonrpc,
                        result = it.result?.let { app ->
                            if (app.appIdentifier == "com.dranerel.SRA") {
                                MachineVisionVersion(app.appVersion)
                            } else {
                                throw RideSafetyUnsupportedStateException("Unsupported application.")
                            }
                        },
                        error = it.error
                    )
                }
            // The subscribe, unsubscribe and subscribed replies all reduce to the 1-means-true
            // Boolean.
            RpcMethod.SUBSCRIBE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            RpcMethod.UNSUBSCRIBE -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            RpcMethod.SUBSCRIBED -> responseFactory.asIntResponse(message)
                .let { RpcResponse(it.id, it.jsonrpc, it.result?.let { result -> result == 1 }, it.error) }
            else -> throw RideSafetyUnsupportedStateException(message)
        }

    // Stores the received values in the cache, then fills missing ones from the cache or defaults
    private fun machineVisionResponse(response: MachineVisionSettingsResponse): MachineVisionMetadata {
        // The values passed to the cache come straight from this reply and may be null wherever
        // the device left a field out. Bar thickness is read as a list: its first entry is the
        // minimum width and its last is the maximum. A list of [2, 8] gives 2 and 8, a single
        // entry gives the same value twice, and an empty or missing list gives null. Colours are
        // converted with toColor before they are stored.
        machineVisionCache.update(
            values = MachineVisionSettingsValues(
                operatingMode = response.mode,
                viewMode = response.view?.mode,
                metadata = response.metadata,
                cameraHeight = response.cameraHeight,
                minimumHeight = response.view?.bar?.minHeight,
                minimumWidth = response.view?.bar?.thickness?.firstOrNull(),
                maximumWidth = response.view?.bar?.thickness?.lastOrNull(),
                lowColour = response.view?.bar?.colour?.low?.toColor(),
                mediumColour = response.view?.bar?.colour?.medium?.toColor(),
                highColour = response.view?.bar?.colour?.high?.toColor(),
                alertLowEnabled = response.alert?.low?.enabled,
                alertLowTime = response.alert?.low?.time,
                alertLowDistance = response.alert?.low?.distance,
                alertLowSpeed = response.alert?.low?.speed,
                alertMediumEnabled = response.alert?.medium?.enabled,
                alertMediumTime = response.alert?.medium?.time,
                alertMediumDistance = response.alert?.medium?.distance,
                alertMediumSpeed = response.alert?.medium?.speed,
                alertHighEnabled = response.alert?.high?.enabled,
                alertHighTime = response.alert?.high?.time,
                alertHighDistance = response.alert?.high?.distance,
                alertHighSpeed = response.alert?.high?.speed,
                risingRisk = response.alert?.situational?.risingRisk,
                fallingRisk = response.alert?.situational?.fallingRisk,
                offset = response.alert?.situational?.offset,
            )
        )
        // The cache must be updated before it is saved, and read only after that, so the settings
        // read next already include this reply's values.
        machineVisionCache.save()
        val settings = machineVisionCache.get()

        // Every field resolves in three steps: the value in this reply first, then the value the
        // cache returned, then the DefaultValues constant. Because of this, every field of the
        // returned settings is filled even when the reply sent only a few. For example, a reply
        // with a mode but no view still gets a view from the cache or, failing that, from the
        // defaults.
        return MachineVisionMetadata(
            settings = MachineVisionSettings(
                mode = OperatingMode(response.mode ?: settings.operatingMode ?: DefaultValues.getOperatingMode()),
                view = ViewMode(response.view?.mode ?: settings.viewMode ?: DefaultValues.getViewMode()),
                metadata = MetadataEnvironment(response.metadata ?: settings.metadata ?: DefaultValues.getMetadata()),
                cameraHeight = response.cameraHeight ?: settings.cameraHeight ?: DefaultValues.cameraHeight,
                bar = BarView(
                    minimumHeight = response.view?.bar?.minHeight ?: settings.minimumHeight ?: DefaultValues.BarView.minimumHeight,
                    minimumWidth = response.view?.bar?.thickness?.firstOrNull() ?: settings.minimumWidth ?: DefaultValues.BarView.minimumWidth,
                    maximumWidth = response.view?.bar?.thickness?.lastOrNull() ?: settings.maximumWidth ?: DefaultValues.BarView.maximumWidth,
                    lowColour = response.view?.bar?.colour?.low?.toColor() ?: settings.lowColour ?: DefaultValues.BarView.getLowColour(),
                    mediumColour = response.view?.bar?.colour?.medium?.toColor() ?: settings.mediumColour ?: DefaultValues.BarView.getMediumColour(),
                    highColour = response.view?.bar?.colour?.high?.toColor() ?: settings.highColour ?: DefaultValues.BarView.getHighColour(),
                ),
                alert = MachineVisionAlert(
                    low = MachineVisionAlertThresholds(
                        enabled = alertLowEnabled(response, settings),
                        time = alertLowTime(response, settings),
                        distance = alertLowDistance(response, settings),
                        speed = alertLowSpeed(response, settings),
                    ),
                    medium = MachineVisionAlertThresholds(
                        enabled = alertMediumEnabled(response, settings),
                        time = alertMediumTime(response, settings),
                        distance = alertMediumDistance(response, settings),
                        speed = alertMediumSpeed(response, settings),
                    ),
                    high = MachineVisionAlertThresholds(
                        enabled = alertHighEnabled(response, settings),
                        time = alertHighTime(response, settings),
                        distance = alertHighDistance(response, settings),
                        speed = alertHighSpeed(response, settings),
                    ),
                    situational = MachineVisionSituationalLogic(
                        risingRisk = situationalRisingRisk(response, settings),
                        fallingRisk = situationalFallingRisk(response, settings),
                        offset = situationalOffset(response, settings),
                    ),
                ),
            ),
        )
    }

    /**
     * Whether the low alert is enabled: the reply's value first, then the cached one, then the
     * low-threshold default. The other helpers below apply the same three-step order to a single
     * alert field.
     */
    private fun alertLowEnabled(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Boolean =
        response.alert?.low?.enabled ?: settings.alertLowEnabled ?: DefaultValues.AlertThresholds.Low.enabled

    /**
     * The low alert time in the same order: reply, then cache, then default.
     */
    private fun alertLowTime(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float {
        return response.alert?.low?.time ?: settings.alertLowTime ?: DefaultValues.AlertThresholds.Low.time
    }

    /**
     * The low alert distance. A value of zero sent in the reply is not null, so it is used rather
     * than replaced by the cached value.
     */
    private fun alertLowDistance(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.low?.distance ?: settings.alertLowDistance ?: DefaultValues.AlertThresholds.Low.distance

    /**
     * The low alert speed in the same reply, cache, default order.
     */
    private fun alertLowSpeed(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.low?.speed ?: settings.alertLowSpeed ?: DefaultValues.AlertThresholds.Low.speed

    /**
     * Whether the medium alert is enabled. An explicit false in the reply is kept; only a missing
     * value falls back.
     */
    private fun alertMediumEnabled(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Boolean =
        response.alert?.medium?.enabled ?: settings.alertMediumEnabled ?: DefaultValues.AlertThresholds.Medium.enabled

    /**
     * The medium alert time, falling back to the cache and then to the medium default.
     */
    private fun alertMediumTime(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.medium?.time ?: settings.alertMediumTime ?: DefaultValues.AlertThresholds.Medium.time

    /**
     * The medium alert distance, with the same fallback order.
     */
    private fun alertMediumDistance(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.medium?.distance ?: settings.alertMediumDistance ?: DefaultValues.AlertThresholds.Medium.distance

    /**
     * The medium alert speed, with the same fallback order.
     */
    private fun alertMediumSpeed(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.medium?.speed ?: settings.alertMediumSpeed ?: DefaultValues.AlertThresholds.Medium.speed

    /**
     * Whether the high alert is enabled, with an explicit false in the reply kept as is.
     */
    private fun alertHighEnabled(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Boolean =
        response.alert?.high?.enabled ?: settings.alertHighEnabled ?: DefaultValues.AlertThresholds.High.enabled

    /**
     * The high alert time, falling back to the cache and then to the high default.
     */
    private fun alertHighTime(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.high?.time ?: settings.alertHighTime ?: DefaultValues.AlertThresholds.High.time

    /**
     * The high alert distance, with the same fallback order.
     */
    private fun alertHighDistance(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.high?.distance ?: settings.alertHighDistance ?: DefaultValues.AlertThresholds.High.distance

    /**
     * The high alert speed, with the same fallback order.
     */
    private fun alertHighSpeed(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.high?.speed ?: settings.alertHighSpeed ?: DefaultValues.AlertThresholds.High.speed

    /**
     * The rising-risk value of the situational logic. It falls back through the cached risingRisk
     * to the situational-logic default.
     */
    private fun situationalRisingRisk(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.situational?.risingRisk ?: settings.risingRisk ?: DefaultValues.AlertThresholds.SituationalLogic.risingRisk

    /**
     * The falling-risk value of the situational logic, resolved the same way as rising risk.
     */
    private fun situationalFallingRisk(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.situational?.fallingRisk ?: settings.fallingRisk ?: DefaultValues.AlertThresholds.SituationalLogic.fallingRisk

    /**
     * The situational offset, taken from the reply if sent, otherwise from the cache, otherwise
     * from the default.
     */
    private fun situationalOffset(response: MachineVisionSettingsResponse, settings: MachineVisionSettingsValues): Float =
        response.alert?.situational?.offset ?: settings.offset ?: DefaultValues.AlertThresholds.SituationalLogic.offset
}
