/*
 * Holds fixed integer constants for app resources, one nested holder class per resource kind:
 * styleable, style, dimen, color, attr, bool, anim, array and id. There are no methods and no
 * mutable state, so nothing depends on call order; callers only read fields such as R2.id.done.
 * Every field is a static final int set from a literal, so it is a compile-time constant that may
 * stand as an annotation argument and is copied into each class that reads it. The androidx
 * annotations tag each value with its resource kind so lint can report, for example, a color
 * constant passed where a dimension is expected. The shown ranges of the holder classes do not
 * overlap: anim 1–80, array 81–84, attr 85–1345, bool 1346–1354, color 1355–1772, dimen 2049–2268,
 * style 6375–6395, styleable 7144–9178 and id 9179–9202.
 */
package vchat.faceme.message;

import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.IdRes;

/**
 * Final and made only of nested holder classes, so it carries no instance data of its own. Because
 * each field is a constant variable, a caller that reads R2.anim.no_anim gets 63 written into its
 * own bytecode at compile time, and the read does not load or initialise the holder class. The
 * same inlining means that changing any literal here has no effect on a class that reads it until
 * that class is compiled again.
 */
public final class R2 {

  /**
   * Largest holder, with values from 7144 to 9178. Each name joins a group name and an attribute
   * name with an underscore: Chip plus android_text gives Chip_android_text at 7484. In the runs
   * shown, numbers climb by group name in ASCII order and then by attribute name inside the group.
   * Capitals therefore sort before lower case and before the underscore; AVLoadingIndicatorView
   * (7144) comes ahead of ActionBar (7150) because 'V' is 86 and 'c' is 99.
   */
  public static final class styleable {
    /**
     * 7144 is the lowest styleable value. The AVLoadingIndicatorView_ entries take six consecutive
     * numbers, ending with minWidth at 7149.
     */
    @StyleableRes
    public static final int AVLoadingIndicatorView_indicatorColor = 7144;
    @StyleableRes
    public static final int AVLoadingIndicatorView_indicatorName = 7145;
    @StyleableRes
    public static final int AVLoadingIndicatorView_maxHeight = 7146;
    @StyleableRes
    public static final int AVLoadingIndicatorView_maxWidth = 7147;
    @StyleableRes
    public static final int AVLoadingIndicatorView_minHeight = 7148;

    @StyleableRes
    public static final int AVLoadingIndicatorView_minWidth = 7149;
    /**
     * ActionBar_ fills 7150 to 7178, which is 29 consecutive values whose attribute names rise in
     * ASCII order (background, backgroundSplit, backgroundStacked, then the contentInset names). A
     * new entry must take a number that no other field in this holder already uses. Once inlined,
     * two fields that share a value are the same int, and nothing at the point of use can tell
     * them apart.
     */
    @StyleableRes
    public static final int ActionBar_background = 7150;
    @StyleableRes
    public static final int ActionBar_backgroundSplit = 7151;
    @StyleableRes
    public static final int ActionBar_backgroundStacked = 7152;
    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 7153;
    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 7154;
    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 7155;
    @StyleableRes
    public static final int ActionBar_contentInsetRight = 7156;
    @StyleableRes
    public static final int ActionBar_contentInsetStart = 7157;
    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 7158;
    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 7159;
    @StyleableRes
    public static final int ActionBar_displayOptions = 7160;
    @StyleableRes
    public static final int ActionBar_divider = 7161;
    @StyleableRes
    public static final int ActionBar_elevation = 7162;
    @StyleableRes
    public static final int ActionBar_height = 7163;
    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 7164;
    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 7165;
    @StyleableRes
    public static final int ActionBar_homeLayout = 7166;
    @StyleableRes
    public static final int ActionBar_icon = 7167;
    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 7168;
    @StyleableRes
    public static final int ActionBar_itemPadding = 7169;
    @StyleableRes
    public static final int ActionBar_logo = 7170;
    @StyleableRes
    public static final int ActionBar_navigationMode = 7171;
    @StyleableRes
    public static final int ActionBar_popupTheme = 7172;
    @StyleableRes
    public static final int ActionBar_progressBarPadding = 7173;
    @StyleableRes
    public static final int ActionBar_progressBarStyle = 7174;
    @StyleableRes
    public static final int ActionBar_subtitle = 7175;
    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 7176;
    @StyleableRes
    public static final int ActionBar_title = 7177;
    @StyleableRes
    public static final int ActionBar_titleTextStyle = 7178;
    /**
     * ActionBarLayout_ follows ActionBar_ at 7179, even though comparing whole field names would
     * put it first, since 'L' (76) sorts below '_' (95). The numbers follow group names, and
     * ActionBar sorts first because it is a prefix of ActionBarLayout.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 7179;
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 7180;
    @StyleableRes
    public static final int ActionMode_background = 7181;
    @StyleableRes
    public static final int ActionMode_backgroundSplit = 7182;
    @StyleableRes
    public static final int ActionMode_closeItemLayout = 7183;
    @StyleableRes
    public static final int ActionMode_height = 7184;
    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 7185;
    @StyleableRes
    public static final int ActionMode_titleTextStyle = 7186;
    /**
     * ActivityChooserView_ takes 7187–7188 and AlertDialog_ takes 7189–7196. "Act" sorts before
     * "Ale" because 'c' is below 'l'.
     */
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 7187;
    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 7188;
    @StyleableRes
    public static final int AlertDialog_android_layout = 7189;
    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 7190;
    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 7191;
    @StyleableRes
    public static final int AlertDialog_listItemLayout = 7192;
    @StyleableRes
    public static final int AlertDialog_listLayout = 7193;
    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 7194;
    @StyleableRes
    public static final int AlertDialog_showTitle = 7195;
    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 7196;
    /**
     * The AnimatedStateListDrawable family is split into three groups: Compat_ at 7197–7202, Item_
     * at 7203–7204 and Transition_ at 7205–7208. Within the shared stem, 'C' < 'I' < 'T' sets
     * their order.
     */
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 7197;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 7198;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 7199;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 7200;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 7201;
    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 7202;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 7203;
    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 7204;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 7205;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 7206;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 7207;
    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 7208;
    /**
     * AppBarLayout_ (7209–7216), AppBarLayoutStates_ (7217–7220) and AppBarLayout_Layout_
     * (7221–7222) show the group ordering at work. As group names, "AppBarLayoutStates" sorts
     * below "AppBarLayout_Layout" because 'S' (83) is below '_' (95), so the States group falls
     * between the other two.
     */
    @StyleableRes
    public static final int AppBarLayout_android_background = 7209;
    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 7210;
    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 7211;
    @StyleableRes
    public static final int AppBarLayout_elevation = 7212;
    @StyleableRes
    public static final int AppBarLayout_expanded = 7213;
    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 7214;
    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 7215;
    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 7216;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 7217;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 7218;
    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 7219;
    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 7220;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 7221;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7222;
    /**
     * The AppCompatImageView_ (7223–7226), AppCompatSeekBar_ (7227–7230) and AppCompatTextHelper_
     * (7231–7237) groups follow each other by the letter after "AppCompat": 'I' < 'S' < 'T'.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 7223;
    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 7224;
    @StyleableRes
    public static final int AppCompatImageView_tint = 7225;
    @StyleableRes
    public static final int AppCompatImageView_tintMode = 7226;
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 7227;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 7228;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 7229;
    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 7230;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 7231;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 7232;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 7233;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 7234;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 7235;
    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 7236;
    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 7237;
    /**
     * AppCompatTextView_ spans 7238–7258. Inside it, android_textAppearance (7238) precedes
     * autoSizeMaxTextSize (7239) because, after the shared 'a', 'n' (110) sorts below 'u' (117).
     */
    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 7238;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 7239;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 7240;
    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 7241;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 7242;
    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 7243;
    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 7244;
    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 7245;
    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 7246;
    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 7247;
    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 7248;
    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 7249;
    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 7250;
    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 7251;
    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 7252;
    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 7253;
    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 7254;
    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 7255;
    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 7256;
    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 7257;
    @StyleableRes
    public static final int AppCompatTextView_textLocale = 7258;
    /**
     * AppCompatTheme_ spans 7259–7383, which is 125 values. Many of its attribute suffixes appear
     * again under Theme_ with other numbers: actionBarDivider is 7259 here and 8939 there. A field
     * from one group therefore cannot replace its namesake in the other.
     */
    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 7259;
    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 7260;
    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 7261;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 7262;
    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 7263;
    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 7264;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 7265;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 7266;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 7267;
    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 7268;
    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 7269;
    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 7270;
    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 7271;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 7272;
    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 7273;
    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 7274;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 7275;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 7276;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 7277;
    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 7278;
    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 7279;
    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 7280;
    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 7281;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 7282;
    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 7283;
    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 7284;
    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 7285;
    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 7286;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 7287;
    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 7288;
    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 7289;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 7290;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 7291;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 7292;
    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 7293;
    /**
     * android_windowAnimationStyle (7294) and android_windowIsFloating (7295) sit between
     * alertDialogTheme (7293) and autoCompleteTextViewStyle (7296). After the leading 'a', 'l' <
     * 'n' < 'u' fixes that order.
     */
    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 7294;
    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 7295;
    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 7296;
    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 7297;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 7298;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 7299;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 7300;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 7301;
    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 7302;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 7303;
    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 7304;
    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 7305;
    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 7306;
    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 7307;
    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 7308;
    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 7309;
    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 7310;
    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 7311;
    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 7312;
    /**
     * colorError (7313) belongs only to the AppCompatTheme_ group; the Theme_ group further down
     * has no colorError entry, so code that reads this attribute needs this field.
     */
    @StyleableRes
    public static final int AppCompatTheme_colorError = 7313;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 7314;
    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 7315;
    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 7316;
    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 7317;
    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 7318;
    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 7319;
    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 7320;
    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 7321;
    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 7322;
    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 7323;
    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 7324;
    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 7325;
    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 7326;
    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 7327;
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 7328;
    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 7329;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 7330;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 7331;
    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 7332;
    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 7333;
    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 7334;
    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 7335;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 7336;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 7337;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 7338;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 7339;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 7340;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 7341;
    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 7342;
    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 7343;
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 7344;
    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 7345;
    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 7346;
    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 7347;
    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 7348;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 7349;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 7350;
    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 7351;
    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 7352;
    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 7353;
    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 7354;
    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 7355;
    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 7356;
    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 7357;
    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 7358;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 7359;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 7360;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 7361;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 7362;
    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 7363;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 7364;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 7365;
    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 7366;
    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 7367;
    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 7368;
    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 7369;
    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 7370;
    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 7371;
    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 7372;
    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 7373;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 7374;
    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 7375;
    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 7376;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 7377;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 7378;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 7379;
    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 7380;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 7381;
    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 7382;
    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 7383;
    /**
     * AutoLineFeedView_ holds 7384–7387. Its four attribute names pair margin_ and padding_ with
     * horizontal and vertical spellings exactly as written, and references must match those
     * spellings.
     */
    @StyleableRes
    public static final int AutoLineFeedView_margin_hor = 7384;
    @StyleableRes
    public static final int AutoLineFeedView_margin_vertial = 7385;
    @StyleableRes
    public static final int AutoLineFeedView_padding_hor = 7386;
    @StyleableRes
    public static final int AutoLineFeedView_padding_vertical = 7387;
    /**
     * BFrameLayout_aspectRatio2 at 7388 precedes Badge_ at 7389 because 'F' (70) sorts below 'a'
     * (97). The ordering is case-sensitive, not alphabetical in the dictionary sense.
     */
    @StyleableRes
    public static final int BFrameLayout_aspectRatio2 = 7388;
    @StyleableRes
    public static final int Badge_backgroundColor = 7389;
    @StyleableRes
    public static final int Badge_badgeGravity = 7390;
    @StyleableRes
    public static final int Badge_badgeTextColor = 7391;
    @StyleableRes
    public static final int Badge_maxCharacterCount = 7392;
    @StyleableRes
    public static final int Badge_number = 7393;
    /**
     * BallPulseFooter_ (7394–7396) comes before BasePickerView_ (7397–7402) because "Bal" sorts
     * below "Bas".
     */
    @StyleableRes
    public static final int BallPulseFooter_srlAnimatingColor = 7394;

    @StyleableRes
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 7395;

    @StyleableRes
    public static final int BallPulseFooter_srlNormalColor = 7396;

    
    /**
     * The BasePickerView_ attributes share the pv_ prefix with PickerView_ (8520–8524), but the
     * two groups hold different attribute sets and unrelated numbers.
     */
    @StyleableRes
    public static final int BasePickerView_pv_center_item_position = 7397;

    @StyleableRes
    public static final int BasePickerView_pv_disallow_intercept_touch = 7398;

    @StyleableRes
    public static final int BasePickerView_pv_is_circulation = 7399;

    @StyleableRes
    public static final int BasePickerView_pv_item_size = 7400;

    @StyleableRes
    public static final int BasePickerView_pv_orientation = 7401;

    @StyleableRes
    public static final int BasePickerView_pv_visible_item_count = 7402;

    
    /**
     * BeautyBox_ runs 7403–7413. textColor_checked (7410) and textColor_normal (7411) come before
     * text_double (7412) because, after "text", 'C' (67) sorts below '_' (95).
     */
    @StyleableRes
    public static final int BeautyBox_checked = 7403;

    @StyleableRes
    public static final int BeautyBox_checked_model = 7404;

    @StyleableRes
    public static final int BeautyBox_drawable_close_checked = 7405;

    @StyleableRes
    public static final int BeautyBox_drawable_close_normal = 7406;

    @StyleableRes
    public static final int BeautyBox_drawable_open_checked = 7407;

    @StyleableRes
    public static final int BeautyBox_drawable_open_normal = 7408;

    @StyleableRes
    public static final int BeautyBox_open = 7409;

    @StyleableRes
    public static final int BeautyBox_textColor_checked = 7410;

    @StyleableRes
    public static final int BeautyBox_textColor_normal = 7411;

    @StyleableRes
    public static final int BeautyBox_text_double = 7412;

    @StyleableRes
    public static final int BeautyBox_text_normal = 7413;

    
    /**
     * BezierRadarHeader_ (7414–7416) uses srlAccentColor and srlPrimaryColor, suffixes that
     * ClassicsFooter_ and ClassicsHeader_ also use with their own numbers.
     */
    @StyleableRes
    public static final int BezierRadarHeader_srlAccentColor = 7414;

    @StyleableRes
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 7415;

    @StyleableRes
    public static final int BezierRadarHeader_srlPrimaryColor = 7416;

    
    /**
     * BottomAppBar_ (7417–7424), BottomNavigationView_ (7425–7436) and BottomSheetBehavior_Layout_
     * (7437–7447) are ordered by the letter after "Bottom": 'A' < 'N' < 'S'.
     */
    @StyleableRes
    public static final int BottomAppBar_backgroundTint = 7417;

    @StyleableRes
    public static final int BottomAppBar_elevation = 7418;

    @StyleableRes
    public static final int BottomAppBar_fabAlignmentMode = 7419;

    @StyleableRes
    public static final int BottomAppBar_fabAnimationMode = 7420;

    @StyleableRes
    public static final int BottomAppBar_fabCradleMargin = 7421;

    @StyleableRes
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 7422;

    @StyleableRes
    public static final int BottomAppBar_fabCradleVerticalOffset = 7423;

    @StyleableRes
    public static final int BottomAppBar_hideOnScroll = 7424;

    
    @StyleableRes
    public static final int BottomNavigationView_backgroundTint = 7425;

    @StyleableRes
    public static final int BottomNavigationView_elevation = 7426;

    @StyleableRes
    public static final int BottomNavigationView_itemBackground = 7427;

    @StyleableRes
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 7428;

    @StyleableRes
    public static final int BottomNavigationView_itemIconSize = 7429;

    @StyleableRes
    public static final int BottomNavigationView_itemIconTint = 7430;

    @StyleableRes
    public static final int BottomNavigationView_itemRippleColor = 7431;

    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceActive = 7432;

    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceInactive = 7433;

    @StyleableRes
    public static final int BottomNavigationView_itemTextColor = 7434;

    @StyleableRes
    public static final int BottomNavigationView_labelVisibilityMode = 7435;

    @StyleableRes
    public static final int BottomNavigationView_menu = 7436;

    
    /**
     * BottomSheetBehavior_Layout_android_elevation (7437) precedes backgroundTint (7438), since
     * 'n' sorts below 'c'? No: after the shared 'a', 'n' (110) sorts above 'c' (99) only in
     * "backgroundTint", whose first letter 'b' already comes after 'a'.
     */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_elevation = 7437;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_backgroundTint = 7438;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 7439;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 7440;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 7441;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 7442;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 7443;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 7444;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 7445;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 7446;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 7447;

    
    /**
     * BubbleLayout_ takes 14 consecutive values, 7448–7461. Every attribute starts with
     * bubble_layout_, so the part after that prefix decides the order: arrow_index first,
     * title_text_size last.
     */
    @StyleableRes
    public static final int BubbleLayout_bubble_layout_arrow_index = 7448;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_arrow_margin = 7449;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_arrow_position = 7450;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_background_image_res_id = 7451;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_icon_res_id = 7452;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_is_big_picture = 7453;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_is_custom_picture = 7454;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_need_auto_dismiss = 7455;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_picture_exist = 7456;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_round_corner = 7457;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_subtitle = 7458;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_subtitle_text_size = 7459;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_title = 7460;

    @StyleableRes
    public static final int BubbleLayout_bubble_layout_title_text_size = 7461;

    
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 7462;

    
    /**
     * CameraView_ holds 7463–7467. CameraView_aspectRatio and BFrameLayout_aspectRatio2 (7388)
     * differ in suffix, and each pairs with its own attr field (aspectRatio 155, aspectRatio2
     * 156).
     */
    @StyleableRes
    public static final int CameraView_android_adjustViewBounds = 7463;

    @StyleableRes
    public static final int CameraView_aspectRatio = 7464;

    @StyleableRes
    public static final int CameraView_autoFocus = 7465;

    @StyleableRes
    public static final int CameraView_facing = 7466;

    @StyleableRes
    public static final int CameraView_flash = 7467;

    
    /**
     * CardView_ spans 13 values, 7468–7480. The android_minHeight and android_minWidth entries
     * lead because 'a' is the lowest first letter in the group.
     */
    @StyleableRes
    public static final int CardView_android_minHeight = 7468;

    @StyleableRes
    public static final int CardView_android_minWidth = 7469;

    @StyleableRes
    public static final int CardView_cardBackgroundColor = 7470;

    @StyleableRes
    public static final int CardView_cardCornerRadius = 7471;

    @StyleableRes
    public static final int CardView_cardElevation = 7472;

    @StyleableRes
    public static final int CardView_cardMaxElevation = 7473;

    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 7474;

    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 7475;

    @StyleableRes
    public static final int CardView_contentPadding = 7476;

    @StyleableRes
    public static final int CardView_contentPaddingBottom = 7477;

    @StyleableRes
    public static final int CardView_contentPaddingLeft = 7478;

    @StyleableRes
    public static final int CardView_contentPaddingRight = 7479;

    @StyleableRes
    public static final int CardView_contentPaddingTop = 7480;

    
    /**
     * Chip_ spans 7481–7520, which is 40 values, followed at once by ChipGroup_ at 7521. A group
     * name that is a prefix of another, here Chip of ChipGroup, takes the lower numbers.
     */
    @StyleableRes
    public static final int Chip_android_checkable = 7481;

    @StyleableRes
    public static final int Chip_android_ellipsize = 7482;

    @StyleableRes
    public static final int Chip_android_maxWidth = 7483;

    @StyleableRes
    public static final int Chip_android_text = 7484;

