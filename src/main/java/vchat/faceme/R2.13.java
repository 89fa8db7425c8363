package vchat.faceme;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds integer resource constants grouped by kind in nested classes. Every field is a static
 * final int set from a literal, so it is a compile-time constant. That lets it serve as an
 * annotation element or a switch case label. It also means javac copies the number into every
 * class that reads it, so changing a value here only reaches callers once they are recompiled.
 */
public final class R2 {

    public static final class dimen {
        /**
         * This class's values run consecutively from 2414 here to 2489 at its last entry, one per
         * field with no gaps or repeats. Its names follow character-code order, so each later name
         * gets the next number.
         */
        @DimenRes
        public final static int mtrl_textinput_start_icon_margin_end = 2414;

        @DimenRes
        public final static int mtrl_toolbar_default_height = 2415;

        @DimenRes
        public final static int mtrl_tooltip_arrowSize = 2416;

        @DimenRes
        public final static int mtrl_tooltip_cornerSize = 2417;

        @DimenRes
        public final static int mtrl_tooltip_minHeight = 2418;

        @DimenRes
        public final static int mtrl_tooltip_minWidth = 2419;

        @DimenRes
        public final static int mtrl_tooltip_padding = 2420;

        @DimenRes
        public final static int mtrl_transition_shared_axis_slide_distance = 2421;

        @DimenRes
        public final static int notification_action_icon_size = 2422;

        @DimenRes
        public final static int notification_action_text_size = 2423;

        @DimenRes
        public final static int notification_big_circle_margin = 2424;

        @DimenRes
        public final static int notification_content_margin_start = 2425;

        @DimenRes
        public final static int notification_large_icon_height = 2426;

        @DimenRes
        public final static int notification_large_icon_width = 2427;

        @DimenRes
        public final static int notification_main_column_padding_top = 2428;

        @DimenRes
        public final static int notification_media_narrow_margin = 2429;

        @DimenRes
        public final static int notification_right_icon_size = 2430;

        @DimenRes
        public final static int notification_right_side_padding_top = 2431;

        @DimenRes
        public final static int notification_small_icon_background_padding = 2432;

        @DimenRes
        public final static int notification_small_icon_size_as_large = 2433;

        @DimenRes
        public final static int notification_subtext_size = 2434;

        @DimenRes
        public final static int notification_top_pad = 2435;

        @DimenRes
        public final static int notification_top_pad_large_text = 2436;

        @DimenRes
        public final static int pickerview_textsize = 2437;

        @DimenRes
        public final static int pickerview_topbar_btn_textsize = 2438;

        @DimenRes
        public final static int pickerview_topbar_height = 2439;

        @DimenRes
        public final static int pickerview_topbar_padding = 2440;

        @DimenRes
        public final static int pickerview_topbar_title_textsize = 2441;

        @DimenRes
        public final static int rc_layout_margin_16 = 2442;

        @DimenRes
        public final static int red_point_prompt_corner_lb_radius = 2443;

        @DimenRes
        public final static int red_point_prompt_corner_lt_radius = 2444;

        @DimenRes
        public final static int red_point_prompt_corner_radius = 2445;

        @DimenRes
        public final static int red_point_prompt_height = 2446;

        @DimenRes
        public final static int red_point_prompt_padding = 2447;

        @DimenRes
        public final static int red_point_prompt_with_stroke_height = 2448;

        @DimenRes
        public final static int red_point_simple_size = 2449;

        @DimenRes
        public final static int red_point_simple_with_stroke_size = 2450;

        @DimenRes
        public final static int red_point_stroke_width = 2451;

        /**
         * The sp_ names are not contiguous in their suffixes. For example, sp_18 is followed by
         * sp_20 and sp_21 by sp_24, while the values still rise by exactly one per field. The
         * suffix in a name therefore cannot be turned into its constant by arithmetic.
         */
        @DimenRes
        public final static int sp_10 = 2452;

        @DimenRes
        public final static int sp_11 = 2453;

        @DimenRes
        public final static int sp_12 = 2454;

        @DimenRes
        public final static int sp_13 = 2455;

        @DimenRes
        public final static int sp_14 = 2456;

        @DimenRes
        public final static int sp_15 = 2457;

