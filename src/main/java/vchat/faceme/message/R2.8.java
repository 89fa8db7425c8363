package vchat.faceme.message;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * R2 holds only int constants, grouped by resource type in nested classes. Each field is static
 * final with a literal value, so it is a constant expression. javac copies the number into every
 * class that reads it, and the field can be used as a switch label or an annotation argument.
 * Changing a value here does not reach callers that are already compiled until they are
 * recompiled.
 */
public final class R2 {

    /**
     * Values are unique across all of R2, not just within one nested class: anim takes 1 to 80,
     * array 81 to 84, attr 1099 to 1345. Two fields sharing a value could not be told apart
     * wherever they are compared, and using both as case labels in one switch fails to compile as
     * a duplicate label.
     */
    public static final class anim {
        /**
         * Within each nested class, names are sorted by character code and values rise by one down
         * the list, e.g. abc_fade_in = 1, abc_fade_out = 2. The count runs on from anim into
         * array, so inserting a name here shifts every later value in anim and in array.
         */
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int account_rotate_verify_refresh = 13;
        @AnimRes
        public static final int anim_loading = 14;
        @AnimRes
        public static final int anim_marquee_in = 15;
        @AnimRes
        public static final int anim_marquee_out = 16;
        @AnimRes
        public static final int anim_rotate_loop = 17;
        @AnimRes
        public static final int anim_shake = 18;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 21;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;
        @AnimRes
        public static final int common_anim_right_to_center = 31;
        @AnimRes
        public static final int common_bottom_dialog_slide_hide = 32;
        @AnimRes
        public static final int common_bottom_dialog_slide_show = 33;
        @AnimRes
        public static final int common_top_dialog_slide_hide = 34;
        @AnimRes
        public static final int common_top_dialog_slide_show = 35;
        @AnimRes
        public static final int core_anim_alpha_one_zero = 36;
        @AnimRes
        public static final int core_anim_alpha_zero_one = 37;
        @AnimRes
        public static final int core_anim_center_to_left = 38;
        @AnimRes
        public static final int core_anim_center_to_right = 39;
        @AnimRes
        public static final int core_anim_left_to_center = 40;
        @AnimRes
        public static final int dchlib_anim_alpha_out_long_time = 41;
        @AnimRes
        public static final int dchlib_anim_empty = 42;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 43;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 44;
        @AnimRes
        public static final int design_snackbar_in = 45;
        @AnimRes
        public static final int design_snackbar_out = 46;
        @AnimRes
        public static final int enter_anim = 47;
        @AnimRes
        public static final int exit_anim = 48;
        @AnimRes
        public static final int fragment_close_enter = 49;
        @AnimRes
        public static final int fragment_close_exit = 50;
        @AnimRes
        public static final int fragment_fade_enter = 51;
        @AnimRes
        public static final int fragment_fade_exit = 52;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 53;
        @AnimRes
        public static final int fragment_open_enter = 54;
        @AnimRes
        public static final int fragment_open_exit = 55;
        @AnimRes
        public static final int h_fragment_enter = 56;
        @AnimRes
        public static final int h_fragment_exit = 57;
        @AnimRes
        public static final int h_fragment_pop_enter = 58;
        @AnimRes
        public static final int h_fragment_pop_exit = 59;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 60;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 61;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 62;
        @AnimRes
        public static final int no_anim = 63;
        @AnimRes
        public static final int pickerview_slide_in_bottom = 64;
        @AnimRes
        public static final int pickerview_slide_out_bottom = 65;
        @AnimRes
        public static final int pop_exit_no_anim = 66;
        @AnimRes
        public static final int rp_anim_face_bottom_in = 67;
        @AnimRes
        public static final int rp_anim_face_bottom_out = 68;
        @AnimRes
        public static final int rp_anim_face_left_in = 69;
        @AnimRes
        public static final int rp_anim_face_left_out = 70;
        @AnimRes
        public static final int rp_anim_face_right_in = 71;
        @AnimRes
        public static final int rp_anim_face_right_out = 72;
        @AnimRes
        public static final int rp_anim_face_top_in = 73;
        @AnimRes
        public static final int rp_anim_face_top_out = 74;
        @AnimRes
        public static final int tooltip_enter = 75;
        @AnimRes
        public static final int tooltip_exit = 76;
        @AnimRes
        public static final int v_fragment_enter = 77;
        @AnimRes
        public static final int v_fragment_exit = 78;
        @AnimRes
        public static final int v_fragment_pop_enter = 79;
        @AnimRes
        public static final int v_fragment_pop_exit = 80;
    }

