package vchat.square.adapter;

import android.view.View;

import vchat.square.model.DynamicContent;

/**
 * Taps on a post row, reported by the list adapters and their header/footer views to the list
 * screen.
 */
public interface IContentListAdapterCallback {

    /**
     * The like button of the post at position was tapped.
     */
    void onPraiseClick(int position, View view, DynamicContent item);

    /**
     * The more button of the post at position was tapped; the screen shows its menu under anchor.
     */
    void showMoreMenu(View anchor, DynamicContent item, int position);

    /**
     * Footer like tap: the same as onPraiseClick.
     */
    default void onLikeClick(int position, View view, DynamicContent item) {
        onPraiseClick(position, view, item);
    }

    /**
     * Header more tap; the adapters bind headers with a callback that knows the row's position.
     */
    default void onMoreClick(View anchor, DynamicContent item, int scene) {
    }
}