    @StyleableRes
    public static final int Chip_android_textAppearance = 7485;

    @StyleableRes
    public static final int Chip_android_textColor = 7486;

    @StyleableRes
    public static final int Chip_checkedIcon = 7487;

    @StyleableRes
    public static final int Chip_checkedIconEnabled = 7488;

    @StyleableRes
    public static final int Chip_checkedIconVisible = 7489;

    @StyleableRes
    public static final int Chip_chipBackgroundColor = 7490;

    @StyleableRes
    public static final int Chip_chipCornerRadius = 7491;

    @StyleableRes
    public static final int Chip_chipEndPadding = 7492;

    @StyleableRes
    public static final int Chip_chipIcon = 7493;

    @StyleableRes
    public static final int Chip_chipIconEnabled = 7494;

    @StyleableRes
    public static final int Chip_chipIconSize = 7495;

    @StyleableRes
    public static final int Chip_chipIconTint = 7496;

    @StyleableRes
    public static final int Chip_chipIconVisible = 7497;

    @StyleableRes
    public static final int Chip_chipMinHeight = 7498;

    @StyleableRes
    public static final int Chip_chipMinTouchTargetSize = 7499;

    @StyleableRes
    public static final int Chip_chipStartPadding = 7500;

    @StyleableRes
    public static final int Chip_chipStrokeColor = 7501;

    @StyleableRes
    public static final int Chip_chipStrokeWidth = 7502;

    @StyleableRes
    public static final int Chip_chipSurfaceColor = 7503;

    @StyleableRes
    public static final int Chip_closeIcon = 7504;

    @StyleableRes
    public static final int Chip_closeIconEnabled = 7505;

    @StyleableRes
    public static final int Chip_closeIconEndPadding = 7506;

    @StyleableRes
    public static final int Chip_closeIconSize = 7507;

    @StyleableRes
    public static final int Chip_closeIconStartPadding = 7508;

    @StyleableRes
    public static final int Chip_closeIconTint = 7509;

    @StyleableRes
    public static final int Chip_closeIconVisible = 7510;

    @StyleableRes
    public static final int Chip_ensureMinTouchTargetSize = 7511;

    @StyleableRes
    public static final int Chip_hideMotionSpec = 7512;

    @StyleableRes
    public static final int Chip_iconEndPadding = 7513;

    @StyleableRes
    public static final int Chip_iconStartPadding = 7514;

    @StyleableRes
    public static final int Chip_rippleColor = 7515;

    @StyleableRes
    public static final int Chip_shapeAppearance = 7516;

    @StyleableRes
    public static final int Chip_shapeAppearanceOverlay = 7517;

    @StyleableRes
    public static final int Chip_showMotionSpec = 7518;

    @StyleableRes
    public static final int Chip_textEndPadding = 7519;

    @StyleableRes
    public static final int Chip_textStartPadding = 7520;

    
    @StyleableRes
    public static final int ChipGroup_checkedChip = 7521;

    @StyleableRes
    public static final int ChipGroup_chipSpacing = 7522;

    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 7523;

    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 7524;

    @StyleableRes
    public static final int ChipGroup_singleLine = 7525;

    @StyleableRes
    public static final int ChipGroup_singleSelection = 7526;

    
    /**
     * CircleImageView_ (7527–7528) and CircleProgressView_ (7529–7531) come before
     * CircularProgressView_ (7532–7537) because "Circle" sorts below "Circul" ('e' < 'u').
     */
    @StyleableRes
    public static final int CircleImageView_border_color = 7527;

    @StyleableRes
    public static final int CircleImageView_border_width = 7528;

    
    @StyleableRes
    public static final int CircleProgressView_progress_circle_color = 7529;

    @StyleableRes
    public static final int CircleProgressView_progress_color = 7530;

    @StyleableRes
    public static final int CircleProgressView_thumb_radius = 7531;

    
    @StyleableRes
    public static final int CircularProgressView_backColor = 7532;

    @StyleableRes
    public static final int CircularProgressView_backWidth = 7533;

    @StyleableRes
    public static final int CircularProgressView_progColor = 7534;

    @StyleableRes
    public static final int CircularProgressView_progFirstColor = 7535;

    @StyleableRes
    public static final int CircularProgressView_progStartColor = 7536;

    @StyleableRes
    public static final int CircularProgressView_progWidth = 7537;

    
    /**
     * ClassicsFooter_ has 18 values (7538–7555) and ClassicsHeader_ has 22 (7556–7577). They share
     * most suffixes, such as srlTextFailed at 7548 and 7567. The header adds srlEnableLastTime,
     * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate, and only the
     * footer has srlTextNothing.
     */
    @StyleableRes
    public static final int ClassicsFooter_srlAccentColor = 7538;

    @StyleableRes
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 7539;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableArrow = 7540;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableArrowSize = 7541;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableMarginRight = 7542;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableProgress = 7543;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableProgressSize = 7544;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableSize = 7545;

    @StyleableRes
    public static final int ClassicsFooter_srlFinishDuration = 7546;

    @StyleableRes
    public static final int ClassicsFooter_srlPrimaryColor = 7547;

    @StyleableRes
    public static final int ClassicsFooter_srlTextFailed = 7548;

    @StyleableRes
    public static final int ClassicsFooter_srlTextFinish = 7549;

    @StyleableRes
    public static final int ClassicsFooter_srlTextLoading = 7550;

    @StyleableRes
    public static final int ClassicsFooter_srlTextNothing = 7551;

    @StyleableRes
    public static final int ClassicsFooter_srlTextPulling = 7552;

    @StyleableRes
    public static final int ClassicsFooter_srlTextRefreshing = 7553;

    @StyleableRes
    public static final int ClassicsFooter_srlTextRelease = 7554;

    @StyleableRes
    public static final int ClassicsFooter_srlTextSizeTitle = 7555;

    
    @StyleableRes
    public static final int ClassicsHeader_srlAccentColor = 7556;

    @StyleableRes
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 7557;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableArrow = 7558;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableArrowSize = 7559;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableMarginRight = 7560;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableProgress = 7561;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableProgressSize = 7562;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableSize = 7563;

    @StyleableRes
    public static final int ClassicsHeader_srlEnableLastTime = 7564;

    @StyleableRes
    public static final int ClassicsHeader_srlFinishDuration = 7565;

    @StyleableRes
    public static final int ClassicsHeader_srlPrimaryColor = 7566;

    @StyleableRes
    public static final int ClassicsHeader_srlTextFailed = 7567;

    @StyleableRes
    public static final int ClassicsHeader_srlTextFinish = 7568;

    @StyleableRes
    public static final int ClassicsHeader_srlTextLoading = 7569;

    @StyleableRes
    public static final int ClassicsHeader_srlTextPulling = 7570;

    @StyleableRes
    public static final int ClassicsHeader_srlTextRefreshing = 7571;

    @StyleableRes
    public static final int ClassicsHeader_srlTextRelease = 7572;

    @StyleableRes
    public static final int ClassicsHeader_srlTextSecondary = 7573;

    @StyleableRes
    public static final int ClassicsHeader_srlTextSizeTime = 7574;

    @StyleableRes
    public static final int ClassicsHeader_srlTextSizeTitle = 7575;

    @StyleableRes
    public static final int ClassicsHeader_srlTextTimeMarginTop = 7576;

    @StyleableRes
    public static final int ClassicsHeader_srlTextUpdate = 7577;

    
    /**
     * CleanableEditText_ sits at 7578–7579, after ClassicsHeader_ because "Cla" sorts below "Cle".
     */
    @StyleableRes
    public static final int CleanableEditText_clearIcon = 7578;

    @StyleableRes
    public static final int CleanableEditText_scale = 7579;

    
    /**
     * CollapsingToolbarLayout_ holds 16 values (7580–7595), and its _Layout_ companion follows at
     * 7596–7597. The shorter group name takes the lower numbers.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 7580;

    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7581;

    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 7582;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 7583;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 7584;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 7585;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 7586;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 7587;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 7588;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 7589;

    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 7590;

    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 7591;

    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim = 7592;

    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 7593;

    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled = 7594;

    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId = 7595;

    
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7596;

    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7597;

    
    /**
     * ColorStateListItem_alpha (7598) precedes android_alpha (7599): after "a", 'l' (108) sorts
     * below 'n' (110). The two fields are distinct ints even though both names end in alpha.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 7598;

    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 7599;

    @StyleableRes
    public static final int ColorStateListItem_android_color = 7600;

    
    /**
     * CommonAndroidWheelView_ (7601–7609), CommonCircleImageView_ (7610–7613) and
     * CommonIdentifyingCodeView_ (7614–7620) follow the letter after "Common": 'A' < 'C' < 'I'.
     * Their attribute names carry awv_, civ_ and icv_ prefixes, which match attr fields 336–355.
     */
    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_centerTextColor = 7601;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_dividerTextColor = 7602;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_initialPosition = 7603;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_isLoop = 7604;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_itemsVisibleCount = 7605;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_lineSpace = 7606;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_outerTextColor = 7607;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_scaleX = 7608;

    @StyleableRes
    public static final int CommonAndroidWheelView_common_awv_textsize = 7609;

    
    @StyleableRes
    public static final int CommonCircleImageView_common_civ_border_color = 7610;

    @StyleableRes
    public static final int CommonCircleImageView_common_civ_border_overlay = 7611;

    @StyleableRes
    public static final int CommonCircleImageView_common_civ_border_width = 7612;

    @StyleableRes
    public static final int CommonCircleImageView_common_civ_circle_background_color = 7613;

    
    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_bg_focus = 7614;

    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_bg_normal = 7615;

    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_divider_drawable = 7616;

    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_number = 7617;

    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_text_color = 7618;

    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_text_size = 7619;

    @StyleableRes
    public static final int CommonIdentifyingCodeView_common_icv_et_width = 7620;

    
    /**
     * CompoundButton_ ends at 7624. The next group declared, ConstraintLayout_Layout_, starts at
     * 7736.
     */
    @StyleableRes
    public static final int CompoundButton_android_button = 7621;

    @StyleableRes
    public static final int CompoundButton_buttonCompat = 7622;

    @StyleableRes
    public static final int CompoundButton_buttonTint = 7623;

    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 7624;

    
    /**
     * ConstraintLayout_Layout_ starts at 7736, above the Constraint_ entries declared after it
     * (7690–7735). "Constraint" is a prefix of "ConstraintLayout_Layout", so it takes the lower
     * numbers; the order of declarations plays no part. The shown run ends with flow_horizontalGap
     * at 7758.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight = 7736;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth = 7737;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight = 7738;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth = 7739;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation = 7740;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_padding = 7741;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingBottom = 7742;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingLeft = 7743;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingRight = 7744;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingTop = 7745;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7746;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 7747;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierMargin = 7748;

    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 7749;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet = 7750;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 7751;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 7752;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 7753;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 7754;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 7755;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 7756;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 7757;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 7758;

    /**
     * Constraint_ entries are written with no spaces around '=', which changes nothing. Their
     * values run 7690–7735 in attribute-name order, with layout_ names first and motionStagger
     * through visibilityMode last, because 'm', 'p', 't' and 'v' all sort above 'l'.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf=7690;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf=7691;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin=7692;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end=7693;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent=7694;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default=7695;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max=7696;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min=7697;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent=7698;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias=7699;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle=7700;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight=7701;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator=7702;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf=7703;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf=7704;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator=7705;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf=7706;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf=7707;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf=7708;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf=7709;
    /**
     * Constraint_layout_constraintTag (7710) and PropertySet_layout_constraintTag (8532) share a
     * suffix but are separate values, so each must be read through its own group.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintTag=7710;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator=7711;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf=7712;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf=7713;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias=7714;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle=7715;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight=7716;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default=7717;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max=7718;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min=7719;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent=7720;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX=7721;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY=7722;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom=7723;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd=7724;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft=7725;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight=7726;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart=7727;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop=7728;
    /**
     * Constraint_motionStagger (7729) and Motion_motionStagger (8462) are another same-suffix pair
     * with unrelated numbers.
     */
    @StyleableRes
    public static final int Constraint_motionStagger=7729;
    @StyleableRes
    public static final int Constraint_pathMotionArc=7730;
    @StyleableRes
    public static final int Constraint_pivotAnchor=7731;
    @StyleableRes
    public static final int Constraint_progress=7732;
    @StyleableRes
    public static final int Constraint_transitionEasing=7733;
    @StyleableRes
    public static final int Constraint_transitionPathRotate=7734;
    @StyleableRes
    public static final int Constraint_visibilityMode=7735;
    /**
     * ContactTitleBar样式属性
     */
    @StyleableRes
    public static final int ContactTitleBar_backgroundColor=7935;
    /**
     * ContactsIndexBar样式属性
     */
    @StyleableRes
    public static final int ContactsIndexBar_focusLetterColor=7936;
    /**
     * ContactsIndexBar_ (7936–7939) follows ContactTitleBar_ (7935) because, after "Contact", 'T'
     * (84) sorts below 's' (115).
     */
    @StyleableRes
    public static final int ContactsIndexBar_letterColor=7937;
    @StyleableRes
    public static final int ContactsIndexBar_letterSize=7938;
    @StyleableRes
    public static final int ContactsIndexBar_letterSpacingExtra=7939;
    /**
     * ContactsSwipeMenuLayout_ takes 7940–7942 and is followed by ConvenientBanner_ at 7943–7944
     * ("Conta" < "Conve").
     */
    @StyleableRes
    public static final int ContactsSwipeMenuLayout_ios=7940;
    @StyleableRes
    public static final int ContactsSwipeMenuLayout_leftSwipe=7941;
    @StyleableRes
    public static final int ContactsSwipeMenuLayout_swipeEnable=7942;
    /**
     * Convenient banner_属性_的名字_
     */
    @StyleableRes
    public static final int ConvenientBanner_autoTurningTime=7943;
    @StyleableRes
    public static final int ConvenientBanner_canLoop=7944;
    /**
     * Coordinator layout_属性_的名字_
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines=7945;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground=7946;
    /**
     * 协调布局_布局_属性_的名字_
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity=7947;
    /**
     * CoordinatorLayout_Layout_ (7947–7953) directly follows CoordinatorLayout_ (7945–7946), again
     * with the shorter group name first.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor=7948;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=7949;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior=7950;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=7951;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge=7952;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline=7953;
    /**
     * Countdown ring_属性_的名字_
     */
    @StyleableRes
    public static final int CountdownRingView_ring_countdown_duration=7954;
    /**
     * CountdownRingView_ holds five values, 7954–7958, and all of its attribute names start with
     * ring_.
     */
    @StyleableRes
    public static final int CountdownRingView_ring_default_color=7955;
    @StyleableRes
    public static final int CountdownRingView_ring_progress_end_color=7956;
    @StyleableRes
    public static final int CountdownRingView_ring_progress_start_color=7957;
    @StyleableRes
    public static final int CountdownRingView_ring_stroke_width=7958;
    /**
     * 自定义属性_属性_的名字_
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName=7959;
    /**
     * CustomAttribute_ takes nine consecutive values, 7959–7967. attributeName sorts first because
     * 'a' is below 'c'.
     */
    @StyleableRes
    public static final int CustomAttribute_customBoolean=7960;
    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue=7961;
    @StyleableRes
    public static final int CustomAttribute_customColorValue=7962;
    @StyleableRes
    public static final int CustomAttribute_customDimension=7963;
    @StyleableRes
    public static final int CustomAttribute_customFloatValue=7964;
    @StyleableRes
    public static final int CustomAttribute_customIntegerValue=7965;
    @StyleableRes
    public static final int CustomAttribute_customPixelDimension=7966;
    @StyleableRes
    public static final int CustomAttribute_customStringValue=7967;
    /**
     * 自定义浮动按钮_属性_的名字_
     */
    @StyleableRes
    public static final int CustomFloatingButton_closable=7968;
    /**
     * CustomFloatingButton_ (7968–7970) and CustomStarView_ (7971–7974) follow CustomAttribute_ in
     * the order of the letter after "Custom": 'A' < 'F' < 'S'.
     */
    @StyleableRes
    public static final int CustomFloatingButton_closeImg=7969;
    @StyleableRes
    public static final int CustomFloatingButton_custom_size=7970;
    /**
     * 自定义Star View_属性_的名字_
     */
    @StyleableRes
    public static final int CustomStarView_focusStar=7971;
    @StyleableRes
    public static final int CustomStarView_originalStar=7972;
    @StyleableRes
    public static final int CustomStarView_startNumber=7973;
    @StyleableRes
    public static final int CustomStarView_startSpace=7974;
    /**
     * 设计主题_属性_的名字_
     */
    @StyleableRes
    public static final int DesignTheme_bottomSheetDialogTheme=7975;
    /**
     * DesignTheme_ holds 7975–7977. Its bottomSheetDialogTheme and bottomSheetStyle suffixes match
     * attr fields 207 and 208 by name only.
     */
    @StyleableRes
    public static final int DesignTheme_bottomSheetStyle=7976;
    @StyleableRes
    public static final int DesignTheme_textColorError=7977;
    /**
     * Discrete seek bar_属性_的名字_
     */
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_allowTrackClickToDrag=7978;
    /**
     * DiscreteSeekBar_ holds 18 values, 7978–7995. dsb_max (7985) precedes dsb_min (7986) only
     * because 'a' sorts below 'i'; neither number says anything about the range the names suggest.
     */
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorColor=7979;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorElevation=7980;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorFormatter=7981;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorPopupEnabled=7982;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorSeparation=7983;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorTextAppearance=7984;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_max=7985;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_min=7986;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_mirrorForRtl=7987;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_progressColor=7988;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_rippleColor=7989;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_scrubberHeight=7990;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_thumbSize=7991;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_trackBaseHeight=7992;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_trackColor=7993;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_trackHeight=7994;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_value=7995;
    /**
     * 下载进度按钮_属性_的名字_
     */
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_background_end_color=7996;
    /**
     * DownloadProgressButton_ (7996–8001) precedes DrawerArrowToggle_ (8002–8009) because "Do"
     * sorts below "Dr".
     */
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_background_second_color=7997;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_background_start_color=7998;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_radius=7999;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_text_color=8000;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_text_cover_color=8001;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength=8002;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength=8003;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength=8004;
    @StyleableRes
    public static final int DrawerArrowToggle_color=8005;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize=8006;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars=8007;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars=8008;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness=8009;
    /**
     * Drop box header_属性_的名字_
     */
    @StyleableRes
    public static final int DropBoxHeader_dhDrawable1=8010;
    /**
     * DropBoxHeader_ holds 8010–8012, then EmptyView_ (8013–8014) and ErrorView_ (8015–8017)
     * follow in name order.
     */
    @StyleableRes
    public static final int DropBoxHeader_dhDrawable2=8011;
    @StyleableRes
    public static final int DropBoxHeader_dhDrawable3=8012;
    /**
     * Empty view_属性_的名字_
     */
    @StyleableRes
    public static final int EmptyView_hint_img=8013;
    @StyleableRes
    public static final int EmptyView_hint_text=8014;
    /**
     * Error view_属性_的名字_
     */
    @StyleableRes
    public static final int ErrorView_btn_text=8015;
    @StyleableRes
    public static final int ErrorView_img=8016;
    @StyleableRes
    public static final int ErrorView_text=8017;
    /**
     * ExtendedFloatingActionButton_ (8018–8022) and its _Behavior_Layout_ group (8023–8024) come
     * before FaceImageView_ at 8025.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation=8018;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec=8019;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec=8020;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec=8021;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec=8022;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=8023;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=8024;
    /**
     * Face image view_属性_的名字_
     */
    @StyleableRes
    public static final int FaceImageView_FaceAsCircle=8025;
    /**
     * FaceImageView_ runs 8025–8040, and its suffixes match the attr fields FaceAsCircle through
     * FaceScaleType (85–100) by name. Each literal stands alone, so editing 8025 leaves attr
     * FaceAsCircle at 85.
     */
    @StyleableRes
    public static final int FaceImageView_FaceAsRoundRect=8026;
    @StyleableRes
    public static final int FaceImageView_FaceBlueRadus=8027;
    @StyleableRes
    public static final int FaceImageView_FaceBorderColor=8028;
    @StyleableRes
    public static final int FaceImageView_FaceBorderWidth=8029;
    @StyleableRes
    public static final int FaceImageView_FaceFailure=8030;
    @StyleableRes
    public static final int FaceImageView_FaceFailureScaleType=8031;
    @StyleableRes
    public static final int FaceImageView_FacePlaceholder=8032;
    @StyleableRes
    public static final int FaceImageView_FacePlaceholderScaleType=8033;
    @StyleableRes
    public static final int FaceImageView_FaceProcessor=8034;
    @StyleableRes
    public static final int FaceImageView_FaceRatio=8035;
    @StyleableRes
    public static final int FaceImageView_FaceResizeHeight=8036;
    @StyleableRes
    public static final int FaceImageView_FaceResizeWidth=8037;
    @StyleableRes
    public static final int FaceImageView_FaceRoundRectRadius=8038;
    @StyleableRes
    public static final int FaceImageView_FaceRoundingBorderPadding=8039;
    @StyleableRes
    public static final int FaceImageView_FaceScaleType=8040;
    /**
     * 浮动按钮_属性_的名字_
     */
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint=8041;
    /**
     * FloatingActionButton_ (8041–8056), FloatingActionButton_Behavior_Layout_ (8057) and
     * FloatingButton_ (8058–8064) follow the letter after "Floating": 'A' < 'B'.
     */
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode=8042;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth=8043;
    @StyleableRes
    public static final int FloatingActionButton_elevation=8044;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize=8045;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize=8046;
    @StyleableRes
    public static final int FloatingActionButton_fabSize=8047;
    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec=8048;
    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ=8049;
    @StyleableRes
    public static final int FloatingActionButton_maxImageSize=8050;
    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ=8051;
    @StyleableRes
    public static final int FloatingActionButton_rippleColor=8052;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance=8053;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay=8054;
    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec=8055;
    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding=8056;
    /**
     * 浮动按钮_布局_属性_的名字_
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=8057;
    /**
     * Floating button_属性_的名字_
     */
    @StyleableRes
    public static final int FloatingButton_button_text_color=8058;
    @StyleableRes
    public static final int FloatingButton_button_text_margin_top=8059;
    @StyleableRes
    public static final int FloatingButton_button_text_size=8060;
    @StyleableRes
    public static final int FloatingButton_movable=8061;
    @StyleableRes
    public static final int FloatingButton_size=8062;
    @StyleableRes
    public static final int FloatingButton_src=8063;
    @StyleableRes
    public static final int FloatingButton_text=8064;
    /**
     * 流式布局_属性_的名字_
     */
    @StyleableRes
    public static final int FlowLayout_itemSpacing=8065;
    /**
     * FlowLayout_ takes 8065–8066, after FloatingButton_ because "Floa" sorts below "Flow".
     */
    @StyleableRes
    public static final int FlowLayout_lineSpacing=8066;
    /**
     * FontFamily_属性_的名字_
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority=8067;
    /**
     * FontFamily_ (8067–8072) precedes FontFamilyFont_ (8073–8082).
     */
    @StyleableRes
    public static final int FontFamily_fontProviderCerts=8068;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy=8069;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout=8070;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage=8071;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery=8072;
    /**
     * 字体系列字体_属性_的名字_
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font=8073;
    /**
     * FontFamilyFont_ has five android_ entries (8073–8077) and five unprefixed entries with the
     * same suffixes (8078–8082). Code that reads one set does not read the other.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle=8074;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings=8075;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight=8076;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex=8077;
    @StyleableRes
    public static final int FontFamilyFont_font=8078;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle=8079;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings=8080;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight=8081;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex=8082;
    /**
     * 前景线性布局_属性_的名字_
     */
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground=8083;
    /**
     * ForegroundLinearLayout_ (8083–8085), Fragment_ (8086–8088) and FragmentContainerView_
     * (8089–8090) follow in group-name order.
     */
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity=8084;
    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding=8085;
    @StyleableRes
    public static final int Fragment_android_id=8086;
    @StyleableRes
    public static final int Fragment_android_name=8087;
    @StyleableRes
    public static final int Fragment_android_tag=8088;
    /**
     * 片段容器_视图_属性_的名字_
     */
    @StyleableRes
    public static final int FragmentContainerView_android_name=8089;
    @StyleableRes
    public static final int FragmentContainerView_android_tag=8090;
    /**
     * Fun game hit block header_属性_的名字_
     */
    @StyleableRes
    public static final int FunGameHitBlockHeader_fghBallSpeed=8091;
    /**
     * FunGameHitBlockHeader_ (8091–8092) precedes FunGameView_ (8093–8106) because 'H' sorts below
     * 'V'. Both use the fgh prefix on their attribute names.
     */
    @StyleableRes
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum=8092;
    /**
     * 乐趣游戏视图_属性_的名字_
     */
    @StyleableRes
    public static final int FunGameView_fghBackColor=8093;
    @StyleableRes
    public static final int FunGameView_fghLeftColor=8094;
    @StyleableRes
    public static final int FunGameView_fghMaskTextBottom=8095;
    @StyleableRes
    public static final int FunGameView_fghMaskTextSizeBottom=8096;
    @StyleableRes
    public static final int FunGameView_fghMaskTextSizeTop=8097;
    @StyleableRes
    public static final int FunGameView_fghMaskTextTop=8098;
    @StyleableRes
    public static final int FunGameView_fghMaskTextTopPull=8099;
    @StyleableRes
    public static final int FunGameView_fghMaskTextTopRelease=8100;
    @StyleableRes
    public static final int FunGameView_fghMiddleColor=8101;
    @StyleableRes
    public static final int FunGameView_fghRightColor=8102;
    @StyleableRes
    public static final int FunGameView_fghTextGameOver=8103;
    @StyleableRes
    public static final int FunGameView_fghTextLoading=8104;
    @StyleableRes
    public static final int FunGameView_fghTextLoadingFailed=8105;
    @StyleableRes
    public static final int FunGameView_fghTextLoadingFinished=8106;
    /**
     * GenericDraweeHierarchy_ holds 29 values, 8107–8135. The round* attributes sort among
     * themselves by corner name: roundAsCircle, the four roundBottom and four roundTop entries,
     * then roundWithOverlayColor, roundedCornerRadius and the roundingBorder entries.
     */
    @StyleableRes
    public static final int GenericDraweeHierarchy_actualImageScaleType=8107;
    @StyleableRes
    public static final int GenericDraweeHierarchy_backgroundImage=8108;
    @StyleableRes
    public static final int GenericDraweeHierarchy_fadeDuration=8109;
    @StyleableRes
    public static final int GenericDraweeHierarchy_failureImage=8110;
    @StyleableRes
    public static final int GenericDraweeHierarchy_failureImageScaleType=8111;
    @StyleableRes
    public static final int GenericDraweeHierarchy_overlayImage=8112;
    @StyleableRes
    public static final int GenericDraweeHierarchy_placeholderImage=8113;
    @StyleableRes
    public static final int GenericDraweeHierarchy_placeholderImageScaleType=8114;
    @StyleableRes
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage=8115;
    @StyleableRes
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval=8116;
    @StyleableRes
    public static final int GenericDraweeHierarchy_progressBarImage=8117;
    @StyleableRes
    public static final int GenericDraweeHierarchy_progressBarImageScaleType=8118;
    @StyleableRes
    public static final int GenericDraweeHierarchy_retryImage=8119;
    @StyleableRes
    public static final int GenericDraweeHierarchy_retryImageScaleType=8120;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundAsCircle=8121;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomEnd=8122;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomLeft=8123;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomRight=8124;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomStart=8125;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopEnd=8126;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopLeft=8127;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopRight=8128;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopStart=8129;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundWithOverlayColor=8130;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundedCornerRadius=8131;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundingBorderColor=8132;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundingBorderPadding=8133;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundingBorderWidth=8134;
    @StyleableRes
    public static final int GenericDraweeHierarchy_viewAspectRatio=8135;
    /**
     * 渐变色彩_属性_的名字_
     */
    @StyleableRes
    public static final int GradientColor_android_centerColor=8136;
    /**
     * GradientColor_ takes 8136 onward. The shown entries stop at android_endX (8140), and
     * GradientColorItem_ begins at 8148.
     */
    @StyleableRes
    public static final int GradientColor_android_centerX=8137;
    @StyleableRes
    public static final int GradientColor_android_centerY=8138;
    @StyleableRes
    public static final int GradientColor_android_endColor=8139;
    @StyleableRes
    public static final int GradientColor_android_endX=8140;
    /**
     * 渐变色彩项目_属性_的名字_
     */
    @StyleableRes
    public static final int GradientColorItem_android_color=8148;
    @StyleableRes
    public static final int GradientColorItem_android_offset=8149;

