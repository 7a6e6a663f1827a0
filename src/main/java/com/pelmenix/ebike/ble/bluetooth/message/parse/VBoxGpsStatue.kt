/*
 * Holds one satellite entry reported by an external GPS device, and splits a raw payload into a
 * list of such entries, three bytes each: type, id, snr.
 */
package com.pelmenix.ebike.ble.bluetooth.message.parse

/**
 * @Description 外部GPS设备的状态
 */
data class VBoxGpsStatue(
    val type:Int?,
    val id:Int?,
    val snr:Int?
){
    /**
     * The type is rendered through systemName, so a null or unrecognised type prints as an empty
     * string.
     */
    fun describe():String{
        return "type:${systemName}\nid:${id}\nsnr:${snr}"
    }
    val systemName:String
        get() = when (type) {
            1 -> "GPS"
            2 -> "GLONASS"
            3 -> "GALILEO"
            4 -> "BDS"
            else -> ""
        }

    override fun toString(): String {
        return describe()
    }

    companion object{

        fun parseStatues(byteArray: ByteArray): List<VBoxGpsStatue> {
            // Payloads under three bytes give an empty list. Bytes beyond the last full multiple
            // of three are ignored, so 7 bytes give 2 entries.
            if(byteArray.size<3)return emptyList()

            val ret:MutableList<VBoxGpsStatue> = mutableListOf()
            // each entry is three bytes: type, id, snr
            for (i in 1..byteArray.size/3) {
                // Bytes are read as unsigned, so an snr byte of 0xFF yields 255 rather than -1.
                val type = ((i-1)*3).let { index -> if (index > byteArray.lastIndex) null else byteArray[index].toUByte().toInt() }
                val id = ((i-1)*3+1).let { index -> if (index > byteArray.lastIndex) null else byteArray[index].toUByte().toInt() }
                val snr = ((i-1)*3+2).let { index -> if (index > byteArray.lastIndex) null else byteArray[index].toUByte().toInt() }
                ret.add(VBoxGpsStatue(type,id,snr))
            }
            return ret
        }
    }


}
