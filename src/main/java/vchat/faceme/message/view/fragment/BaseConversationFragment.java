/*
 * Shows the IM conversation list. refresh asks the presenter for conversations with this fragment
 * as callback. onSuccess passes them through the subclass's dataHandle into dataList, which the
 * adapter also holds, and then redraws. initFinish wires clicks, registers on EventBus and runs
 * the first load; onDestroyView unregisters. Incoming, sent and read messages, sticky changes, the
 * opened IM database and box removals each cause a full reload. Online status and intimacy degrees
 * arrive separately, as maps keyed by user id, for the adapter's normal-conversation provider.
 */
package vchat.faceme.message.view.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.callback.IRequestCallBack;
import vchat.common.entity.response.UserIntimateDegree;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ReadStatusEvent;
import vchat.common.event.RemoveBoxConversationEvent;
import vchat.common.event.RongyunDatabaseOpenedEvent;
import vchat.common.event.RongyunStickyRefreshListEvent;
import vchat.common.event.SendMessageEvent;
import vchat.common.base.view.BaseCoordinatorListFragment;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.faceme.message.bean.MCNOnlineStatus;
import vchat.faceme.message.model.MessageModleImpl;
import vchat.faceme.message.presenter.ConversationListPresenterImpl;
import vchat.faceme.message.utily.ConversationItemHandler;
import vchat.faceme.message.view.adapter.ConversationListAdapter;
import vchat.faceme.message.view.iv.IConversationListView;
import vchat.faceme.message.view.iv.IVisitorsConversationView;

import kotlin.Pair;

/**
 * Base of the conversation lists: loads the IM conversations through the presenter, lets the
 * subclass filter them (dataHandle), opens a conversation on click and reloads when a message
 * arrives, is sent or read. The hooks tell the subclass about new messages and box entries.
 */