        /**
         * These fields are indented more deeply than the ones above but still belong to the
         * styleable holder; indentation has no effect on scope.
         */
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 8408;
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 8409;
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 8410;
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 8411;
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 8412;
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 8413;
        /**
         * MaxHeightRelativeLayout_maxHeight (8414) and MyScrollView_maxHeight (8480) share a
         * suffix but hold separate numbers.
         */
        @StyleableRes
        public static final int MaxHeightRelativeLayout_maxHeight = 8414;
        /**
         * MenuGroup_ (8415–8420), MenuItem_ (8421–8443, 23 values) and MenuView_ (8444–8452) are
         * ordered by 'G' < 'I' < 'V'.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 8415;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 8416;
        @StyleableRes
        public static final int MenuGroup_android_id = 8417;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 8418;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 8419;
        @StyleableRes
        public static final int MenuGroup_android_visible = 8420;
        @StyleableRes
        public static final int MenuItem_actionLayout = 8421;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 8422;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 8423;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 8424;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 8425;
        @StyleableRes
        public static final int MenuItem_android_checkable = 8426;
        @StyleableRes
        public static final int MenuItem_android_checked = 8427;
        @StyleableRes
        public static final int MenuItem_android_enabled = 8428;
        @StyleableRes
        public static final int MenuItem_android_icon = 8429;
        @StyleableRes
        public static final int MenuItem_android_id = 8430;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 8431;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 8432;
        @StyleableRes
        public static final int MenuItem_android_onClick = 8433;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 8434;
        @StyleableRes
        public static final int MenuItem_android_title = 8435;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 8436;
        @StyleableRes
        public static final int MenuItem_android_visible = 8437;
        @StyleableRes
        public static final int MenuItem_contentDescription = 8438;
        @StyleableRes
        public static final int MenuItem_iconTint = 8439;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 8440;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 8441;
        @StyleableRes
        public static final int MenuItem_showAsAction = 8442;
        @StyleableRes
        public static final int MenuItem_tooltipText = 8443;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 8444;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 8445;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 8446;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 8447;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 8448;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 8449;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 8450;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 8451;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 8452;
        /**
         * MockView_ holds 8453–8458 and precedes Motion_ because "Moc" sorts below "Mot".
         */
        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 8453;
        @StyleableRes
        public static final int MockView_mock_label = 8454;
        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 8455;
        @StyleableRes
        public static final int MockView_mock_labelColor = 8456;
        @StyleableRes
        public static final int MockView_mock_showDiagonals = 8457;
        @StyleableRes
        public static final int MockView_mock_showLabel = 8458;
        /**
         * Motion_ (8459–8464) comes before MotionHelper_ (8465–8466). Comparing whole field names
         * would reverse the two, since '_' (95) is above 'H' (72), so this pair confirms that
         * numbers follow group names.
         */
        @StyleableRes
        public static final int Motion_animate_relativeTo = 8459;
        @StyleableRes
        public static final int Motion_drawPath = 8460;
        @StyleableRes
        public static final int Motion_motionPathRotate = 8461;
        @StyleableRes
        public static final int Motion_motionStagger = 8462;
        @StyleableRes
        public static final int Motion_pathMotionArc = 8463;
        @StyleableRes
        public static final int Motion_transitionEasing = 8464;
        @StyleableRes
        public static final int MotionHelper_onHide = 8465;
        @StyleableRes
        public static final int MotionHelper_onShow = 8466;
        /**
         * MotionLayout_ (8467–8472), MotionScene_ (8473–8474) and MotionTelltales_ (8475–8477)
         * follow MotionHelper_ by 'H' < 'L' < 'S' < 'T'.
         */
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 8467;
        @StyleableRes
        public static final int MotionLayout_currentState = 8468;
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 8469;
        @StyleableRes
        public static final int MotionLayout_motionDebug = 8470;
        @StyleableRes
        public static final int MotionLayout_motionProgress = 8471;
        @StyleableRes
        public static final int MotionLayout_showPaths = 8472;
        @StyleableRes
        public static final int MotionScene_defaultDuration = 8473;
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 8474;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 8475;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 8476;
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 8477;
        /**
         * MountainSceneView_ takes 8478–8479 and MyScrollView_ takes 8480 ("Mou" < "My").
         */
        @StyleableRes
        public static final int MountainSceneView_msvPrimaryColor = 8478;
        @StyleableRes
        public static final int MountainSceneView_msvViewportHeight = 8479;
        @StyleableRes
        public static final int MyScrollView_maxHeight = 8480;
        /**
         * NavigationView_ holds 21 values, 8481–8501, with its three android_ entries first.
         */
        @StyleableRes
        public static final int NavigationView_android_background = 8481;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 8482;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 8483;
        @StyleableRes
        public static final int NavigationView_elevation = 8484;
        @StyleableRes
        public static final int NavigationView_headerLayout = 8485;
        @StyleableRes
        public static final int NavigationView_itemBackground = 8486;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 8487;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 8488;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 8489;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 8490;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 8491;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 8492;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 8493;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 8494;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 8495;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 8496;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 8497;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 8498;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 8499;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 8500;
        @StyleableRes
        public static final int NavigationView_menu = 8501;
        /**
         * NetworkImageView_ (8502–8506) is followed by OnClick_ (8507–8508) and OnSwipe_
         * (8509–8517).
         */
        @StyleableRes
        public static final int NetworkImageView_errorResourceId = 8502;
        @StyleableRes
        public static final int NetworkImageView_imageResourceId = 8503;
        @StyleableRes
        public static final int NetworkImageView_isCrossFade = 8504;
        @StyleableRes
        public static final int NetworkImageView_isGif = 8505;
        @StyleableRes
        public static final int NetworkImageView_placeHolderResourceId = 8506;
        @StyleableRes
        public static final int OnClick_clickAction = 8507;
        @StyleableRes
        public static final int OnClick_targetId = 8508;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 8509;
        @StyleableRes
        public static final int OnSwipe_dragScale = 8510;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 8511;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 8512;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 8513;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 8514;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 8515;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 8516;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 8517;
        /**
         * PhoenixHeader_ (8518–8519), PickerView_ (8520–8524), PopupWindow_ (8525–8527) and
         * PopupWindowBackgroundState_ (8528) follow in group-name order.
         */
        @StyleableRes
        public static final int PhoenixHeader_phAccentColor = 8518;
        @StyleableRes
        public static final int PhoenixHeader_phPrimaryColor = 8519;
        @StyleableRes
        public static final int PickerView_pv_alignment = 8520;
        @StyleableRes
        public static final int PickerView_pv_center_text_size = 8521;
        @StyleableRes
        public static final int PickerView_pv_end_color = 8522;
        @StyleableRes
        public static final int PickerView_pv_out_text_size = 8523;
        @StyleableRes
        public static final int PickerView_pv_start_color = 8524;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 8525;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 8526;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 8527;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 8528;
        /**
         * ProcessImageView_ (8529) precedes PropertySet_ (8530–8534) because "Proc" sorts below
         * "Prop".
         */
        @StyleableRes
        public static final int ProcessImageView_isVideo = 8529;
        @StyleableRes
        public static final int PropertySet_android_alpha = 8530;
        @StyleableRes
        public static final int PropertySet_android_visibility = 8531;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 8532;
        @StyleableRes
        public static final int PropertySet_motionProgress = 8533;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 8534;
        /**
         * RCAttrs_ (8535–8543) precedes RealtimeBlurView_ (8544–8546) because 'C' (67) sorts below
         * 'e' (101).
         */
        @StyleableRes
        public static final int RCAttrs_clip_background = 8535;
        @StyleableRes
        public static final int RCAttrs_round_as_circle = 8536;
        @StyleableRes
        public static final int RCAttrs_round_corner = 8537;
        @StyleableRes
        public static final int RCAttrs_round_corner_bottom_left = 8538;
        @StyleableRes
        public static final int RCAttrs_round_corner_bottom_right = 8539;
        @StyleableRes
        public static final int RCAttrs_round_corner_top_left = 8540;
        @StyleableRes
        public static final int RCAttrs_round_corner_top_right = 8541;
        @StyleableRes
        public static final int RCAttrs_stroke_color = 8542;
        @StyleableRes
        public static final int RCAttrs_stroke_width = 8543;
        @StyleableRes
        public static final int RealtimeBlurView_realtimeBlurRadius = 8544;
        @StyleableRes
        public static final int RealtimeBlurView_realtimeDownsampleFactor = 8545;
        @StyleableRes
        public static final int RealtimeBlurView_realtimeOverlayColor = 8546;
        /**
         * RecycleListView_ (8547–8548) precedes RecyclerView_ (8549–8560) because, after
         * "Recycle", 'L' sorts below 'r'.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 8547;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 8548;
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 8549;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 8550;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 8551;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 8552;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8553;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8554;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8555;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8556;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 8557;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 8558;
        @StyleableRes
        public static final int RecyclerView_spanCount = 8559;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 8560;
        /**
         * RoundFrameLayout_, RoundLinearLayout_ and RoundRelativeLayout_ each hold the same 13 rv_
         * suffixes in the same order, so a suffix has the same position in each group. For
         * example, rv_cornerRadius is third in every one: 8563, 8588 and 8614. RoundTextView_ has
         * 14 entries because it adds rv_textPressColor.
         */
        @StyleableRes
        public static final int RoundFrameLayout_rv_backgroundColor = 8561;
        @StyleableRes
        public static final int RoundFrameLayout_rv_backgroundPressColor = 8562;
        @StyleableRes
        public static final int RoundFrameLayout_rv_cornerRadius = 8563;
        @StyleableRes
        public static final int RoundFrameLayout_rv_cornerRadius_BL = 8564;
        @StyleableRes
        public static final int RoundFrameLayout_rv_cornerRadius_BR = 8565;
        @StyleableRes
        public static final int RoundFrameLayout_rv_cornerRadius_TL = 8566;
        @StyleableRes
        public static final int RoundFrameLayout_rv_cornerRadius_TR = 8567;
        @StyleableRes
        public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 8568;
        @StyleableRes
        public static final int RoundFrameLayout_rv_isRippleEnable = 8569;
        @StyleableRes
        public static final int RoundFrameLayout_rv_isWidthHeightEqual = 8570;
        @StyleableRes
        public static final int RoundFrameLayout_rv_strokeColor = 8571;
        @StyleableRes
        public static final int RoundFrameLayout_rv_strokePressColor = 8572;
        @StyleableRes
        public static final int RoundFrameLayout_rv_strokeWidth = 8573;
        /**
         * RoundImageView_ (8574–8585) has the same 12 suffixes as UICircleImageView_ (9114–9125),
         * except that corner_radius is named corner_radius_uicicle there, and references must use
         * that exact name.
         */
        @StyleableRes
        public static final int RoundImageView_border_color = 8574;
        @StyleableRes
        public static final int RoundImageView_border_width = 8575;
        @StyleableRes
        public static final int RoundImageView_corner_bottom_left_radius = 8576;
        @StyleableRes
        public static final int RoundImageView_corner_bottom_right_radius = 8577;
        @StyleableRes
        public static final int RoundImageView_corner_radius = 8578;
        @StyleableRes
        public static final int RoundImageView_corner_top_left_radius = 8579;
        @StyleableRes
        public static final int RoundImageView_corner_top_right_radius = 8580;
        @StyleableRes
        public static final int RoundImageView_inner_border_color = 8581;
        @StyleableRes
        public static final int RoundImageView_inner_border_width = 8582;
        @StyleableRes
        public static final int RoundImageView_is_circle = 8583;
        @StyleableRes
        public static final int RoundImageView_is_cover_src = 8584;
        @StyleableRes
        public static final int RoundImageView_mask_color = 8585;
        @StyleableRes
        public static final int RoundLinearLayout_rv_backgroundColor = 8586;
        @StyleableRes
        public static final int RoundLinearLayout_rv_backgroundPressColor = 8587;
        @StyleableRes
        public static final int RoundLinearLayout_rv_cornerRadius = 8588;
        @StyleableRes
        public static final int RoundLinearLayout_rv_cornerRadius_BL = 8589;
        @StyleableRes
        public static final int RoundLinearLayout_rv_cornerRadius_BR = 8590;
        @StyleableRes
        public static final int RoundLinearLayout_rv_cornerRadius_TL = 8591;
        @StyleableRes
        public static final int RoundLinearLayout_rv_cornerRadius_TR = 8592;
        @StyleableRes
        public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 8593;
        @StyleableRes
        public static final int RoundLinearLayout_rv_isRippleEnable = 8594;
        @StyleableRes
        public static final int RoundLinearLayout_rv_isWidthHeightEqual = 8595;
        @StyleableRes
        public static final int RoundLinearLayout_rv_strokeColor = 8596;
        @StyleableRes
        public static final int RoundLinearLayout_rv_strokePressColor = 8597;
        @StyleableRes
        public static final int RoundLinearLayout_rv_strokeWidth = 8598;
        @StyleableRes
        public static final int RoundProgressView_progressbar_color = 8599;
        @StyleableRes
        public static final int RoundProgressView_progressrim_color = 8600;
        /**
         * RoundPwdView_ holds 8601–8611, and every attribute starts with gpv. RoundProgressView_
         * precedes it because 'r' sorts below 'w'.
         */
        @StyleableRes
        public static final int RoundPwdView_gpvBorderWidth = 8601;
        @StyleableRes
        public static final int RoundPwdView_gpvDividerWidth = 8602;
        @StyleableRes
        public static final int RoundPwdView_gpvItemBorderRadius = 8603;
        @StyleableRes
        public static final int RoundPwdView_gpvItemHeight = 8604;
        @StyleableRes
        public static final int RoundPwdView_gpvPasswordLength = 8605;
        @StyleableRes
        public static final int RoundPwdView_gpvPasswordTransformation = 8606;
        @StyleableRes
        public static final int RoundPwdView_gpvPasswordType = 8607;
        @StyleableRes
        public static final int RoundPwdView_gpvSelectedBorderColor = 8608;
        @StyleableRes
        public static final int RoundPwdView_gpvTextColor = 8609;
        @StyleableRes
        public static final int RoundPwdView_gpvTextSize = 8610;
        @StyleableRes
        public static final int RoundPwdView_gpvUnselectedBorderColor = 8611;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_backgroundColor = 8612;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_backgroundPressColor = 8613;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_cornerRadius = 8614;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_cornerRadius_BL = 8615;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_cornerRadius_BR = 8616;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_cornerRadius_TL = 8617;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_cornerRadius_TR = 8618;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 8619;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_isRippleEnable = 8620;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 8621;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_strokeColor = 8622;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_strokePressColor = 8623;
        @StyleableRes
        public static final int RoundRelativeLayout_rv_strokeWidth = 8624;
        @StyleableRes
        public static final int RoundTextView_rv_backgroundColor = 8625;
        @StyleableRes
        public static final int RoundTextView_rv_backgroundPressColor = 8626;
        @StyleableRes
        public static final int RoundTextView_rv_cornerRadius = 8627;
        @StyleableRes
        public static final int RoundTextView_rv_cornerRadius_BL = 8628;
        @StyleableRes
        public static final int RoundTextView_rv_cornerRadius_BR = 8629;
        @StyleableRes
        public static final int RoundTextView_rv_cornerRadius_TL = 8630;
        @StyleableRes
        public static final int RoundTextView_rv_cornerRadius_TR = 8631;
        @StyleableRes
        public static final int RoundTextView_rv_isRadiusHalfHeight = 8632;
        @StyleableRes
        public static final int RoundTextView_rv_isRippleEnable = 8633;
        @StyleableRes
        public static final int RoundTextView_rv_isWidthHeightEqual = 8634;
        @StyleableRes
        public static final int RoundTextView_rv_strokeColor = 8635;
        @StyleableRes
        public static final int RoundTextView_rv_strokePressColor = 8636;
        @StyleableRes
        public static final int RoundTextView_rv_strokeWidth = 8637;
        @StyleableRes
        public static final int RoundTextView_rv_textPressColor = 8638;
        /**
         * SVGAImageView_ (8639–8644) precedes ScrimInsetsFrameLayout_ (8645) because 'V' (86)
         * sorts below 'c' (99).
         */
        @StyleableRes
        public static final int SVGAImageView_antiAlias = 8639;
        @StyleableRes
        public static final int SVGAImageView_autoPlay = 8640;
        @StyleableRes
        public static final int SVGAImageView_clearsAfterStop = 8641;
        @StyleableRes
        public static final int SVGAImageView_fillMode = 8642;
        @StyleableRes
        public static final int SVGAImageView_loopCount = 8643;
        @StyleableRes
        public static final int SVGAImageView_source = 8644;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 8645;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8646;
        /**
         * SearchView_ holds 17 values, 8647–8663. The four android_ entries lead, then closeIcon
         * through voiceIcon.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 8647;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 8648;
        @StyleableRes
        public static final int SearchView_android_inputType = 8649;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 8650;
        @StyleableRes
        public static final int SearchView_closeIcon = 8651;
        @StyleableRes
        public static final int SearchView_commitIcon = 8652;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 8653;
        @StyleableRes
        public static final int SearchView_goIcon = 8654;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 8655;
        @StyleableRes
        public static final int SearchView_layout = 8656;
        @StyleableRes
        public static final int SearchView_queryBackground = 8657;
        @StyleableRes
        public static final int SearchView_queryHint = 8658;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 8659;
        @StyleableRes
        public static final int SearchView_searchIcon = 8660;
        @StyleableRes
        public static final int SearchView_submitBackground = 8661;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 8662;
        @StyleableRes
        public static final int SearchView_voiceIcon = 8663;
        /**
         * ShadowLayout_ (8664–8670) precedes ShapeAppearance_, which begins at 8671. The shown
         * ShapeAppearance_ entries stop at cornerFamilyTopLeft (8674).
         */
        @StyleableRes
        public static final int ShadowLayout_shadowColor = 8664;
        @StyleableRes
        public static final int ShadowLayout_shadowDx = 8665;
        @StyleableRes
        public static final int ShadowLayout_shadowDy = 8666;
        @StyleableRes
        public static final int ShadowLayout_shadowRadius = 8667;
        @StyleableRes
        public static final int ShadowLayout_shadowShape = 8668;
        @StyleableRes
        public static final int ShadowLayout_shadowShapeRad = 8669;
        @StyleableRes
        public static final int ShadowLayout_shadowSide = 8670;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 8671;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8672;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8673;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8674;

