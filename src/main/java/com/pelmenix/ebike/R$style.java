/*
 * Holds a fixed table of 1350 named int constants, one per public static field, with values
 * running one apart from 2131886080 for the first field to 2131887429 for the last. Each value is
 * therefore unique and equals 2131886080 plus the number of fields declared before it. Nothing
 * here computes, reads or checks anything: callers read a field by name to get its int. The only
 * shared state is the set of static fields, set once when the class is first used, and the private
 * constructor keeps all use static.
 */
package com.pelmenix.ebike;

/**
 * Final with only a private constructor, so there is no subclass and no instance, and every member
 * is reached as R$style.Name. The fields are static but not final, so they are not compile-time
 * constants. A read always goes through the class at run time, and a field cannot be used as a
 * case label in a switch, which needs constant expressions; an if chain that compares ints works
 * instead.
 */
public final class R$style {
  /**
   * First and smallest value, and the base for every offset below: each later field holds exactly
   * one more than the field before it. Example: Theme_AppCompat holds 2131886818, and 2131886818
   * minus 2131886080 is 738, the number of fields declared ahead of it. Because no two fields
   * share a value, an int received from elsewhere matches at most one field here.
   */
  public static int AlertDialog_AppCompat = 2131886080;
  
  /**
   * Paired with the field above only by its name suffix. Here the two values differ by one
   * (2131886080 and 2131886081), but other pairs are split apart: Base_Theme_AppCompat holds
   * 2131886174 and Base_Theme_AppCompat_Light holds 2131886181. So no code should derive a _Light
   * value by adding one to the plain name's value.
   */
  public static int AlertDialog_AppCompat_Light = 2131886081;
  
  /**
   * AnimCheckBox and AnimCheckBox_Main hold 2131886082 and 2131886083. A name followed by the same
   * name plus a suffix recurs throughout (FlatButton, SeekBar, Switch, XTabLayout), but the code
   * links no such pair: each field is an independent int that must be named on its own.
   */
  public static int AnimCheckBox = 2131886082;
  
  public static int AnimCheckBox_Main = 2131886083;
  
  /**
   * Fifteen Animation fields, 2131886084 through 2131886098. AnimationPreview comes last although
   * by plain character codes it would come before Animation_AppCompat_Dialog, since P (80) is
   * below underscore (95). The listing is therefore not in strict ASCII order, so searching the
   * fields by name with a binary search would miss entries.
   */
  public static int Animation = 2131886084;
  
  public static int Animation_AppCompat_Dialog = 2131886085;
  
  public static int Animation_AppCompat_DropDownUp = 2131886086;
  
  public static int Animation_AppCompat_Tooltip = 2131886087;
  
  public static int Animation_Design_BottomSheetDialog = 2131886088;
  
  public static int Animation_Dialog = 2131886089;
  
  /**
   * These three names differ only by a trailing digit group (none, 150, 500) and hold 2131886090
   * to 2131886092. The digits belong to the identifier, and nothing in this class reads them as a
   * number.
   */
  public static int Animation_Dialog_Bottom_Form_top = 2131886090;
  
  public static int Animation_Dialog_Bottom_Form_top150 = 2131886091;
  
  public static int Animation_Dialog_Bottom_Form_top500 = 2131886092;
  
  public static int Animation_Dialog_Scale = 2131886093;
  
  public static int Animation_Dialog_progress = 2131886094;
  
  public static int Animation_Material3_BottomSheetDialog = 2131886095;
  
  public static int Animation_Material3_SideSheetDialog = 2131886096;
  
  public static int Animation_MaterialComponents_BottomSheetDialog = 2131886097;
  
  public static int AnimationPreview = 2131886098;
  
  /**
   * AppTheme and its ten suffixed variants fill 2131886099 to 2131886109, eleven consecutive
   * values. None of these fields is final, so an assignment anywhere at run time would change what
   * every later read returns. The listing itself assigns each field once, at class initialization.
   */
  public static int AppTheme = 2131886099;
  
  public static int AppTheme_Fullscreen = 2131886100;
  
  public static int AppTheme_Fullscreen_Translucent = 2131886101;
  
  public static int AppTheme_LookImage = 2131886102;
  
  public static int AppTheme_MainTheme = 2131886103;
  
  public static int AppTheme_OtherTheme = 2131886104;
  
  public static int AppTheme_OtherTheme_White = 2131886105;
  
  public static int AppTheme_PhotoBrowse = 2131886106;
  
  public static int AppTheme_PhotoHander = 2131886107;
  
  public static int AppTheme_Translucent = 2131886108;
  
  public static int AppTheme_Wx = 2131886109;
  
  /**
   * Start of the largest prefix family. Fields named Base_ run from here at 2131886110 to
   * Base_v27_Theme_SplashScreen_Light at 2131886388, 279 fields in all, a count you get as
   * 2131886388 minus 2131886110 plus one. BaseAlertDialogTheme and the names after it belong to a
   * separate run, since they have no underscore right after Base.
   */
  public static int Base_AlertDialog_AppCompat = 2131886110;
  
  public static int Base_AlertDialog_AppCompat_Light = 2131886111;
  
  public static int Base_Animation_AppCompat_Dialog = 2131886112;
  
  public static int Base_Animation_AppCompat_DropDownUp = 2131886113;
  
  public static int Base_Animation_AppCompat_Tooltip = 2131886114;
  
  public static int Base_CardView = 2131886115;
  
  public static int Base_DialogWindowTitle_AppCompat = 2131886116;
  
  public static int Base_DialogWindowTitleBackground_AppCompat = 2131886117;
  
  /**
   * Three Title_ variants (Icon, Panel, Text) at 2131886118 to 2131886120. The same three-way
   * split appears again under MaterialAlertDialog_Material3_Title_ and
   * MaterialAlertDialog_MaterialComponents_Title_ with unrelated values, so the full name must be
   * matched exactly.
   */
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886118;
  
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886119;
  
  public static int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886120;
  
  /**
   * Base_TextAppearance_ run: 53 fields, 2131886121 to 2131886173. Display1 to Display4 sit at
   * 2131886126 to 2131886129. The trailing digit is part of each name, and Display4 minus Display1
   * comes to 3 only because the four are listed next to each other.
   */
  public static int Base_TextAppearance_AppCompat = 2131886121;
  
  public static int Base_TextAppearance_AppCompat_Body1 = 2131886122;
  
  public static int Base_TextAppearance_AppCompat_Body2 = 2131886123;
  
  public static int Base_TextAppearance_AppCompat_Button = 2131886124;
  
  public static int Base_TextAppearance_AppCompat_Caption = 2131886125;
  
  public static int Base_TextAppearance_AppCompat_Display1 = 2131886126;
  
  public static int Base_TextAppearance_AppCompat_Display2 = 2131886127;
  
  public static int Base_TextAppearance_AppCompat_Display3 = 2131886128;
  
  public static int Base_TextAppearance_AppCompat_Display4 = 2131886129;
  
  public static int Base_TextAppearance_AppCompat_Headline = 2131886130;
  
  /**
   * From here several names come as a plain entry and an _Inverse twin, such as Large at
   * 2131886132 and Large_Inverse at 2131886133. Other names break the rhythm: the two
   * Light_Widget_PopupMenu fields at 2131886134 and 2131886135 sit between Large_Inverse and
   * Medium, so a twin is not always one above its base.
   */
  public static int Base_TextAppearance_AppCompat_Inverse = 2131886131;
  
  public static int Base_TextAppearance_AppCompat_Large = 2131886132;
  
  public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131886133;
  
  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886134;
  
  public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886135;
  
  public static int Base_TextAppearance_AppCompat_Medium = 2131886136;
  
  public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886137;
  
  public static int Base_TextAppearance_AppCompat_Menu = 2131886138;
  
  public static int Base_TextAppearance_AppCompat_SearchResult = 2131886139;
  
  public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886140;
  
  public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886141;
  
  public static int Base_TextAppearance_AppCompat_Small = 2131886142;
  
  public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131886143;
  
  public static int Base_TextAppearance_AppCompat_Subhead = 2131886144;
  
  public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886145;
  
  public static int Base_TextAppearance_AppCompat_Title = 2131886146;
  
  public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131886147;
  
  public static int Base_TextAppearance_AppCompat_Tooltip = 2131886148;
  
  /**
   * Widget_ActionBar_ and Widget_ActionMode_ entries, 2131886149 to 2131886155. The ActionBar
   * names have both Subtitle and Title with _Inverse twins, while the ActionMode names in this run
   * have neither twin. Code that builds a name by adding _Inverse would find no matching field for
   * the ActionMode entries here.
   */
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886149;
  
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886150;
  
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886151;
  
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886152;
  
  public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886153;
  
  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886154;
  
  public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886155;
  
  /**
   * Four Widget_Button variants at 2131886156 to 2131886159. Borderless_Colored comes before
   * Colored because the names are ordered by their text, not by any relation between the variants.
   */
  public static int Base_TextAppearance_AppCompat_Widget_Button = 2131886156;
  
  public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886157;
  
  public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886158;
  
  public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886159;
  
  public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886160;
  
  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886161;
  
  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886162;
  
  public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886163;
  
  public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131886164;
  
  public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886165;
  
  /**
   * The Material3 and MaterialComponents text entries of this run, 2131886166 to 2131886170. Only
   * five exist here, against the 35 AppCompat entries above them, so the families do not line up
   * one for one.
   */
  public static int Base_TextAppearance_Material3_Search = 2131886166;
  
  public static int Base_TextAppearance_MaterialComponents_Badge = 2131886167;
  
  public static int Base_TextAppearance_MaterialComponents_Button = 2131886168;
  
  public static int Base_TextAppearance_MaterialComponents_Headline6 = 2131886169;
  
  public static int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886170;
  
  /**
   * Last three Base_TextAppearance_ fields, 2131886171 to 2131886173. They start with
   * Widget_AppCompat rather than AppCompat_Widget, so they sort after every AppCompat entry
   * instead of next to the similarly named Toolbar entries.
   */
  public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886171;
  
  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886172;
  
  public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886173;
  
  /**
   * Base_Theme_ run: 44 fields, 2131886174 to 2131886217. The AppCompat names each carry a Dialog,
   * Dialog_Alert, Dialog_FixedSize, Dialog_MinWidth and DialogWhenLarge set. The Material3 names
   * below have no FixedSize or MinWidth entry, so code mapping one family onto another must allow
   * for names with no counterpart.
   */
  public static int Base_Theme_AppCompat = 2131886174;
  
  public static int Base_Theme_AppCompat_CompactMenu = 2131886175;
  
  public static int Base_Theme_AppCompat_Dialog = 2131886176;
  
  public static int Base_Theme_AppCompat_Dialog_Alert = 2131886177;
  
  public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131886178;
  
  public static int Base_Theme_AppCompat_Dialog_MinWidth = 2131886179;
  
  public static int Base_Theme_AppCompat_DialogWhenLarge = 2131886180;
  
  /**
   * The Light subset repeats the seven plain AppCompat entries above it and adds DarkActionBar.
   * That makes it eight fields, 2131886181 to 2131886187, one more than the seven at 2131886174 to
   * 2131886180.
   */
  public static int Base_Theme_AppCompat_Light = 2131886181;
  
  public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131886182;
  
  public static int Base_Theme_AppCompat_Light_Dialog = 2131886183;
  
  public static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886184;
  
  public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886185;
  
  public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886186;
  
  public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886187;
  
  /**
   * Material3 Dark and Light each have four entries with the same suffixes in the same order
   * (none, BottomSheetDialog, Dialog, SideSheetDialog). A Light value is therefore its Dark match
   * plus 4, for example 2131886192 minus 2131886188. This holds only while both lists keep the
   * same members in the same order.
   */
  public static int Base_Theme_Material3_Dark = 2131886188;
  
  public static int Base_Theme_Material3_Dark_BottomSheetDialog = 2131886189;
  
  public static int Base_Theme_Material3_Dark_Dialog = 2131886190;
  
  public static int Base_Theme_Material3_Dark_SideSheetDialog = 2131886191;
  
  public static int Base_Theme_Material3_Light = 2131886192;
  
  public static int Base_Theme_Material3_Light_BottomSheetDialog = 2131886193;
  
  public static int Base_Theme_Material3_Light_Dialog = 2131886194;
  
  public static int Base_Theme_Material3_Light_SideSheetDialog = 2131886195;
  
  /**
   * MaterialComponents names, 2131886196 to 2131886214. A _Bridge entry usually sits right after
   * its base name, for example plain at 2131886196 and Bridge at 2131886197. CompactMenu at
   * 2131886198 sits between Bridge and Dialog, so the next base name is not always two above the
   * previous one.
   */
  public static int Base_Theme_MaterialComponents = 2131886196;
  
  public static int Base_Theme_MaterialComponents_Bridge = 2131886197;
  
  public static int Base_Theme_MaterialComponents_CompactMenu = 2131886198;
  
  public static int Base_Theme_MaterialComponents_Dialog = 2131886199;
  
  public static int Base_Theme_MaterialComponents_Dialog_Alert = 2131886200;
  
  public static int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886201;
  
  public static int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886202;
  
  public static int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886203;
  
  public static int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886204;
  
