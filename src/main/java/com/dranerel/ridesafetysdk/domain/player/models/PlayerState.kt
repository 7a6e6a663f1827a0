package com.dranerel.ridesafetysdk.domain.player.models

/**
 * Sealed, so a when over the player states can be exhaustive without an else branch.
 */
sealed interface PlayerState {

    /* Common player states */
    object None : PlayerState
    object Idle : PlayerState
    object Initialized : PlayerState
    object Starting : PlayerState
    object Buffering : PlayerState
    object FirstFrameRendered : PlayerState
    object Playing : PlayerState
    object Ready : PlayerState
    object Stopped : PlayerState
    object Stopping : PlayerState
    object Released : PlayerState

    /**
     * The code is an Int and is not interpreted here.
     */
    data class Error( val code: Int ) : PlayerState

    /**
     * Emitted as a state alongside lifecycle states, carrying the new width and height.
     */
    data class VideoSizeChanged( val width: Int, val height: Int ) : PlayerState

    // This is to report any state from the backend we do not recognize
    object Unknown : PlayerState

}