        /**
         * The TextInputLayout_ entries shown run 8930–8938 and are followed numerically by Theme_
         * at 8939.
         */
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 8930;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 8931;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 8932;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 8933;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 8934;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 8935;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 8936;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 8937;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 8938;
        /**
         * ThemeEnforcement_ (9048–9050) is declared before Theme_ (8939–9047) but numbered after
         * it, because "Theme" is a prefix of "ThemeEnforcement".
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 9048;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 9049;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 9050;
        /**
         * Theme_ holds 109 values, 8939–9047. It shares many suffixes with AppCompatTheme_ but not
         * all: discreteSeekBarStyle (8998) exists only here.
         */
        @StyleableRes
        public static final int Theme_actionBarDivider = 8939;
        @StyleableRes
        public static final int Theme_actionBarItemBackground = 8940;
        @StyleableRes
        public static final int Theme_actionBarPopupTheme = 8941;
        @StyleableRes
        public static final int Theme_actionBarSize = 8942;
        @StyleableRes
        public static final int Theme_actionBarSplitStyle = 8943;
        @StyleableRes
        public static final int Theme_actionBarStyle = 8944;
        @StyleableRes
        public static final int Theme_actionBarTabBarStyle = 8945;
        @StyleableRes
        public static final int Theme_actionBarTabStyle = 8946;
        @StyleableRes
        public static final int Theme_actionBarTabTextStyle = 8947;
        @StyleableRes
        public static final int Theme_actionBarTheme = 8948;
        @StyleableRes
        public static final int Theme_actionBarWidgetTheme = 8949;
        @StyleableRes
        public static final int Theme_actionButtonStyle = 8950;
        @StyleableRes
        public static final int Theme_actionDropDownStyle = 8951;
        @StyleableRes
        public static final int Theme_actionMenuTextAppearance = 8952;
        @StyleableRes
        public static final int Theme_actionMenuTextColor = 8953;
        @StyleableRes
        public static final int Theme_actionModeBackground = 8954;
        @StyleableRes
        public static final int Theme_actionModeCloseButtonStyle = 8955;
        @StyleableRes
        public static final int Theme_actionModeCloseDrawable = 8956;
        @StyleableRes
        public static final int Theme_actionModeCopyDrawable = 8957;
        @StyleableRes
        public static final int Theme_actionModeCutDrawable = 8958;
        @StyleableRes
        public static final int Theme_actionModeFindDrawable = 8959;
        @StyleableRes
        public static final int Theme_actionModePasteDrawable = 8960;
        @StyleableRes
        public static final int Theme_actionModePopupWindowStyle = 8961;
        @StyleableRes
        public static final int Theme_actionModeSelectAllDrawable = 8962;
        @StyleableRes
        public static final int Theme_actionModeShareDrawable = 8963;
        @StyleableRes
        public static final int Theme_actionModeSplitBackground = 8964;
        @StyleableRes
        public static final int Theme_actionModeStyle = 8965;
        @StyleableRes
        public static final int Theme_actionModeWebSearchDrawable = 8966;
        @StyleableRes
        public static final int Theme_actionOverflowButtonStyle = 8967;
        @StyleableRes
        public static final int Theme_actionOverflowMenuStyle = 8968;
        @StyleableRes
        public static final int Theme_activityChooserViewStyle = 8969;
        @StyleableRes
        public static final int Theme_alertDialogButtonGroupStyle = 8970;
        @StyleableRes
        public static final int Theme_alertDialogCenterButtons = 8971;
        @StyleableRes
        public static final int Theme_alertDialogStyle = 8972;
        @StyleableRes
        public static final int Theme_alertDialogTheme = 8973;
        @StyleableRes
        public static final int Theme_android_windowAnimationStyle = 8974;
        @StyleableRes
        public static final int Theme_android_windowIsFloating = 8975;
        @StyleableRes
        public static final int Theme_autoCompleteTextViewStyle = 8976;
        @StyleableRes
        public static final int Theme_borderlessButtonStyle = 8977;
        @StyleableRes
        public static final int Theme_buttonBarButtonStyle = 8978;
        @StyleableRes
        public static final int Theme_buttonBarNegativeButtonStyle = 8979;
        @StyleableRes
        public static final int Theme_buttonBarNeutralButtonStyle = 8980;
        @StyleableRes
        public static final int Theme_buttonBarPositiveButtonStyle = 8981;
        @StyleableRes
        public static final int Theme_buttonBarStyle = 8982;
        @StyleableRes
        public static final int Theme_buttonStyle = 8983;
        @StyleableRes
        public static final int Theme_buttonStyleSmall = 8984;
        @StyleableRes
        public static final int Theme_checkboxStyle = 8985;
        @StyleableRes
        public static final int Theme_checkedTextViewStyle = 8986;
        @StyleableRes
        public static final int Theme_colorAccent = 8987;
        @StyleableRes
        public static final int Theme_colorButtonNormal = 8988;
        @StyleableRes
        public static final int Theme_colorControlActivated = 8989;
        @StyleableRes
        public static final int Theme_colorControlHighlight = 8990;
        @StyleableRes
        public static final int Theme_colorControlNormal = 8991;
        @StyleableRes
        public static final int Theme_colorPrimary = 8992;
        @StyleableRes
        public static final int Theme_colorPrimaryDark = 8993;
        @StyleableRes
        public static final int Theme_colorSwitchThumbNormal = 8994;
        @StyleableRes
        public static final int Theme_controlBackground = 8995;
        @StyleableRes
        public static final int Theme_dialogPreferredPadding = 8996;
        @StyleableRes
        public static final int Theme_dialogTheme = 8997;
        @StyleableRes
        public static final int Theme_discreteSeekBarStyle = 8998;
        @StyleableRes
        public static final int Theme_dividerHorizontal = 8999;
        @StyleableRes
        public static final int Theme_dividerVertical = 9000;
        @StyleableRes
        public static final int Theme_dropDownListViewStyle = 9001;
        @StyleableRes
        public static final int Theme_dropdownListPreferredItemHeight = 9002;
        @StyleableRes
        public static final int Theme_editTextBackground = 9003;
        @StyleableRes
        public static final int Theme_editTextColor = 9004;
        @StyleableRes
        public static final int Theme_editTextStyle = 9005;
        @StyleableRes
        public static final int Theme_homeAsUpIndicator = 9006;
        @StyleableRes
        public static final int Theme_listChoiceBackgroundIndicator = 9007;
        @StyleableRes
        public static final int Theme_listDividerAlertDialog = 9008;
        @StyleableRes
        public static final int Theme_listPopupWindowStyle = 9009;
        @StyleableRes
        public static final int Theme_listPreferredItemHeight = 9010;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightLarge = 9011;
        @StyleableRes
        public static final int Theme_listPreferredItemHeightSmall = 9012;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingLeft = 9013;
        @StyleableRes
        public static final int Theme_listPreferredItemPaddingRight = 9014;
        @StyleableRes
        public static final int Theme_panelBackground = 9015;
        @StyleableRes
        public static final int Theme_panelMenuListTheme = 9016;
        @StyleableRes
        public static final int Theme_panelMenuListWidth = 9017;
        @StyleableRes
        public static final int Theme_popupMenuStyle = 9018;
        @StyleableRes
        public static final int Theme_popupWindowStyle = 9019;
        @StyleableRes
        public static final int Theme_radioButtonStyle = 9020;
        @StyleableRes
        public static final int Theme_ratingBarStyle = 9021;
        @StyleableRes
        public static final int Theme_searchViewStyle = 9022;
        @StyleableRes
        public static final int Theme_selectableItemBackground = 9023;
        @StyleableRes
        public static final int Theme_selectableItemBackgroundBorderless = 9024;
        @StyleableRes
        public static final int Theme_spinnerDropDownItemStyle = 9025;
        @StyleableRes
        public static final int Theme_spinnerStyle = 9026;
        @StyleableRes
        public static final int Theme_switchStyle = 9027;
        @StyleableRes
        public static final int Theme_textAppearanceLargePopupMenu = 9028;
        @StyleableRes
        public static final int Theme_textAppearanceListItem = 9029;
        @StyleableRes
        public static final int Theme_textAppearanceListItemSmall = 9030;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultSubtitle = 9031;
        @StyleableRes
        public static final int Theme_textAppearanceSearchResultTitle = 9032;
        @StyleableRes
        public static final int Theme_textAppearanceSmallPopupMenu = 9033;
        @StyleableRes
        public static final int Theme_textColorAlertDialogListItem = 9034;
        @StyleableRes
        public static final int Theme_textColorSearchUrl = 9035;
        @StyleableRes
        public static final int Theme_toolbarNavigationButtonStyle = 9036;
        @StyleableRes
        public static final int Theme_toolbarStyle = 9037;
        @StyleableRes
        public static final int Theme_windowActionBar = 9038;
        @StyleableRes
        public static final int Theme_windowActionBarOverlay = 9039;
        @StyleableRes
        public static final int Theme_windowActionModeOverlay = 9040;
        @StyleableRes
        public static final int Theme_windowFixedHeightMajor = 9041;
        @StyleableRes
        public static final int Theme_windowFixedHeightMinor = 9042;
        @StyleableRes
        public static final int Theme_windowFixedWidthMajor = 9043;
        @StyleableRes
        public static final int Theme_windowFixedWidthMinor = 9044;
        @StyleableRes
        public static final int Theme_windowMinWidthMajor = 9045;
        @StyleableRes
        public static final int Theme_windowMinWidthMinor = 9046;
        @StyleableRes
        public static final int Theme_windowNoTitle = 9047;
        /**
         * TimeCountView_ (9051–9053) follows ThemeEnforcement_ because "Th" sorts below "Ti".
         * Toolbar_ follows at 9054.
         */
        @StyleableRes
        public static final int TimeCountView_colorFilter = 9051;
        @StyleableRes
        public static final int TimeCountView_show_des = 9052;
        @StyleableRes
        public static final int TimeCountView_show_hour = 9053;
        /**
         * Toolbar_ holds 30 values, 9054–9083. Its contentInset suffixes match those of ActionBar_
         * (7153–7158) by name but not by number.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 9054;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 9055;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 9056;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 9057;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 9058;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 9059;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 9060;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 9061;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 9062;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 9063;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 9064;
        @StyleableRes
        public static final int Toolbar_logo = 9065;
        @StyleableRes
        public static final int Toolbar_logoDescription = 9066;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 9067;
        @StyleableRes
        public static final int Toolbar_menu = 9068;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 9069;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 9070;
        @StyleableRes
        public static final int Toolbar_popupTheme = 9071;
        @StyleableRes
        public static final int Toolbar_subtitle = 9072;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 9073;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 9074;
        @StyleableRes
        public static final int Toolbar_title = 9075;
        @StyleableRes
        public static final int Toolbar_titleMargin = 9076;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 9077;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 9078;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 9079;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 9080;
        @StyleableRes
        public static final int Toolbar_titleMargins = 9081;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 9082;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 9083;
        /**
         * Transform_ (9084–9097) precedes Transition_ (9098–9107) because "Transf" sorts below
         * "Transi".
         */
        @StyleableRes
        public static final int Transform_android_elevation = 9084;
        @StyleableRes
        public static final int Transform_android_rotation = 9085;
        @StyleableRes
        public static final int Transform_android_rotationX = 9086;
        @StyleableRes
        public static final int Transform_android_rotationY = 9087;
        @StyleableRes
        public static final int Transform_android_scaleX = 9088;
        @StyleableRes
        public static final int Transform_android_scaleY = 9089;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 9090;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 9091;
        @StyleableRes
        public static final int Transform_android_translationX = 9092;
        @StyleableRes
        public static final int Transform_android_translationY = 9093;
        @StyleableRes
        public static final int Transform_android_translationZ = 9094;
        @StyleableRes
        public static final int Transform_pivotAnchor = 9095;
        @StyleableRes
        public static final int Transform_pivotX = 9096;
        @StyleableRes
        public static final int Transform_pivotY = 9097;
        @StyleableRes
        public static final int Transition_android_id = 9098;
        @StyleableRes
        public static final int Transition_autoTransition = 9099;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 9100;
        @StyleableRes
        public static final int Transition_constraintSetStart = 9101;
        @StyleableRes
        public static final int Transition_duration = 9102;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 9103;
        @StyleableRes
        public static final int Transition_motionInterpolator = 9104;
        @StyleableRes
        public static final int Transition_pathMotionArc = 9105;
        @StyleableRes
        public static final int Transition_staggered = 9106;
        @StyleableRes
        public static final int Transition_transitionDisable = 9107;
        /**
         * TwoLevelHeader_ holds 9108–9113. Its srlMaxRage and srlRefreshRage suffixes match attr
         * fields 1107 and 1111 by name.
         */
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 9108;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 9109;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 9110;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 9111;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 9112;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 9113;
        @StyleableRes
        public static final int UICircleImageView_border_color = 9114;
        @StyleableRes
        public static final int UICircleImageView_border_width = 9115;
        @StyleableRes
        public static final int UICircleImageView_corner_bottom_left_radius = 9116;
        @StyleableRes
        public static final int UICircleImageView_corner_bottom_right_radius = 9117;
        @StyleableRes
        public static final int UICircleImageView_corner_radius_uicicle = 9118;
        @StyleableRes
        public static final int UICircleImageView_corner_top_left_radius = 9119;
        @StyleableRes
        public static final int UICircleImageView_corner_top_right_radius = 9120;
        @StyleableRes
        public static final int UICircleImageView_inner_border_color = 9121;
        @StyleableRes
        public static final int UICircleImageView_inner_border_width = 9122;
        @StyleableRes
        public static final int UICircleImageView_is_circle = 9123;
        @StyleableRes
        public static final int UICircleImageView_is_cover_src = 9124;
        @StyleableRes
        public static final int UICircleImageView_mask_color = 9125;
        /**
         * Variant_ (9126–9130), View_ (9131–9135) and the View-prefixed groups after it keep the
         * group-name order. View_android_theme (9132) and View_theme (9135) are two separate
         * entries.
         */
        @StyleableRes
        public static final int Variant_constraints = 9126;
        @StyleableRes
        public static final int Variant_region_heightLessThan = 9127;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 9128;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 9129;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 9130;
        @StyleableRes
        public static final int View_android_focusable = 9131;
        @StyleableRes
        public static final int View_android_theme = 9132;
        @StyleableRes
        public static final int View_paddingEnd = 9133;
        @StyleableRes
        public static final int View_paddingStart = 9134;
        @StyleableRes
        public static final int View_theme = 9135;
        /**
         * ViewBackgroundHelper_ (9136–9138), ViewPager2_ (9139) and ViewStubCompat_ (9140–9142)
         * are ordered by 'B' < 'P' < 'S'.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 9136;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 9137;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 9138;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 9139;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 9140;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 9141;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 9142;
        /**
         * WaveSwipeHeader_ holds 9143–9146, the last group whose name starts with a capital.
         */
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 9143;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 9144;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 9145;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 9146;
        /**
         * rp_, stl_SmartTabLayout_ and xfermode_ start with lower-case letters, so under ASCII
         * order they come after every capitalised group.
         */
        @StyleableRes
        public static final int rp_rp_stroke = 9147;
        /**
         * stl_SmartTabLayout_ fills 9148–9176 with the same 29 suffixes, in the same order, as the
         * attr fields stl_clickable through stl_underlineThickness (1142–1170). Each literal is
         * still set on its own.
         */
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_clickable = 9148;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 9149;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 9150;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 9151;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 9152;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 9153;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 9154;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 9155;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 9156;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 9157;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColor = 9158;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColors = 9159;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerThickness = 9160;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 9161;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 9162;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColor = 9163;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColors = 9164;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 9165;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 9166;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 9167;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 9168;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 9169;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 9170;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 9171;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineColor = 9172;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineThickness = 9173;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_titleOffset = 9174;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineColor = 9175;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineThickness = 9176;
        /**
         * xfermode_radio_btn_text_xfermode (9178) is the highest value in the holders above id. A
         * new styleable numbered one past it would collide with R2.id.cancel at 9179.
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_size_xfermode = 9177;
        @StyleableRes
        public static final int xfermode_radio_btn_text_xfermode = 9178;
    }

    /**
     * Holds 21 style constants in one unbroken run, 6375–6395, ordered by name in ASCII.
     * AVLoadingIndicatorView (6375) therefore leads ActivityTranslucent (6378) because 'V' (86)
     * sorts below 'c' (99).
     */
    public static final class style {
        @StyleRes
        public static final int AVLoadingIndicatorView = 6375;
        /**
         * The _Large (6376) and _Small (6377) variants follow the bare AVLoadingIndicatorView
         * (6375), since a name that is a prefix of another sorts first.
         */
        @StyleRes
        public static final int AVLoadingIndicatorView_Large = 6376;
        @StyleRes
        public static final int AVLoadingIndicatorView_Small = 6377;
        @StyleRes
        public static final int ActivityTranslucent = 6378;
        @StyleRes
        public static final int AlertDialog_AppCompat = 6379;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 6380;
        /**
         * AlphaDialog (6381) follows AlertDialog_AppCompat_Light (6380) because "Ale" sorts below
         * "Alp".
         */
        @StyleRes
        public static final int AlphaDialog = 6381;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 6382;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 6383;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 6384;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 6385;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 6386;
        @StyleRes
        public static final int Animation_Translucent_Style = 6387;
        /**
         * Base_ entries start at 6388, after the Animation_ entries (6382–6387), because 'n' sorts
         * below 's'.
         */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 6388;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 6389;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 6390;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 6391;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 6392;
        @StyleRes
        public static final int Base_CardView = 6393;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6394;
        /**
         * Base_DialogWindowTitle_AppCompat (6395) follows
         * Base_DialogWindowTitleBackground_AppCompat (6394). After the shared
         * "Base_DialogWindowTitle", 'B' (66) sorts below '_' (95).
         */
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 6395;
    }

