/*
 * Builds the request objects sent to a camera over RPC, with one builder per device command, and
 * records which command each request id belongs to. Each builder takes an RpcMethod and gets an id
 * from it with getAsId. It stores the id-to-method pair in a shared map and returns an RpcRequest
 * whose params start with the device identifier in every builder except pair. Reply-handling code
 * later calls findMethod with a reply's id to learn which command it answers, and that call also
 * drops the pending entry. Most settings come in pairs: a query that sends the type's retrieve()
 * value, and a setter that sends a concrete code in the same position. A single notification
 * callback is kept alongside; listen sets it and notificationListener reads it back.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.data.models.rpc.RpcMethod
import com.dranerel.ridesafetysdk.data.models.rpc.getAsId
import com.dranerel.ridesafetysdk.data.models.rpc.request.EventInfoRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.MachineVisionSettingsRequest
import com.dranerel.ridesafetysdk.data.models.rpc.request.shared.RpcRequest
import com.dranerel.ridesafetysdk.data.models.rpc.response.ForceThresholdResponse
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartRecording
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoStartStream
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.AutoTimeState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.EventInfo
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.ForceThreshold
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.FormatType
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.PowerKeyControl
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyState
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageMode
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StorageType
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.TimeFormatState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimer
import com.dranerel.ridesafetysdk.domain.camera.status.models.PowerOperation
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.files.models.FileType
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

import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.util.Locale
import java.util.TimeZone

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds mutable state that all builders share: the pending id map and the listener. The injected
 * Json is used only where a param carries an encoded object, namely force thresholds, event info
 * and machine-vision data. Every builder writes to idToMethodMap as a side effect. A request built
 * but never sent still leaves its entry in the map until findMethod is called with that id.
 */
@Suppress("TooManyFunctions", "LongParameterList", "MaxLineLength")
internal class RpcRequestFactory(private val json: Json) {

    /**
     * Pending requests, keyed by id, in insertion order. findMethod reads and removes in one step,
     * so a second lookup with the same id returns null, as does an id that was never registered.
     * put replaces an existing mapping, so if getAsId yields the same id for two outstanding
     * requests, only the later method is kept. The first lookup then removes that one entry.
     * Entries whose reply never arrives are never removed here.
     */
    private val idToMethodMap = LinkedHashMap<String, RpcMethod>()
    /**
     * Null until listen is called. The factory only stores this callback and hands it back; no
     * builder invokes it.
     */
    private var listenCallback: Callback<Notification<*>>? = null

    //region Basics
    fun findMethod(id: String): RpcMethod? =
        idToMethodMap[id].also { idToMethodMap.remove(id) }

    /**
     * Returns the stored callback as it is, or null when none is registered or it was cleared with
     * listen(null).
     */
    fun notificationListener(): Callback<Notification<*>>? = listenCallback

    /**
     * Replaces any earlier callback, so only one listener is held at a time. Passing null clears
     * it.
     */
    fun listen(callback: Callback<Notification<*>>?) {
        listenCallback = callback
    }
    //endregion

