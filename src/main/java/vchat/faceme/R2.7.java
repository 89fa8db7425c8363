package vchat.faceme;
import androidx.annotation.StyleRes;

/**
 * Holds style constants as public static final ints with constant initializers, which makes them
 * compile-time constants. A class that reads one copies the number into its own bytecode, so
 * changing a value here has no effect on that class until it is recompiled too.
 */
public final class R2 {

    /**
     * The class name is lowercase, matching the resource type it groups, so callers write
     * R2.style.Name. Because every field is a constant expression, any field can appear in an
     * annotation attribute or a switch case label, which a non-final or computed int could not.
     */
    public static final class style {

        @StyleRes
        public static final int BizaTransDialog = 8986;

        /**
         * The numbering puts a name before names that extend it by an underscore segment. CardView
         * is 8987 and CardView_Dark and CardView_Light follow as 8988 and 8989.
         */
        @StyleRes
        public static final int CardView = 8987;

        @StyleRes
        public static final int CardView_Dark = 8988;

        @StyleRes
        public static final int CardView_Light = 8989;

        @StyleRes
        public static final int CommonActivityAnimation = 8990;

        @StyleRes
        public static final int CommonAlphaActivityAnimation = 8991;

        @StyleRes
        public static final int CommonAlphaAppTheme = 8992;

        @StyleRes
        public static final int CommonAppTheme = 8993;

        @StyleRes
        public static final int CommonBottomDialogAnimation = 8994;

        @StyleRes
        public static final int CommonBottomDialogTheme = 8995;

        @StyleRes
        public static final int CommonDialogTheme = 8996;

        @StyleRes
        public static final int CommonFullScreenTheme = 8997;

        @StyleRes
        public static final int CommonFullTransScreenTheme = 8998;

        @StyleRes
        public static final int CommonLaunchTheme = 8999;

        @StyleRes
        public static final int CommonNoAnimAppTheme = 9000;

        @StyleRes
        public static final int CommonTopDialogAnimation = 9001;

        @StyleRes
        public static final int CommonTopDialogTheme = 9002;

        @StyleRes
        public static final int CommonTransNoAnimationTheme = 9003;

        @StyleRes
        public static final int CommonTransTheme = 9004;

        @StyleRes
        public static final int DefaultAnimation = 9005;

        @StyleRes
        public static final int DialogTheme = 9006;

        @StyleRes
        public static final int DialogTransparent = 9007;

        @StyleRes
        public static final int EditTextStyle_Alignment = 9008;

        @StyleRes
        public static final int EmptyTheme = 9009;

        @StyleRes
        public static final int FaceVideo2Theme = 9010;

        @StyleRes
        public static final int FloatPre = 9011;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 9012;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 9013;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 9014;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 9015;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 9016;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 9017;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 9018;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 9019;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 9020;

        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 9021;

        @StyleRes
        public static final int MyDatePickerDialogTheme = 9022;

        @StyleRes
        public static final int NiceDialog = 9023;

        @StyleRes
        public static final int Platform_AppCompat = 9024;

        @StyleRes
        public static final int Platform_AppCompat_Light = 9025;

        @StyleRes
        public static final int Platform_MaterialComponents = 9026;

        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 9027;

        @StyleRes
        public static final int Platform_MaterialComponents_Light = 9028;

        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 9029;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 9030;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 9031;

        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 9032;

        @StyleRes
        public static final int Platform_V21_AppCompat = 9033;

        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 9034;

        @StyleRes
        public static final int Platform_V25_AppCompat = 9035;

        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 9036;

        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 9037;

        @StyleRes
        public static final int RP_Dialog = 9038;

        @StyleRes
        public static final int RP_FullScreenTheme = 9039;

        @StyleRes
        public static final int RoundPwdView = 9040;

        @StyleRes
        public static final int RoundPwdView_EditText = 9041;

        @StyleRes
        public static final int RoundPwdView_TextView = 9042;

        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 9043;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 9044;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 9045;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 9046;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 9047;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 9048;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 9049;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 9050;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 9051;

        /**
         * Declaration order does not follow numeric order. This field is 9057, but the five
         * Search_DropDown fields below it are 9052 to 9056. Never derive a value from its
         * neighbour's value plus one.
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9057;

        /**
         * Numbering compares whole underscore-separated segments. "Search" is a shorter segment
         * than "SearchView", so Search_DropDown (9052) to Search_DropDown_Text (9056) come before
         * SearchView_MagIcon (9057).
         */
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 9052;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 9053;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 9054;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 9055;

        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 9056;

