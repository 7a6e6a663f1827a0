/*
 * Maps each view identifier name to a distinct Android resource ID, so Java code can pass an int
 * such as backIv to findViewById or compare it with View.getId() instead of working with the name
 * string. The class holds only static int fields and no methods, and its private constructor means
 * the fields are the only way to use it. Each value follows the standard 0xPPTTEEEE resource
 * layout: 0x7f in the package byte, 0x09 in the type byte for every field here, and a 16-bit entry
 * index. That index starts at 0x0000 and goes up by exactly one per field in ASCII order of the
 * field names, ending at 0x063b.
 */
package com.pelmenix.ebike;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated and is read
 * only through its static fields. None of the fields is declared final, so none is a compile-time
 * constant expression. As a result a Java switch cannot use these IDs as case labels; dispatch on
 * a clicked view's ID has to use if/else comparisons, and every use reads the field at run time.
 */
public final class R$id {
  /**
   * Entry index 0x0000, the first in the table. Every later field equals this value plus the
   * number of names that sort before it. The low 16 bits hold the entry, so 0x7f090000 splits into
   * package 0x7f, type 0x09 and entry 0. A view carrying this ID is found by
   * findViewById(R$id.ALT)-style lookups; a lookup returns null when no view in the searched
   * hierarchy has the ID.
   */
  public static int ALT = 0x7f090000;

  /**
   * Index 0x0001. Sorting is by raw character code, not dictionary order, so "BL_TR" comes before
   * "BOTTOM_END": at the second character 'L' (0x4c) is smaller than 'O' (0x4f). The underscore
   * (0x5f) only matters where two names agree up to that point.
   */
  public static int BL_TR = 0x7f090001;

  public static int BOTTOM_END = 0x7f090002;

  public static int BOTTOM_START = 0x7f090003;

  public static int BOTTOM_TOP = 0x7f090004;

  public static int BR_TL = 0x7f090005;

  public static int CTRL = 0x7f090006;

  public static int FUNCTION = 0x7f090007;

  public static int LEFT_RIGHT = 0x7f090008;

  /**
   * Index 0x0009 sits between LEFT_RIGHT (0x0008) and META (0x000a). At the second character,
   * uppercase 'E' (0x45) is smaller than lowercase 'o' (0x6f), and 'L' is smaller than 'M'.
   * Uppercase and lowercase letters are not folded together, so this name is far from
   * loadSwitchCircleProgressBar and the other lowercase "loadSwitch" entries, which start at
   * 0x7f09031e.
   */
  public static int LoadSwitch_Main_Id = 0x7f090009;

  public static int META = 0x7f09000a;

  public static int NO_DEBUG = 0x7f09000b;

  public static int RIGHT_LEFT = 0x7f09000c;

  public static int SHIFT = 0x7f09000d;

  public static int SHOW_ALL = 0x7f09000e;

  public static int SHOW_PATH = 0x7f09000f;

  public static int SHOW_PROGRESS = 0x7f090010;

  public static int SYM = 0x7f090011;

  public static int TL_BR = 0x7f090012;

  public static int TOP_BOTTOM = 0x7f090013;

  public static int TOP_END = 0x7f090014;

  public static int TOP_START = 0x7f090015;

  /**
   * Index 0x0016 = 22, the last name that starts with an uppercase letter. All 23
   * uppercase-initial names (indices 0 to 22) come before every lowercase-initial name because 'A'
   * to 'Z' (0x41 to 0x5a) are all below 'a' (0x61).
   */
  public static int TR_BL = 0x7f090016;

  /**
   * Index 0x0017 = 23, the first lowercase-initial name. Because the indices are dense, aboutLiv's
   * value tells how many names sort ahead of it: exactly 23, the uppercase block above.
   */
  public static int aboutLiv = 0x7f090017;

  public static int accelerate = 0x7f090018;

  /**
   * Index 0x0019. "accessibility_action_..." comes before "accessibility_custom_..." because 'a'
   * is smaller than 'c' at the first differing character, so the single action entry comes before
   * the numbered custom-action run below.
   */
  public static int accessibility_action_clickable_span = 0x7f090019;

  /**
   * Start of a run of 32 numbered IDs, suffixes 0 to 31, at entries 0x001a to 0x0039 (26 to 57).
   * Within the run the suffixes sort as text, not as numbers: 0, 1, 10 to 19, 2, 20 to 29, 3, 30,
   * 31, then 4 to 9. Code that picks one of these by computing the base value plus n gets the
   * wrong ID for every n above 1.
   */
  public static int accessibility_custom_action_0 = 0x7f09001a;

  public static int accessibility_custom_action_1 = 0x7f09001b;

  /**
   * Suffix 10 takes entry 0x001c, the slot an arithmetic scheme would give suffix 2. Worked case:
   * base 0x7f09001a + 2 = 0x7f09001c, which is this field, while the real suffix-2 ID is
   * 0x7f090026. Mapping an index to one of these IDs needs an explicit table or a switch-free
   * lookup over the named fields.
   */
  public static int accessibility_custom_action_10 = 0x7f09001c;

  public static int accessibility_custom_action_11 = 0x7f09001d;

  public static int accessibility_custom_action_12 = 0x7f09001e;

  public static int accessibility_custom_action_13 = 0x7f09001f;

  public static int accessibility_custom_action_14 = 0x7f090020;

  public static int accessibility_custom_action_15 = 0x7f090021;

  public static int accessibility_custom_action_16 = 0x7f090022;

  public static int accessibility_custom_action_17 = 0x7f090023;

  public static int accessibility_custom_action_18 = 0x7f090024;

  public static int accessibility_custom_action_19 = 0x7f090025;

  /**
   * Suffix 2 lands at entry 0x0026 = 38, after all ten "1x" suffixes (0x1c to 0x25) and suffix 1
   * at 0x1b. The entry follows from counting names that compare smaller, not from the digit value.
   */
  public static int accessibility_custom_action_2 = 0x7f090026;

  public static int accessibility_custom_action_20 = 0x7f090027;

  public static int accessibility_custom_action_21 = 0x7f090028;

  public static int accessibility_custom_action_22 = 0x7f090029;

  public static int accessibility_custom_action_23 = 0x7f09002a;

  public static int accessibility_custom_action_24 = 0x7f09002b;

  public static int accessibility_custom_action_25 = 0x7f09002c;

  public static int accessibility_custom_action_26 = 0x7f09002d;

  public static int accessibility_custom_action_27 = 0x7f09002e;

  public static int accessibility_custom_action_28 = 0x7f09002f;

  public static int accessibility_custom_action_29 = 0x7f090030;

  /**
   * Suffix 3 at 0x0031 = 49 is followed by 30 and 31 at 0x32 and 0x33, because "3" is a prefix of
   * "30" and a shorter prefix always sorts first.
   */
  public static int accessibility_custom_action_3 = 0x7f090031;

  public static int accessibility_custom_action_30 = 0x7f090032;

  public static int accessibility_custom_action_31 = 0x7f090033;

  public static int accessibility_custom_action_4 = 0x7f090034;

  public static int accessibility_custom_action_5 = 0x7f090035;

  public static int accessibility_custom_action_6 = 0x7f090036;

  public static int accessibility_custom_action_7 = 0x7f090037;

  public static int accessibility_custom_action_8 = 0x7f090038;

  /**
   * Suffix 9 closes the run at 0x0039 = 57. 57 minus 26 plus 1 gives the 32 entries of the run,
   * with no gaps, so every suffix from 0 to 31 has its own distinct ID.
   */
  public static int accessibility_custom_action_9 = 0x7f090039;

  /**
   * Index 0x003a. The digit '0' (0x30) is below every letter, so "action0" comes before
   * "actionAdd" and before the whole run of camel-case "action..." names that follows.
   */
  public static int action0 = 0x7f09003a;

  /**
   * Index 0x003b. "actionAdd" is a prefix of "actionAddBle" and "actionAddOrSub", and a name that
   * is a prefix of another always sorts first, so the three share one increasing block, 0x3b to
   * 0x3d.
   */
  public static int actionAdd = 0x7f09003b;

  public static int actionAddBle = 0x7f09003c;

  public static int actionAddOrSub = 0x7f09003d;

  public static int actionAppCrash = 0x7f09003e;

  public static int actionBatteryLL = 0x7f09003f;

  public static int actionCamera = 0x7f090040;

  public static int actionCameraIv = 0x7f090041;

  public static int actionCanNav = 0x7f090042;

  public static int actionCancel = 0x7f090043;

  public static int actionChoose = 0x7f090044;

  public static int actionChooseGroup = 0x7f090045;

  public static int actionChooseText = 0x7f090046;

  public static int actionClose = 0x7f090047;

  public static int actionCmd = 0x7f090048;

  public static int actionCmd2 = 0x7f090049;

  public static int actionCmdDelay = 0x7f09004a;

  public static int actionCollectIv = 0x7f09004b;

  public static int actionDelete = 0x7f09004c;

  public static int actionDisplayLL = 0x7f09004d;

  public static int actionDown = 0x7f09004e;

  /**
   * Index 0x004f. This name and actionDownload (0x0051) differ only in the case of one letter, and
   * they are separate IDs. actionDownUp (0x0050) falls between them because 'L' (0x4c) < 'U'
   * (0x55) < 'l' (0x6c). A view tagged with one of these names is not found by a lookup that uses
   * the other.
   */
  public static int actionDownLoad = 0x7f09004f;

  public static int actionDownUp = 0x7f090050;

  public static int actionDownload = 0x7f090051;

  /**
   * Index 0x0052. The "2" suffix sorts right after the bare name since the bare name is its
   * prefix; each suffixed variant is a separate, unrelated number and not an offset derived from
   * the original.
   */
  public static int actionDownload2 = 0x7f090052;

  public static int actionEmail = 0x7f090053;

  public static int actionFacebook = 0x7f090054;

  public static int actionFindDealars = 0x7f090055;

  public static int actionFlow = 0x7f090056;

  public static int actionForgot = 0x7f090057;

  public static int actionGo = 0x7f090058;

  public static int actionGoIv = 0x7f090059;

  public static int actionGoogle = 0x7f09005a;

  public static int actionGroup = 0x7f09005b;

  public static int actionLaba = 0x7f09005c;

  public static int actionLeft = 0x7f09005d;

  public static int actionLeftFl = 0x7f09005e;

  public static int actionLight = 0x7f09005f;

  /**
   * Index 0x0060, one after actionLight at 0x005f. The two names share "actionLig" and then differ
   * at 'h' versus 't', with 'h' (0x68) smaller, so actionLight comes first. They are distinct IDs
   * that cannot be used in place of each other.
   */
  public static int actionLigth = 0x7f090060;

  public static int actionList = 0x7f090061;

  public static int actionListLayout = 0x7f090062;

  public static int actionLocation = 0x7f090063;

  public static int actionLock = 0x7f090064;

  public static int actionLogin = 0x7f090065;

  public static int actionMockLocation = 0x7f090066;

  public static int actionMore = 0x7f090067;

  public static int actionMotorLL = 0x7f090068;

  public static int actionNav = 0x7f090069;

  public static int actionNavGo = 0x7f09006a;

  public static int actionNavZuto = 0x7f09006b;

  public static int actionNext = 0x7f09006c;

  public static int actionNo = 0x7f09006d;

  public static int actionNoPoxy = 0x7f09006e;

  public static int actionOff = 0x7f09006f;

  public static int actionOk = 0x7f090070;

  public static int actionOtherEbike = 0x7f090071;

  public static int actionPairingF = 0x7f090072;

  public static int actionPairingR = 0x7f090073;

  /**
   * Index 0x0074. "actionPai..." names (PairingF, PairingR) sort before this one because at the
   * ninth character 'i' (0x69) is smaller than 'r' (0x72); the run 0x72 to 0x74 is ordered by that
   * character alone.
   */
  public static int actionPariring = 0x7f090074;

  public static int actionPhoto = 0x7f090075;

  public static int actionPhotoIv = 0x7f090076;

  public static int actionPointGo = 0x7f090077;

  public static int actionPointSave = 0x7f090078;

  public static int actionQr = 0x7f090079;

  public static int actionReportIssue = 0x7f09007a;

  public static int actionRili = 0x7f09007b;

  public static int actionSave = 0x7f09007c;

  public static int actionSearch = 0x7f09007d;

  public static int actionSend = 0x7f09007e;

  public static int actionSendCode = 0x7f09007f;

