package vchat.faceme;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every value here is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies the number into each class that reads it, so it can serve as a switch case
 * label or an annotation argument. A changed number reaches a reader only after that reader is
 * recompiled.
 */
public final class R2 {

    /**
     * Attribute ids, 103 entries (190 - 88 + 1). The numbers rise by one in declaration order with
     * no gaps, and the names follow ASCII order. Capitalised names therefore come before
     * lower-case ones, so FaceScaleType at 103 sits just before actionBarDivider at 104. An
     * underscore sorts after capitals but before lower-case letters, which puts action_enable at
     * 138 right after actionViewClass at 137.
     */
    public static final class attr {
        @AttrRes
        public static final int FaceAsCircle = 88;

        @AttrRes
        public static final int FaceAsRoundRect = 89;

        @AttrRes
        public static final int FaceBlueRadus = 90;

        @AttrRes
        public static final int FaceBorderColor = 91;

        @AttrRes
        public static final int FaceBorderWidth = 92;

        @AttrRes
        public static final int FaceFailure = 93;

        @AttrRes
        public static final int FaceFailureScaleType = 94;

        @AttrRes
        public static final int FacePlaceholder = 95;

        @AttrRes
        public static final int FacePlaceholderScaleType = 96;

        @AttrRes
        public static final int FaceProcessor = 97;

        @AttrRes
        public static final int FaceRatio = 98;

        @AttrRes
        public static final int FaceResizeHeight = 99;

        @AttrRes
        public static final int FaceResizeWidth = 100;

        @AttrRes
        public static final int FaceRoundRectRadius = 101;

        @AttrRes
        public static final int FaceRoundingBorderPadding = 102;

        @AttrRes
        public static final int FaceScaleType = 103;

        @AttrRes
        public static final int actionBarDivider = 104;

        @AttrRes
        public static final int actionBarItemBackground = 105;

        @AttrRes
        public static final int actionBarPopupTheme = 106;

        @AttrRes
        public static final int actionBarSize = 107;

        @AttrRes
        public static final int actionBarSplitStyle = 108;

        @AttrRes
        public static final int actionBarStyle = 109;

        @AttrRes
        public static final int actionBarTabBarStyle = 110;

        @AttrRes
        public static final int actionBarTabStyle = 111;

        @AttrRes
        public static final int actionBarTabTextStyle = 112;

        @AttrRes
        public static final int actionBarTheme = 113;

        @AttrRes
        public static final int actionBarWidgetTheme = 114;

        @AttrRes
        public static final int actionButtonStyle = 115;

        @AttrRes
        public static final int actionDropDownStyle = 116;

        @AttrRes
        public static final int actionLayout = 117;

        @AttrRes
        public static final int actionMenuTextAppearance = 118;

        @AttrRes
        public static final int actionMenuTextColor = 119;

        @AttrRes
        public static final int actionModeBackground = 120;

        @AttrRes
        public static final int actionModeCloseButtonStyle = 121;

        @AttrRes
        public static final int actionModeCloseDrawable = 122;

        @AttrRes
        public static final int actionModeCopyDrawable = 123;

        @AttrRes
        public static final int actionModeCutDrawable = 124;

        @AttrRes
        public static final int actionModeFindDrawable = 125;

        @AttrRes
        public static final int actionModePasteDrawable = 126;

        @AttrRes
        public static final int actionModePopupWindowStyle = 127;

        @AttrRes
        public static final int actionModeSelectAllDrawable = 128;

        @AttrRes
        public static final int actionModeShareDrawable = 129;

        @AttrRes
        public static final int actionModeSplitBackground = 130;

        @AttrRes
        public static final int actionModeStyle = 131;

        @AttrRes
        public static final int actionModeWebSearchDrawable = 132;

        @AttrRes
        public static final int actionOverflowButtonStyle = 133;

        @AttrRes
        public static final int actionOverflowMenuStyle = 134;

        @AttrRes
        public static final int actionProviderClass = 135;

        @AttrRes
        public static final int actionTextColorAlpha = 136;

        @AttrRes
        public static final int actionViewClass = 137;

        @AttrRes
        public static final int action_enable = 138;

        @AttrRes
        public static final int activityChooserViewStyle = 139;

        @AttrRes
        public static final int actualImageResource = 140;

