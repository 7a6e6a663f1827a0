/*
 * Holds a second flat table of named integer identifiers, one public static int field per entry,
 * with no methods and no state but the fields. Every value has upper 16 bits 0x7f09, so no value
 * here can equal any in R$drawable, whose values all start with 0x7f08. Fields are declared in
 * character-code order of their names: digits and capitals come before the underscore, and the
 * underscore comes before lowercase letters. Values rise strictly along that order, so each value
 * is distinct and sorting the names reproduces the numeric order. Readers take a value by field
 * name; nothing here maps a number back to a name.
 */
package com.welranor.loadswitch;

/**
 * Final with a private constructor, so it only groups static fields under one name and cannot be
 * subclassed or instantiated.
 */
public final class R$id {
  /**
   * As in R$drawable, every field is public static but not final, so values are read at run time
   * rather than inlined and cannot serve as switch case labels. Names in capitals are declared
   * first because capital letters have lower character codes than lowercase ones.
   */
  public static int BL_TR = 0x7f090001;

  public static int BOTTOM_END = 0x7f090002;

  public static int BOTTOM_START = 0x7f090003;

  public static int BOTTOM_TOP = 0x7f090004;

  public static int BR_TL = 0x7f090005;

  public static int LEFT_RIGHT = 0x7f090008;

  /**
   * LoadSwitch_Main_Id mixes cases but still sorts by character code. LEFT_RIGHT comes before it
   * because 'E' (0x45) is below 'o' (0x6f), and NO_DEBUG follows because 'N' is above 'L'. Its
   * value 0x7f090009 sits between theirs, 0x7f090008 and 0x7f09000b.
   */
  public static int LoadSwitch_Main_Id = 0x7f090009;

  public static int NO_DEBUG = 0x7f09000b;

  public static int RIGHT_LEFT = 0x7f09000c;

  public static int SHOW_ALL = 0x7f09000e;

  public static int SHOW_PATH = 0x7f09000f;

  public static int SHOW_PROGRESS = 0x7f090010;

  public static int TL_BR = 0x7f090012;

  public static int TOP_BOTTOM = 0x7f090013;

  public static int TOP_END = 0x7f090014;

  public static int TOP_START = 0x7f090015;

  public static int TR_BL = 0x7f090016;

  /**
   * First lowercase name: the value steps from 0x7f090016 for TR_BL to 0x7f090018. Consecutive
   * fields may skip numbers, so no identifier should be computed from a neighbour.
   */
  public static int accelerate = 0x7f090018;

  public static int accessibility_action_clickable_span = 0x7f090019;

  public static int accessibility_custom_action_0 = 0x7f09001a;

  public static int accessibility_custom_action_1 = 0x7f09001b;

  /**
   * Digits compare as characters, not numbers. accessibility_custom_action_10 follows _1 because
   * the extra '0' extends the shared prefix, so it gets 0x7f09001c, and _2 only comes after _19,
   * with 0x7f090026. Adding N to the value of _0 (0x7f09001a) therefore lands on the named _N
   * field only for N of 0 and 1.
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

  public static int accessibility_custom_action_3 = 0x7f090031;

  public static int accessibility_custom_action_30 = 0x7f090032;

  public static int accessibility_custom_action_31 = 0x7f090033;

  /**
   * From _4 (0x7f090034) to _9 (0x7f090039) the suffixes run in numeric order. The highest suffix
   * among the 32 action entries is 31, so no two-digit suffix begins with 4 through 9 to
   * interleave with them.
   */
  public static int accessibility_custom_action_4 = 0x7f090034;

  public static int accessibility_custom_action_5 = 0x7f090035;

  public static int accessibility_custom_action_6 = 0x7f090036;

  public static int accessibility_custom_action_7 = 0x7f090037;

  public static int accessibility_custom_action_8 = 0x7f090038;

  public static int accessibility_custom_action_9 = 0x7f090039;

  /**
   * actionDown precedes action_bar because capital 'D' (0x44) is below '_' (0x5f). The value jumps
   * from 0x7f090039 to 0x7f09004e here.
   */
  public static int actionDown = 0x7f09004e;

  public static int actionDownUp = 0x7f090050;

