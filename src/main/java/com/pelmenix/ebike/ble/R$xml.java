/*
 * Exposes the files_paths XML resource identifier. Its private constructor blocks instantiation.
 */
package com.pelmenix.ebike.ble;

public final class R$xml {
  public static int files_paths = 0x7f140000;

  private R$xml() {
  }
}
