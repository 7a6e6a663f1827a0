/*
 * Holds one public static int for each named identifier and nothing else. The only code is the
 * private constructor, so callers read the values directly as R$id.name. The names run in
 * code-point order: uppercase before lowercase, and digits and '_' before lowercase letters. Each
 * value is larger than the one above it, but often by more than one. No field is final, so none is
 * a compile-time constant. Each read fetches the current value at run time, and none can be used
 * as a switch case label.
 */
package com.pelmenix.ebike.module.device;

/** Aggregates resource identifiers used by a library or application */
public final class R$id {
  /**
   * An empty private constructor stops any outside code from creating an instance. Together with
   * final on the class, it also stops subclassing, so the fields are reached only through the
   * class name.
   */
  private R$id() {}

  /**
   * ALT holds 2131296256, the smallest value in the class. The largest is yulanTv at 2131297851,
   * so every value lies in a span of 1596 numbers. The all-caps names come first because uppercase
   * letters have lower codes than lowercase ones.
   */
  public static int ALT = 2131296256;

  public static int BL_TR = 2131296257;

  public static int BOTTOM_END = 2131296258;

  public static int BOTTOM_START = 2131296259;

  public static int BOTTOM_TOP = 2131296260;

  public static int BR_TL = 2131296261;

  public static int CTRL = 2131296262;

  public static int FUNCTION = 2131296263;

  public static int LEFT_RIGHT = 2131296264;

  /**
   * LoadSwitch_Main_Id sorts among the all-caps names because ordering compares character codes.
   * LEFT_RIGHT comes first since 'E' is below 'o', and 'L' is below 'M', so it comes before META.
   * Java names are case-sensitive, so this field and loadSwitchTitle and its neighbours are
   * different ints (2131296265 against 2131297054 to 2131297058).
   */
  public static int LoadSwitch_Main_Id = 2131296265;

  public static int META = 2131296266;

  public static int NO_DEBUG = 2131296267;

  public static int RIGHT_LEFT = 2131296268;

  public static int SHIFT = 2131296269;

  public static int SHOW_ALL = 2131296270;

  public static int SHOW_PATH = 2131296271;

  public static int SHOW_PROGRESS = 2131296272;

  public static int SYM = 2131296273;

  public static int TL_BR = 2131296274;

  public static int TOP_BOTTOM = 2131296275;

  public static int TOP_END = 2131296276;

  public static int TOP_START = 2131296277;

  public static int TR_BL = 2131296278;

  /**
   * TR_BL is 2131296278 and accelerate is 2131296280, a step of two, not one. Gaps like this recur
   * through the list. Get an id by naming its field, never by adding an offset to a neighbour.
   */
  public static int accelerate = 2131296280;

  public static int accessibility_action_clickable_span = 2131296281;

  /**
   * The 32 accessibility_custom_action fields hold the contiguous values 2131296282 to 2131296313,
   * but they are assigned in text order, not number order. Worked: base + 2 gives 2131296284,
   * which is accessibility_custom_action_10; accessibility_custom_action_2 is 2131296294. Index
   * into them by name, or through an array built from the named fields.
   */
  public static int accessibility_custom_action_0 = 2131296282;

  public static int accessibility_custom_action_1 = 2131296283;

  /**
   * The suffix 10 follows 1 because comparison goes one character at a time. "1" is a prefix of
   * "10", so the shorter string sorts first. Suffixes 10 through 19 then take 2131296284 to
   * 2131296293.
   */
  public static int accessibility_custom_action_10 = 2131296284;

  public static int accessibility_custom_action_11 = 2131296285;

  public static int accessibility_custom_action_12 = 2131296286;

  public static int accessibility_custom_action_13 = 2131296287;

  public static int accessibility_custom_action_14 = 2131296288;

  public static int accessibility_custom_action_15 = 2131296289;

  public static int accessibility_custom_action_16 = 2131296290;

  public static int accessibility_custom_action_17 = 2131296291;

  public static int accessibility_custom_action_18 = 2131296292;

  public static int accessibility_custom_action_19 = 2131296293;

  /**
   * Suffix 2 comes only after 19, at 2131296294. Suffixes 20 to 29 follow it at 2131296295 to
   * 2131296304.
   */
  public static int accessibility_custom_action_2 = 2131296294;

  public static int accessibility_custom_action_20 = 2131296295;

  public static int accessibility_custom_action_21 = 2131296296;

  public static int accessibility_custom_action_22 = 2131296297;

  public static int accessibility_custom_action_23 = 2131296298;

  public static int accessibility_custom_action_24 = 2131296299;

  public static int accessibility_custom_action_25 = 2131296300;

  public static int accessibility_custom_action_26 = 2131296301;

  public static int accessibility_custom_action_27 = 2131296302;

  public static int accessibility_custom_action_28 = 2131296303;

  public static int accessibility_custom_action_29 = 2131296304;

  /**
   * Suffix 3 holds 2131296305, after 29. Suffixes 30 and 31 follow directly, and 4 through 9 close
   * the run at 2131296308 to 2131296313.
   */
  public static int accessibility_custom_action_3 = 2131296305;

  public static int accessibility_custom_action_30 = 2131296306;

  public static int accessibility_custom_action_31 = 2131296307;

  public static int accessibility_custom_action_4 = 2131296308;

  public static int accessibility_custom_action_5 = 2131296309;

  public static int accessibility_custom_action_6 = 2131296310;

  public static int accessibility_custom_action_7 = 2131296311;

  public static int accessibility_custom_action_8 = 2131296312;

  public static int accessibility_custom_action_9 = 2131296313;

  /**
   * action0 sorts ahead of actionCancel because the digit '0' has a lower code than 'C'. The value
   * then jumps from 2131296314 to 2131296323, a step of nine.
   */
  public static int action0 = 2131296314;

  public static int actionCancel = 2131296323;

  public static int actionClose = 2131296327;

  public static int actionDown = 2131296334;

  public static int actionDownUp = 2131296336;

  public static int actionListLayout = 2131296354;

  public static int actionOk = 2131296368;

  public static int actionPairingF = 2131296370;

  public static int actionPairingR = 2131296371;

  /**
   * actionPariring (2131296372) is its own value, separate from actionPairingF (2131296370) and
   * actionPairingR (2131296371). Confusing the names compiles without error and yields a different
   * int.
   */
  public static int actionPariring = 2131296372;

  public static int actionQr = 2131296377;

  public static int actionUp = 2131296395;

  public static int actionUpdate = 2131296396;

  /**
   * action_bar comes after actionUpdate because '_' has a higher code than any uppercase letter.
   * It comes before actionbarLayoutId (2131296416) because '_' is below 'b', which is why
   * action_text (2131296415) sits just above actionbarLayoutId.
   */
  public static int action_bar = 2131296399;

  public static int action_bar_activity_content = 2131296400;

  public static int action_bar_container = 2131296401;

  public static int action_bar_root = 2131296402;

  public static int action_bar_spinner = 2131296403;

  public static int action_bar_subtitle = 2131296404;

  public static int action_bar_title = 2131296405;

  public static int action_container = 2131296406;

  public static int action_context_bar = 2131296407;

  public static int action_divider = 2131296408;

  public static int action_image = 2131296409;

  public static int action_menu_divider = 2131296410;

  public static int action_menu_presenter = 2131296411;

  public static int action_mode_bar = 2131296412;

