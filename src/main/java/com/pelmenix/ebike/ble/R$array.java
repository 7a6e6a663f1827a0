/*
 * Holds one named integer identifier for an array entry, set in the static initializer.
 */
package com.pelmenix.ebike.ble;

public final class R$array {
   public static int circle_default_color_sequence;

   static {
      circle_default_color_sequence = 2130903040;
   }

   private R$array() {
   }
}
