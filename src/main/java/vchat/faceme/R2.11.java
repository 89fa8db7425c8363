package vchat.faceme;
import androidx.annotation.IdRes;

/**
 * Generated table of view id constants. Each field is a static final int with a literal value, so
 * it is a compile-time constant. That means it can appear in annotation attributes and switch case
 * labels, and javac copies the number into every class that reads it. If a value here changes,
 * code compiled against the old value keeps the old number until that code is rebuilt.
 */
@SuppressWarnings("ALL")
public final class R2 {

  public static final class id {
    /**
     * First and lowest value. Numbers rise by exactly one per field with no gaps, up to
     * default_activity_button at 4352, which gives 4352 - 3973 + 1 = 380 entries. Fields are
     * listed in plain character-code order of their names, and the values follow that same order.
     * A name that belongs between two existing ones therefore has no free number until every later
     * value moves up.
     */
    @IdRes public static final int appsize_textview = 3973;
    @IdRes public static final int apt_failed = 3974;
    /**
     * arraw and arrow are two separate ids with consecutive values, 3975 and 3976. Neither is an
     * alias of the other, so a lookup by one never finds a view tagged with the other.
     */
    @IdRes public static final int arraw = 3975;
    @IdRes public static final int arrow = 3976;
    @IdRes public static final int asConfigured = 3977;
    @IdRes public static final int async = 3978;
    @IdRes public static final int atv_tips = 3979;
    @IdRes public static final int audio_match = 3980;
    @IdRes public static final int audio_tip_image = 3981;
    @IdRes public static final int audit_state = 3982;
    @IdRes public static final int auto = 3983;
    /**
     * Uppercase letters sort before the underscore in character-code order. That is why
     * autoComplete, autoCompleteToEnd and autoCompleteToStart (3984 to 3986) come before
     * auto_center (3987), even though the underscore form reads as the shorter prefix.
     */
    @IdRes public static final int autoComplete = 3984;
    @IdRes public static final int autoCompleteToEnd = 3985;
    @IdRes public static final int autoCompleteToStart = 3986;
    @IdRes public static final int auto_center = 3987;
    @IdRes public static final int auto_handover_item_img_view = 3988;
    @IdRes public static final int auto_message = 3989;
    @IdRes public static final int auto_message_content = 3990;
    @IdRes public static final int auto_message_group = 3991;
    @IdRes public static final int auto_message_num = 3992;
    @IdRes public static final int auto_message_summary_view = 3993;
    @IdRes public static final int auto_message_tips = 3994;
    @IdRes public static final int auto_message_title_view = 3995;
    @IdRes public static final int auto_message_video = 3996;
    @IdRes public static final int auto_msg_input = 3997;
    @IdRes public static final int auto_msg_input_tips = 3998;
    @IdRes public static final int auto_msg_select = 3999;
    @IdRes public static final int auto_msg_select_tips = 4000;
    @IdRes public static final int auto_video_play_view = 4001;
    @IdRes public static final int auto_video_thumb_view = 4002;
    @IdRes public static final int automatic = 4003;
    @IdRes public static final int avatar = 4004;
    @IdRes public static final int avatar_approve_text = 4005;
    @IdRes public static final int avatar_cover = 4006;
    @IdRes public static final int avatar_dressup = 4007;
    @IdRes public static final int avatar_frame = 4008;
    @IdRes public static final int avatar_root = 4009;
    @IdRes public static final int back = 4010;
    @IdRes public static final int back_change = 4011;
    @IdRes public static final int back_img = 4012;
    @IdRes public static final int back_layout = 4013;
    @IdRes public static final int bad = 4014;
    @IdRes public static final int bad_net_error_view = 4015;
    @IdRes public static final int bannerContainer = 4016;
    @IdRes public static final int banner_cards = 4017;
    @IdRes public static final int banner_cardview = 4018;
    @IdRes public static final int banner_image = 4019;
    @IdRes public static final int bannerad_constainer = 4020;
    @IdRes public static final int barrier = 4021;
    @IdRes public static final int base = 4022;
    @IdRes public static final int baseline = 4023;
    @IdRes public static final int be_vip = 4024;
    @IdRes public static final int beauty = 4025;
    @IdRes public static final int beauty_blur_progress_bar = 4026;
    @IdRes public static final int beauty_eyes_big_progress_bar = 4027;
    @IdRes public static final int beauty_face_thin_progress_bar = 4028;
    @IdRes public static final int beauty_icon_view = 4029;
    @IdRes public static final int beauty_image_layout = 4030;
    @IdRes public static final int beauty_layout = 4031;
    @IdRes public static final int beauty_name_view = 4032;
    @IdRes public static final int beauty_none_text = 4033;
    @IdRes public static final int beauty_none_view = 4034;
    @IdRes public static final int beauty_panel_view = 4035;
    @IdRes public static final int beauty_recyclerview = 4036;
    @IdRes public static final int beauty_reset = 4037;
    @IdRes public static final int beauty_selected = 4038;
    @IdRes public static final int beauty_tab_layout = 4039;
    @IdRes public static final int beauty_title_blur = 4040;
    @IdRes public static final int beauty_title_eyes_big = 4041;
    @IdRes public static final int beauty_title_face_thin_big = 4042;
    @IdRes public static final int beauty_title_whiten = 4043;
    @IdRes public static final int beauty_value_blur = 4044;
    @IdRes public static final int beauty_value_eyes_big = 4045;
    @IdRes public static final int beauty_value_face_thin = 4046;
    @IdRes public static final int beauty_value_whiten = 4047;
    @IdRes public static final int beauty_whiten_progress_bar = 4048;
    @IdRes public static final int becom_vip = 4049;
    @IdRes public static final int become_host = 4050;
    @IdRes public static final int beginOnFirstDraw = 4051;
    @IdRes public static final int beginning = 4052;
    @IdRes public static final int bg = 4053;
    @IdRes public static final int bg_image = 4054;
    @IdRes public static final int bg_layout = 4055;
    @IdRes public static final int bg_lock = 4056;
    @IdRes public static final int bind_invitation = 4057;
    @IdRes public static final int birthday = 4058;
    @IdRes public static final int biv_background = 4059;
    @IdRes public static final int bling_diamond = 4060;
    @IdRes public static final int block_image = 4061;
    @IdRes public static final int blocked = 4062;
    @IdRes public static final int blocking = 4063;
    @IdRes public static final int blue = 4064;
    @IdRes public static final int blur_bg = 4065;
    @IdRes public static final int blur_view = 4066;
    @IdRes public static final int bottom = 4067;
    @IdRes public static final int bottom_container = 4068;
    @IdRes public static final int bottom_empty_view = 4069;
    @IdRes public static final int bottom_layout = 4070;
    @IdRes public static final int bottom_panel_layout = 4071;
    @IdRes public static final int bottom_text = 4072;
    @IdRes public static final int bottom_view = 4073;
    @IdRes public static final int bounce = 4074;
    @IdRes public static final int box_name_tag = 4075;
    @IdRes public static final int browser_fragment_layout = 4076;
    /**
     * Digits sort before the underscore, so bt0 through bt9 take 4077 to 4086 as a contiguous
     * block ahead of bt_camera at 4087. Code that steps through the buttons by adding 0 to 9 to
     * bt0 relies on this block staying unbroken. A new bt-prefixed name sorting between them would
     * split it.
     */
    @IdRes public static final int bt0 = 4077;
    @IdRes public static final int bt1 = 4078;
    @IdRes public static final int bt2 = 4079;
    @IdRes public static final int bt3 = 4080;
    @IdRes public static final int bt4 = 4081;
    @IdRes public static final int bt5 = 4082;
    @IdRes public static final int bt6 = 4083;
    @IdRes public static final int bt7 = 4084;
    @IdRes public static final int bt8 = 4085;
    @IdRes public static final int bt9 = 4086;
    @IdRes public static final int bt_camera = 4087;
    @IdRes public static final int bt_common_words = 4088;
    @IdRes public static final int bt_confirm = 4089;
    @IdRes public static final int bt_gift = 4090;
    @IdRes public static final int bt_open = 4091;
    @IdRes public static final int bt_video_call = 4092;
    @IdRes public static final int bt_voice_call = 4093;
    /**
     * bt_video_call (4092) is placed before btn (4094) because the underscore sorts below
     * lowercase n. Do not expect the bt_ and btn groups to interleave alphabetically the way a
     * case-insensitive sort would.
     */
    @IdRes public static final int btn = 4094;
    /**
     * btn1 to btn5 form a contiguous run from 4095 to 4099, directly after btn. As with bt0 to
     * bt9, arithmetic from btn1 only holds while nothing sorts between them.
     */
    @IdRes public static final int btn1 = 4095;
    @IdRes public static final int btn2 = 4096;
    @IdRes public static final int btn3 = 4097;
    @IdRes public static final int btn4 = 4098;
    @IdRes public static final int btn5 = 4099;
    /**
     * The camelCase btn names (btnAgree to btnText, 4100 to 4106) sort after the digit names and
     * before every btn_ name. This is because uppercase letters fall between digits and the
     * underscore in character-code order.
     */
    @IdRes public static final int btnAgree = 4100;
    @IdRes public static final int btnCancel = 4101;
    @IdRes public static final int btnIcon = 4102;
    @IdRes public static final int btnRoot = 4103;
    @IdRes public static final int btnStartVerify = 4104;
    @IdRes public static final int btnSubmit = 4105;
    @IdRes public static final int btnText = 4106;
    @IdRes public static final int btn_accusation = 4107;
    @IdRes public static final int btn_add_say_hi = 4108;
    @IdRes public static final int btn_addfriend = 4109;
    /**
     * btn_agree (4110) and btnAgree (4100) are different ids. The same holds for btn_cancel vs
     * btnCancel and btn_confirm vs bt_confirm. Finding a view by one spelling does not match a
     * view tagged with another.
     */
    @IdRes public static final int btn_agree = 4110;
    @IdRes public static final int btn_bind_telephone = 4111;
    @IdRes public static final int btn_bind_wechat = 4112;
    @IdRes public static final int btn_birthday = 4113;
    @IdRes public static final int btn_blacklist = 4114;
    @IdRes public static final int btn_cancel = 4115;
    @IdRes public static final int btn_confirm = 4116;
    @IdRes public static final int btn_confirm_change = 4117;
    @IdRes public static final int btn_country = 4118;
    @IdRes public static final int btn_customer_service = 4119;
    @IdRes public static final int btn_emoji = 4120;
    @IdRes public static final int btn_group = 4121;
    @IdRes public static final int btn_known = 4122;
    @IdRes public static final int btn_layout = 4123;
    @IdRes public static final int btn_more = 4124;
    @IdRes public static final int btn_next_step_male = 4125;
    @IdRes public static final int btn_notice = 4126;
    @IdRes public static final int btn_ok = 4127;
    @IdRes public static final int btn_ok_tv = 4128;
    @IdRes public static final int btn_other_login = 4129;
    @IdRes public static final int btn_sign_in = 4130;
    @IdRes public static final int btn_tag = 4131;
    @IdRes public static final int btn_user_name = 4132;
    @IdRes public static final int btn_user_profile = 4133;
    @IdRes public static final int btn_wheel = 4134;
    @IdRes public static final int buttonPanel = 4135;
    @IdRes public static final int button_layout = 4136;
    @IdRes public static final int call_hint = 4137;
    @IdRes public static final int call_price = 4138;
    @IdRes public static final int camera_btn = 4139;
    @IdRes public static final int camera_close_icon = 4140;
    @IdRes public static final int camera_close_view = 4141;
    @IdRes public static final int cancel = 4142;
    @IdRes public static final int cancel_action = 4143;
    @IdRes public static final int cancel_bg = 4144;
    @IdRes public static final int cancel_button = 4145;
    @IdRes public static final int cancel_image = 4146;
    @IdRes public static final int cancel_imageview = 4147;
    @IdRes public static final int cancel_img = 4148;
    @IdRes public static final int cancel_layout = 4149;
    @IdRes public static final int cancel_text = 4150;
    @IdRes public static final int card_box = 4151;
    @IdRes public static final int card_small_window = 4152;
    @IdRes public static final int cardview_receive = 4153;
    @IdRes public static final int category_viewpager = 4154;
    @IdRes public static final int category_viewpagertab = 4155;
    @IdRes public static final int cbLoopViewPager = 4156;
    @IdRes public static final int cb_item_tag = 4157;
    @IdRes public static final int cb_rich_level = 4158;
    @IdRes public static final int cb_ring = 4159;
    @IdRes public static final int cb_vibrate = 4160;
    @IdRes public static final int center = 4161;
    @IdRes public static final int centerCrop = 4162;
    @IdRes public static final int centerInside = 4163;
    @IdRes public static final int center_content = 4164;
    @IdRes public static final int center_horizontal = 4165;
    @IdRes public static final int center_vertical = 4166;
    @IdRes public static final int chain = 4167;
    @IdRes public static final int chains = 4168;
    @IdRes public static final int change_users = 4169;
    @IdRes public static final int charge_diamond_iv = 4170;
    @IdRes public static final int charge_price_text = 4171;
    @IdRes public static final int charge_price_unit_text = 4172;
    @IdRes public static final int charge_select_iv = 4173;
    @IdRes public static final int charge_setting_root = 4174;
    @IdRes public static final int charge_toolbar = 4175;
    @IdRes public static final int charm_view = 4176;
    @IdRes public static final int chat_content = 4177;
    @IdRes public static final int chat_date_info = 4178;
    @IdRes public static final int chat_hi = 4179;
    @IdRes public static final int chat_picture_item_img = 4180;
    @IdRes public static final int chat_picture_item_txt = 4181;
    @IdRes public static final int chat_picture_num_layout = 4182;
    @IdRes public static final int chat_picture_recycler = 4183;
    @IdRes public static final int chat_picture_txt_num = 4184;
    @IdRes public static final int chat_risk_tip = 4185;
    @IdRes public static final int chat_tag_layout = 4186;
    @IdRes public static final int chatted_no_data_layout = 4187;
    @IdRes public static final int chatted_recycler_view = 4188;
    @IdRes public static final int chatting = 4189;
    @IdRes public static final int checkbox = 4190;
    @IdRes public static final int checkbox_layout = 4191;
    @IdRes public static final int checkbox_text = 4192;
    @IdRes public static final int checked = 4193;
    /**
     * chip (4194) precedes chip1 to chip3 (4195 to 4197), and those precede chip_group (4198). A
     * bare name always sorts before its own suffixed forms.
     */
    @IdRes public static final int chip = 4194;
    @IdRes public static final int chip1 = 4195;
    @IdRes public static final int chip2 = 4196;
    @IdRes public static final int chip3 = 4197;
    @IdRes public static final int chip_group = 4198;
    @IdRes public static final int choose_close = 4199;
    @IdRes public static final int choose_out = 4200;
    @IdRes public static final int choose_view = 4201;
    @IdRes public static final int chronometer = 4202;
    @IdRes public static final int circle_big_icon_image_view = 4203;
    @IdRes public static final int circle_center = 4204;
    @IdRes public static final int circle_progress = 4205;
    @IdRes public static final int circle_view = 4206;
    @IdRes public static final int cl_action = 4207;
    @IdRes public static final int cl_every_match = 4208;
    @IdRes public static final int cl_failed = 4209;
    @IdRes public static final int cl_gift_view = 4210;
    @IdRes public static final int cl_layout = 4211;
    @IdRes public static final int cl_match = 4212;
    @IdRes public static final int cl_name = 4213;
    @IdRes public static final int cl_page = 4214;
    @IdRes public static final int cl_say_hello = 4215;
    @IdRes public static final int cl_show_verify = 4216;
    @IdRes public static final int cl_subscribe_vip = 4217;
    @IdRes public static final int cl_video = 4218;
    @IdRes public static final int clear = 4219;
    @IdRes public static final int clear_text = 4220;
    @IdRes public static final int clip_horizontal = 4221;
    @IdRes public static final int clip_vertical = 4222;
    @IdRes public static final int clockwise = 4223;
    @IdRes public static final int close = 4224;
    @IdRes public static final int close_bottom_button = 4225;
    @IdRes public static final int close_bottom_button_layout = 4226;
    @IdRes public static final int close_dialog = 4227;
    @IdRes public static final int close_image = 4228;
    @IdRes public static final int close_top_button = 4229;
    @IdRes public static final int close_view = 4230;
    @IdRes public static final int code = 4231;
    @IdRes public static final int collapseActionView = 4232;
    @IdRes public static final int collapsed = 4233;
    @IdRes public static final int common_single_picker_cancel_view = 4234;
    @IdRes public static final int common_single_picker_confirm_view = 4235;
    @IdRes public static final int common_single_picker_title_view = 4236;
    @IdRes public static final int common_view = 4237;
    @IdRes public static final int common_words_settings = 4238;
    @IdRes public static final int complete_basic_info_charm = 4239;
    @IdRes public static final int complete_extend_info_charm = 4240;
    @IdRes public static final int complete_photo_charm = 4241;
    @IdRes public static final int confirm_button = 4242;
    @IdRes public static final int constellation_icon = 4243;
    @IdRes public static final int constellation_view = 4244;
    @IdRes public static final int contact_kefu_change = 4245;
    @IdRes public static final int contacts_block_outside_view = 4246;
    @IdRes public static final int contacts_block_text_view = 4247;
    @IdRes public static final int contacts_detail_bottom_view = 4248;
    @IdRes public static final int contacts_detail_container_view = 4249;
    @IdRes public static final int contacts_detail_guide_upload_btn_view = 4250;
    @IdRes public static final int contacts_detail_guide_upload_tips_view = 4251;
    @IdRes public static final int contacts_detail_header_container = 4252;
    @IdRes public static final int contacts_detail_no_photo_img_view = 4253;
    @IdRes public static final int contacts_detail_no_photo_tips_view = 4254;
    @IdRes public static final int contacts_detail_photo_wall_view = 4255;
    @IdRes public static final int contacts_detail_scroll_view = 4256;
    @IdRes public static final int contacts_detail_title_bar = 4257;
    @IdRes public static final int contacts_detailed_info_content_view = 4258;
    @IdRes public static final int contacts_detailed_info_tab_layout = 4259;
    @IdRes public static final int contacts_detailed_info_view = 4260;
    @IdRes public static final int contacts_remark_edit = 4261;
    @IdRes public static final int contacts_remark_txt_num = 4262;
    @IdRes public static final int contacts_simple_info_age_view = 4263;
    @IdRes public static final int contacts_simple_info_angle_tag = 4264;
    @IdRes public static final int contacts_simple_info_avatar_frame = 4265;
    @IdRes public static final int contacts_simple_info_avatar_view = 4266;
    @IdRes public static final int contacts_simple_info_charge_diamond_iv = 4267;
    @IdRes public static final int contacts_simple_info_charge_iv = 4268;
    @IdRes public static final int contacts_simple_info_charge_text = 4269;
    @IdRes public static final int contacts_simple_info_charge_unit_text = 4270;
    @IdRes public static final int contacts_simple_info_charge_view = 4271;
    @IdRes public static final int contacts_simple_info_glamour_view = 4272;
    @IdRes public static final int contacts_simple_info_id_view = 4273;
    @IdRes public static final int contacts_simple_info_layout = 4274;
    @IdRes public static final int contacts_simple_info_lin_view = 4275;
    @IdRes public static final int contacts_simple_info_nickname_view = 4276;
    @IdRes public static final int contacts_simple_info_profile_view = 4277;
    @IdRes public static final int contacts_simple_info_realpersonal_view = 4278;
    @IdRes public static final int contacts_simple_info_view = 4279;
    @IdRes public static final int contacts_simple_info_wealth_view = 4280;
    @IdRes public static final int container = 4281;
    @IdRes public static final int container_contact = 4282;
    @IdRes public static final int container_et = 4283;
    @IdRes public static final int container_fragment = 4284;
    @IdRes public static final int content = 4285;
    @IdRes public static final int contentContainer = 4286;
    @IdRes public static final int contentPanel = 4287;
    @IdRes public static final int content_base = 4288;
    @IdRes public static final int content_container = 4289;
    @IdRes public static final int content_layout = 4290;
    @IdRes public static final int content_root = 4291;
    @IdRes public static final int content_textview = 4292;
    @IdRes public static final int content_view = 4293;
    @IdRes public static final int content_view_pager = 4294;
    @IdRes public static final int contiguous = 4295;
    @IdRes public static final int control = 4296;
    @IdRes public static final int control_panel = 4297;
    @IdRes public static final int control_recycler_img = 4298;
    /**
     * Values above this point still fit comfortably in a positive int. Nothing in this class is
     * negative or zero, so zero can never be confused with a real id from this table.
     */
    @IdRes public static final int control_recycler_text = 4299;
    @IdRes public static final int control_view = 4300;
    @IdRes public static final int conversation_line = 4301;
    @IdRes public static final int conversation_list_root_view = 4302;
    @IdRes public static final int conversation_root = 4303;
    @IdRes public static final int conversation_rootview = 4304;
    @IdRes public static final int conversation_sticky_tv = 4305;
    @IdRes public static final int conversation_toolbar = 4306;
    @IdRes public static final int coordinator = 4307;
    @IdRes public static final int corner_icon = 4308;
    @IdRes public static final int cos = 4309;
    @IdRes public static final int cost = 4310;
    @IdRes public static final int cost_group = 4311;
    @IdRes public static final int cost_unit = 4312;
    @IdRes public static final int cost_value = 4313;
    @IdRes public static final int count = 4314;
    @IdRes public static final int count_view = 4315;
    @IdRes public static final int countdown_btn = 4316;
    @IdRes public static final int counterclockwise = 4317;
    @IdRes public static final int country_flag = 4318;
    @IdRes public static final int cover_animation = 4319;
    @IdRes public static final int cover_layout = 4320;
    @IdRes public static final int cover_view = 4321;
    @IdRes public static final int cpb = 4322;
    @IdRes public static final int create_group = 4323;
    @IdRes public static final int crop_image = 4324;
    @IdRes public static final int current_user_attr = 4325;
    @IdRes public static final int custom = 4326;
    @IdRes public static final int customPanel = 4327;
    @IdRes public static final int custom_emptyview = 4328;
    @IdRes public static final int custom_star_view = 4329;
    @IdRes public static final int cut = 4330;
    @IdRes public static final int dark = 4331;
    @IdRes public static final int dataBinding = 4332;
    @IdRes public static final int date_layout = 4333;
    @IdRes public static final int date_picker_actions = 4334;
    @IdRes public static final int day = 4335;
    /**
     * day1 to day7 run from 4336 to 4342 directly after day at 4335. That gives seven consecutive
     * values for index arithmetic from day1, valid only while no other day-prefixed name sorts
     * inside the run.
     */
    @IdRes public static final int day1 = 4336;
    @IdRes public static final int day2 = 4337;
    @IdRes public static final int day3 = 4338;
    @IdRes public static final int day4 = 4339;
    @IdRes public static final int day5 = 4340;
    @IdRes public static final int day6 = 4341;
    @IdRes public static final int day7 = 4342;
    @IdRes public static final int dcr_img_close = 4343;
    @IdRes public static final int dcr_img_title = 4344;
    @IdRes public static final int dcr_lin_content = 4345;
    @IdRes public static final int dcr_text_desc = 4346;
    @IdRes public static final int dcr_text_title = 4347;
    @IdRes public static final int dcr_view_btn_top_diving = 4348;
    @IdRes public static final int decelerate = 4349;
    @IdRes public static final int decelerateAndComplete = 4350;
    @IdRes public static final int decor_content_parent = 4351;
    /**
     * Last and highest value in this table. A name that sorts after default_activity_button would
     * take 4353 without shifting any earlier entry.
     */
    @IdRes public static final int default_activity_button = 4352;
  }
}
