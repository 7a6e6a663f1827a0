/*
 * Gives each name its own int value, so other code can refer to a value through a field such as
 * R$id.ALT instead of a bare number. Every value lies between 0x7f080000 (ALT) and 0x7f08063b
 * (yulanTv), so the upper sixteen bits are always 0x7f08 and only the lower sixteen bits differ
 * from field to field. The fields are declared in the character-code order of their names, and
 * each value is larger than the one declared before it, so no two fields share a value. There are
 * no methods and no instances; all state is the static fields, assigned when the class is
 * initialized.
 */
package com.pelmenix.ebike.module.main;

/**
 * Declared final so no subclass can be made, and it holds only static members, so the fields are
 * read through the class name and no object is ever needed. The dollar sign is a legal identifier
 * character and stays part of the name in every reference, as in R$id.ALT. The first read of any
 * field initializes the class, which assigns every field in declaration order; afterwards a field
 * keeps its value unless code assigns to it, since none is final.
 */
public final class R$id {
  /**
   * The field is static but not final, so it is not a constant variable in the Java sense. Each
   * read fetches the current value from the class at run time rather than having the number copied
   * into the reading code. The name also cannot serve as a case label in a switch, which needs a
   * constant expression, so code that branches on these values has to compare them with if/else.
   * In decimal this value is 2130706432 + 524288 = 2131230720.
   */
  public static int ALT = 0x7f080000;

  /**
   * Names starting with capital letters come first because the codes for 'A' to 'Z' (65 to 90) are
   * below those for 'a' to 'z' (97 to 122). BL_TR therefore gets 0x7f080001 directly after ALT,
   * and the capitalised block ends at TR_BL with 0x7f080016 before any lower-case name.
   */
  public static int BL_TR = 0x7f080001;

  /**
   * After the shared prefix BOTTOM_, the next characters compare 'E' (69) < 'S' (83) < 'T' (84),
   * so BOTTOM_END, BOTTOM_START and BOTTOM_TOP take 0x7f080002, 0x7f080003 and 0x7f080004 in that
   * order. BR_TL follows with 0x7f080005 because its second character 'R' (82) is above 'O' (79).
   */
  public static int BOTTOM_END = 0x7f080002;

  public static int BOTTOM_START = 0x7f080003;

  public static int BOTTOM_TOP = 0x7f080004;

  public static int BR_TL = 0x7f080005;

  /**
   * CTRL (0x7f080006) comes after BR_TL because 'C' (67) > 'B' (66). The step to FUNCTION is
   * exactly one, 0x7f080007, because no name starting with 'D' or 'E' sits between them.
   */
  public static int CTRL = 0x7f080006;

  public static int FUNCTION = 0x7f080007;

  public static int LEFT_RIGHT = 0x7f080008;

  /**
   * This mixed-case name sits between LEFT_RIGHT and META because ordering is by character code,
   * not by case-insensitive spelling. Its second character 'o' (111) is above 'E' (69), so it
   * follows LEFT_RIGHT (0x7f080008), and its first character 'L' (76) is below 'M' (77), so it
   * precedes META (0x7f08000a).
   */
  public static int LoadSwitch_Main_Id = 0x7f080009;

  public static int META = 0x7f08000a;

  public static int NO_DEBUG = 0x7f08000b;

  /**
   * RIGHT_LEFT takes 0x7f08000c after NO_DEBUG (0x7f08000b) because 'R' (82) > 'N' (78). The
   * values of the capitalised block stay consecutive with no gaps from 0x7f080000 up to
   * 0x7f080016.
   */
  public static int RIGHT_LEFT = 0x7f08000c;

  /**
   * SHIFT comes before the SHOW_ names because its third character 'I' (73) is below 'O' (79).
   * Among the SHOW_ names, SHOW_ALL (0x7f08000e) leads with 'A'. SHOW_PATH (0x7f08000f) precedes
   * SHOW_PROGRESS (0x7f080010) because, after the shared "SHOW_P", 'A' (65) < 'R' (82).
   */
  public static int SHIFT = 0x7f08000d;

  public static int SHOW_ALL = 0x7f08000e;

  public static int SHOW_PATH = 0x7f08000f;

  public static int SHOW_PROGRESS = 0x7f080010;

  /**
   * SYM (0x7f080011) follows SHOW_PROGRESS because its second character 'Y' (89) is above 'H'
   * (72).
   */
  public static int SYM = 0x7f080011;

  /**
   * TL_BR (0x7f080012) precedes TOP_BOTTOM (0x7f080013) because 'L' (76) < 'O' (79). The TOP_
   * names are then ordered by the character after the underscore: 'B' < 'E' < 'S', giving
   * 0x7f080013, 0x7f080014 and 0x7f080015.
   */
  public static int TL_BR = 0x7f080012;

  public static int TOP_BOTTOM = 0x7f080013;

  public static int TOP_END = 0x7f080014;

  public static int TOP_START = 0x7f080015;

  /**
   * TR_BL is the last capitalised name because 'R' (82) is above 'O' (79) in TOP_. Its value,
   * 0x7f080016, is the highest in the capitalised block.
   */
  public static int TR_BL = 0x7f080016;

  /**
   * The value jumps from 0x7f080016 to 0x7f080018 here. No field in this class holds 0x7f080017,
   * so looking up that number against these fields finds no name.
   */
  public static int accelerate = 0x7f080018;

  /**
   * Within the accessibility_ names, "action" sorts before "custom" because 'a' (97) < 'c' (99).
   * That puts this field at 0x7f080019, directly ahead of the numbered series that starts at
   * 0x7f08001a.
   */
  public static int accessibility_action_clickable_span = 0x7f080019;

  /**
   * The numbered series runs from _0 to _31 and fills the 32 consecutive values 0x7f08001a to
   * 0x7f080039 (57 - 26 + 1 = 32). The order is by characters, not by number, so the value for
   * index k is not 0x7f08001a + k. For k = 2 that sum gives 0x7f08001c, which belongs to _10,
   * while _2 actually holds 0x7f080026.
   */
  public static int accessibility_custom_action_0 = 0x7f08001a;

  public static int accessibility_custom_action_1 = 0x7f08001b;

  /**
   * _10 gets 0x7f08001c right after _1 (0x7f08001b). When the shorter name is a prefix of the
   * longer one, the shorter sorts first, and "_1" is a prefix of "_10" through "_19", which then
   * fill 0x7f08001c to 0x7f080025.
   */
  public static int accessibility_custom_action_10 = 0x7f08001c;

  public static int accessibility_custom_action_11 = 0x7f08001d;

  public static int accessibility_custom_action_12 = 0x7f08001e;

  public static int accessibility_custom_action_13 = 0x7f08001f;

  public static int accessibility_custom_action_14 = 0x7f080020;

  public static int accessibility_custom_action_15 = 0x7f080021;

  public static int accessibility_custom_action_16 = 0x7f080022;

  public static int accessibility_custom_action_17 = 0x7f080023;

  public static int accessibility_custom_action_18 = 0x7f080024;

  public static int accessibility_custom_action_19 = 0x7f080025;

  /**
   * _2 lands at 0x7f080026, after _19 (0x7f080025), because comparing "_19" with "_2" stops at the
   * first differing character, '1' (49) < '2' (50). The whole _2x group, 0x7f080027 to 0x7f080030,
   * follows it.
   */
  public static int accessibility_custom_action_2 = 0x7f080026;

  public static int accessibility_custom_action_20 = 0x7f080027;

  public static int accessibility_custom_action_21 = 0x7f080028;

  public static int accessibility_custom_action_22 = 0x7f080029;

  public static int accessibility_custom_action_23 = 0x7f08002a;

  public static int accessibility_custom_action_24 = 0x7f08002b;

  public static int accessibility_custom_action_25 = 0x7f08002c;

  public static int accessibility_custom_action_26 = 0x7f08002d;

  public static int accessibility_custom_action_27 = 0x7f08002e;

  public static int accessibility_custom_action_28 = 0x7f08002f;

  public static int accessibility_custom_action_29 = 0x7f080030;

  /**
   * _3 holds 0x7f080031, between _29 (0x7f080030) and _30 (0x7f080032), by the same character
   * rule. Only _30 and _31 follow it before the single-digit names resume.
   */
  public static int accessibility_custom_action_3 = 0x7f080031;

  public static int accessibility_custom_action_30 = 0x7f080032;

  public static int accessibility_custom_action_31 = 0x7f080033;

  /**
   * After _31 (0x7f080033) the single-digit names _4 to _9 take the remaining consecutive values
   * 0x7f080034 to 0x7f080039, closing the 32-value series with no gap.
   */
  public static int accessibility_custom_action_4 = 0x7f080034;

  public static int accessibility_custom_action_5 = 0x7f080035;

  public static int accessibility_custom_action_6 = 0x7f080036;

  public static int accessibility_custom_action_7 = 0x7f080037;

  public static int accessibility_custom_action_8 = 0x7f080038;

  public static int accessibility_custom_action_9 = 0x7f080039;

  /**
   * action0 comes before every actionX name because the digit '0' (48) is below every capital
   * letter, such as 'A' (65) in actionAdd. It holds 0x7f08003a, directly after the numbered
   * series.
   */
  public static int action0 = 0x7f08003a;

  public static int actionAdd = 0x7f08003b;

  /**
   * The value skips 0x7f08003c between actionAdd (0x7f08003b) and this field (0x7f08003d). The
   * next field skips 0x7f08003e in the same way, so two nearby numbers have no name in this class.
   */
  public static int actionAddOrSub = 0x7f08003d;

  public static int actionBatteryLL = 0x7f08003f;

  public static int actionCamera = 0x7f080040;

  public static int actionCameraIv = 0x7f080041;

  /**
   * 0x7f080042 is skipped between actionCameraIv (0x7f080041) and this field (0x7f080043).
   * Consecutive fields therefore cannot be assumed to differ by one.
   */
  public static int actionCancel = 0x7f080043;

  public static int actionChoose = 0x7f080044;

  public static int actionChooseGroup = 0x7f080045;

  public static int actionChooseText = 0x7f080046;

  public static int actionClose = 0x7f080047;

  /**
   * Three values, 0x7f080048 to 0x7f08004a, lie unused between actionClose (0x7f080047) and this
   * field (0x7f08004b).
   */
  public static int actionCollectIv = 0x7f08004b;

  public static int actionDisplayLL = 0x7f08004d;

  public static int actionDown = 0x7f08004e;