        @DimenRes
        public final static int sp_16 = 2458;

        @DimenRes
        public final static int sp_17 = 2459;

        @DimenRes
        public final static int sp_18 = 2460;

        @DimenRes
        public final static int sp_20 = 2461;

        @DimenRes
        public final static int sp_21 = 2462;

        @DimenRes
        public final static int sp_24 = 2463;

        @DimenRes
        public final static int sp_32 = 2464;

        @DimenRes
        public final static int subtitle_corner_radius = 2465;

        @DimenRes
        public final static int subtitle_outline_width = 2466;

        @DimenRes
        public final static int subtitle_shadow_offset = 2467;

        @DimenRes
        public final static int subtitle_shadow_radius = 2468;

        @DimenRes
        public final static int test_mtrl_calendar_day_cornerSize = 2469;

        @DimenRes
        public final static int text_15dp = 2470;

        @DimenRes
        public final static int text_big_20dp = 2471;

        @DimenRes
        public final static int text_big_24dp = 2472;

        @DimenRes
        public final static int text_big_30dp = 2473;

        @DimenRes
        public final static int text_l_16dp = 2474;

        @DimenRes
        public final static int text_m_12dp = 2475;

        @DimenRes
        public final static int text_normal_18dp = 2476;

        @DimenRes
        public final static int text_s_14dp = 2477;

        @DimenRes
        public final static int text_size_20 = 2478;

        @DimenRes
        public final static int text_xm_10dp = 2479;

        @DimenRes
        public final static int tooltip_corner_radius = 2480;

        @DimenRes
        public final static int tooltip_horizontal_padding = 2481;

        @DimenRes
        public final static int tooltip_margin = 2482;

        @DimenRes
        public final static int tooltip_precise_anchor_extra_offset = 2483;

        @DimenRes
        public final static int tooltip_precise_anchor_threshold = 2484;

        @DimenRes
        public final static int tooltip_vertical_padding = 2485;

        @DimenRes
        public final static int tooltip_y_offset_non_touch = 2486;

        @DimenRes
        public final static int tooltip_y_offset_touch = 2487;

        /**
         * These are the last two dimension constants, ending the range at 2489. That range does
         * not overlap the color range, which spans 1472 to 1718, so no dimension constant equals a
         * color constant.
         */
        @DimenRes
        public final static int upsdk_dialog_content_size = 2488;

        @DimenRes
        public final static int upsdk_dialog_subtitle_size = 2489;

    }

    public static final class color {
        /**
         * This class's values run consecutively from 1472 here to 1718 at gray, one per field with
         * no gaps or repeats. Keeping them distinct matters because two equal constants cannot
         * both be case labels in one switch, and an equality test could not tell them apart.
         */
        @ColorRes
        public final static int abc_background_cache_hint_selector_material_dark = 1472;

        @ColorRes
        public final static int abc_background_cache_hint_selector_material_light = 1473;

        @ColorRes
        public final static int abc_btn_colored_borderless_text_material = 1474;

        @ColorRes
        public final static int abc_btn_colored_text_material = 1475;

        @ColorRes
        public final static int abc_color_highlight_material = 1476;

        @ColorRes
        public final static int abc_decor_view_status_guard = 1477;

        @ColorRes
        public final static int abc_decor_view_status_guard_light = 1478;

        @ColorRes
        public final static int abc_hint_foreground_material_dark = 1479;

        @ColorRes
        public final static int abc_hint_foreground_material_light = 1480;

        @ColorRes
        public final static int abc_primary_text_disable_only_material_dark = 1481;

        @ColorRes
        public final static int abc_primary_text_disable_only_material_light = 1482;

        @ColorRes
        public final static int abc_primary_text_material_dark = 1483;

        @ColorRes
        public final static int abc_primary_text_material_light = 1484;

        @ColorRes
        public final static int abc_search_url_text = 1485;

        @ColorRes
        public final static int abc_search_url_text_normal = 1486;

        @ColorRes
        public final static int abc_search_url_text_pressed = 1487;

        @ColorRes
        public final static int abc_search_url_text_selected = 1488;

        @ColorRes
        public final static int abc_secondary_text_material_dark = 1489;

        @ColorRes
        public final static int abc_secondary_text_material_light = 1490;

