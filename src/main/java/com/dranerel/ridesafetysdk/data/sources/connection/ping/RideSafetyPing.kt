/*
 * Pings every registered gateway configuration about once a second and tells an optional listener
 * whether each was found or lost. A Runnable posted to the creating thread's Looper spawns a
 * worker thread on each tick and reposts itself. Stop cancels pending ticks but keeps the map.
 * Entries are keyed by unique identifier, so re-adding one replaces it.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.ping

import android.os.Handler
import android.os.Looper
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import kotlin.concurrent.thread

class RideSafetyPing : Ping {

    private val handler: Handler

    init {
        // Must be constructed on a thread with a Looper, or checkNotNull throws
        // IllegalStateException.
        val looper = checkNotNull(Looper.myLooper())
        handler = Handler(looper)
    }

    private var configurations: Map<String, GatewayConfiguration> = emptyMap()
    private var listener: PingListener? = null
    private var shouldRun = false

    private val runnable = object : Runnable {
        override fun run() {
            bindConfigurations()
            handler.postDelayed(this, 1000)
        }
    }

    private fun bind(configuration: GatewayConfiguration): Boolean {

        val address = configuration.address()

        return try {
            if(address != null){
                // A missing address or any exception while pinging counts as lost.
                PingRunnable(address)()
            } else false
        } catch (e: Exception) {
            false
        }

    }

    override fun add(configuration: GatewayConfiguration) {
        configurations = configurations + (configuration.uniqueIdentifier() to configuration)
    }

    override fun remove(configuration: GatewayConfiguration) {
        configurations = configurations - configuration.uniqueIdentifier()
    }

    override fun start() {
        if (!shouldRun) {
            // The first tick runs one second after start; the flag keeps repeated calls from
            // posting a second loop.
            handler.postDelayed(runnable, 1000)
            shouldRun = true
        }
    }

    override fun stop() {
        if (shouldRun) {
            handler.removeCallbacks(runnable)
            shouldRun = false
        }
    }

    private fun bindConfigurations() {

        thread {

            val bindings = configurations.mapValues { entry -> bind(entry.value) }

            bindings.forEach { (key, value) ->

                if (!value) {

                    // Reads the current map again, so a configuration removed during the pings is
                    // not reported.
                    val config = configurations[key]

                    if (config != null) listener?.onLost(config)

                }else {

                    val config = configurations[key]

                    if (config != null) listener?.onFound(config)

                }

            }

        }

    }

    override fun setListener(listener: PingListener?) {
        this.listener = listener
    }

}