  /**
   * actionDown (0x7f08004e) precedes actionDownUp (0x7f080050) because it is a prefix of it.
   * 0x7f08004f between them has no field.
   */
  public static int actionDownUp = 0x7f080050;

  /**
   * Four values, 0x7f080051 to 0x7f080054, are skipped before this field's 0x7f080055. The
   * distance to the previous field is 0x55 - 0x50 = 5.
   */
  public static int actionFindDealars = 0x7f080055;

  public static int actionFlow = 0x7f080056;

  public static int actionGo = 0x7f080058;

  public static int actionGoIv = 0x7f080059;

  public static int actionGroup = 0x7f08005b;

  public static int actionLaba = 0x7f08005c;

  public static int actionLeft = 0x7f08005d;

  public static int actionLeftFl = 0x7f08005e;

  public static int actionLight = 0x7f08005f;

  /**
   * actionLight (0x7f08005f) and this field are two separate names with adjacent values. A read of
   * one never yields the other's value, so each reference has to use exactly the spelling it
   * means.
   */
  public static int actionLigth = 0x7f080060;

  public static int actionList = 0x7f080061;

  public static int actionListLayout = 0x7f080062;

  public static int actionLocation = 0x7f080063;

  public static int actionLock = 0x7f080064;

  /**
   * 0x7f080065 and 0x7f080066 are unused between actionLock (0x7f080064) and this field
   * (0x7f080067).
   */
  public static int actionMore = 0x7f080067;

  public static int actionMotorLL = 0x7f080068;

  public static int actionNavGo = 0x7f08006a;

  public static int actionNext = 0x7f08006c;

  /**
   * Two values, 0x7f08006d and 0x7f08006e, are skipped after actionNext (0x7f08006c).
   */
  public static int actionOff = 0x7f08006f;

  public static int actionOk = 0x7f080070;

  public static int actionOtherEbike = 0x7f080071;

  /**
   * The gap before this field covers 0x7f080072 to 0x7f080074, three numbers with no name here.
   */
  public static int actionPhoto = 0x7f080075;

  public static int actionPhotoIv = 0x7f080076;

  public static int actionPointGo = 0x7f080077;

  public static int actionPointSave = 0x7f080078;

  public static int actionReportIssue = 0x7f08007a;

  public static int actionRili = 0x7f08007b;

  public static int actionSave = 0x7f08007c;

  public static int actionSearch = 0x7f08007d;

  /**
   * Five values, 0x7f08007e to 0x7f080082, lie between actionSearch (0x7f08007d) and this field
   * (0x7f080083).
   */
  public static int actionStart = 0x7f080083;

  public static int actionStatus = 0x7f080084;

  public static int actionStop = 0x7f080085;

  /**
   * 0x7f080086 to 0x7f080089 are skipped after actionStop (0x7f080085), four numbers in all.
   */
  public static int actionUnlock = 0x7f08008a;

  public static int actionUp = 0x7f08008b;

  public static int actionUpdate = 0x7f08008c;

  public static int actionVboxLL = 0x7f08008d;

  /**
   * The underscore names follow all actionX names that continue with a capital letter, because '_'
   * (95) is above 'V' (86), the last such capital used. 0x7f08008e is skipped between actionVboxLL
   * and this field.
   */
  public static int action_bar = 0x7f08008f;

  public static int action_bar_activity_content = 0x7f080090;

  public static int action_bar_container = 0x7f080091;

  public static int action_bar_root = 0x7f080092;

  public static int action_bar_spinner = 0x7f080093;

  public static int action_bar_subtitle = 0x7f080094;

  public static int action_bar_title = 0x7f080095;

  public static int action_container = 0x7f080096;

  public static int action_context_bar = 0x7f080097;

  public static int action_divider = 0x7f080098;

  public static int action_image = 0x7f080099;

  public static int action_menu_divider = 0x7f08009a;

  public static int action_menu_presenter = 0x7f08009b;

  public static int action_mode_bar = 0x7f08009c;

  public static int action_mode_bar_stub = 0x7f08009d;

  public static int action_mode_close_button = 0x7f08009e;

  public static int action_text = 0x7f08009f;

  /**
   * This name follows every action_ name because its seventh character 'b' (98) is above '_' (95).
   * It therefore holds 0x7f0800a0, after action_text (0x7f08009f).
   */
  public static int actionbarLayoutId = 0x7f0800a0;

  /**
   * actions (0x7f0800a1) comes after actionbarLayoutId because 's' (115) > 'b' (98) at the seventh
   * character.
   */
  public static int actions = 0x7f0800a1;

  /**
   * Three values, 0x7f0800a2 to 0x7f0800a4, are skipped before this field.
   */
  public static int activity_chooser_view_content = 0x7f0800a5;

  public static int adapter = 0x7f0800a6;

  public static int adapter_dragging_support = 0x7f0800a7;

  public static int adapter_swiping_support = 0x7f0800a8;

  public static int adapter_type_empty = 0x7f0800a9;

  /**
   * add (0x7f0800aa) follows adapter_type_empty because at the third character 'd' (100) > 'a'
   * (97). It precedes addAeyeCameraLiv (0x7f0800ab) because a name that is a prefix of another
   * always sorts first.
   */
  public static int add = 0x7f0800aa;

  public static int addAeyeCameraLiv = 0x7f0800ab;

  public static int addAirmaxLiv = 0x7f0800ac;

  public static int addBikeTipsTv = 0x7f0800ad;

  public static int addBikeTv = 0x7f0800ae;

  public static int addressCv = 0x7f0800af;

  public static int addressTimeTv = 0x7f0800b0;

  public static int addressTitleEt = 0x7f0800b1;

  public static int addressTitleTv = 0x7f0800b2;

  public static int addressTv = 0x7f0800b3;

  public static int adjust_height = 0x7f0800b4;

  public static int adjust_width = 0x7f0800b5;

  public static int alarmInfoLiv = 0x7f0800b6;

  public static int alarmInfoSwitch = 0x7f0800b7;

  public static int alertTitle = 0x7f0800b8;

  public static int aligned = 0x7f0800b9;

  public static int all = 0x7f0800ba;

  public static int allStates = 0x7f0800bb;

  public static int all_glyphs_rasterized_locally = 0x7f0800bc;

  public static int always = 0x7f0800bd;

  public static int alwaysHide = 0x7f0800be;

  public static int alwaysShow = 0x7f0800bf;

  public static int alwaysShowAfterTouch = 0x7f0800c0;

  public static int amu_text = 0x7f0800c1;

  /**
   * The animCheckBox names are spread out: 0x7f0800c2 and 0x7f0800c3 are skipped before this
   * field, 0x7f0800c5 before animCheckBoxKm, and 0x7f0800c7 before animCheckBoxMiles.
   */
  public static int animCheckBox = 0x7f0800c4;

  public static int animCheckBoxKm = 0x7f0800c6;

  public static int animCheckBoxMiles = 0x7f0800c8;

  public static int animateToEnd = 0x7f0800c9;

  public static int animateToStart = 0x7f0800ca;

  public static int antiClockwise = 0x7f0800cb;

  public static int anticipate = 0x7f0800cc;

  public static int appBarLayout = 0x7f0800cd;

  public static int appbar = 0x7f0800ce;

  public static int arc = 0x7f0800cf;

  public static int arrivedText = 0x7f0800d0;

  public static int arrivedTextContainer = 0x7f0800d1;

  public static int arrorGroup = 0x7f0800d2;

  public static int arrorIv = 0x7f0800d3;

  public static int arrorLeftIv = 0x7f0800d4;

  public static int arrorRightIv = 0x7f0800d5;

  public static int asConfigured = 0x7f0800d6;

  public static int ascending = 0x7f0800d7;

  public static int assisBgView = 0x7f0800d8;

  public static int assisNameTv = 0x7f0800d9;

  public static int assisNumberTv = 0x7f0800da;

  public static int assisSizeLl = 0x7f0800db;

  public static int assisSizeTv = 0x7f0800dc;

  public static int assistSeekBar = 0x7f0800dd;

  public static int async = 0x7f0800de;

  public static int auto = 0x7f0800df;

  public static int autoComplete = 0x7f0800e0;

  public static int autoCompleteToEnd = 0x7f0800e1;

  public static int autoCompleteToStart = 0x7f0800e2;

  /**
   * Four values, 0x7f0800e3 to 0x7f0800e6, separate autoCompleteToStart (0x7f0800e2) from this
   * field (0x7f0800e7).
   */
  public static int automatic = 0x7f0800e7;

  public static int back = 0x7f0800e8;

  public static int backIv = 0x7f0800e9;

  /**
   * 0x7f0800ea is skipped between backIv (0x7f0800e9) and this field (0x7f0800eb).
   */
  public static int bannerView = 0x7f0800eb;

  public static int banner_body = 0x7f0800ec;

  public static int banner_content_root = 0x7f0800ed;

  public static int banner_image = 0x7f0800ee;

  public static int banner_image_only = 0x7f0800ef;

  public static int banner_root = 0x7f0800f0;

  public static int banner_text_container = 0x7f0800f1;

  public static int banner_title = 0x7f0800f2;

  public static int barrier = 0x7f0800f3;

  public static int barrierLeftContainer = 0x7f0800f4;

  public static int base_floor = 0x7f0800f5;

  public static int baseline = 0x7f0800f6;

  public static int batteryErrorIv = 0x7f0800f7;

  /**
   * 0x7f0800f8 has no field; the three numbered batteryProgress names after this one take
   * 0x7f0800fa to 0x7f0800fc in digit order.
   */
  public static int batteryProgress = 0x7f0800f9;

  public static int batteryProgress1 = 0x7f0800fa;

  public static int batteryProgress2 = 0x7f0800fb;

  public static int batteryProgress3 = 0x7f0800fc;

  /**
   * battery_level follows batteryProgress3 because '_' (95) > 'P' (80). 0x7f0800fd and 0x7f0800fe
   * lie unused before it.
   */
  public static int battery_level = 0x7f0800ff;

  public static int battery_time_layout = 0x7f080100;

  /**
   * 0x7f080101 is skipped after battery_time_layout (0x7f080100).
   */
  public static int beginning = 0x7f080102;

  public static int bestChoice = 0x7f080103;

  public static int bgIv = 0x7f080104;

  public static int bgView = 0x7f080105;

  public static int bikeImg = 0x7f080106;

  public static int bikeInfoLiv = 0x7f080107;

  public static int bikeModelTv = 0x7f080108;

  public static int bikeNameTv = 0x7f080109;