public abstract class BaseConversationFragment extends BaseCoordinatorListFragment<ConversationListPresenterImpl, ConversationListAdapter>
        implements IRequestCallBack, IConversationListView, IVisitorsConversationView {

    /**
     * The adapter is built on this same list, so it must be changed in place (clear, addAll) and
     * never reassigned, or the adapter would keep showing the old list.
     */
    protected ArrayList<DisplayConversation> dataList = new ArrayList<>();
    boolean mIsInMessageBox;

    public abstract void setViewAttrs();

    /**
     * Receives every loaded conversation; what it returns becomes dataList.
     */
    abstract ArrayList<DisplayConversation> dataHandle(ArrayList<DisplayConversation> converstions);

    abstract void pushConversation(DisplayConversation newConversation);

    abstract void addBoxConversation(DisplayConversation newConversation);

    abstract void updateBoxUnreadCount(String newMsgTargetId);

    abstract void newMessageComing(String newMsgTargetId);

    abstract void recordEnterItem(DisplayConversation item);

    abstract void removeBoxFriendConversation(String boxFriendConversationTagetId);

    abstract void setUnreadMsgCounts();

    public abstract void noDataShow();

    @Override
    protected ConversationListPresenterImpl createPresenter() {
        return new ConversationListPresenterImpl(getActivity(), new MessageModleImpl(getActivity()));
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return new ConversationListAdapter(getActivity(), dataList);
    }

    @Override
    public void initFinish() {
        // The whole list comes in one refresh, so paging is off.
        enableLoadMore(false);
        setViewAttrs();
        setOnItemClickListener((adapter, view, position) -> {
            // The position indexes dataList directly, since that is the adapter's data.
            DisplayConversation item = dataList.get(position);
            recordEnterItem(item);
            mPresenter.gotoConversationPage(item, dataList);
        });
        setOnLongItemClickListener((adapter, view, position) -> {
            DisplayConversation item = dataList.get(position);
            // Visitor rows get no long-press menu; returning false leaves the event unconsumed.
            if (item instanceof VisitorsConversation) {
                return false;
            }
            ConversationItemHandler.itemLongClick(getActivity(), item, view, new ConversationItemHandler.IConversationItemHandle() {
                @Override
                public void onDelete() {
                    // The IM's removal posts a GetMessageEvent, which reloads the list.
                    mPresenter.removeConversation(item.getConversationType(), item.getTargetId(), 0L);
                }

                @Override
                public void onMarkRead() {
                    // Clearing posts a ReadStatusEvent: the list and the tab's count reload.
                    mPresenter.markConversationRead(item.getConversationType(), item.getTargetId());
                }

                @Override
                public void onDismiss() {
                }
            });
            return true;
        });
        // Registering here pairs with the unregister in onDestroyView; the first refresh follows.
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reloading a list whose views are being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected void setIsInMessageBox(boolean inMessageBox) {
        mIsInMessageBox = inMessageBox;
    }

    /** Without a footer and without rows the empty view shows. */
    protected boolean noFooter() {
        return true;
    }

    protected void checkEmpty() {
        // The empty view shows only when there are no rows and noFooter is true. Any row, or a
        // subclass footer, hides the custom empty view.
        if (dataList.isEmpty() && noFooter()) {
            noDataShow();
        } else {
            getCustomEmptyView().setVisibility(View.GONE);
        }
    }

    /** Names and avatars come with the conversations, so a changed user reloads the list. */
    protected void resetNameAndAvatar(Set<Long> userIds) {
        // A null or empty set leaves the list as it is.
        if (userIds != null && !userIds.isEmpty()) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // An event that arrives before the presenter exists is ignored. The presenter answers
        // through onSuccess or onFailed.
        if (mPresenter != null) {
            mPresenter.getConversations(this);
        }
    }

    @Override
    public void loadMore() {
        finishLoadMore();
    }

    @Override
    public void onSuccess(Object data) {
        finishRefresh();
        // Data that is not a List gives an empty list, which clears the rows and shows the empty
        // view. Any element that is not a DisplayConversation throws ClassCastException.
        ArrayList<DisplayConversation> list = new ArrayList<>();
        if (data instanceof List) {
            for (Object o : (List<?>) data) {
                list.add((DisplayConversation) o);
            }
        }
        dataList.clear();
        dataList.addAll(dataHandle(list));
        mAdapter.notifyDataSetChanged();
        checkEmpty();
        setUnreadMsgCounts();
    }

    @Override
    public void onFailed(Object data) {
        // On failure the old rows stay; only the refresh indicator stops and the empty check runs
        // again.
        finishRefresh();
        checkEmpty();
    }

    @Override
    public void fillOnlineStatus(List<? extends MCNOnlineStatus.OnlineStatus> mcnOnlineStatus) {
        // A null list keeps the statuses already shown.
        if (mcnOnlineStatus == null) {
            return;
        }
        Map<Long, Integer> status = new HashMap<>();
        for (MCNOnlineStatus.OnlineStatus s : mcnOnlineStatus) {
            // If a user id repeats, its last status wins.
            status.put(s.getUserId(), s.getOnlineStatus());
        }
        mAdapter.getNormalConversationProvider().setOnlineStatus(status);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showIntimateDegreeList(List<UserIntimateDegree> result) {
        if (result == null) {
            return;
        }
        // As with online status: null keeps the old values, and for a repeated user id the last
        // degree wins.
        Map<Long, Float> degrees = new HashMap<>();
        for (UserIntimateDegree d : result) {
            degrees.put(d.getUserId(), d.getDegree());
        }
        mAdapter.getNormalConversationProvider().setIntimateDegrees(degrees);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVisitorCountSuccess(Pair<Long, Long> count) {
    }

    /**
     * Every handler here runs on the main thread, so refresh and the adapter are only touched from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(GetMessageEvent event) {
        // The subclass learns the sender's target id before the reload. A message-less event only
        // reloads.
        if (event.message != null) {
            newMessageComing(event.message.getTargetId());
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessage(SendMessageEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadStatus(ReadStatusEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickyChanged(RongyunStickyRefreshListEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatabaseOpened(RongyunDatabaseOpenedEvent event) {
        refresh();
    }

    /**
     * A removed box conversation reloads the whole list, not just that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveBoxConversation(RemoveBoxConversationEvent event) {
        refresh();
    }
}
