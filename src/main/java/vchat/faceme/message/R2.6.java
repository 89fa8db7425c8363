package vchat.faceme.message;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds integer resource identifiers as public static final fields with constant initializers.
 * They are compile-time constants, so they can appear in annotation arguments and switch labels,
 * and javac copies each value into every class that reads it. Code compiled against these fields
 * keeps the old number after a value here changes, until that code is recompiled too.
 */
public final class R2 {
    
    /**
     * Dimension identifiers in one unbroken run from 2049 to 2268, with no gaps and no repeats.
     * The numbers follow ASCII order of the field names, not the order the fields are declared in.
     * Moving a declaration changes nothing, but renaming a field without renumbering breaks that
     * correspondence.
     */
    public static final class dimen {

        public static final @DimenRes int notification_action_icon_size = 2206;

        public static final @DimenRes int notification_action_text_size = 2207;

        public static final @DimenRes int notification_big_circle_margin = 2208;

        public static final @DimenRes int notification_content_margin_start = 2209;

        public static final @DimenRes int notification_large_icon_height = 2210;

        public static final @DimenRes int notification_large_icon_width = 2211;

        public static final @DimenRes int notification_main_column_padding_top = 2212;

        public static final @DimenRes int notification_media_narrow_margin = 2213;

        public static final @DimenRes int notification_right_icon_size = 2214;

        public static final @DimenRes int notification_right_side_padding_top = 2215;

        public static final @DimenRes int notification_small_icon_background_padding = 2216;

        public static final @DimenRes int notification_small_icon_size_as_large = 2217;

        public static final @DimenRes int notification_subtext_size = 2218;

        public static final @DimenRes int notification_top_pad = 2219;

        public static final @DimenRes int notification_top_pad_large_text = 2220;

        public static final @DimenRes int rc_layout_margin_16 = 2221;

        /**
         * The red_point fields take 2222 to 2230 by name order. The corner_lb_radius field gets
         * 2222 and this stroke_width field gets 2230, even though they are declared in the reverse
         * order. Check the number, not the neighbouring line, when comparing entries.
         */
        public static final @DimenRes int red_point_stroke_width = 2230;

        public static final @DimenRes int red_point_prompt_corner_radius = 2224;

        public static final @DimenRes int red_point_prompt_corner_lt_radius = 2223;

        public static final @DimenRes int red_point_prompt_corner_lb_radius = 2222;

        public static final @DimenRes int red_point_simple_with_stroke_size = 2229;

        public static final @DimenRes int red_point_simple_size = 2228;

        public static final @DimenRes int red_point_prompt_with_stroke_height = 2227;

        public static final @DimenRes int red_point_prompt_padding = 2226;

        public static final @DimenRes int red_point_prompt_height = 2225;

        public static final @DimenRes int subtitle_corner_radius = 2244;

        public static final @DimenRes int subtitle_outline_width = 2245;

        public static final @DimenRes int subtitle_shadow_offset = 2246;

        public static final @DimenRes int subtitle_shadow_radius = 2247;

        public static final @DimenRes int test_mtrl_calendar_day_cornerSize = 2248;

        public static final @DimenRes int text_15dp = 2249;

        public static final @DimenRes int text_big_20dp = 2250;

        public static final @DimenRes int text_big_24dp = 2251;

        public static final @DimenRes int text_big_30dp = 2252;

        public static final @DimenRes int text_l_16dp = 2253;

        public static final @DimenRes int text_m_12dp = 2254;

        public static final @DimenRes int text_normal_18dp = 2255;

        public static final @DimenRes int text_s_14dp = 2256;

        /**
         * text_xm_10dp is 2258 and text_s_14dp is 2256. text_size_20 takes the 2257 between them,
         * because '_' (0x5F) sorts before 'i' (0x69). So "text_s_" comes before "text_si".
         */
        public static final @DimenRes int text_xm_10dp = 2258;

        /**
         * The sp_ fields sort as text, not as numbers. sp_10 through sp_18 are 2231 to 2239, then
         * sp_20, sp_21, sp_24 and sp_32 are 2240 to 2243. The suffix only orders the names; it is
         * never used as a size anywhere shown.
         */
        public static final @DimenRes int sp_10 = 2231;

