package vchat.faceme;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. It can be used in annotation arguments and switch case labels. It is also copied into
 * every class that uses it when that class compiles, so a changed value only reaches a user after
 * that user is recompiled; a stale copy keeps the old number without any error.
 */
public final class R2 {

  /**
   * Each name is a group prefix followed by an attribute name, and no two constants in this class
   * share a value. Within a group the numeric order does not always follow the name order, so look
   * a value up by its name and never derive it from a neighbour by adding or subtracting.
   */
  public static final class styleable {
  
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
  }
}
