// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served here: a RecyclerView
// adapter over a data list with one layout, optional header/footer/empty view and item, child and
// long-click listeners. Written from the callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private boolean mLoadAnimation;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(@Nullable List<T> data) {
        // Unlike the library's setNewData, this does not reset the last animated position, so
        // after new data only positions beyond the furthest one already shown fade in.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, @NonNull T data) {
        boolean wasEmpty = mData.isEmpty();
        mData.add(position, data);
        if (wasEmpty && mEmptyView != null) notifyDataSetChanged();
        else notifyItemInserted(position + getHeaderLayoutCount());
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0 && mEmptyView != null) notifyDataSetChanged();
        else notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    // ---- header / footer / empty ----

    int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = newHolderLayout(header.getContext());
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Replaces the first header view, or adds it when there is none. */
    public void setHeaderView(View header) {
        if (mHeaderLayout != null && mHeaderLayout.getChildCount() > 0) {
            mHeaderLayout.removeViewAt(0);
            detach(header);
            mHeaderLayout.addView(header, 0);
            notifyDataSetChanged();
        } else {
            addHeaderView(header);
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newHolderLayout(footer.getContext());
        detach(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeViewAt(0);
            detach(footer);
            mFooterLayout.addView(footer, 0);
            notifyDataSetChanged();
        } else {
            addFooterView(footer);
        }
    }

    /** Shown in place of the rows while the data list is empty. */
    public void setEmptyView(View emptyView) {
        detach(emptyView);
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showingEmpty() {
        return mEmptyView != null && mData.isEmpty();
    }

    private static LinearLayout newHolderLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** Sets this adapter on the RecyclerView. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // The adapter does not keep the RecyclerView here and has no guard against binding twice,
        // whereas the library throws when an adapter is bound again.
        recyclerView.setAdapter(this);
    }

    /** Rows fade in (alpha 0 to 1, 300 ms) the first time each position is shown. */
    public void openLoadAnimation() {
        mLoadAnimation = true;
    }

    /**
     * There is no full-span handling here, so under a grid or staggered layout manager the header,
     * footer and empty rows each take one cell, while the library stretches those rows across
     * every column.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (!mLoadAnimation || type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) return;
        int position = holder.getLayoutPosition();
        if (position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Headers and footers stay visible beside the empty view here, whereas by default the
        // library shows only the empty view until header-and-empty or footer-and-empty display is
        // switched on.
        int rows = showingEmpty() ? 1 : mData.size();
        return getHeaderLayoutCount() + rows + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        int rows = showingEmpty() ? 1 : mData.size();
        if (index >= rows) return FOOTER_VIEW;
        if (showingEmpty()) return EMPTY_VIEW;
        return getDefItemViewType(index);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        if (mLayoutInflater == null) mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            detach(mHeaderLayout);
            holder = createBaseViewHolder(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW) {
            detach(mFooterLayout);
            holder = createBaseViewHolder(mFooterLayout);
        } else if (viewType == EMPTY_VIEW) {
            detach(mEmptyView);
            holder = createBaseViewHolder(mEmptyView);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindViewClickListener(holder);
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    /**
     * Always builds a plain BaseViewHolder, while the library creates the adapter's own holder
     * subclass by reflection. An adapter declared with a subclass as K gets a ClassCastException
     * wherever the holder is used as that subclass.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private void bindViewClickListener(K holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (position >= 0) onItemViewClick(holder, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            return position >= 0 && onItemViewLongClick(holder, v, position);
        });
    }

    void onItemViewClick(K holder, View view, int position) {
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(this, view, position);
    }

    boolean onItemViewLongClick(K holder, View view, int position) {
        return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(this, view, position);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) return;
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
}