        public static final @DimenRes int text_size_20 = 2257;

        /**
         * Declared in descending suffix order but numbered ascending. sp_32 is the highest of the
         * group at 2243.
         */
        public static final @DimenRes int sp_32 = 2243;

        public static final @DimenRes int sp_24 = 2242;

        public static final @DimenRes int sp_21 = 2241;

        public static final @DimenRes int sp_20 = 2240;

        public static final @DimenRes int sp_18 = 2239;

        public static final @DimenRes int sp_17 = 2238;

        public static final @DimenRes int sp_16 = 2237;

        public static final @DimenRes int sp_15 = 2236;

        public static final @DimenRes int sp_14 = 2235;

        public static final @DimenRes int sp_13 = 2234;

        public static final @DimenRes int sp_12 = 2233;

        public static final @DimenRes int sp_11 = 2232;

        /**
         * Last two values of the run. upsdk_dialog_content_size (2267) precedes
         * upsdk_dialog_subtitle_size (2268) by name, the reverse of their declaration order.
         */
        public static final @DimenRes int upsdk_dialog_subtitle_size = 2268;

        public static final @DimenRes int upsdk_dialog_content_size = 2267;

        public static final @DimenRes int tooltip_corner_radius = 2259;

        public static final @DimenRes int tooltip_horizontal_padding = 2260;

        public static final @DimenRes int tooltip_margin = 2261;

        public static final @DimenRes int tooltip_precise_anchor_extra_offset = 2262;

        public static final @DimenRes int tooltip_precise_anchor_threshold = 2263;

        public static final @DimenRes int tooltip_vertical_padding = 2264;

        public static final @DimenRes int tooltip_y_offset_non_touch = 2265;

        public static final @DimenRes int tooltip_y_offset_touch = 2266;

        /**
         * The material_, media_ and mtrl_ groups take 2055 to 2205. They sit after login_ (2049 to
         * 2051) and margin_ (2052 to 2054), which are declared much further down. The
         * notification_ block (2206 onward) sorts after all of them.
         */
        public static final @DimenRes int material_emphasis_disabled = 2055;

        public static final @DimenRes int material_emphasis_high_type = 2056;

        public static final @DimenRes int material_emphasis_medium = 2057;

        public static final @DimenRes int material_text_view_test_line_height = 2058;

        public static final @DimenRes int material_text_view_test_line_height_override = 2059;

        public static final @DimenRes int media_margin = 2060;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_bottom = 2061;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_end = 2062;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_start = 2063;

        public static final @DimenRes int mtrl_alert_dialog_background_inset_top = 2064;

        public static final @DimenRes int mtrl_alert_dialog_picker_background_inset = 2065;

        public static final @DimenRes int mtrl_badge_horizontal_edge_offset = 2066;

        public static final @DimenRes int mtrl_badge_long_text_horizontal_padding = 2067;

        public static final @DimenRes int mtrl_badge_radius = 2068;

        public static final @DimenRes int mtrl_badge_text_horizontal_edge_offset = 2069;

        public static final @DimenRes int mtrl_badge_text_size = 2070;

        public static final @DimenRes int mtrl_badge_with_text_radius = 2071;

        public static final @DimenRes int mtrl_bottomappbar_fabOffsetEndMode = 2072;

        public static final @DimenRes int mtrl_bottomappbar_fab_bottom_margin = 2073;

        public static final @DimenRes int mtrl_bottomappbar_fab_cradle_margin = 2074;

        public static final @DimenRes int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2075;

        public static final @DimenRes int mtrl_bottomappbar_fab_cradle_vertical_offset = 2076;

        public static final @DimenRes int mtrl_bottomappbar_height = 2077;

        public static final @DimenRes int mtrl_btn_corner_radius = 2078;

        public static final @DimenRes int mtrl_btn_dialog_btn_min_width = 2079;

        public static final @DimenRes int mtrl_btn_disabled_elevation = 2080;

        public static final @DimenRes int mtrl_btn_disabled_z = 2081;

        public static final @DimenRes int mtrl_btn_elevation = 2082;

        public static final @DimenRes int mtrl_btn_focused_z = 2083;

        public static final @DimenRes int mtrl_btn_hovered_z = 2084;

