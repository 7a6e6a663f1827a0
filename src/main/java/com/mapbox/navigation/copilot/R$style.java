/*
 * Holds style resource ids as non-final static ints set in the static initializer. The five
 * TextAppearance_Compat_Notification values skip numbers (2131886740, 2131886741, 2131886743,
 * 2131886746 and 2131886748), so none can be found by counting from another.
 */
package com.mapbox.navigation.copilot;

public final class R$style {
  public static int TextAppearance_Compat_Notification;

  public static int TextAppearance_Compat_Notification_Info;

  public static int TextAppearance_Compat_Notification_Line2;

  public static int TextAppearance_Compat_Notification_Time;

  public static int TextAppearance_Compat_Notification_Title;

  public static int Widget_Compat_NotificationActionContainer;

  public static int Widget_Compat_NotificationActionText;

  public static int Widget_Support_CoordinatorLayout;

  private R$style() {}

  static {
    TextAppearance_Compat_Notification = 2131886740;
    TextAppearance_Compat_Notification_Info = 2131886741;
    TextAppearance_Compat_Notification_Line2 = 2131886743;
    TextAppearance_Compat_Notification_Time = 2131886746;
    TextAppearance_Compat_Notification_Title = 2131886748;
    Widget_Compat_NotificationActionContainer = 2131887109;
    Widget_Compat_NotificationActionText = 2131887110;
    Widget_Support_CoordinatorLayout = 2131887409;
  }
}
