/*
 * Gives every list item except the first a top offset of space pixels, so the gaps fall only
 * between rows.
 */
package vchat.common.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Puts the given space (px) between the rows of a vertical list. */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 gets no offset, and a view already removed from the adapter reports
        // NO_POSITION (-1), so it gets none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
