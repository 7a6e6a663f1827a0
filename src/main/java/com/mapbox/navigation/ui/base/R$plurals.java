package com.mapbox.navigation.ui.base;

/**
 * Plural resource identifiers for Mapbox Navigation's UI code.
 */
public final class R$plurals {
  /**
   * The private constructor keeps this holder from being instantiated, so it is used only through
   * its static fields.
   */
  private R$plurals() {
  }

  /**
   * Pass this identifier to a plural lookup with a quantity; a plain string lookup does not apply
   * quantity rules.
   */
  public static int mapbox_number_of_days = 2131689472;
}
