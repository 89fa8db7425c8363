package vchat.faceme.message;
import androidx.annotation.StyleableRes;

/**
 * The class holds only public static final int fields set from literals, so each value is a
 * compile-time constant that gets copied into every class reading it. A changed number reaches
 * callers only when they are recompiled.
 */
public final class R2 {
  /**
   * Each field name is a group prefix and an attribute name joined by an underscore. Within a
   * group the values rise by one in field order. Between groups the run can jump, so no index
   * should be computed by adding an offset across a group boundary.
   */
  public static final class styleable {
    /**
     * The androidx StyleableRes annotation marks each int as a styleable index, which lets lint
     * flag it when it is passed where another resource type is expected.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf=7690;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf=7691;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin=7692;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end=7693;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent=7694;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default=7695;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max=7696;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min=7697;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent=7698;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias=7699;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle=7700;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight=7701;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator=7702;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf=7703;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf=7704;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator=7705;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf=7706;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf=7707;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf=7708;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf=7709;
    @StyleableRes
    public static final int Constraint_layout_constraintTag=7710;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator=7711;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf=7712;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf=7713;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias=7714;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle=7715;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight=7716;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default=7717;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max=7718;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min=7719;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent=7720;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX=7721;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY=7722;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom=7723;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd=7724;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft=7725;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight=7726;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart=7727;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop=7728;
    /**
     * Constraint_ entries without the layout_ part stay in the same group and continue straight on
     * from 7728. They run 7729 to 7735.
     */
    @StyleableRes
    public static final int Constraint_motionStagger=7729;
    @StyleableRes
    public static final int Constraint_pathMotionArc=7730;
    @StyleableRes
    public static final int Constraint_pivotAnchor=7731;
    @StyleableRes
    public static final int Constraint_progress=7732;
    @StyleableRes
    public static final int Constraint_transitionEasing=7733;
    @StyleableRes
    public static final int Constraint_transitionPathRotate=7734;
    /**
     * This is the last Constraint_ value. The next constant, ContactTitleBar_backgroundColor, is
     * 7935, so the 199 values 7736 through 7934 are not assigned in this class.
     */
    @StyleableRes
    public static final int Constraint_visibilityMode=7735;
    /**
     * ContactTitleBar样式属性
     */
    @StyleableRes
    public static final int ContactTitleBar_backgroundColor=7935;
    /**
     * ContactsIndexBar样式属性
     */
    @StyleableRes
    public static final int ContactsIndexBar_focusLetterColor=7936;
    /**
     * ContactsSwipeMenuLayout_ios follows ContactsIndexBar_letterSpacingExtra at 7939 + 1 = 7940
     * with no gap. Adjacent numbers therefore do not show that two fields share a group; only the
     * name prefix does.
     */
    @StyleableRes
    public static final int ContactsIndexBar_letterColor=7937;
    @StyleableRes
    public static final int ContactsIndexBar_letterSize=7938;
    @StyleableRes
    public static final int ContactsIndexBar_letterSpacingExtra=7939;
    @StyleableRes
    public static final int ContactsSwipeMenuLayout_ios=7940;
    @StyleableRes
    public static final int ContactsSwipeMenuLayout_leftSwipe=7941;
    @StyleableRes
    public static final int ContactsSwipeMenuLayout_swipeEnable=7942;
    /**
     * Convenient banner_属性_的名字_
     */
    @StyleableRes
    public static final int ConvenientBanner_autoTurningTime=7943;
    /**
     * Both ConvenientBanner entries must be used only with that group's attribute array, like
     * every other group here.
     */
    @StyleableRes
    public static final int ConvenientBanner_canLoop=7944;
    /**
     * Coordinator layout_属性_的名字_
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines=7945;
    /**
     * CoordinatorLayout and CoordinatorLayout_Layout are separate groups. The first ends at 7946
     * and the second starts at 7947, even though "keylines" would sort after "Layout" by character
     * code.
     */
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground=7946;
    /**
     * 协调布局_布局_属性_的名字_
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity=7947;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor=7948;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity=7949;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior=7950;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges=7951;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge=7952;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline=7953;
    /**
     * Countdown ring_属性_的名字_
     */
    @StyleableRes
    public static final int CountdownRingView_ring_countdown_duration=7954;
    @StyleableRes
    public static final int CountdownRingView_ring_default_color=7955;
    @StyleableRes
    public static final int CountdownRingView_ring_progress_end_color=7956;
    @StyleableRes
    public static final int CountdownRingView_ring_progress_start_color=7957;
    @StyleableRes
    public static final int CountdownRingView_ring_stroke_width=7958;
    /**
     * 自定义属性_属性_的名字_
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName=7959;
    @StyleableRes
    public static final int CustomAttribute_customBoolean=7960;
    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue=7961;
    @StyleableRes
    public static final int CustomAttribute_customColorValue=7962;
    @StyleableRes
    public static final int CustomAttribute_customDimension=7963;
    @StyleableRes
    public static final int CustomAttribute_customFloatValue=7964;
    @StyleableRes
    public static final int CustomAttribute_customIntegerValue=7965;
    @StyleableRes
    public static final int CustomAttribute_customPixelDimension=7966;
    @StyleableRes
    public static final int CustomAttribute_customStringValue=7967;
    /**
     * 自定义浮动按钮_属性_的名字_
     */
    @StyleableRes
    public static final int CustomFloatingButton_closable=7968;
    @StyleableRes
    public static final int CustomFloatingButton_closeImg=7969;
    @StyleableRes
    public static final int CustomFloatingButton_custom_size=7970;
    /**
     * 自定义Star View_属性_的名字_
     */
    @StyleableRes
    public static final int CustomStarView_focusStar=7971;
    @StyleableRes
    public static final int CustomStarView_originalStar=7972;
    @StyleableRes
    public static final int CustomStarView_startNumber=7973;
    @StyleableRes
    public static final int CustomStarView_startSpace=7974;
    /**
     * 设计主题_属性_的名字_
     */
    @StyleableRes
    public static final int DesignTheme_bottomSheetDialogTheme=7975;
    @StyleableRes
    public static final int DesignTheme_bottomSheetStyle=7976;
    @StyleableRes
    public static final int DesignTheme_textColorError=7977;
    /**
     * Discrete seek bar_属性_的名字_
     */
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_allowTrackClickToDrag=7978;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorColor=7979;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorElevation=7980;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorFormatter=7981;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorPopupEnabled=7982;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorSeparation=7983;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_indicatorTextAppearance=7984;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_max=7985;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_min=7986;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_mirrorForRtl=7987;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_progressColor=7988;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_rippleColor=7989;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_scrubberHeight=7990;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_thumbSize=7991;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_trackBaseHeight=7992;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_trackColor=7993;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_trackHeight=7994;
    @StyleableRes
    public static final int DiscreteSeekBar_dsb_value=7995;
    /**
     * 下载进度按钮_属性_的名字_
     */
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_background_end_color=7996;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_background_second_color=7997;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_background_start_color=7998;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_radius=7999;
    /**
     * The run crosses 8000 with no break, so four-digit and five-digit values can sit side by side
     * in one group.
     */
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_text_color=8000;
    @StyleableRes
    public static final int DownloadProgressButton_progress_btn_text_cover_color=8001;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength=8002;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength=8003;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength=8004;
    @StyleableRes
    public static final int DrawerArrowToggle_color=8005;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize=8006;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars=8007;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars=8008;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness=8009;
    /**
     * Drop box header_属性_的名字_
     */
    @StyleableRes
    public static final int DropBoxHeader_dhDrawable1=8010;
    @StyleableRes
    public static final int DropBoxHeader_dhDrawable2=8011;
    @StyleableRes
    public static final int DropBoxHeader_dhDrawable3=8012;
    /**
     * Empty view_属性_的名字_
     */
    @StyleableRes
    public static final int EmptyView_hint_img=8013;
    @StyleableRes
    public static final int EmptyView_hint_text=8014;
    /**
     * Error view_属性_的名字_
     */
    @StyleableRes
    public static final int ErrorView_btn_text=8015;
    @StyleableRes
    public static final int ErrorView_img=8016;
    @StyleableRes
    public static final int ErrorView_text=8017;
    /**
     * ExtendedFloatingActionButton_elevation is 8018, but FloatingActionButton_elevation is 8044.
     * The same attribute under a different prefix gets its own index, so using one group's
     * constant on the other group's values reads a different slot.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation=8018;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec=8019;
    /**
     * hideMotionSpec and showMotionSpec also appear under FloatingActionButton, as 8048 and 8055.
     * These are not the same values as the ones here.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec=8020;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec=8021;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec=8022;
    /**
     * ExtendedFloatingActionButton_Behavior_Layout is its own group. Its behavior_autoHide value,
     * 8023, differs from FloatingActionButton_Behavior_Layout_behavior_autoHide, which is 8057.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide=8023;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink=8024;
    /**
     * Face image view_属性_的名字_
     */
    @StyleableRes
    public static final int FaceImageView_FaceAsCircle=8025;
    @StyleableRes
    public static final int FaceImageView_FaceAsRoundRect=8026;
    /**
     * FaceBlueRadus keeps its spelling because callers refer to this exact field name. Renaming it
     * breaks every reference.
     */
    @StyleableRes
    public static final int FaceImageView_FaceBlueRadus=8027;
    @StyleableRes
    public static final int FaceImageView_FaceBorderColor=8028;
    @StyleableRes
    public static final int FaceImageView_FaceBorderWidth=8029;
    @StyleableRes
    public static final int FaceImageView_FaceFailure=8030;
    @StyleableRes
    public static final int FaceImageView_FaceFailureScaleType=8031;
    @StyleableRes
    public static final int FaceImageView_FacePlaceholder=8032;
    @StyleableRes
    public static final int FaceImageView_FacePlaceholderScaleType=8033;
    @StyleableRes
    public static final int FaceImageView_FaceProcessor=8034;
    @StyleableRes
    public static final int FaceImageView_FaceRatio=8035;
    @StyleableRes
    public static final int FaceImageView_FaceResizeHeight=8036;
    @StyleableRes
    public static final int FaceImageView_FaceResizeWidth=8037;
    @StyleableRes
    public static final int FaceImageView_FaceRoundRectRadius=8038;
    /**
     * FaceRoundRectRadius comes before FaceRoundingBorderPadding. That is character-code order,
     * where the capital R in "RectRadius" sorts before the lowercase i.
     */
    @StyleableRes
    public static final int FaceImageView_FaceRoundingBorderPadding=8039;
    @StyleableRes
    public static final int FaceImageView_FaceScaleType=8040;
    /**
     * 浮动按钮_属性_的名字_
     */
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint=8041;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode=8042;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth=8043;
    @StyleableRes
    public static final int FloatingActionButton_elevation=8044;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize=8045;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize=8046;
    @StyleableRes
    public static final int FloatingActionButton_fabSize=8047;
    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec=8048;
    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ=8049;
    @StyleableRes
    public static final int FloatingActionButton_maxImageSize=8050;
    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ=8051;
    /**
     * FloatingActionButton_rippleColor is 8052, while DiscreteSeekBar_dsb_rippleColor is 7989.
     * Matching attribute names in two groups never share a value.
     */
    @StyleableRes
    public static final int FloatingActionButton_rippleColor=8052;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance=8053;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay=8054;
    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec=8055;
    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding=8056;
    /**
     * 浮动按钮_布局_属性_的名字_
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide=8057;
    /**
     * Floating button_属性_的名字_
     */
    @StyleableRes
    public static final int FloatingButton_button_text_color=8058;
    @StyleableRes
    public static final int FloatingButton_button_text_margin_top=8059;
    @StyleableRes
    public static final int FloatingButton_button_text_size=8060;
    @StyleableRes
    public static final int FloatingButton_movable=8061;
    @StyleableRes
    public static final int FloatingButton_size=8062;
    @StyleableRes
    public static final int FloatingButton_src=8063;
    @StyleableRes
    public static final int FloatingButton_text=8064;
    /**
     * 流式布局_属性_的名字_
     */
    @StyleableRes
    public static final int FlowLayout_itemSpacing=8065;
    @StyleableRes
    public static final int FlowLayout_lineSpacing=8066;
    /**
     * FontFamily_属性_的名字_
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority=8067;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts=8068;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy=8069;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout=8070;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage=8071;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery=8072;
    /**
     * 字体系列字体_属性_的名字_
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font=8073;
    /**
     * FontFamilyFont has an android_ form and a plain form of the same five attributes. The
     * android_ ones come first, so android_font is 8073 and font is 8073 + 5 = 8078. Each form is
     * a separate index and they are not interchangeable.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle=8074;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings=8075;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight=8076;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex=8077;
    @StyleableRes
    public static final int FontFamilyFont_font=8078;
    /**
     * fontStyle is 8074 in its android_ form and 8079 here, again exactly five apart.
     */
    @StyleableRes
    public static final int FontFamilyFont_fontStyle=8079;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings=8080;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight=8081;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex=8082;
    /**
     * 前景线性布局_属性_的名字_
     */
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground=8083;
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity=8084;
    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding=8085;
    @StyleableRes
    public static final int Fragment_android_id=8086;
    /**
     * Fragment_android_name is 8087, while FragmentContainerView_android_name is 8089. Each must
     * be paired with its own group.
     */
    @StyleableRes
    public static final int Fragment_android_name=8087;
    @StyleableRes
    public static final int Fragment_android_tag=8088;
    /**
     * 片段容器_视图_属性_的名字_
     */
    @StyleableRes
    public static final int FragmentContainerView_android_name=8089;
    /**
     * FragmentContainerView_android_tag is 8090, two past Fragment_android_tag at 8088.
     */
    @StyleableRes
    public static final int FragmentContainerView_android_tag=8090;
    /**
     * Fun game hit block header_属性_的名字_
     */
    @StyleableRes
    public static final int FunGameHitBlockHeader_fghBallSpeed=8091;
    @StyleableRes
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum=8092;
    /**
     * 乐趣游戏视图_属性_的名字_
     */
    @StyleableRes
    public static final int FunGameView_fghBackColor=8093;
    @StyleableRes
    public static final int FunGameView_fghLeftColor=8094;
    @StyleableRes
    public static final int FunGameView_fghMaskTextBottom=8095;
    @StyleableRes
    public static final int FunGameView_fghMaskTextSizeBottom=8096;
    @StyleableRes
    public static final int FunGameView_fghMaskTextSizeTop=8097;
    @StyleableRes
    public static final int FunGameView_fghMaskTextTop=8098;
    @StyleableRes
    public static final int FunGameView_fghMaskTextTopPull=8099;
    @StyleableRes
    public static final int FunGameView_fghMaskTextTopRelease=8100;
    @StyleableRes
    public static final int FunGameView_fghMiddleColor=8101;
    @StyleableRes
    public static final int FunGameView_fghRightColor=8102;
    @StyleableRes
    public static final int FunGameView_fghTextGameOver=8103;
    @StyleableRes
    public static final int FunGameView_fghTextLoading=8104;
    @StyleableRes
    public static final int FunGameView_fghTextLoadingFailed=8105;
    @StyleableRes
    public static final int FunGameView_fghTextLoadingFinished=8106;
    /**
     * GenericDraweeHierarchy covers 8107 through 8135, which is 29 entries, and is the largest
     * single group shown after Constraint.
     */
    @StyleableRes
    public static final int GenericDraweeHierarchy_actualImageScaleType=8107;
    @StyleableRes
    public static final int GenericDraweeHierarchy_backgroundImage=8108;
    @StyleableRes
    public static final int GenericDraweeHierarchy_fadeDuration=8109;
    @StyleableRes
    public static final int GenericDraweeHierarchy_failureImage=8110;
    @StyleableRes
    public static final int GenericDraweeHierarchy_failureImageScaleType=8111;
    @StyleableRes
    public static final int GenericDraweeHierarchy_overlayImage=8112;
    @StyleableRes
    public static final int GenericDraweeHierarchy_placeholderImage=8113;
    @StyleableRes
    public static final int GenericDraweeHierarchy_placeholderImageScaleType=8114;
    @StyleableRes
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage=8115;
    @StyleableRes
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval=8116;
    @StyleableRes
    public static final int GenericDraweeHierarchy_progressBarImage=8117;
    @StyleableRes
    public static final int GenericDraweeHierarchy_progressBarImageScaleType=8118;
    @StyleableRes
    public static final int GenericDraweeHierarchy_retryImage=8119;
    @StyleableRes
    public static final int GenericDraweeHierarchy_retryImageScaleType=8120;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundAsCircle=8121;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomEnd=8122;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomLeft=8123;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomRight=8124;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundBottomStart=8125;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopEnd=8126;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopLeft=8127;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopRight=8128;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundTopStart=8129;
    /**
     * roundWithOverlayColor comes before roundedCornerRadius because the capital W sorts before
     * the lowercase e by character code. A new attribute placed by that order would push every
     * later value in the group up by one.
     */
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundWithOverlayColor=8130;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundedCornerRadius=8131;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundingBorderColor=8132;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundingBorderPadding=8133;
    @StyleableRes
    public static final int GenericDraweeHierarchy_roundingBorderWidth=8134;
    /**
     * viewAspectRatio at 8135 closes this group. GradientColor begins directly at 8136.
     */
    @StyleableRes
    public static final int GenericDraweeHierarchy_viewAspectRatio=8135;
    /**
     * 渐变色彩_属性_的名字_
     */
    @StyleableRes
    public static final int GradientColor_android_centerColor=8136;
    @StyleableRes
    public static final int GradientColor_android_centerX=8137;
    @StyleableRes
    public static final int GradientColor_android_centerY=8138;
    @StyleableRes
    public static final int GradientColor_android_endColor=8139;
    /**
     * GradientColor_android_endX is 8140 and GradientColorItem_android_color is 8148, so the seven
     * values 8141 through 8147 are not assigned in this class.
     */
    @StyleableRes
    public static final int GradientColor_android_endX=8140;
    /**
     * 渐变色彩项目_属性_的名字_
     */
    @StyleableRes
    public static final int GradientColorItem_android_color=8148;
    /**
     * GradientColorItem_android_offset is 8148 + 1 = 8149. It is the highest value in this class.
     */
    @StyleableRes
    public static final int GradientColorItem_android_offset=8149;
  }
}
