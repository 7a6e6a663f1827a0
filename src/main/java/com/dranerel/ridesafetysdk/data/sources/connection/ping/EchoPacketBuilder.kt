package com.dranerel.ridesafetysdk.data.sources.connection.ping

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds an ICMP echo request: an 8-byte header (type, code, checksum, identifier, sequence)
 * followed by the payload.
 */
class EchoPacketBuilder(private val type: Byte, payload: ByteArray?) {

    private var identifier: Short = 0xDBB
    private var sequenceNumber: Short = 0
    private val payloadBytes: ByteArray
    private var autoIdentifier = true

    /**
     * Creates a builder for a packet using [type] and data [payload].
     *
     * @param type the message type
     * @param payload optional payload, which may be null
     */
    init {
        payloadBytes = if (payload == null) EMPTY_BYTES else {
            if (payload.size > MAX_PAYLOAD) throw RideSafetyPingArgumentException("Payload limited to $MAX_PAYLOAD")
            payload
        }
    }

    fun build(): ByteBuffer {
        // The counter is shared by all builders, so each packet gets a new identifier; toShort
        // wraps, so counter value 65536 gives identifier 0 again.
        if (autoIdentifier) identifier = sequence.getAndIncrement().toShort()
        val size = 8 + payloadBytes.size
        val bytes = ByteArray(size)
        val buffer = ByteBuffer.wrap(bytes)
        buffer.put(type)
        buffer.put(0) // code
        // The checksum field is skipped and stays zero while summing, then is written in place
        // once the whole packet is known.
        val cksumPos = buffer.position()
        buffer.position(cksumPos + 2)
        buffer.putShort(identifier)
        buffer.putShort(sequenceNumber)
        buffer.put(payloadBytes)
        val cksum = checksum(bytes, size)
        buffer.putShort(cksumPos, cksum)
        // Leaves position 0 and limit equal to the packet size, ready for sending.
        buffer.flip() // prepare to read
        return buffer
    }

    companion object {

        /** IPv4 ICMP packet.  */
        const val TYPE_ICMP_V4: Byte = 8

        /** Provides a unique numeric identifier for ICMP packets.  */
        private val sequence = AtomicInteger(0)

        /** Largest payload, not including headers  */
        const val MAX_PAYLOAD = 65507

        /** Immutable empty data payload  */
        private val EMPTY_BYTES = byteArrayOf()

        /**
         * Computes the ICMP checksum.
         *
         * @param data buffer to checksum
         * @param end number of valid bytes
         * @return 16-bit ones complement
         */
        fun checksum(data: ByteArray, end: Int): Short {
            // Example: bytes 08 00 00 00 sum to 0x0800, giving 0xF7FF.
            var sum = 0

            // Sum the high bytes of the 16-bit units, folding the carry each time
            for (i in 0 until end step 2) {
                // With an odd length the last byte is summed as a high byte, as if padded with a
                // zero.
                val value = sum + ((data[i].toInt() and 0xFF) shl 8)
                sum = (value shr 16) + (value and 0xFFFF)
            }

            // Sum the low bytes of the 16-bit units, folding the carry each time
            for (i in 1 until end step 2) {
                val value = sum + (data[i].toInt() and 0xFF)
                sum = (value shr 16) + (value and 0xFFFF)
            }

            // Fold the remaining carry and take the one's complement
            return (((sum and 0xFFFF) + (sum shr 16)) xor 0xFFFF).toShort()
        }
    }
}
