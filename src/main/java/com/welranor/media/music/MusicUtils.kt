/*
 * Manages music playback held by EasyMediaManager players: it releases them all at once or by tag,
 * and it reacts to audio focus changes. setAudioFocus registers the shared
 * onAudioFocusChangeListener, which releases players on permanent loss and pauses them on
 * transient loss. Abandoning focus passes the same listener object, so it should not be reassigned
 * between the request and the abandon calls.
 */
package com.welranor.media.music

import android.content.Context
import android.media.AudioManager
import com.welranor.media.video.EasyMediaManager

object MusicUtils {

    fun onDestroy() {
        releaseAll()
    }

    /**
     * With no tags, only the player under the "MUSIC_" key is released; otherwise every player
     * that getTag returns for the given tags is released.
     */
    fun releaseAll(vararg tag: String) {
        if (tag.isEmpty()) {
            EasyMediaManager.getInstance("MUSIC_").releaseMediaPlayer(true)
        } else {
            EasyMediaManager.getTag(*tag).forEach {
                it.value.releaseMediaPlayer(true)
            }
        }
    }

    fun setAudioFocus(context: Context, isFocus: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.let {
            if (isFocus)
                // The request is for transient gain on the music stream.
                it.requestAudioFocus(
                    onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            else
                audioManager.abandonAudioFocus(onAudioFocusChangeListener)
        }
    }

    var onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    releaseAll()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    //短暂失去焦点，长度不确定，暂停正在播放的音乐
                    EasyMediaManager.musicAll.forEach {
                        if (it.value.mediaPlay.isPlaying())
                            it.value.mediaPlay.pause()
                    }
                }
                else -> {
                }
            }
        }
}
