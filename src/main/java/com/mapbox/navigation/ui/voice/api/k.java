/*
 * Declares an abstract class whose one static method takes no arguments and has an empty body.
 */
package com.mapbox.navigation.ui.voice.api;

public abstract class k {
  public static void a() {
  }
}
