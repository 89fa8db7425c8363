package vchat.faceme.message;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants in two nested classes, with no methods and no state. Every field is a
 * compile-time constant, so it can be used in annotation arguments and switch case labels. Callers
 * get the number copied into their own class files, so a changed value here reaches a caller only
 * when that caller is recompiled.
 */
public final class R2 {
    /**
     * Values run from 8930 to 9178 without a gap, and each name has its own number. The order of
     * the lines is not the order of the values, so a new entry cannot take its number from the
     * line above it. Check the whole range for the highest value in use.
     */
    public static final class styleable {
        /**
         * The annotation only lets lint flag this int where another kind of resource int is
         * expected. The compiler accepts any int, so a value from the wrong nested class still
         * builds.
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
         * This group is listed before the Theme group but numbered after it: 9048 to 9050 here,
         * against 8939 to 9047 for Theme. Numbering goes group by group, not line by line.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 9048;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 9049;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 9050;
        /**
         * The Theme group covers 8939 to 9047, which is 109 consecutive values. The entries named
         * Theme_android_ are separate constants from the unprefixed ones, with their own numbers.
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
        /**
         * The android_ part of the name is part of the constant name.
         * Theme_android_windowAnimationStyle (8974) must not be read as the same entry as any
         * unprefixed name.
         */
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
         * TimeCountView starts at 9051, right after ThemeEnforcement ends at 9050, even though the
         * Theme lines sit between them in the listing.
         */
        @StyleableRes
        public static final int TimeCountView_colorFilter = 9051;
        @StyleableRes
        public static final int TimeCountView_show_des = 9052;
        @StyleableRes
        public static final int TimeCountView_show_hour = 9053;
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
        /**
         * Toolbar_titleMargin (9076) and Toolbar_titleMargins (9081) differ by one letter and have
         * different values. Both are plain ints, so picking the wrong one compiles without any
         * warning.
         */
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
        /**
         * This id entry belongs to Transition only. ViewStubCompat_android_id has the same suffix
         * but a different value, 9140, so the number is tied to the group, not to the attribute
         * suffix.
         */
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
         * The TwoLevelHeader names end in Rage, and the names are used exactly as written. Any
         * code reading them must use the same spelling.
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
        /**
         * The name is used as written here. A reference with a different spelling will not
         * resolve.
         */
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
        /**
         * View_android_theme (9132) and View_theme (9135) are two separate entries. Code that
         * reads one does not see a value set through the other.
         */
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
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 9136;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 9137;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 9138;
        /**
         * ViewPager2 has a single entry, 9139, and ViewStubCompat continues at 9140.
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 9139;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 9140;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 9141;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 9142;
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 9143;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 9144;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 9145;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 9146;
        /**
         * Groups whose names start in lower case come last in the listing and hold the top of the
         * range, 9147 to 9178.
         */
        @StyleableRes
        public static final int rp_rp_stroke = 9147;
        /**
         * The stl group has 29 entries, 9148 to 9176. The stl_ part appears twice in each name,
         * and the names are kept exactly as they stand.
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
        /**
         * dividerColor (9158) and dividerColors (9159) are separate entries, as are indicatorColor
         * (9163) and indicatorColors (9164). A missing or extra trailing s points to a different
         * value.
         */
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
         * This group ends the range. Its last entry, 9178, is the highest value in this class.
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_size_xfermode = 9177;
        @StyleableRes
        public static final int xfermode_radio_btn_text_xfermode = 9178;
    }

    /**
     * Values run from 6375 to 6395, which is 21 consecutive numbers, and they do not overlap the
     * styleable range. These fields carry StyleRes rather than StyleableRes, so lint treats them
     * as style ids. Underscores in these names stand where dots appear in style names.
     */
    public static final class style {
        /**
         * AVLoadingIndicatorView is listed before ActivityTranslucent because upper case sorts
         * before lower case, and the values follow that order: 6375 to 6377, then 6378.
         */
        @StyleRes
        public static final int AVLoadingIndicatorView = 6375;
        @StyleRes
        public static final int AVLoadingIndicatorView_Large = 6376;
        @StyleRes
        public static final int AVLoadingIndicatorView_Small = 6377;
        @StyleRes
        public static final int ActivityTranslucent = 6378;
        /**
         * AlertDialog_AppCompat (6379) and Base_AlertDialog_AppCompat (6388) are separate styles.
         * The Base_ prefix is part of the name and gives a different value.
         */
        @StyleRes
        public static final int AlertDialog_AppCompat = 6379;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 6380;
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
         * The Base_ entries take 6388 to 6395, the last eight values of this class.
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
        /**
         * The Background entry (6394) comes before the shorter name (6395) both in the listing and
         * in numbering. This is unlike ThemeEnforcement and Theme in the styleable class.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6394;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 6395;
    }
}