  public static int Base_Theme_MaterialComponents_Light = 2131886205;
  
  public static int Base_Theme_MaterialComponents_Light_Bridge = 2131886206;
  
  public static int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886207;
  
  public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886208;
  
  public static int Base_Theme_MaterialComponents_Light_Dialog = 2131886209;
  
  public static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886210;
  
  public static int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886211;
  
  public static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886212;
  
  public static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886213;
  
  public static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886214;
  
  /**
   * Three SplashScreen entries close the Base_Theme_ run at 2131886215 to 2131886217. The Base_v21
   * and Base_v27 SplashScreen names appear much later, at 2131886385 to 2131886388, because
   * lowercase v sorts after every uppercase letter.
   */
  public static int Base_Theme_SplashScreen = 2131886215;
  
  public static int Base_Theme_SplashScreen_DayNight = 2131886216;
  
  public static int Base_Theme_SplashScreen_Light = 2131886217;
  
  /**
   * Base_ThemeOverlay_ run: 17 fields, 2131886218 to 2131886234. The AppCompat overlays take the
   * first seven values, Material3 the next five, and MaterialComponents the last five.
   */
  public static int Base_ThemeOverlay_AppCompat = 2131886218;
  
  public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131886219;
  
  public static int Base_ThemeOverlay_AppCompat_Dark = 2131886220;
  
  public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886221;
  
  public static int Base_ThemeOverlay_AppCompat_Dialog = 2131886222;
  
  public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886223;
  
  public static int Base_ThemeOverlay_AppCompat_Light = 2131886224;
  
  public static int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2131886225;
  
  public static int Base_ThemeOverlay_Material3_BottomSheetDialog = 2131886226;
  
  public static int Base_ThemeOverlay_Material3_Dialog = 2131886227;
  
  public static int Base_ThemeOverlay_Material3_SideSheetDialog = 2131886228;
  
  public static int Base_ThemeOverlay_Material3_TextInputEditText = 2131886229;
  
  public static int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886230;
  
  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886231;
  
  /**
   * Two _Framework names, 2131886232 and 2131886233. Their Light twin carries Light in the middle
   * of the name rather than at the end, so a suffix-based lookup would not pair them.
   */
  public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886232;
  
  public static int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886233;
  
  public static int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886234;
  
  /**
   * Base_V14_ run: 24 fields, 2131886235 to 2131886258. The number after V belongs to the
   * identifier only, and nothing in this class compares it with any runtime value.
   */
  public static int Base_V14_Theme_Material3_Dark = 2131886235;
  
  public static int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2131886236;
  
  public static int Base_V14_Theme_Material3_Dark_Dialog = 2131886237;
  
  public static int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2131886238;
  
  public static int Base_V14_Theme_Material3_Light = 2131886239;
  
  public static int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2131886240;
  
  public static int Base_V14_Theme_Material3_Light_Dialog = 2131886241;
  
  public static int Base_V14_Theme_Material3_Light_SideSheetDialog = 2131886242;
  
  public static int Base_V14_Theme_MaterialComponents = 2131886243;
  
  public static int Base_V14_Theme_MaterialComponents_Bridge = 2131886244;
  
  public static int Base_V14_Theme_MaterialComponents_Dialog = 2131886245;
  
  public static int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886246;
  
  public static int Base_V14_Theme_MaterialComponents_Light = 2131886247;
  
  public static int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886248;
  
  public static int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886249;
  
  public static int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886250;
  
  public static int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886251;
  
  public static int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2131886252;
  
  public static int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2131886253;
  
  public static int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886254;
  
  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886255;
  
  public static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886256;
  
  public static int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886257;
  
  public static int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2131886258;
  
  /**
   * Base_V21_ run: 12 fields, 2131886259 to 2131886270, including three overlay entries for
   * BottomSheetDialog and SideSheetDialog.
   */
  public static int Base_V21_Theme_AppCompat = 2131886259;
  
  public static int Base_V21_Theme_AppCompat_Dialog = 2131886260;
  
  public static int Base_V21_Theme_AppCompat_Light = 2131886261;
  
  public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131886262;
  
  public static int Base_V21_Theme_MaterialComponents = 2131886263;
  
  public static int Base_V21_Theme_MaterialComponents_Dialog = 2131886264;
  
  public static int Base_V21_Theme_MaterialComponents_Light = 2131886265;
  
  public static int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886266;
  
  public static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886267;
  
  public static int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2131886268;
  
  public static int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2131886269;
  
  public static int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886270;
  
  /**
   * V22 and V23 each contribute a plain/Light pair: 2131886271 to 2131886272 for V22 and
   * 2131886273 to 2131886274 for V23.
   */
  public static int Base_V22_Theme_AppCompat = 2131886271;
  
  public static int Base_V22_Theme_AppCompat_Light = 2131886272;
  
  public static int Base_V23_Theme_AppCompat = 2131886273;
  
  public static int Base_V23_Theme_AppCompat_Light = 2131886274;
  
  /**
   * V24 holds four Material3 entries, 2131886275 to 2131886278: Dark, Dark_Dialog, Light and
   * Light_Dialog. There is no bottom-sheet or side-sheet entry as in the V14 list.
   */
  public static int Base_V24_Theme_Material3_Dark = 2131886275;
  
  public static int Base_V24_Theme_Material3_Dark_Dialog = 2131886276;
  
  public static int Base_V24_Theme_Material3_Light = 2131886277;
  
  public static int Base_V24_Theme_Material3_Light_Dialog = 2131886278;
  
  /**
   * V26 lists a Toolbar widget entry among its theme names, at 2131886281. It is grouped here by
   * the V26 prefix, not alongside the Base_Widget_ names.
   */
  public static int Base_V26_Theme_AppCompat = 2131886279;
  
  public static int Base_V26_Theme_AppCompat_Light = 2131886280;
  
  public static int Base_V26_Widget_AppCompat_Toolbar = 2131886281;
  
  public static int Base_V28_Theme_AppCompat = 2131886282;
  
  public static int Base_V28_Theme_AppCompat_Light = 2131886283;
  
  /**
   * The V7 entries come after V28 because the digits are compared as characters, and 7 is above 2.
   * They hold eight values, 2131886284 to 2131886291.
   */
  public static int Base_V7_Theme_AppCompat = 2131886284;
  
  public static int Base_V7_Theme_AppCompat_Dialog = 2131886285;
  
  public static int Base_V7_Theme_AppCompat_Light = 2131886286;
  
  public static int Base_V7_Theme_AppCompat_Light_Dialog = 2131886287;
  
  public static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886288;
  
  public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886289;
  
  public static int Base_V7_Widget_AppCompat_EditText = 2131886290;
  
  public static int Base_V7_Widget_AppCompat_Toolbar = 2131886291;
  
  /**
   * Base_Widget_ run: 93 fields, 2131886292 to 2131886384. The AppCompat entries come first, then
   * a single Design entry, then Material3, then MaterialComponents.
   */
  public static int Base_Widget_AppCompat_ActionBar = 2131886292;
  
  public static int Base_Widget_AppCompat_ActionBar_Solid = 2131886293;
  
  public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131886294;
  
  public static int Base_Widget_AppCompat_ActionBar_TabText = 2131886295;
  
  public static int Base_Widget_AppCompat_ActionBar_TabView = 2131886296;
  
  public static int Base_Widget_AppCompat_ActionButton = 2131886297;
  
  public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886298;
  
  public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131886299;
  
  public static int Base_Widget_AppCompat_ActionMode = 2131886300;
  
  public static int Base_Widget_AppCompat_ActivityChooserView = 2131886301;
  
  public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131886302;
  
  /**
   * Six Button entries at 2131886303 to 2131886308. Then ButtonBar and ButtonBar_AlertDialog
   * follow at 2131886309 and 2131886310, because ButtonBar sorts after every Button_ name.
   */
  public static int Base_Widget_AppCompat_Button = 2131886303;
  
  public static int Base_Widget_AppCompat_Button_Borderless = 2131886304;
  
  public static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886305;
  
  public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886306;
  
  public static int Base_Widget_AppCompat_Button_Colored = 2131886307;
  
  public static int Base_Widget_AppCompat_Button_Small = 2131886308;
  
  public static int Base_Widget_AppCompat_ButtonBar = 2131886309;
  
  public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886310;
  
  /**
   * CheckBox, RadioButton and Switch under CompoundButton hold 2131886311 to 2131886313. The same
   * trio appears under Material3 at 2131886357 to 2131886359 and under MaterialComponents much
   * later, with unrelated values.
   */
  public static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886311;
  
  public static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886312;
  
  public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131886313;
  
  public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131886314;
  
  public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886315;
  
  public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886316;
  
  public static int Base_Widget_AppCompat_EditText = 2131886317;
  
  public static int Base_Widget_AppCompat_ImageButton = 2131886318;
  
  /**
   * Six Light_ActionBar and Light_PopupMenu entries, 2131886319 to 2131886326. They have no
   * Inverse twin except TabText_Inverse at 2131886323, which breaks the plain/Light parallel with
   * the non-Light ActionBar entries above.
   */
  public static int Base_Widget_AppCompat_Light_ActionBar = 2131886319;
  
  public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886320;
  
  public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886321;
  
  public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886322;
  
  public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886323;
  
  public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886324;
  
  public static int Base_Widget_AppCompat_Light_PopupMenu = 2131886325;
  
  public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886326;
  
  public static int Base_Widget_AppCompat_ListMenuView = 2131886327;
  
  public static int Base_Widget_AppCompat_ListPopupWindow = 2131886328;
  
  public static int Base_Widget_AppCompat_ListView = 2131886329;
  
  public static int Base_Widget_AppCompat_ListView_DropDown = 2131886330;
  
  public static int Base_Widget_AppCompat_ListView_Menu = 2131886331;
  
  public static int Base_Widget_AppCompat_PopupMenu = 2131886332;
  
  public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886333;
  
  public static int Base_Widget_AppCompat_PopupWindow = 2131886334;
  
  /**
   * ProgressBar, RatingBar, SearchView, SeekBar and Spinner variants run 2131886335 to 2131886345.
   * Each is a plain name followed by zero, one or two suffixed entries, so the counts per widget
   * vary.
   */
  public static int Base_Widget_AppCompat_ProgressBar = 2131886335;
  
  public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886336;
  
  public static int Base_Widget_AppCompat_RatingBar = 2131886337;
  
  public static int Base_Widget_AppCompat_RatingBar_Indicator = 2131886338;
  
  public static int Base_Widget_AppCompat_RatingBar_Small = 2131886339;
  
  public static int Base_Widget_AppCompat_SearchView = 2131886340;
  
  public static int Base_Widget_AppCompat_SearchView_ActionBar = 2131886341;
  
  public static int Base_Widget_AppCompat_SeekBar = 2131886342;
  
  public static int Base_Widget_AppCompat_SeekBar_Discrete = 2131886343;
  
  public static int Base_Widget_AppCompat_Spinner = 2131886344;
  
  public static int Base_Widget_AppCompat_Spinner_Underlined = 2131886345;
  
  public static int Base_Widget_AppCompat_TextView = 2131886346;
  
  public static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886347;
  
  public static int Base_Widget_AppCompat_Toolbar = 2131886348;
  
  public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886349;
  
  /**
   * The only Design entry under Base_Widget_, 2131886350. A same-suffix Widget_Design_TabLayout
   * appears later at 2131887119, 769 values higher.
   */
  public static int Base_Widget_Design_TabLayout = 2131886350;
  
  /**
   * Base_Widget_Material3_ run: 20 fields, 2131886351 to 2131886370. FloatingActionButton has
   * Large and Small entries here, but ExtendedFloatingActionButton has only an _Icon twin.
   */
  public static int Base_Widget_Material3_ActionBar_Solid = 2131886351;
  
  public static int Base_Widget_Material3_ActionMode = 2131886352;
  
  public static int Base_Widget_Material3_BottomNavigationView = 2131886353;
  
  public static int Base_Widget_Material3_CardView = 2131886354;
  
  public static int Base_Widget_Material3_Chip = 2131886355;
  
  public static int Base_Widget_Material3_CollapsingToolbar = 2131886356;
  
  public static int Base_Widget_Material3_CompoundButton_CheckBox = 2131886357;
  
  public static int Base_Widget_Material3_CompoundButton_RadioButton = 2131886358;
  
  public static int Base_Widget_Material3_CompoundButton_Switch = 2131886359;
  
  public static int Base_Widget_Material3_ExtendedFloatingActionButton = 2131886360;
  
  public static int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2131886361;
  
  public static int Base_Widget_Material3_FloatingActionButton = 2131886362;
  
  public static int Base_Widget_Material3_FloatingActionButton_Large = 2131886363;
  
  public static int Base_Widget_Material3_FloatingActionButton_Small = 2131886364;
  
  public static int Base_Widget_Material3_Light_ActionBar_Solid = 2131886365;
  
  public static int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2131886366;
  
  public static int Base_Widget_Material3_Snackbar = 2131886367;
  
  public static int Base_Widget_Material3_TabLayout = 2131886368;
  
  public static int Base_Widget_Material3_TabLayout_OnSurface = 2131886369;
  
  public static int Base_Widget_Material3_TabLayout_Secondary = 2131886370;
  
