package vchat.faceme.message.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.ui.EmptyView;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.callback.IRequestCallBack;
import vchat.common.event.MessageCountEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.manager.UserManager;
import vchat.faceme.message.R;
import vchat.faceme.message.view.widget.ItemListFooter;

/**
 * Main conversation list. It shows every conversation unfiltered, keeps a footer that can delete
 * items, and after each successful load fetches intimacy and online status for private chats.
 */
public class ConversationListFragment extends BaseConversationFragment implements IRequestCallBack {

    boolean isFirstUserVisible = true;
    EmptyView mEmptyView;
    private ItemListFooter footer;

    @Override
    public void setViewAttrs() {
        LogUtil.debug("dev_banner", "setViewAttrs");
        LogUtil.debug("perf_trace","ConversationListFragment启动时间:"+ TimeUtils.getNowTime());
        setIsInMessageBox(false);
        // The footer is created here, and noFooter() dereferences it, so setViewAttrs must run
        // before noFooter() is queried.
        footer = new ItemListFooter(getActivity());
        mAdapter.addFooterView(footer);
        // A delete from the footer removes the conversation through the presenter, then checks
        // again whether the list is now empty.
        footer.setOnDeleteListener(item -> {
            mPresenter.removeConversation(item.getConversationType(), item.getTargetId(), 0L);
            checkEmpty();
        });
        // Runs the permission check at setup and again on first visibility. The flag in doCheck
        // makes every call after the first a no-op.
        doCheck();
    }

    @Override
    void setUnreadMsgCounts() {
        // Always posts a MessageCountEvent of 0, not a computed count.
        EventBus.getDefault().post(new MessageCountEvent(0));
    }

    @Override
    ArrayList<DisplayConversation> dataHandle(ArrayList<DisplayConversation> converstions) {
        return converstions;
    }

    @Override
    public void noDataShow() {
        ViewGroup emptyView = getCustomEmptyView();
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
            mEmptyView.setImageResource(R.mipmap.message_empty_icon);
            mEmptyView.setHintText(getString(R.string.no_message));
            emptyView.addView(mEmptyView);
        }
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean noFooter() {
        return !footer.getShown();
    }

    @Override
    void pushConversation(DisplayConversation newConversation) {
        //do nothing
    }

    @Override
    void addBoxConversation(DisplayConversation newConversation) {
        //do nothing
    }

    @Override
    void updateBoxUnreadCount(String newMsgTargetId) {
        //do nothing
    }

    @Override
    void newMessageComing(String newMsgTargetId) {
        // Unlike the box list, new messages are marked on the presenter by target id.
        mPresenter.markNewMsgRyId(newMsgTargetId);
    }

    @Override
    void recordEnterItem(DisplayConversation item) {
        //do nothing
    }

    @Override
    void removeBoxFriendConversation(String boxFriendConversationTagetId) {
        //do nothing
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before the presenter exists, hence the null check.
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.debug("dev_converstaion", "user visible:" + (isVisibleToUser ? "yes" : "no"));
        if (isVisibleToUser && mPresenter != null) {
            doCheck();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoChanged(UserInfoChangeEvent event) {
        Set<Long> userIds = new HashSet<>();
        userIds.add(UserManager.getInstance().getUserInfo().userId);
        resetNameAndAvatar(userIds);
    }

    private void doCheck() {
        // The request goes out at most once per fragment instance. The stored flag defaults to
        // true, so it is asked for until false is stored under that key.
        if (isFirstUserVisible) {
            isFirstUserVisible = false;
            final boolean needPermissionOfStorage = SPUtils.getInstance().getBoolean("KEY_PERMISSION_READ_EXTERNAL_STORAGE", true);
            if (needPermissionOfStorage) {
                mPresenter.getStorageAndNotificationPermission();
            }
        }
    }

    @Override
    public boolean setImmersionStatusBarPadding() {
        return false;
    }

    private boolean isMute(DisplayConversation conversation) {
        if (conversation != null
                && conversation.getConversationType() == DisplayConversation.DisplayConversationType.GROUP
                && conversation.getNotificationStatus() == DisplayConversation.DisplayConversationNotificationStatus.DO_NOT_DISTURB) {
            return true;
        }
        return false;
    }


    public void clearMessageRead() {
        mPresenter.readStatusClear(dataList);
    }

    /**
     * Collects user ids of private conversations and skips those without a user. Duplicate ids are
     * kept, and no request is sent when the list ends up empty.
     */
    public void getBatchIntimateDegree() {
        if (dataList != null && dataList.size() > 0) {
            List<Long> list = new ArrayList<>();
            for (DisplayConversation item : dataList) {
                if (item.getConversationType() == DisplayConversation.DisplayConversationType.PRIVATE) {
                    UserBase userBase = item.getConversationUser();
                    if (userBase == null) {
                        continue;
                    }
                    list.add(userBase.getUserId());
                }
            }
            if (list.size() > 0) {
                mPresenter.getBatchIntimateDegree(list, this);
            }
        }
    }

    /**
     * Same id collection as getBatchIntimateDegree, used here for online status.
     */
    public void getBatchOnlineStatus() {
        if (dataList != null && dataList.size() > 0) {
            List<Long> list = new ArrayList<>();
            for (DisplayConversation item : dataList) {
                if (item.getConversationType() == DisplayConversation.DisplayConversationType.PRIVATE) {
                    UserBase userBase = item.getConversationUser();
                    if (userBase == null) {
                        continue;
                    }
                    list.add(userBase.getUserId());
                }
            }
            if (list.size() > 0) {
                mPresenter.fetchBatchOnlineStatus(list, this);
            }
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Both batch fetches follow every successful load and run after the base class has handled
        // the data.
        super.onSuccess(data);
        getBatchIntimateDegree();
        getBatchOnlineStatus();
    }

}
