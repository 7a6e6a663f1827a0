/*
 * Keeps paired devices in a map keyed by unique identifier and mirrors the map into default shared
 * preferences as one JSON array string. The constructor loads saved devices first. After that,
 * add, clear and each successful remove save synchronously and then send a list copy of the values
 * to the single listener. pair turns a gateway configuration into a device with a fresh timestamp
 * and passes it through add, so it gets the same validation, persistence and notification.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.models.rpc.RideSafetyIdentifierStateException
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import com.dranerel.ridesafetysdk.domain.connection.models.RideSafetyDevice
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lint's ApplySharedPref warning is suppressed because save uses commit, which writes on the
 * calling thread before returning.
 */
@SuppressLint("ApplySharedPref")
internal class RideSafetyDeviceCache(context: Context) : DeviceCache {

    companion object {
        private const val DEVICES_KEY = "devices"
    }

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private var onChangedListener: OnChangedListener? = null
    /**
     * Keyed by each device's unique identifier, so adding a device whose identifier is already
     * present replaces the earlier entry instead of duplicating it.
     */
    private var devices = HashMap<String, Device>()

    init {
        // Runs before any other method, so the map starts with whatever an earlier session saved.
        load()
    }

    override fun add(
        device: Device
    ) {
        val uniqueIdentifier = device.uniqueIdentifier()
        // An empty identifier is rejected before either the map or the preferences change.
        if (uniqueIdentifier.isEmpty()) throw RideSafetyIdentifierStateException()

        devices[uniqueIdentifier] = device
        // Saves before notifying, so preferences already hold the new entry when the listener
        // runs.
        save()
        onChangedListener?.onChange(devices.values.toList())
    }

    override fun remove(uniqueIdentifier: String) {
        // Preferences are rewritten and the listener is told only when an entry was actually
        // removed. An unknown identifier changes nothing.
        devices.remove(uniqueIdentifier)?.let {
            save()
            onChangedListener?.onChange(devices.values.toList())
        }
    }

    override fun clear() {
        devices.clear()
        save()
        // Unlike remove, clear always saves and notifies, even when the map was already empty.
        onChangedListener?.onChange(devices.values.toList())
    }

    override fun pair(
        uniqueIdentifier: String,
        configuration: GatewayConfiguration,
        about: About?
    ) {
        // The address and all four ports must be present. The first missing one throws before
        // anything is stored, so a partial configuration never reaches the map.
        val address = configuration.address() ?:
            throw RideSafetyConfigurationStateException("Configuration address is null.")

        val ports = configuration.ports()

        val nsdPort = ports.nsd() ?:
            throw RideSafetyConfigurationStateException("Configuration NSD port is null.")

        val rtspPort = ports.rtsp() ?:
            throw RideSafetyConfigurationStateException("Configuration RTSP port is null.")

        val rpcPort = ports.rpc() ?:
            throw RideSafetyConfigurationStateException("Configuration RPC port is null.")

        val httpPort = ports.http() ?:
            throw RideSafetyConfigurationStateException("Configuration HTTP port is null.")

        // Pairing again with the same identifier replaces the stored device and refreshes this
        // timestamp.
        val timestamp = System.currentTimeMillis()

        val device = RideSafetyDevice(
            uniqueIdentifier = uniqueIdentifier,
            address = address,
            nsdPort = nsdPort,
            rtspPort = rtspPort,
            rpcPort = rpcPort,
            httpPort = httpPort,
            about = about,
            lastPairedTimeMillis = timestamp
        )

        add(device)
    }

    override fun unpair(
        uniqueIdentifier: String
    ) {
        remove(uniqueIdentifier)
    }

    override fun paired(listener: OnChangedListener) {
        onChangedListener = listener
        // Replaces any earlier listener and immediately sends it the current devices.
        onChangedListener?.onChange(devices.values.toList())
            ?: throw RideSafetyConfigurationStateException("Change listener is null.")
    }

    override fun load() {
        // A missing key and an empty string both mean no saved devices. save writes the empty
        // string when the map is empty.
        val json = preferences.getString(DEVICES_KEY, "") ?: ""
        if (json.isEmpty()) {
            devices = hashMapOf()
        } else {
            // Each element must contain every key that save writes. The org.json getters throw
            // JSONException on a missing key or a wrong type, which stops loading partway.
            val array = JSONArray(json)
            for (index in 0 until array.length()) {
                val item = array.getJSONObject(index)
                val uniqueIdentifier = item.getString("uid")
                val address = item.getString("address")

                val nsdPort = item.getInt("nsd")
                val rtspPort = item.getInt("rtsp")
                val rpcPort = item.getInt("rpc")
                val httpPort = item.getInt("http")

                val serialNumber = item.getString("serialNumber")
                val model = item.getString("model")
                val bluetoothAddress = item.getString("bluetoothAddress")
                val wifiAddress = item.getString("wifiAddress")
                val version = item.getString("version")
                // An About is always rebuilt here, so a device saved with a null about comes back
                // with an About whose fields are all empty strings.
                val about = About(serialNumber, model, bluetoothAddress, wifiAddress, version)

                val lastPairedTimeMillis = item.getLong("lastPaired")

                val device = RideSafetyDevice(
                    uniqueIdentifier = uniqueIdentifier,
                    address = address,
                    nsdPort = nsdPort,
                    rtspPort = rtspPort,
                    rpcPort = rpcPort,
                    httpPort = httpPort,
                    about = about,
                    lastPairedTimeMillis = lastPairedTimeMillis
                )

                // Entries are added to the current map, which is empty when load runs from the
                // constructor.
                devices[uniqueIdentifier] = device
            }
        }
    }

    override fun save() {
        var json = ""
        // An empty map is stored as the empty string rather than as an empty array, which matches
        // the empty check in load.
        if (devices.isNotEmpty()) {
            val array = JSONArray()
            devices.forEach { entry ->
                val device = entry.value
                val about = device.about()
                // The keys must match the names read in load. For example, a device with
                // identifier a and ports 1 to 4 becomes an object with uid a, nsd 1, rtsp 2, rpc 3
                // and http 4. Null about fields are written as empty strings.
                val item = JSONObject()
                    .put("uid", entry.key)
                    .put("address", device.address())
                    .put("nsd", device.ports().nsd())
                    .put("rtsp", device.ports().rtsp())
                    .put("rpc", device.ports().rpc())
                    .put("http", device.ports().http())
                    .put("serialNumber", about?.serialNumber ?: "")
                    .put("model", about?.model ?: "")
                    .put("bluetoothAddress", about?.bluetoothAddress ?: "")
                    .put("wifiAddress", about?.wifiAddress ?: "")
                    .put("version", about?.version ?: "")
                    .put("lastPaired", device.lastPairedTimeMillis())
                array.put(item)
            }
            json = array.toString()
        }
        // The whole list is rewritten on every save, and commit has finished writing when this
        // line returns.
        preferences.edit().putString(DEVICES_KEY, json).commit()
    }

    interface OnChangedListener {
        fun onChange(devices: List<Device>)
    }
}
