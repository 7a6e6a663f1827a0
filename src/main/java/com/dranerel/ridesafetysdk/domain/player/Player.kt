package com.dranerel.ridesafetysdk.domain.player

import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.annotation.MainThread

import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.FlowableCall
import com.dranerel.ridesafetysdk.domain.player.models.PlayerConfiguration
import com.dranerel.ridesafetysdk.domain.player.models.PlayerState

/**
 * Performs the basic interactions required to play audio and video streamed from a camera gateway.
 *
 * Generally, you should create a player once the app starts running, then keep that instance available to your app for
 * as long as it may be needed, starting and stopping as given events occur. Once your app is definitively done with the
 * player, release its resources.
 */
interface Player {

    /**
     * Initializes the player to be ready to receive media streams.
     *
     * @return A cold flowable call that will provide the current state of the player after initializing, or any
     * changes made to the [PlayerState] over time.
     */
    fun initialize(): FlowableCall<PlayerState>

    /**
     * Initializes the player to be ready to receive media streams.
     *
     * @param configuration The [PlayerConfiguration] used to setup the underlying player engine.
     *
     * @return A cold flowable call that will provide the current state of the player after initializing, or any changes
     * made to the [PlayerState] over time.
     */
    fun initialize(configuration: PlayerConfiguration): FlowableCall<PlayerState>

    /**
     * Starts the player with the provided [SurfaceView], which will be used as output.
     *
     * @param view The view to target for audio / video streams.
     *
     * @return A call that will provide the current state of the player after starting.
     */
    @MainThread
    fun start(view: SurfaceView): Call<PlayerState>

    /**
     * Starts the player with the provided [TextureView], which will be used as output.
     *
     * @param view The view to target for audio / video streams.
     *
     * @return A call that will provide the current state of the player after starting.
     */
    @MainThread
    fun start(view: TextureView): Call<PlayerState>

    /**
     * Starts the player with the provided [View], which will be used as output.
     *
     * @param view The view to target for audio / video streams.
     *
     * @return A call that will provide the current state of the player after starting.
     */
    @MainThread
    fun start(view: View): Call<PlayerState>

    /**
     * Disconnects from the current audio / video stream.
     *
     * @return A call that will provide the current state of the player after stopping.
     */
    fun stop(): Call<PlayerState>

    /**
     * Releases the resources associated with the player.
     *
     * @return A call that will provide the current state of the player after being released.
     */
    fun release(): Call<PlayerState>

    /**
     * Gets the URL being used to source media streams.
     *
     * @return A call that will provide the URL, or an error if no camera is connected.
     */
    fun url(): Call<String>
}