  public static int bleArrorIv = 0x7f08010a;

  public static int bleIv = 0x7f08010b;

  public static int bleMsgTipsIv = 0x7f08010c;

  public static int bleRootView = 0x7f08010d;

  public static int bleTitleSubTv = 0x7f08010e;

  public static int bleTitleTv = 0x7f08010f;

  public static int blocking = 0x7f080110;

  public static int bluetoothIv = 0x7f080111;

  public static int bold = 0x7f080112;

  public static int bottom = 0x7f080113;

  public static int bottomContentRoot = 0x7f080114;

  public static int bottomFl = 0x7f080115;

  public static int bottomLL = 0x7f080118;

  public static int bottomNavigationBar = 0x7f080119;

  public static int bottom_navigation_container = 0x7f08011a;

  public static int bottom_navigation_item_icon = 0x7f08011b;

  public static int bottom_navigation_item_title = 0x7f08011c;

  public static int bottom_navigation_notification = 0x7f08011d;

  public static int bottom_navigation_small_container = 0x7f08011e;

  public static int bottom_navigation_small_item_icon = 0x7f08011f;

  public static int bottom_navigation_small_item_title = 0x7f080120;

  public static int bottom_progress = 0x7f080121;

  public static int bottom_seek_progress = 0x7f080122;

  public static int bounce = 0x7f080123;

  /**
   * Six values, 0x7f080124 to 0x7f080129, lie between bounce (0x7f080123) and this field
   * (0x7f08012a).
   */
  public static int box_count = 0x7f08012a;

  public static int brightness_progressbar = 0x7f08012b;

  public static int browser_actions_header_text = 0x7f08012e;

  public static int browser_actions_menu_item_icon = 0x7f08012f;

  public static int browser_actions_menu_item_text = 0x7f080130;

  public static int browser_actions_menu_items = 0x7f080131;

  public static int browser_actions_menu_view = 0x7f080132;

  public static int btn_back = 0x7f080133;

  public static int btn_cancel = 0x7f080134;

  public static int btn_cancel_tv = 0x7f080135;

  public static int btn_done = 0x7f080136;

  public static int btn_done_tv = 0x7f080137;

  public static int btn_today = 0x7f080138;

  public static int button = 0x7f080139;

  public static int buttonContainer = 0x7f08013b;

  public static int buttonIcon = 0x7f08013c;

  public static int buttonPanel = 0x7f08013d;

  public static int buttonText = 0x7f08013e;

  public static int buttonsContainerAudio = 0x7f080145;

  public static int buttonsContainerBottom = 0x7f080146;

  public static int buttonsContainerCamera = 0x7f080147;

  public static int buttonsContainerCenter = 0x7f080148;

  public static int buttonsContainerCompass = 0x7f080149;

  public static int buttonsContainerRecenter = 0x7f08014a;

  public static int buttonsContainerTop = 0x7f08014b;

  public static int cadenceChartView = 0x7f08014e;

  public static int callMeasure = 0x7f080151;

  public static int canTryBg = 0x7f080153;

  public static int canTryBottom = 0x7f080154;

  public static int canTryHtmlTv = 0x7f080155;

  public static int canTryTitleTv = 0x7f080156;

  public static int cancel_action = 0x7f080157;

  public static int cancel_button = 0x7f080158;

  public static int carIv = 0x7f080159;

  public static int carryVelocity = 0x7f08015b;

  public static int categoryRoot = 0x7f08015c;

  public static int category_btn = 0x7f08015d;

  public static int category_iv = 0x7f08015e;

  public static int center = 0x7f08015f;

  public static int centerCrop = 0x7f080160;

  public static int centerInside = 0x7f080161;

  public static int center_horizontal = 0x7f080162;

  public static int center_vertical = 0x7f080163;

  /**
   * The gap before this field spans ten values, 0x7f080164 to 0x7f08016d. chain2 then follows at
   * 0x7f08016f because chain is its prefix.
   */
  public static int chain = 0x7f08016e;

  public static int chain2 = 0x7f08016f;

  public static int changing = 0x7f080171;

  public static int chartView = 0x7f080172;

  public static int checkLL = 0x7f080173;

  public static int checkbox = 0x7f080174;

  public static int checked = 0x7f080175;

  public static int checkmark = 0x7f080176;

  public static int chronometer = 0x7f080177;

  public static int circleProgressBar = 0x7f080178;

  public static int circle_center = 0x7f080179;

  public static int clamp = 0x7f08017a;

  public static int clear_text = 0x7f08017c;

  public static int clip_horizontal = 0x7f08017d;

  public static int clip_vertical = 0x7f08017e;

  public static int clockwise = 0x7f08017f;

  public static int closeButton = 0x7f080180;

  public static int closest = 0x7f080181;

  /**
   * Ten values, 0x7f080182 to 0x7f08018b, separate closest (0x7f080181) from this field
   * (0x7f08018c).
   */
  public static int collapseActionView = 0x7f08018c;

  public static int collapseToolbar = 0x7f08018d;

  public static int collectFlagIv = 0x7f08018e;

  public static int column = 0x7f08018f;

  public static int column_reverse = 0x7f080190;

  public static int com_facebook_body_frame = 0x7f080191;

  public static int com_facebook_button_xout = 0x7f080192;

  public static int com_facebook_device_auth_instructions = 0x7f080193;

  public static int com_facebook_fragment_container = 0x7f080194;

  public static int com_facebook_login_fragment_progress_bar = 0x7f080195;

  public static int com_facebook_smart_instructions_0 = 0x7f080196;

  public static int com_facebook_smart_instructions_or = 0x7f080197;

  public static int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f080198;

  public static int com_facebook_tooltip_bubble_view_text_body = 0x7f080199;

  public static int com_facebook_tooltip_bubble_view_top_pointer = 0x7f08019a;

  public static int commit = 0x7f08019b;

  public static int compress = 0x7f08019c;

  public static int confirm_button = 0x7f08019d;

  public static int confirmation_code = 0x7f08019e;

  public static int constraint = 0x7f0801a0;

  public static int constraintLayout = 0x7f0801a1;

  public static int container = 0x7f0801a2;

  public static int content = 0x7f0801a3;

  public static int contentLayout = 0x7f0801a7;

  public static int contentMain = 0x7f0801a8;

  public static int contentPanel = 0x7f0801a9;

  public static int contentResult = 0x7f0801aa;

  public static int contentTv = 0x7f0801ab;

  public static int contentView = 0x7f0801ac;

  /**
   * contentView (0x7f0801ac) and this field (0x7f0801ad) are different names with different
   * values. contentView sorts first because 'V' (86) < '_' (95), so swapping the two spellings
   * selects a different value.
   */
  public static int content_view = 0x7f0801ad;

  public static int contiguous = 0x7f0801ae;

  public static int continuousVelocity = 0x7f0801af;

  public static int controllerBottom = 0x7f0801b0;

  public static int controllerTop = 0x7f0801b1;

  public static int coordinator = 0x7f0801b2;

  public static int coordinatorLayout = 0x7f0801b3;

  public static int copyButton = 0x7f0801b4;

  public static int cos = 0x7f0801b5;

  public static int counterclockwise = 0x7f0801b6;

  public static int course = 0x7f0801b7;

  public static int cover = 0x7f0801b8;

  public static int cradle = 0x7f0801b9;

  public static int crop_image = 0x7f0801ba;

  public static int current = 0x7f0801bb;

  public static int currentSpeedMutcd = 0x7f0801bc;

  public static int currentSpeedVienna = 0x7f0801bd;

  public static int currentState = 0x7f0801be;

  public static int currentTv = 0x7f0801bf;

  public static int custom = 0x7f0801c0;

  public static int customPanel = 0x7f0801c1;

  public static int customRidingModesLiv = 0x7f0801c2;

  public static int customactivityoncrash_error_activity_image = 0x7f0801c3;

  public static int cut = 0x7f0801c4;

  /**
   * danweiTv (0x7f0801c5) follows the custom names because 'd' (100) > 'c' (99). Lower-case first
   * letters order the whole lower-case section in the same way.
   */
  public static int danweiTv = 0x7f0801c5;

  public static int dark = 0x7f0801c6;

  public static int dashBordLayout = 0x7f0801c7;

  public static int dateRecyclerView = 0x7f0801c8;

  public static int dateTimePicker = 0x7f0801c9;

  public static int date_picker_actions = 0x7f0801ca;

  public static int dealarArrorIv = 0x7f0801cd;

  public static int dealarBgView = 0x7f0801ce;

  public static int dealarIv = 0x7f0801cf;

  public static int dealarSubTv = 0x7f0801d0;

  public static int dealarTv = 0x7f0801d1;

  public static int decelerate = 0x7f0801d2;

  public static int decelerateAndComplete = 0x7f0801d3;

  public static int decor_content_parent = 0x7f0801d4;

  public static int default_activity_button = 0x7f0801d5;

  public static int default_viewport = 0x7f0801d6;

  public static int deltaRelative = 0x7f0801d9;

  public static int descending = 0x7f0801db;

  public static int design_bottom_sheet = 0x7f0801dc;

  public static int design_menu_item_action_area = 0x7f0801dd;

  public static int design_menu_item_action_area_stub = 0x7f0801de;

  public static int design_menu_item_text = 0x7f0801df;

  public static int design_navigation_view = 0x7f0801e0;

  public static int detailsTv = 0x7f0801e1;

  public static int dialog_button = 0x7f0801e2;

  public static int dialog_cancel = 0x7f0801e3;

  public static int dialog_select_border = 0x7f0801e4;

  public static int dialog_select_cancel = 0x7f0801e5;

  public static int dialog_select_root = 0x7f0801e6;

  public static int dialog_submit = 0x7f0801e7;

  /**
   * 0x7f0801e8 to 0x7f0801ea are skipped after dialog_submit (0x7f0801e7).
   */
  public static int disableHome = 0x7f0801eb;

  public static int disjoint = 0x7f0801ef;

  public static int displayErrorIv = 0x7f0801f0;

  public static int display_always = 0x7f0801f1;

  public static int distanceRemainingIcon = 0x7f0801f2;

  public static int distanceRemainingLayout = 0x7f0801f3;

  public static int distanceRemainingText = 0x7f0801f4;

  public static int distanceView = 0x7f0801f5;

  public static int divider_bottom = 0x7f0801f6;

  public static int divider_top = 0x7f0801f7;

  public static int done_cancel_bar = 0x7f0801f8;

  public static int download_success_size = 0x7f0801f9;

