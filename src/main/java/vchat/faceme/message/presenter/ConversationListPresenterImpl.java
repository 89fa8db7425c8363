package vchat.faceme.message.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.callback.IRequestCallBack;
import vchat.common.event.ReadStatusEvent;
import vchat.common.helper.PermissionHelper;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.bean.MCNOnlineStatus;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.model.UserIntimateDegreeListResponse;
import vchat.faceme.message.view.iv.IConversationListView;
import vchat.faceme.message.view.iv.IVisitorsConversationView;

/**
 * Presenter for the conversation list: loads conversations, visitor counts, online status and
 * intimacy, and bulk-clears unread state.
 */
public class ConversationListPresenterImpl extends MessagePresenterImpl implements IConversationListPresenter {

    private static final String TAG = "ConListPImpl";


    public ConversationListPresenterImpl(Context context, IMessageModle messageModle) {
        super(context, messageModle);
    }

    @Override
    public void getStorageAndNotificationPermission() {
        // Both outcomes are ignored; the call only raises the storage prompt.
        PermissionHelper helper = new PermissionHelper((Activity) getContext());
        helper.setSuccessListener(permit -> {
        });
        helper.setFailListener((permit, msg, code) -> {
        });

        helper.request(android.Manifest.permission_group.STORAGE);
    }

    @Override
    public void getConversations(IRequestCallBack requestCallBack) {
        // The model's result goes unchanged to the caller's callback.
        messageModle.getConversationList(new IRequestCallBack() {
            @Override
            public void onFailed(Object value) {
                requestCallBack.onFailed(value);
            }

            @Override
            public void onSuccess(Object value) {
                requestCallBack.onSuccess(value);

            }
        });
    }

    @Override
    public void getConversation(DisplayConversation.DisplayConversationType conversationType, String targetId, IRequestCallBack requestCallBack) {
        messageModle.getConversation(conversationType, targetId, new IRequestCallBack() {
            @Override
            public void onFailed(Object value) {
                requestCallBack.onFailed(value);
            }

            @Override
            public void onSuccess(Object value) {
                requestCallBack.onSuccess(value);
            }
        });
    }



    @Override
    public void getVisitorCount(IVisitorsConversationView view) {
        exec(new ExecPresenter.Exec<Pair<Long, Long>>(false) {

            @Override
            public Pair<Long, Long> fetchValueSync() throws Exception {
                // (total, unread) of the stored visitors.
                long unread = 0;
                java.util.List<vchat.common.greendao.user.Visitor> visitors =
                        ProviderFactory.getInstance().getRelationProvider().getVisitors(getStorageContext());
                for (vchat.common.greendao.user.Visitor v : visitors) {
                    if (v.getIsRead() == 0) {
                        unread++;
                    }
                }
                return new Pair<>((long) visitors.size(), unread);
            }

            @Override
            public void onGetValueSuccessful(Pair<Long, Long> value) {
                // If the view is null, the count is dropped.
                if(view != null){
                    view.getVisitorCountSuccess(value);
                }
            }
        });
    }

    @Override
    public boolean isMessageBoxConversation(DisplayConversation conversation) {
        // Always false here, so no conversation is treated as a message box.
        return false;
    }

    @Override
    public void gotoConversationPage(DisplayConversation dc, List<DisplayConversation> dataList) {
        //判断如果是群组的话跳转到群聊
        if (dc.getConversationType() == DisplayConversation.DisplayConversationType.GROUP) {
            GroupChatInfo groupChatInfo = dc.getGroup();
            ARouter.getInstance().build("/message/groupconversation/detail").withString("targetId", groupChatInfo.getName()).navigation();
            return;
        }
        //单聊  埋点
        HashMap map = new HashMap<>();
        // Click tracking happens only for one-to-one chats, because group chats return above.
        map.put("uid", dc.getConversationUser().getUserId());
        Analytics.shared().trackClick("312", map);

        //所有会话的列表
        ArrayList<String> ryIds = new ArrayList<>();
        // The target ids of the whole list go to the chat page, in list order.
        for (DisplayConversation conv : dataList) {
            ryIds.add(conv.getTargetId());
        }
        ARouter.getInstance().build("/message/conversation/detail").withInt("type", dc.getConversationType().getValue()).withString("targetId", dc.getTargetId()).withStringArrayList("target_id_list", ryIds).navigation();
    }

