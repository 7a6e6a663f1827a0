/*
 * Maps drawable resource names to the int identifiers that the Android resource system uses to
 * find those drawables at runtime. Each public static field holds one identifier, and a caller
 * reads the field and passes its value to a drawable-loading call such as
 * Resources.getDrawable(int) or ContextCompat.getDrawable. Nothing is computed here: every value
 * is fixed by its initializer and is only read. Fields appear in alphabetical order of name, and
 * their values rise in that same order, though not always in steps of one.
 */
package com.mapbox.navigation.ui.status;

/**
 * Holds only static state with nothing to build or call, so every access goes through the class
 * name, for example R$drawable.mapbox_ic_navigation.
 */
public final class R$drawable {
  /**
   * The private constructor blocks instantiation, since an instance would carry no data of its
   * own.
   */
  private R$drawable() {}

  /**
   * No field here is final, so Java does not treat these as compile-time constants. Readers load
   * each value from the field at runtime instead of inlining it, and no field can serve as a case
   * label in a switch, so code that branches on an identifier must compare with if/else. Through
   * this abc_ run the values rise by one per field, for example 0x7f08002c here and 0x7f08002d for
   * the next field.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

  public static int abc_action_bar_item_background_material = 0x7f08002d;

  public static int abc_btn_borderless_material = 0x7f08002e;

  public static int abc_btn_check_material = 0x7f08002f;

  public static int abc_btn_check_material_anim = 0x7f080030;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

  public static int abc_btn_colored_material = 0x7f080033;

  public static int abc_btn_default_mtrl_shape = 0x7f080034;

  public static int abc_btn_radio_material = 0x7f080035;

  public static int abc_btn_radio_material_anim = 0x7f080036;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;

  public static int abc_cab_background_internal_bg = 0x7f08003b;

  public static int abc_cab_background_top_material = 0x7f08003c;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003d;

  public static int abc_control_background_material = 0x7f08003e;

  public static int abc_dialog_material_background = 0x7f08003f;

  public static int abc_edit_text_material = 0x7f080040;

  public static int abc_ic_ab_back_material = 0x7f080041;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;

  public static int abc_ic_clear_material = 0x7f080043;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;

  public static int abc_ic_go_search_api_material = 0x7f080045;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;

  public static int abc_ic_menu_overflow_material = 0x7f080048;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;

  public static int abc_ic_search_api_material = 0x7f08004c;

  public static int abc_ic_voice_search_api_material = 0x7f08004d;

  public static int abc_item_background_holo_dark = 0x7f08004e;

  public static int abc_item_background_holo_light = 0x7f08004f;

  public static int abc_list_divider_material = 0x7f080050;

  public static int abc_list_divider_mtrl_alpha = 0x7f080051;

  public static int abc_list_focused_holo = 0x7f080052;

  public static int abc_list_longpressed_holo = 0x7f080053;

  public static int abc_list_pressed_holo_dark = 0x7f080054;

  public static int abc_list_pressed_holo_light = 0x7f080055;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080056;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080057;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080058;

  public static int abc_list_selector_disabled_holo_light = 0x7f080059;

  public static int abc_list_selector_holo_dark = 0x7f08005a;

  public static int abc_list_selector_holo_light = 0x7f08005b;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;

  public static int abc_popup_background_mtrl_mult = 0x7f08005d;

  public static int abc_ratingbar_indicator_material = 0x7f08005e;

  public static int abc_ratingbar_material = 0x7f08005f;

  public static int abc_ratingbar_small_material = 0x7f080060;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080064;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080065;

  public static int abc_seekbar_thumb_material = 0x7f080066;

  public static int abc_seekbar_tick_mark_material = 0x7f080067;

  public static int abc_seekbar_track_material = 0x7f080068;

  public static int abc_spinner_mtrl_am_alpha = 0x7f080069;

  public static int abc_spinner_textfield_background_material = 0x7f08006a;

  public static int abc_star_black_48dp = 0x7f08006b;

  public static int abc_star_half_black_48dp = 0x7f08006c;

  public static int abc_switch_thumb_material = 0x7f08006d;

  public static int abc_switch_track_mtrl_alpha = 0x7f08006e;

  public static int abc_tab_indicator_material = 0x7f08006f;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;

  public static int abc_text_cursor_material = 0x7f080071;

  public static int abc_text_select_handle_left_mtrl = 0x7f080072;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080073;

  public static int abc_text_select_handle_right_mtrl = 0x7f080074;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080076;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;

  public static int abc_textfield_search_material = 0x7f080079;

  /**
   * The abc_ run ends at 0x7f08007a, but the next field is 0x7f080080, a step of six. Adjacent
   * fields therefore do not imply adjacent values, and no identifier should be worked out by
   * adding an offset to another one.
   */
  public static int abc_vector_test = 0x7f08007a;

