package vchat.faceme.message.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every side of every item gets the same gap, so two neighbours end up 2 × mSpace apart, e.g. 8px
 * for space 4.
 */
public class GiftItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace = 0;
    public GiftItemDecoration(int space){
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = mSpace;
        outRect.top = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
    }
}
