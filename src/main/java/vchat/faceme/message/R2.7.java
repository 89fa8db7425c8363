package vchat.faceme.message;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Holds int constants grouped by resource kind: attr, bool and color. Every field is static final
 * with a literal initializer, so each is a compile-time constant. The Java compiler copies the
 * value into every class that reads it rather than loading this field at run time. Changing any
 * number here therefore has no effect on already compiled users until they are rebuilt. Because
 * they are constants, the fields may also appear in annotation arguments and switch case labels,
 * where a non-final field would not compile.
 */
public final class R2 {

    /**
     * Attribute constants run without gaps from 85 (FaceAsCircle) to 397
     * (counterOverflowTextAppearance), which is 397 - 85 + 1 = 313 entries. Names are in plain
     * character-code order, not dictionary order. Inserting a name in the middle therefore shifts
     * the value of every later entry by one, and every holder of an inlined copy must be
     * recompiled.
     */
    public static final class attr {
        /**
         * AttrRes is an annotation only checked by lint and the IDE. It does not change the int
         * value or add any runtime check. Passing this constant where a color or bool resource is
         * expected still compiles, and only lint reports it.
         */
        @AttrRes
        public static final int FaceAsCircle=85;
        @AttrRes
        public static final int FaceAsRoundRect=86;
        /**
         * Names such as FaceBlueRadus are identifiers that callers reference directly. Renaming
         * one here breaks every source file that uses it, while keeping the same number does not.
         */
        @AttrRes
        public static final int FaceBlueRadus=87;
        @AttrRes
        public static final int FaceBorderColor=88;
        @AttrRes
        public static final int FaceBorderWidth=89;
        @AttrRes
        public static final int FaceFailure=90;
        @AttrRes
        public static final int FaceFailureScaleType=91;
        @AttrRes
        public static final int FacePlaceholder=92;
        @AttrRes
        public static final int FacePlaceholderScaleType=93;
        @AttrRes
        public static final int FaceProcessor=94;
        @AttrRes
        public static final int FaceRatio=95;
        @AttrRes
        public static final int FaceResizeHeight=96;
        @AttrRes
        public static final int FaceResizeWidth=97;
        @AttrRes
        public static final int FaceRoundRectRadius=98;
        @AttrRes
        public static final int FaceRoundingBorderPadding=99;
        @AttrRes
        public static final int FaceScaleType=100;
        /**
         * Entries starting with a lowercase letter follow all the Face entries. Uppercase letters
         * have lower character codes than lowercase ones, so FaceScaleType=100 is directly
         * followed by actionBarDivider=101.
         */
        @AttrRes
        public static final int actionBarDivider=101;
        @AttrRes
        public static final int actionBarItemBackground=102;
        @AttrRes
        public static final int actionBarPopupTheme=103;
        @AttrRes
        public static final int actionBarSize=104;
        @AttrRes
        public static final int actionBarSplitStyle=105;
        @AttrRes
        public static final int actionBarStyle=106;
        @AttrRes
        public static final int actionBarTabBarStyle=107;
        @AttrRes
        public static final int actionBarTabStyle=108;
        @AttrRes
        public static final int actionBarTabTextStyle=109;
        @AttrRes
        public static final int actionBarTheme=110;
        @AttrRes
        public static final int actionBarWidgetTheme=111;
        @AttrRes
        public static final int actionButtonStyle=112;
        @AttrRes
        public static final int actionDropDownStyle=113;
        @AttrRes
        public static final int actionLayout=114;
        @AttrRes
        public static final int actionMenuTextAppearance=115;
        @AttrRes
        public static final int actionMenuTextColor=116;
        @AttrRes
        public static final int actionModeBackground=117;
        @AttrRes
        public static final int actionModeCloseButtonStyle=118;
        @AttrRes
        public static final int actionModeCloseDrawable=119;
        @AttrRes
        public static final int actionModeCopyDrawable=120;
        @AttrRes
        public static final int actionModeCutDrawable=121;
        @AttrRes
        public static final int actionModeFindDrawable=122;
        @AttrRes
        public static final int actionModePasteDrawable=123;
        @AttrRes
        public static final int actionModePopupWindowStyle=124;
        @AttrRes
        public static final int actionModeSelectAllDrawable=125;
        @AttrRes
        public static final int actionModeShareDrawable=126;
        @AttrRes
        public static final int actionModeSplitBackground=127;
        @AttrRes
        public static final int actionModeStyle=128;
        @AttrRes
        public static final int actionModeWebSearchDrawable=129;
        @AttrRes
        public static final int actionOverflowButtonStyle=130;
        @AttrRes
        public static final int actionOverflowMenuStyle=131;
        @AttrRes
        public static final int actionProviderClass=132;
        @AttrRes
        public static final int actionTextColorAlpha=133;
        @AttrRes
        public static final int actionViewClass=134;
        @AttrRes
        public static final int activityChooserViewStyle=135;
        @AttrRes
        public static final int actualImageResource=136;
        @AttrRes
        public static final int actualImageScaleType=137;
        @AttrRes
        public static final int actualImageUri=138;
        @AttrRes
        public static final int alertDialogButtonGroupStyle=139;
        @AttrRes
        public static final int alertDialogCenterButtons=140;
        @AttrRes
        public static final int alertDialogStyle=141;
        @AttrRes
        public static final int alertDialogTheme=142;
        @AttrRes
        public static final int allowStacking=143;
        @AttrRes
        public static final int alpha=144;
        @AttrRes
        public static final int alphabeticModifiers=145;
        @AttrRes
        public static final int altSrc=146;
        @AttrRes
        public static final int animate_relativeTo=147;
        @AttrRes
        public static final int animationMode=148;
        @AttrRes
        public static final int antiAlias=149;
        @AttrRes
        public static final int appBarLayoutStyle=150;
        @AttrRes
        public static final int applyMotionScene=151;
        @AttrRes
        public static final int arcMode=152;
        @AttrRes
        public static final int arrowHeadLength=153;
        @AttrRes
        public static final int arrowShaftLength=154;
        @AttrRes
        public static final int aspectRatio=155;
        /**
         * A trailing digit sorts after the plain name, so aspectRatio2 comes right after
         * aspectRatio and takes the next value, 156.
         */
        @AttrRes
        public static final int aspectRatio2=156;
        @AttrRes
        public static final int attributeName=157;
        @AttrRes
        public static final int autoCompleteTextViewStyle=158;
        @AttrRes
        public static final int autoFocus=159;
        @AttrRes
        public static final int autoPlay=160;
        @AttrRes
        public static final int autoSizeMaxTextSize=161;
        @AttrRes
        public static final int autoSizeMinTextSize=162;
        @AttrRes
        public static final int autoSizePresetSizes=163;
        @AttrRes
        public static final int autoSizeStepGranularity=164;
        @AttrRes
        public static final int autoSizeTextType=165;
        @AttrRes
        public static final int autoTransition=166;
        @AttrRes
        public static final int autoTurningTime=167;
        @AttrRes
        public static final int backColor=168;
        @AttrRes
        public static final int backWidth=169;
        @AttrRes
        public static final int background=170;
        @AttrRes
        public static final int backgroundColor=171;
        @AttrRes
        public static final int backgroundImage=172;
        @AttrRes
        public static final int backgroundInsetBottom=173;
        @AttrRes
        public static final int backgroundInsetEnd=174;
        @AttrRes
        public static final int backgroundInsetStart=175;
        @AttrRes
        public static final int backgroundInsetTop=176;
        @AttrRes
        public static final int backgroundOverlayColorAlpha=177;
        @AttrRes
        public static final int backgroundSplit=178;
        @AttrRes
        public static final int backgroundStacked=179;
        @AttrRes
        public static final int backgroundTint=180;
        @AttrRes
        public static final int backgroundTintMode=181;
        @AttrRes
        public static final int badgeGravity=182;
        @AttrRes
        public static final int badgeStyle=183;
        @AttrRes
        public static final int badgeTextColor=184;
        @AttrRes
        public static final int barColor=185;
        @AttrRes
        public static final int barLength=186;
        @AttrRes
        public static final int barrierAllowsGoneWidgets=187;
        @AttrRes
        public static final int barrierDirection=188;
        @AttrRes
        public static final int barrierMargin=189;
        @AttrRes
        public static final int behavior_autoHide=190;
        @AttrRes
        public static final int behavior_autoShrink=191;
        @AttrRes
        public static final int behavior_expandedOffset=192;
        @AttrRes
        public static final int behavior_fitToContents=193;
        @AttrRes
        public static final int behavior_halfExpandedRatio=194;
        @AttrRes
        public static final int behavior_hideable=195;
        @AttrRes
        public static final int behavior_overlapTop=196;
        @AttrRes
        public static final int behavior_peekHeight=197;
        @AttrRes
        public static final int behavior_saveFlags=198;
        @AttrRes
        public static final int behavior_skipCollapsed=199;
        @AttrRes
        public static final int bgColor=200;
        @AttrRes
        public static final int borderWidth=201;
        /**
         * The underscore's character code lies between uppercase and lowercase letters. That
         * places border_color after borderWidth, whose W sorts lower, and before
         * borderlessButtonStyle, whose l sorts higher.
         */
        @AttrRes
        public static final int border_color=202;
        @AttrRes
        public static final int border_width=203;
        @AttrRes
        public static final int borderlessButtonStyle=204;
        @AttrRes
        public static final int bottomAppBarStyle=205;
        @AttrRes
        public static final int bottomNavigationStyle=206;
        @AttrRes
        public static final int bottomSheetDialogTheme=207;
        @AttrRes
        public static final int bottomSheetStyle=208;
        @AttrRes
        public static final int boxBackgroundColor=209;
        @AttrRes
        public static final int boxBackgroundMode=210;
        @AttrRes
        public static final int boxCollapsedPaddingTop=211;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd=212;
        @AttrRes
        public static final int boxCornerRadiusBottomStart=213;
        @AttrRes
        public static final int boxCornerRadiusTopEnd=214;
        @AttrRes
        public static final int boxCornerRadiusTopStart=215;
        @AttrRes
        public static final int boxStrokeColor=216;
        @AttrRes
        public static final int boxStrokeWidth=217;
        @AttrRes
        public static final int boxStrokeWidthFocused=218;
        @AttrRes
        public static final int brightness=219;
        @AttrRes
        public static final int btn_text=220;
        @AttrRes
        public static final int bubble_layout_arrow_index=221;
        @AttrRes
        public static final int bubble_layout_arrow_margin=222;
        @AttrRes
        public static final int bubble_layout_arrow_position=223;
        @AttrRes
        public static final int bubble_layout_background_image_res_id=224;
        @AttrRes
        public static final int bubble_layout_icon_res_id=225;
        @AttrRes
        public static final int bubble_layout_is_big_picture=226;
        @AttrRes
        public static final int bubble_layout_is_custom_picture=227;
        @AttrRes
        public static final int bubble_layout_need_auto_dismiss=228;
        @AttrRes
        public static final int bubble_layout_picture_exist=229;
        @AttrRes
        public static final int bubble_layout_round_corner=230;
        @AttrRes
        public static final int bubble_layout_subtitle=231;
        @AttrRes
        public static final int bubble_layout_subtitle_text_size=232;
        @AttrRes
        public static final int bubble_layout_title=233;
        @AttrRes
        public static final int bubble_layout_title_text_size=234;
        @AttrRes
        public static final int buttonBarButtonStyle=235;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=236;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=237;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=238;
        @AttrRes
        public static final int buttonBarStyle=239;
        @AttrRes
        public static final int buttonCompat=240;
        @AttrRes
        public static final int buttonGravity=241;
        @AttrRes
        public static final int buttonIconDimen=242;
        @AttrRes
        public static final int buttonPanelSideLayout=243;
        @AttrRes
        public static final int buttonStyle=244;
        @AttrRes
        public static final int buttonStyleSmall=245;
        @AttrRes
        public static final int buttonTint=246;
        @AttrRes
        public static final int buttonTintMode=247;
        @AttrRes
        public static final int button_text_color=248;
        @AttrRes
        public static final int button_text_margin_top=249;
        @AttrRes
        public static final int button_text_size=250;
        @AttrRes
        public static final int canLoop=251;
        @AttrRes
        public static final int cardBackgroundColor=252;
        @AttrRes
        public static final int cardCornerRadius=253;
        @AttrRes
        public static final int cardElevation=254;
        @AttrRes
        public static final int cardForegroundColor=255;
        @AttrRes
        public static final int cardMaxElevation=256;
        @AttrRes
        public static final int cardPreventCornerOverlap=257;
        @AttrRes
        public static final int cardUseCompatPadding=258;
        @AttrRes
        public static final int cardViewStyle=259;
        @AttrRes
        public static final int chainUseRtl=260;
        @AttrRes
        public static final int checkboxStyle=261;
        @AttrRes
        public static final int checked=262;
        @AttrRes
        public static final int checkedButton=263;
        @AttrRes
        public static final int checkedChip=264;
        @AttrRes
        public static final int checkedIcon=265;
        @AttrRes
        public static final int checkedIconEnabled=266;
        @AttrRes
        public static final int checkedIconTint=267;
        @AttrRes
        public static final int checkedIconVisible=268;
        @AttrRes
        public static final int checkedTextViewStyle=269;
        @AttrRes
        public static final int checked_model=270;
        @AttrRes
        public static final int chipBackgroundColor=271;
        @AttrRes
        public static final int chipCornerRadius=272;
        @AttrRes
        public static final int chipEndPadding=273;
        @AttrRes
        public static final int chipGroupStyle=274;
        @AttrRes
        public static final int chipIcon=275;
        @AttrRes
        public static final int chipIconEnabled=276;
        @AttrRes
        public static final int chipIconSize=277;
        @AttrRes
        public static final int chipIconTint=278;
        @AttrRes
        public static final int chipIconVisible=279;
        @AttrRes
        public static final int chipMinHeight=280;
        @AttrRes
        public static final int chipMinTouchTargetSize=281;
        @AttrRes
        public static final int chipSpacing=282;
        @AttrRes
        public static final int chipSpacingHorizontal=283;
        @AttrRes
        public static final int chipSpacingVertical=284;
        @AttrRes
        public static final int chipStandaloneStyle=285;
        @AttrRes
        public static final int chipStartPadding=286;
        @AttrRes
        public static final int chipStrokeColor=287;
        @AttrRes
        public static final int chipStrokeWidth=288;
        @AttrRes
        public static final int chipStyle=289;
        @AttrRes
        public static final int chipSurfaceColor=290;
        @AttrRes
        public static final int circleRadius=291;
        @AttrRes
        public static final int clearIcon=292;
        @AttrRes
        public static final int clearsAfterStop=293;
        @AttrRes
        public static final int clickAction=294;
        @AttrRes
        public static final int clip_background=295;
        @AttrRes
        public static final int closable=296;
        @AttrRes
        public static final int closeIcon=297;
        @AttrRes
        public static final int closeIconEnabled=298;
        @AttrRes
        public static final int closeIconEndPadding=299;
        @AttrRes
        public static final int closeIconSize=300;
        @AttrRes
        public static final int closeIconStartPadding=301;
        @AttrRes
        public static final int closeIconTint=302;
        @AttrRes
        public static final int closeIconVisible=303;
        @AttrRes
        public static final int closeImg=304;
        @AttrRes
        public static final int closeItemLayout=305;
        @AttrRes
        public static final int collapseContentDescription=306;
        @AttrRes
        public static final int collapseIcon=307;
        @AttrRes
        public static final int collapsedTitleGravity=308;
        @AttrRes
        public static final int collapsedTitleTextAppearance=309;
        @AttrRes
        public static final int color=310;
        @AttrRes
        public static final int colorAccent=311;
        @AttrRes
        public static final int colorBackgroundFloating=312;
        @AttrRes
        public static final int colorButtonNormal=313;
        @AttrRes
        public static final int colorControlActivated=314;
        @AttrRes
        public static final int colorControlHighlight=315;
        @AttrRes
        public static final int colorControlNormal=316;
        @AttrRes
        public static final int colorError=317;
        @AttrRes
        public static final int colorFilter=318;
        @AttrRes
        public static final int colorOnBackground=319;
        @AttrRes
        public static final int colorOnError=320;
        @AttrRes
        public static final int colorOnPrimary=321;
        @AttrRes
        public static final int colorOnPrimarySurface=322;
        @AttrRes
        public static final int colorOnSecondary=323;
        @AttrRes
        public static final int colorOnSurface=324;
        @AttrRes
        public static final int colorPrimary=325;
        @AttrRes
        public static final int colorPrimaryDark=326;
        @AttrRes
        public static final int colorPrimarySurface=327;
        @AttrRes
        public static final int colorPrimaryVariant=328;
        @AttrRes
        public static final int colorSecondary=329;
        @AttrRes
        public static final int colorSecondaryVariant=330;
        @AttrRes
        public static final int colorSurface=331;
        @AttrRes
        public static final int colorSwitchThumbNormal=332;
        @AttrRes
        public static final int commitIcon=333;
        @AttrRes
        public static final int common_attr_color_accent=334;
        @AttrRes
        public static final int common_attr_color_primary=335;
        @AttrRes
        public static final int common_awv_centerTextColor=336;
        @AttrRes
        public static final int common_awv_dividerTextColor=337;
        @AttrRes
        public static final int common_awv_initialPosition=338;
        @AttrRes
        public static final int common_awv_isLoop=339;
        @AttrRes
        public static final int common_awv_itemsVisibleCount=340;
        @AttrRes
        public static final int common_awv_lineSpace=341;
        @AttrRes
        public static final int common_awv_outerTextColor=342;
        @AttrRes
        public static final int common_awv_scaleX=343;
        @AttrRes
        public static final int common_awv_textsize=344;
        @AttrRes
        public static final int common_civ_border_color=345;
        @AttrRes
        public static final int common_civ_border_overlay=346;
        @AttrRes
        public static final int common_civ_border_width=347;
        @AttrRes
        public static final int common_civ_circle_background_color=348;
        @AttrRes
        public static final int common_icv_et_bg_focus=349;
        @AttrRes
        public static final int common_icv_et_bg_normal=350;
        @AttrRes
        public static final int common_icv_et_divider_drawable=351;
        @AttrRes
        public static final int common_icv_et_number=352;
        @AttrRes
        public static final int common_icv_et_text_color=353;
        @AttrRes
        public static final int common_icv_et_text_size=354;
        @AttrRes
        public static final int common_icv_et_width=355;
        @AttrRes
        public static final int constraintSet=356;
        @AttrRes
        public static final int constraintSetEnd=357;
        @AttrRes
        public static final int constraintSetStart=358;
        @AttrRes
        public static final int constraint_referenced_ids=359;
        @AttrRes
        public static final int constraints=360;
        @AttrRes
        public static final int content=361;
        @AttrRes
        public static final int contentDescription=362;
        @AttrRes
        public static final int contentInsetEnd=363;
        @AttrRes
        public static final int contentInsetEndWithActions=364;
        @AttrRes
        public static final int contentInsetLeft=365;
        @AttrRes
        public static final int contentInsetRight=366;
        @AttrRes
        public static final int contentInsetStart=367;
        @AttrRes
        public static final int contentInsetStartWithNavigation=368;
        @AttrRes
        public static final int contentPadding=369;
        @AttrRes
        public static final int contentPaddingBottom=370;
        @AttrRes
        public static final int contentPaddingLeft=371;
        @AttrRes
        public static final int contentPaddingRight=372;
        @AttrRes
        public static final int contentPaddingTop=373;
        @AttrRes
        public static final int contentScrim=374;
        @AttrRes
        public static final int contrast=375;
        @AttrRes
        public static final int controlBackground=376;
        @AttrRes
        public static final int coordinatorLayoutStyle=377;
        @AttrRes
        public static final int cornerFamily=378;
        @AttrRes
        public static final int cornerFamilyBottomLeft=379;
        @AttrRes
        public static final int cornerFamilyBottomRight=380;
        @AttrRes
        public static final int cornerFamilyTopLeft=381;
        @AttrRes
        public static final int cornerFamilyTopRight=382;
        @AttrRes
        public static final int cornerRadius=383;
        @AttrRes
        public static final int cornerSize=384;
        @AttrRes
        public static final int cornerSizeBottomLeft=385;
        @AttrRes
        public static final int cornerSizeBottomRight=386;
        @AttrRes
        public static final int cornerSizeTopLeft=387;
        @AttrRes
        public static final int cornerSizeTopRight=388;
        @AttrRes
        public static final int corner_bottom_left_radius=389;
        @AttrRes
        public static final int corner_bottom_right_radius=390;
        @AttrRes
        public static final int corner_radius=391;
        @AttrRes
        public static final int corner_radius_uicicle=392;
        @AttrRes
        public static final int corner_top_left_radius=393;
        @AttrRes
        public static final int corner_top_right_radius=394;
        @AttrRes
        public static final int counterEnabled=395;
        @AttrRes
        public static final int counterMaxLength=396;
        /**
         * This is the last attribute, at 397. The bool block does not continue from 398 but starts
         * at 1346, so values are only consecutive within a block, never across blocks. Code must
         * not derive a bool or color constant by adding an offset to an attribute constant.
         */
        @AttrRes
        public static final int counterOverflowTextAppearance=397;
    }
    /**
     * Bool constants run from 1346 to 1354, which is nine entries. The range does not overlap the
     * attr range (85 to 397) or the color range (1749 to 1772), so within this class a given
     * number belongs to at most one field.
     */
    public static final class bool {
        /**
         * BoolRes, like AttrRes, only guides lint and adds no runtime behaviour. The value is a
         * plain int, and reading it without a resource lookup gives the number, not a boolean.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs=1346;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb=1347;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive=1348;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=1349;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=1350;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon=1351;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=1352;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=1353;
        /**
         * This entry has a different prefix from the abc_ ones above, yet it still continues the
         * sequence at 1354. The numbering follows sorted name order only, not any grouping by
         * prefix.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps=1354;
    }
    /**
     * Color constants run from 1749 to 1772, which is 24 entries, in the same character-code
     * order. Their numbers do not start at the next value after the bool block either.
     */
    public static final class color {
        /**
         * ColorRes marks the int as a color resource reference for lint. The number itself is not
         * an ARGB color value. Passing it straight to an API that takes a color int compiles, but
         * it uses the number as the color instead of looking it up.
         */
        @ColorRes
        public static final int selector_color_intimate_degree_grade_desc=1749;
        @ColorRes
        public static final int selector_tag_color=1750;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=1751;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=1752;
        @ColorRes
        public static final int switch_thumb_material_dark=1753;
        @ColorRes
        public static final int switch_thumb_material_light=1754;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=1755;
        @ColorRes
        public static final int switch_thumb_normal_material_light=1756;
        @ColorRes
        public static final int test_mtrl_calendar_day=1757;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected=1758;
        @ColorRes
        public static final int textGray=1759;
        @ColorRes
        public static final int textNormal=1760;
        @ColorRes
        public static final int tooltip_background_dark=1761;
        @ColorRes
        public static final int tooltip_background_light=1762;
        /**
         * trans and transparent are separate fields with separate values, 1763 and 1764. Nothing
         * here makes them equal, so code that compares constants must use the one it means.
         */
        @ColorRes
        public static final int trans=1763;
        @ColorRes
        public static final int transparent=1764;
        @ColorRes
        public static final int upsdk_black=1765;
        @ColorRes
        public static final int upsdk_blue_text_007dff=1766;
        @ColorRes
        public static final int upsdk_category_button_select_pressed=1767;
        @ColorRes
        public static final int upsdk_category_button_select_stroke=1768;
        @ColorRes
        public static final int upsdk_white=1769;
        @ColorRes
        public static final int video_comment_text=1770;
        @ColorRes
        public static final int white=1771;
        /**
         * This is the last color, at 1772. Appending a name that sorts after white_90 takes 1773
         * and leaves earlier values unchanged, while any name sorting earlier shifts the entries
         * that follow it.
         */
        @ColorRes
        public static final int white_90=1772;
    }
}