    public static final class dimen {
        /**
         * notification_ entries take 2206–2220, directly after mtrl_toolbar_default_height (2205).
         */
        public static final @DimenRes int notification_action_icon_size = 2206;

        public static final @DimenRes int notification_action_text_size = 2207;

        public static final @DimenRes int notification_big_circle_margin = 2208;

        public static final @DimenRes int notification_content_margin_start = 2209;

        public static final @DimenRes int notification_large_icon_height = 2210;

        public static final @DimenRes int notification_large_icon_width = 2211;

        public static final @DimenRes int notification_main_column_padding_top = 2212;

        public static final @DimenRes int notification_media_narrow_margin = 2213;

        public static final @DimenRes int notification_right_icon_size = 2214;

        public static final @DimenRes int notification_right_side_padding_top = 2215;

        public static final @DimenRes int notification_small_icon_background_padding = 2216;

        public static final @DimenRes int notification_small_icon_size_as_large = 2217;

        public static final @DimenRes int notification_subtext_size = 2218;

        public static final @DimenRes int notification_top_pad = 2219;

        public static final @DimenRes int notification_top_pad_large_text = 2220;

        /**
         * rc_layout_margin_16 is 2221. The 16 in the name plays no part in the value, which comes
         * from "rc" sorting between "notification" and "red".
         */
        public static final @DimenRes int rc_layout_margin_16 = 2221;

        /**
         * The red_point_ entries are declared from 2230 down to 2225, but the numbers rise in
         * ASCII name order. prompt_corner_lb_radius is 2222, then lt_radius 2223, radius 2224,
         * height 2225, padding 2226, with_stroke_height 2227, simple_size 2228,
         * simple_with_stroke_size 2229 and stroke_width 2230.
         */
        public static final @DimenRes int red_point_stroke_width = 2230;

        public static final @DimenRes int red_point_prompt_corner_radius = 2224;

        public static final @DimenRes int red_point_prompt_corner_lt_radius = 2223;

        public static final @DimenRes int red_point_prompt_corner_lb_radius = 2222;

        public static final @DimenRes int red_point_simple_with_stroke_size = 2229;

        public static final @DimenRes int red_point_simple_size = 2228;

        public static final @DimenRes int red_point_prompt_with_stroke_height = 2227;

        public static final @DimenRes int red_point_prompt_padding = 2226;

        public static final @DimenRes int red_point_prompt_height = 2225;

        /**
         * subtitle_ entries hold 2244–2247. test_mtrl_calendar_day_cornerSize follows at 2248.
         */
        public static final @DimenRes int subtitle_corner_radius = 2244;

        public static final @DimenRes int subtitle_outline_width = 2245;

        public static final @DimenRes int subtitle_shadow_offset = 2246;

        public static final @DimenRes int subtitle_shadow_radius = 2247;

        public static final @DimenRes int test_mtrl_calendar_day_cornerSize = 2248;

        /**
         * The text_ entries run 2249–2258. text_15dp (2249) comes before text_big_20dp (2250)
         * because '1' (49) sorts below 'b' (98). The dp figure in each name plays no part in its
         * number.
         */
        public static final @DimenRes int text_15dp = 2249;

        public static final @DimenRes int text_big_20dp = 2250;

        public static final @DimenRes int text_big_24dp = 2251;

        public static final @DimenRes int text_big_30dp = 2252;

        public static final @DimenRes int text_l_16dp = 2253;

        public static final @DimenRes int text_m_12dp = 2254;

        public static final @DimenRes int text_normal_18dp = 2255;

        public static final @DimenRes int text_s_14dp = 2256;

        public static final @DimenRes int text_xm_10dp = 2258;

        /**
         * The sp_ entries run from 2231 at sp_10 to 2243 at sp_32 in name order, not by the figure
         * after sp_. sp_18 is 2239 and the next entry, sp_20, is 2240. The value is an identifier,
         * so R2.dimen.sp_14 reads as 2235.
         */
        public static final @DimenRes int sp_10 = 2231;

        /**
         * text_size_20 (2257) sits between text_s_14dp (2256) and text_xm_10dp (2258). "text_s_"
         * sorts below "text_si" because '_' (95) is below 'i' (105), and "text_size" sorts below
         * "text_xm".
         */
        public static final @DimenRes int text_size_20 = 2257;

        public static final @DimenRes int sp_32 = 2243;

        public static final @DimenRes int sp_24 = 2242;

        public static final @DimenRes int sp_21 = 2241;

        public static final @DimenRes int sp_20 = 2240;

        public static final @DimenRes int sp_18 = 2239;

        public static final @DimenRes int sp_17 = 2238;

        public static final @DimenRes int sp_16 = 2237;

        public static final @DimenRes int sp_15 = 2236;

        public static final @DimenRes int sp_14 = 2235;

        public static final @DimenRes int sp_13 = 2234;

        public static final @DimenRes int sp_12 = 2233;

        public static final @DimenRes int sp_11 = 2232;

        /**
         * upsdk_dialog_subtitle_size (2268) is declared before upsdk_dialog_content_size (2267),
         * whose lower number comes from 'c' sorting below 's'. These two are the highest dimen
         * values shown.
         */
        public static final @DimenRes int upsdk_dialog_subtitle_size = 2268;

        public static final @DimenRes int upsdk_dialog_content_size = 2267;

        /**
         * tooltip_ entries hold 2259–2266, between text_xm_10dp (2258) and the upsdk_ entries
         * (2267–2268).
         */
        public static final @DimenRes int tooltip_corner_radius = 2259;

        public static final @DimenRes int tooltip_horizontal_padding = 2260;

        public static final @DimenRes int tooltip_margin = 2261;

        public static final @DimenRes int tooltip_precise_anchor_extra_offset = 2262;

        public static final @DimenRes int tooltip_precise_anchor_threshold = 2263;

        public static final @DimenRes int tooltip_vertical_padding = 2264;

        public static final @DimenRes int tooltip_y_offset_non_touch = 2265;

        public static final @DimenRes int tooltip_y_offset_touch = 2266;

        /**
         * material_ entries take 2055–2059 and media_margin takes 2060, ahead of mtrl_ at 2061
         * ("ma" < "me" < "mt").
         */
        public static final @DimenRes int material_emphasis_disabled = 2055;

        public static final @DimenRes int material_emphasis_high_type = 2056;

        public static final @DimenRes int material_emphasis_medium = 2057;

        public static final @DimenRes int material_text_view_test_line_height = 2058;

        public static final @DimenRes int material_text_view_test_line_height_override = 2059;

        public static final @DimenRes int media_margin = 2060;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_bottom = 2061;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_end = 2062;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_start = 2063;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_top = 2064;

        public static final @DimenRes int mtrl_alert_dialog_picker_background_inset = 2065;

        public static final @DimenRes int mtrl_badge_horizontal_edge_offset = 2066;

        public static final @DimenRes int mtrl_badge_long_text_horizontal_padding = 2067;

        public static final @DimenRes int mtrl_badge_radius = 2068;

        public static final @DimenRes int mtrl_badge_text_horizontal_edge_offset = 2069;

        public static final @DimenRes int mtrl_badge_text_size = 2070;

        public static final @DimenRes int mtrl_badge_with_text_radius = 2071;

        public static final @DimenRes int mtrl_bottomappbar_fabOffsetEndMode = 2072;

        public static final @DimenRes int mtrl_bottomappbar_fab_bottom_margin = 2073;

        public static final @DimenRes int mtrl_bottomappbar_fab_cradle_margin = 2074;

        public static final @DimenRes int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2075;

        public static final @DimenRes int mtrl_bottomappbar_fab_cradle_vertical_offset = 2076;

        public static final @DimenRes int mtrl_bottomappbar_height = 2077;

        /**
         * mtrl_btn_ holds 2078–2099. mtrl_btn_z (2099) sorts last because 'z' is the highest
         * letter after "mtrl_btn_".
         */
        public static final @DimenRes int mtrl_btn_corner_radius = 2078;

        public static final @DimenRes int mtrl_btn_dialog_btn_min_width = 2079;

        public static final @DimenRes int mtrl_btn_disabled_elevation = 2080;

        public static final @DimenRes int mtrl_btn_disabled_z = 2081;

        public static final @DimenRes int mtrl_btn_elevation = 2082;

        public static final @DimenRes int mtrl_btn_focused_z = 2083;

        public static final @DimenRes int mtrl_btn_hovered_z = 2084;

        public static final @DimenRes int mtrl_btn_icon_btn_padding_left = 2085;

        public static final @DimenRes int mtrl_btn_icon_padding = 2086;

        public static final @DimenRes int mtrl_btn_inset = 2087;

        public static final @DimenRes int mtrl_btn_letter_spacing = 2088;

        public static final @DimenRes int mtrl_btn_padding_bottom = 2089;

        public static final @DimenRes int mtrl_btn_padding_left = 2090;

        public static final @DimenRes int mtrl_btn_padding_right = 2091;

        public static final @DimenRes int mtrl_btn_padding_top = 2092;

        public static final @DimenRes int mtrl_btn_pressed_z = 2093;

        public static final @DimenRes int mtrl_btn_stroke_size = 2094;

        public static final @DimenRes int mtrl_btn_text_btn_icon_padding = 2095;

        public static final @DimenRes int mtrl_btn_text_btn_padding_left = 2096;

        public static final @DimenRes int mtrl_btn_text_btn_padding_right = 2097;

        public static final @DimenRes int mtrl_btn_text_size = 2098;

        public static final @DimenRes int mtrl_btn_z = 2099;

        /**
         * mtrl_calendar_ holds 2100–2140. The margin_ fields declared among these lines hold much
         * lower values (2052–2054).
         */
        public static final @DimenRes int mtrl_calendar_action_height = 2100;

        public static final @DimenRes int mtrl_calendar_action_padding = 2101;

        public static final @DimenRes int mtrl_calendar_bottom_padding = 2102;

        public static final @DimenRes int mtrl_calendar_content_padding = 2103;

        public static final @DimenRes int mtrl_calendar_day_corner = 2104;

        public static final @DimenRes int mtrl_calendar_day_height = 2105;

        public static final @DimenRes int mtrl_calendar_day_horizontal_padding = 2106;

        public static final @DimenRes int mtrl_calendar_day_today_stroke = 2107;

        public static final @DimenRes int mtrl_calendar_day_vertical_padding = 2108;

        public static final @DimenRes int mtrl_calendar_day_width = 2109;

        public static final @DimenRes int mtrl_calendar_days_of_week_height = 2110;

        public static final @DimenRes int mtrl_calendar_dialog_background_inset = 2111;

        public static final @DimenRes int mtrl_calendar_header_content_padding = 2112;

        public static final @DimenRes int mtrl_calendar_header_content_padding_fullscreen = 2113;

        public static final @DimenRes int mtrl_calendar_header_divider_thickness = 2114;

        public static final @DimenRes int mtrl_calendar_header_height = 2115;

        public static final @DimenRes int mtrl_calendar_header_height_fullscreen = 2116;

        public static final @DimenRes int mtrl_calendar_header_selection_line_height = 2117;

        public static final @DimenRes int mtrl_calendar_header_text_padding = 2118;

        public static final @DimenRes int mtrl_calendar_header_toggle_margin_bottom = 2119;

        public static final @DimenRes int mtrl_calendar_header_toggle_margin_top = 2120;

        public static final @DimenRes int mtrl_calendar_landscape_header_width = 2121;

        /**
         * margin_xs (2054), margin_m (2053) and margin_l (2052) are declared in falling order.
         * Their numbers, all below material_emphasis_disabled (2055), follow from "margin" sorting
         * below "material" ('g' < 't').
         */
        public static final @DimenRes int margin_xs = 2054;

        public static final @DimenRes int margin_m = 2053;

        public static final @DimenRes int margin_l = 2052;

        public static final @DimenRes int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2122;

        public static final @DimenRes int mtrl_calendar_month_horizontal_padding = 2123;

        public static final @DimenRes int mtrl_calendar_month_vertical_padding = 2124;

        public static final @DimenRes int mtrl_calendar_navigation_bottom_padding = 2125;

        public static final @DimenRes int mtrl_calendar_navigation_height = 2126;

        public static final @DimenRes int mtrl_calendar_navigation_top_padding = 2127;

        public static final @DimenRes int mtrl_calendar_pre_l_text_clip_padding = 2128;

        public static final @DimenRes int mtrl_calendar_selection_baseline_to_top_fullscreen = 2129;

        public static final @DimenRes int mtrl_calendar_selection_text_baseline_to_bottom = 2130;

        public static final @DimenRes int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131;

        public static final @DimenRes int mtrl_calendar_selection_text_baseline_to_top = 2132;

        public static final @DimenRes int mtrl_calendar_text_input_padding_top = 2133;

        public static final @DimenRes int mtrl_calendar_title_baseline_to_top = 2134;

        public static final @DimenRes int mtrl_calendar_title_baseline_to_top_fullscreen = 2135;

        public static final @DimenRes int mtrl_calendar_year_corner = 2136;

        public static final @DimenRes int mtrl_calendar_year_height = 2137;

        public static final @DimenRes int mtrl_calendar_year_horizontal_padding = 2138;

        public static final @DimenRes int mtrl_calendar_year_vertical_padding = 2139;

        public static final @DimenRes int mtrl_calendar_year_width = 2140;

        /**
         * mtrl_card_ holds 2141–2146 and mtrl_chip_ holds 2147–2148, after the calendar group
         * because "ca" sorts below "ch".
         */
        public static final @DimenRes int mtrl_card_checked_icon_margin = 2141;