  /**
   * These two identifiers cover hiding and showing a password, at 0x7f080080 and 0x7f080081. A
   * caller that toggles between them picks the field that matches the current state and does not
   * derive one value from the other.
   */
  public static int avd_hide_password = 0x7f080080;

  public static int avd_show_password = 0x7f080081;

  /**
   * Each of the two controls, checkbox and radio, has one drawable per resting state and one per
   * transition direction. That gives four fields per control: checked, unchecked and the two
   * animations for the checkbox, and off, on and the two animations for the radio.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f08008a;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008b;

  public static int btn_checkbox_unchecked_mtrl = 0x7f08008c;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008d;

  public static int btn_radio_off_mtrl = 0x7f08008e;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08008f;

  public static int btn_radio_on_mtrl = 0x7f080090;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080091;

  /**
   * Values jump from 0x7f080091 for the last radio field to 0x7f0800a6 here. The common_ fields
   * that follow cover a button in dark and light variants, each with focused, normal and
   * normal_background forms plus a disabled form, for both the icon and the text button.
   */
  public static int common_full_open_on_phone = 0x7f0800a6;

  public static int common_google_signin_btn_icon_dark = 0x7f0800a7;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f0800a8;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f0800a9;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800aa;

  public static int common_google_signin_btn_icon_disabled = 0x7f0800ab;

  public static int common_google_signin_btn_icon_light = 0x7f0800ac;

  public static int common_google_signin_btn_icon_light_focused = 0x7f0800ad;

  public static int common_google_signin_btn_icon_light_normal = 0x7f0800ae;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800af;

  public static int common_google_signin_btn_text_dark = 0x7f0800b0;

  public static int common_google_signin_btn_text_dark_focused = 0x7f0800b1;

  public static int common_google_signin_btn_text_dark_normal = 0x7f0800b2;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800b3;

  public static int common_google_signin_btn_text_disabled = 0x7f0800b4;

  public static int common_google_signin_btn_text_light = 0x7f0800b5;

  public static int common_google_signin_btn_text_light_focused = 0x7f0800b6;

  public static int common_google_signin_btn_text_light_normal = 0x7f0800b7;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f0800b8;

  /**
   * The design_ group holds a visibility icon in on and off forms next to a password eye. Like the
   * avd_ pair, which of these is drawn depends on state that the caller tracks.
   */
  public static int design_fab_background = 0x7f0800c2;

  public static int design_ic_visibility = 0x7f0800c3;

  public static int design_ic_visibility_off = 0x7f0800c4;

  public static int design_password_eye = 0x7f0800c5;

  public static int design_snackbar_background = 0x7f0800c6;

  public static int googleg_disabled_color_18 = 0x7f080107;

  public static int googleg_standard_color_18 = 0x7f080108;

  public static int ic_mtrl_checked_circle = 0x7f08012d;

  public static int ic_mtrl_chip_checked_black = 0x7f08012e;

  public static int ic_mtrl_chip_checked_circle = 0x7f08012f;

  public static int ic_mtrl_chip_close_circle = 0x7f080130;

  /**
   * Gaps also appear inside the mapbox_ block: mapbox_bg_button is 0x7f080212 and mapbox_bg_circle
   * is 0x7f080214, a step of two. Only the field, never a neighbour's value plus one, gives a
   * valid identifier.
   */
  public static int mapbox_bg_button = 0x7f080212;