  public static int action_mode_bar_stub = 2131296413;

  public static int action_mode_close_button = 2131296414;

  public static int action_text = 2131296415;

  public static int actionbarLayoutId = 2131296416;

  public static int actions = 2131296417;

  public static int activity_chooser_view_content = 2131296421;

  public static int adapter = 2131296422;

  public static int adapter_dragging_support = 2131296423;

  public static int adapter_swiping_support = 2131296424;

  public static int adapter_type_empty = 2131296425;

  public static int add = 2131296426;

  public static int adjust_height = 2131296436;

  public static int adjust_width = 2131296437;

  public static int alertTitle = 2131296440;

  public static int aligned = 2131296441;

  public static int all = 2131296442;

  public static int allStates = 2131296443;

  public static int all_glyphs_rasterized_locally = 2131296444;

  public static int always = 2131296445;

  public static int alwaysHide = 2131296446;

  public static int alwaysShow = 2131296447;

  public static int alwaysShowAfterTouch = 2131296448;

  public static int amu_text = 2131296449;

  public static int animateToEnd = 2131296457;

  public static int animateToStart = 2131296458;

  public static int antiClockwise = 2131296459;

  public static int anticipate = 2131296460;

  public static int appbar = 2131296462;

  public static int arc = 2131296463;

  public static int arrivedText = 2131296464;

  public static int arrivedTextContainer = 2131296465;

  public static int asConfigured = 2131296470;

  public static int ascending = 2131296471;

  public static int async = 2131296478;

  public static int auto = 2131296479;

  public static int autoComplete = 2131296480;

  public static int autoCompleteToEnd = 2131296481;

  public static int autoCompleteToStart = 2131296482;

  public static int automatic = 2131296487;

  public static int back = 2131296488;

  public static int backView = 2131296490;

  public static int banner_body = 2131296492;

  public static int banner_content_root = 2131296493;

  public static int banner_image = 2131296494;

  public static int banner_image_only = 2131296495;

  public static int banner_root = 2131296496;

  public static int banner_text_container = 2131296497;

  public static int banner_title = 2131296498;

  public static int barrier = 2131296499;

  public static int barrierLeftContainer = 2131296500;

  public static int base_floor = 2131296501;

  public static int baseline = 2131296502;

  public static int batteryIv = 2131296504;

  /**
   * batteryPvF and batteryPvR hold consecutive values, 2131296509 and 2131296510. The F entry is
   * always the lower one, because 'F' sorts below 'R'.
   */
  public static int batteryPvF = 2131296509;

  public static int batteryPvR = 2131296510;

  public static int battery_level = 2131296511;

  public static int battery_time_layout = 2131296512;

  public static int beginning = 2131296514;

  public static int bestChoice = 2131296515;

  public static int blocking = 2131296528;

  public static int bold = 2131296530;

  public static int bottom = 2131296531;

  public static int bottomFl = 2131296533;

  /**
   * bottomGlF (2131296534) and bottomGlR (2131296535) follow the same F-then-R pattern as topGlF
   * and topGlR further down (2131297701 and 2131297702).
   */
  public static int bottomGlF = 2131296534;

  public static int bottomGlR = 2131296535;

  public static int bottomLL = 2131296536;

  public static int bottom_navigation_container = 2131296538;

  public static int bottom_navigation_item_icon = 2131296539;

  public static int bottom_navigation_item_title = 2131296540;

  public static int bottom_navigation_notification = 2131296541;

  public static int bottom_navigation_small_container = 2131296542;

  public static int bottom_navigation_small_item_icon = 2131296543;

  public static int bottom_navigation_small_item_title = 2131296544;

  public static int bottom_progress = 2131296545;

  public static int bottom_seek_progress = 2131296546;

  public static int bounce = 2131296547;

  public static int box_count = 2131296554;

  public static int brightness_progressbar = 2131296555;

  public static int browser_actions_header_text = 2131296558;

  public static int browser_actions_menu_item_icon = 2131296559;

  public static int browser_actions_menu_item_text = 2131296560;

  public static int browser_actions_menu_items = 2131296561;

  public static int browser_actions_menu_view = 2131296562;

  public static int btn_back = 2131296563;

  public static int btn_cancel = 2131296564;

  public static int btn_cancel_tv = 2131296565;

  public static int btn_done = 2131296566;

  public static int btn_done_tv = 2131296567;

  public static int btn_today = 2131296568;

  public static int button = 2131296569;

  public static int buttonContainer = 2131296571;

  public static int buttonIcon = 2131296572;

  public static int buttonPanel = 2131296573;

  public static int buttonText = 2131296574;

  public static int buttonsContainerAudio = 2131296581;

  public static int buttonsContainerBottom = 2131296582;

  public static int buttonsContainerCamera = 2131296583;

  public static int buttonsContainerCenter = 2131296584;

  public static int buttonsContainerCompass = 2131296585;

  public static int buttonsContainerRecenter = 2131296586;

  public static int buttonsContainerTop = 2131296587;

  /**
   * cadenceCV, cadenceTv and cadenceUnitTv run 2131296589, 2131296591, 2131296592. 'C' sorts below
   * 'T', and the step between the first two is two.
   */
  public static int cadenceCV = 2131296589;

  public static int cadenceTv = 2131296591;

  public static int cadenceUnitTv = 2131296592;

  public static int callMeasure = 2131296593;

  public static int cameraIv = 2131296594;

  public static int cancel_action = 2131296599;

  public static int cancel_button = 2131296600;

  public static int cardLeftGl = 2131296602;

  public static int carryVelocity = 2131296603;

  public static int categoryRoot = 2131296604;

  public static int category_btn = 2131296605;

  public static int category_iv = 2131296606;

  public static int center = 2131296607;

  public static int centerCrop = 2131296608;

  public static int centerInside = 2131296609;

  public static int center_horizontal = 2131296610;

  public static int center_vertical = 2131296611;

  public static int chain = 2131296622;

  public static int chain2 = 2131296623;

  public static int changing = 2131296625;

  public static int chartView = 2131296626;

  public static int checkLL = 2131296627;

  public static int checkbox = 2131296628;

  /**
   * checked (2131296629) and unchecked (2131297742) are unrelated numbers far apart. No arithmetic
   * links a name to its opposite.
   */
  public static int checked = 2131296629;

  public static int checkmark = 2131296630;

  public static int chronometer = 2131296631;

  public static int circleProgressBar = 2131296632;

  public static int circle_center = 2131296633;

  public static int clamp = 2131296634;

  public static int clear_text = 2131296636;

  public static int clip_horizontal = 2131296637;

  public static int clip_vertical = 2131296638;

  public static int clockwise = 2131296639;

  public static int closeButton = 2131296640;

  public static int closest = 2131296641;

  public static int collapseActionView = 2131296652;

  public static int column = 2131296655;

  public static int column_reverse = 2131296656;

  public static int com_facebook_body_frame = 2131296657;

  public static int com_facebook_button_xout = 2131296658;

  public static int com_facebook_device_auth_instructions = 2131296659;

  public static int com_facebook_fragment_container = 2131296660;

  public static int com_facebook_login_fragment_progress_bar = 2131296661;

  public static int com_facebook_smart_instructions_0 = 2131296662;

  public static int com_facebook_smart_instructions_or = 2131296663;

  public static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296664;

  public static int com_facebook_tooltip_bubble_view_text_body = 2131296665;

