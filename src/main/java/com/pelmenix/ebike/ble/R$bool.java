/*
 * Holds three named integer identifiers for boolean entries, set on class initialization; the last
 * value skips ahead from 2131034113 to 2131034118.
 */
package com.pelmenix.ebike.ble;

public final class R$bool {
   public static int abc_action_bar_embed_tabs;
   public static int abc_config_actionMenuItemAllCaps;
   public static int mtrl_btn_textappearance_all_caps;

   static {
      abc_action_bar_embed_tabs = 2131034112;
      abc_config_actionMenuItemAllCaps = 2131034113;
      mtrl_btn_textappearance_all_caps = 2131034118;
   }

   private R$bool() {
   }
}