  public static int actionSendPasswordUpdate = 0x7f090080;

  public static int actionSignUp = 0x7f090081;

  public static int actionSkip = 0x7f090082;

  public static int actionStart = 0x7f090083;

  public static int actionStatus = 0x7f090084;

  public static int actionStop = 0x7f090085;

  public static int actionSwitchCmdDelay = 0x7f090086;

  public static int actionSwitchHost = 0x7f090087;

  public static int actionSysShare = 0x7f090088;

  public static int actionTest = 0x7f090089;

  public static int actionUnlock = 0x7f09008a;

  public static int actionUp = 0x7f09008b;

  public static int actionUpdate = 0x7f09008c;

  public static int actionVboxLL = 0x7f09008d;

  /**
   * Index 0x008e, the last "action" name followed by an uppercase letter. The snake-case
   * "action_..." names come right after it because '_' (0x5f) is above 'Z' (0x5a) but below every
   * lowercase letter.
   */
  public static int actionZhengduan = 0x7f09008e;

  /**
   * Index 0x008f starts the "action_" block, which runs through action_text at 0x009f, 17
   * consecutive entries. They are contiguous only because they share a prefix that nothing else
   * falls inside.
   */
  public static int action_bar = 0x7f09008f;

  public static int action_bar_activity_content = 0x7f090090;

  public static int action_bar_container = 0x7f090091;

  public static int action_bar_root = 0x7f090092;

  public static int action_bar_spinner = 0x7f090093;

  public static int action_bar_subtitle = 0x7f090094;

  public static int action_bar_title = 0x7f090095;

  public static int action_container = 0x7f090096;

  public static int action_context_bar = 0x7f090097;

  public static int action_divider = 0x7f090098;

  public static int action_image = 0x7f090099;

  public static int action_menu_divider = 0x7f09009a;

  public static int action_menu_presenter = 0x7f09009b;

  public static int action_mode_bar = 0x7f09009c;

  public static int action_mode_bar_stub = 0x7f09009d;

  public static int action_mode_close_button = 0x7f09009e;

  public static int action_text = 0x7f09009f;

  /**
   * Index 0x00a0. "actionb..." sorts after "action_..." since 'b' (0x62) is above '_' (0x5f), and
   * before "actions" (0x00a1) since 'b' is below 's'.
   */
  public static int actionbarLayoutId = 0x7f0900a0;

  public static int actions = 0x7f0900a1;

  public static int activityTrackingLiv = 0x7f0900a2;

  public static int activityTrackingSwitch = 0x7f0900a3;

  public static int activityTrackingTipsTv = 0x7f0900a4;

  public static int activity_chooser_view_content = 0x7f0900a5;

  public static int adapter = 0x7f0900a6;

  public static int adapter_dragging_support = 0x7f0900a7;

  public static int adapter_swiping_support = 0x7f0900a8;

  public static int adapter_type_empty = 0x7f0900a9;

  /**
   * Index 0x00aa = 170, so 170 names sort before "add". A one-character-shorter name always comes
   * before its extensions, so "add" precedes addAeyeCameraLiv and the other "add..." entries at
   * 0xab to 0xae.
   */
  public static int add = 0x7f0900aa;

  public static int addAeyeCameraLiv = 0x7f0900ab;

  public static int addAirmaxLiv = 0x7f0900ac;

  public static int addBikeTipsTv = 0x7f0900ad;

  public static int addBikeTv = 0x7f0900ae;

  public static int addressCv = 0x7f0900af;

  public static int addressTimeTv = 0x7f0900b0;

  public static int addressTitleEt = 0x7f0900b1;

  public static int addressTitleTv = 0x7f0900b2;

  public static int addressTv = 0x7f0900b3;

  public static int adjust_height = 0x7f0900b4;

  public static int adjust_width = 0x7f0900b5;

  public static int alarmInfoLiv = 0x7f0900b6;

  public static int alarmInfoSwitch = 0x7f0900b7;

  public static int alertTitle = 0x7f0900b8;

  public static int aligned = 0x7f0900b9;

  public static int all = 0x7f0900ba;

  public static int allStates = 0x7f0900bb;

  /**
   * Index 0x00bc. After "all", the next character decides order: "allStates" (0x00bb) wins because
   * 'S' (0x53) is below '_' (0x5f).
   */
  public static int all_glyphs_rasterized_locally = 0x7f0900bc;

  public static int always = 0x7f0900bd;

  public static int alwaysHide = 0x7f0900be;

  public static int alwaysShow = 0x7f0900bf;

  public static int alwaysShowAfterTouch = 0x7f0900c0;

  public static int amu_text = 0x7f0900c1;

  public static int androidLocation = 0x7f0900c2;

  public static int androidx_window_activity_scope = 0x7f0900c3;

  public static int animCheckBox = 0x7f0900c4;

  public static int animCheckBoxFemale = 0x7f0900c5;

  public static int animCheckBoxKm = 0x7f0900c6;

  public static int animCheckBoxMale = 0x7f0900c7;

  public static int animCheckBoxMiles = 0x7f0900c8;

  public static int animateToEnd = 0x7f0900c9;

  public static int animateToStart = 0x7f0900ca;

  public static int antiClockwise = 0x7f0900cb;

  public static int anticipate = 0x7f0900cc;

  public static int appBarLayout = 0x7f0900cd;

  public static int appbar = 0x7f0900ce;

  public static int arc = 0x7f0900cf;

  public static int arrivedText = 0x7f0900d0;

  public static int arrivedTextContainer = 0x7f0900d1;

  public static int arrorGroup = 0x7f0900d2;

  public static int arrorIv = 0x7f0900d3;

  public static int arrorLeftIv = 0x7f0900d4;

  public static int arrorRightIv = 0x7f0900d5;

  public static int asConfigured = 0x7f0900d6;

  public static int ascending = 0x7f0900d7;

  /**
   * Index 0x00d8. The "assis" names run 0xd8 to 0xdc, and assistSeekBar at 0xdd follows because
   * uppercase 'S' of "assisSize..." (0x53) is below lowercase 't' (0x74).
   */
  public static int assisBgView = 0x7f0900d8;

  public static int assisNameTv = 0x7f0900d9;

  public static int assisNumberTv = 0x7f0900da;

  public static int assisSizeLl = 0x7f0900db;

  public static int assisSizeTv = 0x7f0900dc;

  public static int assistSeekBar = 0x7f0900dd;

  public static int async = 0x7f0900de;

  public static int auto = 0x7f0900df;

  public static int autoComplete = 0x7f0900e0;

  public static int autoCompleteToEnd = 0x7f0900e1;

  public static int autoCompleteToStart = 0x7f0900e2;

  public static int autoLockLiv = 0x7f0900e3;

  public static int autoLockSwitch = 0x7f0900e4;

  public static int autoUnLockLiv = 0x7f0900e5;

  public static int autoUnLockSwitch = 0x7f0900e6;

  public static int automatic = 0x7f0900e7;

  /**
   * Index 0x00e8 = 232. Short common names like this one get no special slot; their position
   * depends only on how many names compare smaller.
   */
  public static int back = 0x7f0900e8;

  public static int backIv = 0x7f0900e9;

  public static int backView = 0x7f0900ea;

  public static int bannerView = 0x7f0900eb;

  /**
   * Index 0x00ec. "bannerView" (0x00eb) comes first because 'V' (0x56) is below '_' (0x5f), so
   * camel-case extensions of a prefix always come before its snake-case extensions in this table.
   */
  public static int banner_body = 0x7f0900ec;

  public static int banner_content_root = 0x7f0900ed;

  public static int banner_image = 0x7f0900ee;

  public static int banner_image_only = 0x7f0900ef;

  public static int banner_root = 0x7f0900f0;

  public static int banner_text_container = 0x7f0900f1;

  public static int banner_title = 0x7f0900f2;

  public static int barrier = 0x7f0900f3;

  public static int barrierLeftContainer = 0x7f0900f4;

  public static int base_floor = 0x7f0900f5;

  public static int baseline = 0x7f0900f6;

  public static int batteryErrorIv = 0x7f0900f7;

  public static int batteryIv = 0x7f0900f8;

  /**
   * Index 0x00f9. The bare name comes before the numbered variants 1, 2, 3 at 0xfa to 0xfc, and
   * all four come before batteryPvF because digits sort below 'P'.
   */
  public static int batteryProgress = 0x7f0900f9;

  public static int batteryProgress1 = 0x7f0900fa;

  public static int batteryProgress2 = 0x7f0900fb;

  public static int batteryProgress3 = 0x7f0900fc;

  public static int batteryPvF = 0x7f0900fd;

  public static int batteryPvR = 0x7f0900fe;

  /**
   * Index 0x00ff = 255, the highest entry that fits in one byte. It comes after batteryPvR because
   * '_' (0x5f) is above 'P' (0x50).
   */
  public static int battery_level = 0x7f0900ff;

  /**
   * Index 0x0100 = 256. The entry field is 16 bits, so going from 0x7f0900ff to 0x7f090100 carries
   * into the third byte of the entry and leaves the type byte at 0x09. Code that masks an ID with
   * 0xff to get an index would wrongly read 0 here; the entry needs the mask 0xffff.
   */
  public static int battery_time_layout = 0x7f090100;

  public static int beginOnFirstDraw = 0x7f090101;

  public static int beginning = 0x7f090102;

  public static int bestChoice = 0x7f090103;

  public static int bgIv = 0x7f090104;

  public static int bgView = 0x7f090105;

  public static int bikeImg = 0x7f090106;

  public static int bikeInfoLiv = 0x7f090107;

  public static int bikeModelTv = 0x7f090108;

  public static int bikeNameTv = 0x7f090109;

  public static int bleArrorIv = 0x7f09010a;

  public static int bleIv = 0x7f09010b;

  public static int bleMsgTipsIv = 0x7f09010c;

  public static int bleRootView = 0x7f09010d;

  public static int bleTitleSubTv = 0x7f09010e;

  public static int bleTitleTv = 0x7f09010f;

  public static int blocking = 0x7f090110;

  public static int bluetoothIv = 0x7f090111;

  public static int bold = 0x7f090112;

  public static int bottom = 0x7f090113;

  public static int bottomContentRoot = 0x7f090114;

  public static int bottomFl = 0x7f090115;

  public static int bottomGlF = 0x7f090116;

  public static int bottomGlR = 0x7f090117;

  public static int bottomLL = 0x7f090118;

  public static int bottomNavigationBar = 0x7f090119;

  public static int bottom_navigation_container = 0x7f09011a;

  public static int bottom_navigation_item_icon = 0x7f09011b;

  public static int bottom_navigation_item_title = 0x7f09011c;

  public static int bottom_navigation_notification = 0x7f09011d;

  public static int bottom_navigation_small_container = 0x7f09011e;

  public static int bottom_navigation_small_item_icon = 0x7f09011f;

  public static int bottom_navigation_small_item_title = 0x7f090120;

  public static int bottom_progress = 0x7f090121;

  public static int bottom_seek_progress = 0x7f090122;

  public static int bounce = 0x7f090123;

  public static int bounceBoth = 0x7f090124;

  public static int bounceEnd = 0x7f090125;

  public static int bounceStart = 0x7f090126;

  /**
   * Index 0x0127. The box names sort as text: box10, box16, box2 at 0x127, 0x128, 0x129, so "box2"
   * comes after "box16" because '1' is below '2' at the fourth character.
   */
  public static int box10 = 0x7f090127;

  public static int box16 = 0x7f090128;

  public static int box2 = 0x7f090129;

  public static int box_count = 0x7f09012a;

  public static int brightness_progressbar = 0x7f09012b;

  public static int brithTitleTv = 0x7f09012c;

  public static int brithTv = 0x7f09012d;

  public static int browser_actions_header_text = 0x7f09012e;

  public static int browser_actions_menu_item_icon = 0x7f09012f;

  public static int browser_actions_menu_item_text = 0x7f090130;

  public static int browser_actions_menu_items = 0x7f090131;

  public static int browser_actions_menu_view = 0x7f090132;

  public static int btn_back = 0x7f090133;

  public static int btn_cancel = 0x7f090134;

  public static int btn_cancel_tv = 0x7f090135;

  public static int btn_done = 0x7f090136;

  public static int btn_done_tv = 0x7f090137;

  public static int btn_today = 0x7f090138;

  public static int button = 0x7f090139;

  public static int button1 = 0x7f09013a;

