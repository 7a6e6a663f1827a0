/*
 * Holds four boolean resource ids set in the static initializer. enable_system_job_service_default
 * at 2131034117 and workmanager_test_configuration at 2131034119 are two apart, not one.
 */
package com.mapbox.navigation.copilot;

public final class R$bool {
  public static int enable_system_alarm_service_default;

  public static int enable_system_foreground_service_default;

  public static int enable_system_job_service_default;

  public static int workmanager_test_configuration;

  private R$bool() {}

  static {
    enable_system_alarm_service_default = 2131034115;
    enable_system_foreground_service_default = 2131034116;
    enable_system_job_service_default = 2131034117;
    workmanager_test_configuration = 2131034119;
  }
}