  /**
   * Base_Widget_MaterialComponents_ run: 14 fields, 2131886371 to 2131886384. The last of these,
   * TextView, is the highest value among the Base_Widget_ names.
   */
  public static int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886371;
  
  public static int Base_Widget_MaterialComponents_CheckedTextView = 2131886372;
  
  public static int Base_Widget_MaterialComponents_Chip = 2131886373;
  
  public static int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886374;
  
  public static int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886375;
  
  public static int Base_Widget_MaterialComponents_PopupMenu = 2131886376;
  
  public static int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886377;
  
  public static int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886378;
  
  public static int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886379;
  
  public static int Base_Widget_MaterialComponents_Slider = 2131886380;
  
  public static int Base_Widget_MaterialComponents_Snackbar = 2131886381;
  
  public static int Base_Widget_MaterialComponents_TextInputEditText = 2131886382;
  
  public static int Base_Widget_MaterialComponents_TextInputLayout = 2131886383;
  
  public static int Base_Widget_MaterialComponents_TextView = 2131886384;
  
  /**
   * Lowercase v in these four names puts them after every Base_V and Base_Widget name, because
   * lowercase letters have higher character codes than uppercase. They hold 2131886385 to
   * 2131886388 and end the Base_ run.
   */
  public static int Base_v21_Theme_SplashScreen = 2131886385;
  
  public static int Base_v21_Theme_SplashScreen_Light = 2131886386;
  
  public static int Base_v27_Theme_SplashScreen = 2131886387;
  
  public static int Base_v27_Theme_SplashScreen_Light = 2131886388;
  
  /**
   * Ten Base-prefixed names without an underscore after Base, 2131886389 to 2131886398. Four end
   * in Dialog-related words, and six form the BaseTheme group below.
   */
  public static int BaseAlertDialogTheme = 2131886389;
  
  public static int BaseDialogButtonStyle = 2131886390;
  
  public static int BaseDialogTheme = 2131886391;
  
  public static int BaseDialogTitleStyle = 2131886392;
  
  public static int BasePreferenceThemeOverlay = 2131886393;
  
  /**
   * BaseTheme branches by name into Dark and Light, each with an _OtherTheme child, for five
   * values at 2131886394 to 2131886398. The Light entries come after both Dark entries, so the
   * Dark and Light values do not alternate.
   */
  public static int BaseTheme = 2131886394;
  
  public static int BaseTheme_Dark = 2131886395;
  
  public static int BaseTheme_Dark_OtherTheme = 2131886396;
  
  public static int BaseTheme_Light = 2131886397;
  
  public static int BaseTheme_Light_OtherTheme = 2131886398;
  
  /**
   * CardView, CardView_Dark and CardView_Light at 2131886399 to 2131886401. They are separate from
   * Base_CardView at 2131886115; a shared word in two names says nothing about their values.
   */
  public static int CardView = 2131886399;
  
  public static int CardView_Dark = 2131886400;
  
  public static int CardView_Light = 2131886401;
  
  /**
   * Six Crop entries at 2131886402 to 2131886407. ActionButtonText has two children, Cancel and
   * Done, listed right after it.
   */
  public static int Crop = 2131886402;
  
  public static int Crop_ActionButton = 2131886403;
  
  public static int Crop_ActionButtonText = 2131886404;
  
  public static int Crop_ActionButtonText_Cancel = 2131886405;
  
  public static int Crop_ActionButtonText_Done = 2131886406;
  
  public static int Crop_DoneCancelBar = 2131886407;
  
  public static int DateTimePicker_BottomSheetDialog = 2131886408;
  
  /**
   * Dialog and eleven suffixed variants fill 2131886409 to 2131886420. The three BottonFormTop
   * entries at 2131886410 to 2131886412 share a numeric suffix pattern with the three
   * Animation_Dialog_Bottom_Form_top entries at 2131886090 to 2131886092. Each pair is exactly 320
   * apart, but only because both trios are listed in the same order.
   */
  public static int Dialog = 2131886409;
  
  public static int Dialog_BottonFormTop = 2131886410;
  
  public static int Dialog_BottonFormTop150 = 2131886411;
  
  public static int Dialog_BottonFormTop500 = 2131886412;
  
  public static int Dialog_Emoji = 2131886413;
  
  public static int Dialog_Fullscreen = 2131886414;
  
  public static int Dialog_Loadding = 2131886415;
  
  public static int Dialog_NoAnim = 2131886416;
  
  public static int Dialog_Option = 2131886417;
  
  public static int Dialog_Progress = 2131886418;
  
  public static int Dialog_SelectMore = 2131886419;
  
  public static int Dialog_issue = 2131886420;
  
  /**
   * 25 DropIn-prefixed fields, 2131886421 to 2131886445. The four TextAppearance names come first
   * and the 21 DropInStyle names follow, because In followed by S sorts after In followed by I, R
   * or S-p.
   */
  public static int DropInInfoPanelHeadlineTextAppearance = 2131886421;
  
  public static int DropInRoadNameViewTextAppearance = 2131886422;
  
  public static int DropInSpeedLimitTextAppearance = 2131886423;
  
  public static int DropInStartButtonTextAppearance = 2131886424;
  
  public static int DropInStyleAudioGuidanceButton = 2131886425;
  
  public static int DropInStyleCameraModeButton = 2131886426;
  
  public static int DropInStyleCompassButton = 2131886427;
  
  public static int DropInStyleDistanceRemaining = 2131886428;
  
  public static int DropInStyleDragHandle = 2131886429;
  
  public static int DropInStyleEstimatedArrivalTime = 2131886430;
  
  public static int DropInStyleExitButton = 2131886431;
  
  public static int DropInStyleExitPrimary = 2131886432;
  
  public static int DropInStyleExitSecondary = 2131886433;
  
  public static int DropInStyleExitSub = 2131886434;
  
  public static int DropInStylePreviewButton = 2131886435;
  
  public static int DropInStylePrimaryManeuver = 2131886436;
  
  public static int DropInStyleRecenterButton = 2131886437;
  
  public static int DropInStyleSecondaryManeuver = 2131886438;
  
  public static int DropInStyleSpeedLimit = 2131886439;
  
  public static int DropInStyleStartButton = 2131886440;
  
  public static int DropInStyleStepDistance = 2131886441;
  
  public static int DropInStyleSubManeuver = 2131886442;
  
  public static int DropInStyleTimeRemaining = 2131886443;
  
  public static int DropInStyleTripProgressView = 2131886444;
  
  public static int DropInStyleTurnIconManeuver = 2131886445;
  
  /**
   * EasyPopup and three Anim entries fill 2131886446 to 2131886449. BottomToTop comes before
   * TopToBottom by letter order only.
   */
  public static int EasyPopup = 2131886446;
  
  public static int EasyPopup_Anim = 2131886447;
  
  public static int EasyPopup_Anim_BottomToTop = 2131886448;
  
  public static int EasyPopup_Anim_TopToBottom = 2131886449;
  
  /**
   * Six FlatButton entries, 2131886450 to 2131886455, nested up to three name levels deep.
   * FlatButton_Order_Cancel sorts before FlatButton_Order_Main, although Main also exists one
   * level up at 2131886451.
   */
  public static int FlatButton = 2131886450;
  
  public static int FlatButton_Main = 2131886451;
  
  public static int FlatButton_Main_Stroke = 2131886452;
  
  public static int FlatButton_Order = 2131886453;
  
  public static int FlatButton_Order_Cancel = 2131886454;
  
  public static int FlatButton_Order_Main = 2131886455;
  
  public static int JPushTheme = 2131886456;
  
  /**
   * Independent of AppTheme_LookImage at 2131886102: the two names share a word but hold different
   * values, 355 apart.
   */
  public static int LookImage = 2131886457;
  
  /**
   * Twenty MD_ fields, 2131886458 to 2131886477. Their order is not consistent by character:
   * ListItem, ListItem_Choice, ListItemText and ListItemText_Choice come before ListItem_Control.
   * Do not infer a name from its position among these.
   */
  public static int MD_ActionButton = 2131886458;
  
  public static int MD_Dark = 2131886459;
  
  public static int MD_Dark_BottomSheet = 2131886460;
  
  public static int MD_Dialog_CheckPrompt = 2131886461;
  
  public static int MD_Dialog_Icon = 2131886462;
  
  public static int MD_Dialog_Message = 2131886463;
  
  public static int MD_Dialog_ScrollView_FrameContent = 2131886464;
  
  public static int MD_Dialog_Title_Text = 2131886465;
  
  public static int MD_GridItem = 2131886466;
  
  public static int MD_GridItemText = 2131886467;
  
  public static int MD_Light = 2131886468;
  
  public static int MD_Light_BottomSheet = 2131886469;
  
  public static int MD_ListItem = 2131886470;
  
  public static int MD_ListItem_Choice = 2131886471;
  
  public static int MD_ListItemText = 2131886472;
  
  public static int MD_ListItemText_Choice = 2131886473;
  
  public static int MD_ListItem_Control = 2131886474;
  
  public static int MD_Only_Dark = 2131886475;
  
  public static int MD_Only_Light = 2131886476;
  
  public static int MD_WindowAnimation = 2131886477;
  
  /**
   * MainAnimation at 2131886478 and five Main_ entries at 2131886479 to 2131886483. Four of the
   * Main_ names end in ButtonCircular and differ only in their middle word.
   */
  public static int MainAnimation = 2131886478;
  
  public static int Main_BikeSelectMore_Anim = 2131886479;
  
  public static int Main_MyCustomBleNavigationButtonCircular = 2131886480;
  
  public static int Main_MyCustomEndNavigationButtonCircular = 2131886481;
  
  public static int Main_MyCustomRoutePreviewButtonCircular = 2131886482;
  
  public static int Main_MyCustomStartNavigationButtonCircular = 2131886483;
  
  /**
   * The 48 fields from here hold 2131886484 to 2131886531. Four button names each come as a base
   * entry plus _Circle, _Oval and _Square twins on four consecutive values, for example 2131886494
   * to 2131886497 for the first.
   */
  public static int MapboxAudioGuidanceButtonTextAppearance = 2131886484;
  
  public static int MapboxCameraModeButtonTextAppearance = 2131886485;
  
  public static int MapboxExtendableButtonTextAppearance = 2131886486;
  
  public static int MapboxRoadNameViewTextAppearance = 2131886487;
  
  public static int MapboxSpeedInfoCurrentSpeedMutcdStyle = 2131886488;
  
  public static int MapboxSpeedInfoCurrentSpeedViennaStyle = 2131886489;
  
  public static int MapboxSpeedInfoMutcdLegendStyle = 2131886490;
  
  public static int MapboxSpeedInfoMutcdUnitStyle = 2131886491;
  
  public static int MapboxSpeedInfoPostedSpeedMutcdStyle = 2131886492;
  
  public static int MapboxSpeedInfoPostedSpeedViennaStyle = 2131886493;
  
  public static int MapboxStyleAudioGuidanceButton = 2131886494;
  
  public static int MapboxStyleAudioGuidanceButton_Circle = 2131886495;
  
  public static int MapboxStyleAudioGuidanceButton_Oval = 2131886496;
  
  public static int MapboxStyleAudioGuidanceButton_Square = 2131886497;
  
  public static int MapboxStyleCameraModeButton = 2131886498;
  
  public static int MapboxStyleCameraModeButton_Circle = 2131886499;
  
  public static int MapboxStyleCameraModeButton_Oval = 2131886500;
  
  public static int MapboxStyleCameraModeButton_Square = 2131886501;
  
  public static int MapboxStyleDistanceRemaining = 2131886502;
  
  public static int MapboxStyleEstimatedArrivalTime = 2131886503;
  
  public static int MapboxStyleExitTextForPrimary = 2131886504;
  
  public static int MapboxStyleExitTextForSecondary = 2131886505;
  
  public static int MapboxStyleExitTextForSub = 2131886506;
  
  public static int MapboxStyleExtendableButton = 2131886507;
  
  public static int MapboxStyleExtendableButton_Circle = 2131886508;
  
  public static int MapboxStyleExtendableButton_Oval = 2131886509;
  
  public static int MapboxStyleExtendableButton_Square = 2131886510;
  
  public static int MapboxStyleManeuverView = 2131886511;
  
  public static int MapboxStyleNotificationText = 2131886512;
  
  public static int MapboxStyleNotificationTitle = 2131886513;
  
  public static int MapboxStylePrimaryManeuver = 2131886514;
  
  public static int MapboxStyleRecenter = 2131886515;
  
  public static int MapboxStyleRecenterButton = 2131886516;
  
  public static int MapboxStyleRecenterButton_Circle = 2131886517;
  
  public static int MapboxStyleRecenterButton_Oval = 2131886518;
  
  public static int MapboxStyleRecenterButton_Square = 2131886519;
  
  public static int MapboxStyleRoadNameView = 2131886520;
  
  public static int MapboxStyleRouteOverview = 2131886521;
  
  public static int MapboxStyleSecondaryManeuver = 2131886522;
  
  public static int MapboxStyleSound = 2131886523;
  
  public static int MapboxStyleSpeedLimit = 2131886524;
  
  public static int MapboxStyleStatusView = 2131886525;
  
  public static int MapboxStyleStatusView_TextAppearance = 2131886526;
  
