/*
 * A RecyclerView adapter that shows one mixed list of recommended users, a lure item and a refresh
 * item. getItemViewType picks a view type from each element's class, and onCreateViewHolder and
 * onBindViewHolder branch on that type. selectedPos and the MatchManager state decide on each bind
 * whether a user view plays or pauses, and whether the lure view shows or leaves.
 */
package vchat.contacts.match;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.LureInfo;
import vchat.common.entity.MatchRefresh;
import vchat.common.entity.RecommendUser;
import vchat.common.manager.MatchManager;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list that can hold RecommendUser, LureInfo and MatchRefresh elements; getData hands
     * out this same list.
     */
    List data = new ArrayList();
    MatchLureView lureView;
    MatchRefreshView refreshView;
    /**
     * The value -1 matches no position, so no item is treated as selected until setSelectedPos is
     * called.
     */
    int selectedPos = -1;
    IMatchUser userListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogUtil.log("kevin_match", "onCreateViewHolder：" + viewType);
        if (viewType == 0) {
            MatchUserView matchUserView = new MatchUserView(parent.getContext());
            // Each new user view receives the listener that is in place at creation time.
            matchUserView.setListener(userListener);
            matchUserView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new UserViewHolder(matchUserView);
        } else if (viewType == 2) {
            // the lure view is created once and reused
            if (lureView == null) {
                lureView = new MatchLureView(parent.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The top padding clears the status bar, and the bottom padding adds 56dp
                // converted to pixels for this context.
                lureView.setPadding(0, StatusBarUtil.getStatusBarHeight(parent.getContext()), 0, DensityUtil.dp2px(parent.getContext(), 56.0f));
                lureView.setLayoutParams(layoutParams);
            }
            // Every lure holder wraps the same single lureView instance.
            return new LureViewHolder(lureView);
        } else {
            // Refresh items reuse the view passed to the constructor rather than creating a new
            // one.
            return new RefreshViewHolder(refreshView);
        }
    }

    public void setSelectedPos(int selectedPos2) {
        this.selectedPos = selectedPos2;
    }

    public void setUserListener(IMatchUser iMatchUser) {
        this.userListener = iMatchUser;
    }

    private static class UserViewHolder extends RecyclerView.ViewHolder {
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static class LureViewHolder extends RecyclerView.ViewHolder {
        public LureViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static class RefreshViewHolder extends RecyclerView.ViewHolder {
        public RefreshViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public MatchAdapter(MatchRefreshView refreshView2) {
        this.refreshView = refreshView2;
    }

    public List getData() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    // view types: 0 = user, 2 = lure, 3 = refresh
    @Override
    public int getItemViewType(int position) {
        // For example, a MatchRefresh element yields 3, and any other class, such as
        // RecommendUser, falls through to 0.
        Object data2 = this.data.get(position);
        if (data2 instanceof LureInfo) {
            return 2;
        }
        return data2 instanceof MatchRefresh ? 3 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        LogUtil.log("kevin_match", "onBindViewHolder：" + type + " position:" + position);
        if (type == 0) {
            MatchUserView matchUserView = (MatchUserView) holder.itemView;
            matchUserView.bindUser((RecommendUser) this.data.get(position), position);
            // The view plays only if this is the selected position, MatchManager reports stopped,
            // and it is not visible; every other case falls through to the pause below.
            if (this.selectedPos == position && MatchManager.getInstance().isStopped() && !MatchManager.getInstance().isVisible()) {
                LogUtil.log("kevin_match", "去播放");
                matchUserView.onVisibleToUser();
                return;
            }
            LogUtil.log("kevin_match", "去暂停");
            matchUserView.onInvisibleToUser();
        } else if (type == 2) {
            // The lure is bound through the shared lureView field rather than the holder; both
            // refer to the same view.
            this.lureView.setLureInfo((LureInfo) this.data.get(position));
            this.lureView.setPos(position);
            // The lure view shows only when it sits at the selected position, and leaves
            // otherwise.
            if (this.selectedPos == position) {
                this.lureView.onShow();
            } else {
                this.lureView.onLeave();
            }
        }
    }

    public void setData(List data2) {
        // The list reference is replaced rather than copied, and the following notify call rebinds
        // every item.
        this.data = data2;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for user actions, handed to each MatchUserView when it is created.
     */
    public interface IMatchUser {
        void onUserCall(RecommendUser recommendUser);

        void onUserChat(RecommendUser recommendUser);

        void onUserClick(RecommendUser recommendUser, int i);
    }
}