        @AttrRes
        public static final int actualImageScaleType = 141;

        @AttrRes
        public static final int actualImageUri = 142;

        @AttrRes
        public static final int alertDialogButtonGroupStyle = 143;

        @AttrRes
        public static final int alertDialogCenterButtons = 144;

        @AttrRes
        public static final int alertDialogStyle = 145;

        @AttrRes
        public static final int alertDialogTheme = 146;

        @AttrRes
        public static final int allowStacking = 147;

        @AttrRes
        public static final int alpha = 148;

        @AttrRes
        public static final int alphabeticModifiers = 149;

        @AttrRes
        public static final int altSrc = 150;

        @AttrRes
        public static final int animate_relativeTo = 151;

        @AttrRes
        public static final int animationMode = 152;

        @AttrRes
        public static final int antiAlias = 153;

        @AttrRes
        public static final int appBarLayoutStyle = 154;

        @AttrRes
        public static final int applyMotionScene = 155;

        @AttrRes
        public static final int arcMode = 156;

        @AttrRes
        public static final int arrowHeadLength = 157;

        @AttrRes
        public static final int arrowShaftLength = 158;

        @AttrRes
        public static final int aspectRatio = 159;

        @AttrRes
        public static final int aspectRatio2 = 160;

        @AttrRes
        public static final int attributeName = 161;

        @AttrRes
        public static final int autoCompleteTextViewStyle = 162;

        @AttrRes
        public static final int autoFocus = 163;

        @AttrRes
        public static final int autoPlay = 164;

        @AttrRes
        public static final int autoSizeMaxTextSize = 165;

        @AttrRes
        public static final int autoSizeMinTextSize = 166;

        @AttrRes
        public static final int autoSizePresetSizes = 167;

        @AttrRes
        public static final int autoSizeStepGranularity = 168;

        @AttrRes
        public static final int autoSizeTextType = 169;

        @AttrRes
        public static final int autoTransition = 170;

        @AttrRes
        public static final int autoTurningTime = 171;

        @AttrRes
        public static final int backColor = 172;

        @AttrRes
        public static final int backWidth = 173;

        @AttrRes
        public static final int background = 174;

        @AttrRes
        public static final int backgroundColor = 175;

        @AttrRes
        public static final int backgroundImage = 176;

        @AttrRes
        public static final int backgroundInsetBottom = 177;

        @AttrRes
        public static final int backgroundInsetEnd = 178;

        @AttrRes
        public static final int backgroundInsetStart = 179;

        @AttrRes
        public static final int backgroundInsetTop = 180;

        @AttrRes
        public static final int backgroundOverlayColorAlpha = 181;

        @AttrRes
        public static final int backgroundSplit = 182;

        @AttrRes
        public static final int backgroundStacked = 183;

        @AttrRes
        public static final int backgroundTint = 184;

        @AttrRes
        public static final int backgroundTintMode = 185;

        @AttrRes
        public static final int badgeGravity = 186;

        @AttrRes
        public static final int badgeStyle = 187;

        @AttrRes
        public static final int badgeTextColor = 188;

        @AttrRes
        public static final int barColor = 189;

        @AttrRes
        public static final int barLength = 190;
    }

    /**
     * Bool resource ids, four entries from 1468 to 1471, consecutive and in name order.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1468;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1469;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1470;

        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1471;
    }

    /**
     * Colour resource ids, 211 entries (1929 - 1719 + 1), consecutive in declaration order and
     * sorted by ASCII name. Because of that ordering, gray_9b follows gray_999999 and
     * highlighted_text_material_dark follows highlight_color. Likewise select_color_white_red at
     * 1901 comes before the selector_ entries that start at 1902.
     */
    public static final class color {
        @ColorRes
        public static final int gray_63 = 1719;

        @ColorRes
        public static final int gray_666666 = 1720;

        @ColorRes
        public static final int gray_999999 = 1721;

        @ColorRes
        public static final int gray_9b = 1722;

        @ColorRes
        public static final int gray_a1 = 1723;

        @ColorRes
        public static final int gray_a3a3a3 = 1724;

        @ColorRes
        public static final int gray_a9 = 1725;

        @ColorRes
        public static final int gray_b1 = 1726;

        @ColorRes
        public static final int gray_cccccc = 1727;