  public static int actionUp = 0x7f09008b;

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
   * actions follows action_text because '_' (0x5f) is below 's' (0x73), the reverse of the
   * capital-letter case above. Their values are 0x7f09009f and 0x7f0900a1.
   */
  public static int actions = 0x7f0900a1;

  public static int activity_chooser_view_content = 0x7f0900a5;

  public static int add = 0x7f0900aa;

  public static int alertTitle = 0x7f0900b8;

  public static int aligned = 0x7f0900b9;

  public static int allStates = 0x7f0900bb;

  public static int animateToEnd = 0x7f0900c9;

  public static int animateToStart = 0x7f0900ca;

  public static int antiClockwise = 0x7f0900cb;

  public static int anticipate = 0x7f0900cc;

  public static int asConfigured = 0x7f0900d6;

  public static int async = 0x7f0900de;

  public static int auto = 0x7f0900df;

  public static int autoComplete = 0x7f0900e0;

  public static int autoCompleteToEnd = 0x7f0900e1;

  public static int autoCompleteToStart = 0x7f0900e2;

  public static int baseline = 0x7f0900f6;

  public static int bestChoice = 0x7f090103;

  public static int blocking = 0x7f090110;

  public static int bottom = 0x7f090113;

  public static int bounce = 0x7f090123;

  public static int buttonPanel = 0x7f09013d;

  public static int callMeasure = 0x7f090151;

  public static int cancel_button = 0x7f090158;

  public static int carryVelocity = 0x7f09015b;

  public static int center = 0x7f09015f;

  public static int chain = 0x7f09016e;

  /**
   * A name that extends another by one character follows it directly: chain is 0x7f09016e and
   * chain2 is 0x7f09016f.
   */
  public static int chain2 = 0x7f09016f;

  public static int checkbox = 0x7f090174;

  public static int checked = 0x7f090175;

  public static int chronometer = 0x7f090177;

  public static int clear_text = 0x7f09017c;

  public static int clockwise = 0x7f09017f;

  public static int closest = 0x7f090181;

  public static int confirm_button = 0x7f09019d;

  public static int constraint = 0x7f0901a0;

  public static int container = 0x7f0901a2;

  public static int content = 0x7f0901a3;

  public static int contentPanel = 0x7f0901a9;

  public static int continuousVelocity = 0x7f0901af;

  public static int coordinator = 0x7f0901b2;

  public static int cos = 0x7f0901b5;

  public static int currentState = 0x7f0901be;

  public static int custom = 0x7f0901c0;

  public static int customPanel = 0x7f0901c1;

  public static int cut = 0x7f0901c4;

  public static int date_picker_actions = 0x7f0901ca;

  public static int decelerate = 0x7f0901d2;

  public static int decelerateAndComplete = 0x7f0901d3;

  public static int decor_content_parent = 0x7f0901d4;

  public static int default_activity_button = 0x7f0901d5;

  public static int deltaRelative = 0x7f0901d9;

  public static int design_bottom_sheet = 0x7f0901dc;

  public static int design_menu_item_action_area = 0x7f0901dd;

  public static int design_menu_item_action_area_stub = 0x7f0901de;

  public static int design_menu_item_text = 0x7f0901df;

  public static int design_navigation_view = 0x7f0901e0;

  public static int dialog_button = 0x7f0901e2;

  public static int dragAnticlockwise = 0x7f0901fb;

  public static int dragClockwise = 0x7f0901fc;

  public static int dragDown = 0x7f0901fd;

  public static int dragEnd = 0x7f0901fe;

  public static int dragLeft = 0x7f0901ff;

  public static int dragRight = 0x7f090200;

  public static int dragStart = 0x7f090201;

  public static int dragUp = 0x7f090202;

  public static int dropdown_menu = 0x7f090203;

  public static int easeIn = 0x7f090206;

  public static int easeInOut = 0x7f090207;

  public static int easeOut = 0x7f090208;

  public static int east = 0x7f090209;

  public static int edit_query = 0x7f090217;

  public static int end = 0x7f090222;

