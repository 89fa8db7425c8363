/*
 * Gives every RecyclerView item the same top and bottom inset in pixels, so neighbouring items sit
 * twice the offset apart: with offset 6, the gap between two items is 12.
 */
package vchat.common.widget.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OnlineItemDecoration extends RecyclerView.ItemDecoration {

    int offset = 0;


    public OnlineItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = offset;
        outRect.bottom = offset;
    }
}
