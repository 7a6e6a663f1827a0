package com.dranerel.ridesafetysdk.domain.player

import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.annotation.MainThread
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player as Media3Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.data.sources.connection.cache.GatewayCache
import com.dranerel.ridesafetysdk.domain.player.models.PlayerConfiguration
import com.dranerel.ridesafetysdk.domain.player.models.PlayerState
import com.dranerel.ridesafetysdk.domain.player.models.RideSafetyPlayerConfiguration
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall
import com.dranerel.ridesafetysdk.domain.shared.ImmutableFlowableCall
import com.dranerel.ridesafetysdk.ui.Presentation

/**
 * Sources media streams via RTSP (Real Time Streaming Protocol) using a specific configuration.
 *
 * This uses an instance of [ExoPlayer] to perform playback.
 */
internal class RideSafetyPlayer(

    /** The cache where current gateway configuration is held. */
    private val gatewayCache: GatewayCache
) : Player {

    /** The optional configuration to use with the internal player. */
    private var configuration: PlayerConfiguration = DEFAULT_CONFIGURATION

    /** The overall player used for audio and video playback. If null, a player hasn't yet been created. */
    private var player: ExoPlayer? = null

    /** Initializes the player and provides new states as the player's state changes. */
    override fun initialize(): FlowableCall<PlayerState> = object : ImmutableFlowableCall<PlayerState>() {

        // Each enqueue releases any previous player before building a new one and replacing the
        // field, so the earlier player and its listener do not stay alive.
        override fun enqueue(callback: Callback<PlayerState>) {

            player?.release()

            // Build the player, using the most up-to-date player configuration
            player = buildPlayer(configuration, buildPlayerListener(callback))

            callback.onSuccess(PlayerState.Initialized)
        }
    }

    /** Initializes the player and provides new states as the player's state changes. */
    override fun initialize(configuration: PlayerConfiguration): FlowableCall<PlayerState> {

        // The configuration is stored before the call is enqueued, so later start calls build
        // media sources with it even if this call is never enqueued.
        this.configuration = configuration

        return object : ImmutableFlowableCall<PlayerState>() {

            /**
             * The captured parameter is used here rather than the field, so this call always
             * builds with the configuration it was given, even if initialize is called again
             * before enqueueing.
             */
            override fun enqueue(callback: Callback<PlayerState>) {

                player?.release()

                // Build the player, using the most up-to-date player configuration
                player = buildPlayer(configuration, buildPlayerListener(callback))

                callback.onSuccess(PlayerState.Initialized)
            }
        }
    }

    /** Sources audio and video streams using the selected gateway and passes the result to the updater. */
    @MainThread
    override fun start(view: SurfaceView): Call<PlayerState> = object : ImmutableCall<PlayerState>() {

        override fun enqueue(callback: Callback<PlayerState>) {

            // The camera is checked before the player, so with neither available the caller sees
            // "No camera connected." rather than "Player not initialized.".
            gatewayCache.configuration().selected()?.let { configuration ->

                buildUrlForConfiguration(configuration).let { streamUrl ->

                    player?.let { player ->

                        player.setMediaSource(buildMediaSource(streamUrl, this@RideSafetyPlayer.configuration))
                        // The output view must be attached before prepare so the first decoded
                        // frames have a surface to render to.
                        player.setVideoSurfaceView(view)
                        player.prepare()
                        // Setting playWhenReady makes playback begin on its own once enough is
                        // buffered; the Playing state then arrives through the listener, not
                        // through this call.
                        player.playWhenReady = true

                        // Starting only means the media source was handed to the player;
                        // connection failures arrive later as Error states on the initialize
                        // callback.
                        callback.onSuccess(PlayerState.Starting)

                    } ?: callback.onFailure(NullPointerException("Player not initialized."))
                }

            } ?: callback.onFailure(NullPointerException("No camera connected."))
        }
    }

    /** Sources audio and video streams using the selected gateway and passes the result to the updater. */
    @MainThread
    override fun start(view: TextureView): Call<PlayerState> = object : ImmutableCall<PlayerState>() {

        override fun enqueue(callback: Callback<PlayerState>) {

            gatewayCache.configuration().selected()?.let { configuration ->

                buildUrlForConfiguration(configuration).let { streamUrl ->

                    player?.let { player ->

                        player.setMediaSource(buildMediaSource(streamUrl, this@RideSafetyPlayer.configuration))
                        player.setVideoTextureView(view)
                        player.prepare()
                        player.playWhenReady = true

                        callback.onSuccess(PlayerState.Starting)

                    } ?: callback.onFailure(NullPointerException("Player not initialized."))
                }

            } ?: callback.onFailure(NullPointerException("No camera connected."))
        }
    }

    /** Sources audio and video streams using the selected gateway and passes the result to the updater. */
    @MainThread
    override fun start(view: View): Call<PlayerState> = object : ImmutableCall<PlayerState>() {

        override fun enqueue(callback: Callback<PlayerState>) {

            gatewayCache.configuration().selected()?.let { configuration ->

                buildUrlForConfiguration(configuration).let { streamUrl ->

                    player?.let { player ->

                        player.setMediaSource(buildMediaSource(streamUrl, this@RideSafetyPlayer.configuration))

                        // A plain View is only accepted when it is really a SurfaceView or
                        // TextureView at runtime; any other type fails before prepare, leaving the
                        // media source set but not prepared.
                        when (view) {

                            is SurfaceView -> player.setVideoSurfaceView(view)

                            is TextureView -> player.setVideoTextureView(view)

                            else -> {
                                callback.onFailure(
                                    UnsupportedOperationException("Unsupported view type.")
                                )
                                // Returning here skips prepare and the success callback, so the
                                // caller receives exactly one result.
                                return
                            }
                        }

                        player.prepare()
                        player.playWhenReady = true

                        callback.onSuccess(PlayerState.Starting)

                    } ?: callback.onFailure(NullPointerException("Player not initialized."))
                }

            } ?: callback.onFailure(NullPointerException("No camera connected."))
        }
    }

    /** Stops the current audio / video stream. */
    @MainThread
    override fun stop(): Call<PlayerState> = object : ImmutableCall<PlayerState>() {

        override fun enqueue(callback: Callback<PlayerState>) {

            player?.let { player ->

                player.stop()

                // Stopping is reported at once; the player's resulting idle and not-playing
                // changes come separately through the listener, as Idle and Stopped.
                callback.onSuccess(PlayerState.Stopping)

            } ?: callback.onFailure(NullPointerException("Player not initialized."))
        }
    }

    /** Releases all resources associated with the player. */
    override fun release(): Call<PlayerState> = object : ImmutableCall<PlayerState>() {

        override fun enqueue(callback: Callback<PlayerState>) {

            player?.let { player ->

                player.release()
                // Clearing the field makes later start, stop and release calls fail with "Player
                // not initialized." until initialize is enqueued again.
                this@RideSafetyPlayer.player = null

                callback.onSuccess(PlayerState.Released)

            } ?: callback.onFailure(NullPointerException("Player not initialized."))
        }
    }

    /** Gets the URL being used to source media streams. */
    override fun url(): Call<String> = object : ImmutableCall<String>() {

        override fun enqueue(callback: Callback<String>) {

            gatewayCache.configuration().selected()?.let { configuration ->

                callback.onSuccess(buildUrlForConfiguration(configuration))

            } ?: callback.onFailure(NullPointerException("No camera connected."))
        }
    }

    /**
     * Builds the [ExoPlayer] using the provided player configuration.
     *
     * @param playerConfiguration The configuration to use with building the player.
     * @param playerListener Listens for media player state changes
     *
     * @return The built [ExoPlayer].
     */
    private fun buildPlayer(
        playerConfiguration: PlayerConfiguration,
        playerListener: Media3Player.Listener
    ): ExoPlayer {

        // Allocation size and trim behaviour come from the configuration, so memory held between
        // streams depends on trimOnReset; a false value keeps allocations after the player resets.
        val allocator = DefaultAllocator(
            playerConfiguration.trimOnReset(),
            playerConfiguration.individualAllocationSize()
        )

        // The minimum buffer value is also used as the playback-start and rebuffer thresholds, so
        // playback resumes as soon as that much media is held rather than waiting for the full
        // maximum.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(
                playerConfiguration.minimumBufferedMilliseconds(),
                playerConfiguration.maximumBufferedMilliseconds(),
                playerConfiguration.minimumBufferedMilliseconds(),
                playerConfiguration.minimumBufferedMilliseconds()
            )
            .setTargetBufferBytes(playerConfiguration.targetBufferBytes())
            .setPrioritizeTimeOverSizeThresholds(playerConfiguration.prioritizeTimeOverSizeThresholds())
            .build()

        return ExoPlayer.Builder(Presentation.applicationContext())
            .setLoadControl(loadControl)
            .build()
            .also { player ->

                // Setup the player listener
                player.addListener(playerListener)
            }
    }

    /**
     * Builds a media source using the provided URL.
     *
     * @param url The URL to use with building the media source.
     *
     * @return A new media source ready to be used with the player.
     */
    private fun buildMediaSource(url: String, playerConfiguration: PlayerConfiguration): RtspMediaSource =
        RtspMediaSource.Factory()
            .setDebugLoggingEnabled(playerConfiguration.debugLoggingEnabled())
            .setForceUseRtpTcp(playerConfiguration.forceUseRtpTcp())
            .createMediaSource(MediaItem.fromUri(url))

    /**
     * Builds the URL that will be used to request a session for the current configuration.
     *
     * @param device The device to build the stream URL for.
     *
     * @return The URL as a string.
     */
    private fun buildUrlForConfiguration(device: GatewayConfiguration): String =
        "rtsp://${device.address()}:${device.ports().rtsp() ?: 8086}"

    /** Builds a listener that handles media player state changes and sends updates to the provided callback. */
    private fun buildPlayerListener(callback: Callback<PlayerState>): Media3Player.Listener =
        object : Media3Player.Listener {

        /** Notifies of changes to the internal player state. */
        override fun onIsPlayingChanged(isPlaying: Boolean) {

            // A pause, a buffering stall and a stop all report Stopped here, so this alone cannot
            // tell them apart; onPlaybackStateChanged gives the finer state.
            when (isPlaying) {

                true -> callback.onSuccess(PlayerState.Playing)

                false -> callback.onSuccess(PlayerState.Stopped)
            }
        }

        /** Notifies of changes to the playback state of the player. */
        override fun onPlaybackStateChanged(playbackState: Int) {

            when (playbackState) {

                // Reaching the end of the stream is reported the same way as not playing, as
                // Stopped.
                Media3Player.STATE_ENDED -> {
                    callback.onSuccess(PlayerState.Stopped)
                }

                Media3Player.STATE_IDLE -> {
                    callback.onSuccess(PlayerState.Idle)
                }

                Media3Player.STATE_BUFFERING -> {
                    callback.onSuccess(PlayerState.Buffering)
                }

                Media3Player.STATE_READY -> {
                    callback.onSuccess(PlayerState.Ready)
                }

                else -> {
                    callback.onSuccess(PlayerState.Unknown)
                }
            }
        }

        /** Notifies of player errors. */
        override fun onPlayerError(error: PlaybackException) {

            // Errors go through onSuccess as an Error state carrying the Media3 error code, so the
            // flowable keeps delivering states instead of ending on failure.
            callback.onSuccess(PlayerState.Error(error.errorCode))
        }

        /** Notifies of changes to the underlying video's size. */
        override fun onVideoSizeChanged(videoSize: VideoSize) {

            // Width and height are passed in pixels as reported by the decoder; a size of 0 by 0
            // can be sent when no video size is known.
            callback.onSuccess(PlayerState.VideoSizeChanged(videoSize.width, videoSize.height))
        }

        /** Notifies when the first frame of the video has been rendered to the surface view. */
        override fun onRenderedFirstFrame() {

            // This fires per surface attachment, so starting again on a new view can report
            // FirstFrameRendered again.
            callback.onSuccess(PlayerState.FirstFrameRendered)
        }
    }

    /**
     * The default is shared by every instance that never receives a configuration of its own.
     */
    companion object {

        /** The default configuration used when none is provided. */
        private val DEFAULT_CONFIGURATION = RideSafetyPlayerConfiguration()
    }
}
