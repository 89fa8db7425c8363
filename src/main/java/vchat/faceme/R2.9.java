package vchat.faceme;
import androidx.annotation.StringRes;

/**
 * Holds the ids of string resources as int constants. Each field is static final with a literal
 * value, so javac copies the number into every class that reads it. A changed value reaches a
 * caller only after that caller is recompiled; until then the caller keeps using the old number.
 */
public final class R2 {

    /**
     * Call sites read these as R2.string.name. Fields are listed in alphabetical order of name and
     * numbered in that same order, each one more than the field above. This block runs from 7523
     * to 7845, which is 323 ids with no gaps. Because the values are compile-time constants, they
     * can serve as case labels in a switch or as annotation arguments. Two fields with the same
     * value would make such a switch fail to compile with a duplicate case label.
     */
    public static final class string {

        @StringRes
        public static final int dynamic_praise = 7523;
        @StringRes
        public static final int dynamic_square = 7524;
        @StringRes
        public static final int edit = 7525;
        @StringRes
        public static final int edit_dialog_limit_count = 7526;
        @StringRes
        public static final int edit_group_name = 7527;
        @StringRes
        public static final int enter_your_phone_number = 7528;
        @StringRes
        public static final int error = 7529;
        @StringRes
        public static final int error_icon_content_description = 7530;
        @StringRes
        public static final int error_out_of_space = 7531;
        @StringRes
        public static final int every_match = 7532;
        @StringRes
        public static final int exposed_dropdown_menu_content_description = 7533;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 7534;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 7535;
        @StringRes
        public static final int face_auth_announce = 7536;
        /**
         * The face_detect_ entries are contiguous from 7537 to 7627, which is 91 ids. Adding a
         * name inside this run moves every later value up by one, up to the end of the block at
         * 7845.
         */
        @StringRes
        public static final int face_detect_abuse_security_photo = 7537;
        @StringRes
        public static final int face_detect_action_blink = 7538;
        @StringRes
        public static final int face_detect_action_face_in_screen = 7539;
        @StringRes
        public static final int face_detect_action_mirror = 7540;
        @StringRes
        public static final int face_detect_action_mounth = 7541;
        @StringRes
        public static final int face_detect_action_movein_circle = 7542;
        @StringRes
        public static final int face_detect_action_pitch_down_head = 7543;
        @StringRes
        public static final int face_detect_action_raise_head = 7544;
        @StringRes
        public static final int face_detect_action_turn_left = 7545;
        @StringRes
        public static final int face_detect_action_turn_right = 7546;
        @StringRes
        public static final int face_detect_action_turn_right_or_left = 7547;
        @StringRes
        public static final int face_detect_alert_dialog_msg_cancle_text = 7548;
        @StringRes
        public static final int face_detect_alert_dialog_msg_exit_text = 7549;
        @StringRes
        public static final int face_detect_alert_dialog_msg_light_enough = 7550;
        @StringRes
        public static final int face_detect_alert_dialog_msg_not_too_fast = 7551;
        @StringRes
        public static final int face_detect_alert_dialog_msg_ok_text = 7552;
        @StringRes
        public static final int face_detect_alert_dialog_msg_right_pose = 7553;
        @StringRes
        public static final int face_detect_alert_dialog_msg_timeout = 7554;
        @StringRes
        public static final int face_detect_auth_begin_cancel = 7555;
        @StringRes
        public static final int face_detect_auth_begin_ok = 7556;
        @StringRes
        public static final int face_detect_auth_begin_text = 7557;
        @StringRes
        public static final int face_detect_auth_begin_title = 7558;
        @StringRes
        public static final int face_detect_auth_pass = 7559;
        @StringRes
        public static final int face_detect_blink = 7560;
        @StringRes
        public static final int face_detect_btn_text = 7561;
        @StringRes
        public static final int face_detect_camera_configuration_cpu_low_title = 7562;
        @StringRes
        public static final int face_detect_camera_configuration_nofront_text = 7563;
        @StringRes
        public static final int face_detect_camera_configuration_nofront_title = 7564;
        @StringRes
        public static final int face_detect_camera_is_huawei_magic_window_text = 7565;
        @StringRes
        public static final int face_detect_camera_is_huawei_magic_window_title = 7566;
        @StringRes
        public static final int face_detect_camera_no_permission_text = 7567;
        @StringRes
        public static final int face_detect_camera_no_permission_title = 7568;
        @StringRes
        public static final int face_detect_camera_open_permission_text = 7569;
        @StringRes
        public static final int face_detect_camera_unconnect_cancle_text = 7570;
        @StringRes
        public static final int face_detect_camera_unconnect_ok_text = 7571;
        @StringRes
        public static final int face_detect_camera_unconnect_text = 7572;
        @StringRes
        public static final int face_detect_camera_unconnect_title = 7573;
        @StringRes
        public static final int face_detect_circle_process_dialog_success = 7574;
        @StringRes
        public static final int face_detect_circle_process_dialog_upload = 7575;
        @StringRes
        public static final int face_detect_device_not_support = 7576;
        @StringRes
        public static final int face_detect_dialog_algorithm_init_error = 7577;
        @StringRes
        public static final int face_detect_dialog_btn_cancel = 7578;
        @StringRes
        public static final int face_detect_dialog_btn_ok = 7579;
        @StringRes
        public static final int face_detect_dialog_btn_retry = 7580;
        @StringRes
        public static final int face_detect_dialog_btn_reupload = 7581;
        @StringRes
        public static final int face_detect_dialog_btn_sure = 7582;
        @StringRes
        public static final int face_detect_dialog_interrupt_error = 7583;
        @StringRes
        public static final int face_detect_dialog_network_error = 7584;
        @StringRes
        public static final int face_detect_dialog_preview_frame_error = 7585;
        @StringRes
        public static final int face_detect_dialog_quality_not_enough_error = 7586;
        @StringRes
        public static final int face_detect_dialog_too_much_error = 7587;
        @StringRes
        public static final int face_detect_error_upload_retry_text = 7588;
        @StringRes
        public static final int face_detect_face_id_inconsistent = 7589;
        @StringRes
        public static final int face_detect_face_inconsistent_with_security = 7590;
        @StringRes
        public static final int face_detect_id_blur = 7591;
        @StringRes
        public static final int face_detect_id_expired = 7592;
        @StringRes
        public static final int face_detect_id_illegal = 7593;
        @StringRes
        public static final int face_detect_identify = 7594;
        @StringRes
        public static final int face_detect_identity_not_exist = 7595;
        @StringRes
        public static final int face_detect_invalid_id_photo = 7596;
        @StringRes
        public static final int face_detect_mine = 7597;
        @StringRes
        public static final int face_detect_not_account_self = 7598;
        @StringRes
        public static final int face_detect_not_same_person = 7599;
        @StringRes
        public static final int face_detect_not_yourself = 7600;
        @StringRes
        public static final int face_detect_out_of_identity = 7601;
        @StringRes
        public static final int face_detect_recap_fail = 7602;
        @StringRes
        public static final int face_detect_reflect_fail = 7603;
        @StringRes
        public static final int face_detect_result_login = 7604;
        @StringRes
        public static final int face_detect_sample = 7605;
        @StringRes
        public static final int face_detect_security_abnormal = 7606;
        @StringRes
        public static final int face_detect_security_not_exist_or_need_update = 7607;
        @StringRes
        public static final int face_detect_self_action = 7608;
        @StringRes
        public static final int face_detect_toast_action_too_small = 7609;
        @StringRes
        public static final int face_detect_toast_face_light = 7610;
        @StringRes
        public static final int face_detect_toast_no_dectect_action = 7611;
        @StringRes
        public static final int face_detect_toast_not_in_region = 7612;
        @StringRes
        public static final int face_detect_toast_pitch_angle_not_suitable = 7613;
        @StringRes
        public static final int face_detect_toast_raise_phone = 7614;
        @StringRes
        public static final int face_detect_toast_too_close = 7615;
        @StringRes
        public static final int face_detect_toast_too_dark = 7616;
        @StringRes
        public static final int face_detect_toast_too_far = 7617;
        @StringRes
        public static final int face_detect_toast_too_shake = 7618;
        @StringRes
        public static final int face_detect_token_expired_or_invalid = 7619;
        @StringRes
        public static final int face_detect_token_repeate_submit = 7620;
        @StringRes
        public static final int face_detect_top_back_text = 7621;
        @StringRes
        public static final int face_detect_unkonwn_error = 7622;
        @StringRes
        public static final int face_detect_upload_process_text = 7623;
        @StringRes
        public static final int face_detect_uploading = 7624;
        @StringRes
        public static final int face_detect_verify_not_match = 7625;
        @StringRes
        public static final int face_detect_verify_not_pass = 7626;
        @StringRes
        public static final int face_detect_windows_close = 7627;
        @StringRes
        public static final int face_dialog_exit_button_cancel = 7628;
        @StringRes
        public static final int face_dialog_exit_button_confirm = 7629;
        @StringRes
        public static final int face_dialog_exit_message = 7630;
        @StringRes
        public static final int face_guide_click_start_verify = 7631;
        @StringRes
        public static final int face_guide_face_no_other_usage = 7632;
        @StringRes
        public static final int face_guide_face_small_tip = 7633;
        @StringRes
        public static final int face_guide_please = 7634;
        @StringRes
        public static final int face_guide_self_operation = 7635;
        @StringRes
        public static final int face_init_activating = 7636;
        @StringRes
        public static final int face_init_activating_warning = 7637;
        @StringRes
        public static final int face_init_net_connecting_error = 7638;
        @StringRes
        public static final int face_init_progress = 7639;
        /**
         * The face_liveness_ entries are contiguous from 7640 to 7665, which is 26 ids. The _msg,
         * _tip and _hint variants each have their own id and are not derived from the base name's
         * value.
         */
        @StringRes
        public static final int face_liveness_action_fail = 7640;
        @StringRes
        public static final int face_liveness_action_fail_msg = 7641;
        @StringRes
        public static final int face_liveness_action_fail_msg_timeout = 7642;
        @StringRes
        public static final int face_liveness_action_fail_tip_action_wrong = 7643;
        @StringRes
        public static final int face_liveness_action_fail_tip_common = 7644;
        @StringRes
        public static final int face_liveness_action_fail_tip_face_error = 7645;
        @StringRes
        public static final int face_liveness_action_fail_tip_occlusion = 7646;
        @StringRes
        public static final int face_liveness_adjust_fail = 7647;
        @StringRes
        public static final int face_liveness_adjust_fail_msg = 7648;
        /**
         * This field and face_liveness_reach_retry_threshold at 7657 are unrelated ids despite the
         * shared words. Name order places this one eight entries earlier, at 7649.
         */
        @StringRes
        public static final int face_liveness_business_reach_retry_threshold_1 = 7649;
        @StringRes
        public static final int face_liveness_env_too_bright = 7650;
        @StringRes
        public static final int face_liveness_file_upload_fail = 7651;
        @StringRes
        public static final int face_liveness_nav_button_text = 7652;
        @StringRes
        public static final int face_liveness_nav_hint_text = 7653;
        @StringRes
        public static final int face_liveness_nav_tip_text = 7654;
        @StringRes
        public static final int face_liveness_nav_title = 7655;
        @StringRes
        public static final int face_liveness_ok = 7656;
        @StringRes
        public static final int face_liveness_reach_retry_threshold = 7657;
        @StringRes
        public static final int face_liveness_recognize_fail = 7658;
        @StringRes
        public static final int face_liveness_recognize_fail_hint = 7659;
        @StringRes
        public static final int face_liveness_recognize_fail_msg = 7660;
        @StringRes
        public static final int face_liveness_recognize_fail_once_submitted = 7661;
        @StringRes
        public static final int face_liveness_retry = 7662;
        @StringRes
        public static final int face_liveness_success = 7663;
        @StringRes
        public static final int face_liveness_upload_fail = 7664;
        @StringRes
        public static final int face_liveness_upload_fail_msg = 7665;
        @StringRes
        public static final int face_nav_btn_video = 7666;
        @StringRes
        public static final int face_video2_exit_tip = 7667;
        /**
         * The face_video2_ entries run from 7667 to 7672. Their values come from their position in
         * name order, not from any grouping of screens.
         */
        @StringRes
        public static final int face_video2_gift_mast_toast = 7668;
        @StringRes
        public static final int face_video2_messages_list_item_gift_in = 7669;
        @StringRes
        public static final int face_video2_messages_list_item_gift_out = 7670;
        @StringRes
        public static final int face_video2_quick_charge_cost = 7671;
        @StringRes
        public static final int face_video2_quick_charge_title = 7672;
        /**
         * This holds the resource id 7674, not the text stored under that name. Getting the text
         * takes a resource lookup such as Resources.getString with this id. Passing 7674 itself
         * where the text is expected gives the wrong value.
         */
        @StringRes
        public static final int facebook = 7673;
        /**
         * Like every field here, this is the id of a string, so code that needs the value must
         * look it up rather than use 7674.
         */
        @StringRes
        public static final int facebook_app_id = 7674;
        @StringRes
        public static final int failed = 7675;
        @StringRes
        public static final int failed_click_to_change = 7676;
        @StringRes
        public static final int failed_click_to_take_again = 7677;
        @StringRes
        public static final int fb_login_protocol_scheme = 7678;
        @StringRes
        public static final int fennen = 7679;
        @StringRes
        public static final int fgh_mask_bottom = 7680;
        @StringRes
        public static final int fgh_mask_top_pull = 7681;
        @StringRes
        public static final int fgh_mask_top_release = 7682;
        @StringRes
        public static final int fgh_text_game_over = 7683;
        @StringRes
        public static final int fgh_text_loading = 7684;
        @StringRes
        public static final int fgh_text_loading_failed = 7685;
        @StringRes
        public static final int fgh_text_loading_finish = 7686;
        @StringRes
        public static final int fill = 7687;
        @StringRes
        public static final int fill_all_profile = 7688;
        @StringRes
        public static final int fill_in_your_invitation_code = 7689;
        @StringRes
        public static final int fill_in_your_personal_information = 7690;
        @StringRes
        public static final int fill_in_your_signature = 7691;
        @StringRes
        public static final int fill_profile = 7692;
        @StringRes
        public static final int fragmentation_stack_help = 7693;
        @StringRes
        public static final int fragmentation_stack_view = 7694;
        @StringRes
        public static final int free = 7695;
        @StringRes
        public static final int free_3_day_trial = 7696;
        @StringRes
        public static final int free_video = 7697;
        @StringRes
        public static final int friend_recommendations = 7698;
        @StringRes
        public static final int friends_nearby = 7699;
        /**
         * This name sorts after friends_nearby and before game_center, so it takes 7700. Its place
         * follows the letters of the name, not its meaning.
         */
        @StringRes
        public static final int g_chat_add_mem_title = 7700;
        @StringRes
        public static final int game_center = 7701;
        @StringRes
        public static final int gaoyuan_help = 7702;
        @StringRes
        public static final int gaoyuan_skip = 7703;
        @StringRes
        public static final int gender_cannot_be_changed_once_selected = 7704;
        @StringRes
        public static final int gesture_tips_hint = 7705;
        @StringRes
        public static final int gesture_tips_title = 7706;
        @StringRes
        public static final int get_captcha = 7707;
        @StringRes
        public static final int get_diamond = 7708;
        @StringRes
        public static final int get_diamond_hint = 7709;
        @StringRes
        public static final int get_diamonds = 7710;
        @StringRes
        public static final int get_free_diamonds = 7711;
        @StringRes
        public static final int get_more_diamonds = 7712;
        @StringRes
        public static final int get_two_coin = 7713;
        @StringRes
        public static final int getting_message_fail_prompt_toast = 7714;
        @StringRes
        public static final int gift_empty_hint = 7715;
        @StringRes
        public static final int go_supply = 7716;
        @StringRes
        public static final int go_to_chat = 7717;
        @StringRes
        public static final int google = 7718;
        @StringRes
        public static final int goto_chat = 7719;
        @StringRes
        public static final int goto_verify = 7720;
        @StringRes
        public static final int group_chat_info = 7721;
        @StringRes
        public static final int group_chat_option_add_contact_title = 7722;
        @StringRes
        public static final int group_chat_option_create_max_nums = 7723;
        @StringRes
        public static final int group_chat_option_create_min_nums = 7724;
        @StringRes
        public static final int group_chat_option_item_alias = 7725;
        @StringRes
        public static final int group_chat_option_remove_content = 7726;
        /**
         * The six group_push_template_ ids run from 7727 to 7732, in the order audio, img,
         * share_card, sticker, text, video. A switch over them should not rely on that order; it
         * holds only while no name is inserted between them.
         */
        @StringRes
        public static final int group_push_template_audio = 7727;
        @StringRes
        public static final int group_push_template_img = 7728;
        @StringRes
        public static final int group_push_template_share_card = 7729;
        @StringRes
        public static final int group_push_template_sticker = 7730;
        @StringRes
        public static final int group_push_template_text = 7731;
        @StringRes
        public static final int group_push_template_video = 7732;
        @StringRes
        public static final int group_recommendations = 7733;
        @StringRes
        public static final int group_recommended = 7734;
        @StringRes
        public static final int has_not_bind_tel_tips = 7735;
        /**
         * has_send_captcha, has_send_captcha_1 and has_send_captcha_2 are three separate ids:
         * 7736, 7737 and 7738. The suffix is not an offset. Code that computes has_send_captcha +
         * 2 happens to reach 7738 today, but it points at a different string once any name is
         * inserted between them.
         */
        @StringRes
        public static final int has_send_captcha = 7736;
        @StringRes
        public static final int has_send_captcha_1 = 7737;
        @StringRes
        public static final int has_send_captcha_2 = 7738;
        /**
         * The heart_draw_ entries run from 7739 to 7749. The _pre, _on and _af variants sort by
         * their letters, so their numeric order is not the order they appear on screen.
         */
        @StringRes
        public static final int heart_draw_game_dialog_title_on = 7739;
        @StringRes
        public static final int heart_draw_game_dialog_title_pre = 7740;
        @StringRes
        public static final int heart_draw_game_dialog_title_tip_af = 7741;
        @StringRes
        public static final int heart_draw_game_dialog_title_tip_pre = 7742;
        @StringRes
        public static final int heart_draw_game_dialog_who_out = 7743;
        @StringRes
        public static final int heart_draw_game_start_not_engouh = 7744;
        @StringRes
        public static final int heart_draw_game_start_toast_title = 7745;
        @StringRes
        public static final int heart_draw_game_tip_dialog_checkbox = 7746;
        @StringRes
        public static final int heart_draw_game_tip_dialog_title = 7747;
        @StringRes
        public static final int heart_draw_result_dialog_title = 7748;
        @StringRes
        public static final int heart_draw_result_dialog_win = 7749;
        @StringRes
        public static final int help_amp_feedback = 7750;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 7751;
        @StringRes
        public static final int hk_id_tips_hint = 7752;
        @StringRes
        public static final int hk_id_tips_title = 7753;
        /**
         * The hms_ entries are contiguous from 7754 to 7792, which is 39 ids. They sort after
         * hide_ and hk_ and before hongrun, so their values sit between 7753 and 7793.
         */
        @StringRes
        public static final int hms_abort = 7754;
        @StringRes
        public static final int hms_abort_message = 7755;
        @StringRes
        public static final int hms_base_google = 7756;
        @StringRes
        public static final int hms_base_vmall = 7757;
        @StringRes
        public static final int hms_bindfaildlg_message = 7758;
        @StringRes
        public static final int hms_bindfaildlg_title = 7759;
        @StringRes
        public static final int hms_cancel = 7760;
        @StringRes
        public static final int hms_check_failure = 7761;
        @StringRes
        public static final int hms_check_no_update = 7762;
        @StringRes
        public static final int hms_checking = 7763;
        @StringRes
        public static final int hms_confirm = 7764;
        @StringRes
        public static final int hms_download_failure = 7765;
        @StringRes
        public static final int hms_download_no_space = 7766;
        @StringRes
        public static final int hms_download_retry = 7767;
        @StringRes
        public static final int hms_downloading = 7768;
        @StringRes
        public static final int hms_downloading_loading = 7769;
        @StringRes
        public static final int hms_downloading_new = 7770;
        @StringRes
        public static final int hms_game_auto_hide_notice = 7771;
        @StringRes
        public static final int hms_game_floatwindow_click_fail_toast = 7772;
        @StringRes
        public static final int hms_game_hide_guide_btn_cancel = 7773;
        @StringRes
        public static final int hms_game_hide_guide_btn_confirm = 7774;
        @StringRes
        public static final int hms_game_hide_guide_content_nosensor = 7775;
        @StringRes
        public static final int hms_game_hide_guide_content_sensor = 7776;
        @StringRes
        public static final int hms_game_hide_guide_noremind = 7777;
        @StringRes
        public static final int hms_game_hide_guide_title = 7778;
        @StringRes
        public static final int hms_game_login_notice = 7779;
        @StringRes
        public static final int hms_gamebox_name = 7780;
        @StringRes
        public static final int hms_install = 7781;
        @StringRes
        public static final int hms_install_message = 7782;
        @StringRes
        public static final int hms_push_channel = 7783;
        @StringRes
        public static final int hms_push_google = 7784;
        @StringRes
        public static final int hms_push_vmall = 7785;
        @StringRes
        public static final int hms_retry = 7786;
        @StringRes
        public static final int hms_update = 7787;
        @StringRes
        public static final int hms_update_continue = 7788;
        @StringRes
        public static final int hms_update_message = 7789;
        @StringRes
        public static final int hms_update_message_new = 7790;
        @StringRes
        public static final int hms_update_nettype = 7791;
        @StringRes
        public static final int hms_update_title = 7792;
        @StringRes
        public static final int hongrun = 7793;
        @StringRes
        public static final int host_close_room = 7794;
        @StringRes
        public static final int host_refused = 7795;
        @StringRes
        public static final int host_verified = 7796;
        @StringRes
        public static final int hype_chat = 7797;
        @StringRes
        public static final int i_don_t_want_this_offer = 7798;
        @StringRes
        public static final int icon_content_description = 7799;
        /**
         * id_hk_ and id_tw_ entries, 7800 to 7805, sort before the identity_ entries because "id_"
         * comes before "ide" in name order. Fields with similar meanings can therefore be far
         * apart in value.
         */
        @StringRes
        public static final int id_hk_back_title = 7800;
        @StringRes
        public static final int id_hk_front_title = 7801;
        @StringRes
        public static final int id_hk_hint = 7802;
        @StringRes
        public static final int id_tw_back_title = 7803;
        @StringRes
        public static final int id_tw_front_title = 7804;
        @StringRes
        public static final int id_tw_hint = 7805;
        @StringRes
        public static final int identity_back_title = 7806;
        @StringRes
        public static final int identity_fg_back_title = 7807;
        @StringRes
        public static final int identity_fg_front_title = 7808;
        @StringRes
        public static final int identity_fg_hint = 7809;
        @StringRes
        public static final int identity_front_title = 7810;
        @StringRes
        public static final int identity_guide_agree = 7811;
        @StringRes
        public static final int identity_guide_alert = 7812;
        @StringRes
        public static final int identity_guide_start = 7813;
        @StringRes
        public static final int identity_guide_tip = 7814;
        @StringRes
        public static final int identity_guide_welcome = 7815;
        @StringRes
        public static final int identity_hint = 7816;
        @StringRes
        public static final int identity_hk_back_title = 7817;
        @StringRes
        public static final int identity_hk_front_title = 7818;
        @StringRes
        public static final int identity_hk_hint = 7819;
        @StringRes
        public static final int identity_privacy_authorization_statement = 7820;
        @StringRes
        public static final int identity_privacy_authorization_statement_title = 7821;
        @StringRes
        public static final int identity_tw_back_title = 7822;
        @StringRes
        public static final int identity_tw_front_title = 7823;
        @StringRes
        public static final int identity_tw_hint = 7824;
        /**
         * im_send_break_the_rule_error at 7825 and im_send_network_error at 7826 are adjacent only
         * by name order. Treating neighbouring values as related, for example through range
         * checks, breaks on any insertion.
         */
        @StringRes
        public static final int im_send_break_the_rule_error = 7825;
        @StringRes
        public static final int im_send_network_error = 7826;
        @StringRes
        public static final int image_count_max_invalid = 7827;
        @StringRes
        public static final int image_save_path = 7828;
        @StringRes
        public static final int inno_app_name = 7829;
        @StringRes
        public static final int input_a_message_to_quickly = 7830;
        @StringRes
        public static final int input_dynamic_hint = 7831;
        @StringRes
        public static final int insufficient = 7832;
        @StringRes
        public static final int insufficient_hint = 7833;
        /**
         * Values stay unique across the whole block, so an id alone is enough to tell which field
         * it came from, for example in a map keyed by these ints.
         */
        @StringRes
        public static final int intimate_degree_not_enough = 7834;
        @StringRes
        public static final int intimate_degree_text = 7835;
        @StringRes
        public static final int intimate_list_nodata_desc = 7836;
        @StringRes
        public static final int intimate_relation = 7837;
        @StringRes
        public static final int invite_user_to_group_miss_some = 7838;
        @StringRes
        public static final int invite_you_on_video_call = 7839;
        @StringRes
        public static final int invite_you_video_chat = 7840;
        @StringRes
        public static final int invite_you_voice_chat = 7841;
        @StringRes
        public static final int it_easier_to_get_a_reply = 7842;
        @StringRes
        public static final int item_view_role_description = 7843;
        @StringRes
        public static final int jinbi_reward = 7844;
        /**
         * 7845 is the highest value here. A new field that sorts after this name would take 7846.
         * One that sorts earlier means renumbering every field below its position and recompiling
         * every class that reads any of them.
         */
        @StringRes
        public static final int junk_string = 7845;

    }
}
