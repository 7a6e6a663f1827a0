/*
 * Holds attribute resource ids as public static ints that the static initializer assigns. Java
 * runs that initializer once, when any field is first read, so readers outside the class always
 * see the assigned numbers. Because the fields are not final, they are not constant expressions.
 * Other classes read them at run time rather than copying the numbers in, and they cannot serve as
 * case labels in a switch.
 */
package com.mapbox.navigation.copilot;

public final class R$attr {
  public static int alpha;

  public static int buttonSize;

  public static int circleCrop;

  public static int colorScheme;

  public static int coordinatorLayoutStyle;

  public static int font;

  public static int fontProviderAuthority;

  public static int fontProviderCerts;

  public static int fontProviderFetchStrategy;

  public static int fontProviderFetchTimeout;

  public static int fontProviderPackage;

  public static int fontProviderQuery;

  public static int fontProviderSystemFontFamily;

  public static int fontStyle;

  public static int fontVariationSettings;

  public static int fontWeight;

  public static int imageAspectRatio;

  public static int imageAspectRatioAdjust;

  public static int keylines;

  public static int lStar;

  public static int layout_anchor;

  public static int layout_anchorGravity;

  public static int layout_behavior;

  public static int layout_dodgeInsetEdges;

  public static int layout_insetEdge;

  public static int layout_keyline;

  public static int nestedScrollViewStyle;

  public static int queryPatterns;

  public static int scopeUris;

  public static int shortcutMatchRequired;

  public static int statusBarBackground;

  public static int ttcIndex;

  /**
   * The private constructor keeps the class from being instantiated, so it serves only as a
   * namespace for its static fields.
   */
  private R$attr() {}

  static {
    alpha = 2130968654;
    buttonSize = 2130968777;
    circleCrop = 2130968862;
    colorScheme = 2130968957;
    coordinatorLayoutStyle = 2130969023;
    // Values are not consecutive throughout: font is 2130969257 but fontProviderAuthority is
    // 2130969259. No id should be derived from another by adding an offset.
    font = 2130969257;
    fontProviderAuthority = 2130969259;
    fontProviderCerts = 2130969260;
    fontProviderFetchStrategy = 2130969261;
    fontProviderFetchTimeout = 2130969262;
    fontProviderPackage = 2130969263;
    fontProviderQuery = 2130969264;
    fontProviderSystemFontFamily = 2130969265;
    fontStyle = 2130969266;
    fontVariationSettings = 2130969267;
    fontWeight = 2130969268;
    imageAspectRatio = 2130969315;
    imageAspectRatioAdjust = 2130969316;
    keylines = 2130969377;
    lStar = 2130969378;
    layout_anchor = 2130969394;
    layout_anchorGravity = 2130969395;
    layout_behavior = 2130969396;
    layout_dodgeInsetEdges = 2130969445;
    layout_insetEdge = 2130969458;
    layout_keyline = 2130969459;
    nestedScrollViewStyle = 2130969835;
    queryPatterns = 2130969965;
    scopeUris = 2130970083;
    shortcutMatchRequired = 2130970121;
    statusBarBackground = 2130970203;
    ttcIndex = 2130970444;
  }
}
