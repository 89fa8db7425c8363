/*
 * Holds int constants for view ids. Java requires annotation arguments to be compile-time
 * constants, which these static final literals are. Each field stands for the layout view id of
 * the same name.
 */
package com.norvarel.open.biz.login.ui;

import androidx.annotation.IdRes;

/**
 * ButterKnife's compile-time view ids for this package's @BindView and @OnClick annotations: only
 * the names its classes use, numbered from 1 in name order. The _ViewBinding classes look views
 * up through R.id, so these numbers only need to be constant and distinct.
 */
public final class R2 {

  /**
   * Keep the nested class named id and each field spelled exactly like its layout id. Bindings are
   * mapped to R.id by name, so a misspelled field points at no view.
   */
  public static final class id {
    /**
     * A new id must get a value unused by the other fields, or two bindings would collide.
     */
    @IdRes public static final int btn_bind_telephone = 1;
    @IdRes public static final int btn_confirm = 2;
    @IdRes public static final int btn_known = 3;
    @IdRes public static final int btn_otherLogin = 4;
    @IdRes public static final int cb_protocol_check = 5;
    @IdRes public static final int dcr_img_close = 6;
    @IdRes public static final int dcr_img_title = 7;
    @IdRes public static final int dcr_text_desc = 8;
    @IdRes public static final int dcr_text_title = 9;
    @IdRes public static final int dcr_view_btn_top_diving = 10;
    @IdRes public static final int du_btn_cancel = 11;
    @IdRes public static final int du_btn_confirm = 12;
    @IdRes public static final int du_view_btn_diving = 13;
    @IdRes public static final int edt_find_captcha = 14;
    @IdRes public static final int edt_find_new_pwd = 15;
    @IdRes public static final int edt_find_phone = 16;
    @IdRes public static final int edt_login_captcha = 17;
    @IdRes public static final int edt_login_phone = 18;
    @IdRes public static final int img_top = 19;
    @IdRes public static final int iv_close = 20;
    @IdRes public static final int iv_code = 21;
    @IdRes public static final int iv_refresh = 22;
    @IdRes public static final int iv_senddiamond = 23;
    @IdRes public static final int iv_verify_close = 24;
    @IdRes public static final int ll_bind = 25;
    @IdRes public static final int ll_girls = 26;
    @IdRes public static final int ll_graph_verification = 27;
    @IdRes public static final int ll_phone = 28;
    @IdRes public static final int mProtocolLayout = 29;
    @IdRes public static final int rl_content = 30;
    @IdRes public static final int rl_refresh = 31;
    @IdRes public static final int rl_view_container = 32;
    @IdRes public static final int rpv_normal = 33;
    @IdRes public static final int sv_root = 34;
    @IdRes public static final int title = 35;
    @IdRes public static final int tv_custom_service = 36;
    @IdRes public static final int tv_get_captcha = 37;
    @IdRes public static final int tv_not_get_captcha = 38;
    @IdRes public static final int tv_prompt = 39;
    @IdRes public static final int tv_show_pwd = 40;
    @IdRes public static final int tv_tips = 41;
    @IdRes public static final int tv_tips_bind_tel = 42;
    @IdRes public static final int tv_title = 43;
    @IdRes public static final int tv_to_pwd_login = 44;
    @IdRes public static final int v_content_line_1 = 45;
    @IdRes public static final int v_content_line_2 = 46;
    @IdRes public static final int view_line0 = 47;
    @IdRes public static final int view_line1 = 48;
    /**
     * Currently the highest value, so the next new id could take 50.
     */
    @IdRes public static final int view_line2 = 49;
  }
}