        @ColorRes
        public final static int abc_tint_btn_checkable = 1491;

        @ColorRes
        public final static int abc_tint_default = 1492;

        @ColorRes
        public final static int abc_tint_edittext = 1493;

        @ColorRes
        public final static int abc_tint_seek_thumb = 1494;

        @ColorRes
        public final static int abc_tint_spinner = 1495;

        @ColorRes
        public final static int abc_tint_switch_track = 1496;

        @ColorRes
        public final static int accent_material_dark = 1497;

        @ColorRes
        public final static int accent_material_light = 1498;

        @ColorRes
        public final static int androidx_core_ripple_material_light = 1499;

        @ColorRes
        public final static int androidx_core_secondary_text_default_material_light = 1500;

        @ColorRes
        public final static int background_floating_material_dark = 1501;

        @ColorRes
        public final static int background_floating_material_light = 1502;

        @ColorRes
        public final static int background_material_dark = 1503;

        @ColorRes
        public final static int background_material_light = 1504;

        @ColorRes
        public final static int bg_gray = 1505;

        @ColorRes
        public final static int biz_account_trans = 1506;

        @ColorRes
        public final static int biz_account_white = 1507;

        @ColorRes
        public final static int black = 1508;

        @ColorRes
        public final static int black_00_color = 1509;

        @ColorRes
        public final static int black_20 = 1510;

        @ColorRes
        public final static int black_333333 = 1511;

        @ColorRes
        public final static int black_40 = 1512;

        @ColorRes
        public final static int black_60 = 1513;

        @ColorRes
        public final static int black_80 = 1514;

        @ColorRes
        public final static int blue_0076FF = 1515;

        @ColorRes
        public final static int bright_foreground_disabled_material_dark = 1516;

        @ColorRes
        public final static int bright_foreground_disabled_material_light = 1517;

        @ColorRes
        public final static int bright_foreground_inverse_material_dark = 1518;

        @ColorRes
        public final static int bright_foreground_inverse_material_light = 1519;

        @ColorRes
        public final static int bright_foreground_material_dark = 1520;

        @ColorRes
        public final static int bright_foreground_material_light = 1521;

        @ColorRes
        public final static int button_material_dark = 1522;

        @ColorRes
        public final static int button_material_light = 1523;

        @ColorRes
        public final static int cardview_dark_background = 1524;

        @ColorRes
        public final static int cardview_light_background = 1525;

        @ColorRes
        public final static int cardview_shadow_end_color = 1526;

        @ColorRes
        public final static int cardview_shadow_start_color = 1527;

        @ColorRes
        public final static int checkbox_themeable_attribute_color = 1528;

        /**
         * The order is by character code, not alphabetical ignoring case. Uppercase letters sort
         * before the underscore, and the underscore before lowercase letters. That is why
         * colorWhite at 1529 comes just before color_0000EE at 1530.
         */
        @ColorRes
        public final static int colorWhite = 1529;

        @ColorRes
        public final static int color_0000EE = 1530;

        @ColorRes
        public final static int color_00C882 = 1531;

        @ColorRes
        public final static int color_1A546dff = 1532;

        @ColorRes
        public final static int color_272727 = 1533;

        @ColorRes
        public final static int color_30000000 = 1534;

        @ColorRes
        public final static int color_44546dff = 1535;

        @ColorRes
        public final static int color_4482b8ff = 1536;

        @ColorRes
        public final static int color_546dff = 1537;

        @ColorRes
        public final static int color_5B6980 = 1538;

        @ColorRes
        public final static int color_60b4ff = 1539;

        @ColorRes
        public final static int color_626665 = 1540;

        @ColorRes
        public final static int color_6436EF = 1541;

        @ColorRes
        public final static int color_6E6E6E = 1542;

        @ColorRes
        public final static int color_82b8ff = 1543;

        @ColorRes
        public final static int color_969998 = 1544;

        @ColorRes
        public final static int color_99dbff = 1545;

        @ColorRes
        public final static int color_A0A0A0 = 1546;

        @ColorRes
        public final static int color_BABABA = 1547;

        @ColorRes
        public final static int color_DEDEDE = 1548;

        @ColorRes
        public final static int color_F4F4F4 = 1549;