  public static int downwards = 0x7f0801fa;

  public static int dragAnticlockwise = 0x7f0801fb;

  public static int dragClockwise = 0x7f0801fc;

  public static int dragDown = 0x7f0801fd;

  public static int dragEnd = 0x7f0801fe;

  public static int dragLeft = 0x7f0801ff;

  public static int dragRight = 0x7f080200;

  public static int dragStart = 0x7f080201;

  public static int dragUp = 0x7f080202;

  public static int dropdown_menu = 0x7f080203;

  public static int duration_image_tip = 0x7f080204;

  public static int duration_progressbar = 0x7f080205;

  public static int easeIn = 0x7f080206;

  public static int easeInOut = 0x7f080207;

  public static int easeOut = 0x7f080208;

  public static int east = 0x7f080209;

  /**
   * Four values, 0x7f08020a to 0x7f08020d, have no name between east (0x7f080209) and this field
   * (0x7f08020e).
   */
  public static int easy_video_fullscreen_id = 0x7f08020e;

  public static int easy_video_tiny_id = 0x7f08020f;

  public static int ebikeIv = 0x7f080210;

  public static int ebikeRoot = 0x7f080211;

  public static int ebikeTv = 0x7f080212;

  public static int edge = 0x7f080213;

  public static int editClearIv = 0x7f080214;

  public static int editClose = 0x7f080215;

  public static int edit_query = 0x7f080217;

  public static int elastic = 0x7f080218;

  public static int elevationChartView = 0x7f080219;

  public static int embed = 0x7f08021e;

  public static int emptyLeftContainer = 0x7f08021f;

  public static int emptyRightContainer = 0x7f080220;

  public static int emptyView = 0x7f080221;

  public static int end = 0x7f080222;

  public static int endNavigationButtonLayout = 0x7f080224;

  public static int endToStart = 0x7f080225;

  public static int end_padder = 0x7f080226;

  public static int errorCodeTitleTv = 0x7f080229;

  public static int errorCodeValueTv = 0x7f08022a;

  public static int errorInfoBg = 0x7f08022b;

  public static int errorInfoTv = 0x7f08022c;

  public static int errorLevelTitleTv = 0x7f08022d;

  public static int errorLevelValueTv = 0x7f08022e;

  public static int errorNameTitleTv = 0x7f08022f;

  public static int errorNameValueTv = 0x7f080230;

  public static int estimatedArrivalTimeLayout = 0x7f080231;

  public static int estimatedTimeToArriveIcon = 0x7f080232;

  public static int estimatedTimeToArriveText = 0x7f080233;

  public static int expand_activities_button = 0x7f080236;

  public static int expanded_menu = 0x7f080237;

  public static int facebookBg = 0x7f080238;

  public static int facebookIv = 0x7f080239;

  public static int facebookTv = 0x7f08023a;

  public static int fade = 0x7f08023b;

  public static int favorIconIv = 0x7f08023c;

  public static int favorTitleIv = 0x7f08023d;

  public static int favorView = 0x7f08023e;

  public static int fill = 0x7f080240;

  public static int fill_horizontal = 0x7f080241;

  public static int fill_vertical = 0x7f080242;

  public static int filled = 0x7f080243;

  public static int fitCenter = 0x7f080245;

  public static int fitEnd = 0x7f080246;

  public static int fitStart = 0x7f080247;

  public static int fitXY = 0x7f080249;

  public static int fixed = 0x7f08024a;

  public static int flagIv = 0x7f08024b;

  public static int flex_end = 0x7f08024d;

  public static int flex_start = 0x7f08024e;

  public static int flip = 0x7f08024f;

  public static int flipped_y = 0x7f080250;

  public static int floating = 0x7f080251;

  public static int footTipTv = 0x7f080253;

  public static int footer = 0x7f080254;

  public static int forever = 0x7f080255;

  public static int fragment = 0x7f080258;

  public static int fragment_container_view_tag = 0x7f080259;

  public static int front = 0x7f08025b;

  public static int frost = 0x7f08025e;

  public static int fullscreen = 0x7f080260;

  public static int fullscreen_header = 0x7f080261;

  /**
   * g4MsgTipsIv (0x7f080262) comes before g4gArrorIv (0x7f080263) because at the third character
   * 'M' (77) < 'g' (103). gao (0x7f080268) follows all g4 names because '4' (52) < 'a' (97).
   */
  public static int g4MsgTipsIv = 0x7f080262;

  public static int g4gArrorIv = 0x7f080263;

  public static int g4gIv = 0x7f080264;

  public static int g4gRootView = 0x7f080265;

  public static int g4gTitleSubTv = 0x7f080266;

  public static int g4gTitleTv = 0x7f080267;

  public static int gao = 0x7f080268;

  public static int gearsArrorLeft = 0x7f080269;

  public static int gearsArrorRight = 0x7f08026a;

  public static int gearsLeftClick = 0x7f08026b;

  public static int gearsRightClick = 0x7f08026c;

  public static int gearsTv = 0x7f08026d;

  public static int genfenceLiv = 0x7f08026f;

  public static int ghost_view = 0x7f080270;

  public static int ghost_view_holder = 0x7f080271;

  public static int glide_custom_view_target_tag = 0x7f080272;

  public static int gone = 0x7f080273;

  public static int google = 0x7f080274;

  public static int group_divider = 0x7f080277;

  public static int gsgiLiv = 0x7f08027a;

  public static int guidanceLayout = 0x7f08027c;

  public static int guidelineBegin = 0x7f08027d;

  public static int guidelineBottom = 0x7f08027e;

  public static int haibaoBikeImg = 0x7f08027f;

  public static int haibaoFootImg = 0x7f080280;

  public static int haibaoFootQrImg = 0x7f080281;

  public static int haibaoFootQrTv = 0x7f080282;

  public static int haibaoGroup = 0x7f080283;

  public static int haibaoTopFlagImg = 0x7f080284;

  public static int haibaoTopLayer = 0x7f080285;

  public static int haibaoTopTv = 0x7f080286;

  public static int haibaoTopTv2 = 0x7f080287;

  public static int handle = 0x7f080288;

  public static int hardware = 0x7f080289;

  public static int headerIv = 0x7f08028c;

  public static int header_title = 0x7f080290;

  public static int heading = 0x7f080291;

  public static int heartRateChartView = 0x7f080292;

  public static int heartTv = 0x7f080293;

  public static int heaterIv = 0x7f080294;

  public static int height = 0x7f080295;

  public static int height_only = 0x7f080296;

  /**
   * 0x7f080297 to 0x7f08029a are skipped after height_only (0x7f080296).
   */
  public static int home = 0x7f08029b;

  public static int homeAsUp = 0x7f08029c;

  public static int homeIconIv = 0x7f08029d;

  public static int homeTitleIv = 0x7f08029e;

  public static int homeView = 0x7f08029f;

  public static int honorRequest = 0x7f0802a0;

  public static int horizon = 0x7f0802a1;

  public static int horizontal = 0x7f0802a2;

  public static int horizontal_and_vertical = 0x7f0802a3;

  public static int horizontal_only = 0x7f0802a4;

  public static int hrmGroup = 0x7f0802a5;

  public static int hrmZonesRv = 0x7f0802a8;

  public static int hrmZonesTitle = 0x7f0802a9;

  public static int humanFlagTv = 0x7f0802aa;

  public static int hybrid = 0x7f0802ab;

  public static int icon = 0x7f0802ac;

  public static int iconImage = 0x7f0802ad;

  /**
   * Seven values, 0x7f0802ae to 0x7f0802b4, lie between iconImage (0x7f0802ad) and this field
   * (0x7f0802b5).
   */
  public static int icon_group = 0x7f0802b5;

  public static int icon_only = 0x7f0802b6;

  public static int ideographs_rasterized_locally = 0x7f0802b7;

  public static int ifRoom = 0x7f0802b8;

  public static int ignore = 0x7f0802b9;

  public static int ignoreRequest = 0x7f0802ba;

  public static int image = 0x7f0802bb;

  public static int imageView = 0x7f0802bc;

  public static int image_grid = 0x7f0802bd;

  public static int img = 0x7f0802be;

  public static int imgDefIv = 0x7f0802bf;

  public static int imgIv = 0x7f0802c0;

  public static int imgRichpushBtnBack = 0x7f0802c1;

  public static int imgView = 0x7f0802c2;

  public static int immediateStop = 0x7f0802c3;

  public static int inBg = 0x7f0802c4;

  public static int inIv = 0x7f0802c5;

  public static int inTv = 0x7f0802c6;

  public static int included = 0x7f0802c7;

  public static int ind_default = 0x7f0802c8;

  public static int ind_trans = 0x7f0802c9;

  public static int ind_zoom = 0x7f0802ca;

  public static int indeterminate = 0x7f0802cb;

  public static int indicator = 0x7f0802cc;

  public static int indicator_container = 0x7f0802cd;

  public static int info = 0x7f0802ce;

  public static int infoPanelContainer = 0x7f0802cf;

  public static int infoPanelContent = 0x7f0802d0;

  public static int infoPanelHeader = 0x7f0802d1;

  public static int infoPanelHeaderContent = 0x7f0802d2;

  public static int infoPanelLayout = 0x7f0802d3;

  public static int infoTv = 0x7f0802d4;

  public static int inline = 0x7f0802d6;

  /**
   * 0x7f0802d7 and 0x7f0802d8 have no field before this one.
   */
  public static int instagramBg = 0x7f0802d9;

  public static int instagramIv = 0x7f0802da;

  public static int instagramTv = 0x7f0802db;

  public static int invisible = 0x7f0802dc;

  public static int inward = 0x7f0802dd;

  public static int is_pooling_container_tag = 0x7f0802de;

  public static int italic = 0x7f0802df;

  public static int itemLaneGuidance = 0x7f0802e0;

  public static int item_touch_helper_previous_elevation = 0x7f0802e1;

  public static int jad_action = 0x7f0802e2;

  public static int jad_desc = 0x7f0802e3;

  public static int jad_download_size = 0x7f0802e4;

  public static int jad_download_status = 0x7f0802e5;

  public static int jad_download_success = 0x7f0802e6;

  public static int jad_download_success_status = 0x7f0802e7;

  public static int jad_download_text = 0x7f0802e8;

  public static int jad_icon = 0x7f0802e9;

  public static int jad_root_view = 0x7f0802ea;

  public static int juliTv = 0x7f0802eb;

  public static int jumpToEnd = 0x7f0802ec;

