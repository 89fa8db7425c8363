package vchat.faceme.message;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants grouped in the nested styleable class. Every field is static final with a
 * literal initializer, so each is a compile-time constant. Java copies such constants into every
 * class that reads them at compile time, so changing a value here has no effect on those classes
 * until they are recompiled too.
 */
public final class R2 {

  /**
   * The nested class is named in lowercase, as in the Android R class, so references read as
   * R2.styleable.Name. Entries are sorted first by the group name before the first underscore,
   * then by the attribute name after it. The sort compares characters case-sensitively, so
   * uppercase sorts before lowercase and '_' sorts after letters. The values rise by exactly one
   * per entry, from 7144 to 7394, which is 251 entries with no gaps or repeats.
   */
  public static final class styleable {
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

    /**
     * The AVLoadingIndicatorView group covers 7144 to 7149: indicatorColor, indicatorName,
     * maxHeight, maxWidth, minHeight, minWidth. It sorts before ActionBar because 'V' comes before
     * 'c' in a case-sensitive comparison.
     */
    @StyleableRes
    public static final int AVLoadingIndicatorView_minWidth = 7149;
    /**
     * The ActionBar group runs from 7150 to 7178, which is 29 consecutive attributes in name
     * order. Adding or removing one here would shift every later value by one if the numbering
     * stays dense.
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
     * ActionBarLayout follows the ActionBar group because a shorter group name sorts before a
     * longer one with the same prefix.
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
     * Attributes prefixed android_ sort by their full name, prefix included, so they appear at the
     * head of a group only when "android_" comes first alphabetically.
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
    /**
     * AppBarLayoutStates sits between AppBarLayout and AppBarLayout_Layout because 'S' sorts
     * before '_' in the case-sensitive order used throughout.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 7217;
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 7218;
    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 7219;
    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 7220;
    /**
     * The AppBarLayout_Layout group holds 7221 and 7222. The group name itself contains an
     * underscore, so the group name is not simply the text before the first underscore here.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 7221;
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 7222;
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
     * AppCompatTheme is the largest group, running from 7259 to 7383, which is 125 entries.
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
     * The android_ entries fall between alertDialogTheme and autoCompleteTextViewStyle because 'n'
     * sorts between 'l' and 'u'.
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
     * AutoLineFeedView follows AppCompatTheme because 'u' sorts after 'p'.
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
     * BFrameLayout comes before Badge because 'F' sorts before 'a' in the case-sensitive order.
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
     * This is the last entry, so the highest value in this class is 7394. An entry appended after
     * it in sort order would take 7395 to keep the sequence dense.
     */
    @StyleableRes
    public static final int BallPulseFooter_srlAnimatingColor = 7394;
    }
}