  public static int mapbox_bg_circle = 0x7f080214;

  public static int mapbox_bg_circle_outline = 0x7f080215;

  public static int mapbox_bg_rounded = 0x7f080218;

  /**
   * The arrow head and its casing are two separate drawables. A caller that wants both drawn has
   * to load each identifier on its own.
   */
  public static int mapbox_ic_arrow_head = 0x7f080224;

  public static int mapbox_ic_arrow_head_casing = 0x7f080225;

  public static int mapbox_ic_navigation = 0x7f080241;

  /**
   * To choose an icon for a maneuver type and direction, a caller must map that pair to one of
   * these fields itself, because the class offers no lookup by name. For example, turn with sharp
   * left maps to mapbox_ic_notification_turn_sharp_left, 0x7f08026f. Not every pair has a field:
   * on_ramp and ramp have a single field each, and end_of_road has only left and right, so the
   * mapping needs a fallback for the rest.
   */
  public static int mapbox_ic_notification_arrive = 0x7f080242;

  public static int mapbox_ic_notification_arrive_left = 0x7f080243;

  public static int mapbox_ic_notification_arrive_right = 0x7f080244;

  public static int mapbox_ic_notification_arrive_straight = 0x7f080245;

  public static int mapbox_ic_notification_depart = 0x7f080246;

  public static int mapbox_ic_notification_depart_left = 0x7f080247;

  public static int mapbox_ic_notification_depart_right = 0x7f080248;

  public static int mapbox_ic_notification_depart_straight = 0x7f080249;

  public static int mapbox_ic_notification_end_of_road_left = 0x7f08024a;

  public static int mapbox_ic_notification_end_of_road_right = 0x7f08024b;

  public static int mapbox_ic_notification_fork = 0x7f08024c;

  public static int mapbox_ic_notification_fork_left = 0x7f08024d;

  public static int mapbox_ic_notification_fork_right = 0x7f08024e;

  public static int mapbox_ic_notification_fork_slight_left = 0x7f08024f;

  public static int mapbox_ic_notification_fork_slight_right = 0x7f080250;

  public static int mapbox_ic_notification_fork_straight = 0x7f080251;

  public static int mapbox_ic_notification_merge_left = 0x7f080252;

  public static int mapbox_ic_notification_merge_right = 0x7f080253;

  public static int mapbox_ic_notification_merge_slight_left = 0x7f080254;

  public static int mapbox_ic_notification_merge_slight_right = 0x7f080255;

  public static int mapbox_ic_notification_off_ramp = 0x7f080256;

  public static int mapbox_ic_notification_off_ramp_left = 0x7f080257;

  public static int mapbox_ic_notification_off_ramp_right = 0x7f080258;

  public static int mapbox_ic_notification_off_ramp_slight_left = 0x7f080259;

  public static int mapbox_ic_notification_off_ramp_slight_right = 0x7f08025a;

  public static int mapbox_ic_notification_on_ramp = 0x7f08025b;

  public static int mapbox_ic_notification_ramp = 0x7f08025c;

  /**
   * Both the rotary and the roundabout families offer a plain form, left, right, sharp, slight and
   * straight variants, eight fields each. A mapping written for one family can be reused for the
   * other by swapping the name prefix.
   */
  public static int mapbox_ic_notification_rotary = 0x7f08025d;

  public static int mapbox_ic_notification_rotary_left = 0x7f08025e;

  public static int mapbox_ic_notification_rotary_right = 0x7f08025f;

  public static int mapbox_ic_notification_rotary_sharp_left = 0x7f080260;

  public static int mapbox_ic_notification_rotary_sharp_right = 0x7f080261;

  public static int mapbox_ic_notification_rotary_slight_left = 0x7f080262;

  public static int mapbox_ic_notification_rotary_slight_right = 0x7f080263;

  public static int mapbox_ic_notification_rotary_straight = 0x7f080264;

  public static int mapbox_ic_notification_roundabout = 0x7f080265;

  public static int mapbox_ic_notification_roundabout_left = 0x7f080266;

  public static int mapbox_ic_notification_roundabout_right = 0x7f080267;