  public static int jumpToStart = 0x7f0802ed;

  public static int kmFlagTv = 0x7f0802ee;

  public static int labeled = 0x7f0802ef;

  public static int laneGuidanceRecycler = 0x7f0802f0;

  public static int large = 0x7f0802f2;

  public static int layout = 0x7f0802f3;

  public static int layout_top = 0x7f0802f4;

  public static int layout_version_2 = 0x7f0802f5;

  public static int left = 0x7f0802f6;

  public static int leftBottom = 0x7f0802f7;

  public static int leftDeraBottomIv = 0x7f0802f8;

  public static int leftDeraSizeIv = 0x7f0802f9;

  public static int leftDeraTopIv = 0x7f0802fa;

  public static int leftGuideLine = 0x7f0802fc;

  public static int leftIconIv = 0x7f0802fd;

  public static int leftToRight = 0x7f0802ff;

  public static int leftTop = 0x7f080300;

  public static int lefttwards = 0x7f080301;

  public static int legacy = 0x7f080302;

  /**
   * Three values, 0x7f080303 to 0x7f080305, are skipped between legacy (0x7f080302) and this field
   * (0x7f080306).
   */
  public static int light = 0x7f080306;

  public static int lightCv = 0x7f080307;

  public static int lightIv = 0x7f080308;

  public static int lightView = 0x7f080309;

  public static int light_img = 0x7f08030a;

  public static int light_text = 0x7f08030b;

  public static int ligthClick = 0x7f08030c;

  /**
   * ligthIv (0x7f08030d) and lightIv (0x7f080308) are separate names five values apart. The
   * 'g'/'t' order decides which comes first: "ligh" < "ligt" because 'h' (104) < 't' (116).
   */
  public static int ligthIv = 0x7f08030d;

  public static int limitSpeedLiv = 0x7f08030e;

  public static int line1 = 0x7f08030f;

  public static int line2 = 0x7f080310;

  public static int line3 = 0x7f080311;

  public static int line4 = 0x7f080312;

  public static int line5 = 0x7f080313;

  public static int lineView = 0x7f080314;

  public static int linear = 0x7f080315;

  public static int linear_bg = 0x7f080316;

  public static int linear_now = 0x7f080317;

  public static int lishiGroup = 0x7f080318;

  public static int lishiRv = 0x7f080319;

  public static int listMode = 0x7f08031a;

  public static int list_item = 0x7f08031b;

  public static int list_swipe_target = 0x7f08031c;

  public static int literal = 0x7f08031d;

  public static int loadSwitchCircleProgressBar = 0x7f08031e;

  public static int loadSwitchImage = 0x7f08031f;

  public static int loadSwitchLoadTitle = 0x7f080320;

  public static int loadSwitchReSet = 0x7f080321;

  public static int loadSwitchTitle = 0x7f080322;

  /**
   * loadding (0x7f080323) and loading (0x7f080324) are distinct fields with adjacent values;
   * "load" followed by 'd' (100) sorts before "load" followed by 'i' (105).
   */
  public static int loadding = 0x7f080323;

  public static int loading = 0x7f080324;

  public static int locView = 0x7f080326;

  public static int locationCV = 0x7f080328;

  public static int locationIv = 0x7f080329;

  public static int locationVboxGroup = 0x7f08032a;

  public static int location_puck_2_d = 0x7f08032b;

  public static int location_puck_3_d = 0x7f08032c;

  public static int lockCv = 0x7f08032d;

  public static int lockIv = 0x7f08032e;

  /**
   * 0x7f08032f to 0x7f080331 are skipped after lockIv (0x7f08032e).
   */
  public static int lottie_layer_name = 0x7f080332;

  public static int ltr = 0x7f080333;

  public static int m3_side_sheet = 0x7f080334;

  /**
   * mPopupAnchorView (0x7f080335) follows m3_side_sheet (0x7f080334) because the second characters
   * compare '3' (51) < 'P' (80), and it precedes the "ma" names because 'P' (80) < 'a' (97).
   */
  public static int mPopupAnchorView = 0x7f080335;

  public static int mainManeuverGuideline = 0x7f080338;

  public static int mainManeuverLayout = 0x7f080339;

  public static int mainScanView = 0x7f08033a;

  public static int main_mapbox_back_id = 0x7f08033b;

  public static int mainframe_error_container_id = 0x7f08033c;

  public static int mainframe_error_viewsub_id = 0x7f08033d;

  public static int maneuver = 0x7f08033e;

  public static int maneuverIcon = 0x7f08033f;

  public static int maneuverView = 0x7f080341;

  public static int map = 0x7f080342;

  public static int mapImgMarkView = 0x7f080344;

  public static int mapImgView = 0x7f080345;

  public static int mapRoot = 0x7f080347;

  public static int mapView = 0x7f080348;

  public static int mapViewLayout = 0x7f080349;

  public static int marquee = 0x7f08034a;

  public static int mask = 0x7f08034b;

  public static int masked = 0x7f08034c;

  public static int match_constraint = 0x7f08034d;

  public static int match_crop = 0x7f08034e;

  public static int match_parent = 0x7f08034f;

  public static int material_clock_display = 0x7f080350;

  public static int material_clock_display_and_toggle = 0x7f080351;

  public static int material_clock_face = 0x7f080352;

  public static int material_clock_hand = 0x7f080353;

  public static int material_clock_level = 0x7f080354;

  public static int material_clock_period_am_button = 0x7f080355;

  public static int material_clock_period_pm_button = 0x7f080356;

  public static int material_clock_period_toggle = 0x7f080357;

  public static int material_hour_text_input = 0x7f080358;

  public static int material_hour_tv = 0x7f080359;

  public static int material_label = 0x7f08035a;

  public static int material_minute_text_input = 0x7f08035b;

  public static int material_minute_tv = 0x7f08035c;

  public static int material_textinput_timepicker = 0x7f08035d;

  public static int material_timepicker_cancel_button = 0x7f08035e;

  public static int material_timepicker_container = 0x7f08035f;

  public static int material_timepicker_mode_button = 0x7f080360;

  public static int material_timepicker_ok_button = 0x7f080361;

  public static int material_timepicker_view = 0x7f080362;

  public static int material_value_index = 0x7f080363;

  public static int matrix = 0x7f080364;

  public static int maxPowerSeekBar = 0x7f080365;

  public static int maxPowerSizeTv = 0x7f080366;

  public static int maxProwerLl = 0x7f080367;

  public static int maxTorqueLl = 0x7f080368;

  public static int maxTorqueSeekBar = 0x7f080369;

  public static int maxTorqueSizeTv = 0x7f08036a;

  public static int maxTv = 0x7f08036b;

  public static int md_button_layout = 0x7f08036c;

  public static int md_button_negative = 0x7f08036d;

  public static int md_button_neutral = 0x7f08036e;

  public static int md_button_positive = 0x7f08036f;

  public static int md_checkbox_prompt = 0x7f080370;

  public static int md_content_layout = 0x7f080371;

  public static int md_control = 0x7f080372;

  public static int md_grid_icon = 0x7f080373;

  public static int md_grid_title = 0x7f080374;

  public static int md_icon_title = 0x7f080375;

  public static int md_input_layout = 0x7f080376;

  public static int md_input_message = 0x7f080377;

  public static int md_recyclerview_content = 0x7f080378;

  public static int md_root = 0x7f080379;

  public static int md_root_bottom_sheet = 0x7f08037a;

  public static int md_scrollview_content = 0x7f08037b;

  public static int md_scrollview_frame_content = 0x7f08037c;

  public static int md_text_message = 0x7f08037d;

  public static int md_text_title = 0x7f08037e;

  public static int md_title = 0x7f08037f;

  public static int md_title_layout = 0x7f080380;

  public static int media_actions = 0x7f080381;

  public static int message = 0x7f080382;

  public static int messageText = 0x7f080385;

  public static int messageView = 0x7f080387;

  public static int middle = 0x7f080388;

  public static int minTv = 0x7f080389;

  public static int mini = 0x7f08038a;

  public static int mirror = 0x7f08038b;

  public static int modelLiv = 0x7f08038c;

  public static int modelSelectTv = 0x7f08038d;

  public static int modelTv = 0x7f08038e;

  public static int month_grid = 0x7f08038f;

  public static int month_navigation_bar = 0x7f080390;

  public static int month_navigation_fragment_toggle = 0x7f080391;

  public static int month_navigation_next = 0x7f080392;

  public static int month_navigation_previous = 0x7f080393;

  public static int month_title = 0x7f080394;

  public static int motion_base = 0x7f080395;

  public static int motorErrorIv = 0x7f080396;

  public static int motorFlagTv = 0x7f080397;

  /**
   * Four values, 0x7f080398 to 0x7f08039b, lie between motorFlagTv (0x7f080397) and this field
   * (0x7f08039c).
   */
  public static int msgTipsIv = 0x7f08039c;

  public static int mtrl_anchor_parent = 0x7f08039d;

  public static int mtrl_calendar_day_selector_frame = 0x7f08039e;

  public static int mtrl_calendar_days_of_week = 0x7f08039f;

  public static int mtrl_calendar_frame = 0x7f0803a0;

  public static int mtrl_calendar_main_pane = 0x7f0803a1;

  public static int mtrl_calendar_months = 0x7f0803a2;

  public static int mtrl_calendar_selection_frame = 0x7f0803a3;

  public static int mtrl_calendar_text_input_frame = 0x7f0803a4;

  public static int mtrl_calendar_year_selector_frame = 0x7f0803a5;

  public static int mtrl_card_checked_layer_id = 0x7f0803a6;

  public static int mtrl_child_content_container = 0x7f0803a7;

  public static int mtrl_internal_children_alpha_tag = 0x7f0803a8;

  public static int mtrl_motion_snapshot_view = 0x7f0803a9;

  public static int mtrl_picker_fullscreen = 0x7f0803aa;

  public static int mtrl_picker_header = 0x7f0803ab;

  public static int mtrl_picker_header_selection_text = 0x7f0803ac;

  public static int mtrl_picker_header_title_and_selection = 0x7f0803ad;

  public static int mtrl_picker_header_toggle = 0x7f0803ae;

  public static int mtrl_picker_text_input_date = 0x7f0803af;

  public static int mtrl_picker_text_input_range_end = 0x7f0803b0;

  public static int mtrl_picker_text_input_range_start = 0x7f0803b1;

  public static int mtrl_picker_title_text = 0x7f0803b2;

  public static int mtrl_view_tag_bottom_padding = 0x7f0803b3;

