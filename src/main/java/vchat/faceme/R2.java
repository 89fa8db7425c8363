package vchat.faceme;

import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StringRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.IdRes;
import androidx.annotation.DimenRes;
import androidx.annotation.ColorRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;

/**
 * Holds int constants for styleable attributes, one per group-and-attribute name. Each is a static
 * final int set from a literal, so it is a compile-time constant that can appear in annotation
 * values and switch case labels. Code that uses one gets the number compiled into it. After any
 * value here changes, every class that refers to it must be recompiled, or it keeps the old
 * number.
 */
/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. It can be used in annotation arguments and switch case labels. It is also copied into
 * every class that uses it when that class compiles, so a changed value only reaches a user after
 * that user is recompiled; a stale copy keeps the old number without any error.
 */
// This file shows part of the R2 class. It holds the styleable attribute indices for
// the views from FunGameView through LureVideoCardView.
/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into the classes that read them. If a number here changes, any
 * class built against the old number keeps it until that class is compiled again.
 */
// Styleable attribute index constants for the range from StateListDrawable through WaveSwipeHeader.
/**
 * Holds resource ids as compile-time constants: each field is a static final int with a literal
 * initializer. Because they are constant expressions, the compiler copies each value into every
 * class that reads it, and they can be used as annotation arguments or switch case labels. Code
 * compiled against these values keeps the old numbers until it is recompiled itself, so changing a
 * value here means rebuilding every user.
 */
/**
 * Holds style constants as public static final ints with constant initializers, which makes them
 * compile-time constants. A class that reads one copies the number into its own bytecode, so
 * changing a value here has no effect on that class until it is recompiled too.
 */
/**
 * Holds style resource IDs as compile-time constants. Each field is static final with a literal
 * initializer, so it can appear in annotation arguments and in switch case labels. javac copies
 * the value into every class that uses it, so changing a number here has no effect on an
 * already-compiled user until that user is rebuilt.
 */
/**
 * Holds the ids of string resources as int constants. Each field is static final with a literal
 * value, so javac copies the number into every class that reads it. A changed value reaches a
 * caller only after that caller is recompiled; until then the caller keeps using the old number.
 */
/**
 * Generated table of view id constants. Each field is a static final int with a literal value, so
 * it is a compile-time constant. That means it can appear in annotation attributes and switch case
 * labels, and javac copies the number into every class that reads it. If a value here changes,
 * code compiled against the old value keeps the old number until that code is rebuilt.
 */
@SuppressWarnings("ALL")
/**
 * Holds resource identifiers as compile-time constants. Every field is static final with a literal
 * initializer, so javac copies the value into each class that reads it. Changing a number here
 * therefore has no effect on callers that are already compiled until they are rebuilt as well. For
 * the same reason these fields can appear where Java requires a constant expression, such as
 * annotation arguments and switch case labels. A non-final field could not be used there.
 */
/**
 * Holds integer resource constants grouped by kind in nested classes. Every field is a static
 * final int set from a literal, so it is a compile-time constant. That lets it serve as an
 * annotation element or a switch case label. It also means javac copies the number into every
 * class that reads it, so changing a value here only reaches callers once they are recompiled.
 */
/**
 * Every value here is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies the number into each class that reads it, so it can serve as a switch case
 * label or an annotation argument. A changed number reaches a reader only after that reader is
 * recompiled.
 */
