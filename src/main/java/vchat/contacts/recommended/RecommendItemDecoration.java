package vchat.contacts.recommended;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of the recommend grid: space pixels on every side.
 */
public class RecommendItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecommendItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