  public static int com_facebook_tooltip_bubble_view_top_pointer = 2131296666;

  public static int commit = 2131296667;

  public static int compress = 2131296668;

  public static int confirm_button = 2131296669;

  public static int confirmation_code = 2131296670;

  public static int connectStateLiv = 2131296671;

  public static int constraint = 2131296672;

  public static int constraintLayout = 2131296673;

  public static int container = 2131296674;

  public static int content = 2131296675;

  public static int contentPanel = 2131296681;

  /**
   * contentView (2131296684) and content_view (2131296685) differ by one. Both are plain ints, so
   * using one spelling for the other compiles and silently picks the neighbouring id.
   */
  public static int contentView = 2131296684;

  public static int content_view = 2131296685;

  public static int contiguous = 2131296686;

  public static int continuousVelocity = 2131296687;

  public static int controllerBottom = 2131296688;

  public static int controllerTop = 2131296689;

  public static int coordinator = 2131296690;

  public static int coordinatorLayout = 2131296691;

  public static int copyButton = 2131296692;

  public static int cos = 2131296693;

  public static int counterclockwise = 2131296694;

  public static int course = 2131296695;

  public static int cover = 2131296696;

  public static int cradle = 2131296697;

  public static int crop_image = 2131296698;

  public static int current = 2131296699;

  /**
   * currentSpeedMutcd (2131296700) and currentSpeedVienna (2131296701) are adjacent because
   * nothing else sorts between the two suffixes.
   */
  public static int currentSpeedMutcd = 2131296700;

  public static int currentSpeedVienna = 2131296701;

  public static int currentState = 2131296702;

  public static int custom = 2131296704;

  public static int customPanel = 2131296705;

  public static int customactivityoncrash_error_activity_image = 2131296707;

  public static int cut = 2131296708;

  /**
   * danweiTv is kept exactly as spelled; references must match the name character for character.
   */
  public static int danweiTv = 2131296709;

  public static int dark = 2131296710;

  public static int dateTimePicker = 2131296713;

  public static int date_picker_actions = 2131296714;

  public static int decelerate = 2131296722;

  public static int decelerateAndComplete = 2131296723;

  public static int decor_content_parent = 2131296724;

  public static int default_activity_button = 2131296725;

  public static int default_viewport = 2131296726;

  public static int deltaRelative = 2131296729;

  public static int descending = 2131296731;

  public static int design_bottom_sheet = 2131296732;

  public static int design_menu_item_action_area = 2131296733;

  public static int design_menu_item_action_area_stub = 2131296734;

  public static int design_menu_item_text = 2131296735;

  public static int design_navigation_view = 2131296736;

  public static int dialog_button = 2131296738;

  public static int dialog_cancel = 2131296739;

  public static int dialog_select_border = 2131296740;

  public static int dialog_select_cancel = 2131296741;

  public static int dialog_select_root = 2131296742;

  public static int dialog_submit = 2131296743;

  public static int disLiv = 2131296746;

  public static int disableHome = 2131296747;

  public static int disjoint = 2131296751;

  public static int display_always = 2131296753;

  public static int distanceRemainingIcon = 2131296754;

  public static int distanceRemainingLayout = 2131296755;

  public static int distanceRemainingText = 2131296756;

  public static int divider_bottom = 2131296758;

  public static int divider_top = 2131296759;

  public static int done_cancel_bar = 2131296760;

  /**
   * download_success_size (2131296761) is a separate value from jad_download_success and
   * jad_download_size below. A shared word in a name carries no shared value.
   */
  public static int download_success_size = 2131296761;

  public static int downwards = 2131296762;

  public static int dragAnticlockwise = 2131296763;

  public static int dragClockwise = 2131296764;

  public static int dragDown = 2131296765;

  public static int dragEnd = 2131296766;

  public static int dragLeft = 2131296767;

  public static int dragRight = 2131296768;

  public static int dragStart = 2131296769;

  public static int dragUp = 2131296770;

  public static int dropdown_menu = 2131296771;

  public static int duration_image_tip = 2131296772;

  public static int duration_progressbar = 2131296773;

  public static int easeIn = 2131296774;

  public static int easeInOut = 2131296775;

  public static int easeOut = 2131296776;

  public static int east = 2131296777;

  public static int easyModeDescTv = 2131296778;

  public static int easyModeHeartRateTv = 2131296779;

  /**
   * easyModeDescTv through easySwitch run 2131296778 to 2131296781, with no gap. Their order
   * (DescTv, HeartRateTv, Tv, Switch) comes from 'D' < 'H' < 'T' and 'M' < 'S'.
   */
  public static int easyModeTv = 2131296780;

  public static int easySwitch = 2131296781;

  public static int easy_video_fullscreen_id = 2131296782;

  public static int easy_video_tiny_id = 2131296783;

  public static int edge = 2131296787;

  public static int editClose = 2131296789;

  public static int edit_query = 2131296791;

  public static int elastic = 2131296792;

  public static int embed = 2131296798;

  public static int emptyLeftContainer = 2131296799;

  public static int emptyRightContainer = 2131296800;

  public static int end = 2131296802;

  public static int endNavigationButtonLayout = 2131296804;

  public static int endToStart = 2131296805;

  public static int end_padder = 2131296806;

  public static int estimatedArrivalTimeLayout = 2131296817;

  public static int estimatedTimeToArriveIcon = 2131296818;

  public static int estimatedTimeToArriveText = 2131296819;

  public static int expand_activities_button = 2131296822;

  public static int expanded_menu = 2131296823;

  public static int fade = 2131296827;

  public static int fill = 2131296832;

  public static int fill_horizontal = 2131296833;

  public static int fill_vertical = 2131296834;

  public static int filled = 2131296835;

  public static int firmwareVersionLiv = 2131296836;

  public static int fitCenter = 2131296837;

  public static int fitEnd = 2131296838;

  public static int fitStart = 2131296839;

  public static int fitXY = 2131296841;

  public static int fixed = 2131296842;

  public static int flagIv = 2131296843;

  public static int flagLl = 2131296844;

  public static int flex_end = 2131296845;

  public static int flex_start = 2131296846;

  public static int flip = 2131296847;

  public static int flipped_y = 2131296848;

  public static int floating = 2131296849;

  public static int footer = 2131296852;

  public static int forever = 2131296853;

  public static int forgetLiv = 2131296854;

  /**
   * fornt (2131296855) and front (2131296859) are distinct values four apart. Both exist, so a
   * reference must use the exact spelling.
   */
  public static int fornt = 2131296855;

  public static int fragment = 2131296856;

  public static int fragment_container_view_tag = 2131296857;

  public static int front = 2131296859;

  /**
   * frontRoot (2131296860) comes just before frontRootNoPair (2131296861), because a name sorts
   * ahead of any longer name it prefixes. rearRoot and rearRootNoPair follow the same pattern at
   * 2131297420 and 2131297421.
   */
  public static int frontRoot = 2131296860;

  public static int frontRootNoPair = 2131296861;

  public static int frost = 2131296862;

  public static int fullIv = 2131296863;

  public static int fullscreen = 2131296864;

  public static int fullscreen_header = 2131296865;

  public static int gao = 2131296872;

  public static int ghost_view = 2131296880;

  public static int ghost_view_holder = 2131296881;

  public static int glide_custom_view_target_tag = 2131296882;

  public static int gone = 2131296883;

  public static int google = 2131296884;

