/*
 * Reports whether one IPv4 host answers a single ICMP echo request. Invoking an instance opens an
 * ICMP datagram socket, asks for low-delay service, sends one packet from EchoPacketBuilder, then
 * polls up to one second for input and reads it. A finally closes the socket on every path.
 * Resolution, socket and send failures yield false rather than an exception.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.ping

import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd
import android.util.Log
import java.io.FileDescriptor
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.ByteBuffer

class PingRunnable(private val address: String) {


    private fun setLowDelay(fd: FileDescriptor) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Os.setsockoptInt(
                fd,
                OsConstants.IPPROTO_IP,
                OsConstants.IP_TOS,
                16
            ) // IPTOS_LOWDELAY = 0x10 (16)
        } else {
            // Before API O the call goes through reflection; if the method is missing or fails,
            // the error is only logged and the socket keeps its default type of service.
            try {
                val method = Os::class.java.getMethod(
                    "setsockoptInt",
                    FileDescriptor::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                method.invoke(
                    null,
                    fd,
                    OsConstants.IPPROTO_IP,
                    OsConstants.IP_TOS,
                    16
                )
            } catch (e: NoSuchMethodException) {
                Log.e("PING", "Could not setsockOptInt()", e)
            } catch (e: InvocationTargetException) {
                Log.e("PING", "Could not setsockOptInt()", e)
            } catch (e: IllegalAccessException) {
                Log.e("PING", "Could not setsockOptInt()", e)
            }
        }
    }

    /**
     * Errors thrown by close in the finally reach the outer catches, which return false.
     */
    operator fun invoke(): Boolean {
        return try {
            val descriptor = socket(OsConstants.AF_INET, OsConstants.IPPROTO_ICMP)

            if (!descriptor.valid()) {
                return false
            }

            try {
                setLowDelay(descriptor)

                val pollFd = StructPollfd()
                pollFd.fd = descriptor
                pollFd.events = POLLIN
                val pollEvents = pollFd.events
                val structArray = arrayOf(pollFd)
                // The header is 8 bytes and the text payload 32, so the packet and the receive
                // buffer sized from its limit both hold 40 bytes.
                val packet: ByteBuffer = EchoPacketBuilder(
                    EchoPacketBuilder.TYPE_ICMP_V4,
                    "abcdefghijklmnopqrstuvwabcdefghi".toByteArray()
                )
                    .build()
                val dst = ByteArray(packet.limit())
                var nbytes: Int
                try {
                    if (sendTo(descriptor, packet) < 0) {
                        return false
                    }
                    // A zero return means the one-second timeout passed; revents then stays 0,
                    // fails the check below, and the method returns false.
                    if (poll(structArray) < 0) {
                        return false
                    }
                    // Requires revents to equal POLLIN exactly, so input flagged together with an
                    // error or hang-up counts as no answer.
                    if (pollFd.revents == pollEvents) {
                        pollFd.revents = 0
                        // Any readable input counts as a reply; a negative read count is only
                        // logged and leaves the result true.
                        nbytes = receiveFrom(descriptor, dst)
                        if (nbytes < 0) Log.d(
                            "PING",
                            "receiveFrom() return failure: $nbytes"
                        )
                        // We received the ping
                        return true
                    }
                } catch (err: ErrnoException) {
                    // A socket error while sending or receiving counts as no answer
                }
                // Reached after a timeout or a socket error during the exchange.
                false
            } finally {
                close(descriptor)
            }
        } catch (e: ErrnoException) {
            false
        } catch (e: IOException) {
            false
        }
    }

    @Throws(ErrnoException::class)
    private fun close(fd: FileDescriptor?) {
        Os.close(fd)
    }

    @Throws(ErrnoException::class)
    private fun poll(structPollfds: Array<StructPollfd>): Int {
        // Waits at most 1000 ms for the single descriptor.
        return Os.poll(structPollfds, 1000)
    }

    @Throws(ErrnoException::class)
    private fun receiveFrom(fd: FileDescriptor, buffer: ByteArray): Int {
        return Os.recvfrom(fd, buffer, 0, buffer.size, 64, null)
    }

    @Throws(ErrnoException::class)
    private fun sendTo(fd: FileDescriptor?, byteBuffer: ByteBuffer): Int {
        // The address is resolved on every send; an unknown host throws an IOException, which the
        // outer catch turns into false.
        val internetAddress = InetAddress.getByName(address)
        return Os.sendto(
            fd,
            byteBuffer,
            0,
            internetAddress,
            7
        )
    }

    @Throws(ErrnoException::class)
    private fun socket(inet: Int, proto: Int): FileDescriptor {
        // SOCK_DGRAM with IPPROTO_ICMP opens an ICMP datagram socket rather than a raw one.
        val descriptor: FileDescriptor =
            Os.socket(
                inet,
                OsConstants.SOCK_DGRAM,
                proto
            )
        return descriptor
    }

    companion object {
        /**
         * Used both as the requested poll events and as the exact value revents must match.
         */
        private val POLLIN =
            (if (OsConstants.POLLIN == 0) 1 else OsConstants.POLLIN).toShort() // Fall back to 1 when POLLIN is reported as 0
    }
}