        public static final @DimenRes int mtrl_card_checked_icon_size = 2142;

        public static final @DimenRes int mtrl_card_corner_radius = 2143;

        public static final @DimenRes int mtrl_card_dragged_z = 2144;

        public static final @DimenRes int mtrl_card_elevation = 2145;

        public static final @DimenRes int mtrl_card_spacing = 2146;

        public static final @DimenRes int mtrl_chip_pressed_translation_z = 2147;

        public static final @DimenRes int mtrl_chip_text_size = 2148;

        public static final @DimenRes int mtrl_exposed_dropdown_menu_popup_elevation = 2149;

        public static final @DimenRes int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2150;

        public static final @DimenRes int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2151;

        /**
         * mtrl_extended_fab_ (2152–2168) precedes mtrl_fab_ (2169–2172) because 'e' sorts below
         * 'f'.
         */
        public static final @DimenRes int mtrl_extended_fab_bottom_padding = 2152;

        public static final @DimenRes int mtrl_extended_fab_corner_radius = 2153;

        public static final @DimenRes int mtrl_extended_fab_disabled_elevation = 2154;

        public static final @DimenRes int mtrl_extended_fab_disabled_translation_z = 2155;

        public static final @DimenRes int mtrl_extended_fab_elevation = 2156;

        public static final @DimenRes int mtrl_extended_fab_end_padding = 2157;

        public static final @DimenRes int mtrl_extended_fab_end_padding_icon = 2158;

        public static final @DimenRes int mtrl_extended_fab_icon_size = 2159;

        public static final @DimenRes int mtrl_extended_fab_icon_text_spacing = 2160;

        public static final @DimenRes int mtrl_extended_fab_min_height = 2161;

        public static final @DimenRes int mtrl_extended_fab_min_width = 2162;

        public static final @DimenRes int mtrl_extended_fab_start_padding = 2163;

        public static final @DimenRes int mtrl_extended_fab_start_padding_icon = 2164;

        public static final @DimenRes int mtrl_extended_fab_top_padding = 2165;

        public static final @DimenRes int mtrl_extended_fab_translation_z_base = 2166;

        public static final @DimenRes int mtrl_extended_fab_translation_z_hovered_focused = 2167;

        public static final @DimenRes int mtrl_extended_fab_translation_z_pressed = 2168;

        public static final @DimenRes int mtrl_fab_elevation = 2169;

        public static final @DimenRes int mtrl_fab_min_touch_target = 2170;

        public static final @DimenRes int mtrl_fab_translation_z_hovered_focused = 2171;

        public static final @DimenRes int mtrl_fab_translation_z_pressed = 2172;

        /**
         * The mtrl_high_ripple_ (2173–2176) and mtrl_low_ripple_ (2178–2181) entries hold matching
         * suffix sets. mtrl_large_touch_target (2177) falls between them in name order.
         */
        public static final @DimenRes int mtrl_high_ripple_default_alpha = 2173;

        public static final @DimenRes int mtrl_high_ripple_focused_alpha = 2174;

        public static final @DimenRes int mtrl_high_ripple_hovered_alpha = 2175;

        public static final @DimenRes int mtrl_high_ripple_pressed_alpha = 2176;

        public static final @DimenRes int mtrl_large_touch_target = 2177;

        public static final @DimenRes int mtrl_low_ripple_default_alpha = 2178;

        public static final @DimenRes int mtrl_low_ripple_focused_alpha = 2179;

        public static final @DimenRes int mtrl_low_ripple_hovered_alpha = 2180;

        public static final @DimenRes int mtrl_low_ripple_pressed_alpha = 2181;

        public static final @DimenRes int mtrl_min_touch_target_size = 2182;

        public static final @DimenRes int mtrl_navigation_elevation = 2183;

        public static final @DimenRes int mtrl_navigation_item_horizontal_padding = 2184;

        public static final @DimenRes int mtrl_navigation_item_icon_padding = 2185;

        public static final @DimenRes int mtrl_navigation_item_icon_size = 2186;

        public static final @DimenRes int mtrl_navigation_item_shape_horizontal_margin = 2187;

        public static final @DimenRes int mtrl_navigation_item_shape_vertical_margin = 2188;

        /**
         * mtrl_shape_corner_size_ holds 2189–2191, in the order large, medium, small, which is
         * alphabetical and unrelated to size.
         */
        public static final @DimenRes int mtrl_shape_corner_size_large_component = 2189;

        public static final @DimenRes int mtrl_shape_corner_size_medium_component = 2190;

        public static final @DimenRes int mtrl_shape_corner_size_small_component = 2191;

        public static final @DimenRes int mtrl_snackbar_action_text_color_alpha = 2192;

        public static final @DimenRes int mtrl_snackbar_background_corner_radius = 2193;

        public static final @DimenRes int mtrl_snackbar_background_overlay_color_alpha = 2194;

        public static final @DimenRes int mtrl_snackbar_margin = 2195;

        public static final @DimenRes int mtrl_switch_thumb_elevation = 2196;

        public static final @DimenRes int mtrl_textinput_box_corner_radius_medium = 2197;

        public static final @DimenRes int mtrl_textinput_box_corner_radius_small = 2198;

        public static final @DimenRes int mtrl_textinput_box_label_cutout_padding = 2199;

        public static final @DimenRes int mtrl_textinput_box_stroke_width_default = 2200;

        public static final @DimenRes int mtrl_textinput_box_stroke_width_focused = 2201;

        public static final @DimenRes int mtrl_textinput_end_icon_margin_start = 2202;

        public static final @DimenRes int mtrl_textinput_outline_box_expanded_padding = 2203;

        public static final @DimenRes int mtrl_textinput_start_icon_margin_end = 2204;

        /**
         * mtrl_toolbar_default_height (2205) is the last mtrl_ value.
         */
        public static final @DimenRes int mtrl_toolbar_default_height = 2205;

        /**
         * login_ entries (2049–2051) are declared last but hold the lowest dimen values shown,
         * because "lo" sorts below "ma".
         */
        public static final @DimenRes int login_input_size = 2049;

        public static final @DimenRes int login_sub_size = 2050;

        public static final @DimenRes int login_title_size = 2051;
    }

    public static final class color {
        public static final @ColorRes int abc_background_cache_hint_selector_material_dark = 1355;
        
        public static final @ColorRes int abc_background_cache_hint_selector_material_light = 1356;
        
        public static final @ColorRes int abc_btn_colored_borderless_text_material = 1357;
        
        public static final @ColorRes int abc_btn_colored_text_material = 1358;
        
        public static final @ColorRes int abc_color_highlight_material = 1359;
        
        public static final @ColorRes int abc_decor_view_status_guard = 1360;
        
        public static final @ColorRes int abc_decor_view_status_guard_light = 1361;
        
        public static final @ColorRes int abc_hint_foreground_material_dark = 1362;
        
        public static final @ColorRes int abc_hint_foreground_material_light = 1363;
        
        public static final @ColorRes int abc_input_method_navigation_guard = 1364;
        
        public static final @ColorRes int abc_primary_text_disable_only_material_dark = 1365;
        
        public static final @ColorRes int abc_primary_text_disable_only_material_light = 1366;
        
        public static final @ColorRes int abc_primary_text_material_dark = 1367;
        
        public static final @ColorRes int abc_primary_text_material_light = 1368;
        
        public static final @ColorRes int abc_search_url_text = 1369;
        
        public static final @ColorRes int abc_search_url_text_normal = 1370;
        
        public static final @ColorRes int abc_search_url_text_pressed = 1371;
        
        public static final @ColorRes int abc_search_url_text_selected = 1372;
        
        public static final @ColorRes int abc_secondary_text_material_dark = 1373;
        
        public static final @ColorRes int abc_secondary_text_material_light = 1374;
        
        public static final @ColorRes int abc_tint_btn_checkable = 1375;
        
        public static final @ColorRes int abc_tint_default = 1376;
        
        public static final @ColorRes int abc_tint_edittext = 1377;
        
        public static final @ColorRes int abc_tint_seek_thumb = 1378;
        
        public static final @ColorRes int abc_tint_spinner = 1379;
        
        public static final @ColorRes int abc_tint_switch_track = 1380;
        
        public static final @ColorRes int accent_material_dark = 1381;
        
        public static final @ColorRes int accent_material_light = 1382;
        
        public static final @ColorRes int androidx_core_ripple_material_light = 1383;
        
        public static final @ColorRes int androidx_core_secondary_text_default_material_light = 1384;
        
        public static final @ColorRes int background_floating_material_dark = 1385;
        
        public static final @ColorRes int background_floating_material_light = 1386;
        
        public static final @ColorRes int background_material_dark = 1387;
        
        public static final @ColorRes int background_material_light = 1388;
        
        /**
         * bg_gray (1389) and the biz_account_ entries (1390–1391) sit between
         * background_material_light (1388) and black (1392).
         */
        public static final @ColorRes int bg_gray = 1389;
        
        public static final @ColorRes int biz_account_trans = 1390;
        
        public static final @ColorRes int biz_account_white = 1391;
        
        /**
         * black (1392) precedes black_00_color (1393) and black_20 (1394), since a prefix sorts
         * first.
         */
        public static final @ColorRes int black = 1392;
        
        public static final @ColorRes int black_00_color = 1393;
        
        public static final @ColorRes int black_20 = 1394;
        
        /**
         * black_80 (1398) is declared before black_333333, black_60 and black_40, which hold 1395,
         * 1397 and 1396 further down.
         */
        public static final @ColorRes int black_80 = 1398;
        
        public static final @ColorRes int bright_foreground_disabled_material_dark = 1400;
        
        public static final @ColorRes int bright_foreground_disabled_material_light = 1401;
        
        public static final @ColorRes int bright_foreground_inverse_material_dark = 1402;
        
        public static final @ColorRes int bright_foreground_inverse_material_light = 1403;
        
        public static final @ColorRes int bright_foreground_material_dark = 1404;
        
        public static final @ColorRes int bright_foreground_material_light = 1405;
        
        public static final @ColorRes int button_material_dark = 1406;
        
        public static final @ColorRes int button_material_light = 1407;
        
        public static final @ColorRes int cardview_dark_background = 1408;
        
        public static final @ColorRes int cardview_light_background = 1409;
        
        public static final @ColorRes int cardview_shadow_end_color = 1410;
        
        public static final @ColorRes int cardview_shadow_start_color = 1411;
        
        public static final @ColorRes int checkbox_themeable_attribute_color = 1412;
        
        /**
         * colorWhite (1413) comes before color_0000EE (1414) because 'W' (87) sorts below '_'
         * (95).
         */
        public static final @ColorRes int colorWhite = 1413;
        
        /**
         * The hex-like text in names such as color_0000EE is only part of the identifier; this
         * field holds 1414. The color_ fields are numbered in ASCII name order, with digits before
         * capitals and capitals before lower case, so color_00C882 is 1415 and color_1A546dff is
         * 1416.
         */
        public static final @ColorRes int color_0000EE = 1414;
        
        public static final @ColorRes int color_5B6980 = 1422;

        public static final @ColorRes int color_626665 = 1423;

        public static final @ColorRes int color_969998 = 1427;

        public static final @ColorRes int color_272727 = 1417;

        /**
         * color_4482b8ff (1420) follows color_44546dff (1419) because '5' sorts below '8' at the
         * first differing character.
         */
        public static final @ColorRes int color_4482b8ff = 1420;

        public static final @ColorRes int color_82b8ff = 1426;

        /**
         * black_333333 (1395) falls between black_20 (1394) and black_40 (1396). The next two
         * lines declare 1397 before 1396.
         */
        public static final @ColorRes int black_333333 = 1395;
        public static final @ColorRes int black_60 = 1397;
        public static final @ColorRes int black_40 = 1396;

        /**
         * blue_0076FF (1399) sits between black_80 (1398) and
         * bright_foreground_disabled_material_dark (1400).
         */
        public static final @ColorRes int blue_0076FF = 1399;

        public static final @ColorRes int color_6436EF = 1424;

        public static final @ColorRes int color_6E6E6E = 1425;

        public static final @ColorRes int color_30000000 = 1418;

        public static final @ColorRes int color_1A546dff = 1416;

        public static final @ColorRes int color_546dff = 1421;

        public static final @ColorRes int color_00C882 = 1415;

        public static final @ColorRes int color_44546dff = 1419;

        /**
         * The second part of this holder starts at 1749 with the selector_ entries.
         */
        @ColorRes
        public static final int selector_color_intimate_degree_grade_desc=1749;
        @ColorRes
        public static final int selector_tag_color=1750;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=1751;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=1752;
        @ColorRes
        public static final int switch_thumb_material_dark=1753;
        @ColorRes
        public static final int switch_thumb_material_light=1754;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=1755;
        @ColorRes
        public static final int switch_thumb_normal_material_light=1756;
        @ColorRes
        public static final int test_mtrl_calendar_day=1757;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected=1758;
        /**
         * textGray (1759) and textNormal (1760) follow test_mtrl_calendar_day_selected (1758)
         * because "tes" sorts below "tex".
         */
        @ColorRes
        public static final int textGray=1759;
        @ColorRes
        public static final int textNormal=1760;
        @ColorRes
        public static final int tooltip_background_dark=1761;
        @ColorRes
        public static final int tooltip_background_light=1762;
        /**
         * trans (1763) precedes transparent (1764), since a prefix sorts first.
         */
        @ColorRes
        public static final int trans=1763;
        @ColorRes
        public static final int transparent=1764;
        /**
         * upsdk_ entries hold 1765–1769, after transparent and before video_comment_text (1770).
         */
        @ColorRes
        public static final int upsdk_black=1765;
        @ColorRes
        public static final int upsdk_blue_text_007dff=1766;
        @ColorRes
        public static final int upsdk_category_button_select_pressed=1767;
        @ColorRes
        public static final int upsdk_category_button_select_stroke=1768;
        @ColorRes
        public static final int upsdk_white=1769;
        @ColorRes
        public static final int video_comment_text=1770;
        @ColorRes
        public static final int white=1771;
        /**
         * white_90 (1772) is the highest color value, one past white (1771).
         */
        @ColorRes
        public static final int white_90=1772;
    }