  public static int MapboxStyleStepDistance = 2131886527;
  
  public static int MapboxStyleSubManeuver = 2131886528;
  
  public static int MapboxStyleTimeRemaining = 2131886529;
  
  public static int MapboxStyleTripProgressView = 2131886530;
  
  public static int MapboxStyleTurnIconManeuver = 2131886531;
  
  /**
   * MaterialAlertDialog run: 20 fields, 2131886532 to 2131886551. The Material3 half has an
   * Animation entry but no Picker_Date entries, and the MaterialComponents half has the reverse.
   * So each half has ten entries, but not the same ten names.
   */
  public static int MaterialAlertDialog_Material3 = 2131886532;
  
  public static int MaterialAlertDialog_Material3_Animation = 2131886533;
  
  public static int MaterialAlertDialog_Material3_Body_Text = 2131886534;
  
  public static int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2131886535;
  
  public static int MaterialAlertDialog_Material3_Title_Icon = 2131886536;
  
  public static int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2131886537;
  
  public static int MaterialAlertDialog_Material3_Title_Panel = 2131886538;
  
  public static int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2131886539;
  
  public static int MaterialAlertDialog_Material3_Title_Text = 2131886540;
  
  public static int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2131886541;
  
  public static int MaterialAlertDialog_MaterialComponents = 2131886542;
  
  public static int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886543;
  
  public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886544;
  
  public static int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886545;
  
  public static int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886546;
  
  public static int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886547;
  
  public static int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886548;
  
  public static int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886549;
  
  public static int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886550;
  
  public static int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886551;
  
  /**
   * Four standalone names at 2131886552 to 2131886555. Notification here is unrelated by value to
   * the TextAppearance_Compat_Notification group at 2131886740.
   */
  public static int MyDialogStyle = 2131886552;
  
  public static int Notification = 2131886553;
  
  public static int OtherAnimation = 2131886554;
  
  public static int PhotoHandle_imageFolderAnimator = 2131886555;
  
  /**
   * Five PlacesAutocomplete entries, 2131886556 to 2131886560. Error entries are listed before
   * Fullscreen and Overlay by letter order.
   */
  public static int PlacesAutocompleteBase = 2131886556;
  
  public static int PlacesAutocompleteErrorButtonText = 2131886557;
  
  public static int PlacesAutocompleteErrorMessageText = 2131886558;
  
  public static int PlacesAutocompleteFullscreen = 2131886559;
  
  public static int PlacesAutocompleteOverlay = 2131886560;
  
  /**
   * Platform_ run: 14 fields, 2131886561 to 2131886574. The V21 and V25 pairs follow the
   * unversioned ThemeOverlay entries.
   */
  public static int Platform_AppCompat = 2131886561;
  
  public static int Platform_AppCompat_Light = 2131886562;
  
  public static int Platform_MaterialComponents = 2131886563;
  
  public static int Platform_MaterialComponents_Dialog = 2131886564;
  
  public static int Platform_MaterialComponents_Light = 2131886565;
  
  public static int Platform_MaterialComponents_Light_Dialog = 2131886566;
  
  public static int Platform_ThemeOverlay_AppCompat = 2131886567;
  
  public static int Platform_ThemeOverlay_AppCompat_Dark = 2131886568;
  
  public static int Platform_ThemeOverlay_AppCompat_Light = 2131886569;
  
  public static int Platform_V21_AppCompat = 2131886570;
  
  public static int Platform_V21_AppCompat_Light = 2131886571;
  
  public static int Platform_V25_AppCompat = 2131886572;
  
  public static int Platform_V25_AppCompat_Light = 2131886573;
  
  public static int Platform_Widget_AppCompat_Spinner = 2131886574;
  
  /**
   * Preference run: 31 fields, 2131886575 to 2131886605. Each of the 22 Preference_ names after
   * the plain one has a _Material twin right after it. The nine names with no underscore after
   * Preference follow at 2131886597 onward.
   */
  public static int Preference = 2131886575;
  
  public static int Preference_Category = 2131886576;
  
  public static int Preference_Category_Material = 2131886577;
  
  public static int Preference_CheckBoxPreference = 2131886578;
  
  public static int Preference_CheckBoxPreference_Material = 2131886579;
  
  public static int Preference_DialogPreference = 2131886580;
  
  public static int Preference_DialogPreference_EditTextPreference = 2131886581;
  
  public static int Preference_DialogPreference_EditTextPreference_Material = 2131886582;
  
  public static int Preference_DialogPreference_Material = 2131886583;
  
  public static int Preference_DropDown = 2131886584;
  
  public static int Preference_DropDown_Material = 2131886585;
  
  public static int Preference_Information = 2131886586;
  
  public static int Preference_Information_Material = 2131886587;
  
  public static int Preference_Material = 2131886588;
  
  public static int Preference_PreferenceScreen = 2131886589;
  
  public static int Preference_PreferenceScreen_Material = 2131886590;
  
  public static int Preference_SeekBarPreference = 2131886591;
  
  public static int Preference_SeekBarPreference_Material = 2131886592;
  
  public static int Preference_SwitchPreference = 2131886593;
  
  public static int Preference_SwitchPreference_Material = 2131886594;
  
  public static int Preference_SwitchPreferenceCompat = 2131886595;
  
  public static int Preference_SwitchPreferenceCompat_Material = 2131886596;
  
  public static int PreferenceCategoryTitleTextStyle = 2131886597;
  
  public static int PreferenceFragment = 2131886598;
  
  public static int PreferenceFragment_Material = 2131886599;
  
  public static int PreferenceFragmentList = 2131886600;
  
  public static int PreferenceFragmentList_Material = 2131886601;
  
  public static int PreferenceSummaryTextStyle = 2131886602;
  
  public static int PreferenceThemeOverlay = 2131886603;
  
  public static int PreferenceThemeOverlay_v14 = 2131886604;
  
  public static int PreferenceThemeOverlay_v14_Material = 2131886605;
  
  /**
   * RtlOverlay and RtlUnderlay names, 17 fields at 2131886606 to 2131886622. The two RtlUnderlay
   * entries come last because U sorts after O.
   */
  public static int RtlOverlay_DialogWindowTitle_AppCompat = 2131886606;
  
  public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886607;
  
  public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886608;
  
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886609;
  
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886610;
  
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886611;
  
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886612;
  
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886613;
  
  public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886614;
  
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886615;
  
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886616;
  
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886617;
  
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886618;
  
  public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886619;
  
  public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886620;
  
  public static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886621;
  
  public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886622;
  
  public static int SeekBar = 2131886623;
  
  public static int SeekBar_Main = 2131886624;
  
  /**
   * ShapeAppearance_ run: 40 fields, 2131886625 to 2131886664. The Corner entries go ExtraLarge,
   * ExtraSmall, Full, Large, Medium, None, Small, which is letter order, not size order. A larger
   * or smaller corner word therefore says nothing about whether the value is higher.
   */
  public static int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2131886625;
  
  public static int ShapeAppearance_M3_Comp_Badge_Shape = 2131886626;
  
  public static int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2131886627;
  
  public static int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2131886628;
  
  public static int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2131886629;
  
  public static int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2131886630;
  
  public static int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2131886631;
  
  public static int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2131886632;
  
  public static int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2131886633;
  
  public static int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2131886634;
  
  public static int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2131886635;
  
  public static int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2131886636;
  
  public static int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2131886637;
  
  public static int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2131886638;
  
  public static int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2131886639;
  
  /**
   * Seven M3_Sys Corner entries at 2131886640 to 2131886646, mirrored by seven Material3_Corner
   * entries at 2131886647 to 2131886653. Each matching pair is exactly 7 apart because both lists
   * hold the same seven words in the same order.
   */
  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2131886640;
  
  public static int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2131886641;
  
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2131886642;
  
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2131886643;
  
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2131886644;
  
  public static int ShapeAppearance_M3_Sys_Shape_Corner_None = 2131886645;
  
  public static int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2131886646;
  
  public static int ShapeAppearance_Material3_Corner_ExtraLarge = 2131886647;
  
  public static int ShapeAppearance_Material3_Corner_ExtraSmall = 2131886648;
  
  public static int ShapeAppearance_Material3_Corner_Full = 2131886649;
  
  public static int ShapeAppearance_Material3_Corner_Large = 2131886650;
  
  public static int ShapeAppearance_Material3_Corner_Medium = 2131886651;
  
  public static int ShapeAppearance_Material3_Corner_None = 2131886652;
  
  public static int ShapeAppearance_Material3_Corner_Small = 2131886653;
  
  public static int ShapeAppearance_Material3_LargeComponent = 2131886654;
  
  public static int ShapeAppearance_Material3_MediumComponent = 2131886655;
  
  public static int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2131886656;
  
  public static int ShapeAppearance_Material3_SmallComponent = 2131886657;
  
  public static int ShapeAppearance_Material3_Tooltip = 2131886658;
  
  public static int ShapeAppearance_MaterialComponents = 2131886659;
  
  public static int ShapeAppearance_MaterialComponents_Badge = 2131886660;
  
  public static int ShapeAppearance_MaterialComponents_LargeComponent = 2131886661;
  
  public static int ShapeAppearance_MaterialComponents_MediumComponent = 2131886662;
  
  public static int ShapeAppearance_MaterialComponents_SmallComponent = 2131886663;
  
  public static int ShapeAppearance_MaterialComponents_Tooltip = 2131886664;
  
  /**
   * ShapeAppearanceOverlay_ run: 19 fields, 2131886665 to 2131886683. It follows ShapeAppearance_
   * because the O after ShapeAppearance sorts after an underscore in this listing, although
   * underscore has the higher character code.
   */
  public static int ShapeAppearanceOverlay_Material3_Button = 2131886665;
  
  public static int ShapeAppearanceOverlay_Material3_Chip = 2131886666;
  
  public static int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2131886667;
  
  public static int ShapeAppearanceOverlay_Material3_Corner_Left = 2131886668;
  
  public static int ShapeAppearanceOverlay_Material3_Corner_Right = 2131886669;
  
  public static int ShapeAppearanceOverlay_Material3_Corner_Top = 2131886670;
  
  public static int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2131886671;
  
  public static int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2131886672;
  
  public static int ShapeAppearanceOverlay_Material3_SearchBar = 2131886673;
  
  public static int ShapeAppearanceOverlay_Material3_SearchView = 2131886674;
  
  public static int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2131886675;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886676;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886677;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886678;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886679;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886680;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886681;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886682;
  
  public static int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886683;
  
  /**
   * SnackBarTransparency, at 2131886684, stands alone. Its capital B places it away from the
   * Snackbar-named widget entries, which sit 600 or more values later.
   */
  public static int SnackBarTransparency = 2131886684;
  
  /**
   * SuperToolBar and four variants, 2131886685 to 2131886689. Main has its own child, Main_Dark,
   * listed before White.
   */
  public static int SuperToolBar = 2131886685;
  
  public static int SuperToolBar_Black = 2131886686;
  
  public static int SuperToolBar_Main = 2131886687;
  
  public static int SuperToolBar_Main_Dark = 2131886688;
  
  public static int SuperToolBar_White = 2131886689;
  
  public static int Switch = 2131886690;
  
  public static int Switch_Main = 2131886691;
  
  /**
   * TextAppearance_ run: 126 fields, 2131886692 to 2131886817, the second-largest prefix family
   * after Widget_. Its AppCompat names mirror the Base_TextAppearance_AppCompat names but add
   * entries, for example ActionMode_Subtitle_Inverse. So the two runs cannot be matched by offset.
   */
  public static int TextAppearance_AppCompat = 2131886692;
  
  public static int TextAppearance_AppCompat_Body1 = 2131886693;
  
  public static int TextAppearance_AppCompat_Body2 = 2131886694;
  
  public static int TextAppearance_AppCompat_Button = 2131886695;
  
  public static int TextAppearance_AppCompat_Caption = 2131886696;
  
  public static int TextAppearance_AppCompat_Display1 = 2131886697;
  
  public static int TextAppearance_AppCompat_Display2 = 2131886698;
  
  public static int TextAppearance_AppCompat_Display3 = 2131886699;
  
  public static int TextAppearance_AppCompat_Display4 = 2131886700;
  
  public static int TextAppearance_AppCompat_Headline = 2131886701;
  
  public static int TextAppearance_AppCompat_Inverse = 2131886702;
  
  public static int TextAppearance_AppCompat_Large = 2131886703;
  
  public static int TextAppearance_AppCompat_Large_Inverse = 2131886704;
  
  public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886705;
  
  public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886706;
  
  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886707;
  
  public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886708;
  
  public static int TextAppearance_AppCompat_Medium = 2131886709;
  
  public static int TextAppearance_AppCompat_Medium_Inverse = 2131886710;
  
  public static int TextAppearance_AppCompat_Menu = 2131886711;
  
  public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886712;
  
  public static int TextAppearance_AppCompat_SearchResult_Title = 2131886713;
  
  public static int TextAppearance_AppCompat_Small = 2131886714;
  
  public static int TextAppearance_AppCompat_Small_Inverse = 2131886715;
  
  public static int TextAppearance_AppCompat_Subhead = 2131886716;
  
  public static int TextAppearance_AppCompat_Subhead_Inverse = 2131886717;
  