  public static int group_divider = 2131296887;

  public static int guidanceLayout = 2131296892;

  public static int guidelineBegin = 2131296893;

  public static int guidelineBottom = 2131296894;

  public static int handle = 2131296904;

  public static int hardware = 2131296905;

  public static int hardwareVersionLiv = 2131296906;

  public static int header_title = 2131296912;

  public static int heading = 2131296913;

  public static int heartRateChartView = 2131296914;

  public static int height = 2131296917;

  public static int height_only = 2131296918;

  public static int hiddenSwitch = 2131296920;

  public static int hiddenTv = 2131296921;

  public static int home = 2131296923;

  public static int homeAsUp = 2131296924;

  public static int honorRequest = 2131296928;

  public static int horizon = 2131296929;

  public static int horizontal = 2131296930;

  public static int horizontal_and_vertical = 2131296931;

  public static int horizontal_only = 2131296932;

  public static int hrmValueTv = 2131296935;

  public static int hrmZonesRv = 2131296936;

  public static int hrmZonesTitle = 2131296937;

  public static int hybrid = 2131296939;

  public static int icon = 2131296940;

  public static int iconImage = 2131296941;

  public static int iconIngIv = 2131296942;

  public static int iconView = 2131296943;

  /**
   * iconViewF, iconViewNoPairF, iconViewNoPairR and iconViewR run 2131296944 to 2131296947.
   * Because 'F' < 'N' < 'R', the F and R ids are three apart, not adjacent. Worked: iconViewF + 1
   * gives iconViewNoPairF, not iconViewR.
   */
  public static int iconViewF = 2131296944;

  public static int iconViewNoPairF = 2131296945;

  public static int iconViewNoPairR = 2131296946;

  public static int iconViewR = 2131296947;

  public static int icon_frame = 2131296948;

  public static int icon_group = 2131296949;

  public static int icon_only = 2131296950;

  public static int ideographs_rasterized_locally = 2131296951;

  public static int ifRoom = 2131296952;

  public static int ignore = 2131296953;

  public static int ignoreRequest = 2131296954;

  public static int image = 2131296955;

  public static int imageView = 2131296956;

  public static int image_grid = 2131296957;

  public static int img = 2131296958;

  public static int imgRichpushBtnBack = 2131296961;

  public static int imgView = 2131296962;

  public static int immediateStop = 2131296963;

  public static int included = 2131296967;

  public static int ind_default = 2131296968;

  public static int ind_trans = 2131296969;

  public static int ind_zoom = 2131296970;

  public static int indeterminate = 2131296971;

  public static int indicator = 2131296972;

  public static int indicator_container = 2131296973;

  public static int info = 2131296974;

  public static int infoPanelContainer = 2131296975;

  public static int infoPanelContent = 2131296976;

  public static int infoPanelHeader = 2131296977;

  public static int infoPanelHeaderContent = 2131296978;

  public static int infoPanelLayout = 2131296979;

  public static int infoTv = 2131296980;

  public static int ingRoot = 2131296981;

  public static int inline = 2131296982;

  public static int invisible = 2131296988;

  public static int inward = 2131296989;

  public static int is_pooling_container_tag = 2131296990;

  public static int italic = 2131296991;

  public static int itemLaneGuidance = 2131296992;

  public static int item_touch_helper_previous_elevation = 2131296993;

  /**
   * The jad_ fields run 2131296994 to 2131297002 without a gap. jad_download_success (2131296998)
   * comes right before jad_download_success_status (2131296999) because the shorter name is a
   * prefix of the longer one.
   */
  public static int jad_action = 2131296994;

  public static int jad_desc = 2131296995;

  public static int jad_download_size = 2131296996;

  public static int jad_download_status = 2131296997;

  public static int jad_download_success = 2131296998;

  public static int jad_download_success_status = 2131296999;

  public static int jad_download_text = 2131297000;

  public static int jad_icon = 2131297001;

  public static int jad_root_view = 2131297002;

  public static int jumpToEnd = 2131297004;

  public static int jumpToStart = 2131297005;

  public static int labeled = 2131297007;

  public static int laneGuidanceRecycler = 2131297008;

  public static int large = 2131297010;

  public static int layout = 2131297011;

  public static int layout_top = 2131297012;

  public static int layout_version_2 = 2131297013;

  public static int left = 2131297014;

  public static int leftBottom = 2131297015;

  public static int leftGl = 2131297019;

  public static int leftGuideLine = 2131297020;

  public static int leftToRight = 2131297023;

  public static int leftTop = 2131297024;

  /**
   * lefttwards follows leftTop because lowercase 't' sorts above uppercase 'T'. It is used as
   * spelled.
   */
  public static int lefttwards = 2131297025;

  public static int legacy = 2131297026;

  public static int lichengCV = 2131297027;

  public static int lichengTv = 2131297028;

  public static int lichengUnitTv = 2131297029;

  public static int light = 2131297030;

  public static int lightIv = 2131297032;

  public static int lightView = 2131297033;

  public static int light_img = 2131297034;

  public static int light_text = 2131297035;

  public static int line1 = 2131297039;

  public static int line3 = 2131297041;

  public static int lineView = 2131297044;

  public static int linear = 2131297045;

  public static int linear_bg = 2131297046;

  public static int linear_now = 2131297047;

  public static int listMode = 2131297050;

  public static int list_item = 2131297051;

  public static int list_swipe_target = 2131297052;

  public static int literal = 2131297053;

  public static int loadSwitchCircleProgressBar = 2131297054;

  public static int loadSwitchImage = 2131297055;

  public static int loadSwitchLoadTitle = 2131297056;

  public static int loadSwitchReSet = 2131297057;

  public static int loadSwitchTitle = 2131297058;

  /**
   * loadding (2131297059) and loading (2131297060) are adjacent, separate values. Both compile, so
   * a mix-up is not caught until run time.
   */
  public static int loadding = 2131297059;

  public static int loading = 2131297060;

  public static int loadingView = 2131297061;

  public static int locView = 2131297062;

  public static int location_puck_2_d = 2131297067;

  public static int location_puck_3_d = 2131297068;

  public static int lottie_layer_name = 2131297074;

  public static int ltr = 2131297075;

  public static int m3_side_sheet = 2131297076;

  /**
   * mPopupAnchorView sits between m3_side_sheet and macLiv. '3' is below 'P', and 'P' is below
   * 'a', so ordering follows character codes, not case-blind alphabetical order.
   */
  public static int mPopupAnchorView = 2131297077;

  public static int macLiv = 2131297078;

  public static int mainManeuverGuideline = 2131297080;

  public static int mainManeuverLayout = 2131297081;

  public static int mainframe_error_container_id = 2131297084;

  public static int mainframe_error_viewsub_id = 2131297085;

  public static int maneuver = 2131297086;

  public static int maneuverIcon = 2131297087;

  public static int maneuverView = 2131297089;

  public static int mapView = 2131297096;

  public static int mapViewLayout = 2131297097;

  public static int marquee = 2131297098;

  public static int mask = 2131297099;

  public static int masked = 2131297100;

  public static int match_constraint = 2131297101;

  public static int match_crop = 2131297102;

  public static int match_parent = 2131297103;

  public static int material_clock_display = 2131297104;

  public static int material_clock_display_and_toggle = 2131297105;

  public static int material_clock_face = 2131297106;

  public static int material_clock_hand = 2131297107;

  public static int material_clock_level = 2131297108;

