/*
 * Maps each RPC method the SDK knows to the exact string used on the wire. toString yields that
 * string, so interpolating a constant, as getAsId does, writes the wire name. invoke turns a
 * received name back into a constant and falls back to UNKNOWN for anything unlisted.
 */
package com.dranerel.ridesafetysdk.data.models.rpc

/**
 * rawValue is private, so toString and invoke are the only ways code outside the enum reaches it.
 */
enum class RpcMethod(private val rawValue: String) {
    /**
     * This is both the fallback for unmatched names and the constant that the string "unknown"
     * itself resolves to.
     */
    UNKNOWN("unknown"),
    PAIR_WIFI_MAC("pairWifiMac"),
    /**
     * Constant names need not echo the wire string: this one carries startPairing, and lookups go
     * only by rawValue.
     */
    UNPAIR_WIFI_MAC("startPairing"),
    AUTOSTART_RECORDING("autoStartRecording"),
    AUTOSTART_STREAM("autoStartStream"),
    BATTERY_STATUS("batteryStatus"),
    BATTERY_CAPACITY("batteryCapacity"),
    DELETE_FILES("deleteFiles"),
    CHECK_RESOURCE("checkResource"),
    DEVICE_ID("deviceId"),
    EVENT_INFO("eventInfo"),
    FACTORY_RESET("factoryReset"),
    FORCE_THRESHOLD("forceThreshold"),
    FOTA_PREPARE("prepareFota"),
    FOTA_MERGE("compositeFile"),
    FOTA_UPDATE("fotaUpdate"),
    FOTA_PROGRESS("fotaProgress"),
    FOTA_STATE("getUpdateResult"),
    PAGE("getPage"),
    FILES_BY_DATE("getFilesByDate"),
    DATES_WITH_VIDEO("getDatesWithVideo"),
    EIS_MODE("eisMode"),
    IMAGE_STABILIZATION("eisClippingRate"),
    LED_LIGHT_CONTROL("ledLightControl"),
    LED_MODE("ledMode"),
    LED_BRIGHTNESS("ledBrightness"),
    AUTO_SOS_LED("autoSosPattern"),
    SOS_LED("sosLedControl"),
    SOS_TIMER("sosNotifyControl"),
    AUTO_ORIENTATION_TIME("autoOrientationTime"),
    ORIENTATION("orientationMode"),
    MIRROR("mirrorStream"),
    RECORDING_MUTE("recordingMute"),
    RECORDING_PARAMETERS("recordParameter"),
    NORMAL_DURATION("normalDuration"),
    MANUAL_RECORD("manualRecord"),
    MANUAL_DURATION("manualDuration"),
    MANUAL_MODE("manualMode"),
    STREAM_PARAMETERS("streamParameter"),
    SENSOR_DATA("sensorData"),
    SENSOR_ORIENTATION("sensorOrientation"),
    /**
     * Matching is case-sensitive, so only "ServerState" with its capital S resolves here;
     * "serverState" gives UNKNOWN.
     */
    SERVER_STATE("ServerState"),
    SNAPSHOT("snapshot"),
    AUTO_TIME("setAutoTime"),
    SYNC_DATETIME("timeCalibration"),
    SYNC_GPS_INFO("gpsInfo"),
    SYS_ABOUT("sysAbout"),
    SYS_STORED_INFO("sysStoredInfo"),
    TIME_FORMAT("timeFormat"),
    WATERMARK("waterMark"),
    WATERMARK_LOGO("watermarkLogo"),
    WATERMARK_LOCATION("watermarkGps"),
    WATERMARK_SENSOR_DATA("watermarkSensor"),
    WATERMARK_TIMESTAMP("watermarkTime"),
    REGION("deviceRegions"),
    STANDBY_TIME("standbyTime"),
    STANDBY_MODE("standbyMode"),
    STORAGE_MODE("storageMode"),
    STORAGE_HEALTH("storageEstimateLife"),
    FORMAT_CARD("formatSDCard"),
    CARD_STATUS("sdStatus"),
    MANUAL_STATUS("manualStatus"),
    EVENT_STATUS("storageSpace"),
    EVENT_NOTIFICATION("eventRequest"),
    POWER_OPERATION("powerOperation"),
    INSTALL_APPS_FROM_CARD("installAppFromSd"),
    UNINSTALL_APP("uninstallApp"),
    START_APP("startApp"),
    STOP_APP("stopApp"),
    APP_DATA("appData"),
    APP_VERSION("appVersion"),
    INSTALL_APP_STATE("installAppResult"),
    INSTALL_PATTERNS("updateLedConfigure"),
    POWER_KEY_CONTROL("powerKeyControl"),

    SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe"),
    SUBSCRIBED("getSubscribeStatus");

    override fun toString(): String {
        return rawValue
    }

    companion object {
        /**
         * Lets callers write RpcMethod("batteryStatus") like a constructor call; internal keeps it
         * inside this module.
         */
        internal operator fun invoke(rawValue: String): RpcMethod {
            // Scans a fresh values() array linearly and the first exact match wins; for example
            // "sdStatus" gives CARD_STATUS while "SdStatus" gives UNKNOWN.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN
        }
    }
}
