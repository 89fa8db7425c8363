package vchat.faceme;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource ids as compile-time constants: each field is a static final int with a literal
 * initializer. Because they are constant expressions, the compiler copies each value into every
 * class that reads it, and they can be used as annotation arguments or switch case labels. Code
 * compiled against these values keeps the old numbers until it is recompiled itself, so changing a
 * value here means rebuilding every user.
 */
public final class R2 {
    /**
     * Ids for custom view attributes. Each field name joins the styleable name and the attribute
     * name with an underscore, so XEditText_x_clearDrawable is attribute x_clearDrawable of
     * XEditText. The values run without a break from 11577 to 11628 in the order listed. No value
     * in this file is shared by two fields, and that must hold: two fields with the same number
     * would compare equal and could not both be case labels in one switch.
     */
    public static final class styleable {
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowColor = 11577;
        @StyleableRes
        public static final int WaveSwipeHeader_wshShadowRadius = 11578;
        @StyleableRes
        public static final int XEditText_x_clearDrawable = 11579;
        @StyleableRes
        public static final int XEditText_x_clearDrawableTint = 11580;
        @StyleableRes
        public static final int XEditText_x_disableClear = 11581;
        @StyleableRes
        public static final int XEditText_x_disableEmoji = 11582;
        @StyleableRes
        public static final int XEditText_x_hidePwdDrawable = 11583;
        @StyleableRes
        public static final int XEditText_x_interactionPadding = 11584;
        @StyleableRes
        public static final int XEditText_x_pattern = 11585;
        @StyleableRes
        public static final int XEditText_x_separator = 11586;
        @StyleableRes
        public static final int XEditText_x_showPwdDrawable = 11587;
        @StyleableRes
        public static final int XEditText_x_togglePwdDrawableEnable = 11588;
        @StyleableRes
        public static final int XEditText_x_togglePwdDrawableTint = 11589;
        @StyleableRes
        public static final int pickerview_wheelview_dividerColor = 11590;
        @StyleableRes
        public static final int pickerview_wheelview_dividerWidth = 11591;
        @StyleableRes
        public static final int pickerview_wheelview_gravity = 11592;
        @StyleableRes
        public static final int pickerview_wheelview_lineSpacingMultiplier = 11593;
        @StyleableRes
        public static final int pickerview_wheelview_textColorCenter = 11594;
        @StyleableRes
        public static final int pickerview_wheelview_textColorOut = 11595;
        @StyleableRes
        public static final int pickerview_wheelview_textSize = 11596;
        @StyleableRes
        public static final int rp_rp_stroke = 11597;
        /**
         * Both the styleable part and the attribute part of this name can contain underscores, so
         * the field name alone does not show where one ends. Here stl_SmartTabLayout is the
         * styleable and stl_clickable the attribute, which is why stl_ appears twice. Keep the
         * full name as it is when looking the field up.
         */
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_clickable = 11598;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 11599;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 11600;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 11601;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 11602;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 11603;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 11604;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 11605;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 11606;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 11607;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColor = 11608;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerColors = 11609;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_dividerThickness = 11610;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 11611;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 11612;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColor = 11613;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorColors = 11614;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 11615;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 11616;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 11617;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 11618;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 11619;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 11620;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 11621;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineColor = 11622;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_overlineThickness = 11623;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_titleOffset = 11624;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineColor = 11625;
        @StyleableRes
        public static final int stl_SmartTabLayout_stl_underlineThickness = 11626;
        /**
         * Same naming pattern as above: the two xfermode segments belong to the styleable part and
         * the attribute part, not to one repeated word.
         */
        @StyleableRes
        public static final int xfermode_radio_btn_text_size_xfermode = 11627;
        @StyleableRes
        public static final int xfermode_radio_btn_text_xfermode = 11628;
    }