  public static int multiply = 0x7f0803b4;

  public static int myCarIv = 0x7f0803b5;

  public static int name = 0x7f0803b8;

  public static int nameEt = 0x7f0803b9;

  public static int nameGroup = 0x7f0803bb;

  public static int nameLiv = 0x7f0803bc;

  /**
   * Eight values, 0x7f0803bd to 0x7f0803c4, are skipped between nameLiv (0x7f0803bc) and this
   * field (0x7f0803c5).
   */
  public static int navigationView = 0x7f0803c5;

  public static int navigation_bar_item_active_indicator_view = 0x7f0803c6;

  public static int navigation_bar_item_icon_container = 0x7f0803c7;

  public static int navigation_bar_item_icon_view = 0x7f0803c8;

  public static int navigation_bar_item_labels_group = 0x7f0803c9;

  public static int navigation_bar_item_large_label_view = 0x7f0803ca;

  public static int navigation_bar_item_small_label_view = 0x7f0803cb;

  public static int navigation_header_container = 0x7f0803cc;

  public static int negativeButton = 0x7f0803cd;

  public static int never = 0x7f0803ce;

  public static int neverCompleteToEnd = 0x7f0803cf;

  public static int neverCompleteToStart = 0x7f0803d0;

  public static int never_display = 0x7f0803d1;

  public static int no = 0x7f0803d4;

  public static int noState = 0x7f0803d6;

  public static int no_glyphs_rasterized_locally = 0x7f0803d7;

  public static int none = 0x7f0803d8;

  public static int normal = 0x7f0803d9;

  public static int north = 0x7f0803da;

  public static int noteInfoTv = 0x7f0803db;

  public static int notification_background = 0x7f0803e0;

  public static int notification_main_column = 0x7f0803e1;

  public static int notification_main_column_container = 0x7f0803e2;

  public static int nowrap = 0x7f0803e3;

  /**
   * The double-underscore names come first among the np_ names because, after "np_", '_' (95) <
   * 'd' (100). That gives np__decrement 0x7f0803e4 and np__increment 0x7f0803e5 before
   * np_datetime_day at 0x7f0803e6.
   */
  public static int np__decrement = 0x7f0803e4;

  public static int np__increment = 0x7f0803e5;

  public static int np_datetime_day = 0x7f0803e6;

  public static int np_datetime_hour = 0x7f0803e7;

  public static int np_datetime_minute = 0x7f0803e8;

  public static int np_datetime_month = 0x7f0803e9;

  public static int np_datetime_second = 0x7f0803ea;

  public static int np_datetime_year = 0x7f0803eb;

  public static int np_week = 0x7f0803ec;

  public static int number = 0x7f0803ed;

  /**
   * 0x7f0803ee is skipped between number (0x7f0803ed) and this field (0x7f0803ef).
   */
  public static int off = 0x7f0803ef;

  public static int ok_action = 0x7f0803f0;

  public static int on = 0x7f0803f2;

  public static int only = 0x7f0803f5;

  public static int open_graph = 0x7f0803f6;

  public static int options1 = 0x7f0803f7;

  public static int options2 = 0x7f0803f8;

  public static int options3 = 0x7f0803f9;

  public static int original = 0x7f0803fa;

  public static int otaArrorIv = 0x7f0803fb;

  public static int otaBgView = 0x7f0803fc;

  public static int otaGroup = 0x7f0803fd;

  public static int otaIv = 0x7f0803fe;

  public static int otaMsgTipsIv = 0x7f0803ff;

  public static int otaRoot = 0x7f080400;

  public static int otaSubTv = 0x7f080401;

  public static int otaTv = 0x7f080402;

  public static int other = 0x7f080403;

  public static int outline = 0x7f080406;

  public static int outward = 0x7f080407;

  public static int overshoot = 0x7f080408;

  public static int packed = 0x7f080409;

  public static int page = 0x7f08040a;

  public static int parallax = 0x7f08040b;

  public static int parent = 0x7f08040c;

  public static int parentPanel = 0x7f08040d;

  public static int parentRelative = 0x7f08040e;

  public static int parent_matrix = 0x7f08040f;

  /**
   * Five values, 0x7f080410 to 0x7f080414, have no field before this one.
   */
  public static int password_toggle = 0x7f080415;

  public static int path = 0x7f080416;

  public static int pathRelative = 0x7f080417;

  public static int pedalTv = 0x7f080418;

  public static int percent = 0x7f08041a;

  public static int phRootView = 0x7f08041b;

  public static int ph_imageView = 0x7f08041c;

  public static int ph_photoView = 0x7f08041d;

  public static int ph_video = 0x7f08041e;

  public static int ph_videoDuration = 0x7f08041f;

  public static int ph_videoLl = 0x7f080420;

  public static int ph_videoPlay = 0x7f080421;

  /**
   * 0x7f080422 to 0x7f080426 are skipped after ph_videoPlay (0x7f080421), five numbers in all.
   */
  public static int phoneTv = 0x7f080427;

  public static int pickeroptions = 0x7f08042c;

  public static int pin = 0x7f08042d;

  public static int placesView = 0x7f08042e;

  public static int places_autocomplete_back_button = 0x7f08042f;

  public static int places_autocomplete_clear_button = 0x7f080430;

  public static int places_autocomplete_content = 0x7f080431;

  public static int places_autocomplete_error_message = 0x7f080432;

  public static int places_autocomplete_list = 0x7f080433;

  public static int places_autocomplete_powered_by_google = 0x7f080434;

  public static int places_autocomplete_powered_by_google_separator = 0x7f080435;

  public static int places_autocomplete_prediction_primary_text = 0x7f080436;

  public static int places_autocomplete_prediction_secondary_text = 0x7f080437;

  public static int places_autocomplete_progress = 0x7f080438;

  public static int places_autocomplete_sad_cloud = 0x7f080439;

  public static int places_autocomplete_search_bar = 0x7f08043a;

  public static int places_autocomplete_search_bar_container = 0x7f08043b;

  public static int places_autocomplete_search_bar_separator = 0x7f08043c;

  public static int places_autocomplete_search_button = 0x7f08043d;

  public static int places_autocomplete_search_input = 0x7f08043e;

  public static int places_autocomplete_try_again = 0x7f08043f;

  public static int places_autocomplete_try_again_progress = 0x7f080440;

  public static int poiName = 0x7f080441;

  public static int poiNameContainer = 0x7f080442;

  public static int pointDetailsTv = 0x7f080443;

  public static int pointJuliTv = 0x7f080444;

  public static int pointRoot = 0x7f080445;

  public static int pointTitleTv = 0x7f080446;

  public static int pooling_container_listener_holder_tag = 0x7f080447;

  public static int popLayoutId = 0x7f080448;

  public static int position = 0x7f080449;

  public static int positiveButton = 0x7f08044a;

  public static int postLayout = 0x7f08044b;

  public static int postedSpeedLayoutMutcd = 0x7f08044c;

  public static int postedSpeedLayoutVienna = 0x7f08044d;

  public static int postedSpeedLegend = 0x7f08044e;

  public static int postedSpeedMutcd = 0x7f08044f;

  public static int postedSpeedUnit = 0x7f080450;

  public static int postedSpeedVienna = 0x7f080451;

  public static int powerHelpIv = 0x7f080452;

  public static int pressed = 0x7f080456;

  public static int primaryManeuverText = 0x7f080457;

  public static int progressBar = 0x7f080458;

  public static int progressLeft = 0x7f08045a;

  public static int progressRight = 0x7f08045b;

  /**
   * progressBar (0x7f080458), this field (0x7f08045d) and progressbar (0x7f080460) are three
   * separate names with three values. Capital 'B' (66) sorts before '_' (95), which sorts before
   * 'b' (98).
   */
  public static int progress_bar = 0x7f08045d;

  public static int progress_circular = 0x7f08045e;

  public static int progress_horizontal = 0x7f08045f;

  public static int progressbar = 0x7f080460;

  public static int pushPrograssBar = 0x7f080461;

  public static int push_notification_banner_icon = 0x7f080462;

  public static int push_notification_banner_img = 0x7f080463;

  public static int push_notification_banner_layout = 0x7f080464;

  public static int push_notification_big_icon = 0x7f080465;

  public static int push_notification_content = 0x7f080466;

  public static int push_notification_content_one_line = 0x7f080467;

  public static int push_notification_date = 0x7f080468;

  public static int push_notification_dot = 0x7f080469;

  public static int push_notification_fb_content = 0x7f08046a;

  public static int push_notification_fb_content_no_like1 = 0x7f08046b;

  public static int push_notification_fb_content_no_like2 = 0x7f08046c;

  public static int push_notification_fb_content_no_like3 = 0x7f08046d;

  public static int push_notification_fb_content_no_like4 = 0x7f08046e;

  public static int push_notification_for_bottom_margin = 0x7f08046f;

  public static int push_notification_header_expand = 0x7f080470;

  public static int push_notification_header_neg_fb = 0x7f080471;

  public static int push_notification_layout_lefttop = 0x7f080472;

  public static int push_notification_layout_time = 0x7f080473;

  public static int push_notification_main_layout = 0x7f080474;

  public static int push_notification_null = 0x7f080475;

  public static int push_notification_small_icon = 0x7f080476;

  public static int push_notification_style_1 = 0x7f080477;

  public static int push_notification_style_1_banner_icon = 0x7f080478;

  public static int push_notification_style_1_big_icon = 0x7f080479;

  public static int push_notification_style_1_content = 0x7f08047a;

  public static int push_notification_style_1_date = 0x7f08047b;

  public static int push_notification_style_1_main_layout = 0x7f08047c;

  public static int push_notification_style_1_title = 0x7f08047d;

  public static int push_notification_style_default = 0x7f08047e;

  public static int push_notification_sub_title = 0x7f08047f;

  public static int push_notification_title = 0x7f080480;

  public static int push_root_view = 0x7f080481;

  public static int qrCodeGroup = 0x7f080482;

  /**
   * 0x7f080483 and 0x7f080484 are unused between qrCodeGroup (0x7f080482) and this field
   * (0x7f080485).
   */
  public static int radio = 0x7f080485;

  public static int range = 0x7f080486;

  public static int reStartButton = 0x7f080489;

  /**
   * Four values, 0x7f08048a to 0x7f08048d, are skipped before this field.
   */
  public static int recentView = 0x7f08048e;

  public static int rectangles = 0x7f08048f;