  public static int material_clock_period_am_button = 2131297109;

  public static int material_clock_period_pm_button = 2131297110;

  public static int material_clock_period_toggle = 2131297111;

  public static int material_hour_text_input = 2131297112;

  public static int material_hour_tv = 2131297113;

  public static int material_label = 2131297114;

  public static int material_minute_text_input = 2131297115;

  public static int material_minute_tv = 2131297116;

  public static int material_textinput_timepicker = 2131297117;

  public static int material_timepicker_cancel_button = 2131297118;

  public static int material_timepicker_container = 2131297119;

  public static int material_timepicker_mode_button = 2131297120;

  public static int material_timepicker_ok_button = 2131297121;

  public static int material_timepicker_view = 2131297122;

  public static int material_value_index = 2131297123;

  public static int matrix = 2131297124;

  public static int maxTv = 2131297131;

  public static int md_button_layout = 2131297132;

  /**
   * md_button_negative, md_button_neutral and md_button_positive hold 2131297133, 2131297134 and
   * 2131297135 in plain alphabetical order. The middle value does not mark a middle choice.
   */
  public static int md_button_negative = 2131297133;

  public static int md_button_neutral = 2131297134;

  public static int md_button_positive = 2131297135;

  public static int md_checkbox_prompt = 2131297136;

  public static int md_content_layout = 2131297137;

  public static int md_control = 2131297138;

  public static int md_grid_icon = 2131297139;

  public static int md_grid_title = 2131297140;

  public static int md_icon_title = 2131297141;

  public static int md_input_layout = 2131297142;

  public static int md_input_message = 2131297143;

  public static int md_recyclerview_content = 2131297144;

  public static int md_root = 2131297145;

  public static int md_root_bottom_sheet = 2131297146;

  public static int md_scrollview_content = 2131297147;

  public static int md_scrollview_frame_content = 2131297148;

  public static int md_text_message = 2131297149;

  public static int md_text_title = 2131297150;

  public static int md_title = 2131297151;

  public static int md_title_layout = 2131297152;

  public static int media_actions = 2131297153;

  public static int message = 2131297154;

  public static int messageText = 2131297157;

  public static int messageView = 2131297159;

  public static int middle = 2131297160;

  public static int minTv = 2131297161;

  public static int mini = 2131297162;

  public static int mirror = 2131297163;

  public static int month_grid = 2131297167;

  public static int month_navigation_bar = 2131297168;

  public static int month_navigation_fragment_toggle = 2131297169;

  public static int month_navigation_next = 2131297170;

  public static int month_navigation_previous = 2131297171;

  public static int month_title = 2131297172;

  public static int motion_base = 2131297173;

  public static int msgTipsIv = 2131297180;

  public static int mtrl_anchor_parent = 2131297181;

  /**
   * The 23 mtrl_ fields from mtrl_anchor_parent to mtrl_view_tag_bottom_padding take the
   * contiguous values 2131297181 to 2131297203.
   */
  public static int mtrl_calendar_day_selector_frame = 2131297182;

  public static int mtrl_calendar_days_of_week = 2131297183;

  public static int mtrl_calendar_frame = 2131297184;

  public static int mtrl_calendar_main_pane = 2131297185;

  public static int mtrl_calendar_months = 2131297186;

  public static int mtrl_calendar_selection_frame = 2131297187;

  public static int mtrl_calendar_text_input_frame = 2131297188;

  public static int mtrl_calendar_year_selector_frame = 2131297189;

  public static int mtrl_card_checked_layer_id = 2131297190;

  public static int mtrl_child_content_container = 2131297191;

  public static int mtrl_internal_children_alpha_tag = 2131297192;

  public static int mtrl_motion_snapshot_view = 2131297193;

  public static int mtrl_picker_fullscreen = 2131297194;

  public static int mtrl_picker_header = 2131297195;

  public static int mtrl_picker_header_selection_text = 2131297196;

  public static int mtrl_picker_header_title_and_selection = 2131297197;

  public static int mtrl_picker_header_toggle = 2131297198;

  public static int mtrl_picker_text_input_date = 2131297199;

  public static int mtrl_picker_text_input_range_end = 2131297200;

  public static int mtrl_picker_text_input_range_start = 2131297201;

  public static int mtrl_picker_title_text = 2131297202;

  public static int mtrl_view_tag_bottom_padding = 2131297203;

  public static int multiply = 2131297204;

  public static int mySensorsView = 2131297206;

  public static int mySensortsTv = 2131297207;

  public static int name = 2131297208;

  public static int nameEt = 2131297209;

  public static int nameFlagTv = 2131297210;

  /**
   * nameTvF (2131297215) follows nameFlagTv (2131297210) with a step of five. nameTvR (2131297216)
   * is the next value after nameTvF.
   */
  public static int nameTvF = 2131297215;

  public static int nameTvR = 2131297216;

  public static int navigation_bar_item_active_indicator_view = 2131297222;

  public static int navigation_bar_item_icon_container = 2131297223;

  public static int navigation_bar_item_icon_view = 2131297224;

  public static int navigation_bar_item_labels_group = 2131297225;

  public static int navigation_bar_item_large_label_view = 2131297226;

  public static int navigation_bar_item_small_label_view = 2131297227;

  public static int navigation_header_container = 2131297228;

  public static int negativeButton = 2131297229;

  public static int never = 2131297230;

  public static int neverCompleteToEnd = 2131297231;

  public static int neverCompleteToStart = 2131297232;

  public static int never_display = 2131297233;

  public static int no = 2131297236;

  public static int noState = 2131297238;

  public static int no_glyphs_rasterized_locally = 2131297239;

  public static int none = 2131297240;

  public static int normal = 2131297241;

  public static int north = 2131297242;

  public static int noteInfoTv = 2131297243;

  public static int notification_background = 2131297248;

  public static int notification_main_column = 2131297249;

  public static int notification_main_column_container = 2131297250;

  public static int nowrap = 2131297251;

  public static int np__decrement = 2131297252;

  public static int np__increment = 2131297253;

  /**
   * The np_datetime_ fields are ordered by name, not by time unit: day 2131297254, hour
   * 2131297255, minute 2131297256, month 2131297257, second 2131297258, year 2131297259. Worked:
   * minute + 1 gives month, not hour.
   */
  public static int np_datetime_day = 2131297254;

  public static int np_datetime_hour = 2131297255;

  public static int np_datetime_minute = 2131297256;

  public static int np_datetime_month = 2131297257;

  public static int np_datetime_second = 2131297258;

  public static int np_datetime_year = 2131297259;

  public static int np_week = 2131297260;

  public static int number = 2131297261;

  public static int off = 2131297263;

  public static int ok_action = 2131297264;

  public static int on = 2131297266;

  public static int only = 2131297269;

  public static int open_graph = 2131297270;

  public static int options1 = 2131297271;

  public static int options2 = 2131297272;

  public static int options3 = 2131297273;

  public static int original = 2131297274;

  public static int other = 2131297283;

  public static int outline = 2131297286;

  public static int outward = 2131297287;

  public static int overshoot = 2131297288;

  public static int packed = 2131297289;

  public static int page = 2131297290;

  public static int parallax = 2131297291;

  public static int parent = 2131297292;

  public static int parentPanel = 2131297293;

  public static int parentRelative = 2131297294;

  public static int parent_matrix = 2131297295;

  public static int passwordEt = 2131297297;