  public static int mapbox_ic_notification_roundabout_sharp_left = 0x7f080268;

  public static int mapbox_ic_notification_roundabout_sharp_right = 0x7f080269;

  public static int mapbox_ic_notification_roundabout_slight_left = 0x7f08026a;

  public static int mapbox_ic_notification_roundabout_slight_right = 0x7f08026b;

  public static int mapbox_ic_notification_roundabout_straight = 0x7f08026c;

  /**
   * The turn family has seven direction fields from sharp left to sharp right, with straight in
   * the middle, and no plain undirected form like the one arrive, depart, fork and the rotary
   * families have.
   */
  public static int mapbox_ic_notification_turn_left = 0x7f08026d;

  public static int mapbox_ic_notification_turn_right = 0x7f08026e;

  public static int mapbox_ic_notification_turn_sharp_left = 0x7f08026f;

  public static int mapbox_ic_notification_turn_sharp_right = 0x7f080270;

  public static int mapbox_ic_notification_turn_slight_left = 0x7f080271;

  public static int mapbox_ic_notification_turn_slight_right = 0x7f080272;

  public static int mapbox_ic_notification_turn_straight = 0x7f080273;

  /**
   * The uturn icon has a single field with no direction variant, so every u-turn maps to the same
   * identifier whatever its side.
   */
  public static int mapbox_ic_notification_uturn = 0x7f080274;

  /**
   * The route origin and destination icons sit apart from the notification icons, at 0x7f080291
   * and 0x7f080290. Here the destination holds the lower value because of alphabetical order, not
   * route order.
   */
  public static int mapbox_ic_route_destination = 0x7f080290;

  public static int mapbox_ic_route_origin = 0x7f080291;

  /**
   * These two roundabout drawables differ only by driving side. A caller selects between them with
   * a left-or-right flag rather than by maneuver direction.
   */
  public static int mapbox_roundabout_generic_driving_side_left = 0x7f0802ed;

  public static int mapbox_roundabout_generic_driving_side_right = 0x7f0802ee;

  /**
   * In the mtrl_ group, mtrl_ic_cancel is 0x7f080320 and mtrl_ic_error is 0x7f080324, a step of
   * four, which is another case where neighbouring fields are not consecutive.
   */
  public static int mtrl_dialog_background = 0x7f08031c;

  public static int mtrl_dropdown_arrow = 0x7f08031d;

  public static int mtrl_ic_arrow_drop_down = 0x7f08031e;

  public static int mtrl_ic_arrow_drop_up = 0x7f08031f;

  public static int mtrl_ic_cancel = 0x7f080320;

  public static int mtrl_ic_error = 0x7f080324;

  public static int mtrl_popupmenu_background = 0x7f080327;

  public static int mtrl_tabs_default_indicator = 0x7f080335;

  public static int navigation_empty_icon = 0x7f080336;

  /**
   * The notification_ backgrounds come in normal and low forms, each with a pressed variant, along
   * with separate icon and tile backgrounds. A caller picks the field that matches the
   * notification's state.
   */
  public static int notification_action_background = 0x7f080337;

  public static int notification_bg = 0x7f080339;

  public static int notification_bg_low = 0x7f08033a;

  public static int notification_bg_low_normal = 0x7f08033b;

  public static int notification_bg_low_pressed = 0x7f08033c;

  public static int notification_bg_normal = 0x7f08033d;

  public static int notification_bg_normal_pressed = 0x7f08033e;

  public static int notification_icon_background = 0x7f08033f;

  public static int notification_template_icon_bg = 0x7f080340;

  public static int notification_template_icon_low_bg = 0x7f080341;

  public static int notification_tile_bg = 0x7f080342;

  public static int notify_panel_notification_icon_bg = 0x7f080343;

  /**
   * The dark and light tooltip frames come last and hold the largest values, 0x7f080362 and
   * 0x7f080363. As with every field here, a value means something only as an argument to resource
   * lookup and not as an ordinal or an array index.
   */
  public static int tooltip_frame_dark = 0x7f080362;

  public static int tooltip_frame_light = 0x7f080363;
}
