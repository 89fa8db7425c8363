/*
 * Keeps the posts and the banners in two lists and shows at most one banner row, at position 0,
 * and only while banners exist. Every post position is shifted by that one row in removeItem,
 * getItemViewType and onBindViewHolder. Post rows reuse ContentListAdapter's view holder and like
 * handling.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.KBanner;
import vchat.common.web.WebUtil;
import vchat.square.R;
import vchat.square.model.DynamicContent;

/**
 * Square feed: the post rows of ContentListAdapter under one banner row, when there are banners.
 */
public class ContentStupidListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BANNER = 1;
    private static final int TYPE_CONTENT = 0;

    private final List<DynamicContent> items = new ArrayList<>();
    private final List<KBanner> banners = new ArrayList<>();
    private int listType;
    private IContentListAdapterCallback callback;

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setCallback(IContentListAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * A reload replaces the posts; otherwise the page is appended. The banners are replaced.
     */
    public void setData(List<DynamicContent> list, List<KBanner> bannerList, boolean reload) {
        if (reload) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        // Banners are replaced on every call, even an append, so appending with a null banner list
        // removes the banner row.
        banners.clear();
        if (bannerList != null) {
            banners.addAll(bannerList);
        }
        notifyDataSetChanged();
    }

    public void updatePraise(int position, long userId, long contentId, boolean isLike, View itemView) {
        // The post is found by id; an unknown id changes nothing.
        for (DynamicContent content : items) {
            if (content.getContentId() == contentId) {
                ContentListAdapter.applyPraise(content, isLike, itemView, this, position);
                return;
            }
        }
    }

    public void removeItem(DynamicContent content, int position) {
        int index = items.indexOf(content);
        if (index >= 0) {
            items.remove(index);
            // Shifted by the banner row: with banners, the post at list index 2 sits at adapter
            // position 3.
            notifyItemRemoved(index + bannerCount());
        }
    }

    private int bannerCount() {
        // All banners share one row, so 3 banners still count as 1.
        return banners.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + bannerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while banners exist, is the banner row.
        return position < bannerCount() ? TYPE_BANNER : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            // The banner row is built in code as a LinearLayout, which lays its children out
            // horizontally by default.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return new ContentListAdapter.ContentViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentListAdapter.ContentViewHolder) {
            ((ContentListAdapter.ContentViewHolder) holder)
                    .bind(items.get(position - bannerCount()), listType, position, callback);
            return;
        }
        // One image per banner, side by side; a tap opens the banner's page.
        LinearLayout row = (LinearLayout) holder.itemView;
        // Images are rebuilt on each bind, so a recycled row does not keep banners from an earlier
        // bind.
        row.removeAllViews();
        for (KBanner banner : banners) {
            FaceImageView image = (FaceImageView) LayoutInflater.from(row.getContext())
                    .inflate(R.layout.square_banner_item, row, false);
            image.setImageUrl(banner.getImageUrl());
            // The banner's target url opens with an empty title.
            image.setOnClickListener(v -> WebUtil.openWebPage(v.getContext(), "", banner.getGoUrl()));
            row.addView(image);
        }
    }
}
