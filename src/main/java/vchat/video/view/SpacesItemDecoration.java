/*
 * Gives each RecyclerView item a top margin of the edge spacing and horizontal margins from its
 * span position, and adds a bottom edge margin to the last row. For grids it caches how many items
 * sit in the last row and recomputes that when the first item is measured or the item count
 * changes. Other layout managers go through the same margin formula, staggered ones with their own
 * span data and the rest as one span at index 0.
 */
package vchat.video.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpacing;
    private int spanCount;
    private int innerSpacing;

    // Grid 最后一行的 item 数
    private int lastRowSpans;

    // 上次计算时的 itemCount，变化时重新计算偏移
    private int lastItemCount;

    public SpacesItemDecoration(int spanCount, int edgeSpacing, int innerSpacing) {
        this.spanCount = spanCount;
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, final RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        int itemCount = state.getItemCount();

        int position = layoutParams.getViewLayoutPosition();

        int spanSize = 1;
        int spanIndex = 0;

        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) layoutParams;
            spanSize = gridLayoutParams.getSpanSize();
            spanIndex = gridLayoutParams.getSpanIndex();

            if (position == 0 || lastItemCount != itemCount) {
                if (spanCount > 1) {
                    int spans = 0;
                    // Walks the last spanCount positions and restarts the count at each item that
                    // begins a row; for example, spanCount 3 and 7 items give span indexes 1, 2,
                    // 0, leaving 1 item in the last row.
                    for (int i = itemCount - spanCount; i < itemCount; i++) {
                        int index = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(i, spanCount);
                        if (index == 0) {
                            spans = 1;
                        } else {
                            spans++;
                        }
                    }

                    lastRowSpans = spans;

                    if (lastItemCount != itemCount) {
                        lastItemCount = itemCount;

                        // Rows bound before the count changed used the old value, so decorations
                        // are recomputed on a posted message that runs after the current pass.
                        if (position != 0) {
                            parent.post(new Runnable() {
                                @Override
                                public void run() {
                                    parent.invalidateItemDecorations();
                                }
                            });
                        }
                    }
                }
            }

        } else if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            if (staggeredGridLayoutParams.isFullSpan()) {
                spanSize = spanCount;
            }

            spanIndex = staggeredGridLayoutParams.getSpanIndex();
        }

        // Leaves the offsets untouched when the span data is invalid.
        if (spanSize < 1 || spanIndex < 0 || spanSize > spanCount) {
            return;
        }

        int outerSpace = spanIndex * innerSpacing;
        int scopeSpace = (spanIndex + (spanSize - 1)) * innerSpacing;

        // For example, with edge 16, inner 8, span index 1 and size 1: left is 16 - 8 = 8 and
        // right is 8 + 8 = 16.
        outRect.left = edgeSpacing - outerSpace;
        outRect.right = scopeSpace + innerSpacing;

        // A single column never computes lastRowSpans, so its last item is matched directly.
        if (spanCount == 1 && position == itemCount - 1) {
            outRect.bottom = edgeSpacing;
        } else if (position >= itemCount - lastRowSpans && position < itemCount) {
            outRect.bottom = edgeSpacing;
        }

        outRect.top = edgeSpacing;
    }
}
