/*
 * Maps the one-byte device-origin code from the header comment to a device type. Each constant
 * supplies its own showText label for selection lists. fromCmd decodes a received byte, and cmdInt
 * widens the code for integer use.
 */
package com.pelmenix.ebike.ble.bluetooth.message.vluetype

import com.pelmenix.ebike.ble.IBleSelectShowText

import java.io.Serializable

//  设备所属信息：0xAA=PC电脑，0x01=MC，0x03=Display，0x04=App智能手机或平板，0x05=Battery1,0x15=Battery2,0x25=Battery3//
enum class BikeType(val cmd: Byte):
    IBleSelectShowText, Serializable {
    /**
     * 0xaa.toByte() is -86 as a signed Byte. fromCmd has no branch for PC, so a received 0xAA
     * decodes to null.
     */
    PC(0xaa.toByte()) {
        override fun showText(): String {
            return name
        }
    },
    /**
     * The label shown is "Motor" rather than the constant name.
     */
    MC(1) {
        override fun showText(): String {
            return "Motor"
        }
    },
    Display(0x03) {
        override fun showText(): String {
            return name
        }
    },
    APP(0x04) {
        override fun showText(): String {
            return name
        }
    },
    Battery(0x05) {
        override fun showText(): String {
            return name
        }
    },
    VBOX(0x06) {
        override fun showText(): String {
            return "VBox"
        }
    },
    VBOX_BLE(0x07) {
        override fun showText(): String {
            return "VBox Ble"
        }
    },
     Battery2(0x15) {
        override fun showText(): String {
            return name
        }
     },
    Battery3(0x25) {
        override fun showText(): String {
            return name
        }
    };
    /**
     * toInt sign-extends, so PC gives -86 rather than 170. The other codes are below 0x80 and keep
     * their value.
     */
    val cmdInt: Int
        get() = cmd.toInt()

    companion object {
        fun fromCmd(cmd: Byte?): BikeType? {
            return when (cmd) {
                MC.cmd -> MC
                Display.cmd -> Display
                APP.cmd -> APP
                Battery.cmd -> Battery
                Battery2.cmd -> Battery2
                Battery3.cmd -> Battery3
                VBOX.cmd -> VBOX
                VBOX_BLE.cmd -> VBOX_BLE
                else -> null
            }
        }
    }
}