        @ColorRes
        public final static int color_FB482D = 1550;

        @ColorRes
        public final static int color_FF003A = 1551;

        @ColorRes
        public final static int color_FF004E = 1552;

        @ColorRes
        public final static int color_FF123A = 1553;

        @ColorRes
        public final static int color_FF21B3 = 1554;

        @ColorRes
        public final static int color_FF2F7E = 1555;

        @ColorRes
        public final static int color_FF350B = 1556;

        @ColorRes
        public final static int color_FFC300 = 1557;

        @ColorRes
        public final static int color_FFEABB = 1558;

        @ColorRes
        public final static int color_FFEBEB = 1559;

        /**
         * Names that differ only in letter case are separate fields with separate values. For
         * example, color_FFEEEEEE is 1560 and color_ffeeeeee is 1577. Java identifiers are
         * case-sensitive, so swapping one spelling for the other silently selects a different
         * constant.
         */
        @ColorRes
        public final static int color_FFEEEEEE = 1560;

        @ColorRes
        public final static int color_black_alpha70 = 1561;

        @ColorRes
        public final static int color_dark_gary = 1562;

        @ColorRes
        public final static int color_fa583f = 1563;

        @ColorRes
        public final static int color_fb4a2f = 1564;

        @ColorRes
        public final static int color_fb4c32 = 1565;

        @ColorRes
        public final static int color_fb653f = 1566;

        @ColorRes
        public final static int color_ff2296f3 = 1567;

        @ColorRes
        public final static int color_ff3232 = 1568;

        @ColorRes
        public final static int color_ff4c4c4c = 1569;

        @ColorRes
        public final static int color_ff6a97 = 1570;

        @ColorRes
        public final static int color_ff713e = 1571;

        @ColorRes
        public final static int color_ff797979 = 1572;

        @ColorRes
        public final static int color_ff8b572a = 1573;

        @ColorRes
        public final static int color_ff91b2 = 1574;

        @ColorRes
        public final static int color_ff969998 = 1575;

        @ColorRes
        public final static int color_ffd6d6d6 = 1576;

        @ColorRes
        public final static int color_ffeeeeee = 1577;

        @ColorRes
        public final static int color_fff5f5f5 = 1578;

        @ColorRes
        public final static int color_fff7f6 = 1579;

        @ColorRes
        public final static int color_fffb482d = 1580;

        @ColorRes
        public final static int color_fffde5cb = 1581;

        @ColorRes
        public final static int color_fffef1f5 = 1582;

        @ColorRes
        public final static int color_ffff2f7e = 1583;

        @ColorRes
        public final static int color_ffff5757 = 1584;

        @ColorRes
        public final static int color_ffff6b44 = 1585;

        @ColorRes
        public final static int color_ffff713e = 1586;

        @ColorRes
        public final static int color_image_load_error = 1587;

        @ColorRes
        public final static int color_image_loading = 1588;

        @ColorRes
        public final static int color_normal_gary = 1589;

        @ColorRes
        public final static int color_theme = 1590;

        @ColorRes
        public final static int common_background = 1591;

        @ColorRes
        public final static int common_bg_transparent_3f = 1592;

        @ColorRes
        public final static int common_bg_transparent_7a = 1593;

        @ColorRes
        public final static int common_bg_transparent_ad = 1594;

        @ColorRes
        public final static int common_bg_transparent_white_7a = 1595;

        @ColorRes
        public final static int common_black = 1596;

        @ColorRes
        public final static int common_black_light = 1597;

        @ColorRes
        public final static int common_btn_bg_primary_dart = 1598;

        @ColorRes
        public final static int common_color_00D471 = 1599;

        @ColorRes
        public final static int common_color_212121 = 1600;

        @ColorRes
        public final static int common_color_313332 = 1601;

        @ColorRes
        public final static int common_color_333333 = 1602;

        @ColorRes
        public final static int common_color_666666 = 1603;

        @ColorRes
        public final static int common_color_6D6969 = 1604;

        @ColorRes
        public final static int common_color_999999 = 1605;

        @ColorRes
        public final static int common_color_B3B6B5 = 1606;

        @ColorRes
        public final static int common_color_CA8A00 = 1607;

