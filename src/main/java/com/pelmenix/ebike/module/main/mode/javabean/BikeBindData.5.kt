package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.coroutines.asyncX
import com.pelmenix.ebike.ble.bluetooth.message.BleMsgGet
import com.pelmenix.ebike.ble.bluetooth.message.vluetype.BikeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * As a data class holding ByteArray fields, generated equals and hashCode compare the arrays by
 * reference, not by content.
 */
data class BikeBindData(
    val publicKey: ByteArray = byteArrayOf(),
    val verCmdBack: ByteArray = byteArrayOf(),
    val crMac: ByteArray = byteArrayOf(),
    val mac: ByteArray = byteArrayOf(),
    val operIndex: ByteArray = byteArrayOf(),
    val bleMac: String = "",
    val bleMacAdv: String = "",
    val setPwd: String = "",
    val checkCode: String = "40FF",
    val pwd: String = "",
    val backPin: String = "",
    val isApp: Boolean = false,
    val data: String = "",
    val dataMap: Map<String, String> = emptyMap(),
    val temperature: BikeTemperatureDatas? = null,
    val display: DisplayInfo = DisplayInfo(),
){
    /**
     * A plain class with mutable fields: loadData writes into this instance from its requests, so
     * a shared instance changes under every holder.
     */
    class DisplayInfo(
        var bleMac: String? = null,
        var bleMacAdv: String? = null,
        var bootVersion: String? = null,
        var hardwareVersion: String? = null,
        var manufactureTime: String? = null,
        var protocol: String? = null,
        var sn: String? = null,
        var softwareVersion: String? = null,
        var vendor: String? = null,
        var branch: String? = null,
        var model: String? = null,
        var errorCode: String? = null,
    ){
        // Starts one request per display detail; each one fills its field when it completes.
        fun loadData(scope: CoroutineScope, bleMac: String, bleMacAdv: String?): List<Deferred<Any>> {
            // The address fields are set before any request starts, so they are already filled
            // while the other fields are still loading.
            this.bleMac = bleMac
            this.bleMacAdv = bleMacAdv
            // The returned list lets the caller await all requests; fields stay null until their
            // request completes, and manufactureTime, vendor and errorCode are never set here.
            return listOf(
                scope.asyncX {
                    bootVersion = BleMsgGet.getBootVersion(BikeType.Display)
                },
                scope.asyncX {
                    hardwareVersion = BleMsgGet.getHardwareVersion(BikeType.Display)
                },
                scope.asyncX {
                    protocol = BleMsgGet.getProtocol(BikeType.Display)
                },
                scope.asyncX {
                    sn = BleMsgGet.getSn(BikeType.Display)
                },
                scope.asyncX {
                    softwareVersion = BleMsgGet.getSoftwareVersion(BikeType.Display)
                },
                scope.asyncX {
                    branch = BleMsgGet.getBranch(BikeType.Display)
                },
                scope.asyncX {
                    model = BleMsgGet.getModel(BikeType.Display)
                },
            )
        }
    }
}
