package vchat.common.recycler.divider;

import android.content.Context;

/**
 * Draws the set drawable between list items (orientation: 0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