  public static int TextAppearance_AppCompat_Title = 2131886718;
  
  public static int TextAppearance_AppCompat_Title_Inverse = 2131886719;
  
  public static int TextAppearance_AppCompat_Tooltip = 2131886720;
  
  public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886721;
  
  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886722;
  
  public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886723;
  
  public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886724;
  
  public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886725;
  
  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886726;
  
  public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886727;
  
  public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886728;
  
  public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886729;
  
  public static int TextAppearance_AppCompat_Widget_Button = 2131886730;
  
  public static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886731;
  
  public static int TextAppearance_AppCompat_Widget_Button_Colored = 2131886732;
  
  public static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886733;
  
  public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131886734;
  
  public static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886735;
  
  public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886736;
  
  public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886737;
  
  public static int TextAppearance_AppCompat_Widget_Switch = 2131886738;
  
  public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886739;
  
  /**
   * Ten Compat_Notification entries, 2131886740 to 2131886749. Each of the five names (plain,
   * Info, Line2, Time, Title) has a _Media twin, though the plain one's twin, Media at 2131886745,
   * sits after Line2_Media rather than next to it.
   */
  public static int TextAppearance_Compat_Notification = 2131886740;
  
  public static int TextAppearance_Compat_Notification_Info = 2131886741;
  
  public static int TextAppearance_Compat_Notification_Info_Media = 2131886742;
  
  public static int TextAppearance_Compat_Notification_Line2 = 2131886743;
  
  public static int TextAppearance_Compat_Notification_Line2_Media = 2131886744;
  
  public static int TextAppearance_Compat_Notification_Media = 2131886745;
  
  public static int TextAppearance_Compat_Notification_Time = 2131886746;
  
  public static int TextAppearance_Compat_Notification_Time_Media = 2131886747;
  
  public static int TextAppearance_Compat_Notification_Title = 2131886748;
  
  public static int TextAppearance_Compat_Notification_Title_Media = 2131886749;
  
  /**
   * Design text entries, 12 fields at 2131886750 to 2131886761, ending with XTab. That entry is
   * separate from the XTabLayout fields near the end of the class.
   */
  public static int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886750;
  
  public static int TextAppearance_Design_Counter = 2131886751;
  
  public static int TextAppearance_Design_Counter_Overflow = 2131886752;
  
  public static int TextAppearance_Design_Error = 2131886753;
  
  public static int TextAppearance_Design_HelperText = 2131886754;
  
  public static int TextAppearance_Design_Hint = 2131886755;
  
  public static int TextAppearance_Design_Placeholder = 2131886756;
  
  public static int TextAppearance_Design_Prefix = 2131886757;
  
  public static int TextAppearance_Design_Snackbar_Message = 2131886758;
  
  public static int TextAppearance_Design_Suffix = 2131886759;
  
  public static int TextAppearance_Design_Tab = 2131886760;
  
  public static int TextAppearance_Design_XTab = 2131886761;
  
  /**
   * Fifteen M3_Sys_Typescale entries, 2131886762 to 2131886776: five groups (Body, Display,
   * Headline, Label, Title), each with Large, Medium and Small. The Material3 text entries that
   * follow hold the same fifteen words plus extra names in between. So
   * TextAppearance_Material3_BodyLarge minus its M3 match is 17 (2131886779 minus 2131886762), but
   * TitleLarge gives 21 (2131886795 minus 2131886774).
   */
  public static int TextAppearance_M3_Sys_Typescale_BodyLarge = 2131886762;
  
  public static int TextAppearance_M3_Sys_Typescale_BodyMedium = 2131886763;
  
  public static int TextAppearance_M3_Sys_Typescale_BodySmall = 2131886764;
  
  public static int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2131886765;
  
  public static int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2131886766;
  
  public static int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2131886767;
  
  public static int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2131886768;
  
  public static int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2131886769;
  
  public static int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2131886770;
  
  public static int TextAppearance_M3_Sys_Typescale_LabelLarge = 2131886771;
  
  public static int TextAppearance_M3_Sys_Typescale_LabelMedium = 2131886772;
  
  public static int TextAppearance_M3_Sys_Typescale_LabelSmall = 2131886773;
  
  public static int TextAppearance_M3_Sys_Typescale_TitleLarge = 2131886774;
  
  public static int TextAppearance_M3_Sys_Typescale_TitleMedium = 2131886775;
  
  public static int TextAppearance_M3_Sys_Typescale_TitleSmall = 2131886776;
  
  public static int TextAppearance_Material3_ActionBar_Subtitle = 2131886777;
  
  public static int TextAppearance_Material3_ActionBar_Title = 2131886778;
  
  public static int TextAppearance_Material3_BodyLarge = 2131886779;
  
  public static int TextAppearance_Material3_BodyMedium = 2131886780;
  
  public static int TextAppearance_Material3_BodySmall = 2131886781;
  
  public static int TextAppearance_Material3_DisplayLarge = 2131886782;
  
  public static int TextAppearance_Material3_DisplayMedium = 2131886783;
  
  public static int TextAppearance_Material3_DisplaySmall = 2131886784;
  
  public static int TextAppearance_Material3_HeadlineLarge = 2131886785;
  
  public static int TextAppearance_Material3_HeadlineMedium = 2131886786;
  
  public static int TextAppearance_Material3_HeadlineSmall = 2131886787;
  
  public static int TextAppearance_Material3_LabelLarge = 2131886788;
  
  public static int TextAppearance_Material3_LabelMedium = 2131886789;
  
  public static int TextAppearance_Material3_LabelSmall = 2131886790;
  
  public static int TextAppearance_Material3_MaterialTimePicker_Title = 2131886791;
  
  public static int TextAppearance_Material3_SearchBar = 2131886792;
  
  public static int TextAppearance_Material3_SearchView = 2131886793;
  
  public static int TextAppearance_Material3_SearchView_Prefix = 2131886794;
  
  public static int TextAppearance_Material3_TitleLarge = 2131886795;
  
  public static int TextAppearance_Material3_TitleMedium = 2131886796;
  
  public static int TextAppearance_Material3_TitleSmall = 2131886797;
  
  /**
   * Seventeen MaterialComponents text entries at 2131886798 to 2131886814. Headline1 through
   * Headline6 hold 2131886804 to 2131886809, one apart in digit order.
   */
  public static int TextAppearance_MaterialComponents_Badge = 2131886798;
  
  public static int TextAppearance_MaterialComponents_Body1 = 2131886799;
  
  public static int TextAppearance_MaterialComponents_Body2 = 2131886800;
  
  public static int TextAppearance_MaterialComponents_Button = 2131886801;
  
  public static int TextAppearance_MaterialComponents_Caption = 2131886802;
  
  public static int TextAppearance_MaterialComponents_Chip = 2131886803;
  
  public static int TextAppearance_MaterialComponents_Headline1 = 2131886804;
  
  public static int TextAppearance_MaterialComponents_Headline2 = 2131886805;
  
  public static int TextAppearance_MaterialComponents_Headline3 = 2131886806;
  
  public static int TextAppearance_MaterialComponents_Headline4 = 2131886807;
  
  public static int TextAppearance_MaterialComponents_Headline5 = 2131886808;
  
  public static int TextAppearance_MaterialComponents_Headline6 = 2131886809;
  
  public static int TextAppearance_MaterialComponents_Overline = 2131886810;
  
  public static int TextAppearance_MaterialComponents_Subtitle1 = 2131886811;
  
  public static int TextAppearance_MaterialComponents_Subtitle2 = 2131886812;
  
  public static int TextAppearance_MaterialComponents_TimePicker_Title = 2131886813;
  
  public static int TextAppearance_MaterialComponents_Tooltip = 2131886814;
  
  /**
   * Last three TextAppearance_ fields, 2131886815 to 2131886817. Widget_AppCompat sorts after
   * MaterialComponents, so these follow every other family in the run.
   */
  public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886815;
  
  public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886816;
  
  public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886817;
  
  /**
   * Theme_ run: 105 fields, 2131886818 to 2131886922. The AppCompat entries come first, then
   * Design, Material3, MaterialComponents and SplashScreen.
   */
  public static int Theme_AppCompat = 2131886818;
  
  public static int Theme_AppCompat_CompactMenu = 2131886819;
  
  /**
   * DayNight entries, seven fields at 2131886820 to 2131886826. Like the other AppCompat names
   * they sort by text, so DayNight sits between CompactMenu and Dialog.
   */
  public static int Theme_AppCompat_DayNight = 2131886820;
  
  public static int Theme_AppCompat_DayNight_DarkActionBar = 2131886821;
  
  public static int Theme_AppCompat_DayNight_Dialog = 2131886822;
  
  public static int Theme_AppCompat_DayNight_Dialog_Alert = 2131886823;
  
  public static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886824;
  
  public static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886825;
  
  public static int Theme_AppCompat_DayNight_NoActionBar = 2131886826;
  
  public static int Theme_AppCompat_Dialog = 2131886827;
  
  public static int Theme_AppCompat_Dialog_Alert = 2131886828;
  
  public static int Theme_AppCompat_Dialog_MinWidth = 2131886829;
  
  public static int Theme_AppCompat_DialogWhenLarge = 2131886830;
  
  public static int Theme_AppCompat_Empty = 2131886831;
  
  public static int Theme_AppCompat_Light = 2131886832;
  
  public static int Theme_AppCompat_Light_DarkActionBar = 2131886833;
  
  public static int Theme_AppCompat_Light_Dialog = 2131886834;
  
  public static int Theme_AppCompat_Light_Dialog_Alert = 2131886835;
  
  public static int Theme_AppCompat_Light_Dialog_MinWidth = 2131886836;
  
  public static int Theme_AppCompat_Light_DialogWhenLarge = 2131886837;
  
  public static int Theme_AppCompat_Light_NoActionBar = 2131886838;
  
  public static int Theme_AppCompat_NoActionBar = 2131886839;
  
  /**
   * Six Design theme entries at 2131886840 to 2131886845. Light_NoActionBar comes before plain
   * NoActionBar because Light sorts before N.
   */
  public static int Theme_Design = 2131886840;
  
  public static int Theme_Design_BottomSheetDialog = 2131886841;
  
  public static int Theme_Design_Light = 2131886842;
  
  public static int Theme_Design_Light_BottomSheetDialog = 2131886843;
  
  public static int Theme_Design_Light_NoActionBar = 2131886844;
  
  public static int Theme_Design_NoActionBar = 2131886845;
  
  /**
   * Material3 theme entries: 27 fields, 2131886846 to 2131886872. Dark, DayNight and Light each
   * have eight, and three DynamicColors entries sit between DayNight and Light. That makes the
   * Dark-to-Light gap 19 (2131886865 minus 2131886846) rather than 16.
   */
  public static int Theme_Material3_Dark = 2131886846;
  
  public static int Theme_Material3_Dark_BottomSheetDialog = 2131886847;
  
  public static int Theme_Material3_Dark_Dialog = 2131886848;
  
  public static int Theme_Material3_Dark_Dialog_Alert = 2131886849;
  
  public static int Theme_Material3_Dark_Dialog_MinWidth = 2131886850;
  
  public static int Theme_Material3_Dark_DialogWhenLarge = 2131886851;
  
  public static int Theme_Material3_Dark_NoActionBar = 2131886852;
  
  public static int Theme_Material3_Dark_SideSheetDialog = 2131886853;
  
  public static int Theme_Material3_DayNight = 2131886854;
  
  public static int Theme_Material3_DayNight_BottomSheetDialog = 2131886855;
  
  public static int Theme_Material3_DayNight_Dialog = 2131886856;
  
  public static int Theme_Material3_DayNight_Dialog_Alert = 2131886857;
  
  public static int Theme_Material3_DayNight_Dialog_MinWidth = 2131886858;
  
  public static int Theme_Material3_DayNight_DialogWhenLarge = 2131886859;
  
  public static int Theme_Material3_DayNight_NoActionBar = 2131886860;
  
  public static int Theme_Material3_DayNight_SideSheetDialog = 2131886861;
  
  public static int Theme_Material3_DynamicColors_Dark = 2131886862;
  
  public static int Theme_Material3_DynamicColors_DayNight = 2131886863;
  
  public static int Theme_Material3_DynamicColors_Light = 2131886864;
  
  public static int Theme_Material3_Light = 2131886865;
  
  public static int Theme_Material3_Light_BottomSheetDialog = 2131886866;
  
  public static int Theme_Material3_Light_Dialog = 2131886867;
  
  public static int Theme_Material3_Light_Dialog_Alert = 2131886868;
  
  public static int Theme_Material3_Light_Dialog_MinWidth = 2131886869;
  
  public static int Theme_Material3_Light_DialogWhenLarge = 2131886870;
  
  public static int Theme_Material3_Light_NoActionBar = 2131886871;
  
  public static int Theme_Material3_Light_SideSheetDialog = 2131886872;
  
  /**
   * MaterialComponents theme entries: 47 fields, 2131886873 to 2131886919. Bridge twins follow
   * most names, so the family is almost twice the size of its AppCompat counterpart.
   */
  public static int Theme_MaterialComponents = 2131886873;
  
  public static int Theme_MaterialComponents_BottomSheetDialog = 2131886874;
  