        public static final @DimenRes int mtrl_btn_icon_btn_padding_left = 2085;

        public static final @DimenRes int mtrl_btn_icon_padding = 2086;

        public static final @DimenRes int mtrl_btn_inset = 2087;

        public static final @DimenRes int mtrl_btn_letter_spacing = 2088;

        public static final @DimenRes int mtrl_btn_padding_bottom = 2089;

        public static final @DimenRes int mtrl_btn_padding_left = 2090;

        public static final @DimenRes int mtrl_btn_padding_right = 2091;

        public static final @DimenRes int mtrl_btn_padding_top = 2092;

        public static final @DimenRes int mtrl_btn_pressed_z = 2093;

        public static final @DimenRes int mtrl_btn_stroke_size = 2094;

        public static final @DimenRes int mtrl_btn_text_btn_icon_padding = 2095;

        public static final @DimenRes int mtrl_btn_text_btn_padding_left = 2096;

        public static final @DimenRes int mtrl_btn_text_btn_padding_right = 2097;

        public static final @DimenRes int mtrl_btn_text_size = 2098;

        public static final @DimenRes int mtrl_btn_z = 2099;

        public static final @DimenRes int mtrl_calendar_action_height = 2100;

        public static final @DimenRes int mtrl_calendar_action_padding = 2101;

        public static final @DimenRes int mtrl_calendar_bottom_padding = 2102;

        public static final @DimenRes int mtrl_calendar_content_padding = 2103;

        public static final @DimenRes int mtrl_calendar_day_corner = 2104;

        public static final @DimenRes int mtrl_calendar_day_height = 2105;

        public static final @DimenRes int mtrl_calendar_day_horizontal_padding = 2106;

        public static final @DimenRes int mtrl_calendar_day_today_stroke = 2107;

        public static final @DimenRes int mtrl_calendar_day_vertical_padding = 2108;

        public static final @DimenRes int mtrl_calendar_day_width = 2109;

        public static final @DimenRes int mtrl_calendar_days_of_week_height = 2110;

        public static final @DimenRes int mtrl_calendar_dialog_background_inset = 2111;

        public static final @DimenRes int mtrl_calendar_header_content_padding = 2112;

        public static final @DimenRes int mtrl_calendar_header_content_padding_fullscreen = 2113;

        public static final @DimenRes int mtrl_calendar_header_divider_thickness = 2114;

        public static final @DimenRes int mtrl_calendar_header_height = 2115;

        public static final @DimenRes int mtrl_calendar_header_height_fullscreen = 2116;

        public static final @DimenRes int mtrl_calendar_header_selection_line_height = 2117;

        public static final @DimenRes int mtrl_calendar_header_text_padding = 2118;

        public static final @DimenRes int mtrl_calendar_header_toggle_margin_bottom = 2119;

        public static final @DimenRes int mtrl_calendar_header_toggle_margin_top = 2120;

        public static final @DimenRes int mtrl_calendar_landscape_header_width = 2121;

        /**
         * margin_l, margin_m and margin_xs are 2052, 2053 and 2054 in name order, declared here in
         * reverse.
         */
        public static final @DimenRes int margin_xs = 2054;

        public static final @DimenRes int margin_m = 2053;

        public static final @DimenRes int margin_l = 2052;

        public static final @DimenRes int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2122;

        public static final @DimenRes int mtrl_calendar_month_horizontal_padding = 2123;

        public static final @DimenRes int mtrl_calendar_month_vertical_padding = 2124;

        public static final @DimenRes int mtrl_calendar_navigation_bottom_padding = 2125;

        public static final @DimenRes int mtrl_calendar_navigation_height = 2126;

        public static final @DimenRes int mtrl_calendar_navigation_top_padding = 2127;

        public static final @DimenRes int mtrl_calendar_pre_l_text_clip_padding = 2128;

        public static final @DimenRes int mtrl_calendar_selection_baseline_to_top_fullscreen = 2129;

        public static final @DimenRes int mtrl_calendar_selection_text_baseline_to_bottom = 2130;

        public static final @DimenRes int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131;

        public static final @DimenRes int mtrl_calendar_selection_text_baseline_to_top = 2132;

        public static final @DimenRes int mtrl_calendar_text_input_padding_top = 2133;

