/*
 * Declares a callback type that maps a key string to an OnMusicState or null.
 */
package com.welranor.media.video

typealias Mp3AllAutoComplete = (key: String) -> com.welranor.media.music.OnMusicState?