  public static int buttonContainer = 0x7f09013b;

  public static int buttonIcon = 0x7f09013c;

  public static int buttonPanel = 0x7f09013d;

  public static int buttonText = 0x7f09013e;

  /**
   * Index 0x013f. Lowercase "cancel" after "button" sorts after buttonText (0x013e) because 'T'
   * (0x54) is below 'c' (0x63). The paired names with a trailing 1 each sit right after their base
   * name.
   */
  public static int buttoncancel = 0x7f09013f;

  public static int buttoncancel1 = 0x7f090140;

  public static int buttonpause = 0x7f090141;

  public static int buttonpause1 = 0x7f090142;

  public static int buttonresume = 0x7f090143;

  public static int buttonresume1 = 0x7f090144;

  /**
   * Index 0x0145. The "buttons..." names start after buttonresume1 because 'r' is below 's'; the
   * seven container names run 0x145 to 0x14b in order of the letter after "Container".
   */
  public static int buttonsContainerAudio = 0x7f090145;

  public static int buttonsContainerBottom = 0x7f090146;

  public static int buttonsContainerCamera = 0x7f090147;

  public static int buttonsContainerCenter = 0x7f090148;

  public static int buttonsContainerCompass = 0x7f090149;

  public static int buttonsContainerRecenter = 0x7f09014a;

  public static int buttonsContainerTop = 0x7f09014b;

  public static int cache_measures = 0x7f09014c;

  public static int cadenceCV = 0x7f09014d;

  public static int cadenceChartView = 0x7f09014e;

  public static int cadenceTv = 0x7f09014f;

  public static int cadenceUnitTv = 0x7f090150;

  public static int callMeasure = 0x7f090151;

  public static int cameraIv = 0x7f090152;

  public static int canTryBg = 0x7f090153;

  public static int canTryBottom = 0x7f090154;

  public static int canTryHtmlTv = 0x7f090155;

  public static int canTryTitleTv = 0x7f090156;

  public static int cancel_action = 0x7f090157;

  public static int cancel_button = 0x7f090158;

  public static int carIv = 0x7f090159;

  public static int cardLeftGl = 0x7f09015a;

  public static int carryVelocity = 0x7f09015b;

  public static int categoryRoot = 0x7f09015c;

  public static int category_btn = 0x7f09015d;

  public static int category_iv = 0x7f09015e;

  public static int center = 0x7f09015f;

  public static int centerCrop = 0x7f090160;

  public static int centerInside = 0x7f090161;

  public static int center_horizontal = 0x7f090162;

  public static int center_vertical = 0x7f090163;

  /**
   * Index 0x0164. There is no suffix-1 variant, so the numbered names continue from 0x0165 for
   * suffix 2 up to 0x016c for suffix 9, one slot each.
   */
  public static int ceshiButton = 0x7f090164;

  public static int ceshiButton2 = 0x7f090165;

  public static int ceshiButton3 = 0x7f090166;

  public static int ceshiButton4 = 0x7f090167;

  public static int ceshiButton5 = 0x7f090168;

  public static int ceshiButton6 = 0x7f090169;

  public static int ceshiButton7 = 0x7f09016a;

  public static int ceshiButton8 = 0x7f09016b;

  public static int ceshiButton9 = 0x7f09016c;

  /**
   * Index 0x016d. "Riding" sorts after "9" because 'R' (0x52) is above '9' (0x39), so it closes
   * the run of ten names sharing this prefix, 0x164 to 0x16d.
   */
  public static int ceshiButtonRiding = 0x7f09016d;

  public static int chain = 0x7f09016e;

  public static int chain2 = 0x7f09016f;

  /**
   * Index 0x0170. "chain" (0x016e) is a prefix of "chain2" and "chains"; between those two, '2'
   * (0x32) is below 's' (0x73), which fixes the order 0x16e, 0x16f, 0x170.
   */
  public static int chains = 0x7f090170;

  public static int changing = 0x7f090171;

  public static int chartView = 0x7f090172;

  public static int checkLL = 0x7f090173;

  public static int checkbox = 0x7f090174;

  public static int checked = 0x7f090175;

  public static int checkmark = 0x7f090176;

  public static int chronometer = 0x7f090177;

  public static int circleProgressBar = 0x7f090178;

  public static int circle_center = 0x7f090179;

  public static int clamp = 0x7f09017a;

  public static int clearCacheLiv = 0x7f09017b;

  public static int clear_text = 0x7f09017c;

  public static int clip_horizontal = 0x7f09017d;

  public static int clip_vertical = 0x7f09017e;

  public static int clockwise = 0x7f09017f;

  public static int closeButton = 0x7f090180;

  public static int closest = 0x7f090181;

  public static int cmd2ValueEt = 0x7f090182;

  public static int cmdEnd = 0x7f090183;

  public static int cmdEt = 0x7f090184;

  public static int cmdLL = 0x7f090185;

  public static int cmdStart = 0x7f090186;

  public static int cmdTipsResultTv = 0x7f090187;

  public static int cmdTipsZxTv = 0x7f090188;

  public static int cmdValueEt = 0x7f090189;

  public static int codeEt = 0x7f09018a;

  public static int codeGroup = 0x7f09018b;

  public static int collapseActionView = 0x7f09018c;

  public static int collapseToolbar = 0x7f09018d;

  public static int collectFlagIv = 0x7f09018e;

  public static int column = 0x7f09018f;

  public static int column_reverse = 0x7f090190;

  /**
   * Index 0x0191 begins a run of ten names sharing one long prefix, through 0x019a. A shared
   * prefix keeps such names contiguous, but the run's position in the table still depends on all
   * names sorting before it.
   */
  public static int com_facebook_body_frame = 0x7f090191;

  public static int com_facebook_button_xout = 0x7f090192;

  public static int com_facebook_device_auth_instructions = 0x7f090193;

  public static int com_facebook_fragment_container = 0x7f090194;

  public static int com_facebook_login_fragment_progress_bar = 0x7f090195;

  public static int com_facebook_smart_instructions_0 = 0x7f090196;

  public static int com_facebook_smart_instructions_or = 0x7f090197;

  public static int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090198;

  public static int com_facebook_tooltip_bubble_view_text_body = 0x7f090199;

  public static int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09019a;

  public static int commit = 0x7f09019b;

  public static int compress = 0x7f09019c;

  public static int confirm_button = 0x7f09019d;

  public static int confirmation_code = 0x7f09019e;

  public static int connectStateLiv = 0x7f09019f;

  public static int constraint = 0x7f0901a0;

  public static int constraintLayout = 0x7f0901a1;

  public static int container = 0x7f0901a2;

  public static int content = 0x7f0901a3;

  public static int contentBg = 0x7f0901a4;

  public static int contentBottomGl = 0x7f0901a5;

  public static int contentEt = 0x7f0901a6;

  public static int contentLayout = 0x7f0901a7;

  public static int contentMain = 0x7f0901a8;

  public static int contentPanel = 0x7f0901a9;

  public static int contentResult = 0x7f0901aa;

  public static int contentTv = 0x7f0901ab;

  public static int contentView = 0x7f0901ac;

  /**
   * Index 0x01ad, right after contentView at 0x01ac. The two names differ only in the separator,
   * and 'V' (0x56) is below '_' (0x5f). Code must use the exact field; the lookalike gives a
   * different ID.
   */
  public static int content_view = 0x7f0901ad;

  public static int contiguous = 0x7f0901ae;

  public static int continuousVelocity = 0x7f0901af;

  public static int controllerBottom = 0x7f0901b0;

  public static int controllerTop = 0x7f0901b1;

  public static int coordinator = 0x7f0901b2;

  public static int coordinatorLayout = 0x7f0901b3;

  public static int copyButton = 0x7f0901b4;

  public static int cos = 0x7f0901b5;

  public static int counterclockwise = 0x7f0901b6;

  public static int course = 0x7f0901b7;

  public static int cover = 0x7f0901b8;

  public static int cradle = 0x7f0901b9;

  public static int crop_image = 0x7f0901ba;

  public static int current = 0x7f0901bb;

  public static int currentSpeedMutcd = 0x7f0901bc;

  public static int currentSpeedVienna = 0x7f0901bd;

  public static int currentState = 0x7f0901be;

  public static int currentTv = 0x7f0901bf;

  public static int custom = 0x7f0901c0;

  public static int customPanel = 0x7f0901c1;

  public static int customRidingModesLiv = 0x7f0901c2;

  /**
   * Index 0x01c3. Very long names take one slot like any other; name length has no effect on the
   * value beyond its sort position.
   */
  public static int customactivityoncrash_error_activity_image = 0x7f0901c3;

  public static int cut = 0x7f0901c4;

  public static int danweiTv = 0x7f0901c5;

  public static int dark = 0x7f0901c6;

  public static int dashBordLayout = 0x7f0901c7;

  public static int dateRecyclerView = 0x7f0901c8;

  public static int dateTimePicker = 0x7f0901c9;

  public static int date_picker_actions = 0x7f0901ca;

  public static int dayNightLiv = 0x7f0901cb;

  public static int dayNightSwitch = 0x7f0901cc;

  public static int dealarArrorIv = 0x7f0901cd;

  public static int dealarBgView = 0x7f0901ce;

  public static int dealarIv = 0x7f0901cf;

  public static int dealarSubTv = 0x7f0901d0;

  public static int dealarTv = 0x7f0901d1;

  public static int decelerate = 0x7f0901d2;

  public static int decelerateAndComplete = 0x7f0901d3;

  public static int decor_content_parent = 0x7f0901d4;

  public static int default_activity_button = 0x7f0901d5;

  public static int default_viewport = 0x7f0901d6;

  public static int deleteAccoutLiv = 0x7f0901d7;

  public static int deleteActLiv = 0x7f0901d8;

  public static int deltaRelative = 0x7f0901d9;

  public static int dependency_ordering = 0x7f0901da;

  public static int descending = 0x7f0901db;

  public static int design_bottom_sheet = 0x7f0901dc;

  public static int design_menu_item_action_area = 0x7f0901dd;

  public static int design_menu_item_action_area_stub = 0x7f0901de;

  public static int design_menu_item_text = 0x7f0901df;

  public static int design_navigation_view = 0x7f0901e0;

  public static int detailsTv = 0x7f0901e1;

  public static int dialog_button = 0x7f0901e2;

  public static int dialog_cancel = 0x7f0901e3;

  public static int dialog_select_border = 0x7f0901e4;

  public static int dialog_select_cancel = 0x7f0901e5;

  public static int dialog_select_root = 0x7f0901e6;

  public static int dialog_submit = 0x7f0901e7;

  public static int dimensions = 0x7f0901e8;

  public static int direct = 0x7f0901e9;

  public static int disLiv = 0x7f0901ea;

  public static int disableHome = 0x7f0901eb;

  public static int disableIntraAutoTransition = 0x7f0901ec;

  public static int disablePostScroll = 0x7f0901ed;

  public static int disableScroll = 0x7f0901ee;

  public static int disjoint = 0x7f0901ef;

  public static int displayErrorIv = 0x7f0901f0;

  public static int display_always = 0x7f0901f1;

  /**
   * Index 0x01f2 = 498. Each remaining-distance name takes its own consecutive entry; the three
   * share a prefix and so land at 0x1f2 to 0x1f4 in order of their final word.
   */
  public static int distanceRemainingIcon = 0x7f0901f2;

  public static int distanceRemainingLayout = 0x7f0901f3;

  public static int distanceRemainingText = 0x7f0901f4;

  public static int distanceView = 0x7f0901f5;

  public static int divider_bottom = 0x7f0901f6;

  public static int divider_top = 0x7f0901f7;

  public static int done_cancel_bar = 0x7f0901f8;

  public static int download_success_size = 0x7f0901f9;

  public static int downwards = 0x7f0901fa;

  public static int dragAnticlockwise = 0x7f0901fb;

  public static int dragClockwise = 0x7f0901fc;

  public static int dragDown = 0x7f0901fd;

  public static int dragEnd = 0x7f0901fe;

  public static int dragLeft = 0x7f0901ff;

  public static int dragRight = 0x7f090200;

  public static int dragStart = 0x7f090201;

  public static int dragUp = 0x7f090202;

  public static int dropdown_menu = 0x7f090203;

  public static int duration_image_tip = 0x7f090204;

  public static int duration_progressbar = 0x7f090205;

  public static int easeIn = 0x7f090206;