    /**
     * Two unbroken runs are shown, 85–397 (FaceAsCircle to counterOverflowTextAppearance) and
     * 1099–1345 (srlFooterMaxDragRate to yearTodayStyle). Names that start with a capital, the
     * Face entries at 85–100, take the lowest numbers because capitals sort before lower case.
     */
    public static final class attr {
        /**
         * FaceAsCircle (85) is also a suffix in the styleable holder, as
         * FaceImageView_FaceAsCircle at 8025. No value here is computed from another field, so
         * each must be edited on its own.
         */
        @AttrRes
        public static final int FaceAsCircle=85;
        @AttrRes
        public static final int FaceAsRoundRect=86;
        @AttrRes
        public static final int FaceBlueRadus=87;
        @AttrRes
        public static final int FaceBorderColor=88;
        @AttrRes
        public static final int FaceBorderWidth=89;
        @AttrRes
        public static final int FaceFailure=90;
        @AttrRes
        public static final int FaceFailureScaleType=91;
        @AttrRes
        public static final int FacePlaceholder=92;
        @AttrRes
        public static final int FacePlaceholderScaleType=93;
        @AttrRes
        public static final int FaceProcessor=94;
        @AttrRes
        public static final int FaceRatio=95;
        @AttrRes
        public static final int FaceResizeHeight=96;
        @AttrRes
        public static final int FaceResizeWidth=97;
        @AttrRes
        public static final int FaceRoundRectRadius=98;
        @AttrRes
        public static final int FaceRoundingBorderPadding=99;
        @AttrRes
        public static final int FaceScaleType=100;
        /**
         * actionBarDivider (101) is the first lower-case name and comes right after FaceScaleType
         * (100).
         */
        @AttrRes
        public static final int actionBarDivider=101;
        @AttrRes
        public static final int actionBarItemBackground=102;
        @AttrRes
        public static final int actionBarPopupTheme=103;
        @AttrRes
        public static final int actionBarSize=104;
        @AttrRes
        public static final int actionBarSplitStyle=105;
        @AttrRes
        public static final int actionBarStyle=106;
        @AttrRes
        public static final int actionBarTabBarStyle=107;
        @AttrRes
        public static final int actionBarTabStyle=108;
        @AttrRes
        public static final int actionBarTabTextStyle=109;
        @AttrRes
        public static final int actionBarTheme=110;
        @AttrRes
        public static final int actionBarWidgetTheme=111;
        @AttrRes
        public static final int actionButtonStyle=112;
        @AttrRes
        public static final int actionDropDownStyle=113;
        @AttrRes
        public static final int actionLayout=114;
        @AttrRes
        public static final int actionMenuTextAppearance=115;
        @AttrRes
        public static final int actionMenuTextColor=116;
        @AttrRes
        public static final int actionModeBackground=117;
        @AttrRes
        public static final int actionModeCloseButtonStyle=118;
        @AttrRes
        public static final int actionModeCloseDrawable=119;
        @AttrRes
        public static final int actionModeCopyDrawable=120;
        @AttrRes
        public static final int actionModeCutDrawable=121;
        @AttrRes
        public static final int actionModeFindDrawable=122;
        @AttrRes
        public static final int actionModePasteDrawable=123;
        @AttrRes
        public static final int actionModePopupWindowStyle=124;
        @AttrRes
        public static final int actionModeSelectAllDrawable=125;
        @AttrRes
        public static final int actionModeShareDrawable=126;
        @AttrRes
        public static final int actionModeSplitBackground=127;
        @AttrRes
        public static final int actionModeStyle=128;
        @AttrRes
        public static final int actionModeWebSearchDrawable=129;
        @AttrRes
        public static final int actionOverflowButtonStyle=130;
        @AttrRes
        public static final int actionOverflowMenuStyle=131;
        @AttrRes
        public static final int actionProviderClass=132;
        @AttrRes
        public static final int actionTextColorAlpha=133;
        @AttrRes
        public static final int actionViewClass=134;
        @AttrRes
        public static final int activityChooserViewStyle=135;
        @AttrRes
        public static final int actualImageResource=136;
        @AttrRes
        public static final int actualImageScaleType=137;
        @AttrRes
        public static final int actualImageUri=138;
        @AttrRes
        public static final int alertDialogButtonGroupStyle=139;
        @AttrRes
        public static final int alertDialogCenterButtons=140;
        @AttrRes
        public static final int alertDialogStyle=141;
        @AttrRes
        public static final int alertDialogTheme=142;
        @AttrRes
        public static final int allowStacking=143;
        /**
         * alpha (144) precedes alphabeticModifiers (145), since a prefix sorts first.
         */
        @AttrRes
        public static final int alpha=144;
        @AttrRes
        public static final int alphabeticModifiers=145;
        @AttrRes
        public static final int altSrc=146;
        @AttrRes
        public static final int animate_relativeTo=147;
        @AttrRes
        public static final int animationMode=148;
        @AttrRes
        public static final int antiAlias=149;
        @AttrRes
        public static final int appBarLayoutStyle=150;
        @AttrRes
        public static final int applyMotionScene=151;
        @AttrRes
        public static final int arcMode=152;
        @AttrRes
        public static final int arrowHeadLength=153;
        @AttrRes
        public static final int arrowShaftLength=154;
        /**
         * aspectRatio (155) and aspectRatio2 (156) match, by name, the suffixes of
         * CameraView_aspectRatio and BFrameLayout_aspectRatio2 in the styleable holder.
         */
        @AttrRes
        public static final int aspectRatio=155;
        @AttrRes
        public static final int aspectRatio2=156;
        @AttrRes
        public static final int attributeName=157;
        @AttrRes
        public static final int autoCompleteTextViewStyle=158;
        @AttrRes
        public static final int autoFocus=159;
        @AttrRes
        public static final int autoPlay=160;
        @AttrRes
        public static final int autoSizeMaxTextSize=161;
        @AttrRes
        public static final int autoSizeMinTextSize=162;
        @AttrRes
        public static final int autoSizePresetSizes=163;
        @AttrRes
        public static final int autoSizeStepGranularity=164;
        @AttrRes
        public static final int autoSizeTextType=165;
        @AttrRes
        public static final int autoTransition=166;
        @AttrRes
        public static final int autoTurningTime=167;
        @AttrRes
        public static final int backColor=168;
        @AttrRes
        public static final int backWidth=169;
        @AttrRes
        public static final int background=170;
        @AttrRes
        public static final int backgroundColor=171;
        @AttrRes
        public static final int backgroundImage=172;
        @AttrRes
        public static final int backgroundInsetBottom=173;
        @AttrRes
        public static final int backgroundInsetEnd=174;
        @AttrRes
        public static final int backgroundInsetStart=175;
        @AttrRes
        public static final int backgroundInsetTop=176;
        @AttrRes
        public static final int backgroundOverlayColorAlpha=177;
        @AttrRes
        public static final int backgroundSplit=178;
        @AttrRes
        public static final int backgroundStacked=179;
        @AttrRes
        public static final int backgroundTint=180;
        @AttrRes
        public static final int backgroundTintMode=181;
        @AttrRes
        public static final int badgeGravity=182;
        @AttrRes
        public static final int badgeStyle=183;
        @AttrRes
        public static final int badgeTextColor=184;
        @AttrRes
        public static final int barColor=185;
        @AttrRes
        public static final int barLength=186;
        @AttrRes
        public static final int barrierAllowsGoneWidgets=187;
        @AttrRes
        public static final int barrierDirection=188;
        @AttrRes
        public static final int barrierMargin=189;
        @AttrRes
        public static final int behavior_autoHide=190;
        @AttrRes
        public static final int behavior_autoShrink=191;
        @AttrRes
        public static final int behavior_expandedOffset=192;
        @AttrRes
        public static final int behavior_fitToContents=193;
        @AttrRes
        public static final int behavior_halfExpandedRatio=194;
        @AttrRes
        public static final int behavior_hideable=195;
        @AttrRes
        public static final int behavior_overlapTop=196;
        @AttrRes
        public static final int behavior_peekHeight=197;
        @AttrRes
        public static final int behavior_saveFlags=198;
        @AttrRes
        public static final int behavior_skipCollapsed=199;
        @AttrRes
        public static final int bgColor=200;
        /**
         * borderWidth (201) precedes border_color (202) and border_width (203) because 'W' (87)
         * sorts below '_' (95).
         */
        @AttrRes
        public static final int borderWidth=201;
        @AttrRes
        public static final int border_color=202;
        @AttrRes
        public static final int border_width=203;
        @AttrRes
        public static final int borderlessButtonStyle=204;
        @AttrRes
        public static final int bottomAppBarStyle=205;
        @AttrRes
        public static final int bottomNavigationStyle=206;
        @AttrRes
        public static final int bottomSheetDialogTheme=207;
        @AttrRes
        public static final int bottomSheetStyle=208;
        @AttrRes
        public static final int boxBackgroundColor=209;
        @AttrRes
        public static final int boxBackgroundMode=210;
        @AttrRes
        public static final int boxCollapsedPaddingTop=211;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd=212;
        @AttrRes
        public static final int boxCornerRadiusBottomStart=213;
        @AttrRes
        public static final int boxCornerRadiusTopEnd=214;
        @AttrRes
        public static final int boxCornerRadiusTopStart=215;
        @AttrRes
        public static final int boxStrokeColor=216;
        @AttrRes
        public static final int boxStrokeWidth=217;
        @AttrRes
        public static final int boxStrokeWidthFocused=218;
        @AttrRes
        public static final int brightness=219;
        @AttrRes
        public static final int btn_text=220;
        @AttrRes
        public static final int bubble_layout_arrow_index=221;
        @AttrRes
        public static final int bubble_layout_arrow_margin=222;
        @AttrRes
        public static final int bubble_layout_arrow_position=223;
        @AttrRes
        public static final int bubble_layout_background_image_res_id=224;
        @AttrRes
        public static final int bubble_layout_icon_res_id=225;
        @AttrRes
        public static final int bubble_layout_is_big_picture=226;
        @AttrRes
        public static final int bubble_layout_is_custom_picture=227;
        @AttrRes
        public static final int bubble_layout_need_auto_dismiss=228;
        @AttrRes
        public static final int bubble_layout_picture_exist=229;
        @AttrRes
        public static final int bubble_layout_round_corner=230;
        @AttrRes
        public static final int bubble_layout_subtitle=231;
        @AttrRes
        public static final int bubble_layout_subtitle_text_size=232;
        @AttrRes
        public static final int bubble_layout_title=233;
        @AttrRes
        public static final int bubble_layout_title_text_size=234;
        @AttrRes
        public static final int buttonBarButtonStyle=235;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=236;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=237;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=238;
        @AttrRes
        public static final int buttonBarStyle=239;
        @AttrRes
        public static final int buttonCompat=240;
        @AttrRes
        public static final int buttonGravity=241;
        @AttrRes
        public static final int buttonIconDimen=242;
        @AttrRes
        public static final int buttonPanelSideLayout=243;
        @AttrRes
        public static final int buttonStyle=244;
        @AttrRes
        public static final int buttonStyleSmall=245;
        @AttrRes
        public static final int buttonTint=246;
        @AttrRes
        public static final int buttonTintMode=247;
        /**
         * button_text_color, button_text_margin_top and button_text_size (248–250) follow
         * buttonTintMode (247) for the same reason: capitals sort below the underscore.
         */
        @AttrRes
        public static final int button_text_color=248;
        @AttrRes
        public static final int button_text_margin_top=249;
        @AttrRes
        public static final int button_text_size=250;
        @AttrRes
        public static final int canLoop=251;
        @AttrRes
        public static final int cardBackgroundColor=252;
        @AttrRes
        public static final int cardCornerRadius=253;
        @AttrRes
        public static final int cardElevation=254;
        @AttrRes
        public static final int cardForegroundColor=255;
        @AttrRes
        public static final int cardMaxElevation=256;
        @AttrRes
        public static final int cardPreventCornerOverlap=257;
        @AttrRes
        public static final int cardUseCompatPadding=258;
        @AttrRes
        public static final int cardViewStyle=259;
        @AttrRes
        public static final int chainUseRtl=260;
        @AttrRes
        public static final int checkboxStyle=261;
        @AttrRes
        public static final int checked=262;
        @AttrRes
        public static final int checkedButton=263;
        @AttrRes
        public static final int checkedChip=264;
        @AttrRes
        public static final int checkedIcon=265;
        @AttrRes
        public static final int checkedIconEnabled=266;
        @AttrRes
        public static final int checkedIconTint=267;
        @AttrRes
        public static final int checkedIconVisible=268;
        @AttrRes
        public static final int checkedTextViewStyle=269;
        /**
         * checked_model (270) follows checkedTextViewStyle (269).
         */
        @AttrRes
        public static final int checked_model=270;
        @AttrRes
        public static final int chipBackgroundColor=271;
        @AttrRes
        public static final int chipCornerRadius=272;
        @AttrRes
        public static final int chipEndPadding=273;
        @AttrRes
        public static final int chipGroupStyle=274;
        @AttrRes
        public static final int chipIcon=275;
        @AttrRes
        public static final int chipIconEnabled=276;
        @AttrRes
        public static final int chipIconSize=277;
        @AttrRes
        public static final int chipIconTint=278;
        @AttrRes
        public static final int chipIconVisible=279;
        @AttrRes
        public static final int chipMinHeight=280;
        @AttrRes
        public static final int chipMinTouchTargetSize=281;
        @AttrRes
        public static final int chipSpacing=282;
        @AttrRes
        public static final int chipSpacingHorizontal=283;
        @AttrRes
        public static final int chipSpacingVertical=284;
        @AttrRes
        public static final int chipStandaloneStyle=285;
        @AttrRes
        public static final int chipStartPadding=286;
        @AttrRes
        public static final int chipStrokeColor=287;
        @AttrRes
        public static final int chipStrokeWidth=288;
        @AttrRes
        public static final int chipStyle=289;
        @AttrRes
        public static final int chipSurfaceColor=290;
        @AttrRes
        public static final int circleRadius=291;
        @AttrRes
        public static final int clearIcon=292;
        @AttrRes
        public static final int clearsAfterStop=293;
        @AttrRes
        public static final int clickAction=294;
        @AttrRes
        public static final int clip_background=295;
        @AttrRes
        public static final int closable=296;
        @AttrRes
        public static final int closeIcon=297;
        @AttrRes
        public static final int closeIconEnabled=298;
        @AttrRes
        public static final int closeIconEndPadding=299;
        @AttrRes
        public static final int closeIconSize=300;
        @AttrRes
        public static final int closeIconStartPadding=301;
        @AttrRes
        public static final int closeIconTint=302;
        @AttrRes
        public static final int closeIconVisible=303;
        @AttrRes
        public static final int closeImg=304;
        @AttrRes
        public static final int closeItemLayout=305;
        @AttrRes
        public static final int collapseContentDescription=306;
        @AttrRes
        public static final int collapseIcon=307;
        @AttrRes
        public static final int collapsedTitleGravity=308;
        @AttrRes
        public static final int collapsedTitleTextAppearance=309;
        /**
         * An attr field named color can exist alongside the nested class R2.color, because Java
         * keeps field names and class names apart. R2.attr.color is 310, while R2.color names a
         * class.
         */
        @AttrRes
        public static final int color=310;
        @AttrRes
        public static final int colorAccent=311;
        @AttrRes
        public static final int colorBackgroundFloating=312;
        @AttrRes
        public static final int colorButtonNormal=313;
        @AttrRes
        public static final int colorControlActivated=314;
        @AttrRes
        public static final int colorControlHighlight=315;
        @AttrRes
        public static final int colorControlNormal=316;
        @AttrRes
        public static final int colorError=317;
        @AttrRes
        public static final int colorFilter=318;
        @AttrRes
        public static final int colorOnBackground=319;
        @AttrRes
        public static final int colorOnError=320;
        @AttrRes
        public static final int colorOnPrimary=321;
        @AttrRes
        public static final int colorOnPrimarySurface=322;
        @AttrRes
        public static final int colorOnSecondary=323;
        @AttrRes
        public static final int colorOnSurface=324;
        @AttrRes
        public static final int colorPrimary=325;
        @AttrRes
        public static final int colorPrimaryDark=326;
        @AttrRes
        public static final int colorPrimarySurface=327;
        @AttrRes
        public static final int colorPrimaryVariant=328;
        @AttrRes
        public static final int colorSecondary=329;
        @AttrRes
        public static final int colorSecondaryVariant=330;
        @AttrRes
        public static final int colorSurface=331;
        @AttrRes
        public static final int colorSwitchThumbNormal=332;
        @AttrRes
        public static final int commitIcon=333;
        /**
         * The common_ names (334–355) supply the attributes that the styleable groups
         * CommonAndroidWheelView_, CommonCircleImageView_ and CommonIdentifyingCodeView_ use as
         * suffixes.
         */
        @AttrRes
        public static final int common_attr_color_accent=334;
        @AttrRes
        public static final int common_attr_color_primary=335;
        @AttrRes
        public static final int common_awv_centerTextColor=336;
        @AttrRes
        public static final int common_awv_dividerTextColor=337;
        @AttrRes
        public static final int common_awv_initialPosition=338;
        @AttrRes
        public static final int common_awv_isLoop=339;
        @AttrRes
        public static final int common_awv_itemsVisibleCount=340;
        @AttrRes
        public static final int common_awv_lineSpace=341;
        @AttrRes
        public static final int common_awv_outerTextColor=342;
        @AttrRes
        public static final int common_awv_scaleX=343;
        @AttrRes
        public static final int common_awv_textsize=344;
        @AttrRes
        public static final int common_civ_border_color=345;
        @AttrRes
        public static final int common_civ_border_overlay=346;
        @AttrRes
        public static final int common_civ_border_width=347;
        @AttrRes
        public static final int common_civ_circle_background_color=348;
        @AttrRes
        public static final int common_icv_et_bg_focus=349;
        @AttrRes
        public static final int common_icv_et_bg_normal=350;
        @AttrRes
        public static final int common_icv_et_divider_drawable=351;
        @AttrRes
        public static final int common_icv_et_number=352;
        @AttrRes
        public static final int common_icv_et_text_color=353;
        @AttrRes
        public static final int common_icv_et_text_size=354;
        @AttrRes
        public static final int common_icv_et_width=355;
        @AttrRes
        public static final int constraintSet=356;
        @AttrRes
        public static final int constraintSetEnd=357;
        @AttrRes
        public static final int constraintSetStart=358;
        @AttrRes
        public static final int constraint_referenced_ids=359;
        @AttrRes
        public static final int constraints=360;
        @AttrRes
        public static final int content=361;
        @AttrRes
        public static final int contentDescription=362;
        @AttrRes
        public static final int contentInsetEnd=363;
        @AttrRes
        public static final int contentInsetEndWithActions=364;
        @AttrRes
        public static final int contentInsetLeft=365;
        @AttrRes
        public static final int contentInsetRight=366;
        @AttrRes
        public static final int contentInsetStart=367;
        @AttrRes
        public static final int contentInsetStartWithNavigation=368;
        @AttrRes
        public static final int contentPadding=369;
        @AttrRes
        public static final int contentPaddingBottom=370;
        @AttrRes
        public static final int contentPaddingLeft=371;
        @AttrRes
        public static final int contentPaddingRight=372;
        @AttrRes
        public static final int contentPaddingTop=373;
        @AttrRes
        public static final int contentScrim=374;
        @AttrRes
        public static final int contrast=375;
        @AttrRes
        public static final int controlBackground=376;
        @AttrRes
        public static final int coordinatorLayoutStyle=377;
        @AttrRes
        public static final int cornerFamily=378;
        @AttrRes
        public static final int cornerFamilyBottomLeft=379;
        @AttrRes
        public static final int cornerFamilyBottomRight=380;
        @AttrRes
        public static final int cornerFamilyTopLeft=381;
        @AttrRes
        public static final int cornerFamilyTopRight=382;
        @AttrRes
        public static final int cornerRadius=383;
        @AttrRes
        public static final int cornerSize=384;
        @AttrRes
        public static final int cornerSizeBottomLeft=385;
        @AttrRes
        public static final int cornerSizeBottomRight=386;
        @AttrRes
        public static final int cornerSizeTopLeft=387;
        @AttrRes
        public static final int cornerSizeTopRight=388;
        /**
         * corner_bottom_left_radius (389) follows cornerSizeTopRight (388), and
         * corner_radius_uicicle (392) follows corner_radius (391).
         */
        @AttrRes
        public static final int corner_bottom_left_radius=389;
        @AttrRes
        public static final int corner_bottom_right_radius=390;
        @AttrRes
        public static final int corner_radius=391;
        @AttrRes
        public static final int corner_radius_uicicle=392;
        @AttrRes
        public static final int corner_top_left_radius=393;
        @AttrRes
        public static final int corner_top_right_radius=394;
        @AttrRes
        public static final int counterEnabled=395;
        @AttrRes
        public static final int counterMaxLength=396;
        /**
         * counterOverflowTextAppearance (397) ends the first run. The next value shown in this
         * holder is 1099.
         */
        @AttrRes
        public static final int counterOverflowTextAppearance=397;