        public static final @DimenRes int mtrl_calendar_title_baseline_to_top = 2134;

        public static final @DimenRes int mtrl_calendar_title_baseline_to_top_fullscreen = 2135;

        public static final @DimenRes int mtrl_calendar_year_corner = 2136;

        public static final @DimenRes int mtrl_calendar_year_height = 2137;

        public static final @DimenRes int mtrl_calendar_year_horizontal_padding = 2138;

        public static final @DimenRes int mtrl_calendar_year_vertical_padding = 2139;

        public static final @DimenRes int mtrl_calendar_year_width = 2140;

        public static final @DimenRes int mtrl_card_checked_icon_margin = 2141;

        public static final @DimenRes int mtrl_card_checked_icon_size = 2142;

        public static final @DimenRes int mtrl_card_corner_radius = 2143;

        public static final @DimenRes int mtrl_card_dragged_z = 2144;

        public static final @DimenRes int mtrl_card_elevation = 2145;

        public static final @DimenRes int mtrl_card_spacing = 2146;

        public static final @DimenRes int mtrl_chip_pressed_translation_z = 2147;

        public static final @DimenRes int mtrl_chip_text_size = 2148;

        public static final @DimenRes int mtrl_exposed_dropdown_menu_popup_elevation = 2149;

        public static final @DimenRes int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2150;

        public static final @DimenRes int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2151;

        public static final @DimenRes int mtrl_extended_fab_bottom_padding = 2152;

        public static final @DimenRes int mtrl_extended_fab_corner_radius = 2153;

        public static final @DimenRes int mtrl_extended_fab_disabled_elevation = 2154;

        public static final @DimenRes int mtrl_extended_fab_disabled_translation_z = 2155;

        public static final @DimenRes int mtrl_extended_fab_elevation = 2156;

        public static final @DimenRes int mtrl_extended_fab_end_padding = 2157;

        public static final @DimenRes int mtrl_extended_fab_end_padding_icon = 2158;

        public static final @DimenRes int mtrl_extended_fab_icon_size = 2159;

        public static final @DimenRes int mtrl_extended_fab_icon_text_spacing = 2160;

        public static final @DimenRes int mtrl_extended_fab_min_height = 2161;

        public static final @DimenRes int mtrl_extended_fab_min_width = 2162;

        public static final @DimenRes int mtrl_extended_fab_start_padding = 2163;

        public static final @DimenRes int mtrl_extended_fab_start_padding_icon = 2164;

        public static final @DimenRes int mtrl_extended_fab_top_padding = 2165;

        public static final @DimenRes int mtrl_extended_fab_translation_z_base = 2166;

        public static final @DimenRes int mtrl_extended_fab_translation_z_hovered_focused = 2167;

        public static final @DimenRes int mtrl_extended_fab_translation_z_pressed = 2168;

        public static final @DimenRes int mtrl_fab_elevation = 2169;

        public static final @DimenRes int mtrl_fab_min_touch_target = 2170;

        public static final @DimenRes int mtrl_fab_translation_z_hovered_focused = 2171;

        public static final @DimenRes int mtrl_fab_translation_z_pressed = 2172;

        public static final @DimenRes int mtrl_high_ripple_default_alpha = 2173;

        public static final @DimenRes int mtrl_high_ripple_focused_alpha = 2174;

        public static final @DimenRes int mtrl_high_ripple_hovered_alpha = 2175;

        public static final @DimenRes int mtrl_high_ripple_pressed_alpha = 2176;

        public static final @DimenRes int mtrl_large_touch_target = 2177;

        public static final @DimenRes int mtrl_low_ripple_default_alpha = 2178;

        public static final @DimenRes int mtrl_low_ripple_focused_alpha = 2179;

        public static final @DimenRes int mtrl_low_ripple_hovered_alpha = 2180;

        public static final @DimenRes int mtrl_low_ripple_pressed_alpha = 2181;

        public static final @DimenRes int mtrl_min_touch_target_size = 2182;

        public static final @DimenRes int mtrl_navigation_elevation = 2183;

        public static final @DimenRes int mtrl_navigation_item_horizontal_padding = 2184;

        public static final @DimenRes int mtrl_navigation_item_icon_padding = 2185;