        @ColorRes
        public final static int common_color_E0E0E0 = 1608;

        @ColorRes
        public final static int common_color_EDF0FF = 1609;

        @ColorRes
        public final static int common_color_F5F5F5 = 1610;

        /**
         * The same character-code rule puts common_color_FFC300 at 1612 before
         * common_color_accent_dark at 1613. An uppercase suffix sorts ahead of every lowercase
         * one.
         */
        @ColorRes
        public final static int common_color_FF3232 = 1611;

        @ColorRes
        public final static int common_color_FFC300 = 1612;

        @ColorRes
        public final static int common_color_accent_dark = 1613;

        @ColorRes
        public final static int common_color_bg_button = 1614;

        @ColorRes
        public final static int common_color_bg_light = 1615;

        @ColorRes
        public final static int common_color_bg_whatsapp = 1616;

        @ColorRes
        public final static int common_color_cccccc = 1617;

        @ColorRes
        public final static int common_color_d9d9d9 = 1618;

        @ColorRes
        public final static int common_color_half_ffffff = 1619;

        @ColorRes
        public final static int common_color_light_white = 1620;

        @ColorRes
        public final static int common_color_primary = 1621;

        @ColorRes
        public final static int common_color_primary_bg_light = 1622;

        @ColorRes
        public final static int common_color_primary_blue = 1623;

        @ColorRes
        public final static int common_color_primary_light = 1624;

        @ColorRes
        public final static int common_color_primary_light_old = 1625;

        @ColorRes
        public final static int common_color_primary_old = 1626;

        @ColorRes
        public final static int common_color_red = 1627;

        @ColorRes
        public final static int common_dialog_text_color = 1628;

        @ColorRes
        public final static int common_google_signin_btn_text_dark = 1629;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_default = 1630;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_disabled = 1631;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_focused = 1632;

        @ColorRes
        public final static int common_google_signin_btn_text_dark_pressed = 1633;

        @ColorRes
        public final static int common_google_signin_btn_text_light = 1634;

        @ColorRes
        public final static int common_google_signin_btn_text_light_default = 1635;

        @ColorRes
        public final static int common_google_signin_btn_text_light_disabled = 1636;

        @ColorRes
        public final static int common_google_signin_btn_text_light_focused = 1637;

        @ColorRes
        public final static int common_google_signin_btn_text_light_pressed = 1638;

        @ColorRes
        public final static int common_google_signin_btn_tint = 1639;

        @ColorRes
        public final static int common_gray_cc = 1640;

        @ColorRes
        public final static int common_gray_dd = 1641;

        @ColorRes
        public final static int common_gray_ed = 1642;

        @ColorRes
        public final static int common_gray_f5 = 1643;

        @ColorRes
        public final static int common_listitem_selected_color = 1644;

        @ColorRes
        public final static int common_listitem_unselected_color = 1645;

        @ColorRes
        public final static int common_page_bg = 1646;

        @ColorRes
        public final static int common_progress_red = 1647;

        @ColorRes
        public final static int common_red = 1648;

        @ColorRes
        public final static int common_text_color_5C5C5C = 1649;

        @ColorRes
        public final static int common_text_color_assist = 1650;

        @ColorRes
        public final static int common_text_color_dialog_content = 1651;

        @ColorRes
        public final static int common_text_color_dialog_title = 1652;

        @ColorRes
        public final static int common_text_color_dialog_title_2 = 1653;

        @ColorRes
        public final static int common_text_color_disabled = 1654;

        @ColorRes
        public final static int common_text_color_importance = 1655;

        @ColorRes
        public final static int common_text_color_main = 1656;

        @ColorRes
        public final static int common_text_color_minor = 1657;

        @ColorRes
        public final static int common_text_color_normal = 1658;

        @ColorRes
        public final static int common_text_color_secondary = 1659;

        @ColorRes
        public final static int common_text_color_time = 1660;

        @ColorRes
        public final static int common_text_dark = 1661;

        @ColorRes
        public final static int common_transparent = 1662;

        @ColorRes
        public final static int common_vip_color = 1663;

        @ColorRes
        public final static int common_white = 1664;

        @ColorRes
        public final static int conversation_bg = 1665;

        @ColorRes
        public final static int corner_yellow = 1666;

