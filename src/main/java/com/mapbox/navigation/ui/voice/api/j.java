/*
 * Creates a new AudioFocusRequest.Builder from the given focus value in one static call.
 */
package com.mapbox.navigation.ui.voice.api;

import android.media.AudioFocusRequest;

public abstract class j {
  public static AudioFocusRequest.Builder a(int audioFocusGrant) {
    return new AudioFocusRequest.Builder(audioFocusGrant);
  }
}
