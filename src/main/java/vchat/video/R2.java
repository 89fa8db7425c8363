package vchat.video;

import androidx.annotation.IdRes;

/**
 * ButterKnife's compile-time view ids for this package's @BindView and @OnClick annotations: only
 * the names its classes use, numbered from 1 in name order. The _ViewBinding classes look views
 * up through R.id, so these numbers only need to be constant and distinct.
 */
public final class R2 {

  public static final class id {
    @IdRes public static final int animation_view = 1;
    @IdRes public static final int blur_view = 2;
    @IdRes public static final int every_match = 3;
    @IdRes public static final int iv_video_filter = 4;
    @IdRes public static final int iv_video_match = 5;
    @IdRes public static final int iv_video_matching = 6;
    @IdRes public static final int iv_vip_tips = 7;
    @IdRes public static final int local_view = 8;
    @IdRes public static final int match_price = 9;
    @IdRes public static final int match_tips = 10;
    @IdRes public static final int matching_tip = 11;
    @IdRes public static final int no_data_view = 12;
    @IdRes public static final int recyclerView = 13;
    @IdRes public static final int title_bar = 14;
    @IdRes public static final int vip_visible = 15;
  }
}