  public static int easeInOut = 0x7f090207;

  public static int easeOut = 0x7f090208;

  public static int east = 0x7f090209;

  public static int easyModeDescTv = 0x7f09020a;

  public static int easyModeHeartRateTv = 0x7f09020b;

  public static int easyModeTv = 0x7f09020c;

  public static int easySwitch = 0x7f09020d;

  /**
   * Index 0x020e. "easy_..." follows easySwitch (0x020d) because 'S' is below '_', and the two
   * "easy_video" IDs follow in the order 'f' then 't'.
   */
  public static int easy_video_fullscreen_id = 0x7f09020e;

  public static int easy_video_tiny_id = 0x7f09020f;

  public static int ebikeIv = 0x7f090210;

  public static int ebikeRoot = 0x7f090211;

  public static int ebikeTv = 0x7f090212;

  public static int edge = 0x7f090213;

  public static int editClearIv = 0x7f090214;

  public static int editClose = 0x7f090215;

  public static int editText = 0x7f090216;

  public static int edit_query = 0x7f090217;

  public static int elastic = 0x7f090218;

  public static int elevationChartView = 0x7f090219;

  public static int emailEt = 0x7f09021a;

  public static int emailGroup = 0x7f09021b;

  public static int emailTitleTv = 0x7f09021c;

  public static int emailTv = 0x7f09021d;

  public static int embed = 0x7f09021e;

  public static int emptyLeftContainer = 0x7f09021f;

  public static int emptyRightContainer = 0x7f090220;

  public static int emptyView = 0x7f090221;

  public static int end = 0x7f090222;

  public static int endNavigationBtn = 0x7f090223;

  public static int endNavigationButtonLayout = 0x7f090224;

  public static int endToStart = 0x7f090225;

  public static int end_padder = 0x7f090226;

  public static int enterAlways = 0x7f090227;

  public static int enterAlwaysCollapsed = 0x7f090228;

  public static int errorCodeTitleTv = 0x7f090229;

  public static int errorCodeValueTv = 0x7f09022a;

  public static int errorInfoBg = 0x7f09022b;

  public static int errorInfoTv = 0x7f09022c;

  public static int errorLevelTitleTv = 0x7f09022d;

  public static int errorLevelValueTv = 0x7f09022e;

  public static int errorNameTitleTv = 0x7f09022f;

  public static int errorNameValueTv = 0x7f090230;

  public static int estimatedArrivalTimeLayout = 0x7f090231;

  public static int estimatedTimeToArriveIcon = 0x7f090232;

  public static int estimatedTimeToArriveText = 0x7f090233;

  public static int etaContent = 0x7f090234;

  public static int exitUntilCollapsed = 0x7f090235;

  public static int expand_activities_button = 0x7f090236;

  public static int expanded_menu = 0x7f090237;

  public static int facebookBg = 0x7f090238;

  public static int facebookIv = 0x7f090239;

  public static int facebookTv = 0x7f09023a;

  public static int fade = 0x7f09023b;

  public static int favorIconIv = 0x7f09023c;

  public static int favorTitleIv = 0x7f09023d;

  public static int favorView = 0x7f09023e;

  public static int feedbackLiv = 0x7f09023f;

  public static int fill = 0x7f090240;

  public static int fill_horizontal = 0x7f090241;

  public static int fill_vertical = 0x7f090242;

  public static int filled = 0x7f090243;

  public static int firmwareVersionLiv = 0x7f090244;

  public static int fitCenter = 0x7f090245;

  public static int fitEnd = 0x7f090246;

  public static int fitStart = 0x7f090247;

  public static int fitToContents = 0x7f090248;

  public static int fitXY = 0x7f090249;

  public static int fixed = 0x7f09024a;

  public static int flagIv = 0x7f09024b;

  public static int flagLl = 0x7f09024c;

  public static int flex_end = 0x7f09024d;

  public static int flex_start = 0x7f09024e;

  public static int flip = 0x7f09024f;

  public static int flipped_y = 0x7f090250;

  public static int floating = 0x7f090251;

  public static int flow1 = 0x7f090252;

  public static int footTipTv = 0x7f090253;

  public static int footer = 0x7f090254;

  public static int forever = 0x7f090255;

  public static int forgetLiv = 0x7f090256;

  /**
   * Index 0x0257. This name and "front" (0x025b) are separate IDs four apart. "fragment", its tag
   * variant and "freeDriveText" sit between them because 'o' < 'r' and then 'a' < 'e' < 'o'.
   */
  public static int fornt = 0x7f090257;

  public static int fragment = 0x7f090258;

  public static int fragment_container_view_tag = 0x7f090259;

  public static int freeDriveText = 0x7f09025a;

  /**
   * Index 0x025b. A lookup with this field matches only views that carry 0x7f09025b; it never
   * matches views tagged with the neighbouring spelling at 0x0257.
   */
  public static int front = 0x7f09025b;

  public static int frontRoot = 0x7f09025c;

  public static int frontRootNoPair = 0x7f09025d;

  public static int frost = 0x7f09025e;

  public static int fullIv = 0x7f09025f;

  public static int fullscreen = 0x7f090260;

  public static int fullscreen_header = 0x7f090261;

  /**
   * Index 0x0262. "g4M..." sorts before the "g4g" names (0x263 to 0x267) because uppercase 'M'
   * (0x4d) is below lowercase 'g' (0x67).
   */
  public static int g4MsgTipsIv = 0x7f090262;

  public static int g4gArrorIv = 0x7f090263;

  public static int g4gIv = 0x7f090264;

  public static int g4gRootView = 0x7f090265;

  public static int g4gTitleSubTv = 0x7f090266;

  public static int g4gTitleTv = 0x7f090267;

  public static int gao = 0x7f090268;

  public static int gearsArrorLeft = 0x7f090269;

  public static int gearsArrorRight = 0x7f09026a;

  public static int gearsLeftClick = 0x7f09026b;

  public static int gearsRightClick = 0x7f09026c;

  public static int gearsTv = 0x7f09026d;

  public static int genderTitleTv = 0x7f09026e;

  public static int genfenceLiv = 0x7f09026f;

  public static int ghost_view = 0x7f090270;

  public static int ghost_view_holder = 0x7f090271;

  public static int glide_custom_view_target_tag = 0x7f090272;

  public static int gone = 0x7f090273;

  public static int google = 0x7f090274;

  public static int graph = 0x7f090275;

  public static int graph_wrap = 0x7f090276;

  public static int group_divider = 0x7f090277;

  public static int grouping = 0x7f090278;

  public static int groups = 0x7f090279;

  public static int gsgiLiv = 0x7f09027a;

  public static int guanwangLiv = 0x7f09027b;

  public static int guidanceLayout = 0x7f09027c;

  public static int guidelineBegin = 0x7f09027d;

  public static int guidelineBottom = 0x7f09027e;

  public static int haibaoBikeImg = 0x7f09027f;

  public static int haibaoFootImg = 0x7f090280;

  public static int haibaoFootQrImg = 0x7f090281;

  public static int haibaoFootQrTv = 0x7f090282;

  public static int haibaoGroup = 0x7f090283;

  public static int haibaoTopFlagImg = 0x7f090284;

  public static int haibaoTopLayer = 0x7f090285;

  public static int haibaoTopTv = 0x7f090286;

  public static int haibaoTopTv2 = 0x7f090287;

  public static int handle = 0x7f090288;

  public static int hardware = 0x7f090289;

  public static int hardwareVersionLiv = 0x7f09028a;

  public static int headerBgIv = 0x7f09028b;

  public static int headerIv = 0x7f09028c;

  public static int headerNameTv = 0x7f09028d;

  public static int headerRoot = 0x7f09028e;

  /**
   * Index 0x028f. The snake-case header_title at 0x0290 is a different ID; 'T' (0x54) sorts below
   * '_' (0x5f), which puts this field first.
   */
  public static int headerTitle = 0x7f09028f;

  public static int header_title = 0x7f090290;

  public static int heading = 0x7f090291;

  public static int heartRateChartView = 0x7f090292;

  public static int heartTv = 0x7f090293;

  public static int heaterIv = 0x7f090294;

  public static int height = 0x7f090295;

  public static int height_only = 0x7f090296;

  public static int helpLiv = 0x7f090297;

  public static int hiddenSwitch = 0x7f090298;

  public static int hiddenTv = 0x7f090299;

  public static int hideable = 0x7f09029a;

  public static int home = 0x7f09029b;

  public static int homeAsUp = 0x7f09029c;

  public static int homeIconIv = 0x7f09029d;

  public static int homeTitleIv = 0x7f09029e;

  public static int homeView = 0x7f09029f;

  public static int honorRequest = 0x7f0902a0;

  public static int horizon = 0x7f0902a1;

  public static int horizontal = 0x7f0902a2;

  public static int horizontal_and_vertical = 0x7f0902a3;

  public static int horizontal_only = 0x7f0902a4;

  public static int hrmGroup = 0x7f0902a5;

  public static int hrmLiv = 0x7f0902a6;

  public static int hrmValueTv = 0x7f0902a7;

  public static int hrmZonesRv = 0x7f0902a8;

  public static int hrmZonesTitle = 0x7f0902a9;

  public static int humanFlagTv = 0x7f0902aa;

  public static int hybrid = 0x7f0902ab;

  public static int icon = 0x7f0902ac;

  public static int iconImage = 0x7f0902ad;

  public static int iconIngIv = 0x7f0902ae;

  public static int iconView = 0x7f0902af;

  public static int iconViewF = 0x7f0902b0;

  public static int iconViewNoPairF = 0x7f0902b1;

  public static int iconViewNoPairR = 0x7f0902b2;

  public static int iconViewR = 0x7f0902b3;

  public static int icon_frame = 0x7f0902b4;

  public static int icon_group = 0x7f0902b5;

  public static int icon_only = 0x7f0902b6;

  public static int ideographs_rasterized_locally = 0x7f0902b7;

  public static int ifRoom = 0x7f0902b8;

  public static int ignore = 0x7f0902b9;

  public static int ignoreRequest = 0x7f0902ba;

  public static int image = 0x7f0902bb;

  public static int imageView = 0x7f0902bc;

  public static int image_grid = 0x7f0902bd;

  /**
   * Index 0x02be = 702. The following "img..." names extend this prefix and follow in order of
   * their next character: 'D' (0x44), 'I' (0x49), 'R' (0x52), 'V' (0x56).
   */
  public static int img = 0x7f0902be;

  public static int imgDefIv = 0x7f0902bf;

  public static int imgIv = 0x7f0902c0;

  public static int imgRichpushBtnBack = 0x7f0902c1;

  public static int imgView = 0x7f0902c2;

  public static int immediateStop = 0x7f0902c3;

  public static int inBg = 0x7f0902c4;

  public static int inIv = 0x7f0902c5;

  public static int inTv = 0x7f0902c6;

  public static int included = 0x7f0902c7;

  public static int ind_default = 0x7f0902c8;

  public static int ind_trans = 0x7f0902c9;

  public static int ind_zoom = 0x7f0902ca;

  public static int indeterminate = 0x7f0902cb;

  public static int indicator = 0x7f0902cc;

  public static int indicator_container = 0x7f0902cd;

  public static int info = 0x7f0902ce;

  public static int infoPanelContainer = 0x7f0902cf;

  public static int infoPanelContent = 0x7f0902d0;

  public static int infoPanelHeader = 0x7f0902d1;

  public static int infoPanelHeaderContent = 0x7f0902d2;

  public static int infoPanelLayout = 0x7f0902d3;

  public static int infoTv = 0x7f0902d4;

  public static int ingRoot = 0x7f0902d5;

  public static int inline = 0x7f0902d6;

  public static int inputRoot = 0x7f0902d7;

  public static int inputView = 0x7f0902d8;

  public static int instagramBg = 0x7f0902d9;

  public static int instagramIv = 0x7f0902da;

  public static int instagramTv = 0x7f0902db;

  public static int invisible = 0x7f0902dc;

  public static int inward = 0x7f0902dd;

  public static int is_pooling_container_tag = 0x7f0902de;

  public static int italic = 0x7f0902df;

  public static int itemLaneGuidance = 0x7f0902e0;

  public static int item_touch_helper_previous_elevation = 0x7f0902e1;

  /**
   * Index 0x02e2 starts a run of nine names sharing one prefix, through 0x02ea. Inside the run the
   * order is plain text order: "action" < "desc" < "download..." < "icon" < "root...".
   */
  public static int jad_action = 0x7f0902e2;