  public static int passwordIv = 2131297298;

  public static int passwordTitleTv = 2131297300;

  public static int password_toggle = 2131297301;

  public static int path = 2131297302;

  public static int pathRelative = 2131297303;

  public static int percent = 2131297306;

  public static int phRootView = 2131297307;

  public static int ph_imageView = 2131297308;

  public static int ph_photoView = 2131297309;

  public static int ph_video = 2131297310;

  public static int ph_videoDuration = 2131297311;

  public static int ph_videoLl = 2131297312;

  public static int ph_videoPlay = 2131297313;

  public static int pickeroptions = 2131297324;

  public static int pin = 2131297325;

  public static int places_autocomplete_back_button = 2131297327;

  public static int places_autocomplete_clear_button = 2131297328;

  public static int places_autocomplete_content = 2131297329;

  public static int places_autocomplete_error_message = 2131297330;

  public static int places_autocomplete_list = 2131297331;

  public static int places_autocomplete_powered_by_google = 2131297332;

  public static int places_autocomplete_powered_by_google_separator = 2131297333;

  public static int places_autocomplete_prediction_primary_text = 2131297334;

  public static int places_autocomplete_prediction_secondary_text = 2131297335;

  public static int places_autocomplete_progress = 2131297336;

  public static int places_autocomplete_sad_cloud = 2131297337;

  public static int places_autocomplete_search_bar = 2131297338;

  public static int places_autocomplete_search_bar_container = 2131297339;

  public static int places_autocomplete_search_bar_separator = 2131297340;

  public static int places_autocomplete_search_button = 2131297341;

  public static int places_autocomplete_search_input = 2131297342;

  public static int places_autocomplete_try_again = 2131297343;

  public static int places_autocomplete_try_again_progress = 2131297344;

  public static int poiName = 2131297345;

  public static int poiNameContainer = 2131297346;

  public static int pooling_container_listener_holder_tag = 2131297351;

  public static int popLayoutId = 2131297352;

  public static int position = 2131297353;

  public static int positiveButton = 2131297354;

  public static int postLayout = 2131297355;

  /**
   * The posted-speed fields run 2131297356 to 2131297361 as LayoutMutcd, LayoutVienna, Legend,
   * Mutcd, Unit, Vienna. postedSpeedMutcd and postedSpeedVienna are therefore two apart, with
   * postedSpeedUnit between them.
   */
  public static int postedSpeedLayoutMutcd = 2131297356;

  public static int postedSpeedLayoutVienna = 2131297357;

  public static int postedSpeedLegend = 2131297358;

  public static int postedSpeedMutcd = 2131297359;

  public static int postedSpeedUnit = 2131297360;

  public static int postedSpeedVienna = 2131297361;

  public static int preferences_detail = 2131297363;

  public static int preferences_header = 2131297364;

  public static int preferences_sliding_pane_layout = 2131297365;

  public static int pressed = 2131297366;

  public static int primaryManeuverText = 2131297367;

  /**
   * progressBar (2131297368), progress_bar (2131297373) and progressbar (2131297376) are three
   * different values. Each spelling selects its own id.
   */
  public static int progressBar = 2131297368;

  public static int progress_bar = 2131297373;

  public static int progress_circular = 2131297374;

  public static int progress_horizontal = 2131297375;

  public static int progressbar = 2131297376;

  public static int pushPrograssBar = 2131297377;

  public static int push_notification_banner_icon = 2131297378;

  public static int push_notification_banner_img = 2131297379;

  public static int push_notification_banner_layout = 2131297380;

  public static int push_notification_big_icon = 2131297381;

  public static int push_notification_content = 2131297382;

  public static int push_notification_content_one_line = 2131297383;

  public static int push_notification_date = 2131297384;

  public static int push_notification_dot = 2131297385;

  public static int push_notification_fb_content = 2131297386;

  public static int push_notification_fb_content_no_like1 = 2131297387;

  public static int push_notification_fb_content_no_like2 = 2131297388;

  public static int push_notification_fb_content_no_like3 = 2131297389;

  public static int push_notification_fb_content_no_like4 = 2131297390;

  public static int push_notification_for_bottom_margin = 2131297391;

  public static int push_notification_header_expand = 2131297392;

  public static int push_notification_header_neg_fb = 2131297393;

  public static int push_notification_layout_lefttop = 2131297394;

  public static int push_notification_layout_time = 2131297395;

  public static int push_notification_main_layout = 2131297396;

  public static int push_notification_null = 2131297397;

  public static int push_notification_small_icon = 2131297398;

  /**
   * push_notification_style_1 (2131297399) is directly followed by its longer-named variants at
   * 2131297400 to 2131297405. push_notification_style_default follows at 2131297406 because '1'
   * sorts below '_' and 'd'.
   */
  public static int push_notification_style_1 = 2131297399;

  public static int push_notification_style_1_banner_icon = 2131297400;

  public static int push_notification_style_1_big_icon = 2131297401;

  public static int push_notification_style_1_content = 2131297402;

  public static int push_notification_style_1_date = 2131297403;

  public static int push_notification_style_1_main_layout = 2131297404;

  public static int push_notification_style_1_title = 2131297405;

  public static int push_notification_style_default = 2131297406;

  public static int push_notification_sub_title = 2131297407;

  public static int push_notification_title = 2131297408;

  public static int push_root_view = 2131297409;

  public static int radio = 2131297413;

  public static int range = 2131297414;

  public static int reStartButton = 2131297417;

  public static int rear = 2131297419;

  public static int rearRoot = 2131297420;

  public static int rearRootNoPair = 2131297421;

  public static int rectangles = 2131297423;

  /**
   * recycleView (2131297424), recyclerView (2131297425) and recycler_view (2131297426) are
   * consecutive but distinct. A wrong spelling still compiles and picks a neighbour.
   */
  public static int recycleView = 2131297424;

  public static int recyclerView = 2131297425;

  public static int recycler_view = 2131297426;

  public static int redEye = 2131297427;

  public static int refreshIv = 2131297428;

  public static int repeat = 2131297432;

  public static int replay_text = 2131297435;

  public static int report_drawn = 2131297436;

  public static int restart = 2131297437;

  public static int resultRoot = 2131297439;

  public static int retry_btn = 2131297440;

  public static int retry_layout = 2131297441;

  public static int reverse = 2131297442;

  public static int reverseSawtooth = 2131297443;

  public static int right = 2131297445;

  public static int rightArraw = 2131297446;

  public static int rightBottom = 2131297447;

  public static int rightGl = 2131297451;

  public static int rightGuideLine = 2131297452;

  public static int rightImg = 2131297453;

  public static int rightToLeft = 2131297456;

  public static int rightTop = 2131297457;

  public static int right_icon = 2131297458;

  public static int right_side = 2131297459;

  public static int rightwards = 2131297460;

  public static int rlRichpushTitleBar = 2131297461;

  public static int roadNameLabel = 2131297462;

  public static int roadNameLayout = 2131297463;

  public static int roadNameShieldIcon = 2131297464;

  public static int roadNameView = 2131297465;

  public static int rootView = 2131297466;

  public static int rounded = 2131297467;

  public static int routePreviewContainer = 2131297468;

  public static int row = 2131297471;

  public static int row_index_key = 2131297472;

  public static int row_reverse = 2131297473;

  public static int rsMessageView = 2131297477;

  public static int rtl = 2131297479;