  /**
   * expand_activities_button sorts before expanded_menu because '_' is below 'e', giving
   * 0x7f090236 and 0x7f090237 in that order.
   */
  public static int expand_activities_button = 0x7f090236;

  public static int expanded_menu = 0x7f090237;

  public static int fade = 0x7f09023b;

  public static int fill = 0x7f090240;

  public static int filled = 0x7f090243;

  public static int fixed = 0x7f09024a;

  public static int flip = 0x7f09024f;

  public static int floating = 0x7f090251;

  public static int forever = 0x7f090255;

  public static int frost = 0x7f09025e;

  public static int ghost_view = 0x7f090270;

  public static int ghost_view_holder = 0x7f090271;

  public static int gone = 0x7f090273;

  public static int group_divider = 0x7f090277;

  public static int home = 0x7f09029b;

  public static int honorRequest = 0x7f0902a0;

  public static int horizontal_only = 0x7f0902a4;

  public static int icon = 0x7f0902ac;

  public static int icon_group = 0x7f0902b5;

  public static int ignore = 0x7f0902b9;

  public static int ignoreRequest = 0x7f0902ba;

  public static int image = 0x7f0902bb;

  public static int immediateStop = 0x7f0902c3;

  public static int included = 0x7f0902c7;

  public static int info = 0x7f0902ce;

  public static int invisible = 0x7f0902dc;

  public static int italic = 0x7f0902df;

  public static int item_touch_helper_previous_elevation = 0x7f0902e1;

  public static int jumpToEnd = 0x7f0902ec;

  public static int jumpToStart = 0x7f0902ed;

  public static int labeled = 0x7f0902ef;

  public static int layout = 0x7f0902f3;

  public static int left = 0x7f0902f6;

  public static int line1 = 0x7f09030f;

  public static int line3 = 0x7f090311;

  public static int linear = 0x7f090315;

  public static int listMode = 0x7f09031a;

  public static int list_item = 0x7f09031b;

  /**
   * Five loadSwitch entries run contiguously from 0x7f09031e to 0x7f090322, ordered by their next
   * letter (C, I, L, R, T), so loadSwitchReSet precedes loadSwitchTitle.
   */
  public static int loadSwitchCircleProgressBar = 0x7f09031e;

  public static int loadSwitchImage = 0x7f09031f;

  public static int loadSwitchLoadTitle = 0x7f090320;

  public static int loadSwitchReSet = 0x7f090321;

  public static int loadSwitchTitle = 0x7f090322;

  public static int masked = 0x7f09034c;

  public static int match_constraint = 0x7f09034d;

  public static int match_parent = 0x7f09034f;

  public static int message = 0x7f090382;

  public static int middle = 0x7f090388;

  public static int mini = 0x7f09038a;

  public static int month_grid = 0x7f09038f;

  public static int month_navigation_bar = 0x7f090390;

  public static int month_navigation_fragment_toggle = 0x7f090391;

  public static int month_navigation_next = 0x7f090392;

  public static int month_navigation_previous = 0x7f090393;

  public static int month_title = 0x7f090394;

  public static int motion_base = 0x7f090395;

  /**
   * The eight mtrl_calendar entries are contiguous, from 0x7f09039e to 0x7f0903a5.
   * day_selector_frame comes before days_of_week because '_' sorts below 's'.
   */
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

  public static int multiply = 0x7f0903b4;

  public static int navigation_header_container = 0x7f0903cc;

  public static int neverCompleteToEnd = 0x7f0903cf;

  public static int neverCompleteToStart = 0x7f0903d0;

  /**
   * noState sorts before none because 'S' (0x53) is below 'n' (0x6e) at the first differing
   * character, and their values 0x7f0903d6 and 0x7f0903d8 follow that order.
   */
  public static int noState = 0x7f0903d6;

  public static int none = 0x7f0903d8;

  public static int normal = 0x7f0903d9;

  public static int north = 0x7f0903da;

  public static int notification_background = 0x7f0903e0;

  public static int notification_main_column = 0x7f0903e1;

  public static int notification_main_column_container = 0x7f0903e2;

  public static int off = 0x7f0903ef;

  public static int on = 0x7f0903f2;

  public static int outline = 0x7f090406;

  public static int overshoot = 0x7f090408;