        @ColorRes
        public final static int design_bottom_navigation_shadow_color = 1667;

        @ColorRes
        public final static int design_box_stroke_color = 1668;

        @ColorRes
        public final static int design_dark_default_color_background = 1669;

        @ColorRes
        public final static int design_dark_default_color_error = 1670;

        @ColorRes
        public final static int design_dark_default_color_on_background = 1671;

        @ColorRes
        public final static int design_dark_default_color_on_error = 1672;

        @ColorRes
        public final static int design_dark_default_color_on_primary = 1673;

        @ColorRes
        public final static int design_dark_default_color_on_secondary = 1674;

        @ColorRes
        public final static int design_dark_default_color_on_surface = 1675;

        @ColorRes
        public final static int design_dark_default_color_primary = 1676;

        @ColorRes
        public final static int design_dark_default_color_primary_dark = 1677;

        @ColorRes
        public final static int design_dark_default_color_primary_variant = 1678;

        @ColorRes
        public final static int design_dark_default_color_secondary = 1679;

        @ColorRes
        public final static int design_dark_default_color_secondary_variant = 1680;

        @ColorRes
        public final static int design_dark_default_color_surface = 1681;

        @ColorRes
        public final static int design_default_color_background = 1682;

        @ColorRes
        public final static int design_default_color_error = 1683;

        @ColorRes
        public final static int design_default_color_on_background = 1684;

        @ColorRes
        public final static int design_default_color_on_error = 1685;

        @ColorRes
        public final static int design_default_color_on_primary = 1686;

        @ColorRes
        public final static int design_default_color_on_secondary = 1687;

        @ColorRes
        public final static int design_default_color_on_surface = 1688;

        @ColorRes
        public final static int design_default_color_primary = 1689;

        @ColorRes
        public final static int design_default_color_primary_dark = 1690;

        @ColorRes
        public final static int design_default_color_primary_variant = 1691;

        @ColorRes
        public final static int design_default_color_secondary = 1692;

        @ColorRes
        public final static int design_default_color_secondary_variant = 1693;

        @ColorRes
        public final static int design_default_color_surface = 1694;

        @ColorRes
        public final static int design_error = 1695;

        @ColorRes
        public final static int design_fab_shadow_end_color = 1696;

        @ColorRes
        public final static int design_fab_shadow_mid_color = 1697;

        @ColorRes
        public final static int design_fab_shadow_start_color = 1698;

        @ColorRes
        public final static int design_fab_stroke_end_inner_color = 1699;

        @ColorRes
        public final static int design_fab_stroke_end_outer_color = 1700;

        @ColorRes
        public final static int design_fab_stroke_top_inner_color = 1701;

        @ColorRes
        public final static int design_fab_stroke_top_outer_color = 1702;

        @ColorRes
        public final static int design_icon_tint = 1703;

        @ColorRes
        public final static int design_snackbar_background_color = 1704;

        @ColorRes
        public final static int dialog_desc_color = 1705;

        @ColorRes
        public final static int dim_foreground_disabled_material_dark = 1706;

        @ColorRes
        public final static int dim_foreground_disabled_material_light = 1707;

        @ColorRes
        public final static int dim_foreground_material_dark = 1708;

        @ColorRes
        public final static int dim_foreground_material_light = 1709;

        /**
         * Numeric suffixes are ordered as text, not as numbers. That places emui_color_gray_10 at
         * 1711 between emui_color_gray_1 at 1710 and emui_color_gray_7 at 1712. A value's position
         * cannot be inferred from the number in its name.
         */
        @ColorRes
        public final static int emui_color_gray_1 = 1710;

        @ColorRes
        public final static int emui_color_gray_10 = 1711;

        @ColorRes
        public final static int emui_color_gray_7 = 1712;

        @ColorRes
        public final static int error_color_material_dark = 1713;

        @ColorRes
        public final static int error_color_material_light = 1714;

        @ColorRes
        public final static int faceUnityYellow = 1715;

        @ColorRes
        public final static int foreground_material_dark = 1716;

        @ColorRes
        public final static int foreground_material_light = 1717;

        /**
         * Last color constant, ending the range at 1718.
         */
        @ColorRes
        public final static int gray = 1718;

    }
}