  public static int rv_main_imageFolders = 2131297480;

  public static int rv_topbar = 2131297481;

  public static int satellite = 2131297482;

  public static int save_non_transition_alpha = 2131297483;

  public static int save_overlay_view = 2131297484;

  public static int sawtooth = 2131297485;

  public static int scale = 2131297486;

  public static int scalebarLayout = 2131297488;

  public static int scalebarPlaceholder = 2131297489;

  public static int scanBarView = 2131297490;

  public static int scanRectView = 2131297492;

  public static int screen = 2131297493;

  public static int scroll = 2131297494;

  public static int scrollIndicatorDown = 2131297495;

  public static int scrollIndicatorUp = 2131297496;

  /**
   * scrollView (2131297497) and scroll_view (2131297498) are separate values one apart, like
   * contentView and content_view.
   */
  public static int scrollView = 2131297497;

  public static int scroll_view = 2131297498;

  public static int scrollable = 2131297499;

  public static int search_badge = 2131297502;

  public static int search_bar = 2131297503;

  public static int search_bar_text_view = 2131297504;

  public static int search_button = 2131297505;

  public static int search_close_btn = 2131297506;

  public static int search_edit_frame = 2131297507;

  public static int search_go_btn = 2131297508;

  public static int search_mag_icon = 2131297509;

  public static int search_plate = 2131297510;

  public static int search_src_text = 2131297511;

  public static int search_view_background = 2131297512;

  public static int search_view_clear_button = 2131297513;

  public static int search_view_content_container = 2131297514;

  public static int search_view_divider = 2131297515;

  public static int search_view_dummy_toolbar = 2131297516;

  public static int search_view_edit_text = 2131297517;

  public static int search_view_header_container = 2131297518;

  public static int search_view_root = 2131297519;

  public static int search_view_scrim = 2131297520;

  public static int search_view_search_prefix = 2131297521;

  public static int search_view_status_bar_spacer = 2131297522;

  public static int search_view_toolbar = 2131297523;

  public static int search_view_toolbar_container = 2131297524;

  public static int search_voice_btn = 2131297525;

  public static int secondaryManeuverText = 2131297526;

  public static int seekbar = 2131297528;

  public static int seekbar_value = 2131297529;

  public static int selectText = 2131297530;

  public static int select_dialog_listview = 2131297531;

  public static int selected = 2131297532;

  public static int selectedTextAlignCenter = 2131297533;

  public static int selectedTextAlignLeft = 2131297534;

  public static int selectedTextAlignRight = 2131297535;

  public static int selection_type = 2131297536;

  public static int shared = 2131297540;

  public static int sharedValueSet = 2131297541;

  public static int sharedValueUnset = 2131297542;

  public static int shortcut = 2131297543;

  public static int showCustom = 2131297544;

  public static int showHome = 2131297545;

  public static int showTitle = 2131297546;

  public static int showWhenTouch = 2131297547;

  public static int side_lines = 2131297548;

  public static int sin = 2131297553;

  public static int single = 2131297554;

  public static int size = 2131297555;

  public static int skipped = 2131297558;

  public static int slide = 2131297559;

  public static int small = 2131297560;

  public static int snLiv = 2131297561;

  public static int snackbar_action = 2131297562;

  public static int snackbar_text = 2131297563;

  public static int software = 2131297567;

  public static int south = 2131297569;

  public static int space_around = 2131297570;

  public static int space_between = 2131297571;

  public static int space_evenly = 2131297572;

  public static int spacer = 2131297573;

  public static int special_effects_controller_view_tag = 2131297574;

  public static int speedCV = 2131297575;

  /**
   * speedInfoMutcdLayout (2131297577) and speedInfoViennaLayout (2131297578) are adjacent. speedCV
   * (2131297575) sits two below them because 'C' sorts below 'I'.
   */
  public static int speedInfoMutcdLayout = 2131297577;

  public static int speedInfoViennaLayout = 2131297578;

  public static int speedInfoView = 2131297579;

  public static int speedLimitLayout = 2131297580;

  public static int speedLimitView = 2131297581;

  public static int speedTv = 2131297582;

  public static int speedUnitTv = 2131297583;

  public static int spinner = 2131297584;

  public static int spline = 2131297586;

  public static int split_action_bar = 2131297587;

  public static int spread = 2131297588;

  public static int spread_inside = 2131297589;

  public static int spring = 2131297590;

  public static int square = 2131297591;

  public static int src_atop = 2131297592;

  public static int src_in = 2131297593;

  public static int src_over = 2131297594;

  public static int ssidEditClose = 2131297595;

  public static int ssidEt = 2131297596;

  public static int ssidTitleTv = 2131297597;

  public static int standard = 2131297598;

  public static int start = 2131297599;

  public static int startHorizontal = 2131297602;

  public static int startNavigationContainer = 2131297603;

  public static int startToEnd = 2131297604;

  public static int startVertical = 2131297605;

  public static int staticLayout = 2131297606;

  public static int staticPostLayout = 2131297607;

  public static int statusIv = 2131297609;

  public static int status_bar_latest_event_content = 2131297611;

  public static int stepDistance = 2131297612;

  public static int stop = 2131297613;

  public static int stretch = 2131297615;

  public static int subManeuverGuideline = 2131297616;

  public static int subManeuverIcon = 2131297617;

  public static int subManeuverLayout = 2131297618;

  public static int subManeuverText = 2131297619;

  public static int subTitleView = 2131297621;

  public static int submenuarrow = 2131297622;

  public static int submit_area = 2131297623;

  public static int superRecyclerView = 2131297624;

  public static int surface_view = 2131297626;

  public static int swipe = 2131297627;

  public static int switchRoot = 2131297628;

  public static int switchWidget = 2131297629;

  public static int tabLayout = 2131297630;

  public static int tabMode = 2131297631;

  /**
   * The fourteen tag_ fields take the contiguous values 2131297632 to 2131297645 in name order.
   */
  public static int tag_accessibility_actions = 2131297632;

  public static int tag_accessibility_clickable_spans = 2131297633;

  public static int tag_accessibility_heading = 2131297634;

  public static int tag_accessibility_pane_title = 2131297635;

  public static int tag_layout_helper_bg = 2131297636;

  public static int tag_on_apply_window_listener = 2131297637;

  public static int tag_on_receive_content_listener = 2131297638;

  public static int tag_on_receive_content_mime_types = 2131297639;

  public static int tag_screen_reader_focusable = 2131297640;

  public static int tag_state_description = 2131297641;

  public static int tag_transition_group = 2131297642;

  public static int tag_unhandled_key_event_manager = 2131297643;

  public static int tag_unhandled_key_listeners = 2131297644;

  public static int tag_window_insets_animation_callback = 2131297645;

  /**
   * taiyaTvF and taiyaTvR hold 2131297646 and 2131297647; the names are used exactly as they
   * stand.
   */
  public static int taiyaTvF = 2131297646;

  public static int taiyaTvR = 2131297647;

  /**
   * tempTv, tempTvF and tempTvR run 2131297649 to 2131297651. The bare name sorts first because it
   * is a prefix of the other two.
   */
  public static int tempTv = 2131297649;

  public static int tempTvF = 2131297650;

  public static int tempTvR = 2131297651;

  public static int terrain = 2131297652;

  public static int text = 2131297653;

  public static int text2 = 2131297654;

  public static int textAlignCenter = 2131297655;

