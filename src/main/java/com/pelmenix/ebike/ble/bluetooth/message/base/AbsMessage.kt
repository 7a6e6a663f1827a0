/*
 * Holds the state every protocol message shares: raw data, UUIDs, device, name and user data.
 * Subclasses supply type, copy and toBytes. Identity comes from the bytes: key() hex-encodes
 * toBytes() through toHexString, and toHex() returns key(), so a subclass that overrides key also
 * changes what toHex gives.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.welranor.utils.other.hex.HexUtils
import com.pelmenix.ebike.ble.bluetooth.BleDevice
import java.util.UUID

/**
 * 消息抽象基类。
 *
 * 不同协议的消息需要继承该类，并实现 [type]/[copy]/[toBytes]。
 */
abstract class AbsMessage : IMessage {
    /** 复制当前消息内容（保留名字）。 */
    override fun copyFrom(copyData: IMessage): IMessage = super.copyFrom(copyData).also {
        // This runs after the inherited copy, so the source's name() wins over whatever that copy
        // set.
        name = copyData.name()
    }

    override var send: Boolean = true

    /** 消息的标识（同一条消息的请求、回复和缓存共用），默认为 [key] */
    override fun toHex(): String = key()

    /** 原始数据 */
    override var data: ByteArray = byteArrayOf()

    /** 所属服务 UUID。 */
    override var serviceUUID: UUID? = null

    /** 所属特征 UUID。 */
    override var characteristicUUID: UUID? = null

    /** 输出消息日志 */
    override fun log(isSend: Boolean) {}

    /** 创建时间戳（毫秒）。 */
    open val createdTime: Long = System.currentTimeMillis()

    /** 所属设备。 */
    override var device: BleDevice? = null

    /** 消息名称 */
    protected open var name: String = ""

    /**
     * 消息可读名字
     */
    override fun name(): String {
        return name
    }

    /** 设置消息名称 */
    open fun name(name: String) {
        this.name = name
    }

    /**
     * 透传的用户数据。用于承载回调上下文。
     */
    open var userData: Any? = null

    /** 消息字节的16进制字符串（大写） */
    open fun toHexString(): String {
        return HexUtils.bytesToHex(toBytes()).uppercase()
    }

    /**
     * The default key is the full uppercase byte hex, so two messages share a key only when their
     * encoded bytes match.
     */
    override fun key(): String {
        return toHexString()
    }
}
