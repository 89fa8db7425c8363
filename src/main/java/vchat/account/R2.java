/*
 * Holds fifty-nine int view ids, each marked @IdRes so lint checks that they are used as view ids.
 */
package vchat.account;

import androidx.annotation.IdRes;

/**
 * ButterKnife's compile-time view ids for this package's @BindView and @OnClick annotations: only
 * the names its classes use, numbered from 1 in name order. The _ViewBinding classes look views
 * up through R.id, so these numbers only need to be constant and distinct.
 */
public final class R2 {

  /**
   * Named id so references read R2.id.name, like R.id. The values are static final literals, so
   * they are compile-time constants that annotation arguments can use.
   */
  public static final class id {
    @IdRes public static final int about_policy = 1;
    @IdRes public static final int about_service = 2;
    @IdRes public static final int about_version = 3;
    /**
     * A name that is a prefix of another comes first, so about_version is 3 and about_version_text
     * is 4.
     */
    @IdRes public static final int about_version_text = 4;
    @IdRes public static final int avatar = 5;
    @IdRes public static final int birthday = 6;
    @IdRes public static final int btn_next_step = 7;
    @IdRes public static final int circle_progress = 8;
    @IdRes public static final int cl_first_layer = 9;
    @IdRes public static final int cl_second_layer = 10;
    @IdRes public static final int content = 11;
    @IdRes public static final int et_container = 12;
    @IdRes public static final int et_nick_name = 13;
    @IdRes public static final int female = 14;
    @IdRes public static final int image = 15;
    @IdRes public static final int iv_camera_mask = 16;
    @IdRes public static final int iv_clear = 17;
    @IdRes public static final int iv_record = 18;
    @IdRes public static final int iv_young_icon = 19;
    @IdRes public static final int logoff = 20;
    @IdRes public static final int male = 21;
    @IdRes public static final int next = 22;
    @IdRes public static final int notify_close = 23;
    @IdRes public static final int notify_content = 24;
    @IdRes public static final int notify_setting = 25;
    @IdRes public static final int number = 26;
    @IdRes public static final int progress_bar = 27;
    /**
     * Name order is plain character order: recyclerView (28) comes before recycler_view (29)
     * because uppercase V sorts before the underscore.
     */
    @IdRes public static final int recyclerView = 28;
    @IdRes public static final int recycler_view = 29;
    @IdRes public static final int red_dot = 30;
    @IdRes public static final int refresh = 31;
    @IdRes public static final int rich_level = 32;
    @IdRes public static final int right_text = 33;
    @IdRes public static final int ring = 34;
    @IdRes public static final int root_view = 35;
    @IdRes public static final int signature = 36;
    @IdRes public static final int text_charge = 37;
    @IdRes public static final int text_charge_tv = 38;
    @IdRes public static final int title_bar = 39;
    @IdRes public static final int toolbar = 40;
    @IdRes public static final int tv_complete = 41;
    @IdRes public static final int tv_content = 42;
    @IdRes public static final int tv_desc = 43;
    @IdRes public static final int tv_next = 44;
    @IdRes public static final int tv_password_id = 45;
    /**
     * tv_password_id (45) precedes verify (46) because i sorts before v; verify precedes view (47)
     * because e sorts before i.
     */
    @IdRes public static final int tv_password_verify = 46;
    @IdRes public static final int tv_password_view = 47;
    @IdRes public static final int tv_record = 48;
    @IdRes public static final int tv_repeat = 49;
    @IdRes public static final int tv_second = 50;
    @IdRes public static final int tv_young_content = 51;
    @IdRes public static final int tv_young_title = 52;
    @IdRes public static final int vibrate = 53;
    @IdRes public static final int video_charge = 54;
    @IdRes public static final int video_charge_tv = 55;
    @IdRes public static final int view_female = 56;
    @IdRes public static final int view_male = 57;
    @IdRes public static final int voice_charge = 58;
    /**
     * Values must stay distinct within id. A new name can take 60 without renumbering, although
     * that breaks name order; keeping the order instead means shifting every later number by one.
     */
    @IdRes public static final int voice_charge_tv = 59;
  }
}