  public static int textAlignLeft = 2131297656;

  public static int textAlignRight = 2131297657;

  public static int textSpacerNoButtons = 2131297660;

  public static int textSpacerNoTitle = 2131297661;

  public static int textView = 2131297664;

  public static int text_input_end_icon = 2131297665;

  public static int text_input_error_icon = 2131297666;

  public static int text_input_start_icon = 2131297667;

  public static int textinput_counter = 2131297668;

  public static int textinput_error = 2131297669;

  public static int textinput_helper_text = 2131297670;

  public static int textinput_placeholder = 2131297671;

  public static int textinput_prefix_text = 2131297672;

  public static int textinput_suffix_text = 2131297673;

  public static int texture_view = 2131297674;

  public static int thumb = 2131297675;

  public static int tile = 2131297676;

  public static int time = 2131297677;

  public static int timeRemainingText = 2131297678;

  public static int tipsImg = 2131297681;

  public static int tipsIngTv = 2131297682;

  public static int tipsTv = 2131297683;

  public static int title = 2131297684;

  public static int titleDividerNoCustom = 2131297686;

  public static int titlePrTv = 2131297687;

  public static int titleTv = 2131297688;

  /**
   * titleTvF, titleTvNoPairF, titleTvNoPairR and titleTvR run 2131297689 to 2131297692, so the F
   * and R ids sit three apart, as with iconViewF and iconViewR.
   */
  public static int titleTvF = 2131297689;

  public static int titleTvNoPairF = 2131297690;

  public static int titleTvNoPairR = 2131297691;

  public static int titleTvR = 2131297692;

  public static int titleView = 2131297693;

  public static int title_container = 2131297694;

  public static int title_template = 2131297695;

  public static int toolbar = 2131297697;

  public static int top = 2131297698;

  public static int topGlF = 2131297701;

  public static int topGlR = 2131297702;

  public static int topPanel = 2131297703;

  public static int topView = 2131297705;

  public static int torch = 2131297706;

  public static int total = 2131297707;

  public static int touch_outside = 2131297711;

  /**
   * tpmsInfoViewF (2131297712) and tpmsInfoViewR (2131297713) are adjacent, F first.
   */
  public static int tpmsInfoViewF = 2131297712;

  public static int tpmsInfoViewR = 2131297713;

  public static int transition_current_scene = 2131297719;

  public static int transition_layout_save = 2131297720;

  public static int transition_position = 2131297721;

  public static int transition_scene_layoutid_cache = 2131297722;

  public static int transition_transform = 2131297723;

  public static int triangle = 2131297724;

  public static int tripProgressContainer = 2131297725;

  public static int tripProgressLayout = 2131297726;

  public static int tripProgressView = 2131297727;

  public static int tvLoadMore = 2131297728;

  public static int tvRichpushTitle = 2131297729;

  public static int tv_brightness = 2131297732;

  public static int tv_choose_date = 2131297733;

  public static int tv_current = 2131297734;

  public static int tv_duration = 2131297735;

  public static int tv_go_back = 2131297736;

  public static int tv_title = 2131297737;

  public static int tv_volume = 2131297738;

  public static int unchecked = 2131297742;

  public static int underline = 2131297743;

  public static int uniform = 2131297744;

  public static int unique = 2131297745;

  public static int unknown = 2131297747;

  public static int unlabeled = 2131297748;

  public static int up = 2131297750;

  public static int upcomingManeuverRecycler = 2131297751;

  public static int upper = 2131297756;

  public static int upwards = 2131297757;

  public static int useLogo = 2131297758;

  public static int v21 = 2131297763;

  /**
   * value1Ll through value3Ll come before valueTitleTv1 because the digits sort below 'T'. The run
   * then steps by two from valueTitleTv3 (2131297773) to valueTv1 (2131297775).
   */
  public static int value1Ll = 2131297766;

  public static int value1Tv = 2131297767;

  public static int value2Ll = 2131297768;

  public static int value2Tv = 2131297769;

  public static int value3Ll = 2131297770;

  public static int valueTitleTv1 = 2131297771;

  public static int valueTitleTv2 = 2131297772;

  public static int valueTitleTv3 = 2131297773;

  public static int valueTv1 = 2131297775;

  public static int valueTv2 = 2131297776;

  public static int valueTv3 = 2131297777;

  public static int vertical = 2131297780;

  public static int vertical_only = 2131297781;

  public static int videoDirectionLiv = 2131297782;

  public static int videoFomatTv = 2131297783;

  public static int video_current_time = 2131297784;

  public static int video_item = 2131297785;

  public static int video_quality_wrapper_area = 2131297786;

  /**
   * viewPage (2131297787) and viewPager (2131297788) are separate, adjacent values; the shorter
   * name sorts first.
   */
  public static int viewPage = 2131297787;

  public static int viewPager = 2131297788;

  public static int viewParent = 2131297789;

  public static int view_offset_helper = 2131297790;

  public static int view_transition = 2131297791;

  public static int view_tree_lifecycle_owner = 2131297792;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131297793;

  public static int view_tree_saved_state_registry_owner = 2131297794;

  public static int view_tree_view_model_store_owner = 2131297795;

  public static int visible = 2131297796;

  public static int visible_removing_fragment_view_tag = 2131297797;

  public static int volume_image_tip = 2131297799;

  public static int volume_progressbar = 2131297800;

  /**
   * warningFlagIv, warningFlagIvF and warningFlagIvR run 2131297801 to 2131297803, bare name
   * first, as with tempTv.
   */
  public static int warningFlagIv = 2131297801;

  public static int warningFlagIvF = 2131297802;

  public static int warningFlagIvR = 2131297803;

  public static int web_parent_layout_id = 2131297808;

  public static int webview = 2131297809;

  public static int west = 2131297813;

  public static int wide = 2131297814;

  public static int width = 2131297815;

  public static int width_and_height = 2131297816;

  public static int wifiNameTv = 2131297817;

  public static int window = 2131297818;

  public static int withText = 2131297819;

  public static int with_icon = 2131297820;

  public static int withinBounds = 2131297821;

  /**
   * workModeDescTv through workSwitch run 2131297823 to 2131297826, in the same internal order as
   * the easyMode fields. Worked: easyModeDescTv at 2131296778 plus 1045 gives workModeDescTv.
   */
  public static int workModeDescTv = 2131297823;

  public static int workModeHeartRateTv = 2131297824;

  public static int workModeTv = 2131297825;

  public static int workSwitch = 2131297826;

  public static int wrap = 2131297829;

  public static int wrap_content = 2131297830;

  public static int wrap_content_constrained = 2131297831;

  public static int wrap_reverse = 2131297832;

  public static int wvPopwin = 2131297833;

  /**
   * xZxingProvideViewId (2131297838) comes before x_left (2131297839) because 'Z' (code 90) is
   * below '_' (code 95).
   */
  public static int xZxingProvideViewId = 2131297838;

  public static int x_left = 2131297839;

  public static int x_right = 2131297840;

  public static int xweb_webview_id = 2131297842;

  public static int yaliTv = 2131297844;

  public static int yes = 2131297845;

  /**
   * yulanTv holds the largest value, 2131297851, which leaves 16185796 below Integer.MAX_VALUE.
   * Every value here exceeds half of that maximum, so adding any two of them in int arithmetic
   * overflows to a negative number.
   */
  public static int yulanTv = 2131297851;
}