/**
 * Holds resource numbers as int constants grouped by resource kind. Each field is static final and
 * set from a literal, so the compiler copies the number into every class that reads it. Changing a
 * value here has no effect on callers that are already compiled until they are rebuilt too.
 * Because the fields are constant expressions, they can also serve as switch case labels and
 * annotation arguments, which a runtime lookup could not.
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

  /**
   * Each name is a group prefix followed by an attribute name, and no two constants in this class
   * share a value. Within a group the numeric order does not always follow the name order, so look
   * a value up by its name and never derive it from a neighbour by adding or subtracting.
   */
    @StyleableRes public static final int CommonCircleImageView_common_civ_circle_background_color = 10047;
  
    /**
     * The CommonIdentifyingCodeView entries run from 10048 to 10054, one apart in name order. That
     * tidy adjacency holds for this group but not for the Constraint groups further down.
     */
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_bg_focus = 10048;
  
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_bg_normal = 10049;
  
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_divider_drawable = 10050;
  
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_number = 10051;
  
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_text_color = 10052;
  
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_text_size = 10053;
  
    @StyleableRes public static final int CommonIdentifyingCodeView_common_icv_et_width = 10054;
  
    /**
     * CompoundButton takes 10055 to 10058, directly before the Constraint group begins at 10059.
     * Any new constant must pick a number no other field already holds, because a duplicate would
     * make two names indistinguishable at run time.
     */
    @StyleableRes public static final int CompoundButton_android_button = 10055;
  
    @StyleableRes public static final int CompoundButton_buttonCompat = 10056;
  
    @StyleableRes public static final int CompoundButton_buttonTint = 10057;
  
    @StyleableRes public static final int CompoundButton_buttonTintMode = 10058;
  
    /**
     * In the Constraint group the android-prefixed names are not numbered in the order they
     * appear. For example, alpha is 10072, elevation is 10085, and orientation, listed last, is
     * the lowest at 10059. Reordering these declarations is harmless, but renumbering them to
     * match the listing would change what each name refers to.
     */
    @StyleableRes public static final int Constraint_android_alpha = 10072;
  
    @StyleableRes public static final int Constraint_android_elevation = 10085;
  
    @StyleableRes public static final int Constraint_android_id = 10060;
  
    @StyleableRes public static final int Constraint_android_layout_height = 10063;
  
    @StyleableRes public static final int Constraint_android_layout_marginBottom = 10067;
  
    @StyleableRes public static final int Constraint_android_layout_marginEnd = 10083;
  
    @StyleableRes public static final int Constraint_android_layout_marginLeft = 10064;
  
    @StyleableRes public static final int Constraint_android_layout_marginRight = 10066;
  
    @StyleableRes public static final int Constraint_android_layout_marginStart = 10082;
  
    @StyleableRes public static final int Constraint_android_layout_marginTop = 10065;
  
    @StyleableRes public static final int Constraint_android_layout_width = 10062;
  
    @StyleableRes public static final int Constraint_android_maxHeight = 10069;
  
    @StyleableRes public static final int Constraint_android_maxWidth = 10068;
  
    @StyleableRes public static final int Constraint_android_minHeight = 10071;
  
    @StyleableRes public static final int Constraint_android_minWidth = 10070;
  
    /**
     * This is the lowest value in the Constraint group. The remaining Constraint entries lie
     * between 10059 and 10085.
     */
    @StyleableRes public static final int Constraint_android_orientation = 10059;
  
    /**
     * ConstraintLayout_Layout is split in two. The android-prefixed attributes occupy 10168 to
     * 10181 in no alphabetical order; for example, orientation is 10168 and elevation is 10181.
     * The remaining attributes start at 10182.
     */
    @StyleableRes public static final int ConstraintLayout_Layout_android_elevation = 10181;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_maxHeight = 10176;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_maxWidth = 10175;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_minHeight = 10178;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_minWidth = 10177;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_orientation = 10168;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_padding = 10169;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingBottom = 10173;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingEnd = 10180;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingLeft = 10170;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingRight = 10172;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingStart = 10179;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingTop = 10171;
  
    @StyleableRes public static final int ConstraintLayout_Layout_android_visibility = 10174;
  
    /**
     * From barrierAllowsGoneWidgets at 10182 onward, each line is exactly one higher than the one
     * before. Listing order and numeric order agree from here through layout_optimizationLevel at
     * 10257.
     */
    @StyleableRes public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10182;
  
    @StyleableRes public static final int ConstraintLayout_Layout_barrierDirection = 10183;
  
    @StyleableRes public static final int ConstraintLayout_Layout_barrierMargin = 10184;
  
    @StyleableRes public static final int ConstraintLayout_Layout_chainUseRtl = 10185;
  
    @StyleableRes public static final int ConstraintLayout_Layout_constraintSet = 10186;
  
    @StyleableRes public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10187;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10188;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10189;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10190;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10191;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10192;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalBias = 10193;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalGap = 10194;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10195;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10196;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10197;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10198;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10199;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10200;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_verticalAlign = 10201;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_verticalBias = 10202;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_verticalGap = 10203;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_verticalStyle = 10204;
  
    @StyleableRes public static final int ConstraintLayout_Layout_flow_wrapMode = 10205;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layoutDescription = 10206;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constrainedHeight = 10207;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constrainedWidth = 10208;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 10209;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 10210;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 10211;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 10212;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 10213;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircle = 10214;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 10215;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 10216;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 10217;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 10218;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 10219;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 10220;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 10221;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 10222;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 10223;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 10224;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 10225;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 10226;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 10227;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 10228;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 10229;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 10230;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 10231;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 10232;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 10233;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 10234;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 10235;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 10236;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 10237;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTag = 10238;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 10239;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 10240;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 10241;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 10242;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 10243;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 10244;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 10245;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 10246;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 10247;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 10248;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 10249;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 10250;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 10251;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 10252;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 10253;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginRight = 10254;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginStart = 10255;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginTop = 10256;
  
    @StyleableRes public static final int ConstraintLayout_Layout_layout_optimizationLevel = 10257;
  
    /**
     * The two ConstraintLayout_placeholder entries, 10258 and 10259, fall between
     * ConstraintLayout_Layout, which ends at 10257, and ConstraintSet, which starts at 10260.
     */
    @StyleableRes public static final int ConstraintLayout_placeholder_content = 10258;
  
    @StyleableRes public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 10259;
  
    /**
     * The same attribute name has a different value in each group. For example, android_alpha is
     * 10072 under Constraint and 10275 under ConstraintSet, so one group's constant must never
     * stand in for another's. ConstraintSet repeats the split seen above: its android-prefixed
     * names take 10260 to 10288 out of name order.
     */
    @StyleableRes public static final int ConstraintSet_android_alpha = 10275;
  
    @StyleableRes public static final int ConstraintSet_android_elevation = 10288;
  
    @StyleableRes public static final int ConstraintSet_android_id = 10261;
  
    @StyleableRes public static final int ConstraintSet_android_layout_height = 10264;
  
    @StyleableRes public static final int ConstraintSet_android_layout_marginBottom = 10268;
  
    @StyleableRes public static final int ConstraintSet_android_layout_marginEnd = 10286;
  
    @StyleableRes public static final int ConstraintSet_android_layout_marginLeft = 10265;
  
    @StyleableRes public static final int ConstraintSet_android_layout_marginRight = 10267;
  
    @StyleableRes public static final int ConstraintSet_android_layout_marginStart = 10285;
  
    @StyleableRes public static final int ConstraintSet_android_layout_marginTop = 10266;
  
    @StyleableRes public static final int ConstraintSet_android_layout_width = 10263;
  
    @StyleableRes public static final int ConstraintSet_android_maxHeight = 10270;
  
    @StyleableRes public static final int ConstraintSet_android_maxWidth = 10269;
  
    @StyleableRes public static final int ConstraintSet_android_minHeight = 10272;
  
    @StyleableRes public static final int ConstraintSet_android_minWidth = 10271;
  
    /**
     * This is the lowest value in ConstraintSet, even though orientation comes after alpha,
     * elevation and the margin entries in the listing.
     */
    @StyleableRes public static final int ConstraintSet_android_orientation = 10260;
  
    @StyleableRes public static final int ConstraintSet_android_pivotX = 10273;
  
    @StyleableRes public static final int ConstraintSet_android_pivotY = 10274;
  
    @StyleableRes public static final int ConstraintSet_android_rotation = 10282;
  
    @StyleableRes public static final int ConstraintSet_android_rotationX = 10283;
  
    @StyleableRes public static final int ConstraintSet_android_rotationY = 10284;
  
    @StyleableRes public static final int ConstraintSet_android_scaleX = 10280;
  
    @StyleableRes public static final int ConstraintSet_android_scaleY = 10281;
  
    @StyleableRes public static final int ConstraintSet_android_transformPivotX = 10276;
  
    @StyleableRes public static final int ConstraintSet_android_transformPivotY = 10277;
  
    @StyleableRes public static final int ConstraintSet_android_translationX = 10278;
  
    @StyleableRes public static final int ConstraintSet_android_translationY = 10279;
  
    @StyleableRes public static final int ConstraintSet_android_translationZ = 10287;
  
    @StyleableRes public static final int ConstraintSet_android_visibility = 10262;
  
    /**
     * This is the first ConstraintSet name without the android prefix, one above android_elevation
     * at 10288. From here the values rise by one per line, in name order, up to
     * transitionPathRotate.
     */
    @StyleableRes public static final int ConstraintSet_animate_relativeTo = 10289;
  
    @StyleableRes public static final int ConstraintSet_barrierAllowsGoneWidgets = 10290;
  
    @StyleableRes public static final int ConstraintSet_barrierDirection = 10291;
  
    @StyleableRes public static final int ConstraintSet_barrierMargin = 10292;
  
    @StyleableRes public static final int ConstraintSet_chainUseRtl = 10293;
  
    @StyleableRes public static final int ConstraintSet_constraint_referenced_ids = 10294;
  
    @StyleableRes public static final int ConstraintSet_deriveConstraintsFrom = 10295;
  
    @StyleableRes public static final int ConstraintSet_drawPath = 10296;
  
    @StyleableRes public static final int ConstraintSet_flow_firstHorizontalBias = 10297;
  
    @StyleableRes public static final int ConstraintSet_flow_firstHorizontalStyle = 10298;
  
    @StyleableRes public static final int ConstraintSet_flow_firstVerticalBias = 10299;
  
    @StyleableRes public static final int ConstraintSet_flow_firstVerticalStyle = 10300;
  
    @StyleableRes public static final int ConstraintSet_flow_horizontalAlign = 10301;
  
    @StyleableRes public static final int ConstraintSet_flow_horizontalBias = 10302;
  
    @StyleableRes public static final int ConstraintSet_flow_horizontalGap = 10303;
  
    @StyleableRes public static final int ConstraintSet_flow_horizontalStyle = 10304;
  
    @StyleableRes public static final int ConstraintSet_flow_lastHorizontalBias = 10305;
  
    @StyleableRes public static final int ConstraintSet_flow_lastHorizontalStyle = 10306;
  
    @StyleableRes public static final int ConstraintSet_flow_lastVerticalBias = 10307;
  
    @StyleableRes public static final int ConstraintSet_flow_lastVerticalStyle = 10308;
  
    @StyleableRes public static final int ConstraintSet_flow_maxElementsWrap = 10309;
  
    @StyleableRes public static final int ConstraintSet_flow_verticalAlign = 10310;
  
    @StyleableRes public static final int ConstraintSet_flow_verticalBias = 10311;
  
    @StyleableRes public static final int ConstraintSet_flow_verticalGap = 10312;
  
    @StyleableRes public static final int ConstraintSet_flow_verticalStyle = 10313;
  
    @StyleableRes public static final int ConstraintSet_flow_wrapMode = 10314;
  
    @StyleableRes public static final int ConstraintSet_layout_constrainedHeight = 10315;
  
    @StyleableRes public static final int ConstraintSet_layout_constrainedWidth = 10316;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintBaseline_creator = 10317;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10318;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintBottom_creator = 10319;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10320;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10321;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintCircle = 10322;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintCircleAngle = 10323;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintCircleRadius = 10324;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintDimensionRatio = 10325;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10326;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10327;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintGuide_begin = 10328;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintGuide_end = 10329;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintGuide_percent = 10330;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHeight_default = 10331;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHeight_max = 10332;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHeight_min = 10333;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHeight_percent = 10334;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHorizontal_bias = 10335;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10336;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintHorizontal_weight = 10337;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintLeft_creator = 10338;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10339;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10340;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintRight_creator = 10341;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10342;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintRight_toRightOf = 10343;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintStart_toEndOf = 10344;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintStart_toStartOf = 10345;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintTag = 10346;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintTop_creator = 10347;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10348;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintTop_toTopOf = 10349;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintVertical_bias = 10350;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10351;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintVertical_weight = 10352;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintWidth_default = 10353;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintWidth_max = 10354;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintWidth_min = 10355;
  
    @StyleableRes public static final int ConstraintSet_layout_constraintWidth_percent = 10356;
  
    @StyleableRes public static final int ConstraintSet_layout_editor_absoluteX = 10357;
  
    @StyleableRes public static final int ConstraintSet_layout_editor_absoluteY = 10358;
  
    @StyleableRes public static final int ConstraintSet_layout_goneMarginBottom = 10359;
  
    @StyleableRes public static final int ConstraintSet_layout_goneMarginEnd = 10360;
  
    @StyleableRes public static final int ConstraintSet_layout_goneMarginLeft = 10361;
  
    @StyleableRes public static final int ConstraintSet_layout_goneMarginRight = 10362;
  
    @StyleableRes public static final int ConstraintSet_layout_goneMarginStart = 10363;
  
    @StyleableRes public static final int ConstraintSet_layout_goneMarginTop = 10364;
  
    /**
     * The motion and transition entries continue the same sequence without a break, at 10365 to
     * 10370.
     */
    @StyleableRes public static final int ConstraintSet_motionProgress = 10365;
  
    @StyleableRes public static final int ConstraintSet_motionStagger = 10366;
  
    @StyleableRes public static final int ConstraintSet_pathMotionArc = 10367;
  
    @StyleableRes public static final int ConstraintSet_pivotAnchor = 10368;
  
    @StyleableRes public static final int ConstraintSet_transitionEasing = 10369;
  
    /**
     * At 10370 this is the highest value in the class.
     */
    @StyleableRes public static final int ConstraintSet_transitionPathRotate = 10370;

    /**
     * Every field here is a static final int with a constant initializer, so Java inlines the
     * number into any class that reads it at compile time. The constants can also serve as
     * annotation values or switch case labels. If a number changes, every user must be rebuilt, or
     * it keeps the old number. Across this class the values run from 10533 to 10793 with no gaps
     * and no repeats. A repeated value would make two attributes indistinguishable wherever the
     * int is used as a key, and it would be a compile error if both ever served as case labels in
     * the same switch.
     */
        @StyleableRes
        public static final int FunGameView_fghLeftColor = 10533;

        @StyleableRes
        public static final int FunGameView_fghMaskTextBottom = 10534;

        @StyleableRes
        public static final int FunGameView_fghMaskTextSizeBottom = 10535;

        @StyleableRes
        public static final int FunGameView_fghMaskTextSizeTop = 10536;

        @StyleableRes
        public static final int FunGameView_fghMaskTextTop = 10537;

        @StyleableRes
        public static final int FunGameView_fghMaskTextTopPull = 10538;

        @StyleableRes
        public static final int FunGameView_fghMaskTextTopRelease = 10539;

        @StyleableRes
        public static final int FunGameView_fghMiddleColor = 10540;

        @StyleableRes
        public static final int FunGameView_fghRightColor = 10541;

        @StyleableRes
        public static final int FunGameView_fghTextGameOver = 10542;

        @StyleableRes
        public static final int FunGameView_fghTextLoading = 10543;

        @StyleableRes
        public static final int FunGameView_fghTextLoadingFailed = 10544;

        @StyleableRes
        public static final int FunGameView_fghTextLoadingFinished = 10545;

        /**
         * GenericDraweeHierarchy takes 10546 to 10574, 29 entries, all in field order.
         * GradientColor starts at 10575, right after it, so there is no free number between the
         * two blocks. A new value placed here would collide with the next view.
         */
        @StyleableRes
        public static final int GenericDraweeHierarchy_actualImageScaleType = 10546;

        @StyleableRes
        public static final int GenericDraweeHierarchy_backgroundImage = 10547;

        @StyleableRes
        public static final int GenericDraweeHierarchy_fadeDuration = 10548;

        @StyleableRes
        public static final int GenericDraweeHierarchy_failureImage = 10549;

        @StyleableRes
        public static final int GenericDraweeHierarchy_failureImageScaleType = 10550;

        @StyleableRes
        public static final int GenericDraweeHierarchy_overlayImage = 10551;

        @StyleableRes
        public static final int GenericDraweeHierarchy_placeholderImage = 10552;

        @StyleableRes
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 10553;

        @StyleableRes
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 10554;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 10555;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarImage = 10556;

        @StyleableRes
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 10557;

        @StyleableRes
        public static final int GenericDraweeHierarchy_retryImage = 10558;

        @StyleableRes
        public static final int GenericDraweeHierarchy_retryImageScaleType = 10559;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundAsCircle = 10560;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomEnd = 10561;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomLeft = 10562;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomRight = 10563;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundBottomStart = 10564;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopEnd = 10565;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopLeft = 10566;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopRight = 10567;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundTopStart = 10568;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 10569;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 10570;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderColor = 10571;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 10572;

        @StyleableRes
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 10573;

        @StyleableRes
        public static final int GenericDraweeHierarchy_viewAspectRatio = 10574;

        /**
         * In this block the value order is not the field order. The fields are sorted by name, but
         * the numbers run startColor 10575, endColor 10576, type 10577, centerX 10578, centerY
         * 10579, gradientRadius 10580, tileMode 10581, centerColor 10582, startX 10583, startY
         * 10584, endX 10585, endY 10586. So centerColor, the first field, holds 10582, not 10575.
         * Never work out an index from a field's position in the source; only the literal number
         * counts.
         */
        @StyleableRes
        public static final int GradientColor_android_centerColor = 10582;

        @StyleableRes
        public static final int GradientColor_android_centerX = 10578;

        @StyleableRes
        public static final int GradientColor_android_centerY = 10579;

        @StyleableRes
        public static final int GradientColor_android_endColor = 10576;

        @StyleableRes
        public static final int GradientColor_android_endX = 10585;

        @StyleableRes
        public static final int GradientColor_android_endY = 10586;

        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 10580;

        @StyleableRes
        public static final int GradientColor_android_startColor = 10575;

        @StyleableRes
        public static final int GradientColor_android_startX = 10583;

        @StyleableRes
        public static final int GradientColor_android_startY = 10584;

        @StyleableRes
        public static final int GradientColor_android_tileMode = 10581;

        @StyleableRes
        public static final int GradientColor_android_type = 10577;

        @StyleableRes
        public static final int GradientColorItem_android_color = 10587;

        @StyleableRes
        public static final int GradientColorItem_android_offset = 10588;

        @StyleableRes
        public static final int ImageDotView_src = 10589;

        @StyleableRes
        public static final int ImageFilterView_altSrc = 10590;

        @StyleableRes
        public static final int ImageFilterView_brightness = 10591;

        @StyleableRes
        public static final int ImageFilterView_contrast = 10592;

        @StyleableRes
        public static final int ImageFilterView_crossfade = 10593;

        @StyleableRes
        public static final int ImageFilterView_overlay = 10594;

        @StyleableRes
        public static final int ImageFilterView_round = 10595;

        @StyleableRes
        public static final int ImageFilterView_roundPercent = 10596;

        @StyleableRes
        public static final int ImageFilterView_saturation = 10597;

        @StyleableRes
        public static final int ImageFilterView_warmth = 10598;

        @StyleableRes
        public static final int InfoEditItem_info_item_title = 10599;

        @StyleableRes
        public static final int InfoEditItem_right_arrow_visible = 10600;

        @StyleableRes
        public static final int InfoEditItem_summary_gravity = 10601;

        @StyleableRes
        public static final int InfoEditItem_summary_text_color = 10602;

        @StyleableRes
        public static final int InfoEditItem_summary_type = 10603;

        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 10604;

        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 10605;

        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 10606;

        @StyleableRes
        public static final int ItemMine_contentStr = 10607;

        @StyleableRes
        public static final int ItemMine_imageSrc = 10608;

        /**
         * KeyAttribute uses 10609 to 10626, 18 entries. The android_ attributes fill the low end,
         * 10609 to 10620, in their own order. That order is alpha, transformPivotX/Y,
         * translationX/Y, scaleX/Y, rotation, rotationX/Y, translationZ, elevation. The
         * non-android attributes then follow in name order from 10621 (curveFit) to 10626
         * (transitionPathRotate).
         */
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 10609;

        @StyleableRes
        public static final int KeyAttribute_android_elevation = 10620;

        @StyleableRes
        public static final int KeyAttribute_android_rotation = 10616;

        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 10617;

        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 10618;

        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 10614;

        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 10615;

        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 10610;

        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 10611;

        @StyleableRes
        public static final int KeyAttribute_android_translationX = 10612;

        @StyleableRes
        public static final int KeyAttribute_android_translationY = 10613;

        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 10619;

        @StyleableRes
        public static final int KeyAttribute_curveFit = 10621;

        @StyleableRes
        public static final int KeyAttribute_framePosition = 10622;

        @StyleableRes
        public static final int KeyAttribute_motionProgress = 10623;

        @StyleableRes
        public static final int KeyAttribute_motionTarget = 10624;

        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 10625;

        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 10626;

        /**
         * KeyCycle follows the same pattern over 20 entries. The android_ attributes take 10627 to
         * 10636, and its own attributes take 10637 to 10646. The same attribute name has a
         * different number in each view. For example, android_translationX is 10628 here but 10612
         * in KeyAttribute, and curveFit is 10637 here but 10621 there. A constant from one view's
         * block must never be used to read another view's attribute.
         */
        @StyleableRes
        public static final int KeyCycle_android_alpha = 10627;

        @StyleableRes
        public static final int KeyCycle_android_elevation = 10636;

        @StyleableRes
        public static final int KeyCycle_android_rotation = 10632;

        @StyleableRes
        public static final int KeyCycle_android_rotationX = 10633;

        @StyleableRes
        public static final int KeyCycle_android_rotationY = 10634;

        @StyleableRes
        public static final int KeyCycle_android_scaleX = 10630;

        @StyleableRes
        public static final int KeyCycle_android_scaleY = 10631;

        @StyleableRes
        public static final int KeyCycle_android_translationX = 10628;

        @StyleableRes
        public static final int KeyCycle_android_translationY = 10629;

        @StyleableRes
        public static final int KeyCycle_android_translationZ = 10635;

        @StyleableRes
        public static final int KeyCycle_curveFit = 10637;

        @StyleableRes
        public static final int KeyCycle_framePosition = 10638;

        @StyleableRes
        public static final int KeyCycle_motionProgress = 10639;

        @StyleableRes
        public static final int KeyCycle_motionTarget = 10640;

        @StyleableRes
        public static final int KeyCycle_transitionEasing = 10641;

        @StyleableRes
        public static final int KeyCycle_transitionPathRotate = 10642;

        @StyleableRes
        public static final int KeyCycle_waveOffset = 10643;

        @StyleableRes
        public static final int KeyCycle_wavePeriod = 10644;

        @StyleableRes
        public static final int KeyCycle_waveShape = 10645;

        @StyleableRes
        public static final int KeyCycle_waveVariesBy = 10646;

        @StyleableRes
        public static final int KeyPosition_curveFit = 10647;

        @StyleableRes
        public static final int KeyPosition_drawPath = 10648;

        @StyleableRes
        public static final int KeyPosition_framePosition = 10649;

        @StyleableRes
        public static final int KeyPosition_keyPositionType = 10650;

        @StyleableRes
        public static final int KeyPosition_motionTarget = 10651;

        @StyleableRes
        public static final int KeyPosition_pathMotionArc = 10652;

        @StyleableRes
        public static final int KeyPosition_percentHeight = 10653;

        @StyleableRes
        public static final int KeyPosition_percentWidth = 10654;

        @StyleableRes
        public static final int KeyPosition_percentX = 10655;

        @StyleableRes
        public static final int KeyPosition_percentY = 10656;

        @StyleableRes
        public static final int KeyPosition_sizePercent = 10657;

        @StyleableRes
        public static final int KeyPosition_transitionEasing = 10658;

        /**
         * KeyTimeCycle lays out its android_ attributes in the same relative order as KeyCycle,
         * offset by 32. For example, alpha is 10659 against 10627, and elevation is 10668 against
         * 10636. Its own attributes run from 10669 to 10678, 20 entries in all. Here waveDecay
         * takes the slot at 10675, and there is no waveVariesBy.
         */
        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 10659;

        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 10668;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 10664;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 10665;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 10666;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 10662;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 10663;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 10660;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 10661;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 10667;

        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 10669;

        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 10670;

        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 10671;

        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 10672;

        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 10673;

        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 10674;

        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 10675;

        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 10676;

        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 10677;

        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 10678;

        /**
         * KeyTrigger has no android_ attributes, so its ten entries, 10679 to 10688, simply follow
         * field order.
         */
        @StyleableRes
        public static final int KeyTrigger_framePosition = 10679;

        @StyleableRes
        public static final int KeyTrigger_motionTarget = 10680;

        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 10681;

        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 10682;

        @StyleableRes
        public static final int KeyTrigger_onCross = 10683;

        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 10684;

        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 10685;

        @StyleableRes
        public static final int KeyTrigger_triggerId = 10686;

        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 10687;

        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 10688;

        /**
         * Layout is the largest block here, 10689 to 10755, 67 entries. The android_ attributes
         * come first, in this order: orientation 10689, layout_width 10690, layout_height 10691,
         * then marginLeft, Top, Right, Bottom, Start and End from 10692 to 10697. The rest follow
         * in name order from barrierAllowsGoneWidgets at 10698 to minWidth at 10755. So
         * layout_height, which sorts first among these fields, is 10691 and not 10689.
         */
        @StyleableRes
        public static final int Layout_android_layout_height = 10691;

        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 10695;

        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 10697;

        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 10692;

        @StyleableRes
        public static final int Layout_android_layout_marginRight = 10694;

        @StyleableRes
        public static final int Layout_android_layout_marginStart = 10696;

        @StyleableRes
        public static final int Layout_android_layout_marginTop = 10693;

        @StyleableRes
        public static final int Layout_android_layout_width = 10690;

        @StyleableRes
        public static final int Layout_android_orientation = 10689;

        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 10698;

        @StyleableRes
        public static final int Layout_barrierDirection = 10699;

        @StyleableRes
        public static final int Layout_barrierMargin = 10700;

        @StyleableRes
        public static final int Layout_chainUseRtl = 10701;

        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 10702;

        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 10703;

        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 10704;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 10705;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 10706;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 10707;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 10708;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 10709;

        @StyleableRes
        public static final int Layout_layout_constraintCircle = 10710;

        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 10711;

        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 10712;

        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 10713;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 10714;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 10715;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 10716;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 10717;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 10718;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 10719;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 10720;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 10721;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 10722;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 10723;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 10724;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 10725;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 10726;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 10727;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 10728;

        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 10729;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 10730;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 10731;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 10732;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 10733;

        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 10734;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 10735;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 10736;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 10737;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 10738;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 10739;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 10740;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 10741;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 10742;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 10743;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 10744;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 10745;

        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 10746;

        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 10747;

        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 10748;

        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 10749;

        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 10750;

        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 10751;

        @StyleableRes
        public static final int Layout_maxHeight = 10752;

        @StyleableRes
        public static final int Layout_maxWidth = 10753;

        @StyleableRes
        public static final int Layout_minHeight = 10754;

        @StyleableRes
        public static final int Layout_minWidth = 10755;

        /**
         * These LinearLayoutCompat_Layout fields sort by name before the
         * LinearLayoutCompat_android fields below, but their values come later. LinearLayoutCompat
         * holds 10756 to 10764 and LinearLayoutCompat_Layout holds 10765 to 10768. Treat the two
         * as separate blocks with their own numbers. Within this block, layout_gravity is 10765,
         * layout_width 10766, layout_height 10767 and layout_weight 10768.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 10765;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 10767;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 10768;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 10766;

        /**
         * LinearLayoutCompat's android_ attributes take 10756 to 10760 in the order gravity,
         * orientation, baselineAligned, baselineAlignedChildIndex, weightSum. Its own attributes
         * follow, divider 10761 through showDividers 10764.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 10758;

        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 10759;

        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 10756;

        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 10757;

        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 10760;

        @StyleableRes
        public static final int LinearLayoutCompat_divider = 10761;

        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 10762;

        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 10763;

        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 10764;

        @StyleableRes
        public static final int LinearProgressIndicator_indeterminateAnimationType = 10769;

        @StyleableRes
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 10770;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 10771;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 10772;

        @StyleableRes
        public static final int LoadingImageView_circleCrop = 10773;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 10774;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 10775;

        @StyleableRes
        public static final int LoginButtonView_text = 10776;

        /**
         * LottieAnimationView uses 10777 to 10792, 16 entries in field order.
         */
        @StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 10777;

        @StyleableRes
        public static final int LottieAnimationView_lottie_cacheComposition = 10778;

        @StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 10779;

        @StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 10780;

        @StyleableRes
        public static final int LottieAnimationView_lottie_fallbackRes = 10781;

        @StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 10782;

        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 10783;

        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 10784;

        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 10785;

        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 10786;

        @StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 10787;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 10788;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 10789;

        @StyleableRes
        public static final int LottieAnimationView_lottie_scale = 10790;

        @StyleableRes
        public static final int LottieAnimationView_lottie_speed = 10791;

        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 10792;

        /**
         * This is the highest value in the class, 10793. A single-entry block like this one or
         * ImageDotView_src still takes a number of its own.
         */
        @StyleableRes
        public static final int LureVideoCardView_radius = 10793;

  /**
   * Each constant is named as a group prefix, an underscore and an attribute name. Within this
   * file, each prefix owns one unbroken run of numbers and no two constants share a value. The run
   * starts at 10794 and ends at 11057, which is 264 values for 264 constants. Changing one number
   * without shifting its neighbours would either break a run or create a duplicate.
   */
    /**
     * Declaration order is alphabetical by name, but the numbers do not always follow it. Look up
     * a value by its name, never by its position in this list.
     */
    @StyleableRes
    public static final int LureVideoCardView_radius_color = 10794;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 10795;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 10796;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 10797;
    
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 10798;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 10799;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 10800;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 10801;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 10802;
    
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 10803;
    
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 10804;
    
    /**
     * In this group, the six android_-prefixed attributes take the lowest numbers, 10805 to 10810.
     * The fifteen other attributes follow from 10811 to 10825, making 21 in all. The same split,
     * with android_ entries first, appears in every group in this file that has them.
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 10805;
    
    /**
     * This is 10810, the highest android_ value in the group, even though it is declared second.
     * Among the android_ entries, alphabetical order of the names does not decide the numbers.
     */
    @StyleableRes
    public static final int MaterialButton_android_checkable = 10810;
    
    /**
     * insetBottom (10809) is numbered after insetTop (10808), although it is declared before
     * insetLeft (10806). Do not reorder these values to match the source.
     */
    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 10809;
    
    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 10806;
    
    @StyleableRes
    public static final int MaterialButton_android_insetRight = 10807;
    
    @StyleableRes
    public static final int MaterialButton_android_insetTop = 10808;
    
    @StyleableRes
    public static final int MaterialButton_backgroundTint = 10811;
    
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 10812;
    
    @StyleableRes
    public static final int MaterialButton_cornerRadius = 10813;
    
    @StyleableRes
    public static final int MaterialButton_elevation = 10814;
    
    @StyleableRes
    public static final int MaterialButton_icon = 10815;
    
    @StyleableRes
    public static final int MaterialButton_iconGravity = 10816;
    
    @StyleableRes
    public static final int MaterialButton_iconPadding = 10817;
    
    @StyleableRes
    public static final int MaterialButton_iconSize = 10818;
    
    @StyleableRes
    public static final int MaterialButton_iconTint = 10819;
    
    @StyleableRes
    public static final int MaterialButton_iconTintMode = 10820;
    
    @StyleableRes
    public static final int MaterialButton_rippleColor = 10821;
    
    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 10822;
    
    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 10823;
    
    @StyleableRes
    public static final int MaterialButton_strokeColor = 10824;
    
    @StyleableRes
    public static final int MaterialButton_strokeWidth = 10825;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 10826;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 10827;
    
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 10828;
    
    /**
     * This line is declared among the MaterialCalendar entries, but it belongs to the
     * MaterialCalendarItem run, 10839 to 10848, which lies entirely above the MaterialCalendar
     * run.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 10842;
    
    /**
     * This is the lowest MaterialCalendar value, 10829, because it is the group's only android_
     * attribute. The other MaterialCalendar entries follow from 10830 to 10838.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 10829;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 10839;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 10840;
    
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 10841;
    
    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 10830;
    
    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 10831;
    
    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 10832;
    
    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 10833;
    
    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 10834;
    
    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 10835;
    
    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 10836;
    
    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 10837;
    
    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 10838;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 10843;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 10844;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 10845;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 10846;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 10847;
    
    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 10848;
    
    /**
     * The same attribute name can appear under several prefixes, each with its own number. For
     * example, checkable is 10810 under MaterialButton, 10849 here and 10899 under MenuItem. A
     * constant from one group cannot stand in for another.
     */
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 10849;
    
    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 10850;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 10851;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 10852;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 10853;
    
    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 10854;
    
    /**
     * rippleColor here (10855) is a different value from MaterialButton_rippleColor (10821). The
     * same holds for shapeAppearance, strokeColor and strokeWidth in these two groups.
     */
    @StyleableRes
    public static final int MaterialCardView_rippleColor = 10855;
    
    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 10856;
    
    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 10857;
    
    @StyleableRes
    public static final int MaterialCardView_state_dragged = 10858;
    
    @StyleableRes
    public static final int MaterialCardView_strokeColor = 10859;
    
    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 10860;
    
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 10861;
    
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 10862;
    
    @StyleableRes
    public static final int MaterialHeader_mhPrimaryColor = 10863;
    
    @StyleableRes
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 10864;
    
    @StyleableRes
    public static final int MaterialHeader_mhShadowColor = 10865;
    
    @StyleableRes
    public static final int MaterialHeader_mhShadowRadius = 10866;
    
    @StyleableRes
    public static final int MaterialHeader_mhShowBezierWave = 10867;
    
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 10868;
    
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 10869;
    
    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 10870;
    
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 10871;
    
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 10872;
    
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 10873;
    
    /**
     * This constant (10874) and MaterialTextView_lineHeight (10877) share an attribute name but
     * are different values in different groups.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 10874;
    
    /**
     * android_lineHeight (10876) is declared before android_textAppearance (10875) but numbered
     * after it. The unprefixed lineHeight, 10877, comes last.
     */
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 10876;
    
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 10875;
    
    @StyleableRes
    public static final int MaterialTextView_lineHeight = 10877;
    
    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 10878;
    
    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 10879;
    
    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 10880;
    
    /**
     * This group has a single entry, so its run is one number long. MyScrollView_maxHeight further
     * down (10947) has the same attribute name but a separate value.
     */
    @StyleableRes
    public static final int MaxHeightRelativeLayout_maxHeight = 10881;
    
    /**
     * This is the highest number in the MenuGroup run (10882 to 10887), even though it is declared
     * first.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 10887;
    
    @StyleableRes
    public static final int MenuGroup_android_enabled = 10882;
    
    @StyleableRes
    public static final int MenuGroup_android_id = 10883;
    
    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 10885;
    
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 10886;
    
    @StyleableRes
    public static final int MenuGroup_android_visible = 10884;
    
    /**
     * In this group, the ten non-android entries are declared first but take the upper numbers,
     * 10901 to 10910. The thirteen android_ entries below them hold 10888 to 10900.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 10901;
    
    @StyleableRes
    public static final int MenuItem_actionProviderClass = 10902;
    
    @StyleableRes
    public static final int MenuItem_actionViewClass = 10903;
    
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 10904;
    
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 10897;
    
    @StyleableRes
    public static final int MenuItem_android_checkable = 10899;
    
    @StyleableRes
    public static final int MenuItem_android_checked = 10891;
    
    @StyleableRes
    public static final int MenuItem_android_enabled = 10889;
    
    /**
     * This is the lowest MenuItem value, 10888, although it is declared well inside the list.
     */
    @StyleableRes
    public static final int MenuItem_android_icon = 10888;
    
    @StyleableRes
    public static final int MenuItem_android_id = 10890;
    
    @StyleableRes
    public static final int MenuItem_android_menuCategory = 10893;
    
    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 10898;
    
    @StyleableRes
    public static final int MenuItem_android_onClick = 10900;
    
    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 10894;
    
    @StyleableRes
    public static final int MenuItem_android_title = 10895;
    
    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 10896;
    
    @StyleableRes
    public static final int MenuItem_android_visible = 10892;
    
    @StyleableRes
    public static final int MenuItem_contentDescription = 10905;
    
    @StyleableRes
    public static final int MenuItem_iconTint = 10906;
    
    @StyleableRes
    public static final int MenuItem_iconTintMode = 10907;
    
    @StyleableRes
    public static final int MenuItem_numericModifiers = 10908;
    
    @StyleableRes
    public static final int MenuItem_showAsAction = 10909;
    
    @StyleableRes
    public static final int MenuItem_tooltipText = 10910;
    
    /**
     * The MenuView android_ run goes from 10911 (windowAnimationStyle) to 10917
     * (itemIconDisabledAlpha), in an order unrelated to the names. preserveIconSpacing and
     * subMenuArrow then take 10918 and 10919.
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 10915;
    
    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 10913;
    
    @StyleableRes
    public static final int MenuView_android_itemBackground = 10916;
    
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 10917;
    
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 10912;
    
    @StyleableRes
    public static final int MenuView_android_verticalDivider = 10914;
    
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 10911;
    
    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 10918;
    
    @StyleableRes
    public static final int MenuView_subMenuArrow = 10919;
    
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 10920;
    
    @StyleableRes
    public static final int MockView_mock_label = 10921;
    
    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 10922;
    
    @StyleableRes
    public static final int MockView_mock_labelColor = 10923;
    
    @StyleableRes
    public static final int MockView_mock_showDiagonals = 10924;
    
    @StyleableRes
    public static final int MockView_mock_showLabel = 10925;
    
    /**
     * MotionHelper starts at 10932. The plain Motion group, declared further down, holds the
     * numbers just before it, 10926 to 10931.
     */
    @StyleableRes
    public static final int MotionHelper_onHide = 10932;
    
    @StyleableRes
    public static final int MotionHelper_onShow = 10933;
    
    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 10934;
    
    @StyleableRes
    public static final int MotionLayout_currentState = 10935;
    
    @StyleableRes
    public static final int MotionLayout_layoutDescription = 10936;
    
    @StyleableRes
    public static final int MotionLayout_motionDebug = 10937;
    
    @StyleableRes
    public static final int MotionLayout_motionProgress = 10938;
    
    @StyleableRes
    public static final int MotionLayout_showPaths = 10939;
    
    @StyleableRes
    public static final int MotionScene_defaultDuration = 10940;
    
    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 10941;
    
    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 10942;
    
    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 10943;
    
    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 10944;
    
    /**
     * These six Motion entries are declared after MotionTelltales but numbered below MotionHelper.
     * Sorting the source by name must not move their values.
     */
    @StyleableRes
    public static final int Motion_animate_relativeTo = 10926;
    
    @StyleableRes
    public static final int Motion_drawPath = 10927;
    
    @StyleableRes
    public static final int Motion_motionPathRotate = 10928;
    
    @StyleableRes
    public static final int Motion_motionStagger = 10929;
    
    @StyleableRes
    public static final int Motion_pathMotionArc = 10930;
    
    @StyleableRes
    public static final int Motion_transitionEasing = 10931;
    
    @StyleableRes
    public static final int MountainSceneView_msvPrimaryColor = 10945;
    
    @StyleableRes
    public static final int MountainSceneView_msvViewportHeight = 10946;
    
    @StyleableRes
    public static final int MyScrollView_maxHeight = 10947;
    
    /**
     * NavigationView holds 10948 to 10970: three android_ entries first, then twenty others in
     * name order.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 10948;
    
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 10949;
    
    @StyleableRes
    public static final int NavigationView_android_maxWidth = 10950;
    
    @StyleableRes
    public static final int NavigationView_elevation = 10951;
    
    @StyleableRes
    public static final int NavigationView_headerLayout = 10952;
    
    @StyleableRes
    public static final int NavigationView_itemBackground = 10953;
    
    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 10954;
    
    @StyleableRes
    public static final int NavigationView_itemIconPadding = 10955;
    
    @StyleableRes
    public static final int NavigationView_itemIconSize = 10956;
    
    @StyleableRes
    public static final int NavigationView_itemIconTint = 10957;
    
    @StyleableRes
    public static final int NavigationView_itemMaxLines = 10958;
    
    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 10959;
    
    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 10960;
    
    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 10961;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 10962;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 10963;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 10964;
    
    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 10965;
    
    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 10966;
    
    @StyleableRes
    public static final int NavigationView_itemTextColor = 10967;
    
    @StyleableRes
    public static final int NavigationView_menu = 10968;
    
    @StyleableRes
    public static final int NavigationView_shapeAppearance = 10969;
    
    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 10970;
    
    @StyleableRes
    public static final int NetworkImageView_errorResourceId = 10971;
    
    @StyleableRes
    public static final int NetworkImageView_imageResourceId = 10972;
    
    @StyleableRes
    public static final int NetworkImageView_isCrossFade = 10973;
    
    @StyleableRes
    public static final int NetworkImageView_isGif = 10974;
    
    @StyleableRes
    public static final int NetworkImageView_placeHolderResourceId = 10975;
    
    @StyleableRes
    public static final int OnClick_clickAction = 10976;
    
    @StyleableRes
    public static final int OnClick_targetId = 10977;
    
    @StyleableRes
    public static final int OnSwipe_dragDirection = 10978;
    
    @StyleableRes
    public static final int OnSwipe_dragScale = 10979;
    
    @StyleableRes
    public static final int OnSwipe_dragThreshold = 10980;
    
    @StyleableRes
    public static final int OnSwipe_limitBoundsTo = 10981;
    
    @StyleableRes
    public static final int OnSwipe_maxAcceleration = 10982;
    
    @StyleableRes
    public static final int OnSwipe_maxVelocity = 10983;
    
    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 10984;
    
    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags = 10985;
    
    @StyleableRes
    public static final int OnSwipe_onTouchUp = 10986;
    
    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 10987;
    
    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 10988;
    
    @StyleableRes
    public static final int OnSwipe_touchRegionId = 10989;
    
    @StyleableRes
    public static final int PhoenixHeader_phAccentColor = 10990;
    
    @StyleableRes
    public static final int PhoenixHeader_phPrimaryColor = 10991;
    
    @StyleableRes
    public static final int PickerView_pv_alignment = 10992;
    
    @StyleableRes
    public static final int PickerView_pv_center_text_size = 10993;
    
    @StyleableRes
    public static final int PickerView_pv_end_color = 10994;
    
    @StyleableRes
    public static final int PickerView_pv_out_text_size = 10995;
    
    @StyleableRes
    public static final int PickerView_pv_start_color = 10996;
    
    /**
     * This single entry is declared before the PopupWindow group but takes 11000, one above
     * PopupWindow's last value, 10999.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 11000;
    
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 10998;
    
    /**
     * popupBackground (10997) comes before popupAnimationStyle (10998), although the names sort
     * the other way.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 10997;
    
    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 10999;
    
    @StyleableRes
    public static final int ProcessImageView_isVideo = 11001;
    
    /**
     * visibility (11002) is numbered before alpha (11003) within the PropertySet android_ entries.
     */
    @StyleableRes
    public static final int PropertySet_android_alpha = 11003;
    
    @StyleableRes
    public static final int PropertySet_android_visibility = 11002;
    
    @StyleableRes
    public static final int PropertySet_layout_constraintTag = 11004;
    
    @StyleableRes
    public static final int PropertySet_motionProgress = 11005;
    
    @StyleableRes
    public static final int PropertySet_visibilityMode = 11006;
    
    @StyleableRes
    public static final int PullToZoomView_contentView = 11007;
    
    @StyleableRes
    public static final int PullToZoomView_headerView = 11008;
    
    @StyleableRes
    public static final int PullToZoomView_isHeaderParallax = 11009;
    
    @StyleableRes
    public static final int RCAttrs_clip_background = 11010;
    
    @StyleableRes
    public static final int RCAttrs_round_as_circle = 11011;
    
    @StyleableRes
    public static final int RCAttrs_round_corner = 11012;
    
    @StyleableRes
    public static final int RCAttrs_round_corner_bottom_left = 11013;
    
    @StyleableRes
    public static final int RCAttrs_round_corner_bottom_right = 11014;
    
    @StyleableRes
    public static final int RCAttrs_round_corner_top_left = 11015;
    
    @StyleableRes
    public static final int RCAttrs_round_corner_top_right = 11016;
    
    @StyleableRes
    public static final int RCAttrs_stroke_color = 11017;
    
    @StyleableRes
    public static final int RCAttrs_stroke_width = 11018;
    
    @StyleableRes
    public static final int RadialViewGroup_materialCircleRadius = 11019;
    
    @StyleableRes
    public static final int RangeSlider_minSeparation = 11020;
    
    @StyleableRes
    public static final int RangeSlider_values = 11021;
    
    @StyleableRes
    public static final int RealtimeBlurView_realtimeBlurRadius = 11022;
    
    @StyleableRes
    public static final int RealtimeBlurView_realtimeDownsampleFactor = 11023;
    
    @StyleableRes
    public static final int RealtimeBlurView_realtimeOverlayColor = 11024;
    
    @StyleableRes
    public static final int RecycleListView_paddingBottomNoButtons = 11025;
    
    @StyleableRes
    public static final int RecycleListView_paddingTopNoTitle = 11026;
    
    /**
     * The RecyclerView android_ entries are numbered orientation 11027, then clipToPadding 11028,
     * then descendantFocusability 11029. The nine other entries follow from 11030 to 11038.
     */
    @StyleableRes
    public static final int RecyclerView_android_clipToPadding = 11028;
    
    @StyleableRes
    public static final int RecyclerView_android_descendantFocusability = 11029;
    
    @StyleableRes
    public static final int RecyclerView_android_orientation = 11027;
    
    @StyleableRes
    public static final int RecyclerView_fastScrollEnabled = 11030;
    
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11031;
    
    @StyleableRes
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11032;
    
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11033;
    
    @StyleableRes
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11034;
    
    @StyleableRes
    public static final int RecyclerView_layoutManager = 11035;
    
    @StyleableRes
    public static final int RecyclerView_reverseLayout = 11036;
    
    @StyleableRes
    public static final int RecyclerView_spanCount = 11037;
    
    @StyleableRes
    public static final int RecyclerView_stackFromEnd = 11038;
    
    /**
     * The _BL, _BR, _TL and _TR suffixes are part of the names as written. Their numbers, 11042 to
     * 11045, follow alphabetical order.
     */
    @StyleableRes
    public static final int RoundFrameLayout_rv_backgroundColor = 11039;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_backgroundPressColor = 11040;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_cornerRadius = 11041;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_cornerRadius_BL = 11042;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_cornerRadius_BR = 11043;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_cornerRadius_TL = 11044;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_cornerRadius_TR = 11045;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 11046;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_isRippleEnable = 11047;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 11048;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_strokeColor = 11049;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_strokePressColor = 11050;
    
    @StyleableRes
    public static final int RoundFrameLayout_rv_strokeWidth = 11051;
    
    @StyleableRes
    public static final int RoundImageView_border_color = 11052;
    
    @StyleableRes
    public static final int RoundImageView_border_width = 11053;
    
    @StyleableRes
    public static final int RoundImageView_corner_bottom_left_radius = 11054;
    
    @StyleableRes
    public static final int RoundImageView_corner_bottom_right_radius = 11055;
    
    @StyleableRes
    public static final int RoundImageView_corner_radius = 11056;
    
    /**
     * This is the highest value in the file, 11057. A new constant added after it in this class
     * would need a number above it to keep the values distinct.
     */
    @StyleableRes
    public static final int RoundImageView_corner_top_left_radius = 11057;

    /**
     * Every field is a static final int with a constant initializer, so Java treats it as a
     * compile-time constant. That lets it serve as an annotation element value or a switch case
     * label. It also means the value is copied into each class that reads it, so changing a number
     * here has no effect on already compiled callers until they are recompiled.
     */
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 11303;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 11302;
        /**
         * StateSet_defaultState (11308) is declared before State_android_id (11299) because 'S'
         * sorts ahead of '_' in the names. Declaration order is no guide to value order here, so
         * take each value from its own line and never from a neighbour's.
         */
        @StyleableRes
        public static final int StateSet_defaultState = 11308;
        /**
         * State_android_id (11299) and State_constraints (11300) form one run.
         * Transition_android_id (11529) and ViewStubCompat_android_id (11572) share the attribute
         * name but not the value, so use the constant whose prefix matches the group being read.
         */
        @StyleableRes
        public static final int State_android_id = 11299;
        @StyleableRes
        public static final int State_constraints = 11300;
        @StyleableRes
        public static final int StoreHouseHeader_shhDropHeight = 11309;
        @StyleableRes
        public static final int StoreHouseHeader_shhEnableFadeAnimation = 11310;
        @StyleableRes
        public static final int StoreHouseHeader_shhLineWidth = 11311;
        @StyleableRes
        public static final int StoreHouseHeader_shhText = 11312;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 11314;
        /**
         * SwitchCompat_android_textOn (11313) is numbered below android_textOff (11314) though
         * declared after it. The android_ entries take the bottom of the run, with textOn, textOff
         * and thumb at 11313 to 11315. The other entries follow from 11316 to 11326, 14 values in
         * all.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 11313;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 11315;
        @StyleableRes
        public static final int SwitchCompat_showText = 11316;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 11317;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 11318;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 11319;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 11320;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 11321;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 11322;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 11323;
        @StyleableRes
        public static final int SwitchCompat_track = 11324;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 11325;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 11326;
        /**
         * SwitchMaterial has a single value, 11327, which sits between the SwitchCompat run ending
         * at 11326 and the SwitchView run starting at 11328.
         */
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 11327;
        @StyleableRes
        public static final int SwitchView_barColor = 11328;
        @StyleableRes
        public static final int SwitchView_bgColor = 11329;
        @StyleableRes
        public static final int SwitchView_hasShadow = 11330;
        @StyleableRes
        public static final int SwitchView_isOpened = 11331;
        @StyleableRes
        public static final int SwitchView_offColor = 11332;
        @StyleableRes
        public static final int SwitchView_offColorDark = 11333;
        @StyleableRes
        public static final int SwitchView_primaryColor = 11334;
        @StyleableRes
        public static final int SwitchView_primaryColorDark = 11335;
        @StyleableRes
        public static final int SwitchView_ratioAspect = 11336;
        @StyleableRes
        public static final int SwitchView_shadowColor = 11337;
        @StyleableRes
        public static final int TabItemView_icon = 11341;
        @StyleableRes
        public static final int TabItemView_text_color = 11342;
        @StyleableRes
        public static final int TabItemView_title = 11343;
        /**
         * TabItem (11338 to 11340) is declared after TabItemView (11341 to 11343) yet numbered
         * before it.
         */
        @StyleableRes
        public static final int TabItem_android_icon = 11338;
        @StyleableRes
        public static final int TabItem_android_layout = 11339;
        @StyleableRes
        public static final int TabItem_android_text = 11340;
        @StyleableRes
        public static final int TabLayout_tabBackground = 11344;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 11345;
        @StyleableRes
        public static final int TabLayout_tabGravity = 11346;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 11347;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 11348;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 11349;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 11350;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationMode = 11351;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 11352;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 11353;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 11354;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 11355;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 11356;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 11357;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 11358;
        @StyleableRes
        public static final int TabLayout_tabMode = 11359;
        @StyleableRes
        public static final int TabLayout_tabPadding = 11360;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 11361;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 11362;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 11363;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 11364;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 11365;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 11366;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 11367;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 11368;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 11369;
        @StyleableRes
        public static final int TagFlowLayout_max_select = 11370;
        @StyleableRes
        public static final int TagFlowLayout_tag_gravity = 11371;
        @StyleableRes
        public static final int TaskItemView_task_btn_text = 11372;
        @StyleableRes
        public static final int TaskItemView_task_des = 11373;
        @StyleableRes
        public static final int TaskItemView_task_logo = 11374;
        @StyleableRes
        public static final int TaskItemView_task_title = 11375;
        @StyleableRes
        public static final int TaurusHeader_thPrimaryColor = 11376;
        /**
         * TextAppearance spans 11377 to 11392, 16 values. Its android_ entries follow their own
         * order: textSize 11377, typeface 11378, textStyle 11379, textColor 11380, up to
         * textFontWeight 11388. There are two distinct fontFamily constants, android_fontFamily at
         * 11387 and fontFamily at 11389, and they are not interchangeable.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 11387;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 11383;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 11384;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 11385;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 11386;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 11380;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 11381;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 11382;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 11388;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 11377;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 11379;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 11378;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 11389;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 11390;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 11391;
        @StyleableRes
        public static final int TextAppearance_textLocale = 11392;
        /**
         * TextDrawable runs 11393 to 11401 in three groups of three: left, right, then top. Each
         * group is the drawable first, then its height, then its width.
         */
        @StyleableRes
        public static final int TextDrawable_leftDrawable = 11393;
        @StyleableRes
        public static final int TextDrawable_leftDrawableHeight = 11394;
        @StyleableRes
        public static final int TextDrawable_leftDrawableWidth = 11395;
        @StyleableRes
        public static final int TextDrawable_rightDrawable = 11396;
        @StyleableRes
        public static final int TextDrawable_rightDrawableHeight = 11397;
        @StyleableRes
        public static final int TextDrawable_rightDrawableWidth = 11398;
        @StyleableRes
        public static final int TextDrawable_topDrawable = 11399;
        @StyleableRes
        public static final int TextDrawable_topDrawableHeight = 11400;
        @StyleableRes
        public static final int TextDrawable_topDrawableWidth = 11401;
        @StyleableRes
        public static final int TextImageView_drawableBottomHeight = 11402;
        @StyleableRes
        public static final int TextImageView_drawableBottomWidth = 11403;
        @StyleableRes
        public static final int TextImageView_drawableLeftHeight = 11404;
        @StyleableRes
        public static final int TextImageView_drawableLeftWidth = 11405;
        @StyleableRes
        public static final int TextImageView_drawableRightHeight = 11406;
        @StyleableRes
        public static final int TextImageView_drawableRightWidth = 11407;
        @StyleableRes
        public static final int TextImageView_drawableTopHeight = 11408;
        @StyleableRes
        public static final int TextImageView_drawableTopWidth = 11409;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11410;
        /**
         * TextInputLayout is the largest run here, 11411 to 11473, 63 values. Its android_hint is
         * 11413 and android_textColorHint is 11412, the reverse of their declaration order.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 11411;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 11413;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 11412;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 11414;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 11415;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11416;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11417;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11418;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11419;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11420;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 11421;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 11422;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 11423;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 11424;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 11425;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 11426;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 11427;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 11428;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 11429;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 11430;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 11431;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 11432;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 11433;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 11434;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 11435;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 11436;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 11437;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 11438;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 11439;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 11440;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 11441;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 11442;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 11443;
        @StyleableRes
        public static final int TextInputLayout_expandedHintEnabled = 11444;
        @StyleableRes
        public static final int TextInputLayout_helperText = 11445;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 11446;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 11447;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 11448;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 11449;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 11450;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 11451;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 11452;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 11453;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 11454;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 11455;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 11456;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 11457;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 11458;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 11459;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 11460;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 11461;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 11462;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 11463;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 11464;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 11465;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 11466;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 11467;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 11468;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 11469;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 11470;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 11471;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 11472;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 11473;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 11475;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 11476;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 11477;
        /**
         * Theme_discreteSeekBarStyle (11474) comes before the ThemeEnforcement run (11475 to
         * 11477) in value but after it in declaration.
         */
        @StyleableRes
        public static final int Theme_discreteSeekBarStyle = 11474;
        @StyleableRes
        public static final int TimeCountView_colorFilter = 11478;
        @StyleableRes
        public static final int TimeCountView_show_des = 11479;
        @StyleableRes
        public static final int TimeCountView_show_hour = 11480;
        /**
         * The Toolbar run is 11481 to 11510, 30 values. It opens with its two android_ entries,
         * gravity and minHeight.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 11481;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 11482;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 11483;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 11484;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 11485;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 11486;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 11487;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 11488;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 11489;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 11490;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 11491;
        @StyleableRes
        public static final int Toolbar_logo = 11492;
        @StyleableRes
        public static final int Toolbar_logoDescription = 11493;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 11494;
        @StyleableRes
        public static final int Toolbar_menu = 11495;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 11496;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 11497;
        @StyleableRes
        public static final int Toolbar_popupTheme = 11498;
        @StyleableRes
        public static final int Toolbar_subtitle = 11499;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 11500;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 11501;
        @StyleableRes
        public static final int Toolbar_title = 11502;
        @StyleableRes
        public static final int Toolbar_titleMargin = 11503;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 11504;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 11505;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 11506;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 11507;
        @StyleableRes
        public static final int Toolbar_titleMargins = 11508;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 11509;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 11510;
        /**
         * Tooltip values run textAppearance 11511, padding 11512, layout_margin 11513, minWidth
         * 11514, minHeight 11515, text 11516, backgroundTint 11517, which matches none of the
         * declaration order. Tooltip_backgroundTint is not ViewBackgroundHelper_backgroundTint
         * (11569).
         */
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 11513;
        @StyleableRes
        public static final int Tooltip_android_minHeight = 11515;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 11514;
        @StyleableRes
        public static final int Tooltip_android_padding = 11512;
        @StyleableRes
        public static final int Tooltip_android_text = 11516;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 11511;
        @StyleableRes
        public static final int Tooltip_backgroundTint = 11517;
        /**
         * Transform spans 11518 to 11528. transformPivotX is the lowest at 11518 although declared
         * ninth, and elevation is the highest at 11528 although declared first.
         */
        @StyleableRes
        public static final int Transform_android_elevation = 11528;
        @StyleableRes
        public static final int Transform_android_rotation = 11524;
        @StyleableRes
        public static final int Transform_android_rotationX = 11525;
        @StyleableRes
        public static final int Transform_android_rotationY = 11526;
        @StyleableRes
        public static final int Transform_android_scaleX = 11522;
        @StyleableRes
        public static final int Transform_android_scaleY = 11523;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 11518;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 11519;
        @StyleableRes
        public static final int Transform_android_translationX = 11520;
        @StyleableRes
        public static final int Transform_android_translationY = 11521;
        @StyleableRes
        public static final int Transform_android_translationZ = 11527;
        /**
         * Transition spans 11529 to 11539, 11 values, with android_id at the bottom of the run.
         */
        @StyleableRes
        public static final int Transition_android_id = 11529;
        @StyleableRes
        public static final int Transition_autoTransition = 11530;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 11531;
        @StyleableRes
        public static final int Transition_constraintSetStart = 11532;
        @StyleableRes
        public static final int Transition_duration = 11533;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 11534;
        @StyleableRes
        public static final int Transition_motionInterpolator = 11535;
        @StyleableRes
        public static final int Transition_pathMotionArc = 11536;
        @StyleableRes
        public static final int Transition_staggered = 11537;
        @StyleableRes
        public static final int Transition_transitionDisable = 11538;
        @StyleableRes
        public static final int Transition_transitionFlags = 11539;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11540;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 11541;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 11542;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 11543;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 11544;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 11545;
        /**
         * UICircleImageView spans 11546 to 11557, 12 values.
         */
        @StyleableRes
        public static final int UICircleImageView_border_color = 11546;
        @StyleableRes
        public static final int UICircleImageView_border_width = 11547;
        @StyleableRes
        public static final int UICircleImageView_corner_bottom_left_radius = 11548;
        @StyleableRes
        public static final int UICircleImageView_corner_bottom_right_radius = 11549;
        @StyleableRes
        public static final int UICircleImageView_corner_radius_uicicle = 11550;
        @StyleableRes
        public static final int UICircleImageView_corner_top_left_radius = 11551;
        @StyleableRes
        public static final int UICircleImageView_corner_top_right_radius = 11552;
        @StyleableRes
        public static final int UICircleImageView_inner_border_color = 11553;
        @StyleableRes
        public static final int UICircleImageView_inner_border_width = 11554;
        @StyleableRes
        public static final int UICircleImageView_is_circle = 11555;
        @StyleableRes
        public static final int UICircleImageView_is_cover_src = 11556;
        @StyleableRes
        public static final int UICircleImageView_mask_color = 11557;
        /**
         * Variant spans 11558 to 11562, 5 values.
         */
        @StyleableRes
        public static final int Variant_constraints = 11558;
        @StyleableRes
        public static final int Variant_region_heightLessThan = 11559;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 11560;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 11561;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 11562;
        /**
         * View_android_theme (11563) and View_theme (11567) are separate constants. The View run
         * is 11563 to 11567, and ViewBackgroundHelper starts directly after it at 11568.
         */
        @StyleableRes
        public static final int View_android_theme = 11563;
        @StyleableRes
        public static final int View_android_focusable = 11564;
        @StyleableRes
        public static final int View_paddingEnd = 11565;
        @StyleableRes
        public static final int View_paddingStart = 11566;
        @StyleableRes
        public static final int View_theme = 11567;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 11568;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 11569;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 11570;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 11571;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 11572;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 11573;
        /**
         * ViewStubCompat_android_inflatedId (11574) follows android_layout (11573) in both value
         * and declaration, so name order does not hold here either.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 11574;
        /**
         * WaveSwipeHeader holds the two highest values in this class, 11575 and 11576.
         */
        @StyleableRes
        public static final int WaveSwipeHeader_wshAccentColor = 11575;
        @StyleableRes
        public static final int WaveSwipeHeader_wshPrimaryColor = 11576;

    /**
     * Ids for custom view attributes. Each field name joins the styleable name and the attribute
     * name with an underscore, so XEditText_x_clearDrawable is attribute x_clearDrawable of
     * XEditText. The values run without a break from 11577 to 11628 in the order listed. No value
     * in this file is shared by two fields, and that must hold: two fields with the same number
     * would compare equal and could not both be case labels in one switch.
     */
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 11577;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 11578;
        @StyleableRes
        public static final int XEditText_x_clearDrawable = 11579;
        @StyleableRes
        public static final int XEditText_x_clearDrawableTint = 11580;
        @StyleableRes
        public static final int XEditText_x_disableClear = 11581;
        @StyleableRes
        public static final int XEditText_x_disableEmoji = 11582;
        @StyleableRes
        public static final int XEditText_x_hidePwdDrawable = 11583;
        @StyleableRes
        public static final int XEditText_x_interactionPadding = 11584;
        @StyleableRes
        public static final int XEditText_x_pattern = 11585;
        @StyleableRes
        public static final int XEditText_x_separator = 11586;
        @StyleableRes
        public static final int XEditText_x_showPwdDrawable = 11587;
        @StyleableRes
        public static final int XEditText_x_togglePwdDrawableEnable = 11588;
        @StyleableRes
        public static final int XEditText_x_togglePwdDrawableTint = 11589;
        @StyleableRes
        public static final int pickerview_wheelview_dividerColor = 11590;
        @StyleableRes
        public static final int pickerview_wheelview_dividerWidth = 11591;
        @StyleableRes
        public static final int pickerview_wheelview_gravity = 11592;
        @StyleableRes
        public static final int pickerview_wheelview_lineSpacingMultiplier = 11593;
        @StyleableRes
        public static final int pickerview_wheelview_textColorCenter = 11594;
        @StyleableRes
        public static final int pickerview_wheelview_textColorOut = 11595;
        @StyleableRes
        public static final int pickerview_wheelview_textSize = 11596;
        @StyleableRes
        public static final int rp_rp_stroke = 11597;
        /**
         * Both the styleable part and the attribute part of this name can contain underscores, so
         * the field name alone does not show where one ends. Here stl_SmartTabLayout is the
         * styleable and stl_clickable the attribute, which is why stl_ appears twice. Keep the
         * full name as it is when looking the field up.
         */
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_clickable = 11598;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 11599;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 11600;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 11601;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 11602;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 11603;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 11604;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 11605;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 11606;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 11607;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColor = 11608;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColors = 11609;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerThickness = 11610;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 11611;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 11612;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColor = 11613;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColors = 11614;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 11615;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 11616;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 11617;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 11618;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 11619;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 11620;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 11621;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineColor = 11622;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineThickness = 11623;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_titleOffset = 11624;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineColor = 11625;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineThickness = 11626;
        /**
         * Same naming pattern as above: the two xfermode segments belong to the styleable part and
         * the attribute part, not to one repeated word.
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_size_xfermode = 11627;
        @StyleableRes
        public static final int xfermode_radio_btn_text_xfermode = 11628;
    }

    /**
     * Style and theme ids, from 8754 to 8932 in this class. They do not overlap the styleable
     * range above. Fields are listed in name order, but the numbers follow a different order, so
     * an id is not always one more than the id of the field above it.
     */
    public static final class style {
        @StyleRes
        public static final int AVLoadingIndicatorView = 8754;
        @StyleRes
        public static final int AVLoadingIndicatorView_Large = 8755;
        @StyleRes
        public static final int AVLoadingIndicatorView_Small = 8756;
        @StyleRes
        public static final int ActivityTranslucent = 8757;
        @StyleRes
        public static final int AlertDialog_AppCompat = 8758;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 8759;
        @StyleRes
        public static final int AlphaDialog = 8760;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 8761;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 8762;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 8763;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 8764;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 8765;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 8766;
        @StyleRes
        public static final int Animation_Translucent_Style = 8767;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 8768;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 8769;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 8770;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 8771;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 8772;
        @StyleRes
        public static final int Base_CardView = 8773;
        /**
         * Base_DialogWindowTitleBackground_AppCompat gets 8775, while the next field,
         * Base_DialogWindowTitle_AppCompat, gets 8774. This is one place where text order and id
         * order disagree, so reordering these lines must not change their values.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 8775;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 8774;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8776;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8777;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8778;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 8779;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 8780;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 8781;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 8782;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 8783;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 8784;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 8785;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 8786;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 8787;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 8788;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 8789;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 8790;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8791;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8792;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8793;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 8794;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8795;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 8796;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8797;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8798;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8799;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 8800;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8801;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 8802;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8803;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 8804;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8805;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8806;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8807;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8808;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8809;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8810;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8811;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8812;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8813;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8814;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8815;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8816;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8817;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8818;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8819;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8820;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8821;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8822;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8823;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8824;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 8825;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8826;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8827;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8828;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8829;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8830;
        @StyleRes
        public static final int Base_Theme_AppCompat = 8831;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 8832;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 8833;
        /**
         * DialogWhenLarge is 8837, not 8834. Base_Theme_AppCompat_Dialog is 8833, and the Alert,
         * FixedSize and MinWidth variants listed below take 8834 to 8836. The numbering puts every
         * Dialog_ name before DialogWhenLarge, even though the text lists it first.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 8837;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 8834;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8835;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8836;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 8838;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8839;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 8840;
        /**
         * Same ordering as the AppCompat dialog block: Light_Dialog is 8840, its three variants
         * below take 8841 to 8843, and Light_DialogWhenLarge comes after them at 8844.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8844;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8841;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8842;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8843;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 8845;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 8846;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 8847;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 8848;
        /**
         * Same ordering again: Dialog is 8848, the four variants below (Alert, Bridge, FixedSize,
         * MinWidth) take 8849 to 8852, and DialogWhenLarge follows at 8853.
         */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8853;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8849;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 8850;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8851;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8852;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 8854;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 8855;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8856;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8857;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 8858;
        /**
         * Same ordering for the light MaterialComponents dialogs: Light_Dialog is 8858, its four
         * variants take 8859 to 8862, and Light_DialogWhenLarge is 8863.
         */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8863;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8859;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 8860;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8861;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8862;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 8864;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8865;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 8866;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8867;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 8868;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8869;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 8870;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8871;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8872;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8873;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8874;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8875;
        /**
         * The V14, V21, V22, V23, V26, V28 and V7 segments are part of the style names and are
         * kept exactly as written. Each one is a separate id, with no numeric link to the
         * unversioned style of the same base name.
         */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 8876;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 8877;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 8878;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 8879;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 8880;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8881;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8882;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8883;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 8884;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8885;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8886;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8887;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 8888;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 8889;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 8890;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8891;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 8892;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 8893;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 8894;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 8895;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8896;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 8897;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 8898;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 8899;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 8900;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 8901;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 8902;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8903;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 8904;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 8905;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 8906;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 8907;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 8908;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8909;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8910;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8911;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 8912;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8913;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 8914;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8915;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8916;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8917;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8918;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 8919;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8920;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8921;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 8922;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8923;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8924;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 8925;
        /**
         * ButtonBar is 8931 while Button above it is 8925, so ids of neighbouring fields can be
         * several apart. No code should derive one id from another by adding an offset; each must
         * be read from its own field.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 8931;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8932;

    /**
     * The class name is lowercase, matching the resource type it groups, so callers write
     * R2.style.Name. Because every field is a constant expression, any field can appear in an
     * annotation attribute or a switch case label, which a non-final or computed int could not.
     */
        @StyleRes
        public static final int BizaTransDialog = 8986;

        /**
         * The numbering puts a name before names that extend it by an underscore segment. CardView
         * is 8987 and CardView_Dark and CardView_Light follow as 8988 and 8989.
         */
        @StyleRes
        public static final int CardView = 8987;

        @StyleRes
        public static final int CardView_Dark = 8988;

        @StyleRes
        public static final int CardView_Light = 8989;

        @StyleRes
        public static final int CommonActivityAnimation = 8990;

        @StyleRes
        public static final int CommonAlphaActivityAnimation = 8991;

        @StyleRes
        public static final int CommonAlphaAppTheme = 8992;

        @StyleRes
        public static final int CommonAppTheme = 8993;

        @StyleRes
        public static final int CommonBottomDialogAnimation = 8994;

        @StyleRes
        public static final int CommonBottomDialogTheme = 8995;

        @StyleRes
        public static final int CommonDialogTheme = 8996;

        @StyleRes
        public static final int CommonFullScreenTheme = 8997;

        @StyleRes
        public static final int CommonFullTransScreenTheme = 8998;

        @StyleRes
        public static final int CommonLaunchTheme = 8999;

        @StyleRes
        public static final int CommonNoAnimAppTheme = 9000;

        @StyleRes
        public static final int CommonTopDialogAnimation = 9001;

        @StyleRes
        public static final int CommonTopDialogTheme = 9002;

        @StyleRes
        public static final int CommonTransNoAnimationTheme = 9003;

        @StyleRes
        public static final int CommonTransTheme = 9004;

        @StyleRes
        public static final int DefaultAnimation = 9005;

        @StyleRes
        public static final int DialogTheme = 9006;

        @StyleRes
        public static final int DialogTransparent = 9007;

        @StyleRes
        public static final int EditTextStyle_Alignment = 9008;

        @StyleRes
        public static final int EmptyTheme = 9009;

        @StyleRes
        public static final int FaceVideo2Theme = 9010;

        @StyleRes
        public static final int FloatPre = 9011;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 9012;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 9013;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 9014;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 9015;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 9016;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 9017;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 9018;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 9019;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 9020;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 9021;

        @StyleRes
        public static final int MyDatePickerDialogTheme = 9022;

        @StyleRes
        public static final int NiceDialog = 9023;

        @StyleRes
        public static final int Platform_AppCompat = 9024;

        @StyleRes
        public static final int Platform_AppCompat_Light = 9025;

        @StyleRes
        public static final int Platform_MaterialComponents = 9026;

        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 9027;

        @StyleRes
        public static final int Platform_MaterialComponents_Light = 9028;

        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 9029;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 9030;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 9031;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 9032;

        @StyleRes
        public static final int Platform_V21_AppCompat = 9033;

        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 9034;

        @StyleRes
        public static final int Platform_V25_AppCompat = 9035;

        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 9036;

        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 9037;

        @StyleRes
        public static final int RP_Dialog = 9038;

        @StyleRes
        public static final int RP_FullScreenTheme = 9039;

        @StyleRes
        public static final int RoundPwdView = 9040;

        @StyleRes
        public static final int RoundPwdView_EditText = 9041;

        @StyleRes
        public static final int RoundPwdView_TextView = 9042;

        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 9043;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 9044;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 9045;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 9046;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 9047;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 9048;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 9049;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 9050;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 9051;

        /**
         * Declaration order does not follow numeric order. This field is 9057, but the five
         * Search_DropDown fields below it are 9052 to 9056. Never derive a value from its
         * neighbour's value plus one.
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9057;

        /**
         * Numbering compares whole underscore-separated segments. "Search" is a shorter segment
         * than "SearchView", so Search_DropDown (9052) to Search_DropDown_Text (9056) come before
         * SearchView_MagIcon (9057).
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 9052;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 9053;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 9054;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 9055;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 9056;

        /**
         * The value resumes at 9058, one past 9057 declared further up, so the sequence is
         * continuous across that out-of-order field.
         */
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9058;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9059;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 9060;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 9061;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 9062;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 9063;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 9064;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 9065;

        /**
         * This is 9066, after ShapeAppearance_MaterialComponents_Tooltip at 9065, even though 'O'
         * sorts before '_' in plain character order. Comparing by segment explains it:
         * "ShapeAppearance" is shorter than "ShapeAppearanceOverlay".
         */
        @StyleRes
        public static final int ShapeAppearanceOverlay = 9066;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9067;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9068;

        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 9069;

        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9070;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 9071;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 9072;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 9073;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 9074;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9075;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 9076;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 9077;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 9078;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 9079;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 9080;

        /**
         * The same segment rule puts Test_ShapeAppearanceOverlay... (9081) to
         * Test_Widget..._Day_Selected (9085) ahead of TestStyleWithLineHeight (9086), although 'S'
         * sorts before '_' as a single character.
         */
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9081;

        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 9082;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 9083;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 9084;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9085;

        /**
         * Adding a new name between two existing ones in this ordering would push every later
         * value up by one. Each class that already inlined an old value would then point at a
         * different style until it is recompiled.
         */
        @StyleRes
        public static final int TestStyleWithLineHeight = 9086;

        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 9087;

        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 9088;

        @StyleRes
        public static final int TestStyleWithoutLineHeight = 9089;

        @StyleRes
        public static final int TestThemeWithLineHeight = 9090;

        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 9091;

        /**
         * The TextAppearance_AppCompat fields run in one unbroken sequence from 9092 to 9139.
         * Reordering their declarations changes nothing, because only the initializer decides each
         * value.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat = 9092;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 9093;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 9094;

        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 9095;

        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 9096;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 9097;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 9098;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 9099;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 9100;

        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 9101;

        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 9102;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 9103;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 9104;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 9105;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 9106;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9107;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9108;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 9109;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 9110;

        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 9111;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 9112;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 9113;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 9114;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 9115;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 9116;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 9117;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 9118;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 9119;

        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 9120;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 9121;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9122;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9123;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 9124;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9125;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9126;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 9127;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 9128;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 9129;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 9130;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9131;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 9132;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 9133;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 9134;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 9135;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 9136;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 9137;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 9138;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9139;

        @StyleRes
        public static final int TextAppearance_Compat_Notification = 9140;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 9141;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 9142;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 9143;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 9144;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 9145;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 9146;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 9147;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 9148;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 9149;

        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 9150;

        @StyleRes
        public static final int TextAppearance_Design_Counter = 9151;

        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 9152;

        @StyleRes
        public static final int TextAppearance_Design_Error = 9153;

        @StyleRes
        public static final int TextAppearance_Design_HelperText = 9154;

        @StyleRes
        public static final int TextAppearance_Design_Hint = 9155;

        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 9156;

        @StyleRes
        public static final int TextAppearance_Design_Prefix = 9157;

        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 9158;

        @StyleRes
        public static final int TextAppearance_Design_Suffix = 9159;

        @StyleRes
        public static final int TextAppearance_Design_Tab = 9160;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 9161;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 9162;

        /**
         * This block holds the lowest values in the class, 8926 to 8985, but it is declared last.
         * Its final value, 8985, is exactly one below BizaTransDialog (8986), the first field
         * declared above.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 8926;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8927;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8928;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 8929;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 8930;

        /**
         * The values jump from 8930 straight to 8933. A value cannot be computed as an offset from
         * another field, even between names that look adjacent.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8933;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8934;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8935;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8936;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8937;

        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8938;

        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 8939;

        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 8940;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8941;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8942;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8943;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8944;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8945;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8946;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8947;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8948;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 8949;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8950;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 8951;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8952;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 8953;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 8954;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8955;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 8956;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 8957;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8958;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 8959;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8960;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8961;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 8962;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8963;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 8964;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8965;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 8966;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8967;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 8968;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8969;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 8970;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8971;

        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 8972;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 8973;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 8974;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 8975;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8976;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8977;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8978;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8979;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8980;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 8981;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 8982;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8983;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8984;

        /**
         * This is 8985, the highest value in the Base_ block. The class continues from 8986 at the
         * top, so no value is shared between the two blocks.
         */
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 8985;

	/**
	 * Reading any field here does not initialize this nested class or R2. The fields are constant
	 * variables, so their values are fixed when the code is compiled rather than loaded at run
	 * time.
	 */
		@StyleRes public static final int TextAppearance_MaterialComponents_Body2 = 9163;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Button = 9164;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Caption = 9165;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Chip = 9166;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline1 = 9167;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline2 = 9168;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline3 = 9169;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline4 = 9170;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline5 = 9171;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline6 = 9172;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Overline = 9173;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Subtitle1 = 9174;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Subtitle2 = 9175;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_TimePicker_Title = 9176;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Tooltip = 9177;
		
		
		@StyleRes public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9178;
		
		
		@StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9179;
		
		
		@StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 9180;
		
		
		@StyleRes public static final int TextViewStyle_TextDirection = 9181;
		
		
		@StyleRes public static final int Theme_AppCompat = 9182;
		
		
		@StyleRes public static final int Theme_AppCompat_CompactMenu = 9183;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight = 9184;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_DarkActionBar = 9185;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_Dialog = 9186;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_Dialog_Alert = 9187;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 9188;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 9189;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_NoActionBar = 9190;
		
		
		@StyleRes public static final int Theme_AppCompat_Dialog = 9191;
		
		
		@StyleRes public static final int Theme_AppCompat_Dialog_Alert = 9192;
		
		
		@StyleRes public static final int Theme_AppCompat_Dialog_MinWidth = 9193;
		
		
		@StyleRes public static final int Theme_AppCompat_DialogWhenLarge = 9194;
		
		
		@StyleRes public static final int Theme_AppCompat_Empty = 9195;
		
		
		@StyleRes public static final int Theme_AppCompat_Light = 9196;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_DarkActionBar = 9197;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_Dialog = 9198;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_Dialog_Alert = 9199;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_Dialog_MinWidth = 9200;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_DialogWhenLarge = 9201;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_NoActionBar = 9202;
		
		
		@StyleRes public static final int Theme_AppCompat_NoActionBar = 9203;
		
		
		@StyleRes public static final int Theme_Design = 9204;
		
		
		@StyleRes public static final int Theme_Design_BottomSheetDialog = 9205;
		
		
		@StyleRes public static final int Theme_Design_Light = 9206;
		
		
		@StyleRes public static final int Theme_Design_Light_BottomSheetDialog = 9207;
		
		
		@StyleRes public static final int Theme_Design_Light_NoActionBar = 9208;
		
		
		@StyleRes public static final int Theme_Design_NoActionBar = 9209;
		
		
		@StyleRes public static final int Theme_MaterialComponents = 9210;
		
		
		@StyleRes public static final int Theme_MaterialComponents_BottomSheetDialog = 9211;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Bridge = 9212;
		
		
		@StyleRes public static final int Theme_MaterialComponents_CompactMenu = 9213;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight = 9214;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 9215;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Bridge = 9216;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 9217;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 9218;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog = 9219;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 9220;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 9221;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 9222;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 9223;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 9224;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 9225;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 9226;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 9227;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_NoActionBar = 9228;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 9229;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog = 9230;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_Alert = 9231;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 9232;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_Bridge = 9233;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_FixedSize = 9234;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 9235;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_MinWidth = 9236;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 9237;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DialogWhenLarge = 9238;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light = 9239;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_BarSize = 9240;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 9241;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Bridge = 9242;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_DarkActionBar = 9243;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9244;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog = 9245;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_Alert = 9246;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 9247;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 9248;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 9249;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 9250;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 9251;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 9252;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 9253;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_LargeTouch = 9254;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_NoActionBar = 9255;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 9256;
		
		
		@StyleRes public static final int Theme_MaterialComponents_NoActionBar = 9257;
		
		
		@StyleRes public static final int Theme_MaterialComponents_NoActionBar_Bridge = 9258;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat = 9259;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_ActionBar = 9260;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dark = 9261;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 9262;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_DayNight = 9263;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 9264;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dialog = 9265;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dialog_Alert = 9266;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Light = 9267;
		
		
		@StyleRes public static final int ThemeOverlay_Design_TextInputEditText = 9268;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents = 9269;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_ActionBar = 9270;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 9271;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 9272;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 9273;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 9274;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 9275;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 9276;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 9277;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 9278;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 9279;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 9280;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dark = 9281;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 9282;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 9283;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dialog = 9284;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 9285;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9286;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Light = 9287;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 9288;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9289;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9290;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 9291;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 9292;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 9293;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 9294;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 9295;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 9296;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 9297;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 9298;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 9299;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 9300;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 9301;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 9302;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9303;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TimePicker = 9304;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 9305;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 9306;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 9307;
		
		
		/**
		 * Entries from here to TranslucentTheme share the same numbering run as the library-named
		 * styles around them. Nothing in the value shows where a style is defined, so only the
		 * name tells them apart.
		 */
		@StyleRes public static final int ThemeOverlayColorAccentRed = 9308;
		
		
		@StyleRes public static final int TitleBar = 9309;
		
		
		@StyleRes public static final int TitleBarWhite = 9310;
		
		
		@StyleRes public static final int TitleText = 9311;
		
		
		@StyleRes public static final int TransDialog = 9312;
		
		
		@StyleRes public static final int Translucent = 9313;
		
		
		@StyleRes public static final int TranslucentTheme = 9314;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar = 9315;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_Solid = 9316;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_TabBar = 9317;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_TabText = 9318;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_TabView = 9319;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionButton = 9320;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionButton_CloseMode = 9321;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionButton_Overflow = 9322;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionMode = 9323;
		
		
		@StyleRes public static final int Widget_AppCompat_ActivityChooserView = 9324;
		
		
		@StyleRes public static final int Widget_AppCompat_AutoCompleteTextView = 9325;
		
		
		@StyleRes public static final int Widget_AppCompat_Button = 9326;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Borderless = 9327;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Borderless_Colored = 9328;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 9329;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Colored = 9330;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Small = 9331;
		
		
		@StyleRes public static final int Widget_AppCompat_ButtonBar = 9332;
		
		
		@StyleRes public static final int Widget_AppCompat_ButtonBar_AlertDialog = 9333;
		
		
		@StyleRes public static final int Widget_AppCompat_CompoundButton_CheckBox = 9334;
		
		
		@StyleRes public static final int Widget_AppCompat_CompoundButton_RadioButton = 9335;
		
		
		@StyleRes public static final int Widget_AppCompat_CompoundButton_Switch = 9336;
		
		
		@StyleRes public static final int Widget_AppCompat_DrawerArrowToggle = 9337;
		
		
		@StyleRes public static final int Widget_AppCompat_DropDownItem_Spinner = 9338;
		
		
		@StyleRes public static final int Widget_AppCompat_EditText = 9339;
		
		
		@StyleRes public static final int Widget_AppCompat_ImageButton = 9340;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar = 9341;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_Solid = 9342;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 9343;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabBar = 9344;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 9345;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabText = 9346;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9347;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabView = 9348;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 9349;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionButton = 9350;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 9351;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionButton_Overflow = 9352;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionMode_Inverse = 9353;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActivityChooserView = 9354;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_AutoCompleteTextView = 9355;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 9356;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ListPopupWindow = 9357;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ListView_DropDown = 9358;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_PopupMenu = 9359;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 9360;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_SearchView = 9361;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 9362;
		
		
		@StyleRes public static final int Widget_AppCompat_ListMenuView = 9363;
		
		
		@StyleRes public static final int Widget_AppCompat_ListPopupWindow = 9364;
		
		
		@StyleRes public static final int Widget_AppCompat_ListView = 9365;
		
		
		@StyleRes public static final int Widget_AppCompat_ListView_DropDown = 9366;
		
		
		@StyleRes public static final int Widget_AppCompat_ListView_Menu = 9367;
		
		
		@StyleRes public static final int Widget_AppCompat_PopupMenu = 9368;
		
		
		@StyleRes public static final int Widget_AppCompat_PopupMenu_Overflow = 9369;
		
		
		@StyleRes public static final int Widget_AppCompat_PopupWindow = 9370;
		
		
		@StyleRes public static final int Widget_AppCompat_ProgressBar = 9371;
		
		
		@StyleRes public static final int Widget_AppCompat_ProgressBar_Horizontal = 9372;
		
		
		@StyleRes public static final int Widget_AppCompat_RatingBar = 9373;
		
		
		@StyleRes public static final int Widget_AppCompat_RatingBar_Indicator = 9374;
		
		
		@StyleRes public static final int Widget_AppCompat_RatingBar_Small = 9375;
		
		
		@StyleRes public static final int Widget_AppCompat_SearchView = 9376;
		
		
		@StyleRes public static final int Widget_AppCompat_SearchView_ActionBar = 9377;
		
		
		@StyleRes public static final int Widget_AppCompat_SeekBar = 9378;
		
		
		@StyleRes public static final int Widget_AppCompat_SeekBar_Discrete = 9379;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner = 9380;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner_DropDown = 9381;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 9382;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner_Underlined = 9383;
		
		
		@StyleRes public static final int Widget_AppCompat_TextView = 9384;
		
		
		@StyleRes public static final int Widget_AppCompat_TextView_SpinnerItem = 9385;
		
		
		@StyleRes public static final int Widget_AppCompat_Toolbar = 9386;
		
		
		@StyleRes public static final int Widget_AppCompat_Toolbar_Button_Navigation = 9387;
		
		
		@StyleRes public static final int Widget_CameraView = 9388;
		
		
		@StyleRes public static final int Widget_Compat_NotificationActionContainer = 9389;
		
		
		/**
		 * Last value in the run, 9390. Reusing any number from 9163 to 9390 for a new field would
		 * make two style names equal wherever they are compared.
		 */
		@StyleRes public static final int Widget_Compat_NotificationActionText = 9390;
    }

    /**
     * Call sites read these as R2.string.name. Fields are listed in alphabetical order of name and
     * numbered in that same order, each one more than the field above. This block runs from 7523
     * to 7845, which is 323 ids with no gaps. Because the values are compile-time constants, they
     * can serve as case labels in a switch or as annotation arguments. Two fields with the same
     * value would make such a switch fail to compile with a duplicate case label.
     */
    public static final class string {
        @StringRes
        public static final int dynamic_praise = 7523;
        @StringRes
        public static final int dynamic_square = 7524;
        @StringRes
        public static final int edit = 7525;
        @StringRes
        public static final int edit_dialog_limit_count = 7526;
        @StringRes
        public static final int edit_group_name = 7527;
        @StringRes
        public static final int enter_your_phone_number = 7528;
        @StringRes
        public static final int error = 7529;
        @StringRes
        public static final int error_icon_content_description = 7530;
        @StringRes
        public static final int error_out_of_space = 7531;
        @StringRes
        public static final int every_match = 7532;
        @StringRes
        public static final int exposed_dropdown_menu_content_description = 7533;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 7534;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 7535;
        @StringRes
        public static final int face_auth_announce = 7536;
        /**
         * The face_detect_ entries are contiguous from 7537 to 7627, which is 91 ids. Adding a
         * name inside this run moves every later value up by one, up to the end of the block at
         * 7845.
         */
        @StringRes
        public static final int face_detect_abuse_security_photo = 7537;
        @StringRes
        public static final int face_detect_action_blink = 7538;
        @StringRes
        public static final int face_detect_action_face_in_screen = 7539;
        @StringRes
        public static final int face_detect_action_mirror = 7540;
        @StringRes
        public static final int face_detect_action_mounth = 7541;
        @StringRes
        public static final int face_detect_action_movein_circle = 7542;
        @StringRes
        public static final int face_detect_action_pitch_down_head = 7543;
        @StringRes
        public static final int face_detect_action_raise_head = 7544;
        @StringRes
        public static final int face_detect_action_turn_left = 7545;
        @StringRes
        public static final int face_detect_action_turn_right = 7546;
        @StringRes
        public static final int face_detect_action_turn_right_or_left = 7547;
        @StringRes
        public static final int face_detect_alert_dialog_msg_cancle_text = 7548;
        @StringRes
        public static final int face_detect_alert_dialog_msg_exit_text = 7549;
        @StringRes
        public static final int face_detect_alert_dialog_msg_light_enough = 7550;
        @StringRes
        public static final int face_detect_alert_dialog_msg_not_too_fast = 7551;
        @StringRes
        public static final int face_detect_alert_dialog_msg_ok_text = 7552;
        @StringRes
        public static final int face_detect_alert_dialog_msg_right_pose = 7553;
        @StringRes
        public static final int face_detect_alert_dialog_msg_timeout = 7554;
        @StringRes
        public static final int face_detect_auth_begin_cancel = 7555;
        @StringRes
        public static final int face_detect_auth_begin_ok = 7556;
        @StringRes
        public static final int face_detect_auth_begin_text = 7557;
        @StringRes
        public static final int face_detect_auth_begin_title = 7558;
        @StringRes
        public static final int face_detect_auth_pass = 7559;
        @StringRes
        public static final int face_detect_blink = 7560;
        @StringRes
        public static final int face_detect_btn_text = 7561;
        @StringRes
        public static final int face_detect_camera_configuration_cpu_low_title = 7562;
        @StringRes
        public static final int face_detect_camera_configuration_nofront_text = 7563;
        @StringRes
        public static final int face_detect_camera_configuration_nofront_title = 7564;
        @StringRes
        public static final int face_detect_camera_is_huawei_magic_window_text = 7565;
        @StringRes
        public static final int face_detect_camera_is_huawei_magic_window_title = 7566;
        @StringRes
        public static final int face_detect_camera_no_permission_text = 7567;
        @StringRes
        public static final int face_detect_camera_no_permission_title = 7568;
        @StringRes
        public static final int face_detect_camera_open_permission_text = 7569;
        @StringRes
        public static final int face_detect_camera_unconnect_cancle_text = 7570;
        @StringRes
        public static final int face_detect_camera_unconnect_ok_text = 7571;
        @StringRes
        public static final int face_detect_camera_unconnect_text = 7572;
        @StringRes
        public static final int face_detect_camera_unconnect_title = 7573;
        @StringRes
        public static final int face_detect_circle_process_dialog_success = 7574;
        @StringRes
        public static final int face_detect_circle_process_dialog_upload = 7575;
        @StringRes
        public static final int face_detect_device_not_support = 7576;
        @StringRes
        public static final int face_detect_dialog_algorithm_init_error = 7577;
        @StringRes
        public static final int face_detect_dialog_btn_cancel = 7578;
        @StringRes
        public static final int face_detect_dialog_btn_ok = 7579;
        @StringRes
        public static final int face_detect_dialog_btn_retry = 7580;
        @StringRes
        public static final int face_detect_dialog_btn_reupload = 7581;
        @StringRes
        public static final int face_detect_dialog_btn_sure = 7582;
        @StringRes
        public static final int face_detect_dialog_interrupt_error = 7583;
        @StringRes
        public static final int face_detect_dialog_network_error = 7584;
        @StringRes
        public static final int face_detect_dialog_preview_frame_error = 7585;
        @StringRes
        public static final int face_detect_dialog_quality_not_enough_error = 7586;
        @StringRes
        public static final int face_detect_dialog_too_much_error = 7587;
        @StringRes
        public static final int face_detect_error_upload_retry_text = 7588;
        @StringRes
        public static final int face_detect_face_id_inconsistent = 7589;
        @StringRes
        public static final int face_detect_face_inconsistent_with_security = 7590;
        @StringRes
        public static final int face_detect_id_blur = 7591;
        @StringRes
        public static final int face_detect_id_expired = 7592;
        @StringRes
        public static final int face_detect_id_illegal = 7593;
        @StringRes
        public static final int face_detect_identify = 7594;
        @StringRes
        public static final int face_detect_identity_not_exist = 7595;
        @StringRes
        public static final int face_detect_invalid_id_photo = 7596;
        @StringRes
        public static final int face_detect_mine = 7597;
        @StringRes
        public static final int face_detect_not_account_self = 7598;
        @StringRes
        public static final int face_detect_not_same_person = 7599;
        @StringRes
        public static final int face_detect_not_yourself = 7600;
        @StringRes
        public static final int face_detect_out_of_identity = 7601;
        @StringRes
        public static final int face_detect_recap_fail = 7602;
        @StringRes
        public static final int face_detect_reflect_fail = 7603;
        @StringRes
        public static final int face_detect_result_login = 7604;
        @StringRes
        public static final int face_detect_sample = 7605;
        @StringRes
        public static final int face_detect_security_abnormal = 7606;
        @StringRes
        public static final int face_detect_security_not_exist_or_need_update = 7607;
        @StringRes
        public static final int face_detect_self_action = 7608;
        @StringRes
        public static final int face_detect_toast_action_too_small = 7609;
        @StringRes
        public static final int face_detect_toast_face_light = 7610;
        @StringRes
        public static final int face_detect_toast_no_dectect_action = 7611;
        @StringRes
        public static final int face_detect_toast_not_in_region = 7612;
        @StringRes
        public static final int face_detect_toast_pitch_angle_not_suitable = 7613;
        @StringRes
        public static final int face_detect_toast_raise_phone = 7614;
        @StringRes
        public static final int face_detect_toast_too_close = 7615;
        @StringRes
        public static final int face_detect_toast_too_dark = 7616;
        @StringRes
        public static final int face_detect_toast_too_far = 7617;
        @StringRes
        public static final int face_detect_toast_too_shake = 7618;
        @StringRes
        public static final int face_detect_token_expired_or_invalid = 7619;
        @StringRes
        public static final int face_detect_token_repeate_submit = 7620;
        @StringRes
        public static final int face_detect_top_back_text = 7621;
        @StringRes
        public static final int face_detect_unkonwn_error = 7622;
        @StringRes
        public static final int face_detect_upload_process_text = 7623;
        @StringRes
        public static final int face_detect_uploading = 7624;
        @StringRes
        public static final int face_detect_verify_not_match = 7625;
        @StringRes
        public static final int face_detect_verify_not_pass = 7626;
        @StringRes
        public static final int face_detect_windows_close = 7627;
        @StringRes
        public static final int face_dialog_exit_button_cancel = 7628;
        @StringRes
        public static final int face_dialog_exit_button_confirm = 7629;
        @StringRes
        public static final int face_dialog_exit_message = 7630;
        @StringRes
        public static final int face_guide_click_start_verify = 7631;
        @StringRes
        public static final int face_guide_face_no_other_usage = 7632;
        @StringRes
        public static final int face_guide_face_small_tip = 7633;
        @StringRes
        public static final int face_guide_please = 7634;
        @StringRes
        public static final int face_guide_self_operation = 7635;
        @StringRes
        public static final int face_init_activating = 7636;
        @StringRes
        public static final int face_init_activating_warning = 7637;
        @StringRes
        public static final int face_init_net_connecting_error = 7638;
        @StringRes
        public static final int face_init_progress = 7639;
        /**
         * The face_liveness_ entries are contiguous from 7640 to 7665, which is 26 ids. The _msg,
         * _tip and _hint variants each have their own id and are not derived from the base name's
         * value.
         */
        @StringRes
        public static final int face_liveness_action_fail = 7640;
        @StringRes
        public static final int face_liveness_action_fail_msg = 7641;
        @StringRes
        public static final int face_liveness_action_fail_msg_timeout = 7642;
        @StringRes
        public static final int face_liveness_action_fail_tip_action_wrong = 7643;
        @StringRes
        public static final int face_liveness_action_fail_tip_common = 7644;
        @StringRes
        public static final int face_liveness_action_fail_tip_face_error = 7645;
        @StringRes
        public static final int face_liveness_action_fail_tip_occlusion = 7646;
        @StringRes
        public static final int face_liveness_adjust_fail = 7647;
        @StringRes
        public static final int face_liveness_adjust_fail_msg = 7648;
        /**
         * This field and face_liveness_reach_retry_threshold at 7657 are unrelated ids despite the
         * shared words. Name order places this one eight entries earlier, at 7649.
         */
        @StringRes
        public static final int face_liveness_business_reach_retry_threshold_1 = 7649;
        @StringRes
        public static final int face_liveness_env_too_bright = 7650;
        @StringRes
        public static final int face_liveness_file_upload_fail = 7651;
        @StringRes
        public static final int face_liveness_nav_button_text = 7652;
        @StringRes
        public static final int face_liveness_nav_hint_text = 7653;
        @StringRes
        public static final int face_liveness_nav_tip_text = 7654;
        @StringRes
        public static final int face_liveness_nav_title = 7655;
        @StringRes
        public static final int face_liveness_ok = 7656;
        @StringRes
        public static final int face_liveness_reach_retry_threshold = 7657;
        @StringRes
        public static final int face_liveness_recognize_fail = 7658;
        @StringRes
        public static final int face_liveness_recognize_fail_hint = 7659;
        @StringRes
        public static final int face_liveness_recognize_fail_msg = 7660;
        @StringRes
        public static final int face_liveness_recognize_fail_once_submitted = 7661;
        @StringRes
        public static final int face_liveness_retry = 7662;
        @StringRes
        public static final int face_liveness_success = 7663;
        @StringRes
        public static final int face_liveness_upload_fail = 7664;
        @StringRes
        public static final int face_liveness_upload_fail_msg = 7665;
        @StringRes
        public static final int face_nav_btn_video = 7666;
        @StringRes
        public static final int face_video2_exit_tip = 7667;
        /**
         * The face_video2_ entries run from 7667 to 7672. Their values come from their position in
         * name order, not from any grouping of screens.
         */
        @StringRes
        public static final int face_video2_gift_mast_toast = 7668;
        @StringRes
        public static final int face_video2_messages_list_item_gift_in = 7669;
        @StringRes
        public static final int face_video2_messages_list_item_gift_out = 7670;
        @StringRes
        public static final int face_video2_quick_charge_cost = 7671;
        @StringRes
        public static final int face_video2_quick_charge_title = 7672;
        /**
         * This holds the resource id 7674, not the text stored under that name. Getting the text
         * takes a resource lookup such as Resources.getString with this id. Passing 7674 itself
         * where the text is expected gives the wrong value.
         */
        @StringRes
        public static final int facebook = 7673;
        /**
         * Like every field here, this is the id of a string, so code that needs the value must
         * look it up rather than use 7674.
         */
        @StringRes
        public static final int facebook_app_id = 7674;
        @StringRes
        public static final int failed = 7675;
        @StringRes
        public static final int failed_click_to_change = 7676;
        @StringRes
        public static final int failed_click_to_take_again = 7677;
        @StringRes
        public static final int fb_login_protocol_scheme = 7678;
        @StringRes
        public static final int fennen = 7679;
        @StringRes
        public static final int fgh_mask_bottom = 7680;
        @StringRes
        public static final int fgh_mask_top_pull = 7681;
        @StringRes
        public static final int fgh_mask_top_release = 7682;
        @StringRes
        public static final int fgh_text_game_over = 7683;
        @StringRes
        public static final int fgh_text_loading = 7684;
        @StringRes
        public static final int fgh_text_loading_failed = 7685;
        @StringRes
        public static final int fgh_text_loading_finish = 7686;
        @StringRes
        public static final int fill = 7687;
        @StringRes
        public static final int fill_all_profile = 7688;
        @StringRes
        public static final int fill_in_your_invitation_code = 7689;
        @StringRes
        public static final int fill_in_your_personal_information = 7690;
        @StringRes
        public static final int fill_in_your_signature = 7691;
        @StringRes
        public static final int fill_profile = 7692;
        @StringRes
        public static final int fragmentation_stack_help = 7693;
        @StringRes
        public static final int fragmentation_stack_view = 7694;
        @StringRes
        public static final int free = 7695;
        @StringRes
        public static final int free_3_day_trial = 7696;
        @StringRes
        public static final int free_video = 7697;
        @StringRes
        public static final int friend_recommendations = 7698;
        @StringRes
        public static final int friends_nearby = 7699;
        /**
         * This name sorts after friends_nearby and before game_center, so it takes 7700. Its place
         * follows the letters of the name, not its meaning.
         */
        @StringRes
        public static final int g_chat_add_mem_title = 7700;
        @StringRes
        public static final int game_center = 7701;
        @StringRes
        public static final int gaoyuan_help = 7702;
        @StringRes
        public static final int gaoyuan_skip = 7703;
        @StringRes
        public static final int gender_cannot_be_changed_once_selected = 7704;
        @StringRes
        public static final int gesture_tips_hint = 7705;
        @StringRes
        public static final int gesture_tips_title = 7706;
        @StringRes
        public static final int get_captcha = 7707;
        @StringRes
        public static final int get_diamond = 7708;
        @StringRes
        public static final int get_diamond_hint = 7709;
        @StringRes
        public static final int get_diamonds = 7710;
        @StringRes
        public static final int get_free_diamonds = 7711;
        @StringRes
        public static final int get_more_diamonds = 7712;
        @StringRes
        public static final int get_two_coin = 7713;
        @StringRes
        public static final int getting_message_fail_prompt_toast = 7714;
        @StringRes
        public static final int gift_empty_hint = 7715;
        @StringRes
        public static final int go_supply = 7716;
        @StringRes
        public static final int go_to_chat = 7717;
        @StringRes
        public static final int google = 7718;
        @StringRes
        public static final int goto_chat = 7719;
        @StringRes
        public static final int goto_verify = 7720;
        @StringRes
        public static final int group_chat_info = 7721;
        @StringRes
        public static final int group_chat_option_add_contact_title = 7722;
        @StringRes
        public static final int group_chat_option_create_max_nums = 7723;
        @StringRes
        public static final int group_chat_option_create_min_nums = 7724;
        @StringRes
        public static final int group_chat_option_item_alias = 7725;
        @StringRes
        public static final int group_chat_option_remove_content = 7726;
        /**
         * The six group_push_template_ ids run from 7727 to 7732, in the order audio, img,
         * share_card, sticker, text, video. A switch over them should not rely on that order; it
         * holds only while no name is inserted between them.
         */
        @StringRes
        public static final int group_push_template_audio = 7727;
        @StringRes
        public static final int group_push_template_img = 7728;
        @StringRes
        public static final int group_push_template_share_card = 7729;
        @StringRes
        public static final int group_push_template_sticker = 7730;
        @StringRes
        public static final int group_push_template_text = 7731;
        @StringRes
        public static final int group_push_template_video = 7732;
        @StringRes
        public static final int group_recommendations = 7733;
        @StringRes
        public static final int group_recommended = 7734;
        @StringRes
        public static final int has_not_bind_tel_tips = 7735;
        /**
         * has_send_captcha, has_send_captcha_1 and has_send_captcha_2 are three separate ids:
         * 7736, 7737 and 7738. The suffix is not an offset. Code that computes has_send_captcha +
         * 2 happens to reach 7738 today, but it points at a different string once any name is
         * inserted between them.
         */
        @StringRes
        public static final int has_send_captcha = 7736;
        @StringRes
        public static final int has_send_captcha_1 = 7737;
        @StringRes
        public static final int has_send_captcha_2 = 7738;
        /**
         * The heart_draw_ entries run from 7739 to 7749. The _pre, _on and _af variants sort by
         * their letters, so their numeric order is not the order they appear on screen.
         */
        @StringRes
        public static final int heart_draw_game_dialog_title_on = 7739;
        @StringRes
        public static final int heart_draw_game_dialog_title_pre = 7740;
        @StringRes
        public static final int heart_draw_game_dialog_title_tip_af = 7741;
        @StringRes
        public static final int heart_draw_game_dialog_title_tip_pre = 7742;
        @StringRes
        public static final int heart_draw_game_dialog_who_out = 7743;
        @StringRes
        public static final int heart_draw_game_start_not_engouh = 7744;
        @StringRes
        public static final int heart_draw_game_start_toast_title = 7745;
        @StringRes
        public static final int heart_draw_game_tip_dialog_checkbox = 7746;
        @StringRes
        public static final int heart_draw_game_tip_dialog_title = 7747;
        @StringRes
        public static final int heart_draw_result_dialog_title = 7748;
        @StringRes
        public static final int heart_draw_result_dialog_win = 7749;
        @StringRes
        public static final int help_amp_feedback = 7750;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 7751;
        @StringRes
        public static final int hk_id_tips_hint = 7752;
        @StringRes
        public static final int hk_id_tips_title = 7753;
        /**
         * The hms_ entries are contiguous from 7754 to 7792, which is 39 ids. They sort after
         * hide_ and hk_ and before hongrun, so their values sit between 7753 and 7793.
         */
        @StringRes
        public static final int hms_abort = 7754;
        @StringRes
        public static final int hms_abort_message = 7755;
        @StringRes
        public static final int hms_base_google = 7756;
        @StringRes
        public static final int hms_base_vmall = 7757;
        @StringRes
        public static final int hms_bindfaildlg_message = 7758;
        @StringRes
        public static final int hms_bindfaildlg_title = 7759;
        @StringRes
        public static final int hms_cancel = 7760;
        @StringRes
        public static final int hms_check_failure = 7761;
        @StringRes
        public static final int hms_check_no_update = 7762;
        @StringRes
        public static final int hms_checking = 7763;
        @StringRes
        public static final int hms_confirm = 7764;
        @StringRes
        public static final int hms_download_failure = 7765;
        @StringRes
        public static final int hms_download_no_space = 7766;
        @StringRes
        public static final int hms_download_retry = 7767;
        @StringRes
        public static final int hms_downloading = 7768;
        @StringRes
        public static final int hms_downloading_loading = 7769;
        @StringRes
        public static final int hms_downloading_new = 7770;
        @StringRes
        public static final int hms_game_auto_hide_notice = 7771;
        @StringRes
        public static final int hms_game_floatwindow_click_fail_toast = 7772;
        @StringRes
        public static final int hms_game_hide_guide_btn_cancel = 7773;
        @StringRes
        public static final int hms_game_hide_guide_btn_confirm = 7774;
        @StringRes
        public static final int hms_game_hide_guide_content_nosensor = 7775;
        @StringRes
        public static final int hms_game_hide_guide_content_sensor = 7776;
        @StringRes
        public static final int hms_game_hide_guide_noremind = 7777;
        @StringRes
        public static final int hms_game_hide_guide_title = 7778;
        @StringRes
        public static final int hms_game_login_notice = 7779;
        @StringRes
        public static final int hms_gamebox_name = 7780;
        @StringRes
        public static final int hms_install = 7781;
        @StringRes
        public static final int hms_install_message = 7782;
        @StringRes
        public static final int hms_push_channel = 7783;
        @StringRes
        public static final int hms_push_google = 7784;
        @StringRes
        public static final int hms_push_vmall = 7785;
        @StringRes
        public static final int hms_retry = 7786;
        @StringRes
        public static final int hms_update = 7787;
        @StringRes
        public static final int hms_update_continue = 7788;
        @StringRes
        public static final int hms_update_message = 7789;
        @StringRes
        public static final int hms_update_message_new = 7790;
        @StringRes
        public static final int hms_update_nettype = 7791;
        @StringRes
        public static final int hms_update_title = 7792;
        @StringRes
        public static final int hongrun = 7793;
        @StringRes
        public static final int host_close_room = 7794;
        @StringRes
        public static final int host_refused = 7795;
        @StringRes
        public static final int host_verified = 7796;
        @StringRes
        public static final int hype_chat = 7797;
        @StringRes
        public static final int i_don_t_want_this_offer = 7798;
        @StringRes
        public static final int icon_content_description = 7799;
        /**
         * id_hk_ and id_tw_ entries, 7800 to 7805, sort before the identity_ entries because "id_"
         * comes before "ide" in name order. Fields with similar meanings can therefore be far
         * apart in value.
         */
        @StringRes
        public static final int id_hk_back_title = 7800;
        @StringRes
        public static final int id_hk_front_title = 7801;
        @StringRes
        public static final int id_hk_hint = 7802;
        @StringRes
        public static final int id_tw_back_title = 7803;
        @StringRes
        public static final int id_tw_front_title = 7804;
        @StringRes
        public static final int id_tw_hint = 7805;
        @StringRes
        public static final int identity_back_title = 7806;
        @StringRes
        public static final int identity_fg_back_title = 7807;
        @StringRes
        public static final int identity_fg_front_title = 7808;
        @StringRes
        public static final int identity_fg_hint = 7809;
        @StringRes
        public static final int identity_front_title = 7810;
        @StringRes
        public static final int identity_guide_agree = 7811;
        @StringRes
        public static final int identity_guide_alert = 7812;
        @StringRes
        public static final int identity_guide_start = 7813;
        @StringRes
        public static final int identity_guide_tip = 7814;
        @StringRes
        public static final int identity_guide_welcome = 7815;
        @StringRes
        public static final int identity_hint = 7816;
        @StringRes
        public static final int identity_hk_back_title = 7817;
        @StringRes
        public static final int identity_hk_front_title = 7818;
        @StringRes
        public static final int identity_hk_hint = 7819;
        @StringRes
        public static final int identity_privacy_authorization_statement = 7820;
        @StringRes
        public static final int identity_privacy_authorization_statement_title = 7821;
        @StringRes
        public static final int identity_tw_back_title = 7822;
        @StringRes
        public static final int identity_tw_front_title = 7823;
        @StringRes
        public static final int identity_tw_hint = 7824;
        /**
         * im_send_break_the_rule_error at 7825 and im_send_network_error at 7826 are adjacent only
         * by name order. Treating neighbouring values as related, for example through range
         * checks, breaks on any insertion.
         */
        @StringRes
        public static final int im_send_break_the_rule_error = 7825;
        @StringRes
        public static final int im_send_network_error = 7826;
        @StringRes
        public static final int image_count_max_invalid = 7827;
        @StringRes
        public static final int image_save_path = 7828;
        @StringRes
        public static final int inno_app_name = 7829;
        @StringRes
        public static final int input_a_message_to_quickly = 7830;
        @StringRes
        public static final int input_dynamic_hint = 7831;
        @StringRes
        public static final int insufficient = 7832;
        @StringRes
        public static final int insufficient_hint = 7833;
        /**
         * Values stay unique across the whole block, so an id alone is enough to tell which field
         * it came from, for example in a map keyed by these ints.
         */
        @StringRes
        public static final int intimate_degree_not_enough = 7834;
        @StringRes
        public static final int intimate_degree_text = 7835;
        @StringRes
        public static final int intimate_list_nodata_desc = 7836;
        @StringRes
        public static final int intimate_relation = 7837;
        @StringRes
        public static final int invite_user_to_group_miss_some = 7838;
        @StringRes
        public static final int invite_you_on_video_call = 7839;
        @StringRes
        public static final int invite_you_video_chat = 7840;
        @StringRes
        public static final int invite_you_voice_chat = 7841;
        @StringRes
        public static final int it_easier_to_get_a_reply = 7842;
        @StringRes
        public static final int item_view_role_description = 7843;
        @StringRes
        public static final int jinbi_reward = 7844;
        /**
         * 7845 is the highest value here. A new field that sorts after this name would take 7846.
         * One that sorts earlier means renumbering every field below its position and recompiling
         * every class that reads any of them.
         */
        @StringRes
        public static final int junk_string = 7845;

        /** Identifier for resource: text_chat_now */
        @StringRes public static final int text_chat_now = 8521;
        /** Identifier for resource: text_click_to_edit */
        @StringRes public static final int text_click_to_edit = 8522;
        /** Identifier for resource: text_click_to_record */
        @StringRes public static final int text_click_to_record = 8523;
        /** Identifier for resource: text_click_to_select */
        @StringRes public static final int text_click_to_select = 8524;
        /** Identifier for resource: text_contacts_detail_block_success */
        @StringRes public static final int text_contacts_detail_block_success = 8525;
        /** Identifier for resource: text_contacts_detail_detailed_info */
        @StringRes public static final int text_contacts_detail_detailed_info = 8526;
        /** Identifier for resource: text_contacts_detail_gift_giving */
        @StringRes public static final int text_contacts_detail_gift_giving = 8527;
        /** Identifier for resource: text_contacts_detail_guide_fill_info */
        @StringRes public static final int text_contacts_detail_guide_fill_info = 8528;
        /** Identifier for resource: text_contacts_detail_guide_upload_photo */
        @StringRes public static final int text_contacts_detail_guide_upload_photo = 8529;
        /** Identifier for resource: text_contacts_detail_information */
        @StringRes public static final int text_contacts_detail_information = 8530;
        /** Identifier for resource: text_contacts_detail_label_of_evaluation */
        @StringRes public static final int text_contacts_detail_label_of_evaluation = 8531;
        /** Identifier for resource: text_contacts_detail_label_of_ta */
        @StringRes public static final int text_contacts_detail_label_of_ta = 8532;
        /** Identifier for resource: text_contacts_detail_like_style */
        @StringRes public static final int text_contacts_detail_like_style = 8533;
        /** Identifier for resource: text_contacts_detail_no_info */
        @StringRes public static final int text_contacts_detail_no_info = 8534;
        /** Identifier for resource: text_contacts_detail_no_photo */
        @StringRes public static final int text_contacts_detail_no_photo = 8535;
        /** Identifier for resource: text_contacts_detail_private_chat */
        @StringRes public static final int text_contacts_detail_private_chat = 8536;
        /** Identifier for resource: text_contacts_detail_unblock_success */
        @StringRes public static final int text_contacts_detail_unblock_success = 8537;
        /** Identifier for resource: text_contacts_detail_video_hot_chat */
        @StringRes public static final int text_contacts_detail_video_hot_chat = 8538;
        /** Identifier for resource: text_cost_diamond */
        @StringRes public static final int text_cost_diamond = 8539;
        /** Identifier for resource: text_cost_per_minute */
        @StringRes public static final int text_cost_per_minute = 8540;
        /** Identifier for resource: text_current_trial_has_ended */
        @StringRes public static final int text_current_trial_has_ended = 8541;
        /** Identifier for resource: text_do_matching */
        @StringRes public static final int text_do_matching = 8542;
        /** Identifier for resource: text_download_state_downloading */
        @StringRes public static final int text_download_state_downloading = 8543;
        /** Identifier for resource: text_download_state_failed */
        @StringRes public static final int text_download_state_failed = 8544;
        /** Identifier for resource: text_download_state_install_failed */
        @StringRes public static final int text_download_state_install_failed = 8545;
        /** Identifier for resource: text_edit_add_interests_for_self */
        @StringRes public static final int text_edit_add_interests_for_self = 8546;
        /** Identifier for resource: text_edit_add_label_for_self */
        @StringRes public static final int text_edit_add_label_for_self = 8547;
        /** Identifier for resource: text_edit_add_mating_type_for_self */
        @StringRes public static final int text_edit_add_mating_type_for_self = 8548;
        /** Identifier for resource: text_edit_info_cannot_edit */
        @StringRes public static final int text_edit_info_cannot_edit = 8549;
        /** Identifier for resource: text_edit_nick_name_hint */
        @StringRes public static final int text_edit_nick_name_hint = 8550;
        /** Identifier for resource: text_edit_personal_signature */
        @StringRes public static final int text_edit_personal_signature = 8551;
        /** Identifier for resource: text_edit_select_date */
        @StringRes public static final int text_edit_select_date = 8552;
        /** Identifier for resource: text_edit_select_education */
        @StringRes public static final int text_edit_select_education = 8553;
        /** Identifier for resource: text_edit_select_emotional */
        @StringRes public static final int text_edit_select_emotional = 8554;
        /** Identifier for resource: text_edit_select_figure */
        @StringRes public static final int text_edit_select_figure = 8555;
        /** Identifier for resource: text_edit_select_height */
        @StringRes public static final int text_edit_select_height = 8556;
        /** Identifier for resource: text_edit_select_interests */
        @StringRes public static final int text_edit_select_interests = 8557;
        /** Identifier for resource: text_edit_select_mating_type */
        @StringRes public static final int text_edit_select_mating_type = 8558;
        /** Identifier for resource: text_edit_select_profession */
        @StringRes public static final int text_edit_select_profession = 8559;
        /** Identifier for resource: text_edit_select_region */
        @StringRes public static final int text_edit_select_region = 8560;
        /** Identifier for resource: text_edit_select_salary */
        @StringRes public static final int text_edit_select_salary = 8561;
        /** Identifier for resource: text_edit_select_self_label */
        @StringRes public static final int text_edit_select_self_label = 8562;
        /** Identifier for resource: text_edit_select_weight */
        @StringRes public static final int text_edit_select_weight = 8563;
        /** Identifier for resource: text_edit_self_info_save_tips */
        @StringRes public static final int text_edit_self_info_save_tips = 8564;
        /** Identifier for resource: text_edit_self_info_title */
        @StringRes public static final int text_edit_self_info_title = 8565;
        /** Identifier for resource: text_explore_view_more */
        @StringRes public static final int text_explore_view_more = 8566;
        /** Identifier for resource: text_get_public */
        @StringRes public static final int text_get_public = 8567;
        /** Identifier for resource: text_go_identity */
        @StringRes public static final int text_go_identity = 8568;
        /** Identifier for resource: text_go_modify */
        @StringRes public static final int text_go_modify = 8569;
        /** Identifier for resource: text_greetings */
        @StringRes public static final int text_greetings = 8570;
        /** Identifier for resource: text_group_must_fill */
        @StringRes public static final int text_group_must_fill = 8571;
        /** Identifier for resource: text_home_match_summary */
        @StringRes public static final int text_home_match_summary = 8572;
        /** Identifier for resource: text_host_information */
        @StringRes public static final int text_host_information = 8573;
        /** Identifier for resource: text_host_verify_auto_message */
        @StringRes public static final int text_host_verify_auto_message = 8574;
        /** Identifier for resource: text_host_verify_recommend_video */
        @StringRes public static final int text_host_verify_recommend_video = 8575;
        /** Identifier for resource: text_hung_up */
        @StringRes public static final int text_hung_up = 8576;
        /** Identifier for resource: text_just_active */
        @StringRes public static final int text_just_active = 8577;
        /** Identifier for resource: text_many_girls_call_you */
        @StringRes public static final int text_many_girls_call_you = 8578;
        /** Identifier for resource: text_match_failed_not_find_user */
        @StringRes public static final int text_match_failed_not_find_user = 8579;
        /** Identifier for resource: text_my_dynamic */
        @StringRes public static final int text_my_dynamic = 8580;
        /** Identifier for resource: text_no_more_data */
        @StringRes public static final int text_no_more_data = 8581;
        /** Identifier for resource: text_not_camera_permission */
        @StringRes public static final int text_not_camera_permission = 8582;
        /** Identifier for resource: text_offending_content_deleted */
        @StringRes public static final int text_offending_content_deleted = 8583;
        /** Identifier for resource: text_outside */
        @StringRes public static final int text_outside = 8584;
        /** Identifier for resource: text_please_wait_to_upload */
        @StringRes public static final int text_please_wait_to_upload = 8585;
        /** Identifier for resource: text_pressed */
        @StringRes public static final int text_pressed = 8586;
        /** Identifier for resource: text_profile_fail */
        @StringRes public static final int text_profile_fail = 8587;
        /** Identifier for resource: text_profile_undo */
        @StringRes public static final int text_profile_undo = 8588;
        /** Identifier for resource: text_qtt */
        @StringRes public static final int text_qtt = 8589;
        /** Identifier for resource: text_record_finish */
        @StringRes public static final int text_record_finish = 8590;
        /** Identifier for resource: text_record_tips */
        @StringRes public static final int text_record_tips = 8591;
        /** Identifier for resource: text_stop_matching */
        @StringRes public static final int text_stop_matching = 8592;
        /** Identifier for resource: text_trial_ended_buy_diamonds */
        @StringRes public static final int text_trial_ended_buy_diamonds = 8593;
        /** Identifier for resource: text_update_data_count */
        @StringRes public static final int text_update_data_count = 8594;
        /** Identifier for resource: text_video_no_face */
        @StringRes public static final int text_video_no_face = 8595;
        /** Identifier for resource: text_video_violations_tips */
        @StringRes public static final int text_video_violations_tips = 8596;
        /** Identifier for resource: text_voice_no_data1 */
        @StringRes public static final int text_voice_no_data1 = 8597;
        /** Identifier for resource: text_voice_no_data2 */
        @StringRes public static final int text_voice_no_data2 = 8598;
        /** Identifier for resource: the_other_no_online */
        @StringRes public static final int the_other_no_online = 8599;
        /** Identifier for resource: there_are_still_unsaved_contents */
        @StringRes public static final int there_are_still_unsaved_contents = 8600;
        /** Identifier for resource: third_app_dl_cancel_download_prompt_ex */
        @StringRes public static final int third_app_dl_cancel_download_prompt_ex = 8601;
        /** Identifier for resource: third_app_dl_install_failed */
        @StringRes public static final int third_app_dl_install_failed = 8602;
        /** Identifier for resource: third_app_dl_sure_cancel_download */
        @StringRes public static final int third_app_dl_sure_cancel_download = 8603;
        /** Identifier for resource: this_video_is_too_large */
        @StringRes public static final int this_video_is_too_large = 8604;
        /** Identifier for resource: time_too_short */
        @StringRes public static final int time_too_short = 8605;
        /** Identifier for resource: tips_bind_tel */
        @StringRes public static final int tips_bind_tel = 8606;
        /** Identifier for resource: title_rp_h5 */
        @StringRes public static final int title_rp_h5 = 8607;
        /** Identifier for resource: title_rp_preview_photo */
        @StringRes public static final int title_rp_preview_photo = 8608;
        /** Identifier for resource: to_the_end */
        @StringRes public static final int to_the_end = 8609;
        /** Identifier for resource: today_meet */
        @StringRes public static final int today_meet = 8610;
        /** Identifier for resource: today_s_free_match */
        @StringRes public static final int today_s_free_match = 8611;
        /** Identifier for resource: today_s_free_meet_chance_use_up_become_vip_to_enjoy_more_quick_video_chat */
        @StringRes public static final int today_s_free_meet_chance_use_up_become_vip_to_enjoy_more_quick_video_chat = 8612;
        /** Identifier for resource: tool_bar_add_friends */
        @StringRes public static final int tool_bar_add_friends = 8613;
        /** Identifier for resource: tool_bar_create_group */
        @StringRes public static final int tool_bar_create_group = 8614;
        /** Identifier for resource: unbind */
        @StringRes public static final int unbind = 8615;
        /** Identifier for resource: unbind_wx_success */
        @StringRes public static final int unbind_wx_success = 8616;
        /** Identifier for resource: unbind_wx_tips */
        @StringRes public static final int unbind_wx_tips = 8617;
        /** Identifier for resource: unbind_wx_title */
        @StringRes public static final int unbind_wx_title = 8618;
        /** Identifier for resource: unbind_zfb_tips */
        @StringRes public static final int unbind_zfb_tips = 8619;
        /** Identifier for resource: unbind_zfb_title */
        @StringRes public static final int unbind_zfb_title = 8620;
        /** Identifier for resource: under_review */
        @StringRes public static final int under_review = 8621;
        /** Identifier for resource: unlimited_matches */
        @StringRes public static final int unlimited_matches = 8622;
        /** Identifier for resource: unset_account_fail */
        @StringRes public static final int unset_account_fail = 8623;
        /** Identifier for resource: unset_account_success */
        @StringRes public static final int unset_account_success = 8624;
        /** Identifier for resource: unset_alias_fail */
        @StringRes public static final int unset_alias_fail = 8625;
        /** Identifier for resource: unset_alias_success */
        @StringRes public static final int unset_alias_success = 8626;
        /** Identifier for resource: unsubscribe_topic_fail */
        @StringRes public static final int unsubscribe_topic_fail = 8627;
        /** Identifier for resource: unsubscribe_topic_success */
        @StringRes public static final int unsubscribe_topic_success = 8628;
        /** Identifier for resource: upload */
        @StringRes public static final int upload = 8629;
        /** Identifier for resource: upload_3images */
        @StringRes public static final int upload_3images = 8630;
        /** Identifier for resource: upload_avatar */
        @StringRes public static final int upload_avatar = 8631;
        /** Identifier for resource: upload_avatar_failed */
        @StringRes public static final int upload_avatar_failed = 8632;
        /** Identifier for resource: upload_failed */
        @StringRes public static final int upload_failed = 8633;
        /** Identifier for resource: upload_image */
        @StringRes public static final int upload_image = 8634;
        /** Identifier for resource: upload_or_take_a_video_to */
        @StringRes public static final int upload_or_take_a_video_to = 8635;
        /** Identifier for resource: upload_real_avatar */
        @StringRes public static final int upload_real_avatar = 8636;
        /** Identifier for resource: upsdk_app_dl_installing */
        @StringRes public static final int upsdk_app_dl_installing = 8637;
        /** Identifier for resource: upsdk_app_download_info_new */
        @StringRes public static final int upsdk_app_download_info_new = 8638;
        /** Identifier for resource: upsdk_app_size */
        @StringRes public static final int upsdk_app_size = 8639;
        /** Identifier for resource: upsdk_app_version */
        @StringRes public static final int upsdk_app_version = 8640;
        /** Identifier for resource: upsdk_cancel */
        @StringRes public static final int upsdk_cancel = 8641;
        /** Identifier for resource: upsdk_checking_update_prompt */
        @StringRes public static final int upsdk_checking_update_prompt = 8642;
        /** Identifier for resource: upsdk_choice_update */
        @StringRes public static final int upsdk_choice_update = 8643;
        /** Identifier for resource: upsdk_connect_server_fail_prompt_toast */
        @StringRes public static final int upsdk_connect_server_fail_prompt_toast = 8644;
        /** Identifier for resource: upsdk_detail */
        @StringRes public static final int upsdk_detail = 8645;
        /** Identifier for resource: upsdk_getting_message_fail_prompt_toast */
        @StringRes public static final int upsdk_getting_message_fail_prompt_toast = 8646;
        /** Identifier for resource: upsdk_install */
        @StringRes public static final int upsdk_install = 8647;
        /** Identifier for resource: upsdk_no_available_network_prompt_toast */
        @StringRes public static final int upsdk_no_available_network_prompt_toast = 8648;
        /** Identifier for resource: upsdk_ota_app_name */
        @StringRes public static final int upsdk_ota_app_name = 8649;
        /** Identifier for resource: upsdk_ota_cancel */
        @StringRes public static final int upsdk_ota_cancel = 8650;
        /** Identifier for resource: upsdk_ota_force_cancel_new */
        @StringRes public static final int upsdk_ota_force_cancel_new = 8651;
        /** Identifier for resource: upsdk_ota_notify_updatebtn */
        @StringRes public static final int upsdk_ota_notify_updatebtn = 8652;
        /** Identifier for resource: upsdk_ota_title */
        @StringRes public static final int upsdk_ota_title = 8653;
        /** Identifier for resource: upsdk_storage_utils */
        @StringRes public static final int upsdk_storage_utils = 8654;
        /** Identifier for resource: upsdk_store_url */
        @StringRes public static final int upsdk_store_url = 8655;
        /** Identifier for resource: upsdk_third_app_dl_cancel_download_prompt_ex */
        @StringRes public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 8656;
        /** Identifier for resource: upsdk_third_app_dl_install_failed */
        @StringRes public static final int upsdk_third_app_dl_install_failed = 8657;
        /** Identifier for resource: upsdk_third_app_dl_sure_cancel_download */
        @StringRes public static final int upsdk_third_app_dl_sure_cancel_download = 8658;
        /** Identifier for resource: upsdk_update_check_no_new_version */
        @StringRes public static final int upsdk_update_check_no_new_version = 8659;
        /** Identifier for resource: upsdk_updating */
        @StringRes public static final int upsdk_updating = 8660;
        /** Identifier for resource: use_instruction_camera_content */
        @StringRes public static final int use_instruction_camera_content = 8661;
        /** Identifier for resource: use_instruction_location_content */
        @StringRes public static final int use_instruction_location_content = 8662;
        /** Identifier for resource: use_instruction_phone_content */
        @StringRes public static final int use_instruction_phone_content = 8663;
        /** Identifier for resource: use_instruction_storage_content */
        @StringRes public static final int use_instruction_storage_content = 8664;
        /** Identifier for resource: user_setting_main_dialog_logout_content */
        @StringRes public static final int user_setting_main_dialog_logout_content = 8665;
        /** Identifier for resource: user_setting_main_fragment_version_txt */
        @StringRes public static final int user_setting_main_fragment_version_txt = 8666;
        /** Identifier for resource: verification_code */
        @StringRes public static final int verification_code = 8667;
        /** Identifier for resource: verify_and_recommend_video_not_completed */
        @StringRes public static final int verify_and_recommend_video_not_completed = 8668;
        /** Identifier for resource: verify_call_permission */
        @StringRes public static final int verify_call_permission = 8669;
        /** Identifier for resource: verify_center */
        @StringRes public static final int verify_center = 8670;
        /** Identifier for resource: video_call_needs */
        @StringRes public static final int video_call_needs = 8671;
        /** Identifier for resource: video_cannot_exceed */
        @StringRes public static final int video_cannot_exceed = 8672;
        /** Identifier for resource: video_club_someone_gift */
        @StringRes public static final int video_club_someone_gift = 8673;
        /** Identifier for resource: video_data_come_in_call */
        @StringRes public static final int video_data_come_in_call = 8674;
        /** Identifier for resource: video_data_switch */
        @StringRes public static final int video_data_switch = 8675;
        /** Identifier for resource: video_date_coin_tip */
        @StringRes public static final int video_date_coin_tip = 8676;
        /** Identifier for resource: video_date_vip_dialog_summary */
        @StringRes public static final int video_date_vip_dialog_summary = 8677;
        /** Identifier for resource: video_date_vip_dialog_title */
        @StringRes public static final int video_date_vip_dialog_title = 8678;
        /** Identifier for resource: video_flied */
        @StringRes public static final int video_flied = 8679;
        /** Identifier for resource: video_he_is_busy */
        @StringRes public static final int video_he_is_busy = 8680;
        /** Identifier for resource: video_match_filter */
        @StringRes public static final int video_match_filter = 8681;
        /** Identifier for resource: video_mobile_is_left */
        @StringRes public static final int video_mobile_is_left = 8682;
        /** Identifier for resource: video_prevention_fraud */
        @StringRes public static final int video_prevention_fraud = 8683;
        /** Identifier for resource: video_quick_date */
        @StringRes public static final int video_quick_date = 8684;
        /** Identifier for resource: video_save_path */
        @StringRes public static final int video_save_path = 8685;
        /** Identifier for resource: video_string_to */
        @StringRes public static final int video_string_to = 8686;
        /** Identifier for resource: video_text_message_audio */
        @StringRes public static final int video_text_message_audio = 8687;
        /** Identifier for resource: video_text_send */
        @StringRes public static final int video_text_send = 8688;
        /** Identifier for resource: video_text_send_message */
        @StringRes public static final int video_text_send_message = 8689;
        /** Identifier for resource: video_text_time_default */
        @StringRes public static final int video_text_time_default = 8690;
        /** Identifier for resource: video_text_time_show */
        @StringRes public static final int video_text_time_show = 8691;
        /** Identifier for resource: video_to_large */
        @StringRes public static final int video_to_large = 8692;
        /** Identifier for resource: video_too_short */
        @StringRes public static final int video_too_short = 8693;
        /** Identifier for resource: videocall_insufficient_hint */
        @StringRes public static final int videocall_insufficient_hint = 8694;
        /** Identifier for resource: vip_an_match_users */
        @StringRes public static final int vip_an_match_users = 8695;
        /** Identifier for resource: vip_can_match_users_for_free */
        @StringRes public static final int vip_can_match_users_for_free = 8696;
        /** Identifier for resource: vip_day */
        @StringRes public static final int vip_day = 8697;
        /** Identifier for resource: vip_days */
        @StringRes public static final int vip_days = 8698;
        /** Identifier for resource: vip_visible */
        @StringRes public static final int vip_visible = 8699;
        /** Identifier for resource: visitor_dialog_tip */
        @StringRes public static final int visitor_dialog_tip = 8700;
        /** Identifier for resource: visitor_dialog_title */
        @StringRes public static final int visitor_dialog_title = 8701;
        /** Identifier for resource: voice_create_room_dialog_blind_date */
        @StringRes public static final int voice_create_room_dialog_blind_date = 8702;
        /** Identifier for resource: voice_create_room_dialog_chatting */
        @StringRes public static final int voice_create_room_dialog_chatting = 8703;
        /** Identifier for resource: voice_create_room_dialog_edit_hint */
        @StringRes public static final int voice_create_room_dialog_edit_hint = 8704;
        /** Identifier for resource: voice_create_room_dialog_live_streams */
        @StringRes public static final int voice_create_room_dialog_live_streams = 8705;
        /** Identifier for resource: voice_create_room_dialog_make_friends */
        @StringRes public static final int voice_create_room_dialog_make_friends = 8706;
        /** Identifier for resource: voice_create_room_dialog_story_shows */
        @StringRes public static final int voice_create_room_dialog_story_shows = 8707;
        /** Identifier for resource: voice_create_room_dialog_tip */
        @StringRes public static final int voice_create_room_dialog_tip = 8708;
        /** Identifier for resource: voice_create_room_dialog_title */
        @StringRes public static final int voice_create_room_dialog_title = 8709;
        /** Identifier for resource: voice_quit_count_tip */
        @StringRes public static final int voice_quit_count_tip = 8710;
        /** Identifier for resource: voice_room_switch_dialog_tip */
        @StringRes public static final int voice_room_switch_dialog_tip = 8711;
        /** Identifier for resource: voice_say_hi */
        @StringRes public static final int voice_say_hi = 8712;
        /** Identifier for resource: voice_say_hi_item_title */
        @StringRes public static final int voice_say_hi_item_title = 8713;
        /** Identifier for resource: voice_say_hi_not_enough_tips */
        @StringRes public static final int voice_say_hi_not_enough_tips = 8714;
        /** Identifier for resource: voicecall_insufficient_hint */
        @StringRes public static final int voicecall_insufficient_hint = 8715;
        /** Identifier for resource: voiceroom_welcome */
        @StringRes public static final int voiceroom_welcome = 8716;
        /** Identifier for resource: wait_longtime */
        @StringRes public static final int wait_longtime = 8717;
        /** Identifier for resource: watch_videos */
        @StringRes public static final int watch_videos = 8718;
        /** Identifier for resource: wechat_install_hint */
        @StringRes public static final int wechat_install_hint = 8719;
        /** Identifier for resource: wechat_request_failed_hint */
        @StringRes public static final int wechat_request_failed_hint = 8720;
        /** Identifier for resource: weixin_callback */
        @StringRes public static final int weixin_callback = 8721;
        /** Identifier for resource: what_you_are_interested_in */
        @StringRes public static final int what_you_are_interested_in = 8722;
        /** Identifier for resource: whatsapp_contact_information */
        @StringRes public static final int whatsapp_contact_information = 8723;
        /** Identifier for resource: write_say_hi */
        @StringRes public static final int write_say_hi = 8724;
        /** Identifier for resource: write_say_hi_before_write_next */
        @StringRes public static final int write_say_hi_before_write_next = 8725;
        /** Identifier for resource: write_say_hi_min_tips */
        @StringRes public static final int write_say_hi_min_tips = 8726;
        /** Identifier for resource: write_say_hi_reach_max_tips */
        @StringRes public static final int write_say_hi_reach_max_tips = 8727;
        /** Identifier for resource: you */
        @StringRes public static final int you = 8728;
        /** Identifier for resource: you_are_in_video_matching */
        @StringRes public static final int you_are_in_video_matching = 8729;
        /** Identifier for resource: you_are_in_voice_room */
        @StringRes public static final int you_are_in_voice_room = 8730;
        /** Identifier for resource: you_are_in_voice_room_quit */
        @StringRes public static final int you_are_in_voice_room_quit = 8731;
        /** Identifier for resource: you_are_kickout_from_room */
        @StringRes public static final int you_are_kickout_from_room = 8732;
        /** Identifier for resource: you_are_removed_from_seat */
        @StringRes public static final int you_are_removed_from_seat = 8733;
        /** Identifier for resource: you_are_vip_now */
        @StringRes public static final int you_are_vip_now = 8734;
        /** Identifier for resource: you_can_cancel_anytime */
        @StringRes public static final int you_can_cancel_anytime = 8735;
        /** Identifier for resource: you_could_enter_wechat_id */
        @StringRes public static final int you_could_enter_wechat_id = 8736;
        /** Identifier for resource: you_could_filter_gender_of_n_your_match */
        @StringRes public static final int you_could_filter_gender_of_n_your_match = 8737;
        /** Identifier for resource: you_don_t_have_any_recent */
        @StringRes public static final int you_don_t_have_any_recent = 8738;
        /** Identifier for resource: you_have_been_blocked */
        @StringRes public static final int you_have_been_blocked = 8739;
        /** Identifier for resource: you_have_diamonds */
        @StringRes public static final int you_have_diamonds = 8740;
        /** Identifier for resource: you_have_insuficient_diamond_please_recharge_start */
        @StringRes public static final int you_have_insuficient_diamond_please_recharge_start = 8741;
        /** Identifier for resource: you_left_chatroom */
        @StringRes public static final int you_left_chatroom = 8742;
        /** Identifier for resource: you_left_videomatch */
        @StringRes public static final int you_left_videomatch = 8743;
        /** Identifier for resource: you_live_room_dismissed */
        @StringRes public static final int you_live_room_dismissed = 8744;
        /** Identifier for resource: you_reject_call */
        @StringRes public static final int you_reject_call = 8745;
        /** Identifier for resource: you_ve_got_visitor */
        @StringRes public static final int you_ve_got_visitor = 8746;
        /** Identifier for resource: you_ve_got_visitors */
        @StringRes public static final int you_ve_got_visitors = 8747;
        /** Identifier for resource: you_will_no_longer_receive_any_messages_from_this_group_after_leaving */
        @StringRes public static final int you_will_no_longer_receive_any_messages_from_this_group_after_leaving = 8748;
        /** Identifier for resource: your_account_is_not_enought */
        @StringRes public static final int your_account_is_not_enought = 8749;
        /** Identifier for resource: your_account_is_not_enought_call */
        @StringRes public static final int your_account_is_not_enought_call = 8750;
        /** Identifier for resource: your_request_already_sent */
        @StringRes public static final int your_request_already_sent = 8751;
        /** Identifier for resource: yuanfen_filter */
        @StringRes public static final int yuanfen_filter = 8752;
        /** Identifier for resource: ziran */
        @StringRes public static final int ziran = 8753;
    }

    public static final class layout {
        /** Identifier for resource: abc_action_bar_title_item */
        @LayoutRes public static final int abc_action_bar_title_item = 6261;
        /** Identifier for resource: abc_action_bar_up_container */
        @LayoutRes public static final int abc_action_bar_up_container = 6262;
        /** Identifier for resource: abc_action_menu_item_layout */
        @LayoutRes public static final int abc_action_menu_item_layout = 6263;
        /** Identifier for resource: abc_action_menu_layout */
        @LayoutRes public static final int abc_action_menu_layout = 6264;
        /** Identifier for resource: abc_action_mode_bar */
        @LayoutRes public static final int abc_action_mode_bar = 6265;
        /** Identifier for resource: abc_action_mode_close_item_material */
        @LayoutRes public static final int abc_action_mode_close_item_material = 6266;
        /** Identifier for resource: abc_activity_chooser_view */
        @LayoutRes public static final int abc_activity_chooser_view = 6267;
        /** Identifier for resource: abc_activity_chooser_view_list_item */
        @LayoutRes public static final int abc_activity_chooser_view_list_item = 6268;
        /** Identifier for resource: abc_alert_dialog_button_bar_material */
        @LayoutRes public static final int abc_alert_dialog_button_bar_material = 6269;
        /** Identifier for resource: abc_alert_dialog_material */
        @LayoutRes public static final int abc_alert_dialog_material = 6270;
        /** Identifier for resource: abc_alert_dialog_title_material */
        @LayoutRes public static final int abc_alert_dialog_title_material = 6271;
        /** Identifier for resource: abc_cascading_menu_item_layout */
        @LayoutRes public static final int abc_cascading_menu_item_layout = 6272;
        /** Identifier for resource: abc_dialog_title_material */
        @LayoutRes public static final int abc_dialog_title_material = 6273;
        /** Identifier for resource: abc_expanded_menu_layout */
        @LayoutRes public static final int abc_expanded_menu_layout = 6274;
        /** Identifier for resource: abc_list_menu_item_checkbox */
        @LayoutRes public static final int abc_list_menu_item_checkbox = 6275;
        /** Identifier for resource: abc_list_menu_item_icon */
        @LayoutRes public static final int abc_list_menu_item_icon = 6276;
        /** Identifier for resource: abc_list_menu_item_layout */
        @LayoutRes public static final int abc_list_menu_item_layout = 6277;
        /** Identifier for resource: abc_list_menu_item_radio */
        @LayoutRes public static final int abc_list_menu_item_radio = 6278;
        /** Identifier for resource: abc_popup_menu_header_item_layout */
        @LayoutRes public static final int abc_popup_menu_header_item_layout = 6279;
        /** Identifier for resource: abc_popup_menu_item_layout */
        @LayoutRes public static final int abc_popup_menu_item_layout = 6280;
        /** Identifier for resource: abc_screen_content_include */
        @LayoutRes public static final int abc_screen_content_include = 6281;
        /** Identifier for resource: abc_screen_simple */
        @LayoutRes public static final int abc_screen_simple = 6282;
        /** Identifier for resource: abc_screen_simple_overlay_action_mode */
        @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 6283;
        /** Identifier for resource: abc_screen_toolbar */
        @LayoutRes public static final int abc_screen_toolbar = 6284;
        /** Identifier for resource: abc_search_dropdown_item_icons_2line */
        @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 6285;
        /** Identifier for resource: abc_search_view */
        @LayoutRes public static final int abc_search_view = 6286;
        /** Identifier for resource: abc_select_dialog_material */
        @LayoutRes public static final int abc_select_dialog_material = 6287;
        /** Identifier for resource: abc_tooltip */
        @LayoutRes public static final int abc_tooltip = 6288;
        /** Identifier for resource: accost_notify_dialog */
        @LayoutRes public static final int accost_notify_dialog = 6289;
        /** Identifier for resource: account_activity_bind_phone */
        @LayoutRes public static final int account_activity_bind_phone = 6290;
        /** Identifier for resource: account_activity_login_switch */
        @LayoutRes public static final int account_activity_login_switch = 6291;
        /** Identifier for resource: account_activity_modify_pwd */
        @LayoutRes public static final int account_activity_modify_pwd = 6292;
        /** Identifier for resource: account_activity_wechat_bind */
        @LayoutRes public static final int account_activity_wechat_bind = 6293;
        /** Identifier for resource: account_dialog_bind_phonenumber */
        @LayoutRes public static final int account_dialog_bind_phonenumber = 6294;
        /** Identifier for resource: account_dialog_bind_telephone */
        @LayoutRes public static final int account_dialog_bind_telephone = 6295;
        /** Identifier for resource: account_dialog_changephonenumber_success */
        @LayoutRes public static final int account_dialog_changephonenumber_success = 6296;
        /** Identifier for resource: account_dialog_confirm_change_bindwechat */
        @LayoutRes public static final int account_dialog_confirm_change_bindwechat = 6297;
        /** Identifier for resource: account_dialog_confirm_result */
        @LayoutRes public static final int account_dialog_confirm_result = 6298;
        /** Identifier for resource: account_dialog_graph_verify */
        @LayoutRes public static final int account_dialog_graph_verify = 6299;
        /** Identifier for resource: account_fragment_input_authentication */
        @LayoutRes public static final int account_fragment_input_authentication = 6300;
        /** Identifier for resource: account_round_pwd_textview */
        @LayoutRes public static final int account_round_pwd_textview = 6301;
        /** Identifier for resource: account_round_pwd_view */
        @LayoutRes public static final int account_round_pwd_view = 6302;
        /** Identifier for resource: account_view_change_phonenumber */
        @LayoutRes public static final int account_view_change_phonenumber = 6303;
        /** Identifier for resource: account_view_title_back */
        @LayoutRes public static final int account_view_title_back = 6304;
        /** Identifier for resource: action_beauty */
        @LayoutRes public static final int action_beauty = 6305;
        /** Identifier for resource: activity_accost_album */
        @LayoutRes public static final int activity_accost_album = 6306;
        /** Identifier for resource: activity_account_security */
        @LayoutRes public static final int activity_account_security = 6307;
        /** Identifier for resource: activity_addialog */
        @LayoutRes public static final int activity_addialog = 6308;
        /** Identifier for resource: activity_adguide */
        @LayoutRes public static final int activity_adguide = 6309;
        /** Identifier for resource: activity_album_image_preview */
        @LayoutRes public static final int activity_album_image_preview = 6310;
        /** Identifier for resource: activity_audio_record_say_hi */
        @LayoutRes public static final int activity_audio_record_say_hi = 6311;
        /** Identifier for resource: activity_beauty_preview */
        @LayoutRes public static final int activity_beauty_preview = 6312;
        /** Identifier for resource: activity_camera */
        @LayoutRes public static final int activity_camera = 6313;
        /** Identifier for resource: activity_change_group_name */
        @LayoutRes public static final int activity_change_group_name = 6314;
        /** Identifier for resource: activity_charge_setting */
        @LayoutRes public static final int activity_charge_setting = 6315;
        /** Identifier for resource: activity_chatting_tag */
        @LayoutRes public static final int activity_chatting_tag = 6316;
        /** Identifier for resource: activity_contacts_detail */
        @LayoutRes public static final int activity_contacts_detail = 6317;
        /** Identifier for resource: activity_conversation_call */
        @LayoutRes public static final int activity_conversation_call = 6318;
        /** Identifier for resource: activity_country_select */
        @LayoutRes public static final int activity_country_select = 6319;
        /** Identifier for resource: activity_cropimage */
        @LayoutRes public static final int activity_cropimage = 6320;
        /** Identifier for resource: activity_debugpannel */
        @LayoutRes public static final int activity_debugpannel = 6321;
        /** Identifier for resource: activity_deep_link */
        @LayoutRes public static final int activity_deep_link = 6322;
        /** Identifier for resource: activity_eddie_login */
        @LayoutRes public static final int activity_eddie_login = 6323;
        /** Identifier for resource: activity_fill_information */
        @LayoutRes public static final int activity_fill_information = 6324;
        /** Identifier for resource: activity_fill_signature */
        @LayoutRes public static final int activity_fill_signature = 6325;
        /** Identifier for resource: activity_find_pwd */
        @LayoutRes public static final int activity_find_pwd = 6326;
        /** Identifier for resource: activity_fragment_container */
        @LayoutRes public static final int activity_fragment_container = 6327;
        /** Identifier for resource: activity_g_chat */
        @LayoutRes public static final int activity_g_chat = 6328;
        /** Identifier for resource: activity_game_center */
        @LayoutRes public static final int activity_game_center = 6329;
        /** Identifier for resource: activity_gits */
        @LayoutRes public static final int activity_gits = 6330;
        /** Identifier for resource: activity_gotreward */
        @LayoutRes public static final int activity_gotreward = 6331;
        /** Identifier for resource: activity_group_chat */
        @LayoutRes public static final int activity_group_chat = 6332;
        /** Identifier for resource: activity_group_detail */
        @LayoutRes public static final int activity_group_detail = 6333;
        /** Identifier for resource: activity_group_member_list */
        @LayoutRes public static final int activity_group_member_list = 6334;
        /** Identifier for resource: activity_group_recommend */
        @LayoutRes public static final int activity_group_recommend = 6335;
        /** Identifier for resource: activity_host_evaluation */
        @LayoutRes public static final int activity_host_evaluation = 6336;
        /** Identifier for resource: activity_host_evaluation_new */
        @LayoutRes public static final int activity_host_evaluation_new = 6337;
        /** Identifier for resource: activity_host_verify_display */
        @LayoutRes public static final int activity_host_verify_display = 6338;
        /** Identifier for resource: activity_image_preview */
        @LayoutRes public static final int activity_image_preview = 6339;
        /** Identifier for resource: activity_interest */
        @LayoutRes public static final int activity_interest = 6340;
        /** Identifier for resource: activity_lab */
        @LayoutRes public static final int activity_lab = 6341;
        /** Identifier for resource: activity_launch */
        @LayoutRes public static final int activity_launch = 6342;
        /** Identifier for resource: activity_liveroomgits */
        @LayoutRes public static final int activity_liveroomgits = 6343;
        /** Identifier for resource: activity_logmonitor */
        @LayoutRes public static final int activity_logmonitor = 6344;
        /** Identifier for resource: activity_master_match */
        @LayoutRes public static final int activity_master_match = 6345;
        /** Identifier for resource: activity_mcn_evaluation_new */
        @LayoutRes public static final int activity_mcn_evaluation_new = 6346;
        /** Identifier for resource: activity_mcn_recommend */
        @LayoutRes public static final int activity_mcn_recommend = 6347;
        /** Identifier for resource: activity_mediagallery */
        @LayoutRes public static final int activity_mediagallery = 6348;
        /** Identifier for resource: activity_mediaplayer */
        @LayoutRes public static final int activity_mediaplayer = 6349;
        /** Identifier for resource: activity_multi_image_picker */
        @LayoutRes public static final int activity_multi_image_picker = 6350;
    }

    public static final class plurals {
        /** Identifier for resource: mtrl_badge_content_description */
        @PluralsRes public static final int mtrl_badge_content_description = 7048;
    }

  public static final class id {
    /**
     * First and lowest value. Numbers rise by exactly one per field with no gaps, up to
     * default_activity_button at 4352, which gives 4352 - 3973 + 1 = 380 entries. Fields are
     * listed in plain character-code order of their names, and the values follow that same order.
     * A name that belongs between two existing ones therefore has no free number until every later
     * value moves up.
     */
    @IdRes public static final int appsize_textview = 3973;
    @IdRes public static final int apt_failed = 3974;
    /**
     * arraw and arrow are two separate ids with consecutive values, 3975 and 3976. Neither is an
     * alias of the other, so a lookup by one never finds a view tagged with the other.
     */
    @IdRes public static final int arraw = 3975;
    @IdRes public static final int arrow = 3976;
    @IdRes public static final int asConfigured = 3977;
    @IdRes public static final int async = 3978;
    @IdRes public static final int atv_tips = 3979;
    @IdRes public static final int audio_match = 3980;
    @IdRes public static final int audio_tip_image = 3981;
    @IdRes public static final int audit_state = 3982;
    @IdRes public static final int auto = 3983;
    /**
     * Uppercase letters sort before the underscore in character-code order. That is why
     * autoComplete, autoCompleteToEnd and autoCompleteToStart (3984 to 3986) come before
     * auto_center (3987), even though the underscore form reads as the shorter prefix.
     */
    @IdRes public static final int autoComplete = 3984;
    @IdRes public static final int autoCompleteToEnd = 3985;
    @IdRes public static final int autoCompleteToStart = 3986;
    @IdRes public static final int auto_center = 3987;
    @IdRes public static final int auto_handover_item_img_view = 3988;
    @IdRes public static final int auto_message = 3989;
    @IdRes public static final int auto_message_content = 3990;
    @IdRes public static final int auto_message_group = 3991;
    @IdRes public static final int auto_message_num = 3992;
    @IdRes public static final int auto_message_summary_view = 3993;
    @IdRes public static final int auto_message_tips = 3994;
    @IdRes public static final int auto_message_title_view = 3995;
    @IdRes public static final int auto_message_video = 3996;
    @IdRes public static final int auto_msg_input = 3997;
    @IdRes public static final int auto_msg_input_tips = 3998;
    @IdRes public static final int auto_msg_select = 3999;
    @IdRes public static final int auto_msg_select_tips = 4000;
    @IdRes public static final int auto_video_play_view = 4001;
    @IdRes public static final int auto_video_thumb_view = 4002;
    @IdRes public static final int automatic = 4003;
    @IdRes public static final int avatar = 4004;
    @IdRes public static final int avatar_approve_text = 4005;
    @IdRes public static final int avatar_cover = 4006;
    @IdRes public static final int avatar_dressup = 4007;
    @IdRes public static final int avatar_frame = 4008;
    @IdRes public static final int avatar_root = 4009;
    @IdRes public static final int back = 4010;
    @IdRes public static final int back_change = 4011;
    @IdRes public static final int back_img = 4012;
    @IdRes public static final int back_layout = 4013;
    @IdRes public static final int bad = 4014;
    @IdRes public static final int bad_net_error_view = 4015;
    @IdRes public static final int bannerContainer = 4016;
    @IdRes public static final int banner_cards = 4017;
    @IdRes public static final int banner_cardview = 4018;
    @IdRes public static final int banner_image = 4019;
    @IdRes public static final int bannerad_constainer = 4020;
    @IdRes public static final int barrier = 4021;
    @IdRes public static final int base = 4022;
    @IdRes public static final int baseline = 4023;
    @IdRes public static final int be_vip = 4024;
    @IdRes public static final int beauty = 4025;
    @IdRes public static final int beauty_blur_progress_bar = 4026;
    @IdRes public static final int beauty_eyes_big_progress_bar = 4027;
    @IdRes public static final int beauty_face_thin_progress_bar = 4028;
    @IdRes public static final int beauty_icon_view = 4029;
    @IdRes public static final int beauty_image_layout = 4030;
    @IdRes public static final int beauty_layout = 4031;
    @IdRes public static final int beauty_name_view = 4032;
    @IdRes public static final int beauty_none_text = 4033;
    @IdRes public static final int beauty_none_view = 4034;
    @IdRes public static final int beauty_panel_view = 4035;
    @IdRes public static final int beauty_recyclerview = 4036;
    @IdRes public static final int beauty_reset = 4037;
    @IdRes public static final int beauty_selected = 4038;
    @IdRes public static final int beauty_tab_layout = 4039;
    @IdRes public static final int beauty_title_blur = 4040;
    @IdRes public static final int beauty_title_eyes_big = 4041;
    @IdRes public static final int beauty_title_face_thin_big = 4042;
    @IdRes public static final int beauty_title_whiten = 4043;
    @IdRes public static final int beauty_value_blur = 4044;
    @IdRes public static final int beauty_value_eyes_big = 4045;
    @IdRes public static final int beauty_value_face_thin = 4046;
    @IdRes public static final int beauty_value_whiten = 4047;
    @IdRes public static final int beauty_whiten_progress_bar = 4048;
    @IdRes public static final int becom_vip = 4049;
    @IdRes public static final int become_host = 4050;
    @IdRes public static final int beginOnFirstDraw = 4051;
    @IdRes public static final int beginning = 4052;
    @IdRes public static final int bg = 4053;
    @IdRes public static final int bg_image = 4054;
    @IdRes public static final int bg_layout = 4055;
    @IdRes public static final int bg_lock = 4056;
    @IdRes public static final int bind_invitation = 4057;
    @IdRes public static final int birthday = 4058;
    @IdRes public static final int biv_background = 4059;
    @IdRes public static final int bling_diamond = 4060;
    @IdRes public static final int block_image = 4061;
    @IdRes public static final int blocked = 4062;
    @IdRes public static final int blocking = 4063;
    @IdRes public static final int blue = 4064;
    @IdRes public static final int blur_bg = 4065;
    @IdRes public static final int blur_view = 4066;
    @IdRes public static final int bottom = 4067;
    @IdRes public static final int bottom_container = 4068;
    @IdRes public static final int bottom_empty_view = 4069;
    @IdRes public static final int bottom_layout = 4070;
    @IdRes public static final int bottom_panel_layout = 4071;
    @IdRes public static final int bottom_text = 4072;
    @IdRes public static final int bottom_view = 4073;
    @IdRes public static final int bounce = 4074;
    @IdRes public static final int box_name_tag = 4075;
    @IdRes public static final int browser_fragment_layout = 4076;
    /**
     * Digits sort before the underscore, so bt0 through bt9 take 4077 to 4086 as a contiguous
     * block ahead of bt_camera at 4087. Code that steps through the buttons by adding 0 to 9 to
     * bt0 relies on this block staying unbroken. A new bt-prefixed name sorting between them would
     * split it.
     */
    @IdRes public static final int bt0 = 4077;
    @IdRes public static final int bt1 = 4078;
    @IdRes public static final int bt2 = 4079;
    @IdRes public static final int bt3 = 4080;
    @IdRes public static final int bt4 = 4081;
    @IdRes public static final int bt5 = 4082;
    @IdRes public static final int bt6 = 4083;
    @IdRes public static final int bt7 = 4084;
    @IdRes public static final int bt8 = 4085;
    @IdRes public static final int bt9 = 4086;
    @IdRes public static final int bt_camera = 4087;
    @IdRes public static final int bt_common_words = 4088;
    @IdRes public static final int bt_confirm = 4089;
    @IdRes public static final int bt_gift = 4090;
    @IdRes public static final int bt_open = 4091;
    @IdRes public static final int bt_video_call = 4092;
    @IdRes public static final int bt_voice_call = 4093;
    /**
     * bt_video_call (4092) is placed before btn (4094) because the underscore sorts below
     * lowercase n. Do not expect the bt_ and btn groups to interleave alphabetically the way a
     * case-insensitive sort would.
     */
    @IdRes public static final int btn = 4094;
    /**
     * btn1 to btn5 form a contiguous run from 4095 to 4099, directly after btn. As with bt0 to
     * bt9, arithmetic from btn1 only holds while nothing sorts between them.
     */
    @IdRes public static final int btn1 = 4095;
    @IdRes public static final int btn2 = 4096;
    @IdRes public static final int btn3 = 4097;
    @IdRes public static final int btn4 = 4098;
    @IdRes public static final int btn5 = 4099;
    /**
     * The camelCase btn names (btnAgree to btnText, 4100 to 4106) sort after the digit names and
     * before every btn_ name. This is because uppercase letters fall between digits and the
     * underscore in character-code order.
     */
    @IdRes public static final int btnAgree = 4100;
    @IdRes public static final int btnCancel = 4101;
    @IdRes public static final int btnIcon = 4102;
    @IdRes public static final int btnRoot = 4103;
    @IdRes public static final int btnStartVerify = 4104;
    @IdRes public static final int btnSubmit = 4105;
    @IdRes public static final int btnText = 4106;
    @IdRes public static final int btn_accusation = 4107;
    @IdRes public static final int btn_add_say_hi = 4108;
    @IdRes public static final int btn_addfriend = 4109;
    /**
     * btn_agree (4110) and btnAgree (4100) are different ids. The same holds for btn_cancel vs
     * btnCancel and btn_confirm vs bt_confirm. Finding a view by one spelling does not match a
     * view tagged with another.
     */
    @IdRes public static final int btn_agree = 4110;
    @IdRes public static final int btn_bind_telephone = 4111;
    @IdRes public static final int btn_bind_wechat = 4112;
    @IdRes public static final int btn_birthday = 4113;
    @IdRes public static final int btn_blacklist = 4114;
    @IdRes public static final int btn_cancel = 4115;
    @IdRes public static final int btn_confirm = 4116;
    @IdRes public static final int btn_confirm_change = 4117;
    @IdRes public static final int btn_country = 4118;
    @IdRes public static final int btn_customer_service = 4119;
    @IdRes public static final int btn_emoji = 4120;
    @IdRes public static final int btn_group = 4121;
    @IdRes public static final int btn_known = 4122;
    @IdRes public static final int btn_layout = 4123;
    @IdRes public static final int btn_more = 4124;
    @IdRes public static final int btn_next_step_male = 4125;
    @IdRes public static final int btn_notice = 4126;
    @IdRes public static final int btn_ok = 4127;
    @IdRes public static final int btn_ok_tv = 4128;
    @IdRes public static final int btn_other_login = 4129;
    @IdRes public static final int btn_sign_in = 4130;
    @IdRes public static final int btn_tag = 4131;
    @IdRes public static final int btn_user_name = 4132;
    @IdRes public static final int btn_user_profile = 4133;
    @IdRes public static final int btn_wheel = 4134;
    @IdRes public static final int buttonPanel = 4135;
    @IdRes public static final int button_layout = 4136;
    @IdRes public static final int call_hint = 4137;
    @IdRes public static final int call_price = 4138;
    @IdRes public static final int camera_btn = 4139;
    @IdRes public static final int camera_close_icon = 4140;
    @IdRes public static final int camera_close_view = 4141;
    @IdRes public static final int cancel = 4142;
    @IdRes public static final int cancel_action = 4143;
    @IdRes public static final int cancel_bg = 4144;
    @IdRes public static final int cancel_button = 4145;
    @IdRes public static final int cancel_image = 4146;
    @IdRes public static final int cancel_imageview = 4147;
    @IdRes public static final int cancel_img = 4148;
    @IdRes public static final int cancel_layout = 4149;
    @IdRes public static final int cancel_text = 4150;
    @IdRes public static final int card_box = 4151;
    @IdRes public static final int card_small_window = 4152;
    @IdRes public static final int cardview_receive = 4153;
    @IdRes public static final int category_viewpager = 4154;
    @IdRes public static final int category_viewpagertab = 4155;
    @IdRes public static final int cbLoopViewPager = 4156;
    @IdRes public static final int cb_item_tag = 4157;
    @IdRes public static final int cb_rich_level = 4158;
    @IdRes public static final int cb_ring = 4159;
    @IdRes public static final int cb_vibrate = 4160;
    @IdRes public static final int center = 4161;
    @IdRes public static final int centerCrop = 4162;
    @IdRes public static final int centerInside = 4163;
    @IdRes public static final int center_content = 4164;
    @IdRes public static final int center_horizontal = 4165;
    @IdRes public static final int center_vertical = 4166;
    @IdRes public static final int chain = 4167;
    @IdRes public static final int chains = 4168;
    @IdRes public static final int change_users = 4169;
    @IdRes public static final int charge_diamond_iv = 4170;
    @IdRes public static final int charge_price_text = 4171;
    @IdRes public static final int charge_price_unit_text = 4172;
    @IdRes public static final int charge_select_iv = 4173;
    @IdRes public static final int charge_setting_root = 4174;
    @IdRes public static final int charge_toolbar = 4175;
    @IdRes public static final int charm_view = 4176;
    @IdRes public static final int chat_content = 4177;
    @IdRes public static final int chat_date_info = 4178;
    @IdRes public static final int chat_hi = 4179;
    @IdRes public static final int chat_picture_item_img = 4180;
    @IdRes public static final int chat_picture_item_txt = 4181;
    @IdRes public static final int chat_picture_num_layout = 4182;
    @IdRes public static final int chat_picture_recycler = 4183;
    @IdRes public static final int chat_picture_txt_num = 4184;
    @IdRes public static final int chat_risk_tip = 4185;
    @IdRes public static final int chat_tag_layout = 4186;
    @IdRes public static final int chatted_no_data_layout = 4187;
    @IdRes public static final int chatted_recycler_view = 4188;
    @IdRes public static final int chatting = 4189;
    @IdRes public static final int checkbox = 4190;
    @IdRes public static final int checkbox_layout = 4191;
    @IdRes public static final int checkbox_text = 4192;
    @IdRes public static final int checked = 4193;
    /**
     * chip (4194) precedes chip1 to chip3 (4195 to 4197), and those precede chip_group (4198). A
     * bare name always sorts before its own suffixed forms.
     */
    @IdRes public static final int chip = 4194;
    @IdRes public static final int chip1 = 4195;
    @IdRes public static final int chip2 = 4196;
    @IdRes public static final int chip3 = 4197;
    @IdRes public static final int chip_group = 4198;
    @IdRes public static final int choose_close = 4199;
    @IdRes public static final int choose_out = 4200;
    @IdRes public static final int choose_view = 4201;
    @IdRes public static final int chronometer = 4202;
    @IdRes public static final int circle_big_icon_image_view = 4203;
    @IdRes public static final int circle_center = 4204;
    @IdRes public static final int circle_progress = 4205;
    @IdRes public static final int circle_view = 4206;
    @IdRes public static final int cl_action = 4207;
    @IdRes public static final int cl_every_match = 4208;
    @IdRes public static final int cl_failed = 4209;
    @IdRes public static final int cl_gift_view = 4210;
    @IdRes public static final int cl_layout = 4211;
    @IdRes public static final int cl_match = 4212;
    @IdRes public static final int cl_name = 4213;
    @IdRes public static final int cl_page = 4214;
    @IdRes public static final int cl_say_hello = 4215;
    @IdRes public static final int cl_show_verify = 4216;
    @IdRes public static final int cl_subscribe_vip = 4217;
    @IdRes public static final int cl_video = 4218;
    @IdRes public static final int clear = 4219;
    @IdRes public static final int clear_text = 4220;
    @IdRes public static final int clip_horizontal = 4221;
    @IdRes public static final int clip_vertical = 4222;
    @IdRes public static final int clockwise = 4223;
    @IdRes public static final int close = 4224;
    @IdRes public static final int close_bottom_button = 4225;
    @IdRes public static final int close_bottom_button_layout = 4226;
    @IdRes public static final int close_dialog = 4227;
    @IdRes public static final int close_image = 4228;
    @IdRes public static final int close_top_button = 4229;
    @IdRes public static final int close_view = 4230;
    @IdRes public static final int code = 4231;
    @IdRes public static final int collapseActionView = 4232;
    @IdRes public static final int collapsed = 4233;
    @IdRes public static final int common_single_picker_cancel_view = 4234;
    @IdRes public static final int common_single_picker_confirm_view = 4235;
    @IdRes public static final int common_single_picker_title_view = 4236;
    @IdRes public static final int common_view = 4237;
    @IdRes public static final int common_words_settings = 4238;
    @IdRes public static final int complete_basic_info_charm = 4239;
    @IdRes public static final int complete_extend_info_charm = 4240;
    @IdRes public static final int complete_photo_charm = 4241;
    @IdRes public static final int confirm_button = 4242;
    @IdRes public static final int constellation_icon = 4243;
    @IdRes public static final int constellation_view = 4244;
    @IdRes public static final int contact_kefu_change = 4245;
    @IdRes public static final int contacts_block_outside_view = 4246;
    @IdRes public static final int contacts_block_text_view = 4247;
    @IdRes public static final int contacts_detail_bottom_view = 4248;
    @IdRes public static final int contacts_detail_container_view = 4249;
    @IdRes public static final int contacts_detail_guide_upload_btn_view = 4250;
    @IdRes public static final int contacts_detail_guide_upload_tips_view = 4251;
    @IdRes public static final int contacts_detail_header_container = 4252;
    @IdRes public static final int contacts_detail_no_photo_img_view = 4253;
    @IdRes public static final int contacts_detail_no_photo_tips_view = 4254;
    @IdRes public static final int contacts_detail_photo_wall_view = 4255;
    @IdRes public static final int contacts_detail_scroll_view = 4256;
    @IdRes public static final int contacts_detail_title_bar = 4257;
    @IdRes public static final int contacts_detailed_info_content_view = 4258;
    @IdRes public static final int contacts_detailed_info_tab_layout = 4259;
    @IdRes public static final int contacts_detailed_info_view = 4260;
    @IdRes public static final int contacts_remark_edit = 4261;
    @IdRes public static final int contacts_remark_txt_num = 4262;
    @IdRes public static final int contacts_simple_info_age_view = 4263;
    @IdRes public static final int contacts_simple_info_angle_tag = 4264;
    @IdRes public static final int contacts_simple_info_avatar_frame = 4265;
    @IdRes public static final int contacts_simple_info_avatar_view = 4266;
    @IdRes public static final int contacts_simple_info_charge_diamond_iv = 4267;
    @IdRes public static final int contacts_simple_info_charge_iv = 4268;
    @IdRes public static final int contacts_simple_info_charge_text = 4269;
    @IdRes public static final int contacts_simple_info_charge_unit_text = 4270;
    @IdRes public static final int contacts_simple_info_charge_view = 4271;
    @IdRes public static final int contacts_simple_info_glamour_view = 4272;
    @IdRes public static final int contacts_simple_info_id_view = 4273;
    @IdRes public static final int contacts_simple_info_layout = 4274;
    @IdRes public static final int contacts_simple_info_lin_view = 4275;
    @IdRes public static final int contacts_simple_info_nickname_view = 4276;
    @IdRes public static final int contacts_simple_info_profile_view = 4277;
    @IdRes public static final int contacts_simple_info_realpersonal_view = 4278;
    @IdRes public static final int contacts_simple_info_view = 4279;
    @IdRes public static final int contacts_simple_info_wealth_view = 4280;
    @IdRes public static final int container = 4281;
    @IdRes public static final int container_contact = 4282;
    @IdRes public static final int container_et = 4283;
    @IdRes public static final int container_fragment = 4284;
    @IdRes public static final int content = 4285;
    @IdRes public static final int contentContainer = 4286;
    @IdRes public static final int contentPanel = 4287;
    @IdRes public static final int content_base = 4288;
    @IdRes public static final int content_container = 4289;
    @IdRes public static final int content_layout = 4290;
    @IdRes public static final int content_root = 4291;
    @IdRes public static final int content_textview = 4292;
    @IdRes public static final int content_view = 4293;
    @IdRes public static final int content_view_pager = 4294;
    @IdRes public static final int contiguous = 4295;
    @IdRes public static final int control = 4296;
    @IdRes public static final int control_panel = 4297;
    @IdRes public static final int control_recycler_img = 4298;
    /**
     * Values above this point still fit comfortably in a positive int. Nothing in this class is
     * negative or zero, so zero can never be confused with a real id from this table.
     */
    @IdRes public static final int control_recycler_text = 4299;
    @IdRes public static final int control_view = 4300;
    @IdRes public static final int conversation_line = 4301;
    @IdRes public static final int conversation_list_root_view = 4302;
    @IdRes public static final int conversation_root = 4303;
    @IdRes public static final int conversation_rootview = 4304;
    @IdRes public static final int conversation_sticky_tv = 4305;
    @IdRes public static final int conversation_toolbar = 4306;
    @IdRes public static final int coordinator = 4307;
    @IdRes public static final int corner_icon = 4308;
    @IdRes public static final int cos = 4309;
    @IdRes public static final int cost = 4310;
    @IdRes public static final int cost_group = 4311;
    @IdRes public static final int cost_unit = 4312;
    @IdRes public static final int cost_value = 4313;
    @IdRes public static final int count = 4314;
    @IdRes public static final int count_view = 4315;
    @IdRes public static final int countdown_btn = 4316;
    @IdRes public static final int counterclockwise = 4317;
    @IdRes public static final int country_flag = 4318;
    @IdRes public static final int cover_animation = 4319;
    @IdRes public static final int cover_layout = 4320;
    @IdRes public static final int cover_view = 4321;
    @IdRes public static final int cpb = 4322;
    @IdRes public static final int create_group = 4323;
    @IdRes public static final int crop_image = 4324;
    @IdRes public static final int current_user_attr = 4325;
    @IdRes public static final int custom = 4326;
    @IdRes public static final int customPanel = 4327;
    @IdRes public static final int custom_emptyview = 4328;
    @IdRes public static final int custom_star_view = 4329;
    @IdRes public static final int cut = 4330;
    @IdRes public static final int dark = 4331;
    @IdRes public static final int dataBinding = 4332;
    @IdRes public static final int date_layout = 4333;
    @IdRes public static final int date_picker_actions = 4334;
    @IdRes public static final int day = 4335;
    /**
     * day1 to day7 run from 4336 to 4342 directly after day at 4335. That gives seven consecutive
     * values for index arithmetic from day1, valid only while no other day-prefixed name sorts
     * inside the run.
     */
    @IdRes public static final int day1 = 4336;
    @IdRes public static final int day2 = 4337;
    @IdRes public static final int day3 = 4338;
    @IdRes public static final int day4 = 4339;
    @IdRes public static final int day5 = 4340;
    @IdRes public static final int day6 = 4341;
    @IdRes public static final int day7 = 4342;
    @IdRes public static final int dcr_img_close = 4343;
    @IdRes public static final int dcr_img_title = 4344;
    @IdRes public static final int dcr_lin_content = 4345;
    @IdRes public static final int dcr_text_desc = 4346;
    @IdRes public static final int dcr_text_title = 4347;
    @IdRes public static final int dcr_view_btn_top_diving = 4348;
    @IdRes public static final int decelerate = 4349;
    @IdRes public static final int decelerateAndComplete = 4350;
    @IdRes public static final int decor_content_parent = 4351;
    /**
     * Last and highest value in this table. A name that sorts after default_activity_button would
     * take 4353 without shifting any earlier entry.
     */
    @IdRes public static final int default_activity_button = 4352;
    @IdRes public static final int firstpay_gif = 4353;
    @IdRes public static final int time = 4354;
  }

    /**
     * Every field in this class is marked as a dimension resource id. Together the fields cover
     * each integer from 2131 to 2413 exactly once: 283 fields, 283 values. Keep that one-to-one
     * mapping. Two names sharing a number would make a lookup by id ambiguous, and using both in
     * one switch would be a duplicate case label, which does not compile. No number inside 2131 to
     * 2413 is free, so a new id needs a value outside that range.
     */
    public static final class dimen {
        @DimenRes public static final int emui_master_body_2 = 2183;
        @DimenRes public static final int emui_master_subtitle = 2184;
        @DimenRes public static final int et_length_common = 2185;
        @DimenRes public static final int et_length_common_paddingLeft = 2186;
        @DimenRes public static final int fastscroll_default_thickness = 2187;
        @DimenRes public static final int fastscroll_margin = 2188;
        @DimenRes public static final int fastscroll_minimum_range = 2189;
        @DimenRes public static final int highlight_alpha_material_colored = 2190;
        @DimenRes public static final int highlight_alpha_material_dark = 2191;
        @DimenRes public static final int highlight_alpha_material_light = 2192;
        @DimenRes public static final int hint_alpha_material_dark = 2193;
        @DimenRes public static final int hint_alpha_material_light = 2194;
        @DimenRes public static final int hint_pressed_alpha_material_dark = 2195;
        @DimenRes public static final int hint_pressed_alpha_material_light = 2196;
        @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 2197;
        @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 2198;
        @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 2199;
        @DimenRes public static final int login_btn_margin_left_v4 = 2200;
        @DimenRes public static final int login_btn_margin_right_v4 = 2201;
        @DimenRes public static final int login_btn_size = 2202;
        @DimenRes public static final int login_input_size = 2203;
        @DimenRes public static final int login_sub_size = 2204;
        @DimenRes public static final int login_title_size = 2205;
        @DimenRes public static final int margin_l = 2206;
        @DimenRes public static final int margin_m = 2207;
        @DimenRes public static final int margin_xs = 2208;
        /**
         * Numbering jumps here from 2208 to 2238. The reason is that media_margin sorts after
         * every material_ name, and those hold 2209 to 2237. From here the mtrl_ run climbs by
         * exactly one per line, up to 2413 at mtrl_textinput_outline_box_expanded_padding, which
         * is the highest value in the class.
         */
        @DimenRes public static final int media_margin = 2238;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_bottom = 2239;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_end = 2240;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_start = 2241;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_top = 2242;
        @DimenRes public static final int mtrl_alert_dialog_picker_background_inset = 2243;
        @DimenRes public static final int mtrl_badge_horizontal_edge_offset = 2244;
        @DimenRes public static final int mtrl_badge_long_text_horizontal_padding = 2245;
        @DimenRes public static final int mtrl_badge_radius = 2246;
        @DimenRes public static final int mtrl_badge_text_horizontal_edge_offset = 2247;
        @DimenRes public static final int mtrl_badge_text_size = 2248;
        @DimenRes public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2249;
        @DimenRes public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2250;
        @DimenRes public static final int mtrl_badge_with_text_radius = 2251;
        @DimenRes public static final int mtrl_bottomappbar_fabOffsetEndMode = 2252;
        @DimenRes public static final int mtrl_bottomappbar_fab_bottom_margin = 2253;
        @DimenRes public static final int mtrl_bottomappbar_fab_cradle_margin = 2254;
        @DimenRes public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2255;
        @DimenRes public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2256;
        @DimenRes public static final int mtrl_bottomappbar_height = 2257;
        @DimenRes public static final int mtrl_btn_corner_radius = 2258;
        @DimenRes public static final int mtrl_btn_dialog_btn_min_width = 2259;
        @DimenRes public static final int mtrl_btn_disabled_elevation = 2260;
        @DimenRes public static final int mtrl_btn_disabled_z = 2261;
        @DimenRes public static final int mtrl_btn_elevation = 2262;
        @DimenRes public static final int mtrl_btn_focused_z = 2263;
        @DimenRes public static final int mtrl_btn_hovered_z = 2264;
        @DimenRes public static final int mtrl_btn_icon_btn_padding_left = 2265;
        @DimenRes public static final int mtrl_btn_icon_padding = 2266;
        @DimenRes public static final int mtrl_btn_inset = 2267;
        @DimenRes public static final int mtrl_btn_letter_spacing = 2268;
        @DimenRes public static final int mtrl_btn_padding_bottom = 2269;
        @DimenRes public static final int mtrl_btn_padding_left = 2270;
        @DimenRes public static final int mtrl_btn_padding_right = 2271;
        @DimenRes public static final int mtrl_btn_padding_top = 2272;
        @DimenRes public static final int mtrl_btn_pressed_z = 2273;
        @DimenRes public static final int mtrl_btn_snackbar_margin_horizontal = 2274;
        @DimenRes public static final int mtrl_btn_stroke_size = 2275;
        @DimenRes public static final int mtrl_btn_text_btn_icon_padding = 2276;
        @DimenRes public static final int mtrl_btn_text_btn_padding_left = 2277;
        @DimenRes public static final int mtrl_btn_text_btn_padding_right = 2278;
        @DimenRes public static final int mtrl_btn_text_size = 2279;
        @DimenRes public static final int mtrl_btn_z = 2280;
        @DimenRes public static final int mtrl_calendar_action_confirm_button_min_width = 2281;
        @DimenRes public static final int mtrl_calendar_action_height = 2282;
        @DimenRes public static final int mtrl_calendar_action_padding = 2283;
        @DimenRes public static final int mtrl_calendar_bottom_padding = 2284;
        @DimenRes public static final int mtrl_calendar_content_padding = 2285;
        @DimenRes public static final int mtrl_calendar_day_corner = 2286;
        @DimenRes public static final int mtrl_calendar_day_height = 2287;
        @DimenRes public static final int mtrl_calendar_day_horizontal_padding = 2288;
        @DimenRes public static final int mtrl_calendar_day_today_stroke = 2289;
        @DimenRes public static final int mtrl_calendar_day_vertical_padding = 2290;
        @DimenRes public static final int mtrl_calendar_day_width = 2291;
        @DimenRes public static final int mtrl_calendar_days_of_week_height = 2292;
        @DimenRes public static final int mtrl_calendar_dialog_background_inset = 2293;
        @DimenRes public static final int mtrl_calendar_header_content_padding = 2294;
        @DimenRes public static final int mtrl_calendar_header_content_padding_fullscreen = 2295;
        @DimenRes public static final int mtrl_calendar_header_divider_thickness = 2296;
        @DimenRes public static final int mtrl_calendar_header_height = 2297;
        @DimenRes public static final int mtrl_calendar_header_height_fullscreen = 2298;
        @DimenRes public static final int mtrl_calendar_header_selection_line_height = 2299;
        @DimenRes public static final int mtrl_calendar_header_text_padding = 2300;
        @DimenRes public static final int mtrl_calendar_header_toggle_margin_bottom = 2301;
        @DimenRes public static final int mtrl_calendar_header_toggle_margin_top = 2302;
        @DimenRes public static final int mtrl_calendar_landscape_header_width = 2303;
        @DimenRes public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2304;
        @DimenRes public static final int mtrl_calendar_month_horizontal_padding = 2305;
        @DimenRes public static final int mtrl_calendar_month_vertical_padding = 2306;
        @DimenRes public static final int mtrl_calendar_navigation_bottom_padding = 2307;
        @DimenRes public static final int mtrl_calendar_navigation_height = 2308;
        @DimenRes public static final int mtrl_calendar_navigation_top_padding = 2309;
        @DimenRes public static final int mtrl_calendar_pre_l_text_clip_padding = 2310;
        @DimenRes public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2311;
        @DimenRes public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2312;
        @DimenRes public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2313;
        @DimenRes public static final int mtrl_calendar_selection_text_baseline_to_top = 2314;
        @DimenRes public static final int mtrl_calendar_text_input_padding_top = 2315;
        @DimenRes public static final int mtrl_calendar_title_baseline_to_top = 2316;
        @DimenRes public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2317;
        @DimenRes public static final int mtrl_calendar_year_corner = 2318;
        @DimenRes public static final int mtrl_calendar_year_height = 2319;
        @DimenRes public static final int mtrl_calendar_year_horizontal_padding = 2320;
        @DimenRes public static final int mtrl_calendar_year_vertical_padding = 2321;
        @DimenRes public static final int mtrl_calendar_year_width = 2322;
        @DimenRes public static final int mtrl_card_checked_icon_margin = 2323;
        @DimenRes public static final int mtrl_card_checked_icon_size = 2324;
        @DimenRes public static final int mtrl_card_corner_radius = 2325;
        @DimenRes public static final int mtrl_card_dragged_z = 2326;
        @DimenRes public static final int mtrl_card_elevation = 2327;
        @DimenRes public static final int mtrl_card_spacing = 2328;
        @DimenRes public static final int mtrl_chip_pressed_translation_z = 2329;
        @DimenRes public static final int mtrl_chip_text_size = 2330;
        @DimenRes public static final int mtrl_edittext_rectangle_top_offset = 2331;
        @DimenRes public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2332;
        @DimenRes public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2333;
        @DimenRes public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2334;
        @DimenRes public static final int mtrl_extended_fab_bottom_padding = 2335;
        @DimenRes public static final int mtrl_extended_fab_corner_radius = 2336;
        @DimenRes public static final int mtrl_extended_fab_disabled_elevation = 2337;
        @DimenRes public static final int mtrl_extended_fab_disabled_translation_z = 2338;
        @DimenRes public static final int mtrl_extended_fab_elevation = 2339;
        @DimenRes public static final int mtrl_extended_fab_end_padding = 2340;
        @DimenRes public static final int mtrl_extended_fab_end_padding_icon = 2341;
        @DimenRes public static final int mtrl_extended_fab_icon_size = 2342;
        @DimenRes public static final int mtrl_extended_fab_icon_text_spacing = 2343;
        @DimenRes public static final int mtrl_extended_fab_min_height = 2344;
        @DimenRes public static final int mtrl_extended_fab_min_width = 2345;
        @DimenRes public static final int mtrl_extended_fab_start_padding = 2346;
        @DimenRes public static final int mtrl_extended_fab_start_padding_icon = 2347;
        @DimenRes public static final int mtrl_extended_fab_top_padding = 2348;
        @DimenRes public static final int mtrl_extended_fab_translation_z_base = 2349;
        @DimenRes public static final int mtrl_extended_fab_translation_z_hovered_focused = 2350;
        @DimenRes public static final int mtrl_extended_fab_translation_z_pressed = 2351;
        @DimenRes public static final int mtrl_fab_elevation = 2352;
        @DimenRes public static final int mtrl_fab_min_touch_target = 2353;
        @DimenRes public static final int mtrl_fab_translation_z_hovered_focused = 2354;
        @DimenRes public static final int mtrl_fab_translation_z_pressed = 2355;
        @DimenRes public static final int mtrl_high_ripple_default_alpha = 2356;
        @DimenRes public static final int mtrl_high_ripple_focused_alpha = 2357;
        @DimenRes public static final int mtrl_high_ripple_hovered_alpha = 2358;
        @DimenRes public static final int mtrl_high_ripple_pressed_alpha = 2359;
        @DimenRes public static final int mtrl_large_touch_target = 2360;
        @DimenRes public static final int mtrl_low_ripple_default_alpha = 2361;
        @DimenRes public static final int mtrl_low_ripple_focused_alpha = 2362;
        @DimenRes public static final int mtrl_low_ripple_hovered_alpha = 2363;
        @DimenRes public static final int mtrl_low_ripple_pressed_alpha = 2364;
        @DimenRes public static final int mtrl_min_touch_target_size = 2365;
        @DimenRes public static final int mtrl_navigation_elevation = 2366;
        @DimenRes public static final int mtrl_navigation_item_horizontal_padding = 2367;
        @DimenRes public static final int mtrl_navigation_item_icon_padding = 2368;
        @DimenRes public static final int mtrl_navigation_item_icon_size = 2369;
        @DimenRes public static final int mtrl_navigation_item_shape_horizontal_margin = 2370;
        @DimenRes public static final int mtrl_navigation_item_shape_vertical_margin = 2371;
        @DimenRes public static final int mtrl_progress_circular_inset = 2372;
        @DimenRes public static final int mtrl_progress_circular_inset_extra_small = 2373;
        @DimenRes public static final int mtrl_progress_circular_inset_medium = 2374;
        @DimenRes public static final int mtrl_progress_circular_inset_small = 2375;
        @DimenRes public static final int mtrl_progress_circular_radius = 2376;
        @DimenRes public static final int mtrl_progress_circular_size = 2377;
        @DimenRes public static final int mtrl_progress_circular_size_extra_small = 2378;
        @DimenRes public static final int mtrl_progress_circular_size_medium = 2379;
        @DimenRes public static final int mtrl_progress_circular_size_small = 2380;
        @DimenRes public static final int mtrl_progress_circular_track_thickness_extra_small = 2381;
        @DimenRes public static final int mtrl_progress_circular_track_thickness_medium = 2382;
        @DimenRes public static final int mtrl_progress_circular_track_thickness_small = 2383;
        @DimenRes public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2384;
        @DimenRes public static final int mtrl_progress_track_thickness = 2385;
        @DimenRes public static final int mtrl_shape_corner_size_large_component = 2386;
        @DimenRes public static final int mtrl_shape_corner_size_medium_component = 2387;
        @DimenRes public static final int mtrl_shape_corner_size_small_component = 2388;
        @DimenRes public static final int mtrl_slider_halo_radius = 2389;
        @DimenRes public static final int mtrl_slider_label_padding = 2390;
        @DimenRes public static final int mtrl_slider_label_radius = 2391;
        @DimenRes public static final int mtrl_slider_label_square_side = 2392;
        @DimenRes public static final int mtrl_slider_thumb_elevation = 2393;
        @DimenRes public static final int mtrl_slider_thumb_radius = 2394;
        @DimenRes public static final int mtrl_slider_track_height = 2395;
        @DimenRes public static final int mtrl_slider_track_side_padding = 2396;
        @DimenRes public static final int mtrl_slider_track_top = 2397;
        @DimenRes public static final int mtrl_slider_widget_height = 2398;
        @DimenRes public static final int mtrl_snackbar_action_text_color_alpha = 2399;
        @DimenRes public static final int mtrl_snackbar_background_corner_radius = 2400;
        @DimenRes public static final int mtrl_snackbar_background_overlay_color_alpha = 2401;
        @DimenRes public static final int mtrl_snackbar_margin = 2402;
        @DimenRes public static final int mtrl_snackbar_message_margin_horizontal = 2403;
        @DimenRes public static final int mtrl_snackbar_padding_horizontal = 2404;
        @DimenRes public static final int mtrl_switch_thumb_elevation = 2405;
        @DimenRes public static final int mtrl_textinput_box_corner_radius_medium = 2406;
        @DimenRes public static final int mtrl_textinput_box_corner_radius_small = 2407;
        @DimenRes public static final int mtrl_textinput_box_label_cutout_padding = 2408;
        @DimenRes public static final int mtrl_textinput_box_stroke_width_default = 2409;
        @DimenRes public static final int mtrl_textinput_box_stroke_width_focused = 2410;
        @DimenRes public static final int mtrl_textinput_counter_margin_start = 2411;
        @DimenRes public static final int mtrl_textinput_end_icon_margin_start = 2412;
        @DimenRes public static final int mtrl_textinput_outline_box_expanded_padding = 2413;
        /**
         * This block is declared after the mtrl_ fields but numbered below them, 2209 to 2237.
         * That matches alphabetical order: material sorts before media, and media before mtrl.
         * Declaration order is not id order in this class. Anything that needs the ids ascending
         * has to sort by value rather than rely on the order the fields are written in.
         */
        @DimenRes public static final int material_clock_display_padding = 2209;
        @DimenRes public static final int material_clock_face_margin_top = 2210;
        @DimenRes public static final int material_clock_hand_center_dot_radius = 2211;
        @DimenRes public static final int material_clock_hand_padding = 2212;
        @DimenRes public static final int material_clock_hand_stroke_width = 2213;
        @DimenRes public static final int material_clock_number_text_size = 2214;
        @DimenRes public static final int material_clock_period_toggle_height = 2215;
        @DimenRes public static final int material_clock_period_toggle_margin_left = 2216;
        @DimenRes public static final int material_clock_period_toggle_width = 2217;
        @DimenRes public static final int material_clock_size = 2218;
        @DimenRes public static final int material_cursor_inset_bottom = 2219;
        @DimenRes public static final int material_cursor_inset_top = 2220;
        @DimenRes public static final int material_cursor_width = 2221;
        @DimenRes public static final int material_emphasis_disabled = 2222;
        @DimenRes public static final int material_emphasis_high_type = 2223;
        @DimenRes public static final int material_emphasis_medium = 2224;
        @DimenRes public static final int material_filled_edittext_font_1_3_padding_bottom = 2225;
        @DimenRes public static final int material_filled_edittext_font_1_3_padding_top = 2226;
        @DimenRes public static final int material_filled_edittext_font_2_0_padding_bottom = 2227;
        @DimenRes public static final int material_filled_edittext_font_2_0_padding_top = 2228;
        @DimenRes public static final int material_font_1_3_box_collapsed_padding_top = 2229;
        @DimenRes public static final int material_font_2_0_box_collapsed_padding_top = 2230;
        @DimenRes public static final int material_helper_text_default_padding_top = 2231;
        @DimenRes public static final int material_helper_text_font_1_3_padding_horizontal = 2232;
        @DimenRes public static final int material_helper_text_font_1_3_padding_top = 2233;
        @DimenRes public static final int material_input_text_to_prefix_suffix_padding = 2234;
        @DimenRes public static final int material_text_view_test_line_height = 2235;
        @DimenRes public static final int material_text_view_test_line_height_override = 2236;
        @DimenRes public static final int material_timepicker_dialog_buttons_margin_top = 2237;
        /**
         * The number in a dp_ name is not the field's value: dp_24 holds 2136, and dp_200 holds
         * 2131. The field only identifies a dimension. Passing it where a pixel size is expected
         * would use 2136, nowhere near 24. Resolve it through the resources first, for example
         * with Resources.getDimensionPixelSize. This block holds the lowest ids in the class, 2131
         * to 2182, even though it is declared last.
         */
        @DimenRes public static final int dp_200 = 2131;
        @DimenRes public static final int dp_205 = 2132;
        @DimenRes public static final int dp_22 = 2133;
        @DimenRes public static final int dp_220 = 2134;
        @DimenRes public static final int dp_23 = 2135;
        @DimenRes public static final int dp_24 = 2136;
        @DimenRes public static final int dp_240 = 2137;
        @DimenRes public static final int dp_25 = 2138;
        @DimenRes public static final int dp_256 = 2139;
        @DimenRes public static final int dp_26 = 2140;
        @DimenRes public static final int dp_260 = 2141;
        @DimenRes public static final int dp_28 = 2142;
        @DimenRes public static final int dp_29 = 2143;
        /**
         * dp_3 is numbered 2144, between dp_29 at 2143 and dp_30 at 2145. The ordering compares
         * names character by character, not by numeric size. In the same way, dp_200 (2131) comes
         * before dp_22 (2133), and dp_4 (2151) comes after dp_36 (2150). Never work out one dp_ id
         * from another by arithmetic on the number in its name.
         */
        @DimenRes public static final int dp_3 = 2144;
        @DimenRes public static final int dp_30 = 2145;
        @DimenRes public static final int dp_300 = 2146;
        @DimenRes public static final int dp_32 = 2147;
        @DimenRes public static final int dp_34 = 2148;
        @DimenRes public static final int dp_35 = 2149;
        @DimenRes public static final int dp_36 = 2150;
        @DimenRes public static final int dp_4 = 2151;
        @DimenRes public static final int dp_40 = 2152;
        @DimenRes public static final int dp_44 = 2153;
        @DimenRes public static final int dp_45 = 2154;
        @DimenRes public static final int dp_46 = 2155;
        @DimenRes public static final int dp_48 = 2156;
        @DimenRes public static final int dp_5 = 2157;
        @DimenRes public static final int dp_50 = 2158;
        @DimenRes public static final int dp_51 = 2159;
        @DimenRes public static final int dp_52 = 2160;
        @DimenRes public static final int dp_54 = 2161;
        @DimenRes public static final int dp_56 = 2162;
        @DimenRes public static final int dp_6 = 2163;
        @DimenRes public static final int dp_60 = 2164;
        @DimenRes public static final int dp_61 = 2165;
        @DimenRes public static final int dp_64 = 2166;
        @DimenRes public static final int dp_66 = 2167;
        @DimenRes public static final int dp_68 = 2168;
        @DimenRes public static final int dp_7 = 2169;
        @DimenRes public static final int dp_70 = 2170;
        @DimenRes public static final int dp_71 = 2171;
        @DimenRes public static final int dp_75 = 2172;
        @DimenRes public static final int dp_76 = 2173;
        @DimenRes public static final int dp_8 = 2174;
        @DimenRes public static final int dp_80 = 2175;
        @DimenRes public static final int dp_85 = 2176;
        @DimenRes public static final int dp_86 = 2177;
        @DimenRes public static final int dp_88 = 2178;
        @DimenRes public static final int dp_9 = 2179;
        @DimenRes public static final int dp_90 = 2180;
        @DimenRes public static final int dp_94 = 2181;
        /**
         * dp_95 at 2182 is one below emui_master_body_2 at 2183. The dp_ block and the emui block
         * therefore join with no gap, which keeps the whole class contiguous from 2131 upward.
         */
        @DimenRes public static final int dp_95 = 2182;

        /**
         * This class's values run consecutively from 2414 here to 2489 at its last entry, one per
         * field with no gaps or repeats. Its names follow character-code order, so each later name
         * gets the next number.
         */
        @DimenRes
        public final static int mtrl_textinput_start_icon_margin_end = 2414;

        @DimenRes
        public final static int mtrl_toolbar_default_height = 2415;

        @DimenRes
        public final static int mtrl_tooltip_arrowSize = 2416;

        @DimenRes
        public final static int mtrl_tooltip_cornerSize = 2417;

        @DimenRes
        public final static int mtrl_tooltip_minHeight = 2418;

        @DimenRes
        public final static int mtrl_tooltip_minWidth = 2419;

        @DimenRes
        public final static int mtrl_tooltip_padding = 2420;

        @DimenRes
        public final static int mtrl_transition_shared_axis_slide_distance = 2421;

        @DimenRes
        public final static int notification_action_icon_size = 2422;

        @DimenRes
        public final static int notification_action_text_size = 2423;

        @DimenRes
        public final static int notification_big_circle_margin = 2424;

        @DimenRes
        public final static int notification_content_margin_start = 2425;

        @DimenRes
        public final static int notification_large_icon_height = 2426;

        @DimenRes
        public final static int notification_large_icon_width = 2427;

        @DimenRes
        public final static int notification_main_column_padding_top = 2428;

        @DimenRes
        public final static int notification_media_narrow_margin = 2429;

        @DimenRes
        public final static int notification_right_icon_size = 2430;

        @DimenRes
        public final static int notification_right_side_padding_top = 2431;

        @DimenRes
        public final static int notification_small_icon_background_padding = 2432;

        @DimenRes
        public final static int notification_small_icon_size_as_large = 2433;

        @DimenRes
        public final static int notification_subtext_size = 2434;

        @DimenRes
        public final static int notification_top_pad = 2435;

        @DimenRes
        public final static int notification_top_pad_large_text = 2436;

        @DimenRes
        public final static int pickerview_textsize = 2437;

        @DimenRes
        public final static int pickerview_topbar_btn_textsize = 2438;

        @DimenRes
        public final static int pickerview_topbar_height = 2439;

        @DimenRes
        public final static int pickerview_topbar_padding = 2440;

        @DimenRes
        public final static int pickerview_topbar_title_textsize = 2441;

        @DimenRes
        public final static int rc_layout_margin_16 = 2442;

        @DimenRes
        public final static int red_point_prompt_corner_lb_radius = 2443;

        @DimenRes
        public final static int red_point_prompt_corner_lt_radius = 2444;

        @DimenRes
        public final static int red_point_prompt_corner_radius = 2445;

        @DimenRes
        public final static int red_point_prompt_height = 2446;

        @DimenRes
        public final static int red_point_prompt_padding = 2447;

        @DimenRes
        public final static int red_point_prompt_with_stroke_height = 2448;

        @DimenRes
        public final static int red_point_simple_size = 2449;

        @DimenRes
        public final static int red_point_simple_with_stroke_size = 2450;

        @DimenRes
        public final static int red_point_stroke_width = 2451;

        /**
         * The sp_ names are not contiguous in their suffixes. For example, sp_18 is followed by
         * sp_20 and sp_21 by sp_24, while the values still rise by exactly one per field. The
         * suffix in a name therefore cannot be turned into its constant by arithmetic.
         */
        @DimenRes
        public final static int sp_10 = 2452;

        @DimenRes
        public final static int sp_11 = 2453;

        @DimenRes
        public final static int sp_12 = 2454;

        @DimenRes
        public final static int sp_13 = 2455;

        @DimenRes
        public final static int sp_14 = 2456;

        @DimenRes
        public final static int sp_15 = 2457;

        @DimenRes
        public final static int sp_16 = 2458;

        @DimenRes
        public final static int sp_17 = 2459;

        @DimenRes
        public final static int sp_18 = 2460;

        @DimenRes
        public final static int sp_20 = 2461;

        @DimenRes
        public final static int sp_21 = 2462;

        @DimenRes
        public final static int sp_24 = 2463;

        @DimenRes
        public final static int sp_32 = 2464;

        @DimenRes
        public final static int subtitle_corner_radius = 2465;

        @DimenRes
        public final static int subtitle_outline_width = 2466;

        @DimenRes
        public final static int subtitle_shadow_offset = 2467;

        @DimenRes
        public final static int subtitle_shadow_radius = 2468;

        @DimenRes
        public final static int test_mtrl_calendar_day_cornerSize = 2469;

        @DimenRes
        public final static int text_15dp = 2470;

        @DimenRes
        public final static int text_big_20dp = 2471;

        @DimenRes
        public final static int text_big_24dp = 2472;

        @DimenRes
        public final static int text_big_30dp = 2473;

        @DimenRes
        public final static int text_l_16dp = 2474;

        @DimenRes
        public final static int text_m_12dp = 2475;

        @DimenRes
        public final static int text_normal_18dp = 2476;

        @DimenRes
        public final static int text_s_14dp = 2477;

        @DimenRes
        public final static int text_size_20 = 2478;

        @DimenRes
        public final static int text_xm_10dp = 2479;

        @DimenRes
        public final static int tooltip_corner_radius = 2480;

        @DimenRes
        public final static int tooltip_horizontal_padding = 2481;

        @DimenRes
        public final static int tooltip_margin = 2482;

        @DimenRes
        public final static int tooltip_precise_anchor_extra_offset = 2483;

        @DimenRes
        public final static int tooltip_precise_anchor_threshold = 2484;

        @DimenRes
        public final static int tooltip_vertical_padding = 2485;

        @DimenRes
        public final static int tooltip_y_offset_non_touch = 2486;

        @DimenRes
        public final static int tooltip_y_offset_touch = 2487;

        /**
         * These are the last two dimension constants, ending the range at 2489. That range does
         * not overlap the color range, which spans 1472 to 1718, so no dimension constant equals a
         * color constant.
         */
        @DimenRes
        public final static int upsdk_dialog_content_size = 2488;

        @DimenRes
        public final static int upsdk_dialog_subtitle_size = 2489;
    }

    public static final class color {
        /**
         * This class's values run consecutively from 1472 here to 1718 at gray, one per field with
         * no gaps or repeats. Keeping them distinct matters because two equal constants cannot
         * both be case labels in one switch, and an equality test could not tell them apart.
         */
        @ColorRes
        public final static int abc_background_cache_hint_selector_material_dark = 1472;

        @ColorRes
        public final static int abc_background_cache_hint_selector_material_light = 1473;

        @ColorRes
        public final static int abc_btn_colored_borderless_text_material = 1474;

        @ColorRes
        public final static int abc_btn_colored_text_material = 1475;

        @ColorRes
        public final static int abc_color_highlight_material = 1476;

        @ColorRes
        public final static int abc_decor_view_status_guard = 1477;

        @ColorRes
        public final static int abc_decor_view_status_guard_light = 1478;

        @ColorRes
        public final static int abc_hint_foreground_material_dark = 1479;

        @ColorRes
        public final static int abc_hint_foreground_material_light = 1480;

        @ColorRes
        public final static int abc_primary_text_disable_only_material_dark = 1481;

        @ColorRes
        public final static int abc_primary_text_disable_only_material_light = 1482;

        @ColorRes
        public final static int abc_primary_text_material_dark = 1483;

        @ColorRes
        public final static int abc_primary_text_material_light = 1484;

        @ColorRes
        public final static int abc_search_url_text = 1485;

        @ColorRes
        public final static int abc_search_url_text_normal = 1486;

        @ColorRes
        public final static int abc_search_url_text_pressed = 1487;

        @ColorRes
        public final static int abc_search_url_text_selected = 1488;

        @ColorRes
        public final static int abc_secondary_text_material_dark = 1489;

        @ColorRes
        public final static int abc_secondary_text_material_light = 1490;

        @ColorRes
        public final static int abc_tint_btn_checkable = 1491;

        @ColorRes
        public final static int abc_tint_default = 1492;

        @ColorRes
        public final static int abc_tint_edittext = 1493;

        @ColorRes
        public final static int abc_tint_seek_thumb = 1494;

        @ColorRes
        public final static int abc_tint_spinner = 1495;

        @ColorRes
        public final static int abc_tint_switch_track = 1496;

        @ColorRes
        public final static int accent_material_dark = 1497;

        @ColorRes
        public final static int accent_material_light = 1498;

        @ColorRes
        public final static int androidx_core_ripple_material_light = 1499;

        @ColorRes
        public final static int androidx_core_secondary_text_default_material_light = 1500;

        @ColorRes
        public final static int background_floating_material_dark = 1501;

        @ColorRes
        public final static int background_floating_material_light = 1502;

        @ColorRes
        public final static int background_material_dark = 1503;

        @ColorRes
        public final static int background_material_light = 1504;

        @ColorRes
        public final static int bg_gray = 1505;

        @ColorRes
        public final static int biz_account_trans = 1506;

        @ColorRes
        public final static int biz_account_white = 1507;

        @ColorRes
        public final static int black = 1508;

        @ColorRes
        public final static int black_00_color = 1509;

        @ColorRes
        public final static int black_20 = 1510;

        @ColorRes
        public final static int black_333333 = 1511;

        @ColorRes
        public final static int black_40 = 1512;

        @ColorRes
        public final static int black_60 = 1513;

        @ColorRes
        public final static int black_80 = 1514;

        @ColorRes
        public final static int blue_0076FF = 1515;

        @ColorRes
        public final static int bright_foreground_disabled_material_dark = 1516;

        @ColorRes
        public final static int bright_foreground_disabled_material_light = 1517;

        @ColorRes
        public final static int bright_foreground_inverse_material_dark = 1518;

        @ColorRes
        public final static int bright_foreground_inverse_material_light = 1519;

        @ColorRes
        public final static int bright_foreground_material_dark = 1520;

        @ColorRes
        public final static int bright_foreground_material_light = 1521;

        @ColorRes
        public final static int button_material_dark = 1522;

        @ColorRes
        public final static int button_material_light = 1523;

        @ColorRes
        public final static int cardview_dark_background = 1524;

        @ColorRes
        public final static int cardview_light_background = 1525;

        @ColorRes
        public final static int cardview_shadow_end_color = 1526;

        @ColorRes
        public final static int cardview_shadow_start_color = 1527;

        @ColorRes
        public final static int checkbox_themeable_attribute_color = 1528;

        /**
         * The order is by character code, not alphabetical ignoring case. Uppercase letters sort
         * before the underscore, and the underscore before lowercase letters. That is why
         * colorWhite at 1529 comes just before color_0000EE at 1530.
         */
        @ColorRes
        public final static int colorWhite = 1529;

        @ColorRes
        public final static int color_0000EE = 1530;

        @ColorRes
        public final static int color_00C882 = 1531;

        @ColorRes
        public final static int color_1A546dff = 1532;

        @ColorRes
        public final static int color_272727 = 1533;

        @ColorRes
        public final static int color_30000000 = 1534;

        @ColorRes
        public final static int color_44546dff = 1535;

        @ColorRes
        public final static int color_4482b8ff = 1536;

        @ColorRes
        public final static int color_546dff = 1537;

        @ColorRes
        public final static int color_5B6980 = 1538;

        @ColorRes
        public final static int color_60b4ff = 1539;

        @ColorRes
        public final static int color_626665 = 1540;

        @ColorRes
        public final static int color_6436EF = 1541;

        @ColorRes
        public final static int color_6E6E6E = 1542;

        @ColorRes
        public final static int color_82b8ff = 1543;

        @ColorRes
        public final static int color_969998 = 1544;

        @ColorRes
        public final static int color_99dbff = 1545;

        @ColorRes
        public final static int color_A0A0A0 = 1546;

        @ColorRes
        public final static int color_BABABA = 1547;

        @ColorRes
        public final static int color_DEDEDE = 1548;

        @ColorRes
        public final static int color_F4F4F4 = 1549;

        @ColorRes
        public final static int color_FB482D = 1550;

        @ColorRes
        public final static int color_FF003A = 1551;

        @ColorRes
        public final static int color_FF004E = 1552;

        @ColorRes
        public final static int color_FF123A = 1553;

        @ColorRes
        public final static int color_FF21B3 = 1554;

        @ColorRes
        public final static int color_FF2F7E = 1555;

        @ColorRes
        public final static int color_FF350B = 1556;

        @ColorRes
        public final static int color_FFC300 = 1557;

        @ColorRes
        public final static int color_FFEABB = 1558;

        @ColorRes
        public final static int color_FFEBEB = 1559;

        /**
         * Names that differ only in letter case are separate fields with separate values. For
         * example, color_FFEEEEEE is 1560 and color_ffeeeeee is 1577. Java identifiers are
         * case-sensitive, so swapping one spelling for the other silently selects a different
         * constant.
         */
        @ColorRes
        public final static int color_FFEEEEEE = 1560;

        @ColorRes
        public final static int color_black_alpha70 = 1561;

        @ColorRes
        public final static int color_dark_gary = 1562;

        @ColorRes
        public final static int color_fa583f = 1563;

        @ColorRes
        public final static int color_fb4a2f = 1564;

        @ColorRes
        public final static int color_fb4c32 = 1565;

        @ColorRes
        public final static int color_fb653f = 1566;

        @ColorRes
        public final static int color_ff2296f3 = 1567;

        @ColorRes
        public final static int color_ff3232 = 1568;

        @ColorRes
        public final static int color_ff4c4c4c = 1569;

        @ColorRes
        public final static int color_ff6a97 = 1570;

        @ColorRes
        public final static int color_ff713e = 1571;

        @ColorRes
        public final static int color_ff797979 = 1572;

        @ColorRes
        public final static int color_ff8b572a = 1573;

        @ColorRes
        public final static int color_ff91b2 = 1574;

        @ColorRes
        public final static int color_ff969998 = 1575;

        @ColorRes
        public final static int color_ffd6d6d6 = 1576;

        @ColorRes
        public final static int color_ffeeeeee = 1577;

        @ColorRes
        public final static int color_fff5f5f5 = 1578;

        @ColorRes
        public final static int color_fff7f6 = 1579;

        @ColorRes
        public final static int color_fffb482d = 1580;

        @ColorRes
        public final static int color_fffde5cb = 1581;

        @ColorRes
        public final static int color_fffef1f5 = 1582;

        @ColorRes
        public final static int color_ffff2f7e = 1583;

        @ColorRes
        public final static int color_ffff5757 = 1584;

        @ColorRes
        public final static int color_ffff6b44 = 1585;

        @ColorRes
        public final static int color_ffff713e = 1586;

        @ColorRes
        public final static int color_image_load_error = 1587;

        @ColorRes
        public final static int color_image_loading = 1588;

        @ColorRes
        public final static int color_normal_gary = 1589;

        @ColorRes
        public final static int color_theme = 1590;

        @ColorRes
        public final static int common_background = 1591;

        @ColorRes
        public final static int common_bg_transparent_3f = 1592;

        @ColorRes
        public final static int common_bg_transparent_7a = 1593;

        @ColorRes
        public final static int common_bg_transparent_ad = 1594;

        @ColorRes
        public final static int common_bg_transparent_white_7a = 1595;

        @ColorRes
        public final static int common_black = 1596;

        @ColorRes
        public final static int common_black_light = 1597;

        @ColorRes
        public final static int common_btn_bg_primary_dart = 1598;

        @ColorRes
        public final static int common_color_00D471 = 1599;

        @ColorRes
        public final static int common_color_212121 = 1600;

        @ColorRes
        public final static int common_color_313332 = 1601;

        @ColorRes
        public final static int common_color_333333 = 1602;

        @ColorRes
        public final static int common_color_666666 = 1603;

        @ColorRes
        public final static int common_color_6D6969 = 1604;

        @ColorRes
        public final static int common_color_999999 = 1605;

        @ColorRes
        public final static int common_color_B3B6B5 = 1606;

        @ColorRes
        public final static int common_color_CA8A00 = 1607;

        @ColorRes
        public final static int common_color_E0E0E0 = 1608;

        @ColorRes
        public final static int common_color_EDF0FF = 1609;

        @ColorRes
        public final static int common_color_F5F5F5 = 1610;

        /**
         * The same character-code rule puts common_color_FFC300 at 1612 before
         * common_color_accent_dark at 1613. An uppercase suffix sorts ahead of every lowercase
         * one.
         */
        @ColorRes
        public final static int common_color_FF3232 = 1611;

        @ColorRes
        public final static int common_color_FFC300 = 1612;

        @ColorRes
        public final static int common_color_accent_dark = 1613;

        @ColorRes
        public final static int common_color_bg_button = 1614;

        @ColorRes
        public final static int common_color_bg_light = 1615;

        @ColorRes
        public final static int common_color_bg_whatsapp = 1616;

        @ColorRes
        public final static int common_color_cccccc = 1617;

        @ColorRes
        public final static int common_color_d9d9d9 = 1618;

        @ColorRes
        public final static int common_color_half_ffffff = 1619;

        @ColorRes
        public final static int common_color_light_white = 1620;

        @ColorRes
        public final static int common_color_primary = 1621;

        @ColorRes
        public final static int common_color_primary_bg_light = 1622;

        @ColorRes
        public final static int common_color_primary_blue = 1623;

        @ColorRes
        public final static int common_color_primary_light = 1624;

        @ColorRes
        public final static int common_color_primary_light_old = 1625;

        @ColorRes
        public final static int common_color_primary_old = 1626;

        @ColorRes
        public final static int common_color_red = 1627;

        @ColorRes
        public final static int common_dialog_text_color = 1628;

        @ColorRes
        public final static int common_google_signin_btn_text_dark = 1629;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_default = 1630;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_disabled = 1631;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_focused = 1632;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_pressed = 1633;

        @ColorRes
        public final static int common_google_signin_btn_text_light = 1634;

        @ColorRes
        public final static int common_google_signin_btn_text_light_default = 1635;

        @ColorRes
        public final static int common_google_signin_btn_text_light_disabled = 1636;

        @ColorRes
        public final static int common_google_signin_btn_text_light_focused = 1637;

        @ColorRes
        public final static int common_google_signin_btn_text_light_pressed = 1638;

        @ColorRes
        public final static int common_google_signin_btn_tint = 1639;

        @ColorRes
        public final static int common_gray_cc = 1640;

        @ColorRes
        public final static int common_gray_dd = 1641;

        @ColorRes
        public final static int common_gray_ed = 1642;

        @ColorRes
        public final static int common_gray_f5 = 1643;

        @ColorRes
        public final static int common_listitem_selected_color = 1644;

        @ColorRes
        public final static int common_listitem_unselected_color = 1645;

        @ColorRes
        public final static int common_page_bg = 1646;

        @ColorRes
        public final static int common_progress_red = 1647;

        @ColorRes
        public final static int common_red = 1648;

        @ColorRes
        public final static int common_text_color_5C5C5C = 1649;

        @ColorRes
        public final static int common_text_color_assist = 1650;

        @ColorRes
        public final static int common_text_color_dialog_content = 1651;

        @ColorRes
        public final static int common_text_color_dialog_title = 1652;

        @ColorRes
        public final static int common_text_color_dialog_title_2 = 1653;

        @ColorRes
        public final static int common_text_color_disabled = 1654;

        @ColorRes
        public final static int common_text_color_importance = 1655;

        @ColorRes
        public final static int common_text_color_main = 1656;

        @ColorRes
        public final static int common_text_color_minor = 1657;

        @ColorRes
        public final static int common_text_color_normal = 1658;

        @ColorRes
        public final static int common_text_color_secondary = 1659;

        @ColorRes
        public final static int common_text_color_time = 1660;

        @ColorRes
        public final static int common_text_dark = 1661;

        @ColorRes
        public final static int common_transparent = 1662;

        @ColorRes
        public final static int common_vip_color = 1663;

        @ColorRes
        public final static int common_white = 1664;

        @ColorRes
        public final static int conversation_bg = 1665;

        @ColorRes
        public final static int corner_yellow = 1666;

        @ColorRes
        public final static int design_bottom_navigation_shadow_color = 1667;

        @ColorRes
        public final static int design_box_stroke_color = 1668;

        @ColorRes
        public final static int design_dark_default_color_background = 1669;

        @ColorRes
        public final static int design_dark_default_color_error = 1670;

        @ColorRes
        public final static int design_dark_default_color_on_background = 1671;

        @ColorRes
        public final static int design_dark_default_color_on_error = 1672;

        @ColorRes
        public final static int design_dark_default_color_on_primary = 1673;

        @ColorRes
        public final static int design_dark_default_color_on_secondary = 1674;

        @ColorRes
        public final static int design_dark_default_color_on_surface = 1675;

        @ColorRes
        public final static int design_dark_default_color_primary = 1676;

        @ColorRes
        public final static int design_dark_default_color_primary_dark = 1677;

        @ColorRes
        public final static int design_dark_default_color_primary_variant = 1678;

        @ColorRes
        public final static int design_dark_default_color_secondary = 1679;

        @ColorRes
        public final static int design_dark_default_color_secondary_variant = 1680;

        @ColorRes
        public final static int design_dark_default_color_surface = 1681;

        @ColorRes
        public final static int design_default_color_background = 1682;

        @ColorRes
        public final static int design_default_color_error = 1683;

        @ColorRes
        public final static int design_default_color_on_background = 1684;

        @ColorRes
        public final static int design_default_color_on_error = 1685;

        @ColorRes
        public final static int design_default_color_on_primary = 1686;

        @ColorRes
        public final static int design_default_color_on_secondary = 1687;

        @ColorRes
        public final static int design_default_color_on_surface = 1688;

        @ColorRes
        public final static int design_default_color_primary = 1689;

        @ColorRes
        public final static int design_default_color_primary_dark = 1690;

        @ColorRes
        public final static int design_default_color_primary_variant = 1691;

        @ColorRes
        public final static int design_default_color_secondary = 1692;

        @ColorRes
        public final static int design_default_color_secondary_variant = 1693;

        @ColorRes
        public final static int design_default_color_surface = 1694;

        @ColorRes
        public final static int design_error = 1695;

        @ColorRes
        public final static int design_fab_shadow_end_color = 1696;

        @ColorRes
        public final static int design_fab_shadow_mid_color = 1697;

        @ColorRes
        public final static int design_fab_shadow_start_color = 1698;

        @ColorRes
        public final static int design_fab_stroke_end_inner_color = 1699;

        @ColorRes
        public final static int design_fab_stroke_end_outer_color = 1700;

        @ColorRes
        public final static int design_fab_stroke_top_inner_color = 1701;

        @ColorRes
        public final static int design_fab_stroke_top_outer_color = 1702;

        @ColorRes
        public final static int design_icon_tint = 1703;

        @ColorRes
        public final static int design_snackbar_background_color = 1704;

        @ColorRes
        public final static int dialog_desc_color = 1705;

        @ColorRes
        public final static int dim_foreground_disabled_material_dark = 1706;

        @ColorRes
        public final static int dim_foreground_disabled_material_light = 1707;

        @ColorRes
        public final static int dim_foreground_material_dark = 1708;

        @ColorRes
        public final static int dim_foreground_material_light = 1709;

        /**
         * Numeric suffixes are ordered as text, not as numbers. That places emui_color_gray_10 at
         * 1711 between emui_color_gray_1 at 1710 and emui_color_gray_7 at 1712. A value's position
         * cannot be inferred from the number in its name.
         */
        @ColorRes
        public final static int emui_color_gray_1 = 1710;

        @ColorRes
        public final static int emui_color_gray_10 = 1711;

        @ColorRes
        public final static int emui_color_gray_7 = 1712;

        @ColorRes
        public final static int error_color_material_dark = 1713;

        @ColorRes
        public final static int error_color_material_light = 1714;

        @ColorRes
        public final static int faceUnityYellow = 1715;

        @ColorRes
        public final static int foreground_material_dark = 1716;

        @ColorRes
        public final static int foreground_material_light = 1717;

        /**
         * Last color constant, ending the range at 1718.
         */
        @ColorRes
        public final static int gray = 1718;

    /**
     * Colour resource ids, 211 entries (1929 - 1719 + 1), consecutive in declaration order and
     * sorted by ASCII name. Because of that ordering, gray_9b follows gray_999999 and
     * highlighted_text_material_dark follows highlight_color. Likewise select_color_white_red at
     * 1901 comes before the selector_ entries that start at 1902.
     */
        @ColorRes
        public static final int gray_63 = 1719;

        @ColorRes
        public static final int gray_666666 = 1720;

        @ColorRes
        public static final int gray_999999 = 1721;

        @ColorRes
        public static final int gray_9b = 1722;

        @ColorRes
        public static final int gray_a1 = 1723;

        @ColorRes
        public static final int gray_a3a3a3 = 1724;

        @ColorRes
        public static final int gray_a9 = 1725;

        @ColorRes
        public static final int gray_b1 = 1726;

        @ColorRes
        public static final int gray_cccccc = 1727;

        @ColorRes
        public static final int gray_d2 = 1728;

        @ColorRes
        public static final int gray_d5 = 1729;

        @ColorRes
        public static final int gray_dadada = 1730;

        @ColorRes
        public static final int gray_f2 = 1731;

        @ColorRes
        public static final int gray_f2f2f2 = 1732;

        @ColorRes
        public static final int gray_f7 = 1733;

        @ColorRes
        public static final int gray_fa = 1734;

        @ColorRes
        public static final int gray_stroke = 1735;

        @ColorRes
        public static final int green_d = 1736;

        /**
         * A hex-looking suffix in a name does not set the constant; the value here is the id 1737,
         * so nothing should read the name as the colour itself.
         */
        @ColorRes
        public static final int green_main_35AF5D = 1737;

        /**
         * This entry is numbered one past green_main_35AF5D, 1738 against 1737, only because its
         * name sorts directly after that one. The two ids carry no other link to each other in
         * this class.
         */
        @ColorRes
        public static final int green_main_35AF5D_30 = 1738;

        @ColorRes
        public static final int grey_login_clicked = 1739;

        @ColorRes
        public static final int highlight_color = 1740;

        @ColorRes
        public static final int highlighted_text_material_dark = 1741;

        @ColorRes
        public static final int highlighted_text_material_light = 1742;

        @ColorRes
        public static final int login_btn_default = 1743;

        @ColorRes
        public static final int login_btn_pressed = 1744;

        @ColorRes
        public static final int login_hint_color = 1745;

        @ColorRes
        public static final int login_input_hint_color = 1746;

        @ColorRes
        public static final int login_light_color = 1747;

        @ColorRes
        public static final int login_line_color = 1748;

        @ColorRes
        public static final int login_protocol_txt = 1749;

        @ColorRes
        public static final int login_protocol_url = 1750;

        @ColorRes
        public static final int login_protocol_url2 = 1751;

        @ColorRes
        public static final int login_text_color = 1752;

        @ColorRes
        public static final int login_title_color = 1753;

        @ColorRes
        public static final int material_blue_grey_800 = 1754;

        @ColorRes
        public static final int material_blue_grey_900 = 1755;

        @ColorRes
        public static final int material_blue_grey_950 = 1756;

        @ColorRes
        public static final int material_cursor_color = 1757;

        @ColorRes
        public static final int material_deep_teal_200 = 1758;

        @ColorRes
        public static final int material_deep_teal_500 = 1759;

        @ColorRes
        public static final int material_grey_100 = 1760;

        @ColorRes
        public static final int material_grey_300 = 1761;

        @ColorRes
        public static final int material_grey_50 = 1762;

        @ColorRes
        public static final int material_grey_600 = 1763;

        @ColorRes
        public static final int material_grey_800 = 1764;

        @ColorRes
        public static final int material_grey_850 = 1765;

        @ColorRes
        public static final int material_grey_900 = 1766;

        @ColorRes
        public static final int material_on_background_disabled = 1767;

        @ColorRes
        public static final int material_on_background_emphasis_high_type = 1768;

        @ColorRes
        public static final int material_on_background_emphasis_medium = 1769;

        @ColorRes
        public static final int material_on_primary_disabled = 1770;

        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 1771;

        @ColorRes
        public static final int material_on_primary_emphasis_medium = 1772;

        @ColorRes
        public static final int material_on_surface_disabled = 1773;

        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 1774;

        @ColorRes
        public static final int material_on_surface_emphasis_medium = 1775;

        @ColorRes
        public static final int material_on_surface_stroke = 1776;

        @ColorRes
        public static final int material_slider_active_tick_marks_color = 1777;

        @ColorRes
        public static final int material_slider_active_track_color = 1778;

        @ColorRes
        public static final int material_slider_halo_color = 1779;

        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1780;

        @ColorRes
        public static final int material_slider_inactive_track_color = 1781;

        @ColorRes
        public static final int material_slider_thumb_color = 1782;

        @ColorRes
        public static final int material_timepicker_button_background = 1783;

        @ColorRes
        public static final int material_timepicker_button_stroke = 1784;

        @ColorRes
        public static final int material_timepicker_clock_text_color = 1785;

        @ColorRes
        public static final int material_timepicker_clockface = 1786;

        @ColorRes
        public static final int material_timepicker_modebutton_tint = 1787;

        @ColorRes
        public static final int media_invalid = 1788;

        @ColorRes
        public static final int meme_gif_holder_color = 1789;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1790;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1791;

        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1792;

        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1793;

        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 1794;

        @ColorRes
        public static final int mtrl_btn_ripple_color = 1795;

        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1796;

        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1797;

        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1798;

        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 1799;

        @ColorRes
        public static final int mtrl_btn_text_color_selector = 1800;

        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1801;

        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1802;

        @ColorRes
        public static final int mtrl_calendar_selected_range = 1803;

        @ColorRes
        public static final int mtrl_card_view_foreground = 1804;

        @ColorRes
        public static final int mtrl_card_view_ripple = 1805;

        @ColorRes
        public static final int mtrl_chip_background_color = 1806;

        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 1807;

        @ColorRes
        public static final int mtrl_chip_surface_color = 1808;

        @ColorRes
        public static final int mtrl_chip_text_color = 1809;

        @ColorRes
        public static final int mtrl_choice_chip_background_color = 1810;

        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1811;

        @ColorRes
        public static final int mtrl_choice_chip_text_color = 1812;

        @ColorRes
        public static final int mtrl_error = 1813;

        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 1814;

        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1815;

        @ColorRes
        public static final int mtrl_fab_ripple_color = 1816;

        @ColorRes
        public static final int mtrl_filled_background_color = 1817;

        @ColorRes
        public static final int mtrl_filled_icon_tint = 1818;

        @ColorRes
        public static final int mtrl_filled_stroke_color = 1819;

        @ColorRes
        public static final int mtrl_indicator_text_color = 1820;

        @ColorRes
        public static final int mtrl_navigation_item_background_color = 1821;

        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1822;

        @ColorRes
        public static final int mtrl_navigation_item_text_color = 1823;

        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1824;

        @ColorRes
        public static final int mtrl_on_surface_ripple_color = 1825;

        @ColorRes
        public static final int mtrl_outlined_icon_tint = 1826;

        @ColorRes
        public static final int mtrl_outlined_stroke_color = 1827;

        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1828;

        @ColorRes
        public static final int mtrl_scrim_color = 1829;

        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1830;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1831;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1832;

        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1833;

        @ColorRes
        public static final int mtrl_tabs_ripple_color = 1834;

        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1835;

        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1836;

        @ColorRes
        public static final int mtrl_textinput_disabled_color = 1837;

        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1838;

        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1839;

        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1840;

        @ColorRes
        public static final int notification_action_color_filter = 1841;

        @ColorRes
        public static final int notification_icon_bg_color = 1842;

        @ColorRes
        public static final int notification_material_background_media_default_color = 1843;

        @ColorRes
        public static final int percent50translucentBlack = 1844;

        @ColorRes
        public static final int pickerview_bgColor_default = 1845;

        @ColorRes
        public static final int pickerview_bgColor_overlay = 1846;

        @ColorRes
        public static final int pickerview_bg_topbar = 1847;

        @ColorRes
        public static final int pickerview_timebtn_nor = 1848;

        @ColorRes
        public static final int pickerview_timebtn_pre = 1849;

        @ColorRes
        public static final int pickerview_topbar_title = 1850;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 1851;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 1852;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 1853;

        @ColorRes
        public static final int primary = 1854;

        @ColorRes
        public static final int primary_dark = 1855;

        @ColorRes
        public static final int primary_dark_material_dark = 1856;

        @ColorRes
        public static final int primary_dark_material_light = 1857;

        @ColorRes
        public static final int primary_material_dark = 1858;

        @ColorRes
        public static final int primary_material_light = 1859;

        @ColorRes
        public static final int primary_text_default_material_dark = 1860;

        @ColorRes
        public static final int primary_text_default_material_light = 1861;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 1862;

        @ColorRes
        public static final int primary_text_disabled_material_light = 1863;

        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 1864;

        @ColorRes
        public static final int red = 1865;

        @ColorRes
        public static final int red_point_gradient_end_color = 1866;

        @ColorRes
        public static final int red_point_gradient_single_color = 1867;

        @ColorRes
        public static final int red_point_gradient_start_color = 1868;

        @ColorRes
        public static final int red_point_stroke_color = 1869;

        @ColorRes
        public static final int red_point_text_color = 1870;

        @ColorRes
        public static final int ripple_material_dark = 1871;

        @ColorRes
        public static final int ripple_material_light = 1872;

        @ColorRes
        public static final int rpsdk_ab_face_color_alpha40white = 1873;

        @ColorRes
        public static final int rpsdk_ab_face_dialog_negative = 1874;

        @ColorRes
        public static final int rpsdk_ab_face_dialog_positive = 1875;

        @ColorRes
        public static final int rpsdk_color_333333 = 1876;

        @ColorRes
        public static final int rpsdk_common_text = 1877;

        @ColorRes
        public static final int rpsdk_common_text_light_dark_color = 1878;

        @ColorRes
        public static final int rpsdk_detile_parent_normalbg = 1879;

        @ColorRes
        public static final int rpsdk_gap_line = 1880;

        @ColorRes
        public static final int rpsdk_gray_light = 1881;

        @ColorRes
        public static final int rpsdk_guide_desc = 1882;

        @ColorRes
        public static final int rpsdk_guide_info = 1883;

        @ColorRes
        public static final int rpsdk_guide_title = 1884;

        @ColorRes
        public static final int rpsdk_identity_primary = 1885;

        @ColorRes
        public static final int rpsdk_orange = 1886;

        @ColorRes
        public static final int rpsdk_privacy_statement = 1887;

        @ColorRes
        public static final int rpsdk_privacy_title = 1888;

        @ColorRes
        public static final int rpsdk_progress_bar_bg = 1889;

        @ColorRes
        public static final int rpsdk_progress_error = 1890;

        @ColorRes
        public static final int rpsdk_progress_gradient_end = 1891;

        @ColorRes
        public static final int rpsdk_progress_gradient_start = 1892;

        @ColorRes
        public static final int rpsdk_progress_text = 1893;

        @ColorRes
        public static final int rpsdk_top_bar_title_color = 1894;

        @ColorRes
        public static final int rpsdk_transparency_65 = 1895;

        @ColorRes
        public static final int rpsdk_white = 1896;

        @ColorRes
        public static final int secondary_text_default_material_dark = 1897;

        @ColorRes
        public static final int secondary_text_default_material_light = 1898;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1899;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 1900;

        @ColorRes
        public static final int select_color_white_red = 1901;

        @ColorRes
        public static final int selector_color_beauty_item = 1902;

        @ColorRes
        public static final int selector_color_beauty_title = 1903;

        @ColorRes
        public static final int selector_color_intimate_degree_grade_desc = 1904;

        @ColorRes
        public static final int selector_tab_text_color = 1905;

        @ColorRes
        public static final int selector_tag_color = 1906;

        @ColorRes
        public static final int selector_tag_text_color = 1907;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1908;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1909;

        @ColorRes
        public static final int switch_thumb_material_dark = 1910;

        @ColorRes
        public static final int switch_thumb_material_light = 1911;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1912;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 1913;

        @ColorRes
        public static final int test_mtrl_calendar_day = 1914;

        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 1915;

        @ColorRes
        public static final int textGray = 1916;

        @ColorRes
        public static final int textNormal = 1917;

        @ColorRes
        public static final int tooltip_background_dark = 1918;

        @ColorRes
        public static final int tooltip_background_light = 1919;

        /**
         * trans at 1920 and transparent at 1921 are separate ids. Being neighbours in name order
         * makes their numbers adjacent, but neither value stands in for the other.
         */
        @ColorRes
        public static final int trans = 1920;

        @ColorRes
        public static final int transparent = 1921;

        @ColorRes
        public static final int upsdk_black = 1922;

        @ColorRes
        public static final int upsdk_blue_text_007dff = 1923;

        @ColorRes
        public static final int upsdk_category_button_select_pressed = 1924;

        @ColorRes
        public static final int upsdk_category_button_select_stroke = 1925;

        @ColorRes
        public static final int upsdk_white = 1926;

        @ColorRes
        public static final int video_comment_text = 1927;

        /**
         * white at 1928 and white_90 at 1929 close the color block, so 1929 is the highest number
         * in this class.
         */
        @ColorRes
        public static final int white = 1928;

        @ColorRes
        public static final int white_90 = 1929;
    }

    /**
     * Attribute ids, 103 entries (190 - 88 + 1). The numbers rise by one in declaration order with
     * no gaps, and the names follow ASCII order. Capitalised names therefore come before
     * lower-case ones, so FaceScaleType at 103 sits just before actionBarDivider at 104. An
     * underscore sorts after capitals but before lower-case letters, which puts action_enable at
     * 138 right after actionViewClass at 137.
     */
    public static final class attr {
        @AttrRes
        public static final int FaceAsCircle = 88;

        @AttrRes
        public static final int FaceAsRoundRect = 89;

        @AttrRes
        public static final int FaceBlueRadus = 90;

        @AttrRes
        public static final int FaceBorderColor = 91;

        @AttrRes
        public static final int FaceBorderWidth = 92;

        @AttrRes
        public static final int FaceFailure = 93;

        @AttrRes
        public static final int FaceFailureScaleType = 94;

        @AttrRes
        public static final int FacePlaceholder = 95;

        @AttrRes
        public static final int FacePlaceholderScaleType = 96;

        @AttrRes
        public static final int FaceProcessor = 97;

        @AttrRes
        public static final int FaceRatio = 98;

        @AttrRes
        public static final int FaceResizeHeight = 99;

        @AttrRes
        public static final int FaceResizeWidth = 100;

        @AttrRes
        public static final int FaceRoundRectRadius = 101;

        @AttrRes
        public static final int FaceRoundingBorderPadding = 102;

        @AttrRes
        public static final int FaceScaleType = 103;

        @AttrRes
        public static final int actionBarDivider = 104;

        @AttrRes
        public static final int actionBarItemBackground = 105;

        @AttrRes
        public static final int actionBarPopupTheme = 106;

        @AttrRes
        public static final int actionBarSize = 107;

        @AttrRes
        public static final int actionBarSplitStyle = 108;

        @AttrRes
        public static final int actionBarStyle = 109;

        @AttrRes
        public static final int actionBarTabBarStyle = 110;

        @AttrRes
        public static final int actionBarTabStyle = 111;

        @AttrRes
        public static final int actionBarTabTextStyle = 112;

        @AttrRes
        public static final int actionBarTheme = 113;

        @AttrRes
        public static final int actionBarWidgetTheme = 114;

        @AttrRes
        public static final int actionButtonStyle = 115;

        @AttrRes
        public static final int actionDropDownStyle = 116;

        @AttrRes
        public static final int actionLayout = 117;

        @AttrRes
        public static final int actionMenuTextAppearance = 118;

        @AttrRes
        public static final int actionMenuTextColor = 119;

        @AttrRes
        public static final int actionModeBackground = 120;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 121;

        @AttrRes
        public static final int actionModeCloseDrawable = 122;

        @AttrRes
        public static final int actionModeCopyDrawable = 123;

        @AttrRes
        public static final int actionModeCutDrawable = 124;

        @AttrRes
        public static final int actionModeFindDrawable = 125;

        @AttrRes
        public static final int actionModePasteDrawable = 126;

        @AttrRes
        public static final int actionModePopupWindowStyle = 127;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 128;

        @AttrRes
        public static final int actionModeShareDrawable = 129;

        @AttrRes
        public static final int actionModeSplitBackground = 130;

        @AttrRes
        public static final int actionModeStyle = 131;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 132;

        @AttrRes
        public static final int actionOverflowButtonStyle = 133;

        @AttrRes
        public static final int actionOverflowMenuStyle = 134;

        @AttrRes
        public static final int actionProviderClass = 135;

        @AttrRes
        public static final int actionTextColorAlpha = 136;

        @AttrRes
        public static final int actionViewClass = 137;

        @AttrRes
        public static final int action_enable = 138;

        @AttrRes
        public static final int activityChooserViewStyle = 139;

        @AttrRes
        public static final int actualImageResource = 140;

        @AttrRes
        public static final int actualImageScaleType = 141;

        @AttrRes
        public static final int actualImageUri = 142;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 143;

        @AttrRes
        public static final int alertDialogCenterButtons = 144;

        @AttrRes
        public static final int alertDialogStyle = 145;

        @AttrRes
        public static final int alertDialogTheme = 146;

        @AttrRes
        public static final int allowStacking = 147;

        @AttrRes
        public static final int alpha = 148;

        @AttrRes
        public static final int alphabeticModifiers = 149;

        @AttrRes
        public static final int altSrc = 150;

        @AttrRes
        public static final int animate_relativeTo = 151;

        @AttrRes
        public static final int animationMode = 152;

        @AttrRes
        public static final int antiAlias = 153;

        @AttrRes
        public static final int appBarLayoutStyle = 154;

        @AttrRes
        public static final int applyMotionScene = 155;

        @AttrRes
        public static final int arcMode = 156;

        @AttrRes
        public static final int arrowHeadLength = 157;

        @AttrRes
        public static final int arrowShaftLength = 158;

        @AttrRes
        public static final int aspectRatio = 159;

        @AttrRes
        public static final int aspectRatio2 = 160;

        @AttrRes
        public static final int attributeName = 161;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 162;

        @AttrRes
        public static final int autoFocus = 163;

        @AttrRes
        public static final int autoPlay = 164;

        @AttrRes
        public static final int autoSizeMaxTextSize = 165;

        @AttrRes
        public static final int autoSizeMinTextSize = 166;

        @AttrRes
        public static final int autoSizePresetSizes = 167;

        @AttrRes
        public static final int autoSizeStepGranularity = 168;

        @AttrRes
        public static final int autoSizeTextType = 169;

        @AttrRes
        public static final int autoTransition = 170;

        @AttrRes
        public static final int autoTurningTime = 171;

        @AttrRes
        public static final int backColor = 172;

        @AttrRes
        public static final int backWidth = 173;

        @AttrRes
        public static final int background = 174;

        @AttrRes
        public static final int backgroundColor = 175;

        @AttrRes
        public static final int backgroundImage = 176;

        @AttrRes
        public static final int backgroundInsetBottom = 177;

        @AttrRes
        public static final int backgroundInsetEnd = 178;

        @AttrRes
        public static final int backgroundInsetStart = 179;

        @AttrRes
        public static final int backgroundInsetTop = 180;

        @AttrRes
        public static final int backgroundOverlayColorAlpha = 181;

        @AttrRes
        public static final int backgroundSplit = 182;

        @AttrRes
        public static final int backgroundStacked = 183;

        @AttrRes
        public static final int backgroundTint = 184;

        @AttrRes
        public static final int backgroundTintMode = 185;

        @AttrRes
        public static final int badgeGravity = 186;

        @AttrRes
        public static final int badgeStyle = 187;

        @AttrRes
        public static final int badgeTextColor = 188;

        @AttrRes
        public static final int barColor = 189;

        @AttrRes
        public static final int barLength = 190;

    /**
     * Attribute references are numbered 1226 through 1467 with no gaps, which gives 1467 − 1226 +
     * 1 = 242 entries. Entries are sorted by name in plain character-code order, so uppercase
     * letters come before underscore and underscore comes before lowercase. Each value is one more
     * than the one above it, so inserting a name in the middle shifts every later value by one.
     */
        /**
         * javac does not enforce the androidx.annotation resource-type markers. Only lint
         * inspections report an attribute number passed where another resource kind is expected,
         * and nothing checks them at runtime.
         */
        @AttrRes
        public final static int stl_defaultTabTextSize = 1226;
        @AttrRes
        public final static int stl_distributeEvenly = 1227;
        @AttrRes
        public final static int stl_dividerColor = 1228;
        @AttrRes
        public final static int stl_dividerColors = 1229;
        @AttrRes
        public final static int stl_dividerThickness = 1230;
        @AttrRes
        public final static int stl_drawDecorationAfterTab = 1231;
        @AttrRes
        public final static int stl_indicatorAlwaysInCenter = 1232;
        @AttrRes
        public final static int stl_indicatorColor = 1233;
        @AttrRes
        public final static int stl_indicatorColors = 1234;
        @AttrRes
        public final static int stl_indicatorCornerRadius = 1235;
        @AttrRes
        public final static int stl_indicatorGravity = 1236;
        @AttrRes
        public final static int stl_indicatorInFront = 1237;
        @AttrRes
        public final static int stl_indicatorInterpolation = 1238;
        @AttrRes
        public final static int stl_indicatorThickness = 1239;
        @AttrRes
        public final static int stl_indicatorWidth = 1240;
        @AttrRes
        public final static int stl_indicatorWithoutPadding = 1241;
        @AttrRes
        public final static int stl_overlineColor = 1242;
        @AttrRes
        public final static int stl_overlineThickness = 1243;
        @AttrRes
        public final static int stl_titleOffset = 1244;
        @AttrRes
        public final static int stl_underlineColor = 1245;
        @AttrRes
        public final static int stl_underlineThickness = 1246;
        /**
         * strokeColor (1247) and stroke_color (1249) are separate constants with separate values.
         * Names are matched exactly, so case and underscores are never folded together. The same
         * holds for strokeWidth and stroke_width, thumbRadius and thumb_radius, and
         * stl_dividerColor and stl_dividerColors.
         */
        @AttrRes
        public final static int strokeColor = 1247;
        /**
         * strokeWidth sits between strokeColor and stroke_color because 'W' has a lower character
         * code than '_'. This is why 1248 falls between 1247 and 1249.
         */
        @AttrRes
        public final static int strokeWidth = 1248;
        @AttrRes
        public final static int stroke_color = 1249;
        @AttrRes
        public final static int stroke_width = 1250;
        @AttrRes
        public final static int subMenuArrow = 1251;
        @AttrRes
        public final static int submitBackground = 1252;
        @AttrRes
        public final static int subtitle = 1253;
        @AttrRes
        public final static int subtitleTextAppearance = 1254;
        @AttrRes
        public final static int subtitleTextColor = 1255;
        @AttrRes
        public final static int subtitleTextStyle = 1256;
        @AttrRes
        public final static int suffixText = 1257;
        @AttrRes
        public final static int suffixTextAppearance = 1258;
        @AttrRes
        public final static int suffixTextColor = 1259;
        @AttrRes
        public final static int suggestionRowLayout = 1260;
        @AttrRes
        public final static int summary_gravity = 1261;
        @AttrRes
        public final static int summary_text_color = 1262;
        @AttrRes
        public final static int summary_type = 1263;
        @AttrRes
        public final static int swipeEnable = 1264;
        @AttrRes
        public final static int switchMinWidth = 1265;
        @AttrRes
        public final static int switchPadding = 1266;
        @AttrRes
        public final static int switchStyle = 1267;
        @AttrRes
        public final static int switchTextAppearance = 1268;
        @AttrRes
        public final static int tabBackground = 1269;
        @AttrRes
        public final static int tabContentStart = 1270;
        @AttrRes
        public final static int tabGravity = 1271;
        @AttrRes
        public final static int tabIconTint = 1272;
        @AttrRes
        public final static int tabIconTintMode = 1273;
        @AttrRes
        public final static int tabIndicator = 1274;
        @AttrRes
        public final static int tabIndicatorAnimationDuration = 1275;
        @AttrRes
        public final static int tabIndicatorAnimationMode = 1276;
        @AttrRes
        public final static int tabIndicatorColor = 1277;
        @AttrRes
        public final static int tabIndicatorFullWidth = 1278;
        @AttrRes
        public final static int tabIndicatorGravity = 1279;
        @AttrRes
        public final static int tabIndicatorHeight = 1280;
        @AttrRes
        public final static int tabInlineLabel = 1281;
        @AttrRes
        public final static int tabMaxWidth = 1282;
        @AttrRes
        public final static int tabMinWidth = 1283;
        @AttrRes
        public final static int tabMode = 1284;
        @AttrRes
        public final static int tabPadding = 1285;
        @AttrRes
        public final static int tabPaddingBottom = 1286;
        @AttrRes
        public final static int tabPaddingEnd = 1287;
        @AttrRes
        public final static int tabPaddingStart = 1288;
        @AttrRes
        public final static int tabPaddingTop = 1289;
        @AttrRes
        public final static int tabRippleColor = 1290;
        @AttrRes
        public final static int tabSelectedTextColor = 1291;
        @AttrRes
        public final static int tabStyle = 1292;
        @AttrRes
        public final static int tabTextAppearance = 1293;
        @AttrRes
        public final static int tabTextColor = 1294;
        @AttrRes
        public final static int tabUnboundedRipple = 1295;
        @AttrRes
        public final static int tag_gravity = 1296;
        @AttrRes
        public final static int targetId = 1297;
        @AttrRes
        public final static int task_btn_text = 1298;
        @AttrRes
        public final static int task_des = 1299;
        @AttrRes
        public final static int task_logo = 1300;
        @AttrRes
        public final static int task_title = 1301;
        @AttrRes
        public final static int telltales_tailColor = 1302;
        @AttrRes
        public final static int telltales_tailScale = 1303;
        @AttrRes
        public final static int telltales_velocityMode = 1304;
        @AttrRes
        public final static int text = 1305;
        @AttrRes
        public final static int textAllCaps = 1306;
        @AttrRes
        public final static int textAppearanceBody1 = 1307;
        @AttrRes
        public final static int textAppearanceBody2 = 1308;
        @AttrRes
        public final static int textAppearanceButton = 1309;
        @AttrRes
        public final static int textAppearanceCaption = 1310;
        @AttrRes
        public final static int textAppearanceHeadline1 = 1311;
        @AttrRes
        public final static int textAppearanceHeadline2 = 1312;
        @AttrRes
        public final static int textAppearanceHeadline3 = 1313;
        @AttrRes
        public final static int textAppearanceHeadline4 = 1314;
        @AttrRes
        public final static int textAppearanceHeadline5 = 1315;
        @AttrRes
        public final static int textAppearanceHeadline6 = 1316;
        @AttrRes
        public final static int textAppearanceLargePopupMenu = 1317;
        @AttrRes
        public final static int textAppearanceLineHeightEnabled = 1318;
        @AttrRes
        public final static int textAppearanceListItem = 1319;
        @AttrRes
        public final static int textAppearanceListItemSecondary = 1320;
        @AttrRes
        public final static int textAppearanceListItemSmall = 1321;
        @AttrRes
        public final static int textAppearanceOverline = 1322;
        @AttrRes
        public final static int textAppearancePopupMenuHeader = 1323;
        @AttrRes
        public final static int textAppearanceSearchResultSubtitle = 1324;
        @AttrRes
        public final static int textAppearanceSearchResultTitle = 1325;
        @AttrRes
        public final static int textAppearanceSmallPopupMenu = 1326;
        @AttrRes
        public final static int textAppearanceSubtitle1 = 1327;
        @AttrRes
        public final static int textAppearanceSubtitle2 = 1328;
        @AttrRes
        public final static int textColorAlertDialogListItem = 1329;
        @AttrRes
        public final static int textColorSearchUrl = 1330;
        /**
         * This follows textColorSearchUrl because '_' sorts after 'S'. Camel-case variants
         * therefore always come before the underscore ones that share a prefix.
         */
        @AttrRes
        public final static int textColor_checked = 1331;
        @AttrRes
        public final static int textColor_normal = 1332;
        @AttrRes
        public final static int textEndPadding = 1333;
        @AttrRes
        public final static int textInputLayoutFocusedRectEnabled = 1334;
        @AttrRes
        public final static int textInputStyle = 1335;
        @AttrRes
        public final static int textLocale = 1336;
        @AttrRes
        public final static int textStartPadding = 1337;
        @AttrRes
        public final static int text_color = 1338;
        @AttrRes
        public final static int text_double = 1339;
        @AttrRes
        public final static int text_normal = 1340;
        @AttrRes
        public final static int text_size_xfermode = 1341;
        @AttrRes
        public final static int text_xfermode = 1342;
        @AttrRes
        public final static int thPrimaryColor = 1343;
        @AttrRes
        public final static int theme = 1344;
        @AttrRes
        public final static int themeLineHeight = 1345;
        @AttrRes
        public final static int thickness = 1346;
        @AttrRes
        public final static int thumbColor = 1347;
        @AttrRes
        public final static int thumbElevation = 1348;
        @AttrRes
        public final static int thumbRadius = 1349;
        @AttrRes
        public final static int thumbStrokeColor = 1350;
        @AttrRes
        public final static int thumbStrokeWidth = 1351;
        @AttrRes
        public final static int thumbTextPadding = 1352;
        @AttrRes
        public final static int thumbTint = 1353;
        @AttrRes
        public final static int thumbTintMode = 1354;
        /**
         * thumb_radius follows thumbTintMode (1354) for the same ordering reason, so its value is
         * 1355 rather than sitting next to thumbRadius (1349).
         */
        @AttrRes
        public final static int thumb_radius = 1355;
        @AttrRes
        public final static int tickColor = 1356;
        @AttrRes
        public final static int tickColorActive = 1357;
        @AttrRes
        public final static int tickColorInactive = 1358;
        @AttrRes
        public final static int tickMark = 1359;
        @AttrRes
        public final static int tickMarkTint = 1360;
        @AttrRes
        public final static int tickMarkTintMode = 1361;
        @AttrRes
        public final static int tickVisible = 1362;
        @AttrRes
        public final static int tint = 1363;
        @AttrRes
        public final static int tintMode = 1364;
        @AttrRes
        public final static int title = 1365;
        @AttrRes
        public final static int titleEnabled = 1366;
        @AttrRes
        public final static int titleMargin = 1367;
        @AttrRes
        public final static int titleMarginBottom = 1368;
        @AttrRes
        public final static int titleMarginEnd = 1369;
        @AttrRes
        public final static int titleMarginStart = 1370;
        @AttrRes
        public final static int titleMarginTop = 1371;
        @AttrRes
        public final static int titleMargins = 1372;
        @AttrRes
        public final static int titleTextAppearance = 1373;
        @AttrRes
        public final static int titleTextColor = 1374;
        @AttrRes
        public final static int titleTextStyle = 1375;
        @AttrRes
        public final static int toolbarId = 1376;
        @AttrRes
        public final static int toolbarNavigationButtonStyle = 1377;
        @AttrRes
        public final static int toolbarStyle = 1378;
        @AttrRes
        public final static int tooltipForegroundColor = 1379;
        @AttrRes
        public final static int tooltipFrameBackground = 1380;
        @AttrRes
        public final static int tooltipStyle = 1381;
        @AttrRes
        public final static int tooltipText = 1382;
        @AttrRes
        public final static int topDrawable = 1383;
        @AttrRes
        public final static int topDrawableHeight = 1384;
        @AttrRes
        public final static int topDrawableWidth = 1385;
        @AttrRes
        public final static int touchAnchorId = 1386;
        @AttrRes
        public final static int touchAnchorSide = 1387;
        @AttrRes
        public final static int touchRegionId = 1388;
        @AttrRes
        public final static int track = 1389;
        @AttrRes
        public final static int trackColor = 1390;
        @AttrRes
        public final static int trackColorActive = 1391;
        @AttrRes
        public final static int trackColorInactive = 1392;
        @AttrRes
        public final static int trackCornerRadius = 1393;
        @AttrRes
        public final static int trackHeight = 1394;
        @AttrRes
        public final static int trackThickness = 1395;
        @AttrRes
        public final static int trackTint = 1396;
        @AttrRes
        public final static int trackTintMode = 1397;
        @AttrRes
        public final static int transitionDisable = 1398;
        @AttrRes
        public final static int transitionEasing = 1399;
        @AttrRes
        public final static int transitionFlags = 1400;
        @AttrRes
        public final static int transitionPathRotate = 1401;
        @AttrRes
        public final static int transitionShapeAppearance = 1402;
        @AttrRes
        public final static int triggerId = 1403;
        @AttrRes
        public final static int triggerReceiver = 1404;
        @AttrRes
        public final static int triggerSlack = 1405;
        @AttrRes
        public final static int ttcIndex = 1406;
        @AttrRes
        public final static int umanoAnchorPoint = 1407;
        @AttrRes
        public final static int umanoClipPanel = 1408;
        @AttrRes
        public final static int umanoDragView = 1409;
        @AttrRes
        public final static int umanoFadeColor = 1410;
        @AttrRes
        public final static int umanoFlingVelocity = 1411;
        @AttrRes
        public final static int umanoInitialState = 1412;
        @AttrRes
        public final static int umanoOverlay = 1413;
        @AttrRes
        public final static int umanoPanelHeight = 1414;
        @AttrRes
        public final static int umanoParallaxOffset = 1415;
        @AttrRes
        public final static int umanoScrollInterpolator = 1416;
        @AttrRes
        public final static int umanoScrollableView = 1417;
        @AttrRes
        public final static int umanoShadowHeight = 1418;
        @AttrRes
        public final static int useCompatPadding = 1419;
        @AttrRes
        public final static int useMaterialThemeColors = 1420;
        @AttrRes
        public final static int values = 1421;
        @AttrRes
        public final static int verticalOffset = 1422;
        @AttrRes
        public final static int viewAspectRatio = 1423;
        @AttrRes
        public final static int viewInflaterClass = 1424;
        @AttrRes
        public final static int visibilityMode = 1425;
        @AttrRes
        public final static int voiceIcon = 1426;
        @AttrRes
        public final static int warmth = 1427;
        @AttrRes
        public final static int waveDecay = 1428;
        @AttrRes
        public final static int waveOffset = 1429;
        @AttrRes
        public final static int wavePeriod = 1430;
        @AttrRes
        public final static int waveShape = 1431;
        @AttrRes
        public final static int waveVariesBy = 1432;
        @AttrRes
        public final static int wheelview_dividerColor = 1433;
        @AttrRes
        public final static int wheelview_dividerWidth = 1434;
        @AttrRes
        public final static int wheelview_gravity = 1435;
        @AttrRes
        public final static int wheelview_lineSpacingMultiplier = 1436;
        @AttrRes
        public final static int wheelview_textColorCenter = 1437;
        @AttrRes
        public final static int wheelview_textColorOut = 1438;
        @AttrRes
        public final static int wheelview_textSize = 1439;
        @AttrRes
        public final static int windowActionBar = 1440;
        @AttrRes
        public final static int windowActionBarOverlay = 1441;
        @AttrRes
        public final static int windowActionModeOverlay = 1442;
        @AttrRes
        public final static int windowFixedHeightMajor = 1443;
        @AttrRes
        public final static int windowFixedHeightMinor = 1444;
        @AttrRes
        public final static int windowFixedWidthMajor = 1445;
        @AttrRes
        public final static int windowFixedWidthMinor = 1446;
        @AttrRes
        public final static int windowMinWidthMajor = 1447;
        @AttrRes
        public final static int windowMinWidthMinor = 1448;
        @AttrRes
        public final static int windowNoTitle = 1449;
        @AttrRes
        public final static int wshAccentColor = 1450;
        @AttrRes
        public final static int wshPrimaryColor = 1451;
        @AttrRes
        public final static int wshShadowColor = 1452;
        @AttrRes
        public final static int wshShadowRadius = 1453;
        @AttrRes
        public final static int x_clearDrawable = 1454;
        @AttrRes
        public final static int x_clearDrawableTint = 1455;
        @AttrRes
        public final static int x_disableClear = 1456;
        @AttrRes
        public final static int x_disableEmoji = 1457;
        @AttrRes
        public final static int x_hidePwdDrawable = 1458;
        @AttrRes
        public final static int x_interactionPadding = 1459;
        @AttrRes
        public final static int x_pattern = 1460;
        @AttrRes
        public final static int x_separator = 1461;
        @AttrRes
        public final static int x_showPwdDrawable = 1462;
        @AttrRes
        public final static int x_togglePwdDrawableEnable = 1463;
        @AttrRes
        public final static int x_togglePwdDrawableTint = 1464;
        @AttrRes
        public final static int yearSelectedStyle = 1465;
        @AttrRes
        public final static int yearStyle = 1466;
        /**
         * This is the last attribute, so 1467 is the top of the attribute range. A new name that
         * sorts after yearTodayStyle would take 1468 without moving any existing value.
         */
        @AttrRes
        public final static int yearTodayStyle = 1467;
    }

    /**
     * Bool resource ids, four entries from 1468 to 1471, consecutive and in name order.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1468;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1469;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1470;

        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1471;
    }

    /**
     * Array resources take 84 to 87, directly after the last animation number (83), so the values
     * in these two groups never collide. CoreCountryCodes comes first because uppercase letters
     * sort before lowercase ones.
     */
    public final static class array {
        /**
         * The constant identifies the array resource itself, not how many items it holds or what
         * they are.
         */
        @ArrayRes
        public final static int CoreCountryCodes = 84;
        @ArrayRes
        public final static int heart_draw_game_rules = 85;
        @ArrayRes
        public final static int it_reconnect_interval = 86;
        @ArrayRes
        public final static int say_hello_content = 87;
    }

    /**
     * Animation resources occupy 1 to 83, with one value per entry in name order. Nesting order
     * does not affect the numbers: this class is declared after array but holds the lower values.
     */
    public final static class anim {
        /**
         * abc_ names lead the list because "abc" sorts before "account" and "anim". Adding any
         * name that sorts before abc_fade_in would renumber all 83 entries, and then the array
         * values as well if they continue from here.
         */
        @AnimRes
        public final static int abc_fade_in = 1;
        @AnimRes
        public final static int abc_fade_out = 2;
        @AnimRes
        public final static int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public final static int abc_popup_enter = 4;
        @AnimRes
        public final static int abc_popup_exit = 5;
        @AnimRes
        public final static int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public final static int abc_slide_in_bottom = 7;
        @AnimRes
        public final static int abc_slide_in_top = 8;
        @AnimRes
        public final static int abc_slide_out_bottom = 9;
        @AnimRes
        public final static int abc_slide_out_top = 10;
        @AnimRes
        public final static int abc_tooltip_enter = 11;
        @AnimRes
        public final static int abc_tooltip_exit = 12;
        @AnimRes
        public final static int account_rotate_verify_refresh = 13;
        @AnimRes
        public final static int anim_loading = 14;
        @AnimRes
        public final static int anim_marquee_in = 15;
        @AnimRes
        public final static int anim_marquee_out = 16;
        @AnimRes
        public final static int anim_rotate_loop = 17;
        @AnimRes
        public final static int anim_shake = 18;
        /**
         * The btn_checkbox_ and btn_radio_ entries are ordered character by character past their
         * shared prefix. For example, "to_checked" sorts before "to_unchecked" and "to_off" before
         * "to_on", which fixes the values 19–30.
         */
        @AnimRes
        public final static int btn_checkbox_to_checked_box_inner_merged_animation = 19;
        @AnimRes
        public final static int btn_checkbox_to_checked_box_outer_merged_animation = 20;
        @AnimRes
        public final static int btn_checkbox_to_checked_icon_null_animation = 21;
        @AnimRes
        public final static int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;
        @AnimRes
        public final static int btn_checkbox_to_unchecked_check_path_merged_animation = 23;
        @AnimRes
        public final static int btn_checkbox_to_unchecked_icon_null_animation = 24;
        @AnimRes
        public final static int btn_radio_to_off_mtrl_dot_group_animation = 25;
        @AnimRes
        public final static int btn_radio_to_off_mtrl_ring_outer_animation = 26;
        @AnimRes
        public final static int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;
        @AnimRes
        public final static int btn_radio_to_on_mtrl_dot_group_animation = 28;
        @AnimRes
        public final static int btn_radio_to_on_mtrl_ring_outer_animation = 29;
        @AnimRes
        public final static int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;
        @AnimRes
        public final static int common_anim_right_to_center = 31;
        @AnimRes
        public final static int common_bottom_dialog_slide_hide = 32;
        @AnimRes
        public final static int common_bottom_dialog_slide_show = 33;
        @AnimRes
        public final static int common_top_dialog_slide_hide = 34;
        @AnimRes
        public final static int common_top_dialog_slide_show = 35;
        @AnimRes
        public final static int core_anim_alpha_one_zero = 36;
        @AnimRes
        public final static int core_anim_alpha_zero_one = 37;
        @AnimRes
        public final static int core_anim_center_to_left = 38;
        @AnimRes
        public final static int core_anim_center_to_right = 39;
        @AnimRes
        public final static int core_anim_left_to_center = 40;
        @AnimRes
        public final static int dchlib_anim_alpha_out_long_time = 41;
        @AnimRes
        public final static int dchlib_anim_empty = 42;
        @AnimRes
        public final static int design_bottom_sheet_slide_in = 43;
        @AnimRes
        public final static int design_bottom_sheet_slide_out = 44;
        @AnimRes
        public final static int design_snackbar_in = 45;
        @AnimRes
        public final static int design_snackbar_out = 46;
        @AnimRes
        public final static int enter_anim = 47;
        @AnimRes
        public final static int exit_anim = 48;
        @AnimRes
        public final static int fragment_close_enter = 49;
        @AnimRes
        public final static int fragment_close_exit = 50;
        @AnimRes
        public final static int fragment_fade_enter = 51;
        @AnimRes
        public final static int fragment_fade_exit = 52;
        @AnimRes
        public final static int fragment_fast_out_extra_slow_in = 53;
        @AnimRes
        public final static int fragment_open_enter = 54;
        @AnimRes
        public final static int fragment_open_exit = 55;
        @AnimRes
        public final static int game_exit = 56;
        @AnimRes
        public final static int h_fragment_enter = 57;
        @AnimRes
        public final static int h_fragment_exit = 58;
        @AnimRes
        public final static int h_fragment_pop_enter = 59;
        @AnimRes
        public final static int h_fragment_pop_exit = 60;
        @AnimRes
        public final static int lure_dialog_in = 61;
        @AnimRes
        public final static int lure_dialog_out = 62;
        @AnimRes
        public final static int mtrl_bottom_sheet_slide_in = 63;
        @AnimRes
        public final static int mtrl_bottom_sheet_slide_out = 64;
        @AnimRes
        public final static int mtrl_card_lowers_interpolator = 65;
        @AnimRes
        public final static int no_anim = 66;
        @AnimRes
        public final static int pickerview_dialog_scale_in = 67;
        @AnimRes
        public final static int pickerview_dialog_scale_out = 68;
        @AnimRes
        public final static int pickerview_slide_in_bottom = 69;
        @AnimRes
        public final static int pickerview_slide_out_bottom = 70;
        @AnimRes
        public final static int pop_exit_no_anim = 71;
        @AnimRes
        public final static int rp_anim_face_bottom_in = 72;
        @AnimRes
        public final static int rp_anim_face_bottom_out = 73;
        @AnimRes
        public final static int rp_anim_face_left_in = 74;
        @AnimRes
        public final static int rp_anim_face_left_out = 75;
        @AnimRes
        public final static int rp_anim_face_right_in = 76;
        @AnimRes
        public final static int rp_anim_face_right_out = 77;
        @AnimRes
        public final static int rp_anim_face_top_in = 78;
        @AnimRes
        public final static int rp_anim_face_top_out = 79;
        /**
         * v_fragment_ entries take the top of the animation range, 80 to 83. Their names sort last
         * among those shown, so a new animation name sorting after v_fragment_pop_exit would take
         * 84 and collide with CoreCountryCodes unless the array values move up.
         */
        @AnimRes
        public final static int v_fragment_enter = 80;
        @AnimRes
        public final static int v_fragment_exit = 81;
        @AnimRes
        public final static int v_fragment_pop_enter = 82;
        @AnimRes
        public final static int v_fragment_pop_exit = 83;
    }
}