  public static int packed = 0x7f090409;

  public static int parallax = 0x7f09040b;

  public static int parent = 0x7f09040c;

  public static int parentPanel = 0x7f09040d;

  public static int parentRelative = 0x7f09040e;

  public static int parent_matrix = 0x7f09040f;

  public static int password_toggle = 0x7f090415;

  public static int path = 0x7f090416;

  public static int pathRelative = 0x7f090417;

  public static int percent = 0x7f09041a;

  public static int pin = 0x7f09042d;

  public static int position = 0x7f090449;

  public static int postLayout = 0x7f09044b;

  public static int progress_circular = 0x7f09045e;

  public static int progress_horizontal = 0x7f09045f;

  public static int radio = 0x7f090485;

  public static int rectangles = 0x7f09048f;

  public static int reverseSawtooth = 0x7f0904a3;

  public static int right = 0x7f0904a5;

  public static int right_icon = 0x7f0904b2;

  public static int right_side = 0x7f0904b3;

  public static int rounded = 0x7f0904bb;

  public static int row_index_key = 0x7f0904c0;

  public static int save_non_transition_alpha = 0x7f0904cb;

  public static int save_overlay_view = 0x7f0904cc;

  public static int sawtooth = 0x7f0904cd;

  public static int scale = 0x7f0904ce;

  public static int screen = 0x7f0904d5;

  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable because capitals
   * precede lowercase. The four values rise as 0x7f0904d7, 0x7f0904d8, 0x7f0904d9 and 0x7f0904db.
   */
  public static int scrollIndicatorDown = 0x7f0904d7;

  public static int scrollIndicatorUp = 0x7f0904d8;

  public static int scrollView = 0x7f0904d9;

  public static int scrollable = 0x7f0904db;

  public static int search_badge = 0x7f0904de;

  public static int search_bar = 0x7f0904df;

  public static int search_button = 0x7f0904e1;

  public static int search_close_btn = 0x7f0904e2;

  public static int search_edit_frame = 0x7f0904e3;

  public static int search_go_btn = 0x7f0904e4;

  public static int search_mag_icon = 0x7f0904e5;

  public static int search_plate = 0x7f0904e6;

  public static int search_src_text = 0x7f0904e7;

  public static int search_voice_btn = 0x7f0904f5;

  public static int select_dialog_listview = 0x7f0904fb;

  public static int selected = 0x7f0904fc;

  public static int sharedValueSet = 0x7f090505;

  public static int sharedValueUnset = 0x7f090506;

  public static int shortcut = 0x7f090507;

  public static int sin = 0x7f090511;

  public static int skipped = 0x7f090516;

  public static int slide = 0x7f090517;

  public static int snackbar_action = 0x7f09051a;

  public static int snackbar_text = 0x7f09051b;

  public static int south = 0x7f090521;

  public static int spacer = 0x7f090525;

  public static int spline = 0x7f090532;

  public static int split_action_bar = 0x7f090533;

  public static int spread = 0x7f090534;

  public static int spread_inside = 0x7f090535;

  public static int spring = 0x7f090536;

  public static int square = 0x7f090537;

  public static int src_atop = 0x7f090538;

  public static int src_in = 0x7f090539;

  public static int src_over = 0x7f09053a;

  public static int standard = 0x7f09053e;

  public static int start = 0x7f09053f;

  public static int startHorizontal = 0x7f090542;

  public static int startVertical = 0x7f090545;

  public static int staticLayout = 0x7f090546;

  public static int staticPostLayout = 0x7f090547;

  public static int stop = 0x7f09054d;

  public static int stretch = 0x7f09054f;

  public static int submenuarrow = 0x7f090556;

  public static int submit_area = 0x7f090557;

  public static int switchRoot = 0x7f09055c;

  public static int tabMode = 0x7f09055f;

  /**
   * The tag_ entries run from 0x7f090560 to 0x7f09056d. The step from 0x7f090563 to 0x7f090565
   * shows that even a run sharing one prefix may skip a value.
   */
  public static int tag_accessibility_actions = 0x7f090560;

  public static int tag_accessibility_clickable_spans = 0x7f090561;