  public static int Theme_MaterialComponents_Bridge = 2131886875;
  
  public static int Theme_MaterialComponents_CompactMenu = 2131886876;
  
  public static int Theme_MaterialComponents_DayNight = 2131886877;
  
  public static int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886878;
  
  public static int Theme_MaterialComponents_DayNight_Bridge = 2131886879;
  
  public static int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886880;
  
  public static int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886881;
  
  public static int Theme_MaterialComponents_DayNight_Dialog = 2131886882;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886883;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886884;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886885;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886886;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886887;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886888;
  
  public static int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886889;
  
  public static int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886890;
  
  public static int Theme_MaterialComponents_DayNight_NoActionBar = 2131886891;
  
  public static int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886892;
  
  public static int Theme_MaterialComponents_Dialog = 2131886893;
  
  public static int Theme_MaterialComponents_Dialog_Alert = 2131886894;
  
  public static int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886895;
  
  public static int Theme_MaterialComponents_Dialog_Bridge = 2131886896;
  
  public static int Theme_MaterialComponents_Dialog_FixedSize = 2131886897;
  
  public static int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886898;
  
  public static int Theme_MaterialComponents_Dialog_MinWidth = 2131886899;
  
  public static int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886900;
  
  public static int Theme_MaterialComponents_DialogWhenLarge = 2131886901;
  
  public static int Theme_MaterialComponents_Light = 2131886902;
  
  public static int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886903;
  
  public static int Theme_MaterialComponents_Light_Bridge = 2131886904;
  
  public static int Theme_MaterialComponents_Light_DarkActionBar = 2131886905;
  
  public static int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886906;
  
  public static int Theme_MaterialComponents_Light_Dialog = 2131886907;
  
  public static int Theme_MaterialComponents_Light_Dialog_Alert = 2131886908;
  
  public static int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886909;
  
  public static int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886910;
  
  public static int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886911;
  
  public static int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886912;
  
  public static int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886913;
  
  public static int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886914;
  
  public static int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886915;
  
  public static int Theme_MaterialComponents_Light_NoActionBar = 2131886916;
  
  public static int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886917;
  
  public static int Theme_MaterialComponents_NoActionBar = 2131886918;
  
  public static int Theme_MaterialComponents_NoActionBar_Bridge = 2131886919;
  
  /**
   * Three SplashScreen entries close the Theme_ run at 2131886920 to 2131886922.
   */
  public static int Theme_SplashScreen = 2131886920;
  
  public static int Theme_SplashScreen_Common = 2131886921;
  
  public static int Theme_SplashScreen_IconBackground = 2131886922;
  
  /**
   * ThemeOverlay_ run: 111 fields, 2131886923 to 2131887033. It follows Theme_ because O after
   * Theme sorts after the underscore in this listing, the same pattern as ShapeAppearanceOverlay_.
   */
  public static int ThemeOverlay_AppCompat = 2131886923;
  
  public static int ThemeOverlay_AppCompat_ActionBar = 2131886924;
  
  public static int ThemeOverlay_AppCompat_Dark = 2131886925;
  
  public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886926;
  
  public static int ThemeOverlay_AppCompat_DayNight = 2131886927;
  
  public static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886928;
  
  public static int ThemeOverlay_AppCompat_Dialog = 2131886929;
  
  public static int ThemeOverlay_AppCompat_Dialog_Alert = 2131886930;
  
  public static int ThemeOverlay_AppCompat_Light = 2131886931;
  
  public static int ThemeOverlay_Design_TextInputEditText = 2131886932;
  
  /**
   * Material3 overlay entries: 61 fields, 2131886933 to 2131886993. FloatingActionButton and
   * ExtendedFloatingActionButton each come in Primary, Secondary, Surface and Tertiary on four
   * consecutive values.
   */
  public static int ThemeOverlay_Material3 = 2131886933;
  
  public static int ThemeOverlay_Material3_ActionBar = 2131886934;
  
  public static int ThemeOverlay_Material3_AutoCompleteTextView = 2131886935;
  
  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2131886936;
  
  public static int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2131886937;
  
  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2131886938;
  
  public static int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131886939;
  
  public static int ThemeOverlay_Material3_BottomAppBar = 2131886940;
  
  public static int ThemeOverlay_Material3_BottomAppBar_Legacy = 2131886941;
  
  public static int ThemeOverlay_Material3_BottomSheetDialog = 2131886942;
  
  public static int ThemeOverlay_Material3_Button = 2131886943;
  
  public static int ThemeOverlay_Material3_Button_ElevatedButton = 2131886944;
  
  public static int ThemeOverlay_Material3_Button_IconButton = 2131886945;
  
  public static int ThemeOverlay_Material3_Button_IconButton_Filled = 2131886946;
  
  public static int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2131886947;
  
  public static int ThemeOverlay_Material3_Button_TextButton = 2131886948;
  
  public static int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2131886949;
  
  public static int ThemeOverlay_Material3_Button_TonalButton = 2131886950;
  
  public static int ThemeOverlay_Material3_Chip = 2131886951;
  
  public static int ThemeOverlay_Material3_Chip_Assist = 2131886952;
  
  public static int ThemeOverlay_Material3_Dark = 2131886953;
  
  public static int ThemeOverlay_Material3_Dark_ActionBar = 2131886954;
  
  public static int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2131886955;
  
  public static int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2131886956;
  
  public static int ThemeOverlay_Material3_Dialog = 2131886957;
  
  public static int ThemeOverlay_Material3_Dialog_Alert = 2131886958;
  
  public static int ThemeOverlay_Material3_Dialog_Alert_Framework = 2131886959;
  
  public static int ThemeOverlay_Material3_DynamicColors_Dark = 2131886960;
  
  public static int ThemeOverlay_Material3_DynamicColors_DayNight = 2131886961;
  
  public static int ThemeOverlay_Material3_DynamicColors_Light = 2131886962;
  
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2131886963;
  
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2131886964;
  
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2131886965;
  
  public static int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2131886966;
  
  public static int ThemeOverlay_Material3_FloatingActionButton_Primary = 2131886967;
  
  public static int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2131886968;
  
  public static int ThemeOverlay_Material3_FloatingActionButton_Surface = 2131886969;
  
  public static int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2131886970;
  
  public static int ThemeOverlay_Material3_HarmonizedColors = 2131886971;
  
  public static int ThemeOverlay_Material3_HarmonizedColors_Empty = 2131886972;
  
  public static int ThemeOverlay_Material3_Light = 2131886973;
  
  public static int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2131886974;
  
  public static int ThemeOverlay_Material3_MaterialAlertDialog = 2131886975;
  
  public static int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2131886976;
  
  public static int ThemeOverlay_Material3_MaterialCalendar = 2131886977;
  
  public static int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2131886978;
  
  public static int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2131886979;
  
  public static int ThemeOverlay_Material3_MaterialTimePicker = 2131886980;
  
  public static int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2131886981;
  
  public static int ThemeOverlay_Material3_NavigationView = 2131886982;
  
  public static int ThemeOverlay_Material3_PersonalizedColors = 2131886983;
  
  public static int ThemeOverlay_Material3_Search = 2131886984;
  
  public static int ThemeOverlay_Material3_SideSheetDialog = 2131886985;
  
  public static int ThemeOverlay_Material3_Snackbar = 2131886986;
  
  public static int ThemeOverlay_Material3_TextInputEditText = 2131886987;
  
  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2131886988;
  
  public static int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2131886989;
  
  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2131886990;
  
  public static int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2131886991;
  
  public static int ThemeOverlay_Material3_Toolbar_Surface = 2131886992;
  
  public static int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2131886993;
  
  /**
   * MaterialComponents overlay entries: 40 fields, 2131886994 to 2131887033. The last,
   * Toolbar_Surface, is the highest ThemeOverlay_ value.
   */
  public static int ThemeOverlay_MaterialComponents = 2131886994;
  
  public static int ThemeOverlay_MaterialComponents_ActionBar = 2131886995;
  
  public static int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886996;
  
  public static int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886997;
  
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886998;
  
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886999;
  
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131887000;
  
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131887001;
  
  public static int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131887002;
  
  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131887003;
  
  public static int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131887004;
  
  public static int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131887005;
  
  public static int ThemeOverlay_MaterialComponents_Dark = 2131887006;
  
  public static int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131887007;
  
  public static int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131887008;
  
  public static int ThemeOverlay_MaterialComponents_Dialog = 2131887009;
  
  public static int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131887010;
  
  public static int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131887011;
  
  public static int ThemeOverlay_MaterialComponents_Light = 2131887012;
  
  public static int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131887013;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131887014;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131887015;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131887016;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131887017;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131887018;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131887019;
  
  public static int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131887020;
  
  public static int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131887021;
  
  public static int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131887022;
  
  public static int ThemeOverlay_MaterialComponents_TextInputEditText = 2131887023;
  
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131887024;
  
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887025;
  
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131887026;
  
  public static int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887027;
  
  public static int ThemeOverlay_MaterialComponents_TimePicker = 2131887028;
  
  public static int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131887029;
  
  public static int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887030;
  
  public static int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2131887031;
  
  public static int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131887032;
  
  public static int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131887033;
  
  /**
   * The single value between the ThemeOverlay_ and Widget_ runs, 2131887034.
   */
  public static int UtilsNotifyActivityTheme = 2131887034;
  
  /**
   * Widget_ run: 375 fields, 2131887035 to 2131887409, the largest family, holding over a quarter
   * of all values. The AppCompat widget entries take the first 73 of them.
   */
  public static int Widget_AppCompat_ActionBar = 2131887035;
  
  public static int Widget_AppCompat_ActionBar_Solid = 2131887036;
  
  public static int Widget_AppCompat_ActionBar_TabBar = 2131887037;
  
  public static int Widget_AppCompat_ActionBar_TabText = 2131887038;
  
  public static int Widget_AppCompat_ActionBar_TabView = 2131887039;
  
  public static int Widget_AppCompat_ActionButton = 2131887040;
  
  public static int Widget_AppCompat_ActionButton_CloseMode = 2131887041;
  
  public static int Widget_AppCompat_ActionButton_Overflow = 2131887042;
  
  public static int Widget_AppCompat_ActionMode = 2131887043;
  
  public static int Widget_AppCompat_ActivityChooserView = 2131887044;
  
  public static int Widget_AppCompat_AutoCompleteTextView = 2131887045;
  
  public static int Widget_AppCompat_Button = 2131887046;
  
  public static int Widget_AppCompat_Button_Borderless = 2131887047;
  
  public static int Widget_AppCompat_Button_Borderless_Colored = 2131887048;
  
  public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131887049;
  
  public static int Widget_AppCompat_Button_Colored = 2131887050;
  
  public static int Widget_AppCompat_Button_Small = 2131887051;
  
  public static int Widget_AppCompat_ButtonBar = 2131887052;
  
  public static int Widget_AppCompat_ButtonBar_AlertDialog = 2131887053;
  
  public static int Widget_AppCompat_CompoundButton_CheckBox = 2131887054;
  
  public static int Widget_AppCompat_CompoundButton_RadioButton = 2131887055;
  
  public static int Widget_AppCompat_CompoundButton_Switch = 2131887056;
  
  public static int Widget_AppCompat_DrawerArrowToggle = 2131887057;
  
  public static int Widget_AppCompat_DropDownItem_Spinner = 2131887058;
  
  public static int Widget_AppCompat_EditText = 2131887059;
  
  public static int Widget_AppCompat_ImageButton = 2131887060;
  
  /**
   * Light ActionBar entries, 2131887061 to 2131887069. Solid, TabBar, TabText and TabView each
   * have an _Inverse twin, while the plain ActionBar name does not.
   */
  public static int Widget_AppCompat_Light_ActionBar = 2131887061;
  
  public static int Widget_AppCompat_Light_ActionBar_Solid = 2131887062;
  
  public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131887063;
  
  public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131887064;
  
  public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131887065;
  
  public static int Widget_AppCompat_Light_ActionBar_TabText = 2131887066;
  
  public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131887067;
  
  public static int Widget_AppCompat_Light_ActionBar_TabView = 2131887068;
  
  public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131887069;
  
  public static int Widget_AppCompat_Light_ActionButton = 2131887070;
  
  public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131887071;
  
  public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131887072;
  
  public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131887073;
  
  public static int Widget_AppCompat_Light_ActivityChooserView = 2131887074;
  
  public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131887075;
  
  public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131887076;
  
  public static int Widget_AppCompat_Light_ListPopupWindow = 2131887077;
  
  public static int Widget_AppCompat_Light_ListView_DropDown = 2131887078;
  
  public static int Widget_AppCompat_Light_PopupMenu = 2131887079;
  
  public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131887080;
  
  public static int Widget_AppCompat_Light_SearchView = 2131887081;
  
  public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131887082;
  
  public static int Widget_AppCompat_ListMenuView = 2131887083;
  
  public static int Widget_AppCompat_ListPopupWindow = 2131887084;
  
  public static int Widget_AppCompat_ListView = 2131887085;
  
  public static int Widget_AppCompat_ListView_DropDown = 2131887086;
  
  public static int Widget_AppCompat_ListView_Menu = 2131887087;
  
  public static int Widget_AppCompat_PopupMenu = 2131887088;
  
