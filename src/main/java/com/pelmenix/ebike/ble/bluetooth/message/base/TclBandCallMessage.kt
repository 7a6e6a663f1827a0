/*
 * Holds a TCL band call command id and a list of keyed byte items. It encodes as one fixed byte
 * and hands the items out through getItems.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

open class TclBandCallMessage(private val commandId: Int, private val items: List<ItemData>) : TclBandMessage() {
    companion object {
        private val api by lazy {
            TclBandCallMessage(0, listOf())
        }
    }

    class ItemData(private val keyId: Int, private val data: ByteArray)

    /**
     * The first item, or null when the list is empty; it is worked out once, on first access.
     */
    private val itemData by lazy {
        items.getOrNull(0)
    }

    override var name: String = "TCL Band Call"

    override fun copy(): TclBandCallMessage {
        val message = TclBandCallMessage(commandId, items)
        message.copyFrom(this)
        return message
    }


    override fun toBytes(): ByteArray {
        return byteArrayOf(0x63)
    }

    fun getItems(): List<ItemData> {
        return items
    }


}
