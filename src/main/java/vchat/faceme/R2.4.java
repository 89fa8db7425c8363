package vchat.faceme;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such values into the classes that read them. If a number here changes, any
 * class built against the old number keeps it until that class is compiled again.
 */
public final class R2 {

  /**
   * Each constant is named as a group prefix, an underscore and an attribute name. Within this
   * file, each prefix owns one unbroken run of numbers and no two constants share a value. The run
   * starts at 10794 and ends at 11057, which is 264 values for 264 constants. Changing one number
   * without shifting its neighbours would either break a run or create a duplicate.
   */
  public static final class styleable {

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
  }
}
