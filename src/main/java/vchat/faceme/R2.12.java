package vchat.faceme;
import androidx.annotation.DimenRes;

/**
 * Holds resource identifiers as compile-time constants. Every field is static final with a literal
 * initializer, so javac copies the value into each class that reads it. Changing a number here
 * therefore has no effect on callers that are already compiled until they are rebuilt as well. For
 * the same reason these fields can appear where Java requires a constant expression, such as
 * annotation arguments and switch case labels. A non-final field could not be used there.
 */
public final class R2 {

    /**
     * Every field in this class is marked as a dimension resource id. Together the fields cover
     * each integer from 2131 to 2413 exactly once: 283 fields, 283 values. Keep that one-to-one
     * mapping. Two names sharing a number would make a lookup by id ambiguous, and using both in
     * one switch would be a duplicate case label, which does not compile. No number inside 2131 to
     * 2413 is free, so a new id needs a value outside that range.
     */
    public static final class dimen {
        @DimenRes public static final int emui_master_body_2 = 2183;
        @DimenRes public static final int emui_master_subtitle = 2184;
        @DimenRes public static final int et_length_common = 2185;
        @DimenRes public static final int et_length_common_paddingLeft = 2186;
        @DimenRes public static final int fastscroll_default_thickness = 2187;
        @DimenRes public static final int fastscroll_margin = 2188;
        @DimenRes public static final int fastscroll_minimum_range = 2189;
        @DimenRes public static final int highlight_alpha_material_colored = 2190;
        @DimenRes public static final int highlight_alpha_material_dark = 2191;
        @DimenRes public static final int highlight_alpha_material_light = 2192;
        @DimenRes public static final int hint_alpha_material_dark = 2193;
        @DimenRes public static final int hint_alpha_material_light = 2194;
        @DimenRes public static final int hint_pressed_alpha_material_dark = 2195;
        @DimenRes public static final int hint_pressed_alpha_material_light = 2196;
        @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 2197;
        @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 2198;
        @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 2199;
        @DimenRes public static final int login_btn_margin_left_v4 = 2200;
        @DimenRes public static final int login_btn_margin_right_v4 = 2201;
        @DimenRes public static final int login_btn_size = 2202;
        @DimenRes public static final int login_input_size = 2203;
        @DimenRes public static final int login_sub_size = 2204;
        @DimenRes public static final int login_title_size = 2205;
        @DimenRes public static final int margin_l = 2206;
        @DimenRes public static final int margin_m = 2207;
        @DimenRes public static final int margin_xs = 2208;
        /**
         * Numbering jumps here from 2208 to 2238. The reason is that media_margin sorts after
         * every material_ name, and those hold 2209 to 2237. From here the mtrl_ run climbs by
         * exactly one per line, up to 2413 at mtrl_textinput_outline_box_expanded_padding, which
         * is the highest value in the class.
         */
        @DimenRes public static final int media_margin = 2238;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_bottom = 2239;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_end = 2240;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_start = 2241;
        @DimenRes public static final int mtrl_alert_dialog_background_inset_top = 2242;
        @DimenRes public static final int mtrl_alert_dialog_picker_background_inset = 2243;
        @DimenRes public static final int mtrl_badge_horizontal_edge_offset = 2244;
        @DimenRes public static final int mtrl_badge_long_text_horizontal_padding = 2245;
        @DimenRes public static final int mtrl_badge_radius = 2246;
        @DimenRes public static final int mtrl_badge_text_horizontal_edge_offset = 2247;
        @DimenRes public static final int mtrl_badge_text_size = 2248;
        @DimenRes public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2249;
        @DimenRes public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2250;
        @DimenRes public static final int mtrl_badge_with_text_radius = 2251;
        @DimenRes public static final int mtrl_bottomappbar_fabOffsetEndMode = 2252;
        @DimenRes public static final int mtrl_bottomappbar_fab_bottom_margin = 2253;
        @DimenRes public static final int mtrl_bottomappbar_fab_cradle_margin = 2254;
        @DimenRes public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2255;
        @DimenRes public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2256;
        @DimenRes public static final int mtrl_bottomappbar_height = 2257;
        @DimenRes public static final int mtrl_btn_corner_radius = 2258;
        @DimenRes public static final int mtrl_btn_dialog_btn_min_width = 2259;
        @DimenRes public static final int mtrl_btn_disabled_elevation = 2260;
        @DimenRes public static final int mtrl_btn_disabled_z = 2261;
        @DimenRes public static final int mtrl_btn_elevation = 2262;
        @DimenRes public static final int mtrl_btn_focused_z = 2263;
        @DimenRes public static final int mtrl_btn_hovered_z = 2264;
        @DimenRes public static final int mtrl_btn_icon_btn_padding_left = 2265;
        @DimenRes public static final int mtrl_btn_icon_padding = 2266;
        @DimenRes public static final int mtrl_btn_inset = 2267;
        @DimenRes public static final int mtrl_btn_letter_spacing = 2268;
        @DimenRes public static final int mtrl_btn_padding_bottom = 2269;
        @DimenRes public static final int mtrl_btn_padding_left = 2270;
        @DimenRes public static final int mtrl_btn_padding_right = 2271;
        @DimenRes public static final int mtrl_btn_padding_top = 2272;
        @DimenRes public static final int mtrl_btn_pressed_z = 2273;
        @DimenRes public static final int mtrl_btn_snackbar_margin_horizontal = 2274;
        @DimenRes public static final int mtrl_btn_stroke_size = 2275;
        @DimenRes public static final int mtrl_btn_text_btn_icon_padding = 2276;
        @DimenRes public static final int mtrl_btn_text_btn_padding_left = 2277;
        @DimenRes public static final int mtrl_btn_text_btn_padding_right = 2278;
        @DimenRes public static final int mtrl_btn_text_size = 2279;
        @DimenRes public static final int mtrl_btn_z = 2280;
        @DimenRes public static final int mtrl_calendar_action_confirm_button_min_width = 2281;
        @DimenRes public static final int mtrl_calendar_action_height = 2282;
        @DimenRes public static final int mtrl_calendar_action_padding = 2283;
        @DimenRes public static final int mtrl_calendar_bottom_padding = 2284;
        @DimenRes public static final int mtrl_calendar_content_padding = 2285;
        @DimenRes public static final int mtrl_calendar_day_corner = 2286;
        @DimenRes public static final int mtrl_calendar_day_height = 2287;
        @DimenRes public static final int mtrl_calendar_day_horizontal_padding = 2288;
        @DimenRes public static final int mtrl_calendar_day_today_stroke = 2289;
        @DimenRes public static final int mtrl_calendar_day_vertical_padding = 2290;
        @DimenRes public static final int mtrl_calendar_day_width = 2291;
        @DimenRes public static final int mtrl_calendar_days_of_week_height = 2292;
        @DimenRes public static final int mtrl_calendar_dialog_background_inset = 2293;
        @DimenRes public static final int mtrl_calendar_header_content_padding = 2294;
        @DimenRes public static final int mtrl_calendar_header_content_padding_fullscreen = 2295;
        @DimenRes public static final int mtrl_calendar_header_divider_thickness = 2296;
        @DimenRes public static final int mtrl_calendar_header_height = 2297;
        @DimenRes public static final int mtrl_calendar_header_height_fullscreen = 2298;
        @DimenRes public static final int mtrl_calendar_header_selection_line_height = 2299;
        @DimenRes public static final int mtrl_calendar_header_text_padding = 2300;
        @DimenRes public static final int mtrl_calendar_header_toggle_margin_bottom = 2301;
        @DimenRes public static final int mtrl_calendar_header_toggle_margin_top = 2302;
        @DimenRes public static final int mtrl_calendar_landscape_header_width = 2303;
        @DimenRes public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2304;
        @DimenRes public static final int mtrl_calendar_month_horizontal_padding = 2305;
        @DimenRes public static final int mtrl_calendar_month_vertical_padding = 2306;
        @DimenRes public static final int mtrl_calendar_navigation_bottom_padding = 2307;
        @DimenRes public static final int mtrl_calendar_navigation_height = 2308;
        @DimenRes public static final int mtrl_calendar_navigation_top_padding = 2309;
        @DimenRes public static final int mtrl_calendar_pre_l_text_clip_padding = 2310;
        @DimenRes public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2311;
        @DimenRes public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2312;
        @DimenRes public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2313;
        @DimenRes public static final int mtrl_calendar_selection_text_baseline_to_top = 2314;
        @DimenRes public static final int mtrl_calendar_text_input_padding_top = 2315;
        @DimenRes public static final int mtrl_calendar_title_baseline_to_top = 2316;
        @DimenRes public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2317;
        @DimenRes public static final int mtrl_calendar_year_corner = 2318;
        @DimenRes public static final int mtrl_calendar_year_height = 2319;
        @DimenRes public static final int mtrl_calendar_year_horizontal_padding = 2320;
        @DimenRes public static final int mtrl_calendar_year_vertical_padding = 2321;
        @DimenRes public static final int mtrl_calendar_year_width = 2322;
        @DimenRes public static final int mtrl_card_checked_icon_margin = 2323;
        @DimenRes public static final int mtrl_card_checked_icon_size = 2324;
        @DimenRes public static final int mtrl_card_corner_radius = 2325;
        @DimenRes public static final int mtrl_card_dragged_z = 2326;
        @DimenRes public static final int mtrl_card_elevation = 2327;
        @DimenRes public static final int mtrl_card_spacing = 2328;
        @DimenRes public static final int mtrl_chip_pressed_translation_z = 2329;
        @DimenRes public static final int mtrl_chip_text_size = 2330;
        @DimenRes public static final int mtrl_edittext_rectangle_top_offset = 2331;
        @DimenRes public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2332;
        @DimenRes public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2333;
        @DimenRes public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2334;
        @DimenRes public static final int mtrl_extended_fab_bottom_padding = 2335;
        @DimenRes public static final int mtrl_extended_fab_corner_radius = 2336;
        @DimenRes public static final int mtrl_extended_fab_disabled_elevation = 2337;
        @DimenRes public static final int mtrl_extended_fab_disabled_translation_z = 2338;
        @DimenRes public static final int mtrl_extended_fab_elevation = 2339;
        @DimenRes public static final int mtrl_extended_fab_end_padding = 2340;
        @DimenRes public static final int mtrl_extended_fab_end_padding_icon = 2341;
        @DimenRes public static final int mtrl_extended_fab_icon_size = 2342;
        @DimenRes public static final int mtrl_extended_fab_icon_text_spacing = 2343;
        @DimenRes public static final int mtrl_extended_fab_min_height = 2344;
        @DimenRes public static final int mtrl_extended_fab_min_width = 2345;
        @DimenRes public static final int mtrl_extended_fab_start_padding = 2346;
        @DimenRes public static final int mtrl_extended_fab_start_padding_icon = 2347;
        @DimenRes public static final int mtrl_extended_fab_top_padding = 2348;
        @DimenRes public static final int mtrl_extended_fab_translation_z_base = 2349;
        @DimenRes public static final int mtrl_extended_fab_translation_z_hovered_focused = 2350;
        @DimenRes public static final int mtrl_extended_fab_translation_z_pressed = 2351;
        @DimenRes public static final int mtrl_fab_elevation = 2352;
        @DimenRes public static final int mtrl_fab_min_touch_target = 2353;
        @DimenRes public static final int mtrl_fab_translation_z_hovered_focused = 2354;
        @DimenRes public static final int mtrl_fab_translation_z_pressed = 2355;
        @DimenRes public static final int mtrl_high_ripple_default_alpha = 2356;
        @DimenRes public static final int mtrl_high_ripple_focused_alpha = 2357;
        @DimenRes public static final int mtrl_high_ripple_hovered_alpha = 2358;
        @DimenRes public static final int mtrl_high_ripple_pressed_alpha = 2359;
        @DimenRes public static final int mtrl_large_touch_target = 2360;
        @DimenRes public static final int mtrl_low_ripple_default_alpha = 2361;
        @DimenRes public static final int mtrl_low_ripple_focused_alpha = 2362;
        @DimenRes public static final int mtrl_low_ripple_hovered_alpha = 2363;
        @DimenRes public static final int mtrl_low_ripple_pressed_alpha = 2364;
        @DimenRes public static final int mtrl_min_touch_target_size = 2365;
        @DimenRes public static final int mtrl_navigation_elevation = 2366;
        @DimenRes public static final int mtrl_navigation_item_horizontal_padding = 2367;
        @DimenRes public static final int mtrl_navigation_item_icon_padding = 2368;
        @DimenRes public static final int mtrl_navigation_item_icon_size = 2369;
        @DimenRes public static final int mtrl_navigation_item_shape_horizontal_margin = 2370;
        @DimenRes public static final int mtrl_navigation_item_shape_vertical_margin = 2371;
        @DimenRes public static final int mtrl_progress_circular_inset = 2372;
        @DimenRes public static final int mtrl_progress_circular_inset_extra_small = 2373;
        @DimenRes public static final int mtrl_progress_circular_inset_medium = 2374;
        @DimenRes public static final int mtrl_progress_circular_inset_small = 2375;
        @DimenRes public static final int mtrl_progress_circular_radius = 2376;
        @DimenRes public static final int mtrl_progress_circular_size = 2377;
        @DimenRes public static final int mtrl_progress_circular_size_extra_small = 2378;
        @DimenRes public static final int mtrl_progress_circular_size_medium = 2379;
        @DimenRes public static final int mtrl_progress_circular_size_small = 2380;
        @DimenRes public static final int mtrl_progress_circular_track_thickness_extra_small = 2381;
        @DimenRes public static final int mtrl_progress_circular_track_thickness_medium = 2382;
        @DimenRes public static final int mtrl_progress_circular_track_thickness_small = 2383;
        @DimenRes public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2384;
        @DimenRes public static final int mtrl_progress_track_thickness = 2385;
        @DimenRes public static final int mtrl_shape_corner_size_large_component = 2386;
        @DimenRes public static final int mtrl_shape_corner_size_medium_component = 2387;
        @DimenRes public static final int mtrl_shape_corner_size_small_component = 2388;
        @DimenRes public static final int mtrl_slider_halo_radius = 2389;
        @DimenRes public static final int mtrl_slider_label_padding = 2390;
        @DimenRes public static final int mtrl_slider_label_radius = 2391;
        @DimenRes public static final int mtrl_slider_label_square_side = 2392;
        @DimenRes public static final int mtrl_slider_thumb_elevation = 2393;
        @DimenRes public static final int mtrl_slider_thumb_radius = 2394;
        @DimenRes public static final int mtrl_slider_track_height = 2395;
        @DimenRes public static final int mtrl_slider_track_side_padding = 2396;
        @DimenRes public static final int mtrl_slider_track_top = 2397;
        @DimenRes public static final int mtrl_slider_widget_height = 2398;
        @DimenRes public static final int mtrl_snackbar_action_text_color_alpha = 2399;
        @DimenRes public static final int mtrl_snackbar_background_corner_radius = 2400;
        @DimenRes public static final int mtrl_snackbar_background_overlay_color_alpha = 2401;
        @DimenRes public static final int mtrl_snackbar_margin = 2402;
        @DimenRes public static final int mtrl_snackbar_message_margin_horizontal = 2403;
        @DimenRes public static final int mtrl_snackbar_padding_horizontal = 2404;
        @DimenRes public static final int mtrl_switch_thumb_elevation = 2405;
        @DimenRes public static final int mtrl_textinput_box_corner_radius_medium = 2406;
        @DimenRes public static final int mtrl_textinput_box_corner_radius_small = 2407;
        @DimenRes public static final int mtrl_textinput_box_label_cutout_padding = 2408;
        @DimenRes public static final int mtrl_textinput_box_stroke_width_default = 2409;
        @DimenRes public static final int mtrl_textinput_box_stroke_width_focused = 2410;
        @DimenRes public static final int mtrl_textinput_counter_margin_start = 2411;
        @DimenRes public static final int mtrl_textinput_end_icon_margin_start = 2412;
        @DimenRes public static final int mtrl_textinput_outline_box_expanded_padding = 2413;
        /**
         * This block is declared after the mtrl_ fields but numbered below them, 2209 to 2237.
         * That matches alphabetical order: material sorts before media, and media before mtrl.
         * Declaration order is not id order in this class. Anything that needs the ids ascending
         * has to sort by value rather than rely on the order the fields are written in.
         */
        @DimenRes public static final int material_clock_display_padding = 2209;
        @DimenRes public static final int material_clock_face_margin_top = 2210;
        @DimenRes public static final int material_clock_hand_center_dot_radius = 2211;
        @DimenRes public static final int material_clock_hand_padding = 2212;
        @DimenRes public static final int material_clock_hand_stroke_width = 2213;
        @DimenRes public static final int material_clock_number_text_size = 2214;
        @DimenRes public static final int material_clock_period_toggle_height = 2215;
        @DimenRes public static final int material_clock_period_toggle_margin_left = 2216;
        @DimenRes public static final int material_clock_period_toggle_width = 2217;
        @DimenRes public static final int material_clock_size = 2218;
        @DimenRes public static final int material_cursor_inset_bottom = 2219;
        @DimenRes public static final int material_cursor_inset_top = 2220;
        @DimenRes public static final int material_cursor_width = 2221;
        @DimenRes public static final int material_emphasis_disabled = 2222;
        @DimenRes public static final int material_emphasis_high_type = 2223;
        @DimenRes public static final int material_emphasis_medium = 2224;
        @DimenRes public static final int material_filled_edittext_font_1_3_padding_bottom = 2225;
        @DimenRes public static final int material_filled_edittext_font_1_3_padding_top = 2226;
        @DimenRes public static final int material_filled_edittext_font_2_0_padding_bottom = 2227;
        @DimenRes public static final int material_filled_edittext_font_2_0_padding_top = 2228;
        @DimenRes public static final int material_font_1_3_box_collapsed_padding_top = 2229;
        @DimenRes public static final int material_font_2_0_box_collapsed_padding_top = 2230;
        @DimenRes public static final int material_helper_text_default_padding_top = 2231;
        @DimenRes public static final int material_helper_text_font_1_3_padding_horizontal = 2232;
        @DimenRes public static final int material_helper_text_font_1_3_padding_top = 2233;
        @DimenRes public static final int material_input_text_to_prefix_suffix_padding = 2234;
        @DimenRes public static final int material_text_view_test_line_height = 2235;
        @DimenRes public static final int material_text_view_test_line_height_override = 2236;
        @DimenRes public static final int material_timepicker_dialog_buttons_margin_top = 2237;
        /**
         * The number in a dp_ name is not the field's value: dp_24 holds 2136, and dp_200 holds
         * 2131. The field only identifies a dimension. Passing it where a pixel size is expected
         * would use 2136, nowhere near 24. Resolve it through the resources first, for example
         * with Resources.getDimensionPixelSize. This block holds the lowest ids in the class, 2131
         * to 2182, even though it is declared last.
         */
        @DimenRes public static final int dp_200 = 2131;
        @DimenRes public static final int dp_205 = 2132;
        @DimenRes public static final int dp_22 = 2133;
        @DimenRes public static final int dp_220 = 2134;
        @DimenRes public static final int dp_23 = 2135;
        @DimenRes public static final int dp_24 = 2136;
        @DimenRes public static final int dp_240 = 2137;
        @DimenRes public static final int dp_25 = 2138;
        @DimenRes public static final int dp_256 = 2139;
        @DimenRes public static final int dp_26 = 2140;
        @DimenRes public static final int dp_260 = 2141;
        @DimenRes public static final int dp_28 = 2142;
        @DimenRes public static final int dp_29 = 2143;
        /**
         * dp_3 is numbered 2144, between dp_29 at 2143 and dp_30 at 2145. The ordering compares
         * names character by character, not by numeric size. In the same way, dp_200 (2131) comes
         * before dp_22 (2133), and dp_4 (2151) comes after dp_36 (2150). Never work out one dp_ id
         * from another by arithmetic on the number in its name.
         */
        @DimenRes public static final int dp_3 = 2144;
        @DimenRes public static final int dp_30 = 2145;
        @DimenRes public static final int dp_300 = 2146;
        @DimenRes public static final int dp_32 = 2147;
        @DimenRes public static final int dp_34 = 2148;
        @DimenRes public static final int dp_35 = 2149;
        @DimenRes public static final int dp_36 = 2150;
        @DimenRes public static final int dp_4 = 2151;
        @DimenRes public static final int dp_40 = 2152;
        @DimenRes public static final int dp_44 = 2153;
        @DimenRes public static final int dp_45 = 2154;
        @DimenRes public static final int dp_46 = 2155;
        @DimenRes public static final int dp_48 = 2156;
        @DimenRes public static final int dp_5 = 2157;
        @DimenRes public static final int dp_50 = 2158;
        @DimenRes public static final int dp_51 = 2159;
        @DimenRes public static final int dp_52 = 2160;
        @DimenRes public static final int dp_54 = 2161;
        @DimenRes public static final int dp_56 = 2162;
        @DimenRes public static final int dp_6 = 2163;
        @DimenRes public static final int dp_60 = 2164;
        @DimenRes public static final int dp_61 = 2165;
        @DimenRes public static final int dp_64 = 2166;
        @DimenRes public static final int dp_66 = 2167;
        @DimenRes public static final int dp_68 = 2168;
        @DimenRes public static final int dp_7 = 2169;
        @DimenRes public static final int dp_70 = 2170;
        @DimenRes public static final int dp_71 = 2171;
        @DimenRes public static final int dp_75 = 2172;
        @DimenRes public static final int dp_76 = 2173;
        @DimenRes public static final int dp_8 = 2174;
        @DimenRes public static final int dp_80 = 2175;
        @DimenRes public static final int dp_85 = 2176;
        @DimenRes public static final int dp_86 = 2177;
        @DimenRes public static final int dp_88 = 2178;
        @DimenRes public static final int dp_9 = 2179;
        @DimenRes public static final int dp_90 = 2180;
        @DimenRes public static final int dp_94 = 2181;
        /**
         * dp_95 at 2182 is one below emui_master_body_2 at 2183. The dp_ block and the emui block
         * therefore join with no gap, which keeps the whole class contiguous from 2131 upward.
         */
        @DimenRes public static final int dp_95 = 2182;
    }
}