        public static final @DimenRes int mtrl_navigation_item_icon_size = 2186;

        public static final @DimenRes int mtrl_navigation_item_shape_horizontal_margin = 2187;

        public static final @DimenRes int mtrl_navigation_item_shape_vertical_margin = 2188;

        public static final @DimenRes int mtrl_shape_corner_size_large_component = 2189;

        public static final @DimenRes int mtrl_shape_corner_size_medium_component = 2190;

        public static final @DimenRes int mtrl_shape_corner_size_small_component = 2191;

        public static final @DimenRes int mtrl_snackbar_action_text_color_alpha = 2192;

        public static final @DimenRes int mtrl_snackbar_background_corner_radius = 2193;

        public static final @DimenRes int mtrl_snackbar_background_overlay_color_alpha = 2194;

        public static final @DimenRes int mtrl_snackbar_margin = 2195;

        public static final @DimenRes int mtrl_switch_thumb_elevation = 2196;

        public static final @DimenRes int mtrl_textinput_box_corner_radius_medium = 2197;

        public static final @DimenRes int mtrl_textinput_box_corner_radius_small = 2198;

        public static final @DimenRes int mtrl_textinput_box_label_cutout_padding = 2199;

        public static final @DimenRes int mtrl_textinput_box_stroke_width_default = 2200;

        public static final @DimenRes int mtrl_textinput_box_stroke_width_focused = 2201;

        public static final @DimenRes int mtrl_textinput_end_icon_margin_start = 2202;

        public static final @DimenRes int mtrl_textinput_outline_box_expanded_padding = 2203;

        public static final @DimenRes int mtrl_textinput_start_icon_margin_end = 2204;

        public static final @DimenRes int mtrl_toolbar_default_height = 2205;

        /**
         * These three login_ fields hold the lowest values in the class, 2049 to 2051, because
         * "login" sorts before every other dimension name here.
         */
        public static final @DimenRes int login_input_size = 2049;

        public static final @DimenRes int login_sub_size = 2050;

        public static final @DimenRes int login_title_size = 2051;
    }
    
    /**
     * Color identifiers in one unbroken run from 1355 to 1427, numbered in ASCII order of the
     * field names like the dimen class. The hex-looking suffixes are part of the names only.
     * Nothing shown reads them as color values, and the resource behind a name may differ from
     * what the suffix suggests.
     */
    public static final class color {
        
        public static final @ColorRes int abc_background_cache_hint_selector_material_dark = 1355;
        
        public static final @ColorRes int abc_background_cache_hint_selector_material_light = 1356;
        
        public static final @ColorRes int abc_btn_colored_borderless_text_material = 1357;
        
        public static final @ColorRes int abc_btn_colored_text_material = 1358;
        
        public static final @ColorRes int abc_color_highlight_material = 1359;
        
        public static final @ColorRes int abc_decor_view_status_guard = 1360;
        
        public static final @ColorRes int abc_decor_view_status_guard_light = 1361;
        
        public static final @ColorRes int abc_hint_foreground_material_dark = 1362;
        
        public static final @ColorRes int abc_hint_foreground_material_light = 1363;
        
        public static final @ColorRes int abc_input_method_navigation_guard = 1364;
        
        public static final @ColorRes int abc_primary_text_disable_only_material_dark = 1365;
        
        public static final @ColorRes int abc_primary_text_disable_only_material_light = 1366;
        
        public static final @ColorRes int abc_primary_text_material_dark = 1367;
        
        public static final @ColorRes int abc_primary_text_material_light = 1368;
        
        public static final @ColorRes int abc_search_url_text = 1369;
        
        public static final @ColorRes int abc_search_url_text_normal = 1370;
        
        public static final @ColorRes int abc_search_url_text_pressed = 1371;
        
        public static final @ColorRes int abc_search_url_text_selected = 1372;
        
        public static final @ColorRes int abc_secondary_text_material_dark = 1373;
        
        public static final @ColorRes int abc_secondary_text_material_light = 1374;
        
        public static final @ColorRes int abc_tint_btn_checkable = 1375;
        
        public static final @ColorRes int abc_tint_default = 1376;
        
        public static final @ColorRes int abc_tint_edittext = 1377;
        
        public static final @ColorRes int abc_tint_seek_thumb = 1378;
        
