package vchat.faceme.message.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class UserItemDecoration extends RecyclerView.ItemDecoration{
    int mSpace = 0;
    public UserItemDecoration(int space){
        mSpace = space;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only right and top get the gap. Left and bottom are not touched.
        outRect.right = outRect.top = mSpace;
    }
}