    /**
     * array carries on straight after anim's last value, 80, so it uses 81 to 84. A fifth entry
     * would take 85, which is still below attr's first value of 1099.
     */
    public static final class array {
        /**
         * CoreCountryCodes sorts first because uppercase letters come before lowercase by
         * character code ('C' is 0x43, 'h' is 0x68). The capital is part of the name as written.
         */
        @ArrayRes
        public static final int CoreCountryCodes = 81;
        @ArrayRes
        public static final int heart_draw_game_rules = 82;
        @ArrayRes
        public static final int it_reconnect_interval = 83;
        @ArrayRes
        public static final int say_hello_content = 84;
    }

    /**
     * attr starts at 1099 rather than 85, so no field in R2 takes 85 to 1098. It holds 247 entries
     * (1345 - 1099 + 1), from srlFooterMaxDragRate to yearTodayStyle, in the same character-code
     * order.
     */
    public static final class attr {
        @AttrRes
        public static final int srlFooterMaxDragRate = 1099;
        @AttrRes
        public static final int srlFooterTranslationViewId = 1100;
        @AttrRes
        public static final int srlFooterTriggerRate = 1101;
        @AttrRes
        public static final int srlHeaderHeight = 1102;
        @AttrRes
        public static final int srlHeaderInsetStart = 1103;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 1104;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 1105;
        @AttrRes
        public static final int srlHeaderTriggerRate = 1106;
        @AttrRes
        public static final int srlMaxRage = 1107;
        @AttrRes
        public static final int srlNormalColor = 1108;
        @AttrRes
        public static final int srlPrimaryColor = 1109;
        @AttrRes
        public static final int srlReboundDuration = 1110;
        @AttrRes
        public static final int srlRefreshRage = 1111;
        @AttrRes
        public static final int srlTextFailed = 1112;
        @AttrRes
        public static final int srlTextFinish = 1113;
        @AttrRes
        public static final int srlTextLoading = 1114;
        @AttrRes
        public static final int srlTextNothing = 1115;
        @AttrRes
        public static final int srlTextPulling = 1116;
        @AttrRes
        public static final int srlTextRefreshing = 1117;
        @AttrRes
        public static final int srlTextRelease = 1118;
        @AttrRes
        public static final int srlTextSecondary = 1119;
        @AttrRes
        public static final int srlTextSizeTime = 1120;
        @AttrRes
        public static final int srlTextSizeTitle = 1121;
        @AttrRes
        public static final int srlTextTimeMarginTop = 1122;
        @AttrRes
        public static final int srlTextUpdate = 1123;
        @AttrRes
        public static final int stackFromEnd = 1124;
        @AttrRes
        public static final int staggered = 1125;
        @AttrRes
        public static final int startIconCheckable = 1126;
        @AttrRes
        public static final int startIconContentDescription = 1127;
        @AttrRes
        public static final int startIconDrawable = 1128;
        @AttrRes
        public static final int startIconTint = 1129;
        @AttrRes
        public static final int startIconTintMode = 1130;
        @AttrRes
        public static final int startNumber = 1131;
        @AttrRes
        public static final int startSpace = 1132;
        @AttrRes
        public static final int state_above_anchor = 1133;
        @AttrRes
        public static final int state_collapsed = 1134;
        @AttrRes
        public static final int state_collapsible = 1135;
        @AttrRes
        public static final int state_dragged = 1136;
        @AttrRes
        public static final int state_liftable = 1137;
        @AttrRes
        public static final int state_lifted = 1138;
        @AttrRes
        public static final int statusBarBackground = 1139;
        @AttrRes
        public static final int statusBarForeground = 1140;
        @AttrRes
        public static final int statusBarScrim = 1141;
        @AttrRes
        public static final int stl_clickable = 1142;
        @AttrRes
        public static final int stl_customTabTextLayoutId = 1143;
        @AttrRes
        public static final int stl_customTabTextViewId = 1144;
        @AttrRes
        public static final int stl_defaultTabBackground = 1145;
        @AttrRes
        public static final int stl_defaultTabTextAllCaps = 1146;
        @AttrRes
        public static final int stl_defaultTabTextColor = 1147;
        @AttrRes
        public static final int stl_defaultTabTextHorizontalPadding = 1148;
        @AttrRes
        public static final int stl_defaultTabTextMinWidth = 1149;
        @AttrRes
        public static final int stl_defaultTabTextSize = 1150;
        @AttrRes
        public static final int stl_distributeEvenly = 1151;
        @AttrRes
        public static final int stl_dividerColor = 1152;
        @AttrRes
        public static final int stl_dividerColors = 1153;
        @AttrRes
        public static final int stl_dividerThickness = 1154;
        @AttrRes
        public static final int stl_drawDecorationAfterTab = 1155;
        @AttrRes
        public static final int stl_indicatorAlwaysInCenter = 1156;
        @AttrRes
        public static final int stl_indicatorColor = 1157;
        @AttrRes
        public static final int stl_indicatorColors = 1158;
        @AttrRes
        public static final int stl_indicatorCornerRadius = 1159;
        @AttrRes
        public static final int stl_indicatorGravity = 1160;
        @AttrRes
        public static final int stl_indicatorInFront = 1161;
        @AttrRes
        public static final int stl_indicatorInterpolation = 1162;
        @AttrRes
        public static final int stl_indicatorThickness = 1163;
        @AttrRes
        public static final int stl_indicatorWidth = 1164;
        @AttrRes
        public static final int stl_indicatorWithoutPadding = 1165;
        @AttrRes
        public static final int stl_overlineColor = 1166;
        @AttrRes
        public static final int stl_overlineThickness = 1167;
        @AttrRes
        public static final int stl_titleOffset = 1168;
        @AttrRes
        public static final int stl_underlineColor = 1169;
        @AttrRes
        public static final int stl_underlineThickness = 1170;
        @AttrRes
        public static final int strokeColor = 1171;
        @AttrRes
        public static final int strokeWidth = 1172;
        /**
         * Sorting is by raw character code, so '_' (0x5F) falls after every uppercase letter and
         * before every lowercase one. That is why the order runs strokeColor 1171, strokeWidth
         * 1172, then stroke_color 1173. stroke_color and strokeColor are separate names with
         * separate values, so a lookup keyed by one never matches the other; the same holds for
         * stroke_width 1174 and strokeWidth 1172.
         */
        @AttrRes
        public static final int stroke_color = 1173;
        @AttrRes
        public static final int stroke_width = 1174;
        @AttrRes
        public static final int subMenuArrow = 1175;
        @AttrRes
        public static final int submitBackground = 1176;
        @AttrRes
        public static final int subtitle = 1177;
        @AttrRes
        public static final int subtitleTextAppearance = 1178;
        @AttrRes
        public static final int subtitleTextColor = 1179;
        @AttrRes
        public static final int subtitleTextStyle = 1180;
        @AttrRes
        public static final int suggestionRowLayout = 1181;
        @AttrRes
        public static final int swipeEnable = 1182;
        @AttrRes
        public static final int switchMinWidth = 1183;
        @AttrRes
        public static final int switchPadding = 1184;
        @AttrRes
        public static final int switchStyle = 1185;
        @AttrRes
        public static final int switchTextAppearance = 1186;
        @AttrRes
        public static final int tabBackground = 1187;
        @AttrRes
        public static final int tabContentStart = 1188;
        @AttrRes
        public static final int tabGravity = 1189;
        @AttrRes
        public static final int tabIconTint = 1190;
        @AttrRes
        public static final int tabIconTintMode = 1191;
        @AttrRes
        public static final int tabIndicator = 1192;
        @AttrRes
        public static final int tabIndicatorAnimationDuration = 1193;
        @AttrRes
        public static final int tabIndicatorColor = 1194;
        @AttrRes
        public static final int tabIndicatorFullWidth = 1195;
        @AttrRes
        public static final int tabIndicatorGravity = 1196;
        @AttrRes
        public static final int tabIndicatorHeight = 1197;
        @AttrRes
        public static final int tabInlineLabel = 1198;
        @AttrRes
        public static final int tabMaxWidth = 1199;
        @AttrRes
        public static final int tabMinWidth = 1200;
        @AttrRes
        public static final int tabMode = 1201;
        @AttrRes
        public static final int tabPadding = 1202;
        @AttrRes
        public static final int tabPaddingBottom = 1203;
        @AttrRes
        public static final int tabPaddingEnd = 1204;
        @AttrRes
        public static final int tabPaddingStart = 1205;
        @AttrRes
        public static final int tabPaddingTop = 1206;
        @AttrRes
        public static final int tabRippleColor = 1207;
        @AttrRes
        public static final int tabSelectedTextColor = 1208;
        @AttrRes
        public static final int tabStyle = 1209;
        @AttrRes
        public static final int tabTextAppearance = 1210;
        @AttrRes
        public static final int tabTextColor = 1211;
        @AttrRes
        public static final int tabUnboundedRipple = 1212;
        @AttrRes
        public static final int tag_gravity = 1213;
        @AttrRes
        public static final int targetId = 1214;
        @AttrRes
        public static final int task_btn_text = 1215;
        @AttrRes
        public static final int task_des = 1216;
        @AttrRes
        public static final int task_logo = 1217;
        @AttrRes
        public static final int task_title = 1218;
        @AttrRes
        public static final int telltales_tailColor = 1219;
        @AttrRes
        public static final int telltales_tailScale = 1220;
        @AttrRes
        public static final int telltales_velocityMode = 1221;
        /**
         * text sorts before all textXxx names because a name that is a prefix of another comes
         * first. That gives text 1222, then textAllCaps 1223.
         */
        @AttrRes
        public static final int text = 1222;
        @AttrRes
        public static final int textAllCaps = 1223;
        @AttrRes
        public static final int textAppearanceBody1 = 1224;
        @AttrRes
        public static final int textAppearanceBody2 = 1225;
        @AttrRes
        public static final int textAppearanceButton = 1226;
        @AttrRes
        public static final int textAppearanceCaption = 1227;
        @AttrRes
        public static final int textAppearanceHeadline1 = 1228;
        @AttrRes
        public static final int textAppearanceHeadline2 = 1229;
        @AttrRes
        public static final int textAppearanceHeadline3 = 1230;
        @AttrRes
        public static final int textAppearanceHeadline4 = 1231;
        @AttrRes
        public static final int textAppearanceHeadline5 = 1232;
        @AttrRes
        public static final int textAppearanceHeadline6 = 1233;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 1234;
        @AttrRes
        public static final int textAppearanceLineHeightEnabled = 1235;
        @AttrRes
        public static final int textAppearanceListItem = 1236;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 1237;
        @AttrRes
        public static final int textAppearanceListItemSmall = 1238;
        @AttrRes
        public static final int textAppearanceOverline = 1239;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 1240;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 1241;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 1242;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 1243;
        @AttrRes
        public static final int textAppearanceSubtitle1 = 1244;
        @AttrRes
        public static final int textAppearanceSubtitle2 = 1245;
        @AttrRes
        public static final int textColorAlertDialogListItem = 1246;
        @AttrRes
        public static final int textColorError = 1247;
        @AttrRes
        public static final int textColorSearchUrl = 1248;
        /**
         * textColor_checked 1249 follows textColorSearchUrl 1248 because 'S' (0x53) is below '_'
         * (0x5F). It is distinct from textColorError 1247 and from textColor_normal 1250.
         */
        @AttrRes
        public static final int textColor_checked = 1249;
        @AttrRes
        public static final int textColor_normal = 1250;
        @AttrRes
        public static final int textEndPadding = 1251;
        @AttrRes
        public static final int textInputStyle = 1252;
        @AttrRes
        public static final int textLocale = 1253;
        @AttrRes
        public static final int textStartPadding = 1254;
        /**
         * text_double 1255 comes after textStartPadding 1254 for the same '_' rule, so all textXxx
         * names with an uppercase next letter precede all text_xxx names.
         */
        @AttrRes
        public static final int text_double = 1255;
        @AttrRes
        public static final int text_normal = 1256;
        @AttrRes
        public static final int text_size_xfermode = 1257;
        @AttrRes
        public static final int text_xfermode = 1258;
        @AttrRes
        public static final int thPrimaryColor = 1259;
        /**
         * theme 1260 sorts after thPrimaryColor 1259 because 'P' (0x50) is below 'e' (0x65).
         * Uppercase letters anywhere in a name sort ahead of lowercase at the same position.
         */
        @AttrRes
        public static final int theme = 1260;
        @AttrRes
        public static final int themeLineHeight = 1261;
        @AttrRes
        public static final int thickness = 1262;
        @AttrRes
        public static final int thumbTextPadding = 1263;
        @AttrRes
        public static final int thumbTint = 1264;
        @AttrRes
        public static final int thumbTintMode = 1265;
        @AttrRes
        public static final int thumb_radius = 1266;
        @AttrRes
        public static final int tickMark = 1267;
        @AttrRes
        public static final int tickMarkTint = 1268;
        @AttrRes
        public static final int tickMarkTintMode = 1269;
        @AttrRes
        public static final int tint = 1270;
        @AttrRes
        public static final int tintMode = 1271;
        @AttrRes
        public static final int title = 1272;
        @AttrRes
        public static final int titleEnabled = 1273;
        @AttrRes
        public static final int titleMargin = 1274;
        @AttrRes
        public static final int titleMarginBottom = 1275;
        @AttrRes
        public static final int titleMarginEnd = 1276;
        @AttrRes
        public static final int titleMarginStart = 1277;
        @AttrRes
        public static final int titleMarginTop = 1278;
        @AttrRes
        public static final int titleMargins = 1279;
        @AttrRes
        public static final int titleTextAppearance = 1280;
        @AttrRes
        public static final int titleTextColor = 1281;
        @AttrRes
        public static final int titleTextStyle = 1282;
        @AttrRes
        public static final int toolbarId = 1283;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 1284;
        @AttrRes
        public static final int toolbarStyle = 1285;
        @AttrRes
        public static final int tooltipForegroundColor = 1286;
        @AttrRes
        public static final int tooltipFrameBackground = 1287;
        @AttrRes
        public static final int tooltipText = 1288;
        @AttrRes
        public static final int topDrawable = 1289;
        @AttrRes
        public static final int topDrawableHeight = 1290;
        @AttrRes
        public static final int topDrawableWidth = 1291;
        @AttrRes
        public static final int touchAnchorId = 1292;
        @AttrRes
        public static final int touchAnchorSide = 1293;
        @AttrRes
        public static final int touchRegionId = 1294;
        @AttrRes
        public static final int track = 1295;
        @AttrRes
        public static final int trackTint = 1296;
        @AttrRes
        public static final int trackTintMode = 1297;
        @AttrRes
        public static final int transitionDisable = 1298;
        @AttrRes
        public static final int transitionEasing = 1299;
        @AttrRes
        public static final int transitionPathRotate = 1300;
        @AttrRes
        public static final int triggerId = 1301;
        @AttrRes
        public static final int triggerReceiver = 1302;
        @AttrRes
        public static final int triggerSlack = 1303;
        @AttrRes
        public static final int ttcIndex = 1304;
        /**
         * The umano names run as one block from 1305 to 1316. A new umano name would go inside
         * that block by character code, moving every later attr value up by one.
         */
        @AttrRes
        public static final int umanoAnchorPoint = 1305;
        @AttrRes
        public static final int umanoClipPanel = 1306;
        @AttrRes
        public static final int umanoDragView = 1307;
        @AttrRes
        public static final int umanoFadeColor = 1308;
        @AttrRes
        public static final int umanoFlingVelocity = 1309;
        @AttrRes
        public static final int umanoInitialState = 1310;
        @AttrRes
        public static final int umanoOverlay = 1311;
        @AttrRes
        public static final int umanoPanelHeight = 1312;
        @AttrRes
        public static final int umanoParallaxOffset = 1313;
        @AttrRes
        public static final int umanoScrollInterpolator = 1314;
        @AttrRes
        public static final int umanoScrollableView = 1315;
        @AttrRes
        public static final int umanoShadowHeight = 1316;
        @AttrRes
        public static final int useCompatPadding = 1317;
        @AttrRes
        public static final int useMaterialThemeColors = 1318;
        @AttrRes
        public static final int viewAspectRatio = 1319;
        @AttrRes
        public static final int viewInflaterClass = 1320;
        @AttrRes
        public static final int visibilityMode = 1321;
        @AttrRes
        public static final int voiceIcon = 1322;
        @AttrRes
        public static final int warmth = 1323;
        @AttrRes
        public static final int waveDecay = 1324;
        @AttrRes
        public static final int waveOffset = 1325;
        @AttrRes
        public static final int wavePeriod = 1326;
        @AttrRes
        public static final int waveShape = 1327;
        @AttrRes
        public static final int waveVariesBy = 1328;
        /**
         * windowActionBar 1329 precedes windowActionBarOverlay 1330 by the prefix rule, and
         * windowActionModeOverlay 1331 follows because 'M' (0x4D) is above 'B' (0x42).
         */
        @AttrRes
        public static final int windowActionBar = 1329;
        @AttrRes
        public static final int windowActionBarOverlay = 1330;
        @AttrRes
        public static final int windowActionModeOverlay = 1331;
        @AttrRes
        public static final int windowFixedHeightMajor = 1332;
        @AttrRes
        public static final int windowFixedHeightMinor = 1333;
        @AttrRes
        public static final int windowFixedWidthMajor = 1334;
        @AttrRes
        public static final int windowFixedWidthMinor = 1335;
        @AttrRes
        public static final int windowMinWidthMajor = 1336;
        @AttrRes
        public static final int windowMinWidthMinor = 1337;
        @AttrRes
        public static final int windowNoTitle = 1338;
        @AttrRes
        public static final int wshAccentColor = 1339;
        @AttrRes
        public static final int wshPrimaryColor = 1340;
        @AttrRes
        public static final int wshShadowColor = 1341;
        @AttrRes
        public static final int wshShadowRadius = 1342;
        @AttrRes
        public static final int yearSelectedStyle = 1343;
        @AttrRes
        public static final int yearStyle = 1344;
        @AttrRes
        public static final int yearTodayStyle = 1345;
    }
}
