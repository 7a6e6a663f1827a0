/*
 * Declares an abstract class in this package that has no members.
 */
package com.mapbox.navigation.ui.voice.api;

public abstract class n {
}