  public static int jad_desc = 0x7f0902e3;

  public static int jad_download_size = 0x7f0902e4;

  public static int jad_download_status = 0x7f0902e5;

  public static int jad_download_success = 0x7f0902e6;

  public static int jad_download_success_status = 0x7f0902e7;

  public static int jad_download_text = 0x7f0902e8;

  public static int jad_icon = 0x7f0902e9;

  public static int jad_root_view = 0x7f0902ea;

  public static int juliTv = 0x7f0902eb;

  public static int jumpToEnd = 0x7f0902ec;

  public static int jumpToStart = 0x7f0902ed;

  public static int kmFlagTv = 0x7f0902ee;

  public static int labeled = 0x7f0902ef;

  public static int laneGuidanceRecycler = 0x7f0902f0;

  public static int languageLiv = 0x7f0902f1;

  public static int large = 0x7f0902f2;

  public static int layout = 0x7f0902f3;

  public static int layout_top = 0x7f0902f4;

  public static int layout_version_2 = 0x7f0902f5;

  public static int left = 0x7f0902f6;

  public static int leftBottom = 0x7f0902f7;

  public static int leftDeraBottomIv = 0x7f0902f8;

  public static int leftDeraSizeIv = 0x7f0902f9;

  public static int leftDeraTopIv = 0x7f0902fa;

  public static int leftGl = 0x7f0902fb;

  public static int leftGuideLine = 0x7f0902fc;

  public static int leftIconIv = 0x7f0902fd;

  public static int leftLine = 0x7f0902fe;

  public static int leftToRight = 0x7f0902ff;

  public static int leftTop = 0x7f090300;

  /**
   * Index 0x0301. The name is kept exactly as spelled; any reference must use this spelling, since
   * no other field holds 0x7f090301.
   */
  public static int lefttwards = 0x7f090301;

  public static int legacy = 0x7f090302;

  public static int lichengCV = 0x7f090303;

  public static int lichengTv = 0x7f090304;

  public static int lichengUnitTv = 0x7f090305;

  public static int light = 0x7f090306;

  public static int lightCv = 0x7f090307;

  public static int lightIv = 0x7f090308;

  public static int lightView = 0x7f090309;

  public static int light_img = 0x7f09030a;

  public static int light_text = 0x7f09030b;

  public static int ligthClick = 0x7f09030c;

  public static int ligthIv = 0x7f09030d;

  public static int limitSpeedLiv = 0x7f09030e;

  public static int line1 = 0x7f09030f;

  public static int line2 = 0x7f090310;

  public static int line3 = 0x7f090311;

  public static int line4 = 0x7f090312;

  public static int line5 = 0x7f090313;

  public static int lineView = 0x7f090314;

  public static int linear = 0x7f090315;

  public static int linear_bg = 0x7f090316;

  public static int linear_now = 0x7f090317;

  public static int lishiGroup = 0x7f090318;

  public static int lishiRv = 0x7f090319;

  public static int listMode = 0x7f09031a;

  public static int list_item = 0x7f09031b;

  public static int list_swipe_target = 0x7f09031c;

  public static int literal = 0x7f09031d;

  /**
   * Index 0x031e. This lowercase-initial "loadSwitch" group (0x31e to 0x322) is far from
   * LoadSwitch_Main_Id at 0x0009, because case decides order at the first character.
   */
  public static int loadSwitchCircleProgressBar = 0x7f09031e;

  public static int loadSwitchImage = 0x7f09031f;

  public static int loadSwitchLoadTitle = 0x7f090320;

  public static int loadSwitchReSet = 0x7f090321;

  public static int loadSwitchTitle = 0x7f090322;

  /**
   * Index 0x0323, immediately before "loading" at 0x0324. 'd' (0x64) is below 'i' (0x69) at the
   * fifth character, and the two are independent IDs.
   */
  public static int loadding = 0x7f090323;

  public static int loading = 0x7f090324;

  public static int loadingView = 0x7f090325;

  public static int locView = 0x7f090326;

  public static int locale = 0x7f090327;

  public static int locationCV = 0x7f090328;

  public static int locationIv = 0x7f090329;

  public static int locationVboxGroup = 0x7f09032a;

  public static int location_puck_2_d = 0x7f09032b;

  public static int location_puck_3_d = 0x7f09032c;

  public static int lockCv = 0x7f09032d;

  public static int lockIv = 0x7f09032e;

  public static int logTv = 0x7f09032f;

  public static int loginLogo = 0x7f090330;

  public static int logoutLiv = 0x7f090331;

  public static int lottie_layer_name = 0x7f090332;

  public static int ltr = 0x7f090333;

  /**
   * Index 0x0334. The digit '3' (0x33) sorts below uppercase 'P' (0x50), so this name precedes
   * mPopupAnchorView (0x0335), which in turn precedes "macLiv" (0x0336) since 'P' is below 'a'.
   */
  public static int m3_side_sheet = 0x7f090334;

  public static int mPopupAnchorView = 0x7f090335;

  public static int macLiv = 0x7f090336;

  public static int mailTv = 0x7f090337;

  public static int mainManeuverGuideline = 0x7f090338;

  public static int mainManeuverLayout = 0x7f090339;

  public static int mainScanView = 0x7f09033a;

  public static int main_mapbox_back_id = 0x7f09033b;

  public static int mainframe_error_container_id = 0x7f09033c;

  public static int mainframe_error_viewsub_id = 0x7f09033d;

  public static int maneuver = 0x7f09033e;

  public static int maneuverIcon = 0x7f09033f;

  public static int maneuverImage = 0x7f090340;

  public static int maneuverView = 0x7f090341;

  public static int map = 0x7f090342;

  public static int mapImageView = 0x7f090343;

  public static int mapImgMarkView = 0x7f090344;

  public static int mapImgView = 0x7f090345;

  public static int mapMarkerView = 0x7f090346;

  public static int mapRoot = 0x7f090347;

  public static int mapView = 0x7f090348;

  public static int mapViewLayout = 0x7f090349;

  public static int marquee = 0x7f09034a;

  public static int mask = 0x7f09034b;

  public static int masked = 0x7f09034c;

  public static int match_constraint = 0x7f09034d;

  public static int match_crop = 0x7f09034e;

  public static int match_parent = 0x7f09034f;

  public static int material_clock_display = 0x7f090350;

  public static int material_clock_display_and_toggle = 0x7f090351;

  public static int material_clock_face = 0x7f090352;

  public static int material_clock_hand = 0x7f090353;

  public static int material_clock_level = 0x7f090354;

  public static int material_clock_period_am_button = 0x7f090355;

  public static int material_clock_period_pm_button = 0x7f090356;

  public static int material_clock_period_toggle = 0x7f090357;

  public static int material_hour_text_input = 0x7f090358;

  public static int material_hour_tv = 0x7f090359;

  public static int material_label = 0x7f09035a;

  public static int material_minute_text_input = 0x7f09035b;

  public static int material_minute_tv = 0x7f09035c;

  public static int material_textinput_timepicker = 0x7f09035d;

  public static int material_timepicker_cancel_button = 0x7f09035e;

  public static int material_timepicker_container = 0x7f09035f;

  public static int material_timepicker_mode_button = 0x7f090360;

  public static int material_timepicker_ok_button = 0x7f090361;

  public static int material_timepicker_view = 0x7f090362;

  public static int material_value_index = 0x7f090363;

  public static int matrix = 0x7f090364;

  public static int maxPowerSeekBar = 0x7f090365;

  public static int maxPowerSizeTv = 0x7f090366;

  /**
   * Index 0x0367. "maxPro..." follows both "maxPower..." entries (0x365, 0x366) because 'o' is
   * below 'r' at the fifth character.
   */
  public static int maxProwerLl = 0x7f090367;

  public static int maxTorqueLl = 0x7f090368;

  public static int maxTorqueSeekBar = 0x7f090369;

  public static int maxTorqueSizeTv = 0x7f09036a;

  public static int maxTv = 0x7f09036b;

  public static int md_button_layout = 0x7f09036c;

  public static int md_button_negative = 0x7f09036d;

  public static int md_button_neutral = 0x7f09036e;

  public static int md_button_positive = 0x7f09036f;

  public static int md_checkbox_prompt = 0x7f090370;

  public static int md_content_layout = 0x7f090371;

  public static int md_control = 0x7f090372;

  public static int md_grid_icon = 0x7f090373;

  public static int md_grid_title = 0x7f090374;

  public static int md_icon_title = 0x7f090375;

  public static int md_input_layout = 0x7f090376;

  public static int md_input_message = 0x7f090377;

  public static int md_recyclerview_content = 0x7f090378;

  public static int md_root = 0x7f090379;

  public static int md_root_bottom_sheet = 0x7f09037a;

  public static int md_scrollview_content = 0x7f09037b;

  public static int md_scrollview_frame_content = 0x7f09037c;

  public static int md_text_message = 0x7f09037d;

  public static int md_text_title = 0x7f09037e;

  public static int md_title = 0x7f09037f;

  public static int md_title_layout = 0x7f090380;

  public static int media_actions = 0x7f090381;

  public static int message = 0x7f090382;

  public static int messageIv = 0x7f090383;

  public static int messageNumber = 0x7f090384;

  public static int messageText = 0x7f090385;

  public static int messageTv = 0x7f090386;

  public static int messageView = 0x7f090387;

  public static int middle = 0x7f090388;

  public static int minTv = 0x7f090389;

  public static int mini = 0x7f09038a;

  public static int mirror = 0x7f09038b;

  public static int modelLiv = 0x7f09038c;

  public static int modelSelectTv = 0x7f09038d;

  public static int modelTv = 0x7f09038e;

  public static int month_grid = 0x7f09038f;

  public static int month_navigation_bar = 0x7f090390;

  public static int month_navigation_fragment_toggle = 0x7f090391;

  public static int month_navigation_next = 0x7f090392;

  public static int month_navigation_previous = 0x7f090393;

  public static int month_title = 0x7f090394;

  public static int motion_base = 0x7f090395;

  public static int motorErrorIv = 0x7f090396;

  public static int motorFlagTv = 0x7f090397;

  public static int msgEbikeLiv = 0x7f090398;

  public static int msgEbikeSwitch = 0x7f090399;

  public static int msgNewsLiv = 0x7f09039a;

  public static int msgNewsSwitch = 0x7f09039b;

  public static int msgTipsIv = 0x7f09039c;

  public static int mtrl_anchor_parent = 0x7f09039d;

  public static int mtrl_calendar_day_selector_frame = 0x7f09039e;

  public static int mtrl_calendar_days_of_week = 0x7f09039f;

  public static int mtrl_calendar_frame = 0x7f0903a0;

  public static int mtrl_calendar_main_pane = 0x7f0903a1;

  public static int mtrl_calendar_months = 0x7f0903a2;

  public static int mtrl_calendar_selection_frame = 0x7f0903a3;

  public static int mtrl_calendar_text_input_frame = 0x7f0903a4;

  public static int mtrl_calendar_year_selector_frame = 0x7f0903a5;

  public static int mtrl_card_checked_layer_id = 0x7f0903a6;

  public static int mtrl_child_content_container = 0x7f0903a7;

  public static int mtrl_internal_children_alpha_tag = 0x7f0903a8;

  public static int mtrl_motion_snapshot_view = 0x7f0903a9;

  public static int mtrl_picker_fullscreen = 0x7f0903aa;

  public static int mtrl_picker_header = 0x7f0903ab;

  public static int mtrl_picker_header_selection_text = 0x7f0903ac;

  public static int mtrl_picker_header_title_and_selection = 0x7f0903ad;

  public static int mtrl_picker_header_toggle = 0x7f0903ae;

  public static int mtrl_picker_text_input_date = 0x7f0903af;

  public static int mtrl_picker_text_input_range_end = 0x7f0903b0;

  public static int mtrl_picker_text_input_range_start = 0x7f0903b1;

  public static int mtrl_picker_title_text = 0x7f0903b2;

  public static int mtrl_view_tag_bottom_padding = 0x7f0903b3;

  public static int multiply = 0x7f0903b4;

  public static int myCarIv = 0x7f0903b5;

  public static int mySensorsView = 0x7f0903b6;

  public static int mySensortsTv = 0x7f0903b7;

  public static int name = 0x7f0903b8;