  /**
   * recycleView (0x7f080490) and recyclerView (0x7f080491) are distinct fields; "recycle" is a
   * prefix of "recycler", so the shorter name gets the lower value.
   */
  public static int recycleView = 0x7f080490;

  public static int recyclerView = 0x7f080491;

  public static int redEye = 0x7f080493;

  public static int refreshLayout = 0x7f080495;

  public static int remainMileageTv = 0x7f080497;

  public static int repeat = 0x7f080498;

  public static int replay_text = 0x7f08049b;

  public static int report_drawn = 0x7f08049c;

  public static int restart = 0x7f08049d;

  public static int resultFragment = 0x7f08049e;

  public static int retry_btn = 0x7f0804a0;

  public static int retry_layout = 0x7f0804a1;

  public static int reverse = 0x7f0804a2;

  public static int reverseSawtooth = 0x7f0804a3;

  public static int ridingGroup = 0x7f0804a4;

  public static int right = 0x7f0804a5;

  public static int rightArraw = 0x7f0804a6;

  public static int rightBottom = 0x7f0804a7;

  public static int rightDeraBottomIv = 0x7f0804a8;

  public static int rightDeraSizeIv = 0x7f0804a9;

  public static int rightDeraTopIv = 0x7f0804aa;

  public static int rightGuideLine = 0x7f0804ac;

  public static int rightImg = 0x7f0804ad;

  public static int rightIv = 0x7f0804ae;

  public static int rightToLeft = 0x7f0804b0;

  public static int rightTop = 0x7f0804b1;

  public static int right_icon = 0x7f0804b2;

  public static int right_side = 0x7f0804b3;

  public static int rightwards = 0x7f0804b4;

  public static int rlRichpushTitleBar = 0x7f0804b5;

  public static int roadNameLabel = 0x7f0804b6;

  public static int roadNameLayout = 0x7f0804b7;

  public static int roadNameShieldIcon = 0x7f0804b8;

  public static int roadNameView = 0x7f0804b9;

  public static int rootView = 0x7f0804ba;

  public static int rounded = 0x7f0804bb;

  public static int routePreviewContainer = 0x7f0804bc;

  public static int routesBgView = 0x7f0804bd;

  public static int routesIv = 0x7f0804be;

  public static int row = 0x7f0804bf;

  public static int row_index_key = 0x7f0804c0;

  public static int row_reverse = 0x7f0804c1;

  public static int rpmCV = 0x7f0804c2;

  public static int rpmFlagTv = 0x7f0804c3;

  public static int rpmTv = 0x7f0804c4;

  public static int rtl = 0x7f0804c7;

  public static int rv_main_imageFolders = 0x7f0804c8;

  public static int rv_topbar = 0x7f0804c9;

  public static int satellite = 0x7f0804ca;

  public static int save_non_transition_alpha = 0x7f0804cb;

  public static int save_overlay_view = 0x7f0804cc;

  public static int sawtooth = 0x7f0804cd;

  public static int scale = 0x7f0804ce;

  public static int scalebarLayout = 0x7f0804d0;

  public static int scalebarPlaceholder = 0x7f0804d1;

  public static int scanBarView = 0x7f0804d2;

  public static int scanIv = 0x7f0804d3;

  public static int scanRectView = 0x7f0804d4;

  public static int screen = 0x7f0804d5;

  public static int scroll = 0x7f0804d6;

  public static int scrollIndicatorDown = 0x7f0804d7;

  public static int scrollIndicatorUp = 0x7f0804d8;

  public static int scrollView = 0x7f0804d9;

  /**
   * scrollView (0x7f0804d9) and scroll_view (0x7f0804da) are different fields, ordered by 'V' (86)
   * < '_' (95).
   */
  public static int scroll_view = 0x7f0804da;

  public static int scrollable = 0x7f0804db;

  public static int searchBg = 0x7f0804dc;

  public static int searchEt = 0x7f0804dd;

  public static int search_badge = 0x7f0804de;

  public static int search_bar = 0x7f0804df;

  public static int search_bar_text_view = 0x7f0804e0;

  public static int search_button = 0x7f0804e1;

  public static int search_close_btn = 0x7f0804e2;

  public static int search_edit_frame = 0x7f0804e3;

  public static int search_go_btn = 0x7f0804e4;

  public static int search_mag_icon = 0x7f0804e5;

  public static int search_plate = 0x7f0804e6;

  public static int search_src_text = 0x7f0804e7;

  public static int search_view_background = 0x7f0804e8;

  public static int search_view_clear_button = 0x7f0804e9;

  public static int search_view_content_container = 0x7f0804ea;

  public static int search_view_divider = 0x7f0804eb;

  public static int search_view_dummy_toolbar = 0x7f0804ec;

  public static int search_view_edit_text = 0x7f0804ed;

  public static int search_view_header_container = 0x7f0804ee;

  public static int search_view_root = 0x7f0804ef;

  public static int search_view_scrim = 0x7f0804f0;

  public static int search_view_search_prefix = 0x7f0804f1;

  public static int search_view_status_bar_spacer = 0x7f0804f2;

  public static int search_view_toolbar = 0x7f0804f3;

  public static int search_view_toolbar_container = 0x7f0804f4;

  public static int search_voice_btn = 0x7f0804f5;

  public static int secondaryManeuverText = 0x7f0804f6;

  public static int seekBar = 0x7f0804f7;

  public static int selectText = 0x7f0804fa;

  public static int select_dialog_listview = 0x7f0804fb;

  public static int selected = 0x7f0804fc;

  public static int selectedTextAlignCenter = 0x7f0804fd;

  public static int selectedTextAlignLeft = 0x7f0804fe;

  public static int selectedTextAlignRight = 0x7f0804ff;

  public static int selection_type = 0x7f080500;

  public static int serarchRoot = 0x7f080501;

  public static int settingIv = 0x7f080502;

  public static int shared = 0x7f080504;

  public static int sharedValueSet = 0x7f080505;

  public static int sharedValueUnset = 0x7f080506;

  public static int shortcut = 0x7f080507;

  public static int showCustom = 0x7f080508;

  public static int showHome = 0x7f080509;

  public static int showTitle = 0x7f08050a;

  public static int showWhenTouch = 0x7f08050b;

  public static int side_lines = 0x7f08050c;

  public static int sign4gIv = 0x7f08050d;

  public static int signBatteyIv = 0x7f08050e;

  public static int signFlag4gIv = 0x7f08050f;

  public static int signGpsIv = 0x7f080510;

  public static int sin = 0x7f080511;

  public static int single = 0x7f080512;

  public static int size = 0x7f080513;

  public static int sizeTv = 0x7f080514;

  public static int skipped = 0x7f080516;

  public static int slide = 0x7f080517;

  public static int small = 0x7f080518;

  public static int snackbar_action = 0x7f08051a;

  public static int snackbar_text = 0x7f08051b;

  public static int softKeyView = 0x7f08051e;

  public static int software = 0x7f08051f;

  public static int south = 0x7f080521;

  public static int space_around = 0x7f080522;

  public static int space_between = 0x7f080523;

  public static int space_evenly = 0x7f080524;

  public static int spacer = 0x7f080525;

  public static int special_effects_controller_view_tag = 0x7f080526;

  public static int speedCV = 0x7f080527;

  public static int speedChartView = 0x7f080528;

  public static int speedInfoMutcdLayout = 0x7f080529;

  public static int speedInfoViennaLayout = 0x7f08052a;

  public static int speedInfoView = 0x7f08052b;

  public static int speedLimitLayout = 0x7f08052c;

  public static int speedLimitView = 0x7f08052d;

  public static int speedTv = 0x7f08052e;

  public static int speedUnitTv = 0x7f08052f;

  public static int spline = 0x7f080532;

  public static int split_action_bar = 0x7f080533;

  public static int spread = 0x7f080534;

  public static int spread_inside = 0x7f080535;

  public static int spring = 0x7f080536;

  public static int square = 0x7f080537;

  public static int src_atop = 0x7f080538;

  public static int src_in = 0x7f080539;

  public static int src_over = 0x7f08053a;

  /**
   * 0x7f08053b to 0x7f08053d are skipped after src_over (0x7f08053a).
   */
  public static int standard = 0x7f08053e;

  public static int start = 0x7f08053f;

  public static int startGroup = 0x7f080540;

  public static int startHorizontal = 0x7f080542;

  public static int startNavigationContainer = 0x7f080543;

  public static int startToEnd = 0x7f080544;

  public static int startVertical = 0x7f080545;

  public static int staticLayout = 0x7f080546;

  public static int staticPostLayout = 0x7f080547;

  public static int statusAction = 0x7f080548;

  public static int statusIv = 0x7f080549;

  public static int statusTv = 0x7f08054a;

  public static int status_bar_latest_event_content = 0x7f08054b;

  public static int stepDistance = 0x7f08054c;

  public static int stop = 0x7f08054d;

  public static int stopGroup = 0x7f08054e;

  public static int stretch = 0x7f08054f;

  public static int subManeuverGuideline = 0x7f080550;

  public static int subManeuverIcon = 0x7f080551;

  public static int subManeuverLayout = 0x7f080552;

  public static int subManeuverText = 0x7f080553;

  public static int subTitleTv = 0x7f080554;

  public static int subTitleView = 0x7f080555;

  public static int submenuarrow = 0x7f080556;

  public static int submit_area = 0x7f080557;

  public static int superRecyclerView = 0x7f080558;

  public static int surface_view = 0x7f08055a;

  public static int swipe = 0x7f08055b;

  public static int switchRoot = 0x7f08055c;

  public static int tabLayout = 0x7f08055e;

  public static int tabMode = 0x7f08055f;

  public static int tag_accessibility_actions = 0x7f080560;

  public static int tag_accessibility_clickable_spans = 0x7f080561;

  public static int tag_accessibility_heading = 0x7f080562;

  public static int tag_accessibility_pane_title = 0x7f080563;

  public static int tag_layout_helper_bg = 0x7f080564;

  public static int tag_on_apply_window_listener = 0x7f080565;

  public static int tag_on_receive_content_listener = 0x7f080566;

  public static int tag_on_receive_content_mime_types = 0x7f080567;

  public static int tag_screen_reader_focusable = 0x7f080568;

  public static int tag_state_description = 0x7f080569;

  public static int tag_transition_group = 0x7f08056a;

  public static int tag_unhandled_key_event_manager = 0x7f08056b;

  public static int tag_unhandled_key_listeners = 0x7f08056c;

  public static int tag_window_insets_animation_callback = 0x7f08056d;