        @ColorRes
        public static final int gray_d2 = 1728;

        @ColorRes
        public static final int gray_d5 = 1729;

        @ColorRes
        public static final int gray_dadada = 1730;

        @ColorRes
        public static final int gray_f2 = 1731;

        @ColorRes
        public static final int gray_f2f2f2 = 1732;

        @ColorRes
        public static final int gray_f7 = 1733;

        @ColorRes
        public static final int gray_fa = 1734;

        @ColorRes
        public static final int gray_stroke = 1735;

        @ColorRes
        public static final int green_d = 1736;

        /**
         * A hex-looking suffix in a name does not set the constant; the value here is the id 1737,
         * so nothing should read the name as the colour itself.
         */
        @ColorRes
        public static final int green_main_35AF5D = 1737;

        /**
         * This entry is numbered one past green_main_35AF5D, 1738 against 1737, only because its
         * name sorts directly after that one. The two ids carry no other link to each other in
         * this class.
         */
        @ColorRes
        public static final int green_main_35AF5D_30 = 1738;

        @ColorRes
        public static final int grey_login_clicked = 1739;

        @ColorRes
        public static final int highlight_color = 1740;

        @ColorRes
        public static final int highlighted_text_material_dark = 1741;

        @ColorRes
        public static final int highlighted_text_material_light = 1742;

        @ColorRes
        public static final int login_btn_default = 1743;

        @ColorRes
        public static final int login_btn_pressed = 1744;

        @ColorRes
        public static final int login_hint_color = 1745;

        @ColorRes
        public static final int login_input_hint_color = 1746;

        @ColorRes
        public static final int login_light_color = 1747;

        @ColorRes
        public static final int login_line_color = 1748;

        @ColorRes
        public static final int login_protocol_txt = 1749;

        @ColorRes
        public static final int login_protocol_url = 1750;

        @ColorRes
        public static final int login_protocol_url2 = 1751;

        @ColorRes
        public static final int login_text_color = 1752;

        @ColorRes
        public static final int login_title_color = 1753;

        @ColorRes
        public static final int material_blue_grey_800 = 1754;

        @ColorRes
        public static final int material_blue_grey_900 = 1755;

        @ColorRes
        public static final int material_blue_grey_950 = 1756;

        @ColorRes
        public static final int material_cursor_color = 1757;

        @ColorRes
        public static final int material_deep_teal_200 = 1758;

        @ColorRes
        public static final int material_deep_teal_500 = 1759;

        @ColorRes
        public static final int material_grey_100 = 1760;

        @ColorRes
        public static final int material_grey_300 = 1761;

        @ColorRes
        public static final int material_grey_50 = 1762;

        @ColorRes
        public static final int material_grey_600 = 1763;

        @ColorRes
        public static final int material_grey_800 = 1764;

        @ColorRes
        public static final int material_grey_850 = 1765;

        @ColorRes
        public static final int material_grey_900 = 1766;

        @ColorRes
        public static final int material_on_background_disabled = 1767;

        @ColorRes
        public static final int material_on_background_emphasis_high_type = 1768;

        @ColorRes
        public static final int material_on_background_emphasis_medium = 1769;

        @ColorRes
        public static final int material_on_primary_disabled = 1770;

        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 1771;

        @ColorRes
        public static final int material_on_primary_emphasis_medium = 1772;

        @ColorRes
        public static final int material_on_surface_disabled = 1773;

        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 1774;

        @ColorRes
        public static final int material_on_surface_emphasis_medium = 1775;

        @ColorRes
        public static final int material_on_surface_stroke = 1776;

        @ColorRes
        public static final int material_slider_active_tick_marks_color = 1777;

        @ColorRes
        public static final int material_slider_active_track_color = 1778;

        @ColorRes
        public static final int material_slider_halo_color = 1779;

        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1780;

        @ColorRes
        public static final int material_slider_inactive_track_color = 1781;

        @ColorRes
        public static final int material_slider_thumb_color = 1782;

        @ColorRes
        public static final int material_timepicker_button_background = 1783;

        @ColorRes
        public static final int material_timepicker_button_stroke = 1784;

        @ColorRes
        public static final int material_timepicker_clock_text_color = 1785;

        @ColorRes
        public static final int material_timepicker_clockface = 1786;

