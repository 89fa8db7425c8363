package vchat.faceme;
import androidx.annotation.StyleableRes;

// This file shows part of the R2 class. It holds the styleable attribute indices for
// the views from FunGameView through LureVideoCardView.
public final class R2 {

    /**
     * Every field here is a static final int with a constant initializer, so Java inlines the
     * number into any class that reads it at compile time. The constants can also serve as
     * annotation values or switch case labels. If a number changes, every user must be rebuilt, or
     * it keeps the old number. Across this class the values run from 10533 to 10793 with no gaps
     * and no repeats. A repeated value would make two attributes indistinguishable wherever the
     * int is used as a key, and it would be a compile error if both ever served as case labels in
     * the same switch.
     */
    public static final class styleable {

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
    }
}
