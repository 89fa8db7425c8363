package vchat.faceme;

import androidx.annotation.StyleableRes;

// Styleable attribute index constants for the range from StateListDrawable through WaveSwipeHeader.
public final class R2 {
    /**
     * Every field is a static final int with a constant initializer, so Java treats it as a
     * compile-time constant. That lets it serve as an annotation element value or a switch case
     * label. It also means the value is copied into each class that reads it, so changing a number
     * here has no effect on already compiled callers until they are recompiled.
     */
    public static final class styleable {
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
    }
}
