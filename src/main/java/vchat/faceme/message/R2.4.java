package vchat.faceme.message;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a constant and
 * copies the number into each class that reads it. Changing a value only takes effect in classes
 * that are recompiled. Being constants, they can also serve as switch case labels and annotation
 * arguments, which plain resource lookups cannot. The class holds no state of its own.
 */
public final class R2 {
    /**
     * Values run without gaps from 8408 to 8674, which is 267 entries, each one higher than the
     * one before, and no two share a number. Inserting an entry while keeping the run unbroken
     * means renumbering every later field. Because the numbers are copied into callers, every
     * class that uses a shifted field must then be rebuilt.
     */
    public static final class styleable {
        /**
         * The androidx StyleableRes annotation lets lint flag an int taken from here that is
         * passed where another resource kind is expected, or a foreign int passed where a
         * styleable one is required. It does not change the value.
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
         * MaxHeightRelativeLayout_maxHeight is 8414 and MyScrollView_maxHeight is 8480. The shared
         * suffix does not mean a shared value, so each view must read its own field.
         */
        @StyleableRes
        public static final int MaxHeightRelativeLayout_maxHeight = 8414;
        /**
         * The MenuGroup entries fill 8415 to 8420, six in a row, directly ahead of the MenuItem
         * run.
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
        /**
         * The MenuItem entries span 8421 to 8443, which is 23 values, the longest single-prefix
         * run in this class.
         */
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
        /**
         * The MenuView entries take 8444 to 8452, nine values, starting right after
         * MenuItem_tooltipText at 8443.
         */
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
         * The Motion_ entries come before MotionHelper_, MotionLayout_ and the rest, so the order
         * is not plain character order on the full name. Code should look fields up by name, never
         * by assuming a sorted position.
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
        @StyleableRes
        public static final int MountainSceneView_msvPrimaryColor = 8478;
        @StyleableRes
        public static final int MountainSceneView_msvViewportHeight = 8479;
        @StyleableRes
        public static final int MyScrollView_maxHeight = 8480;
        /**
         * The NavigationView entries run from 8481 to 8501, 21 values, ending with
         * NavigationView_menu.
         */
        @StyleableRes
        public static final int NavigationView_android_background = 8481;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 8482;
        /**
         * NavigationView_android_maxWidth is 8483 while SearchView_android_maxWidth is 8650. Like
         * the other repeated suffixes, they are separate numbers.
         */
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
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 8547;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 8548;
        /**
         * The RecyclerView entries span 8549 to 8560, 12 values. The three android_ attributes
         * come first, then the rest.
         */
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
         * RoundFrameLayout, RoundLinearLayout and RoundRelativeLayout each carry the same 13 rv_
         * suffixes under different numbers. For example, rv_cornerRadius is 8563, 8588 and 8614,
         * and for RoundTextView it is 8627. A field read under one prefix cannot stand in for the
         * same suffix under another.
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
         * The RoundPwdView entries use the gpv prefix as it stands and fill 8601 to 8611, 11
         * values.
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
        /**
         * This group has 14 entries, 8625 to 8638, one more than the other Round groups, because
         * rv_textPressColor sits last at 8638.
         */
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
         * The SVGAImageView entries span 8639 to 8644, six values. They follow
         * RoundTextView_rv_textPressColor at 8638 with no gap.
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
         * The SearchView entries span 8647 to 8663, 17 values. The four android_ attributes come
         * first.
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
         * The ShadowLayout entries fill 8664 to 8670, seven values.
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
        /**
         * The ShapeAppearance entries start at 8671. Here only the corner family fields appear,
         * and cornerFamilyTopLeft at 8674 is the highest value in this class.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 8671;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 8672;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 8673;
        /**
         * This is the last field. If the numbering stays unbroken, a field added after it would
         * take 8675.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 8674;
    }
}