        /**
         * The second run starts at 1099. Its srl names match suffixes used by the ClassicsFooter_,
         * ClassicsHeader_, BallPulseFooter_ and TwoLevelHeader_ styleable groups.
         */
        @AttrRes
        public static final int srlFooterMaxDragRate = 1099;
        @AttrRes
        public static final int srlFooterTranslationViewId = 1100;
        @AttrRes
        public static final int srlFooterTriggerRate = 1101;
        @AttrRes
        public static final int srlHeaderHeight = 1102;
        @AttrRes
        public static final int srlHeaderInsetStart = 1103;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 1104;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 1105;
        @AttrRes
        public static final int srlHeaderTriggerRate = 1106;
        /**
         * srlMaxRage (1107) and srlRefreshRage (1111) are spelled exactly as the TwoLevelHeader_
         * suffixes are, and references must match those spellings.
         */
        @AttrRes
        public static final int srlMaxRage = 1107;
        @AttrRes
        public static final int srlNormalColor = 1108;
        @AttrRes
        public static final int srlPrimaryColor = 1109;
        @AttrRes
        public static final int srlReboundDuration = 1110;
        @AttrRes
        public static final int srlRefreshRage = 1111;
        @AttrRes
        public static final int srlTextFailed = 1112;
        @AttrRes
        public static final int srlTextFinish = 1113;
        @AttrRes
        public static final int srlTextLoading = 1114;
        @AttrRes
        public static final int srlTextNothing = 1115;
        @AttrRes
        public static final int srlTextPulling = 1116;
        @AttrRes
        public static final int srlTextRefreshing = 1117;
        @AttrRes
        public static final int srlTextRelease = 1118;
        @AttrRes
        public static final int srlTextSecondary = 1119;
        @AttrRes
        public static final int srlTextSizeTime = 1120;
        @AttrRes
        public static final int srlTextSizeTitle = 1121;
        @AttrRes
        public static final int srlTextTimeMarginTop = 1122;
        @AttrRes
        public static final int srlTextUpdate = 1123;
        @AttrRes
        public static final int stackFromEnd = 1124;
        @AttrRes
        public static final int staggered = 1125;
        @AttrRes
        public static final int startIconCheckable = 1126;
        @AttrRes
        public static final int startIconContentDescription = 1127;
        @AttrRes
        public static final int startIconDrawable = 1128;
        @AttrRes
        public static final int startIconTint = 1129;
        @AttrRes
        public static final int startIconTintMode = 1130;
        /**
         * startNumber (1131) and startSpace (1132) appear as suffixes of CustomStarView_
         * (7973–7974).
         */
        @AttrRes
        public static final int startNumber = 1131;
        @AttrRes
        public static final int startSpace = 1132;
        /**
         * The state_ names (1133–1138) match the suffixes of AppBarLayoutStates_ and
         * PopupWindowBackgroundState_. state_dragged appears in neither of those groups.
         */
        @AttrRes
        public static final int state_above_anchor = 1133;
        @AttrRes
        public static final int state_collapsed = 1134;
        @AttrRes
        public static final int state_collapsible = 1135;
        @AttrRes
        public static final int state_dragged = 1136;
        @AttrRes
        public static final int state_liftable = 1137;
        @AttrRes
        public static final int state_lifted = 1138;
        @AttrRes
        public static final int statusBarBackground = 1139;
        @AttrRes
        public static final int statusBarForeground = 1140;
        @AttrRes
        public static final int statusBarScrim = 1141;
        /**
         * stl_ names fill 1142–1170, 29 values in the same order as the stl_SmartTabLayout_
         * styleable run.
         */
        @AttrRes
        public static final int stl_clickable = 1142;
        @AttrRes
        public static final int stl_customTabTextLayoutId = 1143;
        @AttrRes
        public static final int stl_customTabTextViewId = 1144;
        @AttrRes
        public static final int stl_defaultTabBackground = 1145;
        @AttrRes
        public static final int stl_defaultTabTextAllCaps = 1146;
        @AttrRes
        public static final int stl_defaultTabTextColor = 1147;
        @AttrRes
        public static final int stl_defaultTabTextHorizontalPadding = 1148;
        @AttrRes
        public static final int stl_defaultTabTextMinWidth = 1149;
        @AttrRes
        public static final int stl_defaultTabTextSize = 1150;
        @AttrRes
        public static final int stl_distributeEvenly = 1151;
        @AttrRes
        public static final int stl_dividerColor = 1152;
        @AttrRes
        public static final int stl_dividerColors = 1153;
        @AttrRes
        public static final int stl_dividerThickness = 1154;
        @AttrRes
        public static final int stl_drawDecorationAfterTab = 1155;
        @AttrRes
        public static final int stl_indicatorAlwaysInCenter = 1156;
        @AttrRes
        public static final int stl_indicatorColor = 1157;
        @AttrRes
        public static final int stl_indicatorColors = 1158;
        @AttrRes
        public static final int stl_indicatorCornerRadius = 1159;
        @AttrRes
        public static final int stl_indicatorGravity = 1160;
        @AttrRes
        public static final int stl_indicatorInFront = 1161;
        @AttrRes
        public static final int stl_indicatorInterpolation = 1162;
        @AttrRes
        public static final int stl_indicatorThickness = 1163;
        @AttrRes
        public static final int stl_indicatorWidth = 1164;
        @AttrRes
        public static final int stl_indicatorWithoutPadding = 1165;
        @AttrRes
        public static final int stl_overlineColor = 1166;
        @AttrRes
        public static final int stl_overlineThickness = 1167;
        @AttrRes
        public static final int stl_titleOffset = 1168;
        @AttrRes
        public static final int stl_underlineColor = 1169;
        @AttrRes
        public static final int stl_underlineThickness = 1170;
        @AttrRes
        public static final int strokeColor = 1171;
        @AttrRes
        public static final int strokeWidth = 1172;
        /**
         * stroke_color (1173) and stroke_width (1174) follow strokeColor (1171) and strokeWidth
         * (1172), since capitals sort below the underscore.
         */
        @AttrRes
        public static final int stroke_color = 1173;
        @AttrRes
        public static final int stroke_width = 1174;
        @AttrRes
        public static final int subMenuArrow = 1175;
        @AttrRes
        public static final int submitBackground = 1176;
        @AttrRes
        public static final int subtitle = 1177;
        @AttrRes
        public static final int subtitleTextAppearance = 1178;
        @AttrRes
        public static final int subtitleTextColor = 1179;
        @AttrRes
        public static final int subtitleTextStyle = 1180;
        @AttrRes
        public static final int suggestionRowLayout = 1181;
        @AttrRes
        public static final int swipeEnable = 1182;
        @AttrRes
        public static final int switchMinWidth = 1183;
        @AttrRes
        public static final int switchPadding = 1184;
        @AttrRes
        public static final int switchStyle = 1185;
        @AttrRes
        public static final int switchTextAppearance = 1186;
        @AttrRes
        public static final int tabBackground = 1187;
        @AttrRes
        public static final int tabContentStart = 1188;
        @AttrRes
        public static final int tabGravity = 1189;
        @AttrRes
        public static final int tabIconTint = 1190;
        @AttrRes
        public static final int tabIconTintMode = 1191;
        @AttrRes
        public static final int tabIndicator = 1192;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1193;
        @AttrRes
        public static final int tabIndicatorColor = 1194;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1195;
        @AttrRes
        public static final int tabIndicatorGravity = 1196;
        @AttrRes
        public static final int tabIndicatorHeight = 1197;
        @AttrRes
        public static final int tabInlineLabel = 1198;
        @AttrRes
        public static final int tabMaxWidth = 1199;
        @AttrRes
        public static final int tabMinWidth = 1200;
        @AttrRes
        public static final int tabMode = 1201;
        @AttrRes
        public static final int tabPadding = 1202;
        @AttrRes
        public static final int tabPaddingBottom = 1203;
        @AttrRes
        public static final int tabPaddingEnd = 1204;
        @AttrRes
        public static final int tabPaddingStart = 1205;
        @AttrRes
        public static final int tabPaddingTop = 1206;
        @AttrRes
        public static final int tabRippleColor = 1207;
        @AttrRes
        public static final int tabSelectedTextColor = 1208;
        @AttrRes
        public static final int tabStyle = 1209;
        @AttrRes
        public static final int tabTextAppearance = 1210;
        @AttrRes
        public static final int tabTextColor = 1211;
        @AttrRes
        public static final int tabUnboundedRipple = 1212;
        /**
         * tag_gravity (1213) and the task_ names (1215–1218) sort after the tab names because 'g'
         * and 's' are above 'b'.
         */
        @AttrRes
        public static final int tag_gravity = 1213;
        @AttrRes
        public static final int targetId = 1214;
        @AttrRes
        public static final int task_btn_text = 1215;
        @AttrRes
        public static final int task_des = 1216;
        @AttrRes
        public static final int task_logo = 1217;
        @AttrRes
        public static final int task_title = 1218;
        @AttrRes
        public static final int telltales_tailColor = 1219;
        @AttrRes
        public static final int telltales_tailScale = 1220;
        @AttrRes
        public static final int telltales_velocityMode = 1221;
        @AttrRes
        public static final int text = 1222;
        @AttrRes
        public static final int textAllCaps = 1223;
        @AttrRes
        public static final int textAppearanceBody1 = 1224;
        @AttrRes
        public static final int textAppearanceBody2 = 1225;
        @AttrRes
        public static final int textAppearanceButton = 1226;
        @AttrRes
        public static final int textAppearanceCaption = 1227;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1228;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1229;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1230;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1231;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1232;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1233;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1234;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1235;
        @AttrRes
        public static final int textAppearanceListItem = 1236;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1237;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1238;
        @AttrRes
        public static final int textAppearanceOverline = 1239;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1240;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1241;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1242;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1243;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1244;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1245;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1246;
        @AttrRes
        public static final int textColorError = 1247;
        @AttrRes
        public static final int textColorSearchUrl = 1248;
        /**
         * textColor_checked (1249) and textColor_normal (1250) match BeautyBox_ suffixes by name.
         * text_double and text_normal (1255–1256) follow them.
         */
        @AttrRes
        public static final int textColor_checked = 1249;
        @AttrRes
        public static final int textColor_normal = 1250;
        @AttrRes
        public static final int textEndPadding = 1251;
        @AttrRes
        public static final int textInputStyle = 1252;
        @AttrRes
        public static final int textLocale = 1253;
        @AttrRes
        public static final int textStartPadding = 1254;
        @AttrRes
        public static final int text_double = 1255;
        @AttrRes
        public static final int text_normal = 1256;
        /**
         * text_size_xfermode (1257) and text_xfermode (1258) share their names with the
         * xfermode_radio_btn_ styleable suffixes.
         */
        @AttrRes
        public static final int text_size_xfermode = 1257;
        @AttrRes
        public static final int text_xfermode = 1258;
        @AttrRes
        public static final int thPrimaryColor = 1259;
        @AttrRes
        public static final int theme = 1260;
        @AttrRes
        public static final int themeLineHeight = 1261;
        @AttrRes
        public static final int thickness = 1262;
        @AttrRes
        public static final int thumbTextPadding = 1263;
        @AttrRes
        public static final int thumbTint = 1264;
        @AttrRes
        public static final int thumbTintMode = 1265;
        @AttrRes
        public static final int thumb_radius = 1266;
        @AttrRes
        public static final int tickMark = 1267;
        @AttrRes
        public static final int tickMarkTint = 1268;
        @AttrRes
        public static final int tickMarkTintMode = 1269;
        @AttrRes
        public static final int tint = 1270;
        @AttrRes
        public static final int tintMode = 1271;
        @AttrRes
        public static final int title = 1272;
        @AttrRes
        public static final int titleEnabled = 1273;
        @AttrRes
        public static final int titleMargin = 1274;
        @AttrRes
        public static final int titleMarginBottom = 1275;
        @AttrRes
        public static final int titleMarginEnd = 1276;
        @AttrRes
        public static final int titleMarginStart = 1277;
        @AttrRes
        public static final int titleMarginTop = 1278;
        @AttrRes
        public static final int titleMargins = 1279;
        @AttrRes
        public static final int titleTextAppearance = 1280;
        @AttrRes
        public static final int titleTextColor = 1281;
        @AttrRes
        public static final int titleTextStyle = 1282;
        @AttrRes
        public static final int toolbarId = 1283;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1284;
        @AttrRes
        public static final int toolbarStyle = 1285;
        @AttrRes
        public static final int tooltipForegroundColor = 1286;
        @AttrRes
        public static final int tooltipFrameBackground = 1287;
        @AttrRes
        public static final int tooltipText = 1288;
        @AttrRes
        public static final int topDrawable = 1289;
        @AttrRes
        public static final int topDrawableHeight = 1290;
        @AttrRes
        public static final int topDrawableWidth = 1291;
        @AttrRes
        public static final int touchAnchorId = 1292;
        @AttrRes
        public static final int touchAnchorSide = 1293;
        @AttrRes
        public static final int touchRegionId = 1294;
        @AttrRes
        public static final int track = 1295;
        @AttrRes
        public static final int trackTint = 1296;
        @AttrRes
        public static final int trackTintMode = 1297;
        @AttrRes
        public static final int transitionDisable = 1298;
        @AttrRes
        public static final int transitionEasing = 1299;
        @AttrRes
        public static final int transitionPathRotate = 1300;
        @AttrRes
        public static final int triggerId = 1301;
        @AttrRes
        public static final int triggerReceiver = 1302;
        @AttrRes
        public static final int triggerSlack = 1303;
        @AttrRes
        public static final int ttcIndex = 1304;
        /**
         * umano names fill 1305–1316, twelve values, and none of the styleable groups shown uses
         * them as a suffix.
         */
        @AttrRes
        public static final int umanoAnchorPoint = 1305;
        @AttrRes
        public static final int umanoClipPanel = 1306;
        @AttrRes
        public static final int umanoDragView = 1307;
        @AttrRes
        public static final int umanoFadeColor = 1308;
        @AttrRes
        public static final int umanoFlingVelocity = 1309;
        @AttrRes
        public static final int umanoInitialState = 1310;
        @AttrRes
        public static final int umanoOverlay = 1311;
        @AttrRes
        public static final int umanoPanelHeight = 1312;
        @AttrRes
        public static final int umanoParallaxOffset = 1313;
        @AttrRes
        public static final int umanoScrollInterpolator = 1314;
        @AttrRes
        public static final int umanoScrollableView = 1315;
        @AttrRes
        public static final int umanoShadowHeight = 1316;
        @AttrRes
        public static final int useCompatPadding = 1317;
        @AttrRes
        public static final int useMaterialThemeColors = 1318;
        @AttrRes
        public static final int viewAspectRatio = 1319;
        @AttrRes
        public static final int viewInflaterClass = 1320;
        @AttrRes
        public static final int visibilityMode = 1321;
        @AttrRes
        public static final int voiceIcon = 1322;
        @AttrRes
        public static final int warmth = 1323;
        /**
         * wave names take 1324–1328 in ASCII order: waveDecay, waveOffset, wavePeriod, waveShape,
         * waveVariesBy.
         */
        @AttrRes
        public static final int waveDecay = 1324;
        @AttrRes
        public static final int waveOffset = 1325;
        @AttrRes
        public static final int wavePeriod = 1326;
        @AttrRes
        public static final int waveShape = 1327;
        @AttrRes
        public static final int waveVariesBy = 1328;
        @AttrRes
        public static final int windowActionBar = 1329;
        @AttrRes
        public static final int windowActionBarOverlay = 1330;
        @AttrRes
        public static final int windowActionModeOverlay = 1331;
        @AttrRes
        public static final int windowFixedHeightMajor = 1332;
        @AttrRes
        public static final int windowFixedHeightMinor = 1333;
        @AttrRes
        public static final int windowFixedWidthMajor = 1334;
        @AttrRes
        public static final int windowFixedWidthMinor = 1335;
        @AttrRes
        public static final int windowMinWidthMajor = 1336;
        @AttrRes
        public static final int windowMinWidthMinor = 1337;
        @AttrRes
        public static final int windowNoTitle = 1338;
        @AttrRes
        public static final int wshAccentColor = 1339;
        @AttrRes
        public static final int wshPrimaryColor = 1340;
        @AttrRes
        public static final int wshShadowColor = 1341;
        @AttrRes
        public static final int wshShadowRadius = 1342;
        @AttrRes
        public static final int yearSelectedStyle = 1343;
        @AttrRes
        public static final int yearStyle = 1344;
        /**
         * yearTodayStyle (1345) is the highest attr value. The bool holder picks up at 1346.
         */
        @AttrRes
        public static final int yearTodayStyle = 1345;
    }

    /**
     * Nine values, 1346–1354. mtrl_btn_textappearance_all_caps (1354) sorts after every abc_ name;
     * color begins at 1355.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=1346;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=1347;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=1348;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=1349;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=1350;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=1351;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=1352;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1353;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps=1354;
    }

    /**
     * 80 values in an unbroken run from 1 to 80. None of them is 0, the value Android resource
     * APIs treat as "no resource", so every anim constant can be told apart from that sentinel.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        /**
         * account_rotate_verify_refresh (13) follows the abc_ names (1–12) because "ab" sorts
         * below "ac".
         */
        @AnimRes
        public static final int account_rotate_verify_refresh = 13;
        @AnimRes
        public static final int anim_loading = 14;
        @AnimRes
        public static final int anim_marquee_in = 15;
        @AnimRes
        public static final int anim_marquee_out = 16;
        @AnimRes
        public static final int anim_rotate_loop = 17;
        @AnimRes
        public static final int anim_shake = 18;
        /**
         * btn_checkbox_ names take 19–24 and btn_radio_ names take 25–30 ('c' < 'r').
         */
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 21;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;
        /**
         * common_ names (31–35) precede core_ names (36–40) because "com" sorts below "cor".
         */
        @AnimRes
        public static final int common_anim_right_to_center = 31;
        @AnimRes
        public static final int common_bottom_dialog_slide_hide = 32;
        @AnimRes
        public static final int common_bottom_dialog_slide_show = 33;
        @AnimRes
        public static final int common_top_dialog_slide_hide = 34;
        @AnimRes
        public static final int common_top_dialog_slide_show = 35;
        @AnimRes
        public static final int core_anim_alpha_one_zero = 36;
        @AnimRes
        public static final int core_anim_alpha_zero_one = 37;
        @AnimRes
        public static final int core_anim_center_to_left = 38;
        @AnimRes
        public static final int core_anim_center_to_right = 39;
        @AnimRes
        public static final int core_anim_left_to_center = 40;
        /**
         * dchlib_ names (41–42) precede design_ names (43–46) because 'c' sorts below 'e'.
         */
        @AnimRes
        public static final int dchlib_anim_alpha_out_long_time = 41;
        @AnimRes
        public static final int dchlib_anim_empty = 42;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 43;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 44;
        @AnimRes
        public static final int design_snackbar_in = 45;
        @AnimRes
        public static final int design_snackbar_out = 46;
        @AnimRes
        public static final int enter_anim = 47;
        @AnimRes
        public static final int exit_anim = 48;
        /**
         * The fragment_ names take 49–55, while h_fragment_ (56–59) and v_fragment_ (77–80) are
         * placed by their leading letters.
         */
        @AnimRes
        public static final int fragment_close_enter = 49;
        @AnimRes
        public static final int fragment_close_exit = 50;
        @AnimRes
        public static final int fragment_fade_enter = 51;
        @AnimRes
        public static final int fragment_fade_exit = 52;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 53;
        @AnimRes
        public static final int fragment_open_enter = 54;
        @AnimRes
        public static final int fragment_open_exit = 55;
        @AnimRes
        public static final int h_fragment_enter = 56;
        @AnimRes
        public static final int h_fragment_exit = 57;
        @AnimRes
        public static final int h_fragment_pop_enter = 58;
        @AnimRes
        public static final int h_fragment_pop_exit = 59;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 60;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 61;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 62;
        /**
         * no_anim (63) and pop_exit_no_anim (66) are separate values, even though both names end
         * in no_anim.
         */
        @AnimRes
        public static final int no_anim = 63;
        @AnimRes
        public static final int pickerview_slide_in_bottom = 64;
        @AnimRes
        public static final int pickerview_slide_out_bottom = 65;
        @AnimRes
        public static final int pop_exit_no_anim = 66;
        /**
         * The rp_anim_face_ names take 67–74, in the order bottom, left, right, top, each with its
         * in before its out.
         */
        @AnimRes
        public static final int rp_anim_face_bottom_in = 67;
        @AnimRes
        public static final int rp_anim_face_bottom_out = 68;
        @AnimRes
        public static final int rp_anim_face_left_in = 69;
        @AnimRes
        public static final int rp_anim_face_left_out = 70;
        @AnimRes
        public static final int rp_anim_face_right_in = 71;
        @AnimRes
        public static final int rp_anim_face_right_out = 72;
        @AnimRes
        public static final int rp_anim_face_top_in = 73;
        @AnimRes
        public static final int rp_anim_face_top_out = 74;
        @AnimRes
        public static final int tooltip_enter = 75;
        @AnimRes
        public static final int tooltip_exit = 76;
        @AnimRes
        public static final int v_fragment_enter = 77;
        @AnimRes
        public static final int v_fragment_exit = 78;
        @AnimRes
        public static final int v_fragment_pop_enter = 79;
        @AnimRes
        public static final int v_fragment_pop_exit = 80;
    }

    /**
     * Four values, 81–84, between the anim maximum (80) and the attr minimum (85).
     * CoreCountryCodes takes 81 because a capital sorts before lower case.
     */
    public static final class array {
        @ArrayRes
        public static final int CoreCountryCodes = 81;
        @ArrayRes
        public static final int heart_draw_game_rules = 82;
        @ArrayRes
        public static final int it_reconnect_interval = 83;
        @ArrayRes
        public static final int say_hello_content = 84;
    }

  /**
   * View ids named by this package's @BindView and @OnClick annotations, in name order from 9179,
   * just above the highest number used elsewhere in this class.
   */
  public static final class id {
    /**
     * cancel (9179) begins the id values. Adding an id in name order means raising every following
     * literal by one; otherwise the name order and number order no longer match.
     */
    @IdRes public static final int cancel = 9179;
    @IdRes public static final int chat_picture_num_layout = 9180;
    @IdRes public static final int chat_picture_recycler = 9181;
    @IdRes public static final int chat_picture_txt_num = 9182;
    @IdRes public static final int create_group = 9183;
    @IdRes public static final int delete_remove = 9184;
    @IdRes public static final int done = 9185;
    @IdRes public static final int flow_layout = 9186;
    /**
     * image (9187) and name (9197) are generic names. Any annotation that reads R2.id.image in
     * this package gets exactly 9187.
     */
    @IdRes public static final int image = 9187;
    @IdRes public static final int iv_edit_name = 9188;
    @IdRes public static final int layout_friend = 9189;
    @IdRes public static final int layout_group = 9190;
    @IdRes public static final int leave = 9191;
    @IdRes public static final int ll_name = 9192;
    @IdRes public static final int members = 9193;
    @IdRes public static final int more = 9194;
    @IdRes public static final int mute_image = 9195;
    @IdRes public static final int my_group_recycler = 9196;
    @IdRes public static final int name = 9197;
    @IdRes public static final int recommend_group = 9198;
    @IdRes public static final int recommend_recycler = 9199;
    @IdRes public static final int recycler_view = 9200;
    @IdRes public static final int tv_my_group = 9201;
    /**
     * unread_tv (9202) is the highest value in the holder classes.
     */
    @IdRes public static final int unread_tv = 9202;
  }
}
