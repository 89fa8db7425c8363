package com.norvarel.qukan.common;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int color_image_load_error=0x7f060073;
    public static final int color_image_loading=0x7f060074;
    public static final int dialog_desc_color=0x7f0600e9;
    public static final int gray=0x7f0600f6;
    public static final int gray_63=0x7f0600f7;
    public static final int gray_999999=0x7f0600f9;
    public static final int gray_9b=0x7f0600fa;
    public static final int gray_a1=0x7f0600fb;
    public static final int gray_a3a3a3=0x7f0600fc;
    public static final int gray_a9=0x7f0600fd;
    public static final int gray_b1=0x7f0600fe;
    public static final int gray_d2=0x7f060100;
    public static final int gray_d5=0x7f060101;
    public static final int gray_dadada=0x7f060102;
    public static final int gray_f2=0x7f060103;
    public static final int gray_f7=0x7f060105;
    public static final int gray_fa=0x7f060106;
    public static final int gray_stroke=0x7f060107;
    public static final int green_main_35AF5D=0x7f060109;
    public static final int green_main_35AF5D_30=0x7f06010a;
    public static final int textGray=0x7f0601bc;
    public static final int textNormal=0x7f0601bd;
    public static final int trans = 0x7f0601c0;
    public static final int white = 0x7f0601c8;

    private color() {
    }
  }

  public static final class dimen {
    public static final int text_15dp = 0x7f07021c;
    public static final int text_big_20dp = 0x7f07021d;
    public static final int text_big_24dp = 0x7f07021e;
    public static final int text_big_30dp = 0x7f07021f;
    public static final int text_l_16dp = 0x7f070220;
    public static final int text_m_12dp = 0x7f070221;
    public static final int text_normal_18dp = 0x7f070222;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_6d63a0a=0x7f0801b3;
    public static final int bg_94faad4=0x7f0801b4;
    public static final int corner_white_bg=0x7f080333;
    public static final int dialog_confirm_result_bt_normal = 0x7f080342;
    public static final int dialog_confirm_result_bt_selected = 0x7f080343;
    public static final int dialog_confirm_result_btn_left_normal = 0x7f080344;
    public static final int dialog_confirm_result_btn_left_selected = 0x7f080345;
    public static final int dialog_confirm_result_btn_normal = 0x7f080346;
    public static final int dialog_confirm_result_btn_right_normal = 0x7f080347;
    public static final int dialog_confirm_result_btn_right_selected = 0x7f080348;
    public static final int dialog_confirm_result_btn_selected = 0x7f080349;
    public static final int net_notice_bg=0x7f08052b;
    public static final int selector_confirm_result = 0x7f0805b5;
    public static final int selector_confirm_result_left = 0x7f0805b6;
    public static final int selector_confirm_result_one = 0x7f0805b7;
    public static final int selector_confirm_result_right = 0x7f0805b8;
    public static final int selector_confirm_white = 0x7f0805b9;

    private drawable() {
    }
  }

  public static final class id {
	public static final int dcr_img_close;
	public static final int dcr_img_title;
    public static final int dcr_lin_content = 0x7f090230;
	public static final int dcr_text_desc;
	public static final int dcr_text_title;
	public static final int dcr_view_btn_top_diving;
	public static final int dialognn_img_bg;
	public static final int dialognn_text_content;
    public static final int du_btn_cancel;
    public static final int du_btn_confirm;
    public static final int du_view_btn_diving;
    public static final int fragment_base_tip = 0x7f090345;

    static {
		dcr_img_close = 0x7f09022e;
		dcr_img_title = 0x7f09022f;
		dcr_text_desc = 0x7f090231;
		dcr_text_title = 0x7f090232;
		dcr_view_btn_top_diving = 0x7f090233;
		dialognn_img_bg = 0x7f090296;
		dialognn_text_content = 0x7f090297;
		du_btn_cancel = 0x7f0902c5;
		du_btn_confirm = 0x7f0902c6;
		du_view_btn_diving = 0x7f0902c7;
    }

    private id() {
    }
  }

  public static final class layout {
	public static final int dialog_confirm_result = 0x7f0c00e9;
	public static final int dialog_net_notice;
    public static final int fragment_base = 0x7f0c0128;

    static {
		dialog_net_notice = 0x7f0c00f5;
    }

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int icon_close_notify_open=0x7f0d0148;
    public static final int icon_success_green_big = 0x7f0d017a;
    public static final int img_loading=0x7f0d018d;
    public static final int img_loading_default=0x7f0d018e;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int app_name = 0x7f100033;

    private string() {}
  }

  public static final class style {
    public static final int AlphaDialog=0x7f110006;
    public static final int Animation_Translucent_Style=0x7f11000d;
    public static final int TransDialog;
    public static final int Translucent = 0x7f11022f;

    static {
		TransDialog = 0x7f11022e;
    }

    private style() {
    }
  }
}
