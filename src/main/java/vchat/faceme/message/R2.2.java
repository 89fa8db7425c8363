package vchat.faceme.message;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants that name styleable attributes. Each one is a compile-time constant, so Java
 * copies its value into every class that reads it, and a changed value only reaches those callers
 * once they are recompiled.
 */
public final class R2 {

  /**
   * Names take the form Group_attribute, and the value belongs to the pair, not to the attribute:
   * BottomAppBar_elevation is 7418 while BottomNavigationView_elevation is 7426. No two constants
   * here share a value, which matters because two equal values used as case labels in one switch
   * would not compile.
   */
  public static final class styleable {
    /**
     * BallPulseFooter uses 7395 and 7396. Its spinner-style id differs from the same-named
     * ClassicsFooter (7539) and ClassicsHeader (7557) entries.
     */
    @StyleableRes
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 7395;

    @StyleableRes
    public static final int BallPulseFooter_srlNormalColor = 7396;

    
    /**
     * BasePickerView spans 7397 to 7402, six attributes.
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
     * BeautyBox spans 7403 to 7413, eleven attributes. Within a group the ids rise in name order,
     * so textColor_checked (7410) comes before text_double (7412).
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
     * BezierRadarHeader spans 7414 to 7416. Its srlAccentColor is 7414, not the 7538 or 7556 used
     * by the Classics groups.
     */
    @StyleableRes
    public static final int BezierRadarHeader_srlAccentColor = 7414;

    @StyleableRes
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 7415;

    @StyleableRes
    public static final int BezierRadarHeader_srlPrimaryColor = 7416;

    
    /**
     * BottomAppBar spans 7417 to 7424, eight attributes.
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

    
    /**
     * BottomNavigationView spans 7425 to 7436, twelve attributes.
     */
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
     * BottomSheetBehavior_Layout spans 7437 to 7447, eleven attributes.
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
     * BubbleLayout spans 7448 to 7461, fourteen attributes.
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

    
    /**
     * ButtonBarLayout has a single attribute, 7462.
     */
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 7462;

    
    /**
     * CameraView spans 7463 to 7467, five attributes.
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
     * CardView spans 7468 to 7480, thirteen attributes.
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
     * Chip is the largest group here, with forty attributes from 7481 to 7520. ChipGroup follows
     * it, starting at 7521.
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

    
    /**
     * ChipGroup spans 7521 to 7526, six attributes.
     */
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
     * CircleImageView uses 7527 and 7528.
     */
    @StyleableRes
    public static final int CircleImageView_border_color = 7527;

    @StyleableRes
    public static final int CircleImageView_border_width = 7528;

    
    /**
     * CircleProgressView spans 7529 to 7531.
     */
    @StyleableRes
    public static final int CircleProgressView_progress_circle_color = 7529;

    @StyleableRes
    public static final int CircleProgressView_progress_color = 7530;

    @StyleableRes
    public static final int CircleProgressView_thumb_radius = 7531;

    
    /**
     * CircularProgressView spans 7532 to 7537, six attributes.
     */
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
     * ClassicsFooter spans 7538 to 7555, eighteen attributes. Its list differs from
     * ClassicsHeader's, so the same attribute does not sit a fixed distance apart in the two
     * groups: srlTextFailed is 7548 against 7567 (19 apart), while srlTextPulling is 7552 against
     * 7570 (18 apart).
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

    
    /**
     * ClassicsHeader spans 7556 to 7577, twenty-two attributes. Its last-time, secondary, time and
     * update entries have no footer counterpart.
     */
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
     * CleanableEditText uses 7578 and 7579.
     */
    @StyleableRes
    public static final int CleanableEditText_clearIcon = 7578;

    @StyleableRes
    public static final int CleanableEditText_scale = 7579;

    
    /**
     * CollapsingToolbarLayout spans 7580 to 7595, sixteen attributes. The attributes for its
     * children form a separate group.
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

    
    /**
     * CollapsingToolbarLayout_Layout uses 7596 and 7597, apart from the ids of
     * CollapsingToolbarLayout itself.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 7596;

    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 7597;

    
    /**
     * ColorStateListItem spans 7598 to 7600. Here alpha and android_alpha are distinct ids, 7598
     * and 7599.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 7598;

    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 7599;

    @StyleableRes
    public static final int ColorStateListItem_android_color = 7600;

    
    /**
     * CommonAndroidWheelView spans 7601 to 7609, nine attributes.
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

    
    /**
     * CommonCircleImageView spans 7610 to 7613. Its border ids differ from CircleImageView's 7527
     * and 7528.
     */
    @StyleableRes
    public static final int CommonCircleImageView_common_civ_border_color = 7610;

    @StyleableRes
    public static final int CommonCircleImageView_common_civ_border_overlay = 7611;

    @StyleableRes
    public static final int CommonCircleImageView_common_civ_border_width = 7612;

    @StyleableRes
    public static final int CommonCircleImageView_common_civ_circle_background_color = 7613;

    
    /**
     * CommonIdentifyingCodeView spans 7614 to 7620, seven attributes.
     */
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
     * CompoundButton spans 7621 to 7624, four attributes.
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
     * The run breaks here: ConstraintLayout_Layout starts at 7736, skipping the 111 values after
     * 7624. An id therefore cannot be found by counting entries from an earlier group.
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

    /**
     * The ten android_ entries take 7736 to 7745, so the other ConstraintLayout_Layout attributes
     * start at 7746.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 7746;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 7747;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierMargin = 7748;

    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 7749;

    /**
     * constraintSet (7750) comes before constraint_referenced_ids (7751) because an uppercase
     * letter orders before an underscore.
     */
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

  }
}
