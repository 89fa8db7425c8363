package vchat.contacts;

import androidx.annotation.IdRes;

/**
 * ButterKnife's compile-time view ids for this package's @BindView and @OnClick annotations: only
 * the names its classes use, numbered from 1 in name order. The _ViewBinding classes look views
 * up through R.id, so these numbers only need to be constant and distinct.
 */
public final class R2 {

  public static final class id {
    @IdRes public static final int container_contact = 1;
    @IdRes public static final int group_chat_add_mem_chat = 2;
    @IdRes public static final int group_chat_add_mem_list = 3;
    @IdRes public static final int group_chat_add_mem_mems = 4;
    @IdRes public static final int group_chat_add_mem_mems_num = 5;
    @IdRes public static final int group_chat_add_mem_search = 6;
    @IdRes public static final int group_chat_add_mem_select_layout = 7;
    @IdRes public static final int group_chat_option_empty_view = 8;
    @IdRes public static final int group_chat_option_share = 9;
    @IdRes public static final int iv_head = 10;
    @IdRes public static final int iv_search_clear = 11;
    @IdRes public static final int iv_select = 12;
    @IdRes public static final int tv_name = 13;
    @IdRes public static final int tv_remark = 14;
  }
}