  /**
   * Six values, 0x7f08056e to 0x7f080573, separate the last tag_ name (0x7f08056d) from this field
   * (0x7f080574).
   */
  public static int terrain = 0x7f080574;

  public static int text = 0x7f080575;

  public static int text2 = 0x7f080576;

  public static int textAlignCenter = 0x7f080577;

  public static int textAlignLeft = 0x7f080578;

  public static int textAlignRight = 0x7f080579;

  public static int textSpacerNoButtons = 0x7f08057c;

  public static int textSpacerNoTitle = 0x7f08057d;

  /**
   * 0x7f08057e and 0x7f08057f have no field between textSpacerNoTitle (0x7f08057d) and this field
   * (0x7f080580).
   */
  public static int textView = 0x7f080580;

  public static int text_input_end_icon = 0x7f080581;

  public static int text_input_error_icon = 0x7f080582;

  public static int text_input_start_icon = 0x7f080583;

  public static int textinput_counter = 0x7f080584;

  public static int textinput_error = 0x7f080585;

  public static int textinput_helper_text = 0x7f080586;

  public static int textinput_placeholder = 0x7f080587;

  public static int textinput_prefix_text = 0x7f080588;

  public static int textinput_suffix_text = 0x7f080589;

  public static int texture_view = 0x7f08058a;

  public static int thumb = 0x7f08058b;

  public static int tile = 0x7f08058c;

  public static int time = 0x7f08058d;

  public static int timeRemainingText = 0x7f08058e;

  public static int timeTv = 0x7f08058f;

  public static int tips = 0x7f080590;

  /**
   * Three values, 0x7f080591 to 0x7f080593, are skipped after tips (0x7f080590).
   */
  public static int title = 0x7f080594;

  public static int titleBg = 0x7f080595;

  public static int titleDividerNoCustom = 0x7f080596;

  public static int titleTv = 0x7f080598;

  /**
   * 0x7f080599 to 0x7f08059c are skipped between titleTv (0x7f080598) and this field (0x7f08059d).
   */
  public static int titleView = 0x7f08059d;

  public static int title_container = 0x7f08059e;

  public static int title_template = 0x7f08059f;

  public static int toolbar = 0x7f0805a1;

  public static int top = 0x7f0805a2;

  public static int topBar = 0x7f0805a3;

  public static int topContentLayout = 0x7f0805a4;

  public static int topPanel = 0x7f0805a7;

  public static int topTitleTv = 0x7f0805a8;

  public static int topView = 0x7f0805a9;

  public static int torch = 0x7f0805aa;

  public static int total = 0x7f0805ab;

  public static int totalRouteArrorIv = 0x7f0805ac;

  public static int totalRouteSubTv = 0x7f0805ad;

  public static int totalRouteTv = 0x7f0805ae;

  public static int touch_outside = 0x7f0805af;

  public static int tpmsRootView = 0x7f0805b2;

  public static int tpmsRootViewF = 0x7f0805b3;

  public static int tpmsRootViewR = 0x7f0805b4;

  public static int transition_current_scene = 0x7f0805b7;

  public static int transition_layout_save = 0x7f0805b8;

  public static int transition_position = 0x7f0805b9;

  public static int transition_scene_layoutid_cache = 0x7f0805ba;

  public static int transition_transform = 0x7f0805bb;

  public static int triangle = 0x7f0805bc;

  public static int tripProgressContainer = 0x7f0805bd;

  public static int tripProgressLayout = 0x7f0805be;

  public static int tripProgressView = 0x7f0805bf;

  public static int tvLoadMore = 0x7f0805c0;

  public static int tvRichpushTitle = 0x7f0805c1;

  /**
   * The tv_ names follow tvRichpushTitle (0x7f0805c1) because '_' (95) > 'R' (82). 0x7f0805c2 and
   * 0x7f0805c3 are unused before this field.
   */
  public static int tv_brightness = 0x7f0805c4;

  public static int tv_choose_date = 0x7f0805c5;

  public static int tv_current = 0x7f0805c6;

  public static int tv_duration = 0x7f0805c7;

  public static int tv_go_back = 0x7f0805c8;

  public static int tv_title = 0x7f0805c9;

  public static int tv_volume = 0x7f0805ca;

  public static int twitterBg = 0x7f0805cb;

  public static int twitterIv = 0x7f0805cc;

  public static int twitterTv = 0x7f0805cd;

  public static int unchecked = 0x7f0805ce;

  public static int underline = 0x7f0805cf;

  public static int uniform = 0x7f0805d0;

  public static int unique = 0x7f0805d1;

  public static int unitTypeLiv = 0x7f0805d2;

  public static int unknown = 0x7f0805d3;

  public static int unlabeled = 0x7f0805d4;

  public static int unlockFl = 0x7f0805d5;

  public static int up = 0x7f0805d6;

  public static int upcomingManeuverRecycler = 0x7f0805d7;

  public static int updateFirmwareLiv = 0x7f0805d8;

  public static int updateRecyclerView = 0x7f0805da;

  public static int upddateInfoTv = 0x7f0805db;

  public static int upper = 0x7f0805dc;

  public static int upwards = 0x7f0805dd;

  public static int useLogo = 0x7f0805de;

  /**
   * v21 (0x7f0805e3) precedes vBoxErrorIv because '2' (50) < 'B' (66), and the vB names precede
   * value1Ll because 'B' (66) < 'a' (97). Four values, 0x7f0805df to 0x7f0805e2, lie unused before
   * it.
   */
  public static int v21 = 0x7f0805e3;

  public static int vBoxErrorIv = 0x7f0805e4;

  public static int vBoxGroup = 0x7f0805e5;

  public static int value1Ll = 0x7f0805e6;

  public static int value1Tv = 0x7f0805e7;

  public static int value2Ll = 0x7f0805e8;

  public static int value2Tv = 0x7f0805e9;

  public static int value3Ll = 0x7f0805ea;

  public static int valueTitleTv1 = 0x7f0805eb;

  public static int valueTitleTv2 = 0x7f0805ec;

  public static int valueTitleTv3 = 0x7f0805ed;

  public static int valueTv = 0x7f0805ee;

  public static int valueTv1 = 0x7f0805ef;

  public static int valueTv2 = 0x7f0805f0;

  public static int valueTv3 = 0x7f0805f1;

  public static int vboxGroup = 0x7f0805f2;

  public static int versionTv = 0x7f0805f3;

  public static int vertical = 0x7f0805f4;

  public static int vertical_only = 0x7f0805f5;

  /**
   * 0x7f0805f6 and 0x7f0805f7 are skipped after vertical_only (0x7f0805f5).
   */
  public static int video_current_time = 0x7f0805f8;

  public static int video_item = 0x7f0805f9;

  public static int video_quality_wrapper_area = 0x7f0805fa;

  public static int viewPage = 0x7f0805fb;

  public static int viewPager = 0x7f0805fc;

  public static int viewParent = 0x7f0805fd;

  public static int view_offset_helper = 0x7f0805fe;

  public static int view_transition = 0x7f0805ff;

  public static int view_tree_lifecycle_owner = 0x7f080600;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f080601;

  public static int view_tree_saved_state_registry_owner = 0x7f080602;

  public static int view_tree_view_model_store_owner = 0x7f080603;

  public static int visible = 0x7f080604;

  public static int visible_removing_fragment_view_tag = 0x7f080605;

  public static int volume_image_tip = 0x7f080607;

  public static int volume_progressbar = 0x7f080608;

  /**
   * Three values, 0x7f080609 to 0x7f08060b, have no field between volume_progressbar (0x7f080608)
   * and this field (0x7f08060c).
   */
  public static int warningIv = 0x7f08060c;

  public static int warningRoot = 0x7f08060d;

  public static int warningStatusAction = 0x7f08060e;

  public static int weatherView = 0x7f08060f;

  public static int web_parent_layout_id = 0x7f080610;

  public static int webview = 0x7f080611;

  /**
   * 0x7f080612 to 0x7f080614 are skipped after webview (0x7f080611).
   */
  public static int west = 0x7f080615;

  public static int wide = 0x7f080616;

  public static int width = 0x7f080617;

  public static int width_and_height = 0x7f080618;

  public static int window = 0x7f08061a;

  public static int withText = 0x7f08061b;

  public static int with_icon = 0x7f08061c;

  public static int withinBounds = 0x7f08061d;

  public static int workIconIv = 0x7f08061e;

  /**
   * Four values, 0x7f08061f to 0x7f080622, lie between workIconIv (0x7f08061e) and this field
   * (0x7f080623).
   */
  public static int workTitleIv = 0x7f080623;

  public static int workView = 0x7f080624;

  public static int wrap = 0x7f080625;

  public static int wrap_content = 0x7f080626;

  public static int wrap_content_constrained = 0x7f080627;

  public static int wrap_reverse = 0x7f080628;

  public static int wvPopwin = 0x7f080629;

  public static int wwwBg = 0x7f08062a;

  public static int wwwIv = 0x7f08062b;

  public static int wwwTv = 0x7f08062c;

  public static int xTabLayout = 0x7f08062d;

  public static int xZxingProvideViewId = 0x7f08062e;

  /**
   * x_left (0x7f08062f) follows xZxingProvideViewId (0x7f08062e) because '_' (95) > 'Z' (90), and
   * xTabLayout comes first of the three because 'T' (84) < 'Z' (90).
   */
  public static int x_left = 0x7f08062f;

  public static int x_right = 0x7f080630;

  /**
   * 0x7f080631 is skipped between x_right (0x7f080630) and this field (0x7f080632).
   */
  public static int xweb_webview_id = 0x7f080632;

  public static int yTitleTv = 0x7f080633;

  /**
   * yes (0x7f080635) follows yTitleTv (0x7f080633) because 'e' (101) > 'T' (84). 0x7f080634 has no
   * field.
   */
  public static int yes = 0x7f080635;

  public static int youtubeBg = 0x7f080637;

  public static int youtubeIv = 0x7f080638;

  public static int youtubeTv = 0x7f080639;

  /**
   * This is the largest value in the class, 0x7f08063b, which is 0x63b = 1595 above ALT, or
   * 2131230720 + 1595 = 2131232315 in decimal. 0x7f08063a is skipped just before it.
   */
  public static int yulanTv = 0x7f08063b;

  /**
   * The private constructor stops code outside the class from writing new R$id(). Because no code
   * in the class calls it, no instance is ever created, and every use goes through the static
   * fields.
   */
  private R$id() {}
}
