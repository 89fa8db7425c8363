/*
 * Holds a horizontal RecyclerView backed by GuideGiftAdapter. setData only fills the adapter, and
 * showView reveals the row only when the adapter holds gifts. A tap reports the gift through the
 * listener and hides the row.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vchat.common.entity.GiftBean;
import vchat.faceme.message.view.adapter.GuideGiftAdapter;

/**
 * Row of suggested gifts shown above the input bar when the chat has gone quiet; tapping one sends
 * it through the listener.
 */
public class GiftGuideView extends FrameLayout {

    public interface OnGiftClickListener {
        void onGiftClick(GiftBean gift);
    }

    private final GuideGiftAdapter mAdapter = new GuideGiftAdapter();
    private OnGiftClickListener mListener;

    public GiftGuideView(Context context) {
        this(context, null);
    }

    public GiftGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(mAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The row hides after any tap, whether or not a listener is set.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mListener != null) {
                mListener.onGiftClick(mAdapter.getData().get(position));
            }
            hideView();
        });
        // The row starts hidden and appears only through showView.
        setVisibility(GONE);
    }

    public void setListener(OnGiftClickListener listener) {
        mListener = listener;
    }

    public void setData(List<GiftBean> gifts) {
        mAdapter.setNewData(gifts);
    }

    public void showView() {
        // A null or empty list keeps the row hidden, so calling showView before setData does
        // nothing.
        if (mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
            setVisibility(VISIBLE);
        }
    }

    public void hideView() {
        setVisibility(GONE);
    }
}
