/*
 * Holds the posts shown as rows, each drawn by a ContentViewHolder. Its header and footer views
 * report taps to the screen's IContentListAdapterCallback. Likes are applied to the post object
 * first, then shown either by updating the visible footer directly or by rebinding the row.
 * applyPraise and ContentViewHolder are shared with ContentStupidListAdapter, which puts a banner
 * row above the same rows.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vchat.square.R;
import vchat.square.model.DynamicContent;
import vchat.square.widget.DynamicContentFooterView;
import vchat.square.widget.DynamicContentHeaderView;
import vchat.square.widget.SquareMultiImageView;

/**
 * Post list: one row per post (author and text, pictures, like count). The list type is the
 * scene the rows show: 1 square, 2 a user's posts, 3 my posts (with the more menu and audit
 * state).
 */
public class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DynamicContent> items = new ArrayList<>();
    private int listType;
    private IContentListAdapterCallback callback;

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setCallback(IContentListAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * A reload replaces the rows; otherwise the page is appended.
     */
    public void setData(List<DynamicContent> list, boolean reload) {
        // Both reload and append redraw the whole list.
        if (reload) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows a like toggle at once: the post's state and count change, and the row's footer is
     * redrawn (itemView is the row when it is on screen, else null).
     */
    public void updatePraise(int position, long userId, long contentId, boolean isLike, View itemView) {
        // The post is found by its id rather than by position, so an id no longer in the list
        // changes nothing.
        DynamicContent content = findContent(contentId);
        if (content == null) {
            return;
        }
        applyPraise(content, isLike, itemView, this, position);
    }

    public void removeItem(DynamicContent content, int position) {
        // The row is found by equality in the list, and its current index is the one reported as
        // removed.
        int index = items.indexOf(content);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ContentViewHolder) holder).bind(items.get(position), listType, position, callback);
    }

    private DynamicContent findContent(long contentId) {
        for (DynamicContent content : items) {
            if (content.getContentId() == contentId) {
                return content;
            }
        }
        return null;
    }

    static void applyPraise(DynamicContent content, boolean isLike, View itemView,
                            RecyclerView.Adapter<?> adapter, int position) {
        // The count moves only when the state flips, and it never goes below zero. A liked post
        // with 5 likes and isLike false drops to 4; a repeat call leaves 4; an unlike at 0 stays
        // 0.
        if (content.isLiked() != isLike) {
            content.setLiked(isLike);
            content.setLikeNum(Math.max(0, content.getLikeNum() + (isLike ? 1 : -1)));
        }
        // The footer is redrawn in place when the row view is given and holds one; otherwise the
        // row at position is rebound.
        DynamicContentFooterView footer = itemView == null ? null : itemView.findViewById(R.id.footer);
        if (footer != null) {
            footer.setLikeNum(content);
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * One post row: header (avatar, name, text, more), pictures, footer (likes, chat, audit).
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final DynamicContentHeaderView header;
        private final SquareMultiImageView images;
        private final DynamicContentFooterView footer;

        /**
         * Inflates the post row once and caches its three parts for every later bind.
         */
        ContentViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dynamic_content_item, parent, false));
            header = itemView.findViewById(R.id.header);
            images = itemView.findViewById(R.id.images);
            footer = itemView.findViewById(R.id.footer);
        }

        void bind(DynamicContent item, int listType, int position, IContentListAdapterCallback callback) {
            // Header more taps arrive as onMoreClick and become showMoreMenu with the position
            // this row was bound at; the scene argument is dropped.
            header.bind(item, listType, listType, new IContentListAdapterCallback() {
                @Override
                public void onPraiseClick(int p, View view, DynamicContent content) {
                    callback.onPraiseClick(p, view, content);
                }

                @Override
                public void showMoreMenu(View anchor, DynamicContent content, int p) {
                    callback.showMoreMenu(anchor, content, p);
                }

                @Override
                public void onMoreClick(View anchor, DynamicContent content, int scene) {
                    callback.showMoreMenu(anchor, content, position);
                }
            });
            // Pictures are hidden for a null or empty list, and the list is still handed to the
            // picture view.
            boolean hasPics = item.getPics() != null && !item.getPics().isEmpty();
            images.setVisibility(hasPics ? View.VISIBLE : View.GONE);
            images.setData(item.getPics());
            // The footer gets the screen's callback as it is.
            footer.bind(item, listType, position, callback);
        }
    }
}