  public static int tag_accessibility_heading = 0x7f090562;

  public static int tag_accessibility_pane_title = 0x7f090563;

  public static int tag_on_apply_window_listener = 0x7f090565;

  public static int tag_on_receive_content_listener = 0x7f090566;

  public static int tag_on_receive_content_mime_types = 0x7f090567;

  public static int tag_screen_reader_focusable = 0x7f090568;

  public static int tag_state_description = 0x7f090569;

  public static int tag_transition_group = 0x7f09056a;

  public static int tag_unhandled_key_event_manager = 0x7f09056b;

  public static int tag_unhandled_key_listeners = 0x7f09056c;

  public static int tag_window_insets_animation_callback = 0x7f09056d;

  /**
   * This group shows the full ordering rule. text (0x7f090575) is a prefix of the rest, so it
   * comes first. text2 (0x7f090576) follows with a digit, then textSpacerNoButtons (0x7f09057c)
   * with a capital. Next is text_input_end_icon (0x7f090581) with an underscore, and
   * textinput_counter (0x7f090584) comes last with a lowercase letter.
   */
  public static int text = 0x7f090575;

  public static int text2 = 0x7f090576;

  public static int textSpacerNoButtons = 0x7f09057c;

  public static int textSpacerNoTitle = 0x7f09057d;

  public static int text_input_end_icon = 0x7f090581;

  public static int text_input_start_icon = 0x7f090583;

  public static int textinput_counter = 0x7f090584;

  public static int textinput_error = 0x7f090585;

  public static int textinput_helper_text = 0x7f090586;

  public static int textinput_placeholder = 0x7f090587;

  public static int textinput_prefix_text = 0x7f090588;

  public static int textinput_suffix_text = 0x7f090589;

  public static int time = 0x7f09058d;

  public static int title = 0x7f090594;

  /**
   * titleDividerNoCustom follows title and precedes title_template because 'D' is below '_'. The
   * values 0x7f090594, 0x7f090596 and 0x7f09059f keep that order despite the gaps.
   */
  public static int titleDividerNoCustom = 0x7f090596;

  public static int title_template = 0x7f09059f;

  public static int top = 0x7f0905a2;

  public static int topPanel = 0x7f0905a7;

  public static int touch_outside = 0x7f0905af;

  public static int transition_current_scene = 0x7f0905b7;

  public static int transition_layout_save = 0x7f0905b8;

  public static int transition_position = 0x7f0905b9;

  public static int transition_scene_layoutid_cache = 0x7f0905ba;

  public static int transition_transform = 0x7f0905bb;

  public static int triangle = 0x7f0905bc;

  /**
   * tvLoadMore (0x7f0905c0) follows triangle because 'r' is below 'v', and precedes unchecked
   * because every name starting with t sorts before any name starting with u.
   */
  public static int tvLoadMore = 0x7f0905c0;

  public static int unchecked = 0x7f0905ce;

  public static int uniform = 0x7f0905d0;

  public static int unlabeled = 0x7f0905d4;

  public static int up = 0x7f0905d6;

  public static int vertical_only = 0x7f0905f5;

  public static int view_offset_helper = 0x7f0905fe;

  public static int view_transition = 0x7f0905ff;

  public static int visible = 0x7f090604;

  public static int west = 0x7f090615;

  public static int withinBounds = 0x7f09061d;

  /**
   * wrap, wrap_content and wrap_content_constrained hold 0x7f090625, 0x7f090626 and 0x7f090627.
   * Each name extends the previous one, which puts them in consecutive slots.
   */
  public static int wrap = 0x7f090625;

  public static int wrap_content = 0x7f090626;

  public static int wrap_content_constrained = 0x7f090627;

  /**
   * x_left and x_right close the table with 0x7f09062f and 0x7f090630, the largest values in the
   * class. Every field here therefore lies between 0x7f090001 (BL_TR) and 0x7f090630.
   */
  public static int x_left = 0x7f09062f;

  public static int x_right = 0x7f090630;

  /**
   * Private and empty, so instances cannot be created from outside; every field is reached
   * statically and keeps its initial value from class initialisation until something reassigns it.
   */
  private R$id() {}
}