        @ColorRes
        public static final int material_timepicker_modebutton_tint = 1787;

        @ColorRes
        public static final int media_invalid = 1788;

        @ColorRes
        public static final int meme_gif_holder_color = 1789;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1790;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1791;

        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1792;

        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1793;

        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 1794;

        @ColorRes
        public static final int mtrl_btn_ripple_color = 1795;

        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1796;

        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1797;

        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1798;

        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 1799;

        @ColorRes
        public static final int mtrl_btn_text_color_selector = 1800;

        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1801;

        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1802;

        @ColorRes
        public static final int mtrl_calendar_selected_range = 1803;

        @ColorRes
        public static final int mtrl_card_view_foreground = 1804;

        @ColorRes
        public static final int mtrl_card_view_ripple = 1805;

        @ColorRes
        public static final int mtrl_chip_background_color = 1806;

        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 1807;

        @ColorRes
        public static final int mtrl_chip_surface_color = 1808;

        @ColorRes
        public static final int mtrl_chip_text_color = 1809;

        @ColorRes
        public static final int mtrl_choice_chip_background_color = 1810;

        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1811;

        @ColorRes
        public static final int mtrl_choice_chip_text_color = 1812;

        @ColorRes
        public static final int mtrl_error = 1813;

        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 1814;

        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1815;

        @ColorRes
        public static final int mtrl_fab_ripple_color = 1816;

        @ColorRes
        public static final int mtrl_filled_background_color = 1817;

        @ColorRes
        public static final int mtrl_filled_icon_tint = 1818;

        @ColorRes
        public static final int mtrl_filled_stroke_color = 1819;

        @ColorRes
        public static final int mtrl_indicator_text_color = 1820;

        @ColorRes
        public static final int mtrl_navigation_item_background_color = 1821;

        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1822;

        @ColorRes
        public static final int mtrl_navigation_item_text_color = 1823;

        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1824;

        @ColorRes
        public static final int mtrl_on_surface_ripple_color = 1825;

        @ColorRes
        public static final int mtrl_outlined_icon_tint = 1826;

        @ColorRes
        public static final int mtrl_outlined_stroke_color = 1827;

        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1828;

        @ColorRes
        public static final int mtrl_scrim_color = 1829;

        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1830;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1831;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1832;

        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1833;

        @ColorRes
        public static final int mtrl_tabs_ripple_color = 1834;

        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1835;

        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1836;

        @ColorRes
        public static final int mtrl_textinput_disabled_color = 1837;

        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1838;

        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1839;

        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1840;

        @ColorRes
        public static final int notification_action_color_filter = 1841;

        @ColorRes
        public static final int notification_icon_bg_color = 1842;

        @ColorRes
        public static final int notification_material_background_media_default_color = 1843;

        @ColorRes
        public static final int percent50translucentBlack = 1844;

        @ColorRes
        public static final int pickerview_bgColor_default = 1845;

        @ColorRes
        public static final int pickerview_bgColor_overlay = 1846;

        @ColorRes
        public static final int pickerview_bg_topbar = 1847;

        @ColorRes
        public static final int pickerview_timebtn_nor = 1848;

        @ColorRes
        public static final int pickerview_timebtn_pre = 1849;

        @ColorRes
        public static final int pickerview_topbar_title = 1850;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 1851;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 1852;

        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 1853;

        @ColorRes
        public static final int primary = 1854;

        @ColorRes
        public static final int primary_dark = 1855;

        @ColorRes
        public static final int primary_dark_material_dark = 1856;

        @ColorRes
        public static final int primary_dark_material_light = 1857;

        @ColorRes
        public static final int primary_material_dark = 1858;

        @ColorRes
        public static final int primary_material_light = 1859;

        @ColorRes
        public static final int primary_text_default_material_dark = 1860;

        @ColorRes
        public static final int primary_text_default_material_light = 1861;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 1862;

        @ColorRes
        public static final int primary_text_disabled_material_light = 1863;

        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 1864;

        @ColorRes
        public static final int red = 1865;

        @ColorRes
        public static final int red_point_gradient_end_color = 1866;

        @ColorRes
        public static final int red_point_gradient_single_color = 1867;

        @ColorRes
        public static final int red_point_gradient_start_color = 1868;

        @ColorRes
        public static final int red_point_stroke_color = 1869;