  public static int Widget_AppCompat_PopupMenu_Overflow = 2131887089;
  
  public static int Widget_AppCompat_PopupWindow = 2131887090;
  
  public static int Widget_AppCompat_ProgressBar = 2131887091;
  
  public static int Widget_AppCompat_ProgressBar_Horizontal = 2131887092;
  
  public static int Widget_AppCompat_RatingBar = 2131887093;
  
  public static int Widget_AppCompat_RatingBar_Indicator = 2131887094;
  
  public static int Widget_AppCompat_RatingBar_Small = 2131887095;
  
  public static int Widget_AppCompat_SearchView = 2131887096;
  
  public static int Widget_AppCompat_SearchView_ActionBar = 2131887097;
  
  public static int Widget_AppCompat_SeekBar = 2131887098;
  
  public static int Widget_AppCompat_SeekBar_Discrete = 2131887099;
  
  public static int Widget_AppCompat_Spinner = 2131887100;
  
  public static int Widget_AppCompat_Spinner_DropDown = 2131887101;
  
  public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131887102;
  
  public static int Widget_AppCompat_Spinner_Underlined = 2131887103;
  
  public static int Widget_AppCompat_TextView = 2131887104;
  
  public static int Widget_AppCompat_TextView_SpinnerItem = 2131887105;
  
  public static int Widget_AppCompat_Toolbar = 2131887106;
  
  public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131887107;
  
  /**
   * The only CameraView entry, 2131887108. It sits between the AppCompat and Compat entries by
   * letter order alone.
   */
  public static int Widget_CameraView = 2131887108;
  
  public static int Widget_Compat_NotificationActionContainer = 2131887109;
  
  public static int Widget_Compat_NotificationActionText = 2131887110;
  
  /**
   * Eleven Design widget entries, 2131887111 to 2131887121. TabLayout among them holds 2131887119,
   * unrelated to Base_Widget_Design_TabLayout at 2131886350.
   */
  public static int Widget_Design_AppBarLayout = 2131887111;
  
  public static int Widget_Design_BottomNavigationView = 2131887112;
  
  public static int Widget_Design_BottomSheet_Modal = 2131887113;
  
  public static int Widget_Design_CollapsingToolbar = 2131887114;
  
  public static int Widget_Design_FloatingActionButton = 2131887115;
  
  public static int Widget_Design_NavigationView = 2131887116;
  
  public static int Widget_Design_ScrimInsetsFrameLayout = 2131887117;
  
  public static int Widget_Design_Snackbar = 2131887118;
  
  public static int Widget_Design_TabLayout = 2131887119;
  
  public static int Widget_Design_TextInputEditText = 2131887120;
  
  public static int Widget_Design_TextInputLayout = 2131887121;
  
  /**
   * Widget_Material3_ run: 161 fields, 2131887122 to 2131887282, the largest sub-family anywhere
   * in the class.
   */
  public static int Widget_Material3_ActionBar_Solid = 2131887122;
  
  public static int Widget_Material3_ActionMode = 2131887123;
  
  public static int Widget_Material3_AppBarLayout = 2131887124;
  
  public static int Widget_Material3_AutoCompleteTextView_FilledBox = 2131887125;
  
  public static int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2131887126;
  
  public static int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2131887127;
  
  public static int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2131887128;
  
  public static int Widget_Material3_Badge = 2131887129;
  
  public static int Widget_Material3_BottomAppBar = 2131887130;
  
  public static int Widget_Material3_BottomAppBar_Button_Navigation = 2131887131;
  
  public static int Widget_Material3_BottomAppBar_Legacy = 2131887132;
  
  public static int Widget_Material3_BottomNavigationView = 2131887133;
  
  public static int Widget_Material3_BottomNavigationView_ActiveIndicator = 2131887134;
  
  public static int Widget_Material3_BottomSheet = 2131887135;
  
  public static int Widget_Material3_BottomSheet_DragHandle = 2131887136;
  
  public static int Widget_Material3_BottomSheet_Modal = 2131887137;
  
  /**
   * Nineteen Button entries at 2131887138 to 2131887156. TextButton has six variants, including
   * Dialog_Flush and Snackbar, while OutlinedButton and TonalButton have only an _Icon twin.
   */
  public static int Widget_Material3_Button = 2131887138;
  
  public static int Widget_Material3_Button_ElevatedButton = 2131887139;
  
  public static int Widget_Material3_Button_ElevatedButton_Icon = 2131887140;
  
  public static int Widget_Material3_Button_Icon = 2131887141;
  
  public static int Widget_Material3_Button_IconButton = 2131887142;
  
  public static int Widget_Material3_Button_IconButton_Filled = 2131887143;
  
  public static int Widget_Material3_Button_IconButton_Filled_Tonal = 2131887144;
  
  public static int Widget_Material3_Button_IconButton_Outlined = 2131887145;
  
  public static int Widget_Material3_Button_OutlinedButton = 2131887146;
  
  public static int Widget_Material3_Button_OutlinedButton_Icon = 2131887147;
  
  public static int Widget_Material3_Button_TextButton = 2131887148;
  
  public static int Widget_Material3_Button_TextButton_Dialog = 2131887149;
  
  public static int Widget_Material3_Button_TextButton_Dialog_Flush = 2131887150;
  
  public static int Widget_Material3_Button_TextButton_Dialog_Icon = 2131887151;
  
  public static int Widget_Material3_Button_TextButton_Icon = 2131887152;
  
  public static int Widget_Material3_Button_TextButton_Snackbar = 2131887153;
  
  public static int Widget_Material3_Button_TonalButton = 2131887154;
  
  public static int Widget_Material3_Button_TonalButton_Icon = 2131887155;
  
  public static int Widget_Material3_Button_UnelevatedButton = 2131887156;
  
  public static int Widget_Material3_CardView_Elevated = 2131887157;
  
  public static int Widget_Material3_CardView_Filled = 2131887158;
  
  public static int Widget_Material3_CardView_Outlined = 2131887159;
  
  public static int Widget_Material3_CheckedTextView = 2131887160;
  
  /**
   * Ten Chip entries, 2131887161 to 2131887170. Each of Assist, Filter, Input, Input_Icon and
   * Suggestion is followed by an _Elevated twin, so every elevated value is its plain one plus 1.
   */
  public static int Widget_Material3_Chip_Assist = 2131887161;
  
  public static int Widget_Material3_Chip_Assist_Elevated = 2131887162;
  
  public static int Widget_Material3_Chip_Filter = 2131887163;
  
  public static int Widget_Material3_Chip_Filter_Elevated = 2131887164;
  
  public static int Widget_Material3_Chip_Input = 2131887165;
  
  public static int Widget_Material3_Chip_Input_Elevated = 2131887166;
  
  public static int Widget_Material3_Chip_Input_Icon = 2131887167;
  
  public static int Widget_Material3_Chip_Input_Icon_Elevated = 2131887168;
  
  public static int Widget_Material3_Chip_Suggestion = 2131887169;
  
  public static int Widget_Material3_Chip_Suggestion_Elevated = 2131887170;
  
  public static int Widget_Material3_ChipGroup = 2131887171;
  
  public static int Widget_Material3_CircularProgressIndicator = 2131887172;
  
  public static int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2131887173;
  
  public static int Widget_Material3_CircularProgressIndicator_Medium = 2131887174;
  
  public static int Widget_Material3_CircularProgressIndicator_Small = 2131887175;
  
  public static int Widget_Material3_CollapsingToolbar = 2131887176;
  
  public static int Widget_Material3_CollapsingToolbar_Large = 2131887177;
  
  public static int Widget_Material3_CollapsingToolbar_Medium = 2131887178;
  
  public static int Widget_Material3_CompoundButton_CheckBox = 2131887179;
  
  public static int Widget_Material3_CompoundButton_MaterialSwitch = 2131887180;
  
  public static int Widget_Material3_CompoundButton_RadioButton = 2131887181;
  
  public static int Widget_Material3_CompoundButton_Switch = 2131887182;
  
  public static int Widget_Material3_DrawerLayout = 2131887183;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2131887184;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2131887185;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2131887186;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2131887187;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Primary = 2131887188;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2131887189;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Surface = 2131887190;
  
  public static int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2131887191;
  
  /**
   * FloatingActionButton entries are interleaved by letter order: Large_ names, then Primary and
   * Secondary, then Small_ names, then Surface and Tertiary. Size variants are not contiguous, so
   * Large_Primary at 2131887192 and Small_Primary at 2131887198 are 6 apart with unrelated entries
   * between.
   */
  public static int Widget_Material3_FloatingActionButton_Large_Primary = 2131887192;
  
  public static int Widget_Material3_FloatingActionButton_Large_Secondary = 2131887193;
  
  public static int Widget_Material3_FloatingActionButton_Large_Surface = 2131887194;
  
  public static int Widget_Material3_FloatingActionButton_Large_Tertiary = 2131887195;
  
  public static int Widget_Material3_FloatingActionButton_Primary = 2131887196;
  
  public static int Widget_Material3_FloatingActionButton_Secondary = 2131887197;
  
  public static int Widget_Material3_FloatingActionButton_Small_Primary = 2131887198;
  
  public static int Widget_Material3_FloatingActionButton_Small_Secondary = 2131887199;
  
  public static int Widget_Material3_FloatingActionButton_Small_Surface = 2131887200;
  
  public static int Widget_Material3_FloatingActionButton_Small_Tertiary = 2131887201;
  
  public static int Widget_Material3_FloatingActionButton_Surface = 2131887202;
  
  public static int Widget_Material3_FloatingActionButton_Tertiary = 2131887203;
  
  public static int Widget_Material3_Light_ActionBar_Solid = 2131887204;
  
  public static int Widget_Material3_LinearProgressIndicator = 2131887205;
  
  public static int Widget_Material3_MaterialButtonToggleGroup = 2131887206;
  
  /**
   * Material3 MaterialCalendar: 23 fields, 2131887207 to 2131887229. The MaterialComponents
   * calendar run later has 24, the extra being HeaderConfirmButton, so matching names are 130
   * apart up to HeaderCancelButton and 131 apart after it. Example: Day is 2131887208 against
   * 2131887338, but HeaderDivider is 2131887216 against 2131887347.
   */
  public static int Widget_Material3_MaterialCalendar = 2131887207;
  
  public static int Widget_Material3_MaterialCalendar_Day = 2131887208;
  
  public static int Widget_Material3_MaterialCalendar_Day_Invalid = 2131887209;
  
  public static int Widget_Material3_MaterialCalendar_Day_Selected = 2131887210;
  
  public static int Widget_Material3_MaterialCalendar_Day_Today = 2131887211;
  
  public static int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2131887212;
  
  public static int Widget_Material3_MaterialCalendar_DayTextView = 2131887213;
  
  public static int Widget_Material3_MaterialCalendar_Fullscreen = 2131887214;
  
  public static int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2131887215;
  
  public static int Widget_Material3_MaterialCalendar_HeaderDivider = 2131887216;
  
  public static int Widget_Material3_MaterialCalendar_HeaderLayout = 2131887217;
  
  public static int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2131887218;
  
  public static int Widget_Material3_MaterialCalendar_HeaderSelection = 2131887219;
  
  public static int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2131887220;
  
  public static int Widget_Material3_MaterialCalendar_HeaderTitle = 2131887221;
  
  public static int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2131887222;
  
  public static int Widget_Material3_MaterialCalendar_Item = 2131887223;
  
  public static int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2131887224;
  
  public static int Widget_Material3_MaterialCalendar_MonthTextView = 2131887225;
  
  public static int Widget_Material3_MaterialCalendar_Year = 2131887226;
  
  public static int Widget_Material3_MaterialCalendar_Year_Selected = 2131887227;
  
  public static int Widget_Material3_MaterialCalendar_Year_Today = 2131887228;
  
  public static int Widget_Material3_MaterialCalendar_YearNavigationButton = 2131887229;
  
  public static int Widget_Material3_MaterialDivider = 2131887230;
  
  public static int Widget_Material3_MaterialDivider_Heavy = 2131887231;
  
  /**
   * Nine Material3 MaterialTimePicker entries, 2131887232 to 2131887240. The MaterialComponents
   * TimePicker run has ten, adding ImageButton_ShapeAppearance at its end.
   */
  public static int Widget_Material3_MaterialTimePicker = 2131887232;
  
  public static int Widget_Material3_MaterialTimePicker_Button = 2131887233;
  
  public static int Widget_Material3_MaterialTimePicker_Clock = 2131887234;
  
  public static int Widget_Material3_MaterialTimePicker_Display = 2131887235;
  
  public static int Widget_Material3_MaterialTimePicker_Display_Divider = 2131887236;
  
  public static int Widget_Material3_MaterialTimePicker_Display_HelperText = 2131887237;
  
  public static int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2131887238;
  
  public static int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2131887239;
  
  public static int Widget_Material3_MaterialTimePicker_ImageButton = 2131887240;
  
  public static int Widget_Material3_NavigationRailView = 2131887241;
  
  public static int Widget_Material3_NavigationRailView_ActiveIndicator = 2131887242;
  
  public static int Widget_Material3_NavigationView = 2131887243;
  
  public static int Widget_Material3_PopupMenu = 2131887244;
  
