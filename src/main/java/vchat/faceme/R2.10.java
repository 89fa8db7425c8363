package vchat.faceme;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

public final class R2 {
    public static final class layout {

        /** Identifier for resource: abc_action_bar_title_item */
        @LayoutRes public static final int abc_action_bar_title_item = 6261;
        /** Identifier for resource: abc_action_bar_up_container */
        @LayoutRes public static final int abc_action_bar_up_container = 6262;
        /** Identifier for resource: abc_action_menu_item_layout */
        @LayoutRes public static final int abc_action_menu_item_layout = 6263;
        /** Identifier for resource: abc_action_menu_layout */
        @LayoutRes public static final int abc_action_menu_layout = 6264;
        /** Identifier for resource: abc_action_mode_bar */
        @LayoutRes public static final int abc_action_mode_bar = 6265;
        /** Identifier for resource: abc_action_mode_close_item_material */
        @LayoutRes public static final int abc_action_mode_close_item_material = 6266;
        /** Identifier for resource: abc_activity_chooser_view */
        @LayoutRes public static final int abc_activity_chooser_view = 6267;
        /** Identifier for resource: abc_activity_chooser_view_list_item */
        @LayoutRes public static final int abc_activity_chooser_view_list_item = 6268;
        /** Identifier for resource: abc_alert_dialog_button_bar_material */
        @LayoutRes public static final int abc_alert_dialog_button_bar_material = 6269;
        /** Identifier for resource: abc_alert_dialog_material */
        @LayoutRes public static final int abc_alert_dialog_material = 6270;
        /** Identifier for resource: abc_alert_dialog_title_material */
        @LayoutRes public static final int abc_alert_dialog_title_material = 6271;
        /** Identifier for resource: abc_cascading_menu_item_layout */
        @LayoutRes public static final int abc_cascading_menu_item_layout = 6272;
        /** Identifier for resource: abc_dialog_title_material */
        @LayoutRes public static final int abc_dialog_title_material = 6273;
        /** Identifier for resource: abc_expanded_menu_layout */
        @LayoutRes public static final int abc_expanded_menu_layout = 6274;
        /** Identifier for resource: abc_list_menu_item_checkbox */
        @LayoutRes public static final int abc_list_menu_item_checkbox = 6275;
        /** Identifier for resource: abc_list_menu_item_icon */
        @LayoutRes public static final int abc_list_menu_item_icon = 6276;
        /** Identifier for resource: abc_list_menu_item_layout */
        @LayoutRes public static final int abc_list_menu_item_layout = 6277;
        /** Identifier for resource: abc_list_menu_item_radio */
        @LayoutRes public static final int abc_list_menu_item_radio = 6278;
        /** Identifier for resource: abc_popup_menu_header_item_layout */
        @LayoutRes public static final int abc_popup_menu_header_item_layout = 6279;
        /** Identifier for resource: abc_popup_menu_item_layout */
        @LayoutRes public static final int abc_popup_menu_item_layout = 6280;
        /** Identifier for resource: abc_screen_content_include */
        @LayoutRes public static final int abc_screen_content_include = 6281;
        /** Identifier for resource: abc_screen_simple */
        @LayoutRes public static final int abc_screen_simple = 6282;
        /** Identifier for resource: abc_screen_simple_overlay_action_mode */
        @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 6283;
        /** Identifier for resource: abc_screen_toolbar */
        @LayoutRes public static final int abc_screen_toolbar = 6284;
        /** Identifier for resource: abc_search_dropdown_item_icons_2line */
        @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 6285;
        /** Identifier for resource: abc_search_view */
        @LayoutRes public static final int abc_search_view = 6286;
        /** Identifier for resource: abc_select_dialog_material */
        @LayoutRes public static final int abc_select_dialog_material = 6287;
        /** Identifier for resource: abc_tooltip */
        @LayoutRes public static final int abc_tooltip = 6288;
        /** Identifier for resource: accost_notify_dialog */
        @LayoutRes public static final int accost_notify_dialog = 6289;
        /** Identifier for resource: account_activity_bind_phone */
        @LayoutRes public static final int account_activity_bind_phone = 6290;
        /** Identifier for resource: account_activity_login_switch */
        @LayoutRes public static final int account_activity_login_switch = 6291;
        /** Identifier for resource: account_activity_modify_pwd */
        @LayoutRes public static final int account_activity_modify_pwd = 6292;
        /** Identifier for resource: account_activity_wechat_bind */
        @LayoutRes public static final int account_activity_wechat_bind = 6293;
        /** Identifier for resource: account_dialog_bind_phonenumber */
        @LayoutRes public static final int account_dialog_bind_phonenumber = 6294;
        /** Identifier for resource: account_dialog_bind_telephone */
        @LayoutRes public static final int account_dialog_bind_telephone = 6295;
        /** Identifier for resource: account_dialog_changephonenumber_success */
        @LayoutRes public static final int account_dialog_changephonenumber_success = 6296;
        /** Identifier for resource: account_dialog_confirm_change_bindwechat */
        @LayoutRes public static final int account_dialog_confirm_change_bindwechat = 6297;
        /** Identifier for resource: account_dialog_confirm_result */
        @LayoutRes public static final int account_dialog_confirm_result = 6298;
        /** Identifier for resource: account_dialog_graph_verify */
        @LayoutRes public static final int account_dialog_graph_verify = 6299;
        /** Identifier for resource: account_fragment_input_authentication */
        @LayoutRes public static final int account_fragment_input_authentication = 6300;
        /** Identifier for resource: account_round_pwd_textview */
        @LayoutRes public static final int account_round_pwd_textview = 6301;
        /** Identifier for resource: account_round_pwd_view */
        @LayoutRes public static final int account_round_pwd_view = 6302;
        /** Identifier for resource: account_view_change_phonenumber */
        @LayoutRes public static final int account_view_change_phonenumber = 6303;
        /** Identifier for resource: account_view_title_back */
        @LayoutRes public static final int account_view_title_back = 6304;
        /** Identifier for resource: action_beauty */
        @LayoutRes public static final int action_beauty = 6305;
        /** Identifier for resource: activity_accost_album */
        @LayoutRes public static final int activity_accost_album = 6306;
        /** Identifier for resource: activity_account_security */
        @LayoutRes public static final int activity_account_security = 6307;
        /** Identifier for resource: activity_addialog */
        @LayoutRes public static final int activity_addialog = 6308;
        /** Identifier for resource: activity_adguide */
        @LayoutRes public static final int activity_adguide = 6309;
        /** Identifier for resource: activity_album_image_preview */
        @LayoutRes public static final int activity_album_image_preview = 6310;
        /** Identifier for resource: activity_audio_record_say_hi */
        @LayoutRes public static final int activity_audio_record_say_hi = 6311;
        /** Identifier for resource: activity_beauty_preview */
        @LayoutRes public static final int activity_beauty_preview = 6312;
        /** Identifier for resource: activity_camera */
        @LayoutRes public static final int activity_camera = 6313;
        /** Identifier for resource: activity_change_group_name */
        @LayoutRes public static final int activity_change_group_name = 6314;
        /** Identifier for resource: activity_charge_setting */
        @LayoutRes public static final int activity_charge_setting = 6315;
        /** Identifier for resource: activity_chatting_tag */
        @LayoutRes public static final int activity_chatting_tag = 6316;
        /** Identifier for resource: activity_contacts_detail */
        @LayoutRes public static final int activity_contacts_detail = 6317;
        /** Identifier for resource: activity_conversation_call */
        @LayoutRes public static final int activity_conversation_call = 6318;
        /** Identifier for resource: activity_country_select */
        @LayoutRes public static final int activity_country_select = 6319;
        /** Identifier for resource: activity_cropimage */
        @LayoutRes public static final int activity_cropimage = 6320;
        /** Identifier for resource: activity_debugpannel */
        @LayoutRes public static final int activity_debugpannel = 6321;
        /** Identifier for resource: activity_deep_link */
        @LayoutRes public static final int activity_deep_link = 6322;
        /** Identifier for resource: activity_eddie_login */
        @LayoutRes public static final int activity_eddie_login = 6323;
        /** Identifier for resource: activity_fill_information */
        @LayoutRes public static final int activity_fill_information = 6324;
        /** Identifier for resource: activity_fill_signature */
        @LayoutRes public static final int activity_fill_signature = 6325;
        /** Identifier for resource: activity_find_pwd */
        @LayoutRes public static final int activity_find_pwd = 6326;
        /** Identifier for resource: activity_fragment_container */
        @LayoutRes public static final int activity_fragment_container = 6327;
        /** Identifier for resource: activity_g_chat */
        @LayoutRes public static final int activity_g_chat = 6328;
        /** Identifier for resource: activity_game_center */
        @LayoutRes public static final int activity_game_center = 6329;
        /** Identifier for resource: activity_gits */
        @LayoutRes public static final int activity_gits = 6330;
        /** Identifier for resource: activity_gotreward */
        @LayoutRes public static final int activity_gotreward = 6331;
        /** Identifier for resource: activity_group_chat */
        @LayoutRes public static final int activity_group_chat = 6332;
        /** Identifier for resource: activity_group_detail */
        @LayoutRes public static final int activity_group_detail = 6333;
        /** Identifier for resource: activity_group_member_list */
        @LayoutRes public static final int activity_group_member_list = 6334;
        /** Identifier for resource: activity_group_recommend */
        @LayoutRes public static final int activity_group_recommend = 6335;
        /** Identifier for resource: activity_host_evaluation */
        @LayoutRes public static final int activity_host_evaluation = 6336;
        /** Identifier for resource: activity_host_evaluation_new */
        @LayoutRes public static final int activity_host_evaluation_new = 6337;
        /** Identifier for resource: activity_host_verify_display */
        @LayoutRes public static final int activity_host_verify_display = 6338;
        /** Identifier for resource: activity_image_preview */
        @LayoutRes public static final int activity_image_preview = 6339;
        /** Identifier for resource: activity_interest */
        @LayoutRes public static final int activity_interest = 6340;
        /** Identifier for resource: activity_lab */
        @LayoutRes public static final int activity_lab = 6341;
        /** Identifier for resource: activity_launch */
        @LayoutRes public static final int activity_launch = 6342;
        /** Identifier for resource: activity_liveroomgits */
        @LayoutRes public static final int activity_liveroomgits = 6343;
        /** Identifier for resource: activity_logmonitor */
        @LayoutRes public static final int activity_logmonitor = 6344;
        /** Identifier for resource: activity_master_match */
        @LayoutRes public static final int activity_master_match = 6345;
        /** Identifier for resource: activity_mcn_evaluation_new */
        @LayoutRes public static final int activity_mcn_evaluation_new = 6346;
        /** Identifier for resource: activity_mcn_recommend */
        @LayoutRes public static final int activity_mcn_recommend = 6347;
        /** Identifier for resource: activity_mediagallery */
        @LayoutRes public static final int activity_mediagallery = 6348;
        /** Identifier for resource: activity_mediaplayer */
        @LayoutRes public static final int activity_mediaplayer = 6349;
        /** Identifier for resource: activity_multi_image_picker */
        @LayoutRes public static final int activity_multi_image_picker = 6350;
    }

