/*
 * Holds resource IDs for XML resources under type byte 0x14; because the fields are not final,
 * they are read at run time rather than inlined.
 */
package com.pelmenix.ebike;

public final class R$xml {
  public static int files_paths = 0x7f140000;
  public static int jpush_file_paths = 0x7f140001;
  public static int network_security_config = 0x7f140002;
  public static int photo_handle_files_paths = 0x7f140003;
  public static int web_files_paths = 0x7f140004;

  private R$xml() {}
}