  public static int Widget_Material3_PopupMenu_ContextMenu = 2131887245;
  
  public static int Widget_Material3_PopupMenu_ListPopupWindow = 2131887246;
  
  public static int Widget_Material3_PopupMenu_Overflow = 2131887247;
  
  public static int Widget_Material3_Search_ActionButton_Overflow = 2131887248;
  
  public static int Widget_Material3_Search_Toolbar_Button_Navigation = 2131887249;
  
  public static int Widget_Material3_SearchBar = 2131887250;
  
  public static int Widget_Material3_SearchBar_Outlined = 2131887251;
  
  public static int Widget_Material3_SearchView = 2131887252;
  
  public static int Widget_Material3_SearchView_Prefix = 2131887253;
  
  public static int Widget_Material3_SearchView_Toolbar = 2131887254;
  
  public static int Widget_Material3_SideSheet = 2131887255;
  
  public static int Widget_Material3_SideSheet_Detached = 2131887256;
  
  public static int Widget_Material3_SideSheet_Modal = 2131887257;
  
  public static int Widget_Material3_SideSheet_Modal_Detached = 2131887258;
  
  /**
   * Slider at 2131887259 with a Label child, then three Snackbar entries at 2131887261 to
   * 2131887263.
   */
  public static int Widget_Material3_Slider = 2131887259;
  
  public static int Widget_Material3_Slider_Label = 2131887260;
  
  public static int Widget_Material3_Snackbar = 2131887261;
  
  public static int Widget_Material3_Snackbar_FullWidth = 2131887262;
  
  public static int Widget_Material3_Snackbar_TextView = 2131887263;
  
  public static int Widget_Material3_TabLayout = 2131887264;
  
  public static int Widget_Material3_TabLayout_OnSurface = 2131887265;
  
  public static int Widget_Material3_TabLayout_Secondary = 2131887266;
  
  public static int Widget_Material3_TextInputEditText_FilledBox = 2131887267;
  
  public static int Widget_Material3_TextInputEditText_FilledBox_Dense = 2131887268;
  
  public static int Widget_Material3_TextInputEditText_OutlinedBox = 2131887269;
  
  public static int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2131887270;
  
  /**
   * Eight Material3 TextInputLayout entries at 2131887271 to 2131887278. FilledBox and OutlinedBox
   * each have Dense, Dense_ExposedDropdownMenu and ExposedDropdownMenu children, in that order.
   */
  public static int Widget_Material3_TextInputLayout_FilledBox = 2131887271;
  
  public static int Widget_Material3_TextInputLayout_FilledBox_Dense = 2131887272;
  
  public static int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887273;
  
  public static int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887274;
  
  public static int Widget_Material3_TextInputLayout_OutlinedBox = 2131887275;
  
  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2131887276;
  
  public static int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887277;
  
  public static int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887278;
  
  public static int Widget_Material3_Toolbar = 2131887279;
  
  public static int Widget_Material3_Toolbar_OnSurface = 2131887280;
  
  public static int Widget_Material3_Toolbar_Surface = 2131887281;
  
  public static int Widget_Material3_Tooltip = 2131887282;
  
  /**
   * Widget_MaterialComponents_ run: 126 fields, 2131887283 to 2131887408. Several widgets here
   * have a PrimarySurface variant that the Material3 list lacks.
   */
  public static int Widget_MaterialComponents_ActionBar_Primary = 2131887283;
  
  public static int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131887284;
  
  public static int Widget_MaterialComponents_ActionBar_Solid = 2131887285;
  
  public static int Widget_MaterialComponents_ActionBar_Surface = 2131887286;
  
  public static int Widget_MaterialComponents_ActionMode = 2131887287;
  
  public static int Widget_MaterialComponents_AppBarLayout_Primary = 2131887288;
  
  public static int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131887289;
  
  public static int Widget_MaterialComponents_AppBarLayout_Surface = 2131887290;
  
  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131887291;
  
  public static int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131887292;
  
  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131887293;
  
  public static int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131887294;
  
  public static int Widget_MaterialComponents_Badge = 2131887295;
  
  public static int Widget_MaterialComponents_BottomAppBar = 2131887296;
  
  public static int Widget_MaterialComponents_BottomAppBar_Colored = 2131887297;
  
  public static int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131887298;
  
  public static int Widget_MaterialComponents_BottomNavigationView = 2131887299;
  
  public static int Widget_MaterialComponents_BottomNavigationView_Colored = 2131887300;
  
  public static int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131887301;
  
  public static int Widget_MaterialComponents_BottomSheet = 2131887302;
  
  public static int Widget_MaterialComponents_BottomSheet_Modal = 2131887303;
  
  public static int Widget_MaterialComponents_Button = 2131887304;
  
  public static int Widget_MaterialComponents_Button_Icon = 2131887305;
  
  public static int Widget_MaterialComponents_Button_OutlinedButton = 2131887306;
  
  public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131887307;
  
  public static int Widget_MaterialComponents_Button_TextButton = 2131887308;
  
  public static int Widget_MaterialComponents_Button_TextButton_Dialog = 2131887309;
  
  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131887310;
  
  public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131887311;
  
  public static int Widget_MaterialComponents_Button_TextButton_Icon = 2131887312;
  
  public static int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131887313;
  
  public static int Widget_MaterialComponents_Button_UnelevatedButton = 2131887314;
  
  public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131887315;
  
  public static int Widget_MaterialComponents_CardView = 2131887316;
  
  public static int Widget_MaterialComponents_CheckedTextView = 2131887317;
  
  public static int Widget_MaterialComponents_Chip_Action = 2131887318;
  
  public static int Widget_MaterialComponents_Chip_Choice = 2131887319;
  
  public static int Widget_MaterialComponents_Chip_Entry = 2131887320;
  
  public static int Widget_MaterialComponents_Chip_Filter = 2131887321;
  
  public static int Widget_MaterialComponents_ChipGroup = 2131887322;
  
  public static int Widget_MaterialComponents_CircularProgressIndicator = 2131887323;
  
  public static int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131887324;
  
  public static int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131887325;
  
  public static int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131887326;
  
  public static int Widget_MaterialComponents_CollapsingToolbar = 2131887327;
  
  public static int Widget_MaterialComponents_CompoundButton_CheckBox = 2131887328;
  
  public static int Widget_MaterialComponents_CompoundButton_RadioButton = 2131887329;
  
  public static int Widget_MaterialComponents_CompoundButton_Switch = 2131887330;
  
  public static int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131887331;
  
  public static int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131887332;
  
  public static int Widget_MaterialComponents_FloatingActionButton = 2131887333;
  
  public static int Widget_MaterialComponents_Light_ActionBar_Solid = 2131887334;
  
  public static int Widget_MaterialComponents_LinearProgressIndicator = 2131887335;
  
  public static int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131887336;
  
  /**
   * MaterialComponents MaterialCalendar: 24 fields, 2131887337 to 2131887360. HeaderConfirmButton
   * at 2131887346 is the one name with no Material3 counterpart.
   */
  public static int Widget_MaterialComponents_MaterialCalendar = 2131887337;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Day = 2131887338;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131887339;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131887340;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131887341;
  
  public static int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2131887342;
  
  public static int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131887343;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131887344;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131887345;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131887346;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131887347;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131887348;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2131887349;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131887350;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131887351;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131887352;
  
  public static int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131887353;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Item = 2131887354;
  
  public static int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131887355;
  
  public static int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131887356;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Year = 2131887357;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131887358;
  
  public static int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131887359;
  
  public static int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131887360;
  
  public static int Widget_MaterialComponents_MaterialDivider = 2131887361;
  
  public static int Widget_MaterialComponents_NavigationRailView = 2131887362;
  
  public static int Widget_MaterialComponents_NavigationRailView_Colored = 2131887363;
  
  public static int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131887364;
  
  public static int Widget_MaterialComponents_NavigationRailView_Compact = 2131887365;
  
  public static int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131887366;
  
  public static int Widget_MaterialComponents_NavigationView = 2131887367;
  
  public static int Widget_MaterialComponents_PopupMenu = 2131887368;
  
  public static int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131887369;
  
  public static int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131887370;
  
  public static int Widget_MaterialComponents_PopupMenu_Overflow = 2131887371;
  
  public static int Widget_MaterialComponents_ProgressIndicator = 2131887372;
  
  public static int Widget_MaterialComponents_ShapeableImageView = 2131887373;
  
  public static int Widget_MaterialComponents_Slider = 2131887374;
  
  public static int Widget_MaterialComponents_Snackbar = 2131887375;
  
  public static int Widget_MaterialComponents_Snackbar_FullWidth = 2131887376;
  
  public static int Widget_MaterialComponents_Snackbar_TextView = 2131887377;
  
  public static int Widget_MaterialComponents_TabLayout = 2131887378;
  
  public static int Widget_MaterialComponents_TabLayout_Colored = 2131887379;
  
  public static int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131887380;
  
  public static int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131887381;
  
  public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887382;
  
  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131887383;
  
  public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887384;
  
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131887385;
  
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131887386;
  
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887387;
  
  public static int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887388;
  
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131887389;
  
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131887390;
  
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887391;
  
  public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887392;
  
  public static int Widget_MaterialComponents_TextView = 2131887393;
  
  /**
   * Ten MaterialComponents TimePicker entries, 2131887394 to 2131887403. The last is
   * ImageButton_ShapeAppearance, which has no Material3 twin.
   */
  public static int Widget_MaterialComponents_TimePicker = 2131887394;
  
  public static int Widget_MaterialComponents_TimePicker_Button = 2131887395;
  
  public static int Widget_MaterialComponents_TimePicker_Clock = 2131887396;
  
  public static int Widget_MaterialComponents_TimePicker_Display = 2131887397;
  
  public static int Widget_MaterialComponents_TimePicker_Display_Divider = 2131887398;
  
  public static int Widget_MaterialComponents_TimePicker_Display_HelperText = 2131887399;
  
  public static int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887400;
  
  public static int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2131887401;
  
  public static int Widget_MaterialComponents_TimePicker_ImageButton = 2131887402;
  
  public static int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131887403;
  
  public static int Widget_MaterialComponents_Toolbar = 2131887404;
  
  public static int Widget_MaterialComponents_Toolbar_Primary = 2131887405;
  
  public static int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131887406;
  
  public static int Widget_MaterialComponents_Toolbar_Surface = 2131887407;
  
  public static int Widget_MaterialComponents_Tooltip = 2131887408;
  
  /**
   * Last Widget_ entry, 2131887409. 2131887409 minus 2131887035 plus one gives the 375 fields of
   * the Widget_ run.
   */
  public static int Widget_Support_CoordinatorLayout = 2131887409;
  
  /**
   * XTabLayout and XTabLayout_Default at 2131887410 and 2131887411. These are the last names
   * starting with an uppercase letter.
   */
  public static int XTabLayout = 2131887410;
  
  public static int XTabLayout_Default = 2131887411;
  
  /**
   * Names starting with a lowercase letter come after all uppercase ones: eighteen fields at
   * 2131887412 to 2131887429, starting with this one.
   */
  public static int actionActivity = 2131887412;
  
  /**
   * Three amu_ entries, 2131887413 to 2131887415: two Bubble text entries (Dark, Light) and one
   * ClusterIcon entry.
   */
  public static int amu_Bubble_TextAppearance_Dark = 2131887413;
  
  public static int amu_Bubble_TextAppearance_Light = 2131887414;
  
  public static int amu_ClusterIcon_TextAppearance = 2131887415;
  
  /**
   * The six fields from here, 2131887416 to 2131887421, share one lowercase prefix. auth_dialog
   * comes before its own instructions_textview child, and button before button_like.
   */
  public static int com_facebook_activity_theme = 2131887416;
  
  public static int com_facebook_auth_dialog = 2131887417;
  
  public static int com_facebook_auth_dialog_instructions_textview = 2131887418;
  
  public static int com_facebook_button = 2131887419;
  
  public static int com_facebook_button_like = 2131887420;
  
  public static int com_facebook_loginview_default_style = 2131887421;
  
  /**
   * Three easy_video entries at 2131887422 to 2131887424. dialog_text sorts before
   * popup_toast_anim and style_dialog_progress by letter order.
   */
  public static int easy_video_dialog_text = 2131887422;
  
  public static int easy_video_popup_toast_anim = 2131887423;
  
  public static int easy_video_style_dialog_progress = 2131887424;
  
  /**
   * onePixelActivity and the two other_ entries hold 2131887425 to 2131887427. other_Test comes
   * before other_welcome because uppercase T sorts before lowercase w.
   */
  public static int onePixelActivity = 2131887425;
  
  public static int other_Test = 2131887426;
  
  public static int other_welcome = 2131887427;
  
  public static int pickerview_dialogAnim = 2131887428;
  
  /**
   * Highest value. 2131887429 minus 2131886080 is 1349, so counting the first field there are 1350
   * fields with no gaps. Any int outside 2131886080 to 2131887429 matches no field here, and the
   * top value stays below the int maximum of 2147483647.
   */
  public static int tooltip_bubble_text = 2131887429;
  
  /**
   * Empty and private, so only code inside this class could create an instance, and none does.
   * Since every field is static, an instance would add nothing.
   */
  private R$style() {}
}