    //region Methods
    fun shutdown(deviceIdentifier: String): RpcRequest {
        // Shutdown and reboot both use POWER_OPERATION. They differ only in the PowerOperation
        // code placed in the second param.
        val method = RpcMethod.POWER_OPERATION
        // The id is derived from the method. The same string is used both as the request id and as
        // the map key, so a reply carrying this id can be matched back.
        val id = method.getAsId()
        // Registration happens before the request is returned, so the entry already exists by the
        // time the caller sends the request. Callers have no separate registration step, and every
        // builder below repeats this same pattern.
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, PowerOperation.SHUTDOWN.code),
        )
    }

    /**
     * Same shape as shutdown, but with the REBOOT code. The pending map records only
     * POWER_OPERATION, so the method found by findMethod cannot tell a reboot reply from a
     * shutdown reply.
     */
    fun reboot(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.POWER_OPERATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, PowerOperation.REBOOT.code),
        )
    }

    /**
     * The only builder that passes no params argument. The device identifier is not sent, and
     * RpcRequest's own default for params applies.
     */
    fun pair(): RpcRequest {
        val method = RpcMethod.PAIR_WIFI_MAC
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
        )
    }

    /**
     * Sends only the device identifier. Battery capacity and battery status carry identical params
     * and are told apart only by their RpcMethod.
     */
    fun batteryCapacity(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.BATTERY_CAPACITY
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Same params as batteryCapacity; only the method differs.
     */
    fun batteryStatus(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.BATTERY_STATUS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * A query with the identifier as its sole param.
     */
    fun serverState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SERVER_STATE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * subscribe, subscribed and unsubscribe all send only the identifier. The method name alone
     * selects the action, and each call registers its own pending id.
     */
    fun subscribe(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SUBSCRIBE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Identifier-only request under SUBSCRIBED. Its pending entry is separate from any earlier
     * subscribe request.
     */
    fun subscribed(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SUBSCRIBED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Identifier-only request. It registers a new id and does not remove any entry left by
     * subscribe.
     */
    fun unsubscribe(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.UNSUBSCRIBE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * The counterpart of pair. Unlike pair, it carries the device identifier as its only param.
     */
    fun unpair(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.UNPAIR_WIFI_MAC
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * The params list maximum before minimum, which is the reverse of the argument order. For
     * minimum 10 and maximum 80, the params are identifier, "80", "10". Both bounds are sent as
     * decimal text with no range or ordering check. Swapping the two list entries would change
     * which value sits in each position on the wire.
     */
    fun ledBrightness(deviceIdentifier: String, minimum: Int, maximum: Int): RpcRequest {
        val method = RpcMethod.LED_BRIGHTNESS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, maximum.toString(), minimum.toString()),
        )
    }

    /**
     * SOS_LED serves both query and set. This query puts SosLedState.retrieve() in the slot where
     * sosLedOn and sosLedOff put the ON or OFF code.
     */
    fun sosLedState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SOS_LED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosLedState.retrieve()),
        )
    }

    /**
     * Sends the ON code in the state slot of SOS_LED.
     */
    fun sosLedOn(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SOS_LED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosLedState.ON.code),
        )
    }

    /**
     * Sends the OFF code in the same slot that sosLedOn uses.
     */
    fun sosLedOff(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SOS_LED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosLedState.OFF.code),
        )
    }

    /**
     * Queries SOS_TIMER with SosTimer.retrieve(). No builder here sends a timer value; the only
     * setter is sosLedTimerOff.
     */
    fun sosLedTimer(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SOS_TIMER
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosTimer.retrieve()),
        )
    }

    /**
     * Places the CANCEL_TIMER code in the slot that sosLedTimer fills with the retrieve() value.
     */
    fun sosLedTimerOff(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SOS_TIMER
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosTimer.CANCEL_TIMER.code),
        )
    }

    /**
     * LED_LIGHT_CONTROL packs the light type and the state into one param, joined by a slash with
     * the type first. ledOn and ledOff build the same string, with the ON or OFF code after the
     * slash in place of retrieve().
     */
    fun ledState(deviceIdentifier: String, type: LedLightType): RpcRequest {
        val method = RpcMethod.LED_LIGHT_CONTROL
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "${type.code}/${LedState.retrieve()}"),
        )
    }

    /**
     * Same packed "type/state" param as ledState, with LedState.ON as the state.
     */
    fun ledOn(deviceIdentifier: String, type: LedLightType): RpcRequest {
        val method = RpcMethod.LED_LIGHT_CONTROL
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "${type.code}/${LedState.ON.code}"),
        )
    }

    /**
     * Same packed param, with LedState.OFF as the state.
     */
    fun ledOff(deviceIdentifier: String, type: LedLightType): RpcRequest {
        val method = RpcMethod.LED_LIGHT_CONTROL
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "${type.code}/${LedState.OFF.code}"),
        )
    }

    /**
     * AUTO_SOS_LED reuses the SosLedState codes but is a different method from SOS_LED. The
     * automatic setting and the manual SOS light are therefore set through separate requests.
     */
    fun autoSosLedOn(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.AUTO_SOS_LED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosLedState.ON.code),
        )
    }

    /**
     * Query form of AUTO_SOS_LED. It uses the same retrieve() value as sosLedState, but under a
     * different method.
     */
    fun autoSosLedState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.AUTO_SOS_LED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosLedState.retrieve()),
        )
    }

    /**
     * Sends the OFF code under AUTO_SOS_LED, mirroring autoSosLedOn.
     */
    fun autoSosLedOff(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.AUTO_SOS_LED
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, SosLedState.OFF.code),
        )
    }

    /**
     * Auto time has only a setter among these builders, and the caller's state code is sent
     * unchanged.
     */
    fun autoTime(deviceIdentifier: String, state: AutoTimeState): RpcRequest {
        val method = RpcMethod.AUTO_TIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, state.code),
        )
    }

    /**
     * TIME_FORMAT query. setTimeFormatState uses the same method and puts a concrete format code
     * in the second slot instead of retrieve().
     */
    fun timeFormatState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.TIME_FORMAT
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, TimeFormatState.retrieve()),
        )
    }

    /**
     * The literal "-1" occupies the slot where setAutoOrientationTime puts a number of seconds.
     */
    fun autoOrientationTime(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.AUTO_ORIENTATION_TIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            // get the time in seconds
            params = listOf(deviceIdentifier, "-1"),
        )
    }

    /**
     * Setter partner of timeFormatState. The format's code is sent as is.
     */
    fun setTimeFormatState(deviceIdentifier: String, format: TimeFormatState): RpcRequest {
        val method = RpcMethod.TIME_FORMAT
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, format.code),
        )
    }

    /**
     * timeInSeconds is written as decimal text with no range check. Passing -1 produces exactly
     * the same params as the autoOrientationTime query, and 30 becomes "30".
     */
    fun setAutoOrientationTime(deviceIdentifier: String, timeInSeconds: Int): RpcRequest {
        val method = RpcMethod.AUTO_ORIENTATION_TIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            // set the time in seconds
            params = listOf(deviceIdentifier, "$timeInSeconds"),
        )
    }

    /**
     * NORMAL_DURATION query using RecordingTime.retrieve(). setNormalDuration sends a
     * RecordingTime code in that position.
     */
    fun normalDuration(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.NORMAL_DURATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RecordingTime.retrieve()),
        )
    }

    /**
     * Sends the chosen RecordingTime code under the same method as the query.
     */
    fun setNormalDuration(deviceIdentifier: String, time: RecordingTime): RpcRequest {
        val method = RpcMethod.NORMAL_DURATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, time.code),
        )
    }

    /**
     * Orientation query with Orientation.retrieve() in the second slot.
     */
    fun orientation(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.ORIENTATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, Orientation.retrieve()),
        )
    }

    /**
     * The code is turned into text with toString() before it goes into params. The region, standby
     * and mirror setters below do the same.
     */
    fun setOrientation(deviceIdentifier: String, orientation: Orientation): RpcRequest {
        val method = RpcMethod.ORIENTATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, orientation.code.toString()),
        )
    }

    /**
     * The region code is converted with toString(), as in setOrientation.
     */
    fun setRegion(deviceIdentifier: String, region: DeviceRegion): RpcRequest {
        val method = RpcMethod.REGION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, region.code.toString()),
        )
    }

    /**
     * Turns the region setting off by sending RpcWorkarounds.OFF_REGION rather than any
     * DeviceRegion code. This is the only REGION request whose value does not come from
     * DeviceRegion.
     */
    fun setRegionOff(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.REGION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RpcWorkarounds.OFF_REGION),
        )
    }

    /**
     * Region query. It shares REGION with setRegion and setRegionOff, so all three register the
     * same method in the pending map.
     */
    fun region(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.REGION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, DeviceRegion.retrieve()),
        )
    }

    /**
     * The standby state code is sent as text after toString().
     */
    fun setStandbyTime(deviceIdentifier: String, state: StandbyState): RpcRequest {
        val method = RpcMethod.STANDBY_TIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, state.code.toString()),
        )
    }

    /**
     * Standby query using StandbyState.retrieve().
     */
    fun standbyTime(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.STANDBY_TIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, StandbyState.retrieve()),
        )
    }

    /**
     * The mirror code is sent as text after toString().
     */
    fun setMirror(deviceIdentifier: String, mirror: Mirror): RpcRequest {
        val method = RpcMethod.MIRROR
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, mirror.code.toString()),
        )
    }

    /**
     * Mirror query using Mirror.retrieve().
     */
    fun mirror(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.MIRROR
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, Mirror.retrieve()),
        )
    }

    /**
     * A null finalFilename falls back to "update.zip". The checksum is passed through unchanged,
     * and the params order is identifier, checksum, file name.
     */
    fun updateFirmware(deviceIdentifier: String, checksum: String, finalFilename: String?): RpcRequest {
        val method = RpcMethod.FOTA_UPDATE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, checksum, finalFilename ?: "update.zip"),
        )
    }

    /**
     * The size is sent as decimal text, so 1048576L becomes "1048576". The version string follows
     * unchanged.
     */
    fun prepareFirmware(deviceIdentifier: String, size: Long, version: String): RpcRequest {
        val method = RpcMethod.FOTA_PREPARE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, size.toString(), version),
        )
    }

    /**
     * Params go in this order: identifier, checksum, first slice, last slice, file name. Slice
     * numbers are decimal text, so slices 0 and 9 give "0" and "9". No check ties firstSlice to
     * lastSlice. The same "update.zip" fallback as updateFirmware applies, so both requests name
     * the same file when no name is given.
     */
    fun mergeFirmwareSlices(deviceIdentifier: String, checksum: String, firstSlice: Long, lastSlice: Long, finalFilename: String?): RpcRequest {
        val method = RpcMethod.FOTA_MERGE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, checksum, firstSlice.toString(), lastSlice.toString(), finalFilename ?: "update.zip"),
        )
    }

    /**
     * Firmware state query under FOTA_STATE, with the identifier only.
     */
    fun checkFirmware(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.FOTA_STATE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Identifier-only request under INSTALL_APPS_FROM_CARD.
     */
    fun installAppsFromCard(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.INSTALL_APPS_FROM_CARD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Sends INSTALL_PATTERNS with only the identifier; no pattern data travels in this request.
     */
    fun updatePatternConfiguration(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.INSTALL_PATTERNS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Identifier-only system information request.
     */
    fun sysAbout(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SYS_ABOUT
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Identifier-only request. The builder adds no confirmation step, so the request is complete
     * as soon as it is built.
     */
    fun factoryReset(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.FACTORY_RESET
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * Identifier-only card status query.
     */
    fun cardStatus(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.CARD_STATUS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * The chosen FormatType code follows the identifier.
     */
    fun formatCard(deviceIdentifier: String, type: FormatType): RpcRequest {
        val method = RpcMethod.FORMAT_CARD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, type.code),
        )
    }

    /**
     * Storage information is requested under SYS_STORED_INFO with the identifier only.
     */
    fun storageInfo(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SYS_STORED_INFO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * The StorageType code selects which storage is checked.
     */
    fun storageHealth(deviceIdentifier: String, type: StorageType): RpcRequest {
        val method = RpcMethod.STORAGE_HEALTH
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, type.code),
        )
    }

    /**
     * Latitude and longitude pass through as text, in that order. No parsing or formatting happens
     * here, so the caller decides precision and decimal separator.
     */
    fun syncGpsInfo(deviceIdentifier: String, latitude: String, longitude: String): RpcRequest {
        val method = RpcMethod.SYNC_GPS_INFO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, latitude, longitude),
        )
    }

    /**
     * Sends "0" in the second slot. syncDateTime uses the same SYNC_DATETIME method with a JSON
     * string in that slot.
     */
    fun dateTime(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SYNC_DATETIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "0"),
        )
    }

    /**
     * Builds the JSON by string templating instead of with the json field. For 1000 ms and zone
     * "UTC", the param is {"time":"1000","time_zone":"UTC"}, with the millisecond value quoted as
     * a string. The zone id is inserted without escaping.
     */
    fun syncDateTime(deviceIdentifier: String, currentTimeMillis: Long, timeZone: TimeZone): RpcRequest {
        val method = RpcMethod.SYNC_DATETIME
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, """{"time":"$currentTimeMillis","time_zone":"${timeZone.id}"}"""),
        )
    }

    /**
     * Params are identifier, the literal "SET", and JSON of ForceThresholdResponse. That model is
     * filled positionally from crashSensor, normalBreakSensor and emergencyBreakSensor. Its
     * constructor order therefore decides which threshold lands in which field.
     */
    fun setForceThreshold(deviceIdentifier: String, threshold: ForceThreshold): RpcRequest {
        val method = RpcMethod.FORCE_THRESHOLD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "SET", json.encodeToString(ForceThresholdResponse(
                threshold.crashSensor,
                threshold.normalBreakSensor,
                threshold.emergencyBreakSensor,
            ))),
        )
    }

    /**
     * The literal "GET" selects a read under the same method that setForceThreshold writes with
     * "SET".
     */
    fun forceThreshold(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.FORCE_THRESHOLD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "GET"),
        )
    }

    /**
     * Identifier-only sensor data request.
     */
    fun sensorData(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.SENSOR_DATA
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier),
        )
    }

    /**
     * The second slot is empty here, whereas setEventInfo puts encoded JSON in the same position.
     */
    fun eventInfo(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.EVENT_INFO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, ""),
        )
    }

    /**
     * The body runs inside with(info), so smallBrake and the other flags are info's properties.
     * Each of the twelve booleans is turned into "on" when true and "off" when false before
     * encoding; for example, hardBrake = true is encoded as "on". The function has an expression
     * body, so the RpcRequest built last is its return value.
     */
    fun setEventInfo(deviceIdentifier: String, info: EventInfo): RpcRequest = with(info) {
        val method = RpcMethod.EVENT_INFO
        val id = method.getAsId()
        idToMethodMap[id] = method
        RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, json.encodeToString(EventInfoRequest(
                smallBrake = if (smallBrake) "on" else "off",
                hardBrake = if (hardBrake) "on" else "off",
                seriousCrash = if (seriousCrash) "on" else "off",
                nearBehindHigh = if (nearBehindHigh) "on" else "off",
                nearBehindLow = if (nearBehindLow) "on" else "off",
                nearBehindMedium = if (nearBehindMedium) "on" else "off",
                closeSidePassingHigh = if (closeSidePassingHigh) "on" else "off",
                closeSidePassingLow = if (closeSidePassingLow) "on" else "off",
                closeSidePassingMedium = if (closeSidePassingMedium) "on" else "off",
                fastApproachingHigh = if (fastApproachingHigh) "on" else "off",
                fastApproachingLow = if (fastApproachingLow) "on" else "off",
                fastApproachingMedium = if (fastApproachingMedium) "on" else "off",
            ))),
        )
    }

    /**
     * The path is passed through unchanged after the identifier.
     */
    fun checkResource(deviceIdentifier: String, path: String): RpcRequest {
        val method = RpcMethod.CHECK_RESOURCE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, path),
        )
    }

    /**
     * startApp, stopApp and uninstallApp all send the identifier plus the package name. Only the
     * RpcMethod differs between them.
     */
    fun startApp(deviceIdentifier: String, packageName: String): RpcRequest {
        val method = RpcMethod.START_APP
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, packageName),
        )
    }

    /**
     * Same params as startApp, under STOP_APP.
     */
    fun stopApp(deviceIdentifier: String, packageName: String): RpcRequest {
        val method = RpcMethod.STOP_APP
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, packageName),
        )
    }

    /**
     * Same params as startApp, under UNINSTALL_APP.
     */
    fun uninstallApp(deviceIdentifier: String, packageName: String): RpcRequest {
        val method = RpcMethod.UNINSTALL_APP
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, packageName),
        )
    }

    /**
     * There are five watermark methods: the whole watermark, timestamp, sensor data, location and
     * logo. Each has a hide builder with OFF, a state builder with retrieve() and a show builder
     * with ON. All of them use WatermarkState codes and differ only in the RpcMethod.
     */
    fun hideWatermark(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.OFF.code),
        )
    }

    /**
     * State query for the whole watermark.
     */
    fun watermarkState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.retrieve()),
        )
    }

    /**
     * Hides only the timestamp part, under WATERMARK_TIMESTAMP.
     */
    fun hideWatermarkTimestamp(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_TIMESTAMP
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.OFF.code),
        )
    }

    /**
     * State query for the timestamp part.
     */
    fun watermarkTimestampState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_TIMESTAMP
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.retrieve()),
        )
    }

    /**
     * Hides the sensor data part with the OFF code.
     */
    fun hideWatermarkSensorData(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_SENSOR_DATA
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.OFF.code),
        )
    }

    /**
     * State query for the sensor data part.
     */
    fun watermarkSensorDataState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_SENSOR_DATA
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.retrieve()),
        )
    }

    /**
     * Hides the location part with the OFF code.
     */
    fun hideWatermarkLocation(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_LOCATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.OFF.code),
        )
    }

    /**
     * State query for the location part.
     */
    fun watermarkLocationState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_LOCATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.retrieve()),
        )
    }

    /**
     * Hides the logo part with the OFF code.
     */
    fun hideWatermarkLogo(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_LOGO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.OFF.code),
        )
    }

    /**
     * State query for the logo part.
     */
    fun watermarkLogoState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_LOGO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.retrieve()),
        )
    }

    /**
     * Sends the ON code under WATERMARK, mirroring hideWatermark.
     */
    fun showWatermark(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.ON.code),
        )
    }

    /**
     * Shows the timestamp part with the ON code.
     */
    fun showWatermarkTimestamp(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_TIMESTAMP
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.ON.code),
        )
    }

    /**
     * Shows the sensor data part with the ON code.
     */
    fun showWatermarkSensorData(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_SENSOR_DATA
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.ON.code),
        )
    }

    /**
     * Shows the location part with the ON code.
     */
    fun showWatermarkLocation(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_LOCATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.ON.code),
        )
    }

    /**
     * Shows the logo part with the ON code.
     */
    fun showWatermarkLogo(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.WATERMARK_LOGO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, WatermarkState.ON.code),
        )
    }

    /**
     * Params are the identifier followed by every path in list order. Two paths give three params,
     * and an empty list sends only the identifier.
     */
    fun deleteFiles(deviceIdentifier: String, paths: List<String>): RpcRequest {
        val method = RpcMethod.DELETE_FILES
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier) + paths,
        )
    }

    /**
     * The FileType code comes first, then the page as decimal text. No lower or upper bound is
     * enforced on page.
     */
    fun files(deviceIdentifier: String, type: FileType, page: Int): RpcRequest {
        val method = RpcMethod.PAGE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, type.code, page.toString()),
        )
    }

    /**
     * LocalDate's ISO text, yyyy-MM-dd, has its hyphens removed, which gives eight digits in the
     * form yyyyMMdd.
     */
    fun filesByDate(deviceIdentifier: String, date: LocalDate): RpcRequest {
        val method = RpcMethod.FILES_BY_DATE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "$date".replace("-", "")),
        )
    }

    /**
     * Stream parameter query using VideoParameter.retrieve().
     */
    fun streamParameters(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.STREAM_PARAMETERS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, VideoParameter.retrieve()),
        )
    }

    /**
     * The wire format comes from VideoParameter.toString(). Changing that toString changes this
     * request and setRecordingParameters alike.
     */
    fun setStreamParameters(deviceIdentifier: String, videoParameter: VideoParameter): RpcRequest {
        val method = RpcMethod.STREAM_PARAMETERS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, videoParameter.toString()),
        )
    }

    /**
     * Manual recording mode query using RecordingMode.retrieve().
     */
    fun manualRecordingMode(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.MANUAL_MODE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RecordingMode.retrieve()),
        )
    }

    /**
     * Sends the chosen RecordingMode code under MANUAL_MODE.
     */
    fun setManualRecordingMode(deviceIdentifier: String, mode: RecordingMode): RpcRequest {
        val method = RpcMethod.MANUAL_MODE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, mode.code),
        )
    }

    fun manualRecordingDurationState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.MANUAL_DURATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RecordingState.retrieve()),
        )
    }

    /**
     * Sends the RecordingDuration code under MANUAL_DURATION.
     */
    fun setManualRecordingDuration(deviceIdentifier: String, duration: RecordingDuration): RpcRequest {
        val method = RpcMethod.MANUAL_DURATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, duration.code),
        )
    }

    /**
     * MANUAL_RECORD query. startVideoRecording and stopVideoRecording put the START and STOP codes
     * in the same slot.
     */
    fun videoRecordingState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.MANUAL_RECORD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RecordingState.retrieve()),
        )
    }

    /**
     * Starts recording with the START code.
     */
    fun startVideoRecording(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.MANUAL_RECORD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RecordingState.START.code),
        )
    }

    /**
     * Stops recording with the STOP code.
     */
    fun stopVideoRecording(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.MANUAL_RECORD
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, RecordingState.STOP.code),
        )
    }

    /**
     * Uses the same VideoParameter.toString() text as setStreamParameters, but under
     * RECORDING_PARAMETERS.
     */
    fun setRecordingParameters(deviceIdentifier: String, videoParameter: VideoParameter): RpcRequest {
        val method = RpcMethod.RECORDING_PARAMETERS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, videoParameter.toString()),
        )
    }

    /**
     * Recording parameter query using VideoParameter.retrieve().
     */
    fun recordingParameters(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.RECORDING_PARAMETERS
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, VideoParameter.retrieve()),
        )
    }

    /**
     * Autostart recording query using AutoStartRecording.retrieve().
     */
    fun autoStartRecording(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.AUTOSTART_RECORDING
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, AutoStartRecording.retrieve()),
        )
    }

    /**
     * Sends the chosen AutoStartRecording code.
     */
    fun setAutoStartRecording(deviceIdentifier: String, autoStart: AutoStartRecording): RpcRequest {
        val method = RpcMethod.AUTOSTART_RECORDING
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, autoStart.code),
        )
    }

    /**
     * Autostart stream query using AutoStartStream.retrieve().
     */
    fun autoStartStream(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.AUTOSTART_STREAM
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, AutoStartStream.retrieve()),
        )
    }

    /**
     * Sends the chosen AutoStartStream code.
     */
    fun setAutoStartStream(deviceIdentifier: String, autoStart: AutoStartStream): RpcRequest {
        val method = RpcMethod.AUTOSTART_STREAM
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, autoStart.code),
        )
    }

    /**
     * Storage mode query using StorageMode.retrieve().
     */
    fun storageMode(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.STORAGE_MODE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, StorageMode.retrieve()),
        )
    }

    /**
     * Sends the chosen StorageMode code.
     */
    fun setStorageMode(deviceIdentifier: String, mode: StorageMode): RpcRequest {
        val method = RpcMethod.STORAGE_MODE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, mode.code),
        )
    }

    /**
     * RECORDING_MUTE query. muteMicrophone and unmuteMicrophone put the MUTE and UNMUTE codes in
     * the same position.
     */
    fun microphoneState(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.RECORDING_MUTE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, MicrophoneState.retrieve()),
        )
    }

    /**
     * Sends the MUTE code.
     */
    fun muteMicrophone(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.RECORDING_MUTE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, MicrophoneState.MUTE.code),
        )
    }

    /**
     * Sends the UNMUTE code.
     */
    fun unmuteMicrophone(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.RECORDING_MUTE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, MicrophoneState.UNMUTE.code),
        )
    }

    /**
     * currentTimeMillis is supplied by the caller and sent as decimal text, not read from a clock
     * here. For example, 1500 becomes "1500".
     */
    fun snapshot(deviceIdentifier: String, currentTimeMillis: Long): RpcRequest {
        val method = RpcMethod.SNAPSHOT
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, currentTimeMillis.toString()),
        )
    }

    /**
     * Image stabilization query using ImageStabilization.retrieve().
     */
    fun imageStabilization(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.IMAGE_STABILIZATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, ImageStabilization.retrieve()),
        )
    }

    /**
     * Sends the chosen ImageStabilization code.
     */
    fun setImageStabilization(deviceIdentifier: String, imageStabilization: ImageStabilization): RpcRequest {
        val method = RpcMethod.IMAGE_STABILIZATION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, imageStabilization.code),
        )
    }

    /**
     * EIS mode query using EisMode.retrieve().
     */
    fun eisMode(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.EIS_MODE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, EisMode.retrieve()),
        )
    }

    /**
     * Sends the chosen EisMode code.
     */
    fun setEisMode(deviceIdentifier: String, mode: EisMode): RpcRequest {
        val method = RpcMethod.EIS_MODE
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, mode.code),
        )
    }

    /**
     * Encodes data with the injected json and hands it to sendAppData along with a fixed
     * application identifier. Id registration happens inside that helper, so this wrapper touches
     * the map only through it.
     */
    fun sendMachineVisionData(
        deviceIdentifier: String,
        data: MachineVisionSettingsRequest,
    ): RpcRequest {
        return sendAppData(
            deviceIdentifier,
            "com.dranerel.SRA",
            json.encodeToString(data),
        )
    }

    /**
     * Uses the same fixed application identifier as sendMachineVisionData, so the version and the
     * data go to one target.
     */
    fun sendMachineVisionVersion(deviceIdentifier: String): RpcRequest {
        return sendAppVersion(
            deviceIdentifier,
            "com.dranerel.SRA",
        )
    }

    /**
     * Generic APP_DATA builder with params identifier, application identifier and payload string.
     * Within this class, only sendMachineVisionData calls it.
     */
    private fun sendAppData(deviceIdentifier: String, applicationIdentifier: String, payload: String): RpcRequest {
        val method = RpcMethod.APP_DATA
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, applicationIdentifier, payload),
        )
    }

    /**
     * Generic APP_VERSION builder, sending the identifier and the application identifier. Its only
     * caller here is sendMachineVisionVersion.
     */
    private fun sendAppVersion(deviceIdentifier: String, applicationIdentifier: String): RpcRequest {
        val method = RpcMethod.APP_VERSION
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, applicationIdentifier),
        )
    }

    /**
     * "%s%02d" writes the year text, then the month number padded to two digits. Month 3 gives
     * "03" and month 12 gives "12", so a four-digit year yields six characters. Locale.US keeps
     * the digits ASCII whatever the default locale is.
     */
    fun datesWithVideos(deviceIdentifier: String, year: Year, month: Month): RpcRequest {
        val method = RpcMethod.DATES_WITH_VIDEO
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "%s%02d".format(Locale.US, "$year", month.value)),
        )
    }

    /**
     * The literal "GET" selects a read of POWER_KEY_CONTROL.
     */
    fun powerKeyControl(deviceIdentifier: String): RpcRequest {
        val method = RpcMethod.POWER_KEY_CONTROL
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(deviceIdentifier, "GET"),
        )
    }

    /**
     * After "SET", four codes follow in a fixed order: singleClick, doubleClick, press2To5seconds,
     * pressMoreThan5seconds. The device reads them by position, so reordering these lines changes
     * which setting lands in which slot.
     */
    fun setPowerKeyControl(deviceIdentifier: String, control: PowerKeyControl): RpcRequest {
        val method = RpcMethod.POWER_KEY_CONTROL
        val id = method.getAsId()
        idToMethodMap[id] = method
        return RpcRequest(
            id = id,
            method = method.toString(),
            params = listOf(
                deviceIdentifier,
                "SET",
                control.singleClick.code,
                control.doubleClick.code,
                control.press2To5seconds.code,
                control.pressMoreThan5seconds.code,
            ),
        )
    }

    // endregion
}
