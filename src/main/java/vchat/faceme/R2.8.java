package vchat.faceme;

import androidx.annotation.StyleRes;

/**
 * Holds style resource IDs as compile-time constants. Each field is static final with a literal
 * initializer, so it can appear in annotation arguments and in switch case labels. javac copies
 * the value into every class that uses it, so changing a number here has no effect on an
 * already-compiled user until that user is rebuilt.
 */
public final class R2 {

	/**
	 * Reading any field here does not initialize this nested class or R2. The fields are constant
	 * variables, so their values are fixed when the code is compiled rather than loaded at run
	 * time.
	 */
	public static final class style {
		@StyleRes public static final int TextAppearance_MaterialComponents_Body2 = 9163;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Button = 9164;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Caption = 9165;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Chip = 9166;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline1 = 9167;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline2 = 9168;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline3 = 9169;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline4 = 9170;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline5 = 9171;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Headline6 = 9172;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Overline = 9173;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Subtitle1 = 9174;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Subtitle2 = 9175;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_TimePicker_Title = 9176;
		
		
		@StyleRes public static final int TextAppearance_MaterialComponents_Tooltip = 9177;
		
		
		@StyleRes public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9178;
		
		
		@StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9179;
		
		
		@StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 9180;
		
		
		@StyleRes public static final int TextViewStyle_TextDirection = 9181;
		
		
		@StyleRes public static final int Theme_AppCompat = 9182;
		
		
		@StyleRes public static final int Theme_AppCompat_CompactMenu = 9183;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight = 9184;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_DarkActionBar = 9185;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_Dialog = 9186;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_Dialog_Alert = 9187;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 9188;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 9189;
		
		
		@StyleRes public static final int Theme_AppCompat_DayNight_NoActionBar = 9190;
		
		
		@StyleRes public static final int Theme_AppCompat_Dialog = 9191;
		
		
		@StyleRes public static final int Theme_AppCompat_Dialog_Alert = 9192;
		
		
		@StyleRes public static final int Theme_AppCompat_Dialog_MinWidth = 9193;
		
		
		@StyleRes public static final int Theme_AppCompat_DialogWhenLarge = 9194;
		
		
		@StyleRes public static final int Theme_AppCompat_Empty = 9195;
		
		
		@StyleRes public static final int Theme_AppCompat_Light = 9196;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_DarkActionBar = 9197;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_Dialog = 9198;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_Dialog_Alert = 9199;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_Dialog_MinWidth = 9200;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_DialogWhenLarge = 9201;
		
		
		@StyleRes public static final int Theme_AppCompat_Light_NoActionBar = 9202;
		
		
		@StyleRes public static final int Theme_AppCompat_NoActionBar = 9203;
		
		
		@StyleRes public static final int Theme_Design = 9204;
		
		
		@StyleRes public static final int Theme_Design_BottomSheetDialog = 9205;
		
		
		@StyleRes public static final int Theme_Design_Light = 9206;
		
		
		@StyleRes public static final int Theme_Design_Light_BottomSheetDialog = 9207;
		
		
		@StyleRes public static final int Theme_Design_Light_NoActionBar = 9208;
		
		
		@StyleRes public static final int Theme_Design_NoActionBar = 9209;
		
		
		@StyleRes public static final int Theme_MaterialComponents = 9210;
		
		
		@StyleRes public static final int Theme_MaterialComponents_BottomSheetDialog = 9211;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Bridge = 9212;
		
		
		@StyleRes public static final int Theme_MaterialComponents_CompactMenu = 9213;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight = 9214;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 9215;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Bridge = 9216;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 9217;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 9218;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog = 9219;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 9220;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 9221;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 9222;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 9223;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 9224;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 9225;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 9226;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 9227;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_NoActionBar = 9228;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 9229;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog = 9230;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_Alert = 9231;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 9232;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_Bridge = 9233;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_FixedSize = 9234;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 9235;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_MinWidth = 9236;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 9237;
		
		
		@StyleRes public static final int Theme_MaterialComponents_DialogWhenLarge = 9238;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light = 9239;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_BarSize = 9240;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 9241;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Bridge = 9242;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_DarkActionBar = 9243;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9244;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog = 9245;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_Alert = 9246;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 9247;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 9248;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 9249;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 9250;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 9251;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 9252;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 9253;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_LargeTouch = 9254;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_NoActionBar = 9255;
		
		
		@StyleRes public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 9256;
		
		
		@StyleRes public static final int Theme_MaterialComponents_NoActionBar = 9257;
		
		
		@StyleRes public static final int Theme_MaterialComponents_NoActionBar_Bridge = 9258;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat = 9259;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_ActionBar = 9260;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dark = 9261;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 9262;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_DayNight = 9263;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 9264;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dialog = 9265;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Dialog_Alert = 9266;
		
		
		@StyleRes public static final int ThemeOverlay_AppCompat_Light = 9267;
		
		
		@StyleRes public static final int ThemeOverlay_Design_TextInputEditText = 9268;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents = 9269;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_ActionBar = 9270;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 9271;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 9272;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 9273;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 9274;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 9275;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 9276;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 9277;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 9278;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 9279;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 9280;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dark = 9281;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 9282;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 9283;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dialog = 9284;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 9285;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9286;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Light = 9287;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 9288;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9289;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9290;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 9291;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 9292;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 9293;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 9294;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 9295;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 9296;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 9297;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 9298;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 9299;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 9300;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 9301;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 9302;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9303;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TimePicker = 9304;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 9305;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 9306;
		
		
		@StyleRes public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 9307;
		
		
		/**
		 * Entries from here to TranslucentTheme share the same numbering run as the library-named
		 * styles around them. Nothing in the value shows where a style is defined, so only the
		 * name tells them apart.
		 */
		@StyleRes public static final int ThemeOverlayColorAccentRed = 9308;
		
		
		@StyleRes public static final int TitleBar = 9309;
		
		
		@StyleRes public static final int TitleBarWhite = 9310;
		
		
		@StyleRes public static final int TitleText = 9311;
		
		
		@StyleRes public static final int TransDialog = 9312;
		
		
		@StyleRes public static final int Translucent = 9313;
		
		
		@StyleRes public static final int TranslucentTheme = 9314;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar = 9315;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_Solid = 9316;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_TabBar = 9317;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_TabText = 9318;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionBar_TabView = 9319;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionButton = 9320;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionButton_CloseMode = 9321;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionButton_Overflow = 9322;
		
		
		@StyleRes public static final int Widget_AppCompat_ActionMode = 9323;
		
		
		@StyleRes public static final int Widget_AppCompat_ActivityChooserView = 9324;
		
		
		@StyleRes public static final int Widget_AppCompat_AutoCompleteTextView = 9325;
		
		
		@StyleRes public static final int Widget_AppCompat_Button = 9326;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Borderless = 9327;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Borderless_Colored = 9328;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 9329;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Colored = 9330;
		
		
		@StyleRes public static final int Widget_AppCompat_Button_Small = 9331;
		
		
		@StyleRes public static final int Widget_AppCompat_ButtonBar = 9332;
		
		
		@StyleRes public static final int Widget_AppCompat_ButtonBar_AlertDialog = 9333;
		
		
		@StyleRes public static final int Widget_AppCompat_CompoundButton_CheckBox = 9334;
		
		
		@StyleRes public static final int Widget_AppCompat_CompoundButton_RadioButton = 9335;
		
		
		@StyleRes public static final int Widget_AppCompat_CompoundButton_Switch = 9336;
		
		
		@StyleRes public static final int Widget_AppCompat_DrawerArrowToggle = 9337;
		
		
		@StyleRes public static final int Widget_AppCompat_DropDownItem_Spinner = 9338;
		
		
		@StyleRes public static final int Widget_AppCompat_EditText = 9339;
		
		
		@StyleRes public static final int Widget_AppCompat_ImageButton = 9340;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar = 9341;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_Solid = 9342;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 9343;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabBar = 9344;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 9345;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabText = 9346;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9347;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabView = 9348;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 9349;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionButton = 9350;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 9351;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionButton_Overflow = 9352;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActionMode_Inverse = 9353;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ActivityChooserView = 9354;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_AutoCompleteTextView = 9355;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 9356;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ListPopupWindow = 9357;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_ListView_DropDown = 9358;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_PopupMenu = 9359;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 9360;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_SearchView = 9361;
		
		
		@StyleRes public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 9362;
		
		
		@StyleRes public static final int Widget_AppCompat_ListMenuView = 9363;
		
		
		@StyleRes public static final int Widget_AppCompat_ListPopupWindow = 9364;
		
		
		@StyleRes public static final int Widget_AppCompat_ListView = 9365;
		
		
		@StyleRes public static final int Widget_AppCompat_ListView_DropDown = 9366;
		
		
		@StyleRes public static final int Widget_AppCompat_ListView_Menu = 9367;
		
		
		@StyleRes public static final int Widget_AppCompat_PopupMenu = 9368;
		
		
		@StyleRes public static final int Widget_AppCompat_PopupMenu_Overflow = 9369;
		
		
		@StyleRes public static final int Widget_AppCompat_PopupWindow = 9370;
		
		
		@StyleRes public static final int Widget_AppCompat_ProgressBar = 9371;
		
		
		@StyleRes public static final int Widget_AppCompat_ProgressBar_Horizontal = 9372;
		
		
		@StyleRes public static final int Widget_AppCompat_RatingBar = 9373;
		
		
		@StyleRes public static final int Widget_AppCompat_RatingBar_Indicator = 9374;
		
		
		@StyleRes public static final int Widget_AppCompat_RatingBar_Small = 9375;
		
		
		@StyleRes public static final int Widget_AppCompat_SearchView = 9376;
		
		
		@StyleRes public static final int Widget_AppCompat_SearchView_ActionBar = 9377;
		
		
		@StyleRes public static final int Widget_AppCompat_SeekBar = 9378;
		
		
		@StyleRes public static final int Widget_AppCompat_SeekBar_Discrete = 9379;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner = 9380;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner_DropDown = 9381;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 9382;
		
		
		@StyleRes public static final int Widget_AppCompat_Spinner_Underlined = 9383;
		
		
		@StyleRes public static final int Widget_AppCompat_TextView = 9384;
		
		
		@StyleRes public static final int Widget_AppCompat_TextView_SpinnerItem = 9385;
		
		
		@StyleRes public static final int Widget_AppCompat_Toolbar = 9386;
		
		
		@StyleRes public static final int Widget_AppCompat_Toolbar_Button_Navigation = 9387;
		
		
		@StyleRes public static final int Widget_CameraView = 9388;
		
		
		@StyleRes public static final int Widget_Compat_NotificationActionContainer = 9389;
		
		
		/**
		 * Last value in the run, 9390. Reusing any number from 9163 to 9390 for a new field would
		 * make two style names equal wherever they are compared.
		 */
		@StyleRes public static final int Widget_Compat_NotificationActionText = 9390;
	}
}
