package com.mapbox.navigation.ui.voice.api;

public abstract class r {
}