    @Override
    public void fetchBatchOnlineStatus(List<Long> userIdList, IConversationListView view) {
        // A null or empty list sends no request, and the view is never called.
        if (userIdList == null || userIdList.isEmpty()) {
            return;
        }
        exec(new ExecPresenter.Exec<MCNOnlineStatus>(false) {

            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(MCNOnlineStatus data) {
                if (view == null) {
                    return;
                }
                // A null response or null list leaves the view untouched.
                if (data != null && data.getList() != null) {
                    view.fillOnlineStatus(data.getList());
                }
            }

            @Override
            protected MCNOnlineStatus fetchValueSync() throws Exception {
                final StringBuilder builder = new StringBuilder();

                // Only the first 100 ids are sent, comma-separated. For example, [7, 8, 9] becomes
                // "7,8,9"; ids past 100 get no status.
                int endIndex = Math.min(userIdList.size(), 100);
                for (int i = 0; i < endIndex; i++) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(userIdList.get(i));
                }
                RestClientBuilder clientBuilder = RestClient.builder();
                clientBuilder.setUrl("/matche/user/userApi/getMcnOnlineStatus");
                clientBuilder.addParam("mcn_ids", builder.toString());
                return clientBuilder.buildSync(MCNOnlineStatus.class).getMethod();
            }
        });
    }

    @Override
    public void getBatchIntimateDegree(List<Long> userIdList, IConversationListView view) {
        if (userIdList == null || userIdList.isEmpty()) {
            return;
        }
        exec(new ExecPresenter.Exec<UserIntimateDegreeListResponse>(false) {
            @Override
            protected void onGetValueError(@NotNull LocaleException e) {
                super.onGetValueError(e);
            }

            @Override
            protected void onGetValueSuccessful(UserIntimateDegreeListResponse data) {
                if (view != null) {
                    view.showIntimateDegreeList(data.getList());
                }
            }

            @Override
            protected UserIntimateDegreeListResponse fetchValueSync() throws Exception {
                Map<String,Object> params = new HashMap<>();
                // The whole list is sent, with no 100-id cap as in fetchBatchOnlineStatus.
                params.put("to_user_ids",userIdList);
                RestClientBuilder clientBuilder = RestClient.builder();
                clientBuilder.setUrl("/matche/user/userApi/GetBatchIntimateDegree");
                clientBuilder.setParams(params);
                return clientBuilder.buildSync(UserIntimateDegreeListResponse.class)
                        .getMethod();
            }
        });
    }

    /**
     * Ids marked while a clear run is active are skipped by that run. The set is emptied at the
     * start and at the end of each run.
     */
    HashSet<String> mNewMsgRyIds = new HashSet<>();
    boolean readStatusClearning = false;

    @Override
    public void markNewMsgRyId(String ryId) {
        // Ids are recorded only while a clear is running; outside a run they are ignored.
        if (readStatusClearning) {
            mNewMsgRyIds.add(ryId);
        }
    }

    @Override
    public void readStatusClear(List<DisplayConversation> dataList) {
        // Only one run at a time. Calls made during a run are dropped, not queued.
        if (readStatusClearning) {
            return;
        }
        readStatusClearning = true;
        // The work runs through executeOnClassThread keyed by this class.
        RxTools2Kt.executeOnClassThread(new IExec<ArrayList<Long>>() {
            @Override
            public void onGetValueError(@NonNull LocaleException e) {
                // The flag is reset on both paths so that later clears can start.
                readStatusClearning = false;
                mNewMsgRyIds.clear();
            }

            @Override
            public void onGetValueSuccessful(ArrayList<Long> data) {
                readStatusClearning = false;
                mNewMsgRyIds.clear();
                if (data != null && data.size() > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    StringBuilder builder = new StringBuilder();
                    // The trailing comma is kept, e.g. ids 3 and 4 give "3,4,".
                    for (Long v : data) {
                        builder.append(v).append(",");
                    }
                    params.put("target_id", builder.toString());
                    Analytics.shared().trackClick("speedclear_click", params);
                }
            }

            @Override
            public ArrayList<Long> fetchValueSync() throws Exception {
                // Marks left over from before this run are discarded.
                mNewMsgRyIds.clear();
                ArrayList<Long> sySucUserIds = new ArrayList<>();
                ArrayList<DisplayConversation> unReadConversations = new ArrayList<>();
                for (DisplayConversation dc : dataList) {
                    if (dc.getUnreadMessageCount() > 0) {
                        unReadConversations.add(dc);
                    }
                }
                if (unReadConversations.size() > 0) {
                        for (DisplayConversation dc : unReadConversations) {
                            // A conversation that received a new message during this run stays
                            // unread.
                            if (mNewMsgRyIds.size() != 0 && mNewMsgRyIds.contains(dc.getTargetId())) {
                                continue;
                            }
                            LogUtil.i("kevin_read_status", "ryId:" + dc.getTargetId());
                            // The user ids are collected only for the tracking event on success.
                            sySucUserIds.add(dc.getConversationUser().getUserId());
                            // markRead blocks until its callback, so conversations are cleared one
                            // at a time with 100 ms between them.
                            markRead(dc.getConversationType(), dc.getTargetId());
                            Thread.sleep(100);
                        }
                }
                return sySucUserIds;
            }
        }, ConversationListPresenterImpl.class);
    }

    private void markRead(DisplayConversation.DisplayConversationType conversationType, String ryId) {
        // The latch turns the asynchronous callback into a blocking call. Both success and error
        // count down, so either outcome releases the wait.
        CountDownLatch count = new CountDownLatch(1);

        RongyunUtily.getInstance().clearUnreadStatus(conversationType,
                ryId, new RongyunUtily.RongResultCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        count.countDown();
                        // Only success posts a read event; an error posts nothing.
                        ReadStatusEvent readStatusEvent = new ReadStatusEvent();
                        readStatusEvent.conversationId = ryId;
                        readStatusEvent.conversationType = conversationType;
                        readStatusEvent.read = true;
                        EventBus.getDefault().post(readStatusEvent);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        count.countDown();
                    }
                });
        try {
            // An interrupt ends the wait early and is only logged.
            count.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
