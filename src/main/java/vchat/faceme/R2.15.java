package vchat.faceme;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Holds resource numbers as int constants grouped by resource kind. Each field is static final and
 * set from a literal, so the compiler copies the number into every class that reads it. Changing a
 * value here has no effect on callers that are already compiled until they are rebuilt too.
 * Because the fields are constant expressions, they can also serve as switch case labels and
 * annotation arguments, which a runtime lookup could not.
 */
public final class R2 {

    /**
     * Attribute references are numbered 1226 through 1467 with no gaps, which gives 1467 − 1226 +
     * 1 = 242 entries. Entries are sorted by name in plain character-code order, so uppercase
     * letters come before underscore and underscore comes before lowercase. Each value is one more
     * than the one above it, so inserting a name in the middle shifts every later value by one.
     */
    public final static class attr {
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
