package vchat.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of the views a TagAdapter gives. Tapping a tag selects or deselects it, within the
 * maximum (-1: no limit; 1: a new tap moves the selection) and the minimum selected counts.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private int mSelectedMax = -1;
    private int mSelectedMin = 0;
    private boolean mClickAble = true;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            addView(tagView);
            if (preChecked.contains(i)) {
                setChildChecked(i, tagView);
            }
            tagView.setOnClickListener(v -> {
                if (mClickAble) {
                    doSelect(v, position);
                }
            });
        }
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setMinSelectCount(int count) {
        mSelectedMin = count;
    }

    /** false: taps change nothing. */
    public void setClickAble(boolean clickAble) {
        mClickAble = clickAble;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(mSelectedView);
    }

    /** Deselects every tag but the one at position. */
    public void clearOtherSelections(int position) {
        for (Integer p : new LinkedHashSet<>(mSelectedView)) {
            if (p != position) {
                setChildUnChecked(p, getChildAt(p));
            }
        }
    }

    public void deselect(int position) {
        if (mSelectedView.contains(position)) {
            setChildUnChecked(position, getChildAt(position));
        }
    }

    private void doSelect(View child, int position) {
        if (!mSelectedView.contains(position)) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                setChildUnChecked(pre, getChildAt(pre));
                setChildChecked(position, child);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            } else {
                setChildChecked(position, child);
            }
        } else if (mSelectedView.size() > mSelectedMin) {
            setChildUnChecked(position, child);
        }
    }

    private void setChildChecked(int position, View view) {
        mSelectedView.add(position);
        view.setSelected(true);
        mTagAdapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        mSelectedView.remove(position);
        view.setSelected(false);
        mTagAdapter.unSelected(position, view);
    }
}
