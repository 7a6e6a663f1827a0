/*
 * Holds view and tag id resource values as non-final static ints, all set in the static
 * initializer on the class's first use. Fields, and with them their values, are ordered by name as
 * text, so numbered names do not map to ids by arithmetic. Since the fields are not final, switch
 * statements cannot use them as case labels, and code comparing ids needs equality tests instead.
 */
package com.mapbox.navigation.copilot;

public final class R$id {
  public static int accessibility_action_clickable_span;

  /**
   * The 32 accessibility_custom_action_ fields, numbered 0 to 31, are ordered as strings: 1 is
   * followed by 10 through 19 and only then by 2. Their values follow that order, so action 2 is
   * 2131296294, which is 12 above action 0 at 2131296282 rather than 2. A lookup by index
   * therefore needs a table built from these fields, not the first id plus the index.
   */
  public static int accessibility_custom_action_0;

  public static int accessibility_custom_action_1;

  public static int accessibility_custom_action_10;

  public static int accessibility_custom_action_11;

  public static int accessibility_custom_action_12;

  public static int accessibility_custom_action_13;

  public static int accessibility_custom_action_14;

  public static int accessibility_custom_action_15;

  public static int accessibility_custom_action_16;

  public static int accessibility_custom_action_17;

  public static int accessibility_custom_action_18;

  public static int accessibility_custom_action_19;

  public static int accessibility_custom_action_2;

  public static int accessibility_custom_action_20;

  public static int accessibility_custom_action_21;

  public static int accessibility_custom_action_22;

  public static int accessibility_custom_action_23;

  public static int accessibility_custom_action_24;

  public static int accessibility_custom_action_25;

  public static int accessibility_custom_action_26;

  public static int accessibility_custom_action_27;

  public static int accessibility_custom_action_28;

  public static int accessibility_custom_action_29;

  public static int accessibility_custom_action_3;

  public static int accessibility_custom_action_30;

  public static int accessibility_custom_action_31;

  public static int accessibility_custom_action_4;

  public static int accessibility_custom_action_5;

  public static int accessibility_custom_action_6;

  public static int accessibility_custom_action_7;

  public static int accessibility_custom_action_8;

  public static int accessibility_custom_action_9;

  /**
   * Ids jump from 2131296313 for accessibility_custom_action_9 to 2131296406 for action_container.
   * The action_ fields also skip values: action_container is 2131296406 and action_divider is
   * 2131296408.
   */
  public static int action_container;

  public static int action_divider;

  public static int action_image;

  public static int action_text;

  public static int actions;

  public static int adjust_height;

  public static int adjust_width;

  public static int async;

  public static int auto;

  public static int blocking;

  public static int bottom;

  public static int chronometer;

  public static int dark;

  public static int dialog_button;

  public static int end;

  public static int forever;

  public static int fragment_container_view_tag;

  public static int icon;

  public static int icon_group;

  public static int icon_only;

  public static int info;

  public static int italic;

  /**
   * Short names such as left, right, start, end, top and bottom each have their own unrelated
   * value; for example, left is 2131297014 and right is 2131297445. Fields that read as opposites
   * have no numeric relation.
   */
  public static int left;

  public static int light;

  public static int line1;

  public static int line3;

  public static int none;

  public static int normal;

  public static int notification_background;

  public static int notification_main_column;

  public static int notification_main_column_container;

  public static int right;

  public static int right_icon;

  public static int right_side;

  public static int special_effects_controller_view_tag;

  public static int standard;

  public static int start;

  /**
   * The thirteen tag_ fields from tag_accessibility_actions to
   * tag_window_insets_animation_callback run from 2131297632 to 2131297645. The one gap,
   * 2131297636, falls between tag_accessibility_pane_title and tag_on_apply_window_listener.
   */
  public static int tag_accessibility_actions;

  public static int tag_accessibility_clickable_spans;

  public static int tag_accessibility_heading;

  public static int tag_accessibility_pane_title;

  public static int tag_on_apply_window_listener;

  public static int tag_on_receive_content_listener;

  public static int tag_on_receive_content_mime_types;

  public static int tag_screen_reader_focusable;

  public static int tag_state_description;

  public static int tag_transition_group;

  public static int tag_unhandled_key_event_manager;

  public static int tag_unhandled_key_listeners;

  public static int tag_window_insets_animation_callback;

  public static int text;

  public static int text2;

  public static int time;

  public static int title;

  public static int top;