        @ColorRes
        public static final int red_point_text_color = 1870;

        @ColorRes
        public static final int ripple_material_dark = 1871;

        @ColorRes
        public static final int ripple_material_light = 1872;

        @ColorRes
        public static final int rpsdk_ab_face_color_alpha40white = 1873;

        @ColorRes
        public static final int rpsdk_ab_face_dialog_negative = 1874;

        @ColorRes
        public static final int rpsdk_ab_face_dialog_positive = 1875;

        @ColorRes
        public static final int rpsdk_color_333333 = 1876;

        @ColorRes
        public static final int rpsdk_common_text = 1877;

        @ColorRes
        public static final int rpsdk_common_text_light_dark_color = 1878;

        @ColorRes
        public static final int rpsdk_detile_parent_normalbg = 1879;

        @ColorRes
        public static final int rpsdk_gap_line = 1880;

        @ColorRes
        public static final int rpsdk_gray_light = 1881;

        @ColorRes
        public static final int rpsdk_guide_desc = 1882;

        @ColorRes
        public static final int rpsdk_guide_info = 1883;

        @ColorRes
        public static final int rpsdk_guide_title = 1884;

        @ColorRes
        public static final int rpsdk_identity_primary = 1885;

        @ColorRes
        public static final int rpsdk_orange = 1886;

        @ColorRes
        public static final int rpsdk_privacy_statement = 1887;

        @ColorRes
        public static final int rpsdk_privacy_title = 1888;

        @ColorRes
        public static final int rpsdk_progress_bar_bg = 1889;

        @ColorRes
        public static final int rpsdk_progress_error = 1890;

        @ColorRes
        public static final int rpsdk_progress_gradient_end = 1891;

        @ColorRes
        public static final int rpsdk_progress_gradient_start = 1892;

        @ColorRes
        public static final int rpsdk_progress_text = 1893;

        @ColorRes
        public static final int rpsdk_top_bar_title_color = 1894;

        @ColorRes
        public static final int rpsdk_transparency_65 = 1895;

        @ColorRes
        public static final int rpsdk_white = 1896;

        @ColorRes
        public static final int secondary_text_default_material_dark = 1897;

        @ColorRes
        public static final int secondary_text_default_material_light = 1898;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1899;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 1900;

        @ColorRes
        public static final int select_color_white_red = 1901;

        @ColorRes
        public static final int selector_color_beauty_item = 1902;

        @ColorRes
        public static final int selector_color_beauty_title = 1903;

        @ColorRes
        public static final int selector_color_intimate_degree_grade_desc = 1904;

        @ColorRes
        public static final int selector_tab_text_color = 1905;

        @ColorRes
        public static final int selector_tag_color = 1906;

        @ColorRes
        public static final int selector_tag_text_color = 1907;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1908;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1909;

        @ColorRes
        public static final int switch_thumb_material_dark = 1910;

        @ColorRes
        public static final int switch_thumb_material_light = 1911;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1912;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 1913;

        @ColorRes
        public static final int test_mtrl_calendar_day = 1914;

        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 1915;

        @ColorRes
        public static final int textGray = 1916;

        @ColorRes
        public static final int textNormal = 1917;

        @ColorRes
        public static final int tooltip_background_dark = 1918;

        @ColorRes
        public static final int tooltip_background_light = 1919;

        /**
         * trans at 1920 and transparent at 1921 are separate ids. Being neighbours in name order
         * makes their numbers adjacent, but neither value stands in for the other.
         */
        @ColorRes
        public static final int trans = 1920;

        @ColorRes
        public static final int transparent = 1921;

        @ColorRes
        public static final int upsdk_black = 1922;

        @ColorRes
        public static final int upsdk_blue_text_007dff = 1923;

        @ColorRes
        public static final int upsdk_category_button_select_pressed = 1924;

        @ColorRes
        public static final int upsdk_category_button_select_stroke = 1925;

        @ColorRes
        public static final int upsdk_white = 1926;

        @ColorRes
        public static final int video_comment_text = 1927;

        /**
         * white at 1928 and white_90 at 1929 close the color block, so 1929 is the highest number
         * in this class.
         */
        @ColorRes
        public static final int white = 1928;

        @ColorRes
        public static final int white_90 = 1929;
    }
}