    /**
     * Style and theme ids, from 8754 to 8932 in this class. They do not overlap the styleable
     * range above. Fields are listed in name order, but the numbers follow a different order, so
     * an id is not always one more than the id of the field above it.
     */
    public static final class style {
        @StyleRes
        public static final int AVLoadingIndicatorView = 8754;
        @StyleRes
        public static final int AVLoadingIndicatorView_Large = 8755;
        @StyleRes
        public static final int AVLoadingIndicatorView_Small = 8756;
        @StyleRes
        public static final int ActivityTranslucent = 8757;
        @StyleRes
        public static final int AlertDialog_AppCompat = 8758;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 8759;
        @StyleRes
        public static final int AlphaDialog = 8760;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 8761;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 8762;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 8763;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 8764;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 8765;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 8766;
        @StyleRes
        public static final int Animation_Translucent_Style = 8767;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 8768;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 8769;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 8770;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 8771;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 8772;
        @StyleRes
        public static final int Base_CardView = 8773;
        /**
         * Base_DialogWindowTitleBackground_AppCompat gets 8775, while the next field,
         * Base_DialogWindowTitle_AppCompat, gets 8774. This is one place where text order and id
         * order disagree, so reordering these lines must not change their values.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 8775;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 8774;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8776;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8777;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8778;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 8779;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 8780;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 8781;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 8782;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 8783;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 8784;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 8785;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 8786;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 8787;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 8788;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 8789;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 8790;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8791;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8792;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8793;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 8794;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8795;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 8796;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8797;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8798;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8799;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 8800;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8801;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 8802;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8803;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 8804;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8805;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8806;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8807;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8808;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8809;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8810;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8811;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8812;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8813;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8814;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8815;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8816;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8817;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8818;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8819;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8820;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8821;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8822;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8823;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8824;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 8825;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8826;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8827;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8828;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8829;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8830;
        @StyleRes
        public static final int Base_Theme_AppCompat = 8831;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 8832;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 8833;
        /**
         * DialogWhenLarge is 8837, not 8834. Base_Theme_AppCompat_Dialog is 8833, and the Alert,
         * FixedSize and MinWidth variants listed below take 8834 to 8836. The numbering puts every
         * Dialog_ name before DialogWhenLarge, even though the text lists it first.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 8837;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 8834;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 8835;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 8836;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 8838;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 8839;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 8840;
        /**
         * Same ordering as the AppCompat dialog block: Light_Dialog is 8840, its three variants
         * below take 8841 to 8843, and Light_DialogWhenLarge comes after them at 8844.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 8844;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 8841;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 8842;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 8843;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 8845;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 8846;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 8847;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 8848;
        /**
         * Same ordering again: Dialog is 8848, the four variants below (Alert, Bridge, FixedSize,
         * MinWidth) take 8849 to 8852, and DialogWhenLarge follows at 8853.
         */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 8853;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 8849;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 8850;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 8851;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 8852;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 8854;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 8855;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 8856;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8857;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 8858;
        /**
         * Same ordering for the light MaterialComponents dialogs: Light_Dialog is 8858, its four
         * variants take 8859 to 8862, and Light_DialogWhenLarge is 8863.
         */
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 8863;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 8859;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 8860;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 8861;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 8862;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 8864;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8865;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 8866;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8867;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 8868;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8869;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 8870;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 8871;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 8872;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 8873;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 8874;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8875;
        /**
         * The V14, V21, V22, V23, V26, V28 and V7 segments are part of the style names and are
         * kept exactly as written. Each one is a separate id, with no numeric link to the
         * unversioned style of the same base name.
         */
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 8876;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 8877;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 8878;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 8879;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 8880;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 8881;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 8882;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 8883;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 8884;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 8885;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 8886;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 8887;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 8888;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 8889;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 8890;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8891;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 8892;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 8893;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 8894;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 8895;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 8896;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 8897;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 8898;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 8899;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 8900;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 8901;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 8902;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8903;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 8904;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 8905;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 8906;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 8907;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 8908;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8909;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8910;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8911;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 8912;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8913;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 8914;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8915;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8916;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8917;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8918;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 8919;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8920;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8921;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 8922;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8923;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8924;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 8925;
        /**
         * ButtonBar is 8931 while Button above it is 8925, so ids of neighbouring fields can be
         * several apart. No code should derive one id from another by adding an offset; each must
         * be read from its own field.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 8931;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8932;
    }
}
