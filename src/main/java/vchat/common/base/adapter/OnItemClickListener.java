package vchat.common.base.adapter;

import android.view.View;

/**
 * RecycleView item 点击事件监听器
 * @param <T>
 */
public interface OnItemClickListener<T> {
    /**
     * @param view 被点击View
     * @param position 位置
     * @param item 数据
     */
    void onItemClick(View view, int position, T item);
}