        public static final @ColorRes int abc_tint_spinner = 1379;
        
        public static final @ColorRes int abc_tint_switch_track = 1380;
        
        public static final @ColorRes int accent_material_dark = 1381;
        
        public static final @ColorRes int accent_material_light = 1382;
        
        public static final @ColorRes int androidx_core_ripple_material_light = 1383;
        
        public static final @ColorRes int androidx_core_secondary_text_default_material_light = 1384;
        
        public static final @ColorRes int background_floating_material_dark = 1385;
        
        public static final @ColorRes int background_floating_material_light = 1386;
        
        public static final @ColorRes int background_material_dark = 1387;
        
        public static final @ColorRes int background_material_light = 1388;
        
        public static final @ColorRes int bg_gray = 1389;
        
        public static final @ColorRes int biz_account_trans = 1390;
        
        public static final @ColorRes int biz_account_white = 1391;
        
        public static final @ColorRes int black = 1392;
        
        public static final @ColorRes int black_00_color = 1393;
        
        public static final @ColorRes int black_20 = 1394;
        
        public static final @ColorRes int black_80 = 1398;
        
        public static final @ColorRes int bright_foreground_disabled_material_dark = 1400;
        
        public static final @ColorRes int bright_foreground_disabled_material_light = 1401;
        
        public static final @ColorRes int bright_foreground_inverse_material_dark = 1402;
        
        public static final @ColorRes int bright_foreground_inverse_material_light = 1403;
        
        public static final @ColorRes int bright_foreground_material_dark = 1404;
        
        public static final @ColorRes int bright_foreground_material_light = 1405;
        
        public static final @ColorRes int button_material_dark = 1406;
        
        public static final @ColorRes int button_material_light = 1407;
        
        public static final @ColorRes int cardview_dark_background = 1408;
        
        public static final @ColorRes int cardview_light_background = 1409;
        
        public static final @ColorRes int cardview_shadow_end_color = 1410;
        
        public static final @ColorRes int cardview_shadow_start_color = 1411;
        
        public static final @ColorRes int checkbox_themeable_attribute_color = 1412;
        
        public static final @ColorRes int colorWhite = 1413;
        
        /**
         * In the color_ group, upper-case and lower-case hex digits sort by ASCII. colorWhite
         * (1413) comes right before color_0000EE (1414), since 'W' (0x57) sorts before '_' (0x5F).
         */
        public static final @ColorRes int color_0000EE = 1414;
        
        /**
         * The color_ fields below are declared in no particular order. Their numbers still run
         * 1414 to 1427 by name: for example color_44546dff 1419, color_4482b8ff 1420, color_546dff
         * 1421, where '5' sorts before '8' at the fourth character.
         */
        public static final @ColorRes int color_5B6980 = 1422;

        public static final @ColorRes int color_626665 = 1423;

        public static final @ColorRes int color_969998 = 1427;

        public static final @ColorRes int color_272727 = 1417;

        public static final @ColorRes int color_4482b8ff = 1420;

        public static final @ColorRes int color_82b8ff = 1426;

        /**
         * black_333333 (1395) falls between black_20 (1394) and black_40 (1396) because the names
         * compare as text. So black_60 (1397) and black_40 are declared in the opposite order to
         * their numbers.
         */
        public static final @ColorRes int black_333333 = 1395;
        public static final @ColorRes int black_60 = 1397;
        public static final @ColorRes int black_40 = 1396;

        /**
         * blue_0076FF takes 1399, between black_80 (1398) and the bright_foreground fields
         * starting at 1400, because "bla" < "blu" < "bri".
         */
        public static final @ColorRes int blue_0076FF = 1399;

        public static final @ColorRes int color_6436EF = 1424;

        public static final @ColorRes int color_6E6E6E = 1425;

        /**
         * Suffix length does not affect order. color_30000000 (1418) sorts before color_44546dff
         * (1419) on its first digit alone.
         */
        public static final @ColorRes int color_30000000 = 1418;

        public static final @ColorRes int color_1A546dff = 1416;

        public static final @ColorRes int color_546dff = 1421;

        public static final @ColorRes int color_00C882 = 1415;

        public static final @ColorRes int color_44546dff = 1419;
    }
}