  public static int nameEt = 0x7f0903b9;

  public static int nameFlagTv = 0x7f0903ba;

  public static int nameGroup = 0x7f0903bb;

  public static int nameLiv = 0x7f0903bc;

  public static int nameTitleTv = 0x7f0903bd;

  public static int nameTv = 0x7f0903be;

  public static int nameTvF = 0x7f0903bf;

  public static int nameTvR = 0x7f0903c0;

  public static int navigation = 0x7f0903c1;

  public static int navigationCollapsedNotificationLayout = 0x7f0903c2;

  public static int navigationExpandedNotificationLayout = 0x7f0903c3;

  public static int navigationIsStarting = 0x7f0903c4;

  public static int navigationView = 0x7f0903c5;

  public static int navigation_bar_item_active_indicator_view = 0x7f0903c6;

  public static int navigation_bar_item_icon_container = 0x7f0903c7;

  public static int navigation_bar_item_icon_view = 0x7f0903c8;

  public static int navigation_bar_item_labels_group = 0x7f0903c9;

  public static int navigation_bar_item_large_label_view = 0x7f0903ca;

  public static int navigation_bar_item_small_label_view = 0x7f0903cb;

  public static int navigation_header_container = 0x7f0903cc;

  public static int negativeButton = 0x7f0903cd;

  public static int never = 0x7f0903ce;

  public static int neverCompleteToEnd = 0x7f0903cf;

  public static int neverCompleteToStart = 0x7f0903d0;

  public static int never_display = 0x7f0903d1;

  public static int nickEt = 0x7f0903d2;

  public static int nickTitleTv = 0x7f0903d3;

  public static int no = 0x7f0903d4;

  public static int noScroll = 0x7f0903d5;

  public static int noState = 0x7f0903d6;

  public static int no_glyphs_rasterized_locally = 0x7f0903d7;

  public static int none = 0x7f0903d8;

  public static int normal = 0x7f0903d9;

  public static int north = 0x7f0903da;

  public static int noteInfoTv = 0x7f0903db;

  public static int notificationArrivalText = 0x7f0903dc;

  public static int notificationDistanceText = 0x7f0903dd;

  public static int notificationInstructionText = 0x7f0903de;

  public static int notificationLiv = 0x7f0903df;

  public static int notification_background = 0x7f0903e0;

  public static int notification_main_column = 0x7f0903e1;

  public static int notification_main_column_container = 0x7f0903e2;

  public static int nowrap = 0x7f0903e3;

  /**
   * Index 0x03e4. The double underscore names (0x3e4, 0x3e5) come before "np_datetime_..." because
   * the third character '_' (0x5f) is below 'd' (0x64).
   */
  public static int np__decrement = 0x7f0903e4;

  public static int np__increment = 0x7f0903e5;

  /**
   * Index 0x03e6. The six date-time parts sort by their suffix text, day, hour, minute, month,
   * second, year, at 0x3e6 to 0x3eb, so the values do not follow calendar order.
   */
  public static int np_datetime_day = 0x7f0903e6;

  public static int np_datetime_hour = 0x7f0903e7;

  public static int np_datetime_minute = 0x7f0903e8;

  public static int np_datetime_month = 0x7f0903e9;

  public static int np_datetime_second = 0x7f0903ea;

  public static int np_datetime_year = 0x7f0903eb;

  public static int np_week = 0x7f0903ec;

  public static int number = 0x7f0903ed;

  public static int numberTv = 0x7f0903ee;

  public static int off = 0x7f0903ef;

  public static int ok_action = 0x7f0903f0;

  public static int oldPasswordEt = 0x7f0903f1;

  public static int on = 0x7f0903f2;

  public static int onInterceptTouchReturnSwipe = 0x7f0903f3;

  public static int onlineLiv = 0x7f0903f4;

  public static int only = 0x7f0903f5;

  public static int open_graph = 0x7f0903f6;

  public static int options1 = 0x7f0903f7;

  public static int options2 = 0x7f0903f8;

  public static int options3 = 0x7f0903f9;

  public static int original = 0x7f0903fa;

  public static int otaArrorIv = 0x7f0903fb;

  public static int otaBgView = 0x7f0903fc;

  public static int otaGroup = 0x7f0903fd;

  public static int otaIv = 0x7f0903fe;

  public static int otaMsgTipsIv = 0x7f0903ff;

  public static int otaRoot = 0x7f090400;

  public static int otaSubTv = 0x7f090401;

  public static int otaTv = 0x7f090402;

  public static int other = 0x7f090403;

  public static int otherLogin = 0x7f090404;

  public static int otherLoginLine = 0x7f090405;

  public static int outline = 0x7f090406;

  public static int outward = 0x7f090407;

  public static int overshoot = 0x7f090408;

  public static int packed = 0x7f090409;

  public static int page = 0x7f09040a;

  public static int parallax = 0x7f09040b;

  public static int parent = 0x7f09040c;

  public static int parentPanel = 0x7f09040d;

  public static int parentRelative = 0x7f09040e;

  public static int parent_matrix = 0x7f09040f;

  /**
   * Index 0x0410, one below passwordEt at 0x0411. The names differ only in the case of one letter
   * ('W' 0x57 versus 'w' 0x77), and they are two unrelated IDs.
   */
  public static int passWordEt = 0x7f090410;

  public static int passwordEt = 0x7f090411;

  public static int passwordIv = 0x7f090412;

  public static int passwordLiv = 0x7f090413;

  public static int passwordTitleTv = 0x7f090414;

  public static int password_toggle = 0x7f090415;

  public static int path = 0x7f090416;

  public static int pathRelative = 0x7f090417;

  public static int pedalTv = 0x7f090418;

  public static int peekHeight = 0x7f090419;

  public static int percent = 0x7f09041a;

  public static int phRootView = 0x7f09041b;

  public static int ph_imageView = 0x7f09041c;

  public static int ph_photoView = 0x7f09041d;

  public static int ph_video = 0x7f09041e;

  public static int ph_videoDuration = 0x7f09041f;

  public static int ph_videoLl = 0x7f090420;

  public static int ph_videoPlay = 0x7f090421;

  public static int phoneArrorIv = 0x7f090422;

  public static int phoneBg = 0x7f090423;

  public static int phoneCodeTv = 0x7f090424;

  public static int phoneEt = 0x7f090425;

  public static int phoneIv = 0x7f090426;

  public static int phoneTv = 0x7f090427;

  public static int phontLine = 0x7f090428;

  public static int photoCountTv = 0x7f090429;

  public static int photoRecyclerView = 0x7f09042a;

  public static int photoView = 0x7f09042b;

  public static int pickeroptions = 0x7f09042c;

  public static int pin = 0x7f09042d;

  public static int placesView = 0x7f09042e;

  public static int places_autocomplete_back_button = 0x7f09042f;

  public static int places_autocomplete_clear_button = 0x7f090430;

  public static int places_autocomplete_content = 0x7f090431;

  public static int places_autocomplete_error_message = 0x7f090432;

  public static int places_autocomplete_list = 0x7f090433;

  public static int places_autocomplete_powered_by_google = 0x7f090434;

  public static int places_autocomplete_powered_by_google_separator = 0x7f090435;

  public static int places_autocomplete_prediction_primary_text = 0x7f090436;

  public static int places_autocomplete_prediction_secondary_text = 0x7f090437;

  public static int places_autocomplete_progress = 0x7f090438;

  public static int places_autocomplete_sad_cloud = 0x7f090439;

  public static int places_autocomplete_search_bar = 0x7f09043a;

  public static int places_autocomplete_search_bar_container = 0x7f09043b;

  public static int places_autocomplete_search_bar_separator = 0x7f09043c;

  public static int places_autocomplete_search_button = 0x7f09043d;

  public static int places_autocomplete_search_input = 0x7f09043e;

  public static int places_autocomplete_try_again = 0x7f09043f;

  public static int places_autocomplete_try_again_progress = 0x7f090440;

  /**
   * Index 0x0441 = 1089. Everything from here on follows the same rule: value = 0x7f090000 + count
   * of names that sort before it.
   */
  public static int poiName = 0x7f090441;

  public static int poiNameContainer = 0x7f090442;

  public static int pointDetailsTv = 0x7f090443;

  public static int pointJuliTv = 0x7f090444;

  public static int pointRoot = 0x7f090445;

  public static int pointTitleTv = 0x7f090446;

  public static int pooling_container_listener_holder_tag = 0x7f090447;

  public static int popLayoutId = 0x7f090448;

  public static int position = 0x7f090449;

  public static int positiveButton = 0x7f09044a;

  public static int postLayout = 0x7f09044b;

  public static int postedSpeedLayoutMutcd = 0x7f09044c;

  public static int postedSpeedLayoutVienna = 0x7f09044d;

  public static int postedSpeedLegend = 0x7f09044e;

  public static int postedSpeedMutcd = 0x7f09044f;

  public static int postedSpeedUnit = 0x7f090450;

  public static int postedSpeedVienna = 0x7f090451;

  public static int powerHelpIv = 0x7f090452;

  public static int preferences_detail = 0x7f090453;

  public static int preferences_header = 0x7f090454;

  public static int preferences_sliding_pane_layout = 0x7f090455;

  public static int pressed = 0x7f090456;

  public static int primaryManeuverText = 0x7f090457;

  public static int progressBar = 0x7f090458;

  public static int progressBar1 = 0x7f090459;

  public static int progressLeft = 0x7f09045a;

  public static int progressRight = 0x7f09045b;

  public static int progressView = 0x7f09045c;

  public static int progress_bar = 0x7f09045d;

  public static int progress_circular = 0x7f09045e;

  public static int progress_horizontal = 0x7f09045f;

  public static int progressbar = 0x7f090460;

  public static int pushPrograssBar = 0x7f090461;

  public static int push_notification_banner_icon = 0x7f090462;

  public static int push_notification_banner_img = 0x7f090463;

  public static int push_notification_banner_layout = 0x7f090464;

  public static int push_notification_big_icon = 0x7f090465;

  public static int push_notification_content = 0x7f090466;

  public static int push_notification_content_one_line = 0x7f090467;

  public static int push_notification_date = 0x7f090468;

  public static int push_notification_dot = 0x7f090469;

  public static int push_notification_fb_content = 0x7f09046a;

  public static int push_notification_fb_content_no_like1 = 0x7f09046b;

  public static int push_notification_fb_content_no_like2 = 0x7f09046c;

  public static int push_notification_fb_content_no_like3 = 0x7f09046d;

  public static int push_notification_fb_content_no_like4 = 0x7f09046e;

  public static int push_notification_for_bottom_margin = 0x7f09046f;

  public static int push_notification_header_expand = 0x7f090470;

  public static int push_notification_header_neg_fb = 0x7f090471;

  public static int push_notification_layout_lefttop = 0x7f090472;

  public static int push_notification_layout_time = 0x7f090473;

  public static int push_notification_main_layout = 0x7f090474;

  public static int push_notification_null = 0x7f090475;

  public static int push_notification_small_icon = 0x7f090476;

  public static int push_notification_style_1 = 0x7f090477;

  public static int push_notification_style_1_banner_icon = 0x7f090478;

  public static int push_notification_style_1_big_icon = 0x7f090479;

  public static int push_notification_style_1_content = 0x7f09047a;

  public static int push_notification_style_1_date = 0x7f09047b;

  public static int push_notification_style_1_main_layout = 0x7f09047c;

  public static int push_notification_style_1_title = 0x7f09047d;

  public static int push_notification_style_default = 0x7f09047e;

  public static int push_notification_sub_title = 0x7f09047f;

  public static int push_notification_title = 0x7f090480;

  public static int push_root_view = 0x7f090481;

  public static int qrCodeGroup = 0x7f090482;

  public static int qrIv = 0x7f090483;

  public static int qrcodeIv = 0x7f090484;

  public static int radio = 0x7f090485;

  public static int range = 0x7f090486;

  public static int ratio = 0x7f090487;

  /**
   * Index 0x0488. "rePass..." comes before "reStart..." because 'P' is below 'S', and both come
   * before "read..." (0x048a) because uppercase letters are below 'a'.
   */
  public static int rePassWordEt = 0x7f090488;

  public static int reStartButton = 0x7f090489;

  public static int readFlagView = 0x7f09048a;

  public static int rear = 0x7f09048b;

  public static int rearRoot = 0x7f09048c;

  public static int rearRootNoPair = 0x7f09048d;