  /**
   * view_tree_lifecycle_owner is 2131297792 and view_tree_saved_state_registry_owner is
   * 2131297794, skipping 2131297793, while view_tree_view_model_store_owner follows directly at
   * 2131297795.
   */
  public static int view_tree_lifecycle_owner;

  public static int view_tree_saved_state_registry_owner;

  public static int view_tree_view_model_store_owner;

  public static int visible_removing_fragment_view_tag;

  public static int wide;

  /**
   * The private constructor prevents instances, so the class is used only through its static
   * fields.
   */
  private R$id() {}

  static {
    accessibility_action_clickable_span = 2131296281;
    accessibility_custom_action_0 = 2131296282;
    accessibility_custom_action_1 = 2131296283;
    accessibility_custom_action_10 = 2131296284;
    accessibility_custom_action_11 = 2131296285;
    accessibility_custom_action_12 = 2131296286;
    accessibility_custom_action_13 = 2131296287;
    accessibility_custom_action_14 = 2131296288;
    accessibility_custom_action_15 = 2131296289;
    accessibility_custom_action_16 = 2131296290;
    accessibility_custom_action_17 = 2131296291;
    accessibility_custom_action_18 = 2131296292;
    accessibility_custom_action_19 = 2131296293;
    accessibility_custom_action_2 = 2131296294;
    accessibility_custom_action_20 = 2131296295;
    accessibility_custom_action_21 = 2131296296;
    accessibility_custom_action_22 = 2131296297;
    accessibility_custom_action_23 = 2131296298;
    accessibility_custom_action_24 = 2131296299;
    accessibility_custom_action_25 = 2131296300;
    accessibility_custom_action_26 = 2131296301;
    accessibility_custom_action_27 = 2131296302;
    accessibility_custom_action_28 = 2131296303;
    accessibility_custom_action_29 = 2131296304;
    accessibility_custom_action_3 = 2131296305;
    accessibility_custom_action_30 = 2131296306;
    accessibility_custom_action_31 = 2131296307;
    accessibility_custom_action_4 = 2131296308;
    accessibility_custom_action_5 = 2131296309;
    accessibility_custom_action_6 = 2131296310;
    accessibility_custom_action_7 = 2131296311;
    accessibility_custom_action_8 = 2131296312;
    accessibility_custom_action_9 = 2131296313;
    action_container = 2131296406;
    action_divider = 2131296408;
    action_image = 2131296409;
    action_text = 2131296415;
    actions = 2131296417;
    adjust_height = 2131296436;
    adjust_width = 2131296437;
    async = 2131296478;
    auto = 2131296479;
    blocking = 2131296528;
    bottom = 2131296531;
    chronometer = 2131296631;
    dark = 2131296710;
    dialog_button = 2131296738;
    end = 2131296802;
    forever = 2131296853;
    fragment_container_view_tag = 2131296857;
    icon = 2131296940;
    icon_group = 2131296949;
    icon_only = 2131296950;
    info = 2131296974;
    italic = 2131296991;
    left = 2131297014;
    light = 2131297030;
    line1 = 2131297039;
    line3 = 2131297041;
    none = 2131297240;
    normal = 2131297241;
    notification_background = 2131297248;
    notification_main_column = 2131297249;
    notification_main_column_container = 2131297250;
    right = 2131297445;
    right_icon = 2131297458;
    right_side = 2131297459;
    special_effects_controller_view_tag = 2131297574;
    standard = 2131297598;
    start = 2131297599;
    tag_accessibility_actions = 2131297632;
    tag_accessibility_clickable_spans = 2131297633;
    tag_accessibility_heading = 2131297634;
    tag_accessibility_pane_title = 2131297635;
    tag_on_apply_window_listener = 2131297637;
    tag_on_receive_content_listener = 2131297638;
    tag_on_receive_content_mime_types = 2131297639;
    tag_screen_reader_focusable = 2131297640;
    tag_state_description = 2131297641;
    tag_transition_group = 2131297642;
    tag_unhandled_key_event_manager = 2131297643;
    tag_unhandled_key_listeners = 2131297644;
    tag_window_insets_animation_callback = 2131297645;
    text = 2131297653;
    text2 = 2131297654;
    time = 2131297677;
    title = 2131297684;
    top = 2131297698;
    view_tree_lifecycle_owner = 2131297792;
    view_tree_saved_state_registry_owner = 2131297794;
    view_tree_view_model_store_owner = 2131297795;
    visible_removing_fragment_view_tag = 2131297797;
    wide = 2131297814;
  }
}