    public static final class plurals {

        /** Identifier for resource: mtrl_badge_content_description */
        @PluralsRes public static final int mtrl_badge_content_description = 7048;
    }

    public static final class string {

        /** Identifier for resource: text_chat_now */
        @StringRes public static final int text_chat_now = 8521;
        /** Identifier for resource: text_click_to_edit */
        @StringRes public static final int text_click_to_edit = 8522;
        /** Identifier for resource: text_click_to_record */
        @StringRes public static final int text_click_to_record = 8523;
        /** Identifier for resource: text_click_to_select */
        @StringRes public static final int text_click_to_select = 8524;
        /** Identifier for resource: text_contacts_detail_block_success */
        @StringRes public static final int text_contacts_detail_block_success = 8525;
        /** Identifier for resource: text_contacts_detail_detailed_info */
        @StringRes public static final int text_contacts_detail_detailed_info = 8526;
        /** Identifier for resource: text_contacts_detail_gift_giving */
        @StringRes public static final int text_contacts_detail_gift_giving = 8527;
        /** Identifier for resource: text_contacts_detail_guide_fill_info */
        @StringRes public static final int text_contacts_detail_guide_fill_info = 8528;
        /** Identifier for resource: text_contacts_detail_guide_upload_photo */
        @StringRes public static final int text_contacts_detail_guide_upload_photo = 8529;
        /** Identifier for resource: text_contacts_detail_information */
        @StringRes public static final int text_contacts_detail_information = 8530;
        /** Identifier for resource: text_contacts_detail_label_of_evaluation */
        @StringRes public static final int text_contacts_detail_label_of_evaluation = 8531;
        /** Identifier for resource: text_contacts_detail_label_of_ta */
        @StringRes public static final int text_contacts_detail_label_of_ta = 8532;
        /** Identifier for resource: text_contacts_detail_like_style */
        @StringRes public static final int text_contacts_detail_like_style = 8533;
        /** Identifier for resource: text_contacts_detail_no_info */
        @StringRes public static final int text_contacts_detail_no_info = 8534;
        /** Identifier for resource: text_contacts_detail_no_photo */
        @StringRes public static final int text_contacts_detail_no_photo = 8535;
        /** Identifier for resource: text_contacts_detail_private_chat */
        @StringRes public static final int text_contacts_detail_private_chat = 8536;
        /** Identifier for resource: text_contacts_detail_unblock_success */
        @StringRes public static final int text_contacts_detail_unblock_success = 8537;
        /** Identifier for resource: text_contacts_detail_video_hot_chat */
        @StringRes public static final int text_contacts_detail_video_hot_chat = 8538;
        /** Identifier for resource: text_cost_diamond */
        @StringRes public static final int text_cost_diamond = 8539;
        /** Identifier for resource: text_cost_per_minute */
        @StringRes public static final int text_cost_per_minute = 8540;
        /** Identifier for resource: text_current_trial_has_ended */
        @StringRes public static final int text_current_trial_has_ended = 8541;
        /** Identifier for resource: text_do_matching */
        @StringRes public static final int text_do_matching = 8542;
        /** Identifier for resource: text_download_state_downloading */
        @StringRes public static final int text_download_state_downloading = 8543;
        /** Identifier for resource: text_download_state_failed */
        @StringRes public static final int text_download_state_failed = 8544;
        /** Identifier for resource: text_download_state_install_failed */
        @StringRes public static final int text_download_state_install_failed = 8545;
        /** Identifier for resource: text_edit_add_interests_for_self */
        @StringRes public static final int text_edit_add_interests_for_self = 8546;
        /** Identifier for resource: text_edit_add_label_for_self */
        @StringRes public static final int text_edit_add_label_for_self = 8547;
        /** Identifier for resource: text_edit_add_mating_type_for_self */
        @StringRes public static final int text_edit_add_mating_type_for_self = 8548;
        /** Identifier for resource: text_edit_info_cannot_edit */
        @StringRes public static final int text_edit_info_cannot_edit = 8549;
        /** Identifier for resource: text_edit_nick_name_hint */
        @StringRes public static final int text_edit_nick_name_hint = 8550;
        /** Identifier for resource: text_edit_personal_signature */
        @StringRes public static final int text_edit_personal_signature = 8551;
        /** Identifier for resource: text_edit_select_date */
        @StringRes public static final int text_edit_select_date = 8552;
        /** Identifier for resource: text_edit_select_education */
        @StringRes public static final int text_edit_select_education = 8553;
        /** Identifier for resource: text_edit_select_emotional */
        @StringRes public static final int text_edit_select_emotional = 8554;
        /** Identifier for resource: text_edit_select_figure */
        @StringRes public static final int text_edit_select_figure = 8555;
        /** Identifier for resource: text_edit_select_height */
        @StringRes public static final int text_edit_select_height = 8556;
        /** Identifier for resource: text_edit_select_interests */
        @StringRes public static final int text_edit_select_interests = 8557;
        /** Identifier for resource: text_edit_select_mating_type */
        @StringRes public static final int text_edit_select_mating_type = 8558;
        /** Identifier for resource: text_edit_select_profession */
        @StringRes public static final int text_edit_select_profession = 8559;
        /** Identifier for resource: text_edit_select_region */
        @StringRes public static final int text_edit_select_region = 8560;
        /** Identifier for resource: text_edit_select_salary */
        @StringRes public static final int text_edit_select_salary = 8561;
        /** Identifier for resource: text_edit_select_self_label */
        @StringRes public static final int text_edit_select_self_label = 8562;
        /** Identifier for resource: text_edit_select_weight */
        @StringRes public static final int text_edit_select_weight = 8563;
        /** Identifier for resource: text_edit_self_info_save_tips */
        @StringRes public static final int text_edit_self_info_save_tips = 8564;
        /** Identifier for resource: text_edit_self_info_title */
        @StringRes public static final int text_edit_self_info_title = 8565;
        /** Identifier for resource: text_explore_view_more */
        @StringRes public static final int text_explore_view_more = 8566;
        /** Identifier for resource: text_get_public */
        @StringRes public static final int text_get_public = 8567;
        /** Identifier for resource: text_go_identity */
        @StringRes public static final int text_go_identity = 8568;
        /** Identifier for resource: text_go_modify */
        @StringRes public static final int text_go_modify = 8569;
        /** Identifier for resource: text_greetings */
        @StringRes public static final int text_greetings = 8570;
        /** Identifier for resource: text_group_must_fill */
        @StringRes public static final int text_group_must_fill = 8571;
        /** Identifier for resource: text_home_match_summary */
        @StringRes public static final int text_home_match_summary = 8572;
        /** Identifier for resource: text_host_information */
        @StringRes public static final int text_host_information = 8573;
        /** Identifier for resource: text_host_verify_auto_message */
        @StringRes public static final int text_host_verify_auto_message = 8574;
        /** Identifier for resource: text_host_verify_recommend_video */
        @StringRes public static final int text_host_verify_recommend_video = 8575;
        /** Identifier for resource: text_hung_up */
        @StringRes public static final int text_hung_up = 8576;
        /** Identifier for resource: text_just_active */
        @StringRes public static final int text_just_active = 8577;
        /** Identifier for resource: text_many_girls_call_you */
        @StringRes public static final int text_many_girls_call_you = 8578;
        /** Identifier for resource: text_match_failed_not_find_user */
        @StringRes public static final int text_match_failed_not_find_user = 8579;
        /** Identifier for resource: text_my_dynamic */
        @StringRes public static final int text_my_dynamic = 8580;
        /** Identifier for resource: text_no_more_data */
        @StringRes public static final int text_no_more_data = 8581;
        /** Identifier for resource: text_not_camera_permission */
        @StringRes public static final int text_not_camera_permission = 8582;
        /** Identifier for resource: text_offending_content_deleted */
        @StringRes public static final int text_offending_content_deleted = 8583;
        /** Identifier for resource: text_outside */
        @StringRes public static final int text_outside = 8584;
        /** Identifier for resource: text_please_wait_to_upload */
        @StringRes public static final int text_please_wait_to_upload = 8585;
        /** Identifier for resource: text_pressed */
        @StringRes public static final int text_pressed = 8586;
        /** Identifier for resource: text_profile_fail */
        @StringRes public static final int text_profile_fail = 8587;
        /** Identifier for resource: text_profile_undo */
        @StringRes public static final int text_profile_undo = 8588;
        /** Identifier for resource: text_qtt */
        @StringRes public static final int text_qtt = 8589;
        /** Identifier for resource: text_record_finish */
        @StringRes public static final int text_record_finish = 8590;
        /** Identifier for resource: text_record_tips */
        @StringRes public static final int text_record_tips = 8591;
        /** Identifier for resource: text_stop_matching */
        @StringRes public static final int text_stop_matching = 8592;
        /** Identifier for resource: text_trial_ended_buy_diamonds */
        @StringRes public static final int text_trial_ended_buy_diamonds = 8593;
        /** Identifier for resource: text_update_data_count */
        @StringRes public static final int text_update_data_count = 8594;
        /** Identifier for resource: text_video_no_face */
        @StringRes public static final int text_video_no_face = 8595;
        /** Identifier for resource: text_video_violations_tips */
        @StringRes public static final int text_video_violations_tips = 8596;
        /** Identifier for resource: text_voice_no_data1 */
        @StringRes public static final int text_voice_no_data1 = 8597;
        /** Identifier for resource: text_voice_no_data2 */
        @StringRes public static final int text_voice_no_data2 = 8598;
        /** Identifier for resource: the_other_no_online */
        @StringRes public static final int the_other_no_online = 8599;
        /** Identifier for resource: there_are_still_unsaved_contents */
        @StringRes public static final int there_are_still_unsaved_contents = 8600;
        /** Identifier for resource: third_app_dl_cancel_download_prompt_ex */
        @StringRes public static final int third_app_dl_cancel_download_prompt_ex = 8601;
        /** Identifier for resource: third_app_dl_install_failed */
        @StringRes public static final int third_app_dl_install_failed = 8602;
        /** Identifier for resource: third_app_dl_sure_cancel_download */
        @StringRes public static final int third_app_dl_sure_cancel_download = 8603;
        /** Identifier for resource: this_video_is_too_large */
        @StringRes public static final int this_video_is_too_large = 8604;
        /** Identifier for resource: time_too_short */
        @StringRes public static final int time_too_short = 8605;
        /** Identifier for resource: tips_bind_tel */
        @StringRes public static final int tips_bind_tel = 8606;
        /** Identifier for resource: title_rp_h5 */
        @StringRes public static final int title_rp_h5 = 8607;
        /** Identifier for resource: title_rp_preview_photo */
        @StringRes public static final int title_rp_preview_photo = 8608;
        /** Identifier for resource: to_the_end */
        @StringRes public static final int to_the_end = 8609;
        /** Identifier for resource: today_meet */
        @StringRes public static final int today_meet = 8610;
        /** Identifier for resource: today_s_free_match */
        @StringRes public static final int today_s_free_match = 8611;
        /** Identifier for resource: today_s_free_meet_chance_use_up_become_vip_to_enjoy_more_quick_video_chat */
        @StringRes public static final int today_s_free_meet_chance_use_up_become_vip_to_enjoy_more_quick_video_chat = 8612;
        /** Identifier for resource: tool_bar_add_friends */
        @StringRes public static final int tool_bar_add_friends = 8613;
        /** Identifier for resource: tool_bar_create_group */
        @StringRes public static final int tool_bar_create_group = 8614;
        /** Identifier for resource: unbind */
        @StringRes public static final int unbind = 8615;
        /** Identifier for resource: unbind_wx_success */
        @StringRes public static final int unbind_wx_success = 8616;
        /** Identifier for resource: unbind_wx_tips */
        @StringRes public static final int unbind_wx_tips = 8617;
        /** Identifier for resource: unbind_wx_title */
        @StringRes public static final int unbind_wx_title = 8618;
        /** Identifier for resource: unbind_zfb_tips */
        @StringRes public static final int unbind_zfb_tips = 8619;
        /** Identifier for resource: unbind_zfb_title */
        @StringRes public static final int unbind_zfb_title = 8620;
        /** Identifier for resource: under_review */
        @StringRes public static final int under_review = 8621;
        /** Identifier for resource: unlimited_matches */
        @StringRes public static final int unlimited_matches = 8622;
        /** Identifier for resource: unset_account_fail */
        @StringRes public static final int unset_account_fail = 8623;
        /** Identifier for resource: unset_account_success */
        @StringRes public static final int unset_account_success = 8624;
        /** Identifier for resource: unset_alias_fail */
        @StringRes public static final int unset_alias_fail = 8625;
        /** Identifier for resource: unset_alias_success */
        @StringRes public static final int unset_alias_success = 8626;
        /** Identifier for resource: unsubscribe_topic_fail */
        @StringRes public static final int unsubscribe_topic_fail = 8627;
        /** Identifier for resource: unsubscribe_topic_success */
        @StringRes public static final int unsubscribe_topic_success = 8628;
        /** Identifier for resource: upload */
        @StringRes public static final int upload = 8629;
        /** Identifier for resource: upload_3images */
        @StringRes public static final int upload_3images = 8630;
        /** Identifier for resource: upload_avatar */
        @StringRes public static final int upload_avatar = 8631;
        /** Identifier for resource: upload_avatar_failed */
        @StringRes public static final int upload_avatar_failed = 8632;
        /** Identifier for resource: upload_failed */
        @StringRes public static final int upload_failed = 8633;
        /** Identifier for resource: upload_image */
        @StringRes public static final int upload_image = 8634;
        /** Identifier for resource: upload_or_take_a_video_to */
        @StringRes public static final int upload_or_take_a_video_to = 8635;
        /** Identifier for resource: upload_real_avatar */
        @StringRes public static final int upload_real_avatar = 8636;
        /** Identifier for resource: upsdk_app_dl_installing */
        @StringRes public static final int upsdk_app_dl_installing = 8637;
        /** Identifier for resource: upsdk_app_download_info_new */
        @StringRes public static final int upsdk_app_download_info_new = 8638;
        /** Identifier for resource: upsdk_app_size */
        @StringRes public static final int upsdk_app_size = 8639;
        /** Identifier for resource: upsdk_app_version */
        @StringRes public static final int upsdk_app_version = 8640;
        /** Identifier for resource: upsdk_cancel */
        @StringRes public static final int upsdk_cancel = 8641;
        /** Identifier for resource: upsdk_checking_update_prompt */
        @StringRes public static final int upsdk_checking_update_prompt = 8642;
        /** Identifier for resource: upsdk_choice_update */
        @StringRes public static final int upsdk_choice_update = 8643;
        /** Identifier for resource: upsdk_connect_server_fail_prompt_toast */
        @StringRes public static final int upsdk_connect_server_fail_prompt_toast = 8644;
        /** Identifier for resource: upsdk_detail */
        @StringRes public static final int upsdk_detail = 8645;
        /** Identifier for resource: upsdk_getting_message_fail_prompt_toast */
        @StringRes public static final int upsdk_getting_message_fail_prompt_toast = 8646;
        /** Identifier for resource: upsdk_install */
        @StringRes public static final int upsdk_install = 8647;
        /** Identifier for resource: upsdk_no_available_network_prompt_toast */
        @StringRes public static final int upsdk_no_available_network_prompt_toast = 8648;
        /** Identifier for resource: upsdk_ota_app_name */
        @StringRes public static final int upsdk_ota_app_name = 8649;
        /** Identifier for resource: upsdk_ota_cancel */
        @StringRes public static final int upsdk_ota_cancel = 8650;
        /** Identifier for resource: upsdk_ota_force_cancel_new */
        @StringRes public static final int upsdk_ota_force_cancel_new = 8651;
        /** Identifier for resource: upsdk_ota_notify_updatebtn */
        @StringRes public static final int upsdk_ota_notify_updatebtn = 8652;
        /** Identifier for resource: upsdk_ota_title */
        @StringRes public static final int upsdk_ota_title = 8653;
        /** Identifier for resource: upsdk_storage_utils */
        @StringRes public static final int upsdk_storage_utils = 8654;
        /** Identifier for resource: upsdk_store_url */
        @StringRes public static final int upsdk_store_url = 8655;
        /** Identifier for resource: upsdk_third_app_dl_cancel_download_prompt_ex */
        @StringRes public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 8656;
        /** Identifier for resource: upsdk_third_app_dl_install_failed */
        @StringRes public static final int upsdk_third_app_dl_install_failed = 8657;
        /** Identifier for resource: upsdk_third_app_dl_sure_cancel_download */
        @StringRes public static final int upsdk_third_app_dl_sure_cancel_download = 8658;
        /** Identifier for resource: upsdk_update_check_no_new_version */
        @StringRes public static final int upsdk_update_check_no_new_version = 8659;
        /** Identifier for resource: upsdk_updating */
        @StringRes public static final int upsdk_updating = 8660;
        /** Identifier for resource: use_instruction_camera_content */
        @StringRes public static final int use_instruction_camera_content = 8661;
        /** Identifier for resource: use_instruction_location_content */
        @StringRes public static final int use_instruction_location_content = 8662;
        /** Identifier for resource: use_instruction_phone_content */
        @StringRes public static final int use_instruction_phone_content = 8663;
        /** Identifier for resource: use_instruction_storage_content */
        @StringRes public static final int use_instruction_storage_content = 8664;
        /** Identifier for resource: user_setting_main_dialog_logout_content */
        @StringRes public static final int user_setting_main_dialog_logout_content = 8665;
        /** Identifier for resource: user_setting_main_fragment_version_txt */
        @StringRes public static final int user_setting_main_fragment_version_txt = 8666;
        /** Identifier for resource: verification_code */
        @StringRes public static final int verification_code = 8667;
        /** Identifier for resource: verify_and_recommend_video_not_completed */
        @StringRes public static final int verify_and_recommend_video_not_completed = 8668;
        /** Identifier for resource: verify_call_permission */
        @StringRes public static final int verify_call_permission = 8669;
        /** Identifier for resource: verify_center */
        @StringRes public static final int verify_center = 8670;
        /** Identifier for resource: video_call_needs */
        @StringRes public static final int video_call_needs = 8671;
        /** Identifier for resource: video_cannot_exceed */
        @StringRes public static final int video_cannot_exceed = 8672;
        /** Identifier for resource: video_club_someone_gift */
        @StringRes public static final int video_club_someone_gift = 8673;
        /** Identifier for resource: video_data_come_in_call */
        @StringRes public static final int video_data_come_in_call = 8674;
        /** Identifier for resource: video_data_switch */
        @StringRes public static final int video_data_switch = 8675;
        /** Identifier for resource: video_date_coin_tip */
        @StringRes public static final int video_date_coin_tip = 8676;
        /** Identifier for resource: video_date_vip_dialog_summary */
        @StringRes public static final int video_date_vip_dialog_summary = 8677;
        /** Identifier for resource: video_date_vip_dialog_title */
        @StringRes public static final int video_date_vip_dialog_title = 8678;
        /** Identifier for resource: video_flied */
        @StringRes public static final int video_flied = 8679;
        /** Identifier for resource: video_he_is_busy */
        @StringRes public static final int video_he_is_busy = 8680;
        /** Identifier for resource: video_match_filter */
        @StringRes public static final int video_match_filter = 8681;
        /** Identifier for resource: video_mobile_is_left */
        @StringRes public static final int video_mobile_is_left = 8682;
        /** Identifier for resource: video_prevention_fraud */
        @StringRes public static final int video_prevention_fraud = 8683;
        /** Identifier for resource: video_quick_date */
        @StringRes public static final int video_quick_date = 8684;
        /** Identifier for resource: video_save_path */
        @StringRes public static final int video_save_path = 8685;
        /** Identifier for resource: video_string_to */
        @StringRes public static final int video_string_to = 8686;
        /** Identifier for resource: video_text_message_audio */
        @StringRes public static final int video_text_message_audio = 8687;
        /** Identifier for resource: video_text_send */
        @StringRes public static final int video_text_send = 8688;
        /** Identifier for resource: video_text_send_message */
        @StringRes public static final int video_text_send_message = 8689;
        /** Identifier for resource: video_text_time_default */
        @StringRes public static final int video_text_time_default = 8690;
        /** Identifier for resource: video_text_time_show */
        @StringRes public static final int video_text_time_show = 8691;
        /** Identifier for resource: video_to_large */
        @StringRes public static final int video_to_large = 8692;
        /** Identifier for resource: video_too_short */
        @StringRes public static final int video_too_short = 8693;
        /** Identifier for resource: videocall_insufficient_hint */
        @StringRes public static final int videocall_insufficient_hint = 8694;
        /** Identifier for resource: vip_an_match_users */
        @StringRes public static final int vip_an_match_users = 8695;
        /** Identifier for resource: vip_can_match_users_for_free */
        @StringRes public static final int vip_can_match_users_for_free = 8696;
        /** Identifier for resource: vip_day */
        @StringRes public static final int vip_day = 8697;
        /** Identifier for resource: vip_days */
        @StringRes public static final int vip_days = 8698;
        /** Identifier for resource: vip_visible */
        @StringRes public static final int vip_visible = 8699;
        /** Identifier for resource: visitor_dialog_tip */
        @StringRes public static final int visitor_dialog_tip = 8700;
        /** Identifier for resource: visitor_dialog_title */
        @StringRes public static final int visitor_dialog_title = 8701;
        /** Identifier for resource: voice_create_room_dialog_blind_date */
        @StringRes public static final int voice_create_room_dialog_blind_date = 8702;
        /** Identifier for resource: voice_create_room_dialog_chatting */
        @StringRes public static final int voice_create_room_dialog_chatting = 8703;
        /** Identifier for resource: voice_create_room_dialog_edit_hint */
        @StringRes public static final int voice_create_room_dialog_edit_hint = 8704;
        /** Identifier for resource: voice_create_room_dialog_live_streams */
        @StringRes public static final int voice_create_room_dialog_live_streams = 8705;
        /** Identifier for resource: voice_create_room_dialog_make_friends */
        @StringRes public static final int voice_create_room_dialog_make_friends = 8706;
        /** Identifier for resource: voice_create_room_dialog_story_shows */
        @StringRes public static final int voice_create_room_dialog_story_shows = 8707;
        /** Identifier for resource: voice_create_room_dialog_tip */
        @StringRes public static final int voice_create_room_dialog_tip = 8708;
        /** Identifier for resource: voice_create_room_dialog_title */
        @StringRes public static final int voice_create_room_dialog_title = 8709;
        /** Identifier for resource: voice_quit_count_tip */
        @StringRes public static final int voice_quit_count_tip = 8710;
        /** Identifier for resource: voice_room_switch_dialog_tip */
        @StringRes public static final int voice_room_switch_dialog_tip = 8711;
        /** Identifier for resource: voice_say_hi */
        @StringRes public static final int voice_say_hi = 8712;
        /** Identifier for resource: voice_say_hi_item_title */
        @StringRes public static final int voice_say_hi_item_title = 8713;
        /** Identifier for resource: voice_say_hi_not_enough_tips */
        @StringRes public static final int voice_say_hi_not_enough_tips = 8714;
        /** Identifier for resource: voicecall_insufficient_hint */
        @StringRes public static final int voicecall_insufficient_hint = 8715;
        /** Identifier for resource: voiceroom_welcome */
        @StringRes public static final int voiceroom_welcome = 8716;
        /** Identifier for resource: wait_longtime */
        @StringRes public static final int wait_longtime = 8717;
        /** Identifier for resource: watch_videos */
        @StringRes public static final int watch_videos = 8718;
        /** Identifier for resource: wechat_install_hint */
        @StringRes public static final int wechat_install_hint = 8719;
        /** Identifier for resource: wechat_request_failed_hint */
        @StringRes public static final int wechat_request_failed_hint = 8720;
        /** Identifier for resource: weixin_callback */
        @StringRes public static final int weixin_callback = 8721;
        /** Identifier for resource: what_you_are_interested_in */
        @StringRes public static final int what_you_are_interested_in = 8722;
        /** Identifier for resource: whatsapp_contact_information */
        @StringRes public static final int whatsapp_contact_information = 8723;
        /** Identifier for resource: write_say_hi */
        @StringRes public static final int write_say_hi = 8724;
        /** Identifier for resource: write_say_hi_before_write_next */
        @StringRes public static final int write_say_hi_before_write_next = 8725;
        /** Identifier for resource: write_say_hi_min_tips */
        @StringRes public static final int write_say_hi_min_tips = 8726;
        /** Identifier for resource: write_say_hi_reach_max_tips */
        @StringRes public static final int write_say_hi_reach_max_tips = 8727;
        /** Identifier for resource: you */
        @StringRes public static final int you = 8728;
        /** Identifier for resource: you_are_in_video_matching */
        @StringRes public static final int you_are_in_video_matching = 8729;
        /** Identifier for resource: you_are_in_voice_room */
        @StringRes public static final int you_are_in_voice_room = 8730;
        /** Identifier for resource: you_are_in_voice_room_quit */
        @StringRes public static final int you_are_in_voice_room_quit = 8731;
        /** Identifier for resource: you_are_kickout_from_room */
        @StringRes public static final int you_are_kickout_from_room = 8732;
        /** Identifier for resource: you_are_removed_from_seat */
        @StringRes public static final int you_are_removed_from_seat = 8733;
        /** Identifier for resource: you_are_vip_now */
        @StringRes public static final int you_are_vip_now = 8734;
        /** Identifier for resource: you_can_cancel_anytime */
        @StringRes public static final int you_can_cancel_anytime = 8735;
        /** Identifier for resource: you_could_enter_wechat_id */
        @StringRes public static final int you_could_enter_wechat_id = 8736;
        /** Identifier for resource: you_could_filter_gender_of_n_your_match */
        @StringRes public static final int you_could_filter_gender_of_n_your_match = 8737;
        /** Identifier for resource: you_don_t_have_any_recent */
        @StringRes public static final int you_don_t_have_any_recent = 8738;
        /** Identifier for resource: you_have_been_blocked */
        @StringRes public static final int you_have_been_blocked = 8739;
        /** Identifier for resource: you_have_diamonds */
        @StringRes public static final int you_have_diamonds = 8740;
        /** Identifier for resource: you_have_insuficient_diamond_please_recharge_start */
        @StringRes public static final int you_have_insuficient_diamond_please_recharge_start = 8741;
        /** Identifier for resource: you_left_chatroom */
        @StringRes public static final int you_left_chatroom = 8742;
        /** Identifier for resource: you_left_videomatch */
        @StringRes public static final int you_left_videomatch = 8743;
        /** Identifier for resource: you_live_room_dismissed */
        @StringRes public static final int you_live_room_dismissed = 8744;
        /** Identifier for resource: you_reject_call */
        @StringRes public static final int you_reject_call = 8745;
        /** Identifier for resource: you_ve_got_visitor */
        @StringRes public static final int you_ve_got_visitor = 8746;
        /** Identifier for resource: you_ve_got_visitors */
        @StringRes public static final int you_ve_got_visitors = 8747;
        /** Identifier for resource: you_will_no_longer_receive_any_messages_from_this_group_after_leaving */
        @StringRes public static final int you_will_no_longer_receive_any_messages_from_this_group_after_leaving = 8748;
        /** Identifier for resource: your_account_is_not_enought */
        @StringRes public static final int your_account_is_not_enought = 8749;
        /** Identifier for resource: your_account_is_not_enought_call */
        @StringRes public static final int your_account_is_not_enought_call = 8750;
        /** Identifier for resource: your_request_already_sent */
        @StringRes public static final int your_request_already_sent = 8751;
        /** Identifier for resource: yuanfen_filter */
        @StringRes public static final int yuanfen_filter = 8752;
        /** Identifier for resource: ziran */
        @StringRes public static final int ziran = 8753;
    }
}