        /**
         * The value resumes at 9058, one past 9057 declared further up, so the sequence is
         * continuous across that out-of-order field.
         */
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9058;

        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9059;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 9060;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 9061;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 9062;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 9063;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 9064;

        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 9065;

        /**
         * This is 9066, after ShapeAppearance_MaterialComponents_Tooltip at 9065, even though 'O'
         * sorts before '_' in plain character order. Comparing by segment explains it:
         * "ShapeAppearance" is shorter than "ShapeAppearanceOverlay".
         */
        @StyleRes
        public static final int ShapeAppearanceOverlay = 9066;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9067;

        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9068;

        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 9069;

        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9070;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 9071;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 9072;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 9073;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 9074;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9075;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 9076;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 9077;

        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 9078;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 9079;

        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 9080;

        /**
         * The same segment rule puts Test_ShapeAppearanceOverlay... (9081) to
         * Test_Widget..._Day_Selected (9085) ahead of TestStyleWithLineHeight (9086), although 'S'
         * sorts before '_' as a single character.
         */
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9081;

        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 9082;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 9083;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 9084;

        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9085;

        /**
         * Adding a new name between two existing ones in this ordering would push every later
         * value up by one. Each class that already inlined an old value would then point at a
         * different style until it is recompiled.
         */
        @StyleRes
        public static final int TestStyleWithLineHeight = 9086;

        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 9087;

        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 9088;

        @StyleRes
        public static final int TestStyleWithoutLineHeight = 9089;

        @StyleRes
        public static final int TestThemeWithLineHeight = 9090;

        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 9091;

        /**
         * The TextAppearance_AppCompat fields run in one unbroken sequence from 9092 to 9139.
         * Reordering their declarations changes nothing, because only the initializer decides each
         * value.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat = 9092;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 9093;

        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 9094;

        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 9095;

        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 9096;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 9097;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 9098;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 9099;

        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 9100;

        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 9101;

        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 9102;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 9103;

        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 9104;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 9105;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 9106;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9107;

        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9108;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 9109;

        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 9110;

        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 9111;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 9112;

        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 9113;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 9114;

        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 9115;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 9116;

        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 9117;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 9118;

        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 9119;

        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 9120;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 9121;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9122;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9123;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 9124;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9125;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9126;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 9127;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 9128;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 9129;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 9130;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9131;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 9132;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 9133;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 9134;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 9135;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 9136;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 9137;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 9138;

        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9139;

        @StyleRes
        public static final int TextAppearance_Compat_Notification = 9140;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 9141;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 9142;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 9143;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 9144;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 9145;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 9146;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 9147;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 9148;

        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 9149;

        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 9150;

        @StyleRes
        public static final int TextAppearance_Design_Counter = 9151;

        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 9152;

        @StyleRes
        public static final int TextAppearance_Design_Error = 9153;

        @StyleRes
        public static final int TextAppearance_Design_HelperText = 9154;

        @StyleRes
        public static final int TextAppearance_Design_Hint = 9155;

        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 9156;

        @StyleRes
        public static final int TextAppearance_Design_Prefix = 9157;

        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 9158;

        @StyleRes
        public static final int TextAppearance_Design_Suffix = 9159;

        @StyleRes
        public static final int TextAppearance_Design_Tab = 9160;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 9161;

        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 9162;

        /**
         * This block holds the lowest values in the class, 8926 to 8985, but it is declared last.
         * Its final value, 8985, is exactly one below BizaTransDialog (8986), the first field
         * declared above.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 8926;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8927;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8928;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 8929;

        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 8930;

        /**
         * The values jump from 8930 straight to 8933. A value cannot be computed as an offset from
         * another field, even between names that look adjacent.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8933;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8934;

        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8935;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8936;

        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8937;

        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8938;

        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 8939;

        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 8940;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8941;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8942;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8943;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8944;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8945;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8946;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8947;

        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8948;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 8949;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8950;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 8951;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8952;

        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 8953;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 8954;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8955;

        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 8956;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 8957;

        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8958;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 8959;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8960;

        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8961;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 8962;

        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8963;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 8964;

        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8965;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 8966;

        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8967;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 8968;

        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8969;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 8970;

        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8971;

        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 8972;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 8973;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 8974;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 8975;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8976;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8977;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8978;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8979;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8980;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 8981;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 8982;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8983;

        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8984;

        /**
         * This is 8985, the highest value in the Base_ block. The class continues from 8986 at the
         * top, so no value is shared between the two blocks.
         */
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 8985;
    }
}
