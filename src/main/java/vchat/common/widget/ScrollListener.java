package vchat.common.widget;

/**
 * Scroll state of a list or pager: the scroll offset, and whether it sits at its top or bottom.
 */
public interface ScrollListener {

    void onScrolled(int scrollY);

    void onScrollTopChanged(boolean atTop);

    void onScrollBottomChanged(boolean atBottom);
}
