package vchat.faceme;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants for styleable attributes, one per group-and-attribute name. Each is a static
 * final int set from a literal, so it is a compile-time constant that can appear in annotation
 * values and switch case labels. Code that uses one gets the number compiled into it. After any
 * value here changes, every class that refers to it must be recompiled, or it keeps the old
 * number.
 */
public final class R2 {
    /**
     * The 246 fields together use every value from 9547 through 9792 exactly once. Two fields with
     * the same value could not both label cases in one switch, since duplicate case labels do not
     * compile. A new field therefore needs a number that no field here already uses.
     */
    public static final class styleable {
        @StyleableRes
        public static final int AVLoadingIndicatorView_indicatorColor = 9547;
        @StyleableRes
        public static final int AVLoadingIndicatorView_indicatorName = 9548;
        @StyleableRes
        public static final int AVLoadingIndicatorView_maxHeight = 9549;
        @StyleableRes
        public static final int AVLoadingIndicatorView_maxWidth = 9550;
        @StyleableRes
        public static final int AVLoadingIndicatorView_minHeight = 9551;
        @StyleableRes
        public static final int AVLoadingIndicatorView_minWidth = 9552;
        /**
         * ActionBarLayout is declared ahead of ActionBar_background because the names sort with
         * 'L' before '_', yet its value 9582 comes right after ActionBar_titleTextStyle (9581).
         * Declaration order and value order differ, so appending or re-sorting fields must not be
         * used to renumber them.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 9582;
        /**
         * The ActionBar group runs from 9553 to 9581. Names repeated in other groups, such as
         * background, height, elevation and homeAsUpIndicator, still get their own numbers there.
         * For example ActionBar_background is 9553 and ActionMode_background is 9584.
         */
        @StyleableRes
        public static final int ActionBar_background = 9553;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 9554;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 9555;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 9556;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 9557;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 9558;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 9559;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 9560;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 9561;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 9562;
        @StyleableRes
        public static final int ActionBar_displayOptions = 9563;
        @StyleableRes
        public static final int ActionBar_divider = 9564;
        @StyleableRes
        public static final int ActionBar_elevation = 9565;
        @StyleableRes
        public static final int ActionBar_height = 9566;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 9567;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 9568;
        @StyleableRes
        public static final int ActionBar_homeLayout = 9569;
        @StyleableRes
        public static final int ActionBar_icon = 9570;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 9571;
        @StyleableRes
        public static final int ActionBar_itemPadding = 9572;
        @StyleableRes
        public static final int ActionBar_logo = 9573;
        @StyleableRes
        public static final int ActionBar_navigationMode = 9574;
        @StyleableRes
        public static final int ActionBar_popupTheme = 9575;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 9576;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 9577;
        @StyleableRes
        public static final int ActionBar_subtitle = 9578;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 9579;
        @StyleableRes
        public static final int ActionBar_title = 9580;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 9581;
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 9583;
        @StyleableRes
        public static final int ActionMode_background = 9584;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 9585;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 9586;
        @StyleableRes
        public static final int ActionMode_height = 9587;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 9588;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 9589;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9590;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 9591;
        /**
         * AlertDialog_android_layout (9592) opens the AlertDialog run, which ends at
         * singleChoiceItemLayout (9599). AnimatedStateListDrawableCompat then takes 9600 with no
         * gap.
         */
        @StyleableRes
        public static final int AlertDialog_android_layout = 9592;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 9593;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 9594;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 9595;
        @StyleableRes
        public static final int AlertDialog_listLayout = 9596;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 9597;
        @StyleableRes
        public static final int AlertDialog_showTitle = 9598;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 9599;
        /**
         * In this group the values do not follow the names. dither is 9600, visible 9601,
         * variablePadding 9602, constantSize 9603, enterFadeDuration 9604 and exitFadeDuration
         * 9605. Sorting by name and numbering in sequence would change four of the six.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9603;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 9600;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9604;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9605;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 9601;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9602;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 9607;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 9606;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9608;
        /**
         * The transition group is out of name order too: drawable 9608, toId 9609, fromId 9610,
         * reversible 9611.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9610;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9611;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 9609;
        /**
         * AppBarLayoutStates and AppBarLayout_Layout sort before AppBarLayout_android, but their
         * values (9620 to 9625) follow the AppBarLayout_ group (9612 to 9619).
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 9620;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 9621;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 9622;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 9623;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9624;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9625;
        @StyleableRes
        public static final int AppBarLayout_android_background = 9612;
        /**
         * keyboardNavigationCluster (9614) is declared before touchscreenBlocksFocus (9613). Each
         * number belongs to its name, not to its position in the list.
         */
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9614;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9613;
        /**
         * AppBarLayout_elevation (9615) is separate from ActionBar_elevation (9565), although both
         * hold an elevation attribute.
         */
        @StyleableRes
        public static final int AppBarLayout_elevation = 9615;
        @StyleableRes
        public static final int AppBarLayout_expanded = 9616;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 9617;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9618;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 9619;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 9626;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 9627;
        @StyleableRes
        public static final int AppCompatImageView_tint = 9628;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 9629;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 9630;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 9631;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 9632;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 9633;
        /**
         * In this group the android_ fields follow the order textAppearance, drawableTop,
         * drawableBottom, drawableLeft, drawableRight, drawableStart, drawableEnd (9634 to 9640),
         * not alphabetical order. Any added field has to keep these numbers unchanged.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 9634;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 9635;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 9636;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 9637;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 9638;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 9639;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 9640;
        /**
         * AppCompatTextView_android_textAppearance (9641) differs from
         * AppCompatTextHelper_android_textAppearance (9634). Each class of attributes reads its
         * own constant.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 9641;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 9642;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 9643;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 9644;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 9645;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 9646;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 9647;
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 9648;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 9649;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 9650;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 9651;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 9652;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 9653;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 9654;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9655;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 9656;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 9657;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9658;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 9659;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 9660;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 9661;
        /**
         * The two android_ attributes lead the AppCompatTheme group at 9662 and 9663, before the
         * alphabetical run that starts at actionBarDivider (9664). The group spans 9662 to 9786,
         * 125 fields.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 9662;
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 9663;
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 9664;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 9665;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 9666;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 9667;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 9668;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 9669;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 9670;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 9671;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 9672;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 9673;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 9674;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 9675;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 9676;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 9677;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 9678;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 9679;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9680;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 9681;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 9682;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 9683;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 9684;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 9685;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 9686;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9687;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 9688;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 9689;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 9690;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9691;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9692;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9693;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 9694;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9695;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 9696;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 9697;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 9698;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9699;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 9700;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 9701;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9702;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9703;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9704;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 9705;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 9706;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 9707;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 9708;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 9709;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 9710;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 9711;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 9712;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 9713;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 9714;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 9715;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 9716;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 9717;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 9718;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9719;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 9720;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 9721;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 9722;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 9723;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 9724;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 9725;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 9726;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9727;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 9728;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 9729;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 9730;
        /**
         * AppCompatTheme_homeAsUpIndicator is 9731, a separate constant from
         * ActionBar_homeAsUpIndicator at 9568.
         */
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 9731;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 9732;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9733;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9734;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9735;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 9736;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 9737;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 9738;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 9739;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 9740;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 9741;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9742;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9743;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 9744;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 9745;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 9746;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 9747;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 9748;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 9749;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 9750;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 9751;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 9752;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 9753;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 9754;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 9755;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 9756;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 9757;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9758;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 9759;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 9760;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 9761;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9762;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 9763;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 9764;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 9765;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9766;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9767;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9768;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9769;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 9770;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 9771;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9772;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 9773;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 9774;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 9775;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 9776;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 9777;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 9778;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 9779;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 9780;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 9781;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 9782;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 9783;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 9784;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 9785;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 9786;
        /**
         * The AutoLineFeedView names are used exactly as spelled, margin_vertial included. The
         * spelling here has to match the attribute name it stands for, so it must not be corrected
         * in one place alone.
         */
        @StyleableRes
        public static final int AutoLineFeedView_margin_hor = 9787;
        @StyleableRes
        public static final int AutoLineFeedView_margin_vertial = 9788;
        @StyleableRes
        public static final int AutoLineFeedView_padding_hor = 9789;
        @StyleableRes
        public static final int AutoLineFeedView_padding_vertical = 9790;
        /**
         * maxColumns and maxHeight here are separate constants from the AVLoadingIndicatorView
         * attributes of the same name. AutoResizeImageView_maxHeight is 9792 and
         * AVLoadingIndicatorView_maxHeight is 9549, so a field from one group must never be used
         * for the other.
         */
        @StyleableRes
        public static final int AutoResizeImageView_maxColumns = 9791;
        /**
         * This is the highest value in the class (9792). A new field that continues the run would
         * take 9793, unless that number is already used elsewhere in the program.
         */
        @StyleableRes
        public static final int AutoResizeImageView_maxHeight = 9792;
    }
}