  public static int recentView = 0x7f09048e;

  public static int rectangles = 0x7f09048f;

  /**
   * Index 0x0490. Three lookalike names take consecutive IDs: recycleView (0x490), recyclerView
   * (0x491), recycler_view (0x492). 'V' (0x56) is below 'r' (0x72), and 'V' is again below '_'.
   * Mixing them up gives a lookup that finds nothing.
   */
  public static int recycleView = 0x7f090490;

  public static int recyclerView = 0x7f090491;

  public static int recycler_view = 0x7f090492;

  public static int redEye = 0x7f090493;

  public static int refreshIv = 0x7f090494;

  public static int refreshLayout = 0x7f090495;

  public static int refreshView = 0x7f090496;

  public static int remainMileageTv = 0x7f090497;

  public static int repeat = 0x7f090498;

  public static int replayCountEt = 0x7f090499;

  public static int replayTimeEt = 0x7f09049a;

  public static int replay_text = 0x7f09049b;

  public static int report_drawn = 0x7f09049c;

  public static int restart = 0x7f09049d;

  public static int resultFragment = 0x7f09049e;

  public static int resultRoot = 0x7f09049f;

  public static int retry_btn = 0x7f0904a0;

  public static int retry_layout = 0x7f0904a1;

  public static int reverse = 0x7f0904a2;

  public static int reverseSawtooth = 0x7f0904a3;

  public static int ridingGroup = 0x7f0904a4;

  public static int right = 0x7f0904a5;

  public static int rightArraw = 0x7f0904a6;

  public static int rightBottom = 0x7f0904a7;

  public static int rightDeraBottomIv = 0x7f0904a8;

  public static int rightDeraSizeIv = 0x7f0904a9;

  public static int rightDeraTopIv = 0x7f0904aa;

  public static int rightGl = 0x7f0904ab;

  public static int rightGuideLine = 0x7f0904ac;

  public static int rightImg = 0x7f0904ad;

  public static int rightIv = 0x7f0904ae;

  public static int rightLine = 0x7f0904af;

  public static int rightToLeft = 0x7f0904b0;

  public static int rightTop = 0x7f0904b1;

  public static int right_icon = 0x7f0904b2;

  public static int right_side = 0x7f0904b3;

  public static int rightwards = 0x7f0904b4;

  public static int rlRichpushTitleBar = 0x7f0904b5;

  public static int roadNameLabel = 0x7f0904b6;

  public static int roadNameLayout = 0x7f0904b7;

  public static int roadNameShieldIcon = 0x7f0904b8;

  public static int roadNameView = 0x7f0904b9;

  public static int rootView = 0x7f0904ba;

  public static int rounded = 0x7f0904bb;

  public static int routePreviewContainer = 0x7f0904bc;

  public static int routesBgView = 0x7f0904bd;

  public static int routesIv = 0x7f0904be;

  public static int row = 0x7f0904bf;

  public static int row_index_key = 0x7f0904c0;

  public static int row_reverse = 0x7f0904c1;

  public static int rpmCV = 0x7f0904c2;

  public static int rpmFlagTv = 0x7f0904c3;

  public static int rpmTv = 0x7f0904c4;

  public static int rsMessageView = 0x7f0904c5;

  public static int rssiTv = 0x7f0904c6;

  public static int rtl = 0x7f0904c7;

  public static int rv_main_imageFolders = 0x7f0904c8;

  public static int rv_topbar = 0x7f0904c9;

  public static int satellite = 0x7f0904ca;

  public static int save_non_transition_alpha = 0x7f0904cb;

  public static int save_overlay_view = 0x7f0904cc;

  public static int sawtooth = 0x7f0904cd;

  public static int scale = 0x7f0904ce;

  public static int scaleFinishView = 0x7f0904cf;

  public static int scalebarLayout = 0x7f0904d0;

  public static int scalebarPlaceholder = 0x7f0904d1;

  public static int scanBarView = 0x7f0904d2;

  public static int scanIv = 0x7f0904d3;

  public static int scanRectView = 0x7f0904d4;

  public static int screen = 0x7f0904d5;

  public static int scroll = 0x7f0904d6;

  public static int scrollIndicatorDown = 0x7f0904d7;

  public static int scrollIndicatorUp = 0x7f0904d8;

  public static int scrollView = 0x7f0904d9;

  public static int scroll_view = 0x7f0904da;

  public static int scrollable = 0x7f0904db;

  public static int searchBg = 0x7f0904dc;

  public static int searchEt = 0x7f0904dd;

  public static int search_badge = 0x7f0904de;

  public static int search_bar = 0x7f0904df;

  public static int search_bar_text_view = 0x7f0904e0;

  public static int search_button = 0x7f0904e1;

  public static int search_close_btn = 0x7f0904e2;

  public static int search_edit_frame = 0x7f0904e3;

  public static int search_go_btn = 0x7f0904e4;

  public static int search_mag_icon = 0x7f0904e5;

  public static int search_plate = 0x7f0904e6;

  public static int search_src_text = 0x7f0904e7;

  public static int search_view_background = 0x7f0904e8;

  public static int search_view_clear_button = 0x7f0904e9;

  public static int search_view_content_container = 0x7f0904ea;

  public static int search_view_divider = 0x7f0904eb;

  public static int search_view_dummy_toolbar = 0x7f0904ec;

  public static int search_view_edit_text = 0x7f0904ed;

  public static int search_view_header_container = 0x7f0904ee;

  public static int search_view_root = 0x7f0904ef;

  public static int search_view_scrim = 0x7f0904f0;

  public static int search_view_search_prefix = 0x7f0904f1;

  public static int search_view_status_bar_spacer = 0x7f0904f2;

  public static int search_view_toolbar = 0x7f0904f3;

  public static int search_view_toolbar_container = 0x7f0904f4;

  public static int search_voice_btn = 0x7f0904f5;

  public static int secondaryManeuverText = 0x7f0904f6;

  /**
   * Index 0x04f7, right before "seekbar" at 0x04f8. Uppercase 'B' (0x42) sorts below lowercase 'b'
   * (0x62); the two fields are not aliases.
   */
  public static int seekBar = 0x7f0904f7;

  public static int seekbar = 0x7f0904f8;

  public static int seekbar_value = 0x7f0904f9;

  public static int selectText = 0x7f0904fa;

  public static int select_dialog_listview = 0x7f0904fb;

  public static int selected = 0x7f0904fc;

  public static int selectedTextAlignCenter = 0x7f0904fd;

  public static int selectedTextAlignLeft = 0x7f0904fe;

  public static int selectedTextAlignRight = 0x7f0904ff;

  public static int selection_type = 0x7f090500;

  public static int serarchRoot = 0x7f090501;

  public static int settingIv = 0x7f090502;

  public static int settingLiv = 0x7f090503;

  public static int shared = 0x7f090504;

  public static int sharedValueSet = 0x7f090505;

  public static int sharedValueUnset = 0x7f090506;

  public static int shortcut = 0x7f090507;

  public static int showCustom = 0x7f090508;

  public static int showHome = 0x7f090509;

  public static int showTitle = 0x7f09050a;

  public static int showWhenTouch = 0x7f09050b;

  public static int side_lines = 0x7f09050c;

  public static int sign4gIv = 0x7f09050d;

  public static int signBatteyIv = 0x7f09050e;

  public static int signFlag4gIv = 0x7f09050f;

  public static int signGpsIv = 0x7f090510;

  public static int sin = 0x7f090511;

  public static int single = 0x7f090512;

  public static int size = 0x7f090513;

  public static int sizeTv = 0x7f090514;

  public static int skipCollapsed = 0x7f090515;

  public static int skipped = 0x7f090516;

  public static int slide = 0x7f090517;

  public static int small = 0x7f090518;

  public static int snLiv = 0x7f090519;

  public static int snackbar_action = 0x7f09051a;

  public static int snackbar_text = 0x7f09051b;

  public static int snap = 0x7f09051c;

  public static int snapMargins = 0x7f09051d;

  public static int softKeyView = 0x7f09051e;

  public static int software = 0x7f09051f;

  public static int sosLiv = 0x7f090520;

  public static int south = 0x7f090521;

  public static int space_around = 0x7f090522;

  public static int space_between = 0x7f090523;

  public static int space_evenly = 0x7f090524;

  public static int spacer = 0x7f090525;

  public static int special_effects_controller_view_tag = 0x7f090526;

  public static int speedCV = 0x7f090527;

  public static int speedChartView = 0x7f090528;

  public static int speedInfoMutcdLayout = 0x7f090529;

  public static int speedInfoViennaLayout = 0x7f09052a;

  public static int speedInfoView = 0x7f09052b;

  public static int speedLimitLayout = 0x7f09052c;

  public static int speedLimitView = 0x7f09052d;

  public static int speedTv = 0x7f09052e;

  public static int speedUnitTv = 0x7f09052f;

  public static int spinner = 0x7f090530;

  public static int splashscreen_icon_view = 0x7f090531;

  public static int spline = 0x7f090532;

  public static int split_action_bar = 0x7f090533;

  public static int spread = 0x7f090534;

  public static int spread_inside = 0x7f090535;

  public static int spring = 0x7f090536;

  public static int square = 0x7f090537;

  public static int src_atop = 0x7f090538;

  public static int src_in = 0x7f090539;

  public static int src_over = 0x7f09053a;

  public static int ssidEditClose = 0x7f09053b;

  public static int ssidEt = 0x7f09053c;

  public static int ssidTitleTv = 0x7f09053d;

  public static int standard = 0x7f09053e;

  public static int start = 0x7f09053f;

  public static int startGroup = 0x7f090540;

  public static int startHome = 0x7f090541;

  public static int startHorizontal = 0x7f090542;

  public static int startNavigationContainer = 0x7f090543;

  public static int startToEnd = 0x7f090544;

  public static int startVertical = 0x7f090545;

  public static int staticLayout = 0x7f090546;

  public static int staticPostLayout = 0x7f090547;

  public static int statusAction = 0x7f090548;

  public static int statusIv = 0x7f090549;

  public static int statusTv = 0x7f09054a;

  public static int status_bar_latest_event_content = 0x7f09054b;

  public static int stepDistance = 0x7f09054c;

  public static int stop = 0x7f09054d;

  public static int stopGroup = 0x7f09054e;

  public static int stretch = 0x7f09054f;

  public static int subManeuverGuideline = 0x7f090550;

  public static int subManeuverIcon = 0x7f090551;

  public static int subManeuverLayout = 0x7f090552;

  public static int subManeuverText = 0x7f090553;

  public static int subTitleTv = 0x7f090554;

  public static int subTitleView = 0x7f090555;

  public static int submenuarrow = 0x7f090556;

  public static int submit_area = 0x7f090557;

  public static int superRecyclerView = 0x7f090558;

  public static int supportScrollUp = 0x7f090559;

  public static int surface_view = 0x7f09055a;

  public static int swipe = 0x7f09055b;

  public static int switchRoot = 0x7f09055c;

  public static int switchWidget = 0x7f09055d;

  public static int tabLayout = 0x7f09055e;

  public static int tabMode = 0x7f09055f;

  /**
   * Index 0x0560 starts the "tag_..." block, 0x560 to 0x56d. These are plain integer IDs like the
   * rest; the class does not tell whether a given one names a view or a key for View.setTag(int,
   * Object).
   */
  public static int tag_accessibility_actions = 0x7f090560;

  public static int tag_accessibility_clickable_spans = 0x7f090561;

  public static int tag_accessibility_heading = 0x7f090562;

  public static int tag_accessibility_pane_title = 0x7f090563;

  public static int tag_layout_helper_bg = 0x7f090564;

  public static int tag_on_apply_window_listener = 0x7f090565;

  public static int tag_on_receive_content_listener = 0x7f090566;

  public static int tag_on_receive_content_mime_types = 0x7f090567;

  public static int tag_screen_reader_focusable = 0x7f090568;

  public static int tag_state_description = 0x7f090569;

  public static int tag_transition_group = 0x7f09056a;

  public static int tag_unhandled_key_event_manager = 0x7f09056b;

  public static int tag_unhandled_key_listeners = 0x7f09056c;

  public static int tag_window_insets_animation_callback = 0x7f09056d;

  public static int taiyaTvF = 0x7f09056e;

  public static int taiyaTvR = 0x7f09056f;

  public static int tanhaoTv = 0x7f090570;

  public static int tempTv = 0x7f090571;

  public static int tempTvF = 0x7f090572;

  public static int tempTvR = 0x7f090573;

  public static int terrain = 0x7f090574;

  public static int text = 0x7f090575;

  public static int text2 = 0x7f090576;

  public static int textAlignCenter = 0x7f090577;

  public static int textAlignLeft = 0x7f090578;

  public static int textAlignRight = 0x7f090579;

  public static int textEnd = 0x7f09057a;

  public static int textNumTv = 0x7f09057b;

  public static int textSpacerNoButtons = 0x7f09057c;

  public static int textSpacerNoTitle = 0x7f09057d;

  public static int textStart = 0x7f09057e;

  public static int textTop = 0x7f09057f;

  public static int textView = 0x7f090580;

  public static int text_input_end_icon = 0x7f090581;

  public static int text_input_error_icon = 0x7f090582;

  public static int text_input_start_icon = 0x7f090583;

  public static int textinput_counter = 0x7f090584;

  public static int textinput_error = 0x7f090585;

  public static int textinput_helper_text = 0x7f090586;

  public static int textinput_placeholder = 0x7f090587;

  public static int textinput_prefix_text = 0x7f090588;

  public static int textinput_suffix_text = 0x7f090589;

  public static int texture_view = 0x7f09058a;

  public static int thumb = 0x7f09058b;

  public static int tile = 0x7f09058c;

  public static int time = 0x7f09058d;

  public static int timeRemainingText = 0x7f09058e;

  public static int timeTv = 0x7f09058f;

  public static int tips = 0x7f090590;

  public static int tipsImg = 0x7f090591;

  public static int tipsIngTv = 0x7f090592;

  public static int tipsTv = 0x7f090593;

  public static int title = 0x7f090594;

  public static int titleBg = 0x7f090595;

  public static int titleDividerNoCustom = 0x7f090596;

  public static int titlePrTv = 0x7f090597;

  /**
   * Index 0x0598. The F and R variants (0x599, 0x59c) come after it because the bare name is their
   * prefix, and the two NoPair variants sit between them since 'N' is below 'R'.
   */
  public static int titleTv = 0x7f090598;

  public static int titleTvF = 0x7f090599;

  public static int titleTvNoPairF = 0x7f09059a;

  public static int titleTvNoPairR = 0x7f09059b;

  public static int titleTvR = 0x7f09059c;

  public static int titleView = 0x7f09059d;

  public static int title_container = 0x7f09059e;

  public static int title_template = 0x7f09059f;

  public static int toggle = 0x7f0905a0;

  public static int toolbar = 0x7f0905a1;

  public static int top = 0x7f0905a2;

  public static int topBar = 0x7f0905a3;

  public static int topContentLayout = 0x7f0905a4;

  public static int topGlF = 0x7f0905a5;

  public static int topGlR = 0x7f0905a6;

  public static int topPanel = 0x7f0905a7;

  public static int topTitleTv = 0x7f0905a8;

  public static int topView = 0x7f0905a9;

  public static int torch = 0x7f0905aa;

  public static int total = 0x7f0905ab;

  public static int totalRouteArrorIv = 0x7f0905ac;

  public static int totalRouteSubTv = 0x7f0905ad;

  public static int totalRouteTv = 0x7f0905ae;

  public static int touch_outside = 0x7f0905af;

  public static int tpmsInfoViewF = 0x7f0905b0;

  public static int tpmsInfoViewR = 0x7f0905b1;

  public static int tpmsRootView = 0x7f0905b2;

  public static int tpmsRootViewF = 0x7f0905b3;

  public static int tpmsRootViewR = 0x7f0905b4;

  public static int transitionToEnd = 0x7f0905b5;

  public static int transitionToStart = 0x7f0905b6;

  public static int transition_current_scene = 0x7f0905b7;

  public static int transition_layout_save = 0x7f0905b8;

  public static int transition_position = 0x7f0905b9;

  public static int transition_scene_layoutid_cache = 0x7f0905ba;

  public static int transition_transform = 0x7f0905bb;

  public static int triangle = 0x7f0905bc;

  public static int tripProgressContainer = 0x7f0905bd;

  public static int tripProgressLayout = 0x7f0905be;

  public static int tripProgressView = 0x7f0905bf;

  public static int tvLoadMore = 0x7f0905c0;

  public static int tvRichpushTitle = 0x7f0905c1;

  public static int tvStatus = 0x7f0905c2;

  public static int tvStatus1 = 0x7f0905c3;

  public static int tv_brightness = 0x7f0905c4;

  public static int tv_choose_date = 0x7f0905c5;

  public static int tv_current = 0x7f0905c6;

  public static int tv_duration = 0x7f0905c7;

  public static int tv_go_back = 0x7f0905c8;

  public static int tv_title = 0x7f0905c9;

  public static int tv_volume = 0x7f0905ca;

  public static int twitterBg = 0x7f0905cb;

  public static int twitterIv = 0x7f0905cc;

  public static int twitterTv = 0x7f0905cd;

  public static int unchecked = 0x7f0905ce;

  public static int underline = 0x7f0905cf;

  public static int uniform = 0x7f0905d0;

  public static int unique = 0x7f0905d1;

  public static int unitTypeLiv = 0x7f0905d2;

  public static int unknown = 0x7f0905d3;

  public static int unlabeled = 0x7f0905d4;

  public static int unlockFl = 0x7f0905d5;

  public static int up = 0x7f0905d6;

  public static int upcomingManeuverRecycler = 0x7f0905d7;

  public static int updateFirmwareLiv = 0x7f0905d8;

  public static int updateLiv = 0x7f0905d9;

  /**
   * Index 0x05da. "upddate..." (0x05db) follows "update..." because 'a' (0x61) is below 'd' (0x64)
   * at the fourth character.
   */
  public static int updateRecyclerView = 0x7f0905da;

  public static int upddateInfoTv = 0x7f0905db;

  public static int upper = 0x7f0905dc;

  public static int upwards = 0x7f0905dd;

  public static int useLogo = 0x7f0905de;

  public static int userNameArrorIv = 0x7f0905df;

  public static int userNameEt = 0x7f0905e0;

  public static int userNameTv = 0x7f0905e1;

  public static int userPrivacyLiv = 0x7f0905e2;

  /**
   * Index 0x05e3. A digit after 'v' sorts below every letter, so this name precedes vBoxErrorIv
   * and all other "v" names.
   */
  public static int v21 = 0x7f0905e3;

  public static int vBoxErrorIv = 0x7f0905e4;

  /**
   * Index 0x05e5. The all-lowercase vboxGroup is a separate field at 0x05f2, 13 entries later,
   * because 'B' (0x42) is below 'a' (0x61) while 'b' comes after the "value..." names. Code using
   * one of them never matches views tagged with the other.
   */
  public static int vBoxGroup = 0x7f0905e5;

  public static int value1Ll = 0x7f0905e6;

  public static int value1Tv = 0x7f0905e7;

  public static int value2Ll = 0x7f0905e8;

  public static int value2Tv = 0x7f0905e9;

  public static int value3Ll = 0x7f0905ea;

  public static int valueTitleTv1 = 0x7f0905eb;

  public static int valueTitleTv2 = 0x7f0905ec;

  public static int valueTitleTv3 = 0x7f0905ed;

  public static int valueTv = 0x7f0905ee;

  public static int valueTv1 = 0x7f0905ef;

  public static int valueTv2 = 0x7f0905f0;

  public static int valueTv3 = 0x7f0905f1;

  /**
   * Index 0x05f2 = 1522. It follows the thirteen "value..." names between it and its mixed-case
   * counterpart, which shows that case differences can put related names many slots apart.
   */
  public static int vboxGroup = 0x7f0905f2;

  public static int versionTv = 0x7f0905f3;

  public static int vertical = 0x7f0905f4;

  public static int vertical_only = 0x7f0905f5;

  public static int videoDirectionLiv = 0x7f0905f6;

  public static int videoFomatTv = 0x7f0905f7;

  public static int video_current_time = 0x7f0905f8;

  public static int video_item = 0x7f0905f9;

  public static int video_quality_wrapper_area = 0x7f0905fa;

  /**
   * Index 0x05fb, with viewPager right after at 0x05fc since the shorter name is a prefix of the
   * longer. viewParent (0x05fd) follows because 'g' is below 'r'.
   */
  public static int viewPage = 0x7f0905fb;

  public static int viewPager = 0x7f0905fc;

  public static int viewParent = 0x7f0905fd;

  public static int view_offset_helper = 0x7f0905fe;

  public static int view_transition = 0x7f0905ff;

  public static int view_tree_lifecycle_owner = 0x7f090600;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f090601;

  public static int view_tree_saved_state_registry_owner = 0x7f090602;

  public static int view_tree_view_model_store_owner = 0x7f090603;

  public static int visible = 0x7f090604;

  public static int visible_removing_fragment_view_tag = 0x7f090605;

  public static int visitorView = 0x7f090606;

  public static int volume_image_tip = 0x7f090607;

  public static int volume_progressbar = 0x7f090608;

  public static int warningFlagIv = 0x7f090609;

  public static int warningFlagIvF = 0x7f09060a;

  public static int warningFlagIvR = 0x7f09060b;

  public static int warningIv = 0x7f09060c;

  public static int warningRoot = 0x7f09060d;

  public static int warningStatusAction = 0x7f09060e;

  public static int weatherView = 0x7f09060f;

  public static int web_parent_layout_id = 0x7f090610;

  public static int webview = 0x7f090611;

  public static int webviewPar = 0x7f090612;

  public static int weightTitleTv = 0x7f090613;

  public static int weightTv = 0x7f090614;

  public static int west = 0x7f090615;

  public static int wide = 0x7f090616;

  public static int width = 0x7f090617;

  public static int width_and_height = 0x7f090618;

  public static int wifiNameTv = 0x7f090619;

  public static int window = 0x7f09061a;

  public static int withText = 0x7f09061b;

  public static int with_icon = 0x7f09061c;

  public static int withinBounds = 0x7f09061d;

  public static int workIconIv = 0x7f09061e;

  public static int workModeDescTv = 0x7f09061f;

  public static int workModeHeartRateTv = 0x7f090620;

  public static int workModeTv = 0x7f090621;

  public static int workSwitch = 0x7f090622;

  public static int workTitleIv = 0x7f090623;

  public static int workView = 0x7f090624;

  public static int wrap = 0x7f090625;

  public static int wrap_content = 0x7f090626;

  public static int wrap_content_constrained = 0x7f090627;

  public static int wrap_reverse = 0x7f090628;

  public static int wvPopwin = 0x7f090629;

  public static int wwwBg = 0x7f09062a;

  public static int wwwIv = 0x7f09062b;

  public static int wwwTv = 0x7f09062c;

  /**
   * Index 0x062d. The three "x" names with a second character from different classes sort as 'T'
   * (0x54) < 'Z' (0x5a) < '_' (0x5f), giving 0x62d, 0x62e and then x_left at 0x62f.
   */
  public static int xTabLayout = 0x7f09062d;

  public static int xZxingProvideViewId = 0x7f09062e;

  public static int x_left = 0x7f09062f;

  public static int x_right = 0x7f090630;

  public static int xieyiTv = 0x7f090631;

  /**
   * Index 0x0632. "xw..." follows "xieyiTv" (0x0631) because 'i' (0x69) is below 'w' (0x77).
   */
  public static int xweb_webview_id = 0x7f090632;

  /**
   * Index 0x0633. Uppercase 'T' sorts below 'a', so this comes before yaliTv (0x0634).
   */
  public static int yTitleTv = 0x7f090633;

  public static int yaliTv = 0x7f090634;

  public static int yes = 0x7f090635;

  public static int yhxyLiv = 0x7f090636;

  public static int youtubeBg = 0x7f090637;

  public static int youtubeIv = 0x7f090638;

  public static int youtubeTv = 0x7f090639;

  public static int yszcLiv = 0x7f09063a;

  /**
   * Index 0x063b = 1595, the last entry. The table therefore holds 1596 IDs, entries 0 to 1595,
   * and each is unique because each value is exactly one more than the previous. The 16-bit entry
   * field has room for 65536 entries, so the type byte 0x09 is shared by all of them.
   */
  public static int yulanTv = 0x7f09063b;

  /**
   * Private and empty, so no code outside this class can create an instance. All access goes
   * through the static fields, which are set by their initializers when the class is first used.
   */
  private R$id() {}
}
