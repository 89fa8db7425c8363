/*
 * Coordinates at most one call at a time as a process-wide singleton: it holds the current
 * CallOperator, opens the call page through ARouter, and calls REST endpoints to accept, charge,
 * message and hang up. An incoming call goes receiveCall → fetchChargeInfo (background) →
 * saveReceiveCallData → openCallPage, and an outgoing one goes startOutgoingCall → openCallPage.
 * The hang-up paths (hangUp, hangUpWithoutDuration, closeFakeVideo, hangUpTransformCall,
 * sendHangUpMessage) mark the call bean as ended, send or insert messages through RongyunUtily,
 * and end in release(), which sets callOperator back to null. The flags activityExists, callingOut
 * and fetchingChargeInfo, together with the operator's timeout, decide isBusy. Finish and failure
 * events are staged in pending fields and posted on EventBus later by sendCallEvent and
 * sendFailedCallEvent.
 */
package vchat.common.call;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.norvarel.framework.core.utils.JSONUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.callback.IRequestCallBack;
import vchat.common.constant.Values;
import vchat.common.entity.AccpetCall;
import vchat.common.entity.CallPayResponse;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.FreeChanceCheck;
import vchat.common.entity.FreeChanceResponse;
import vchat.common.event.CloseGiftPannelEvent;
import vchat.common.event.FreeChanceFinishEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.ReceiveCallEvent;
import vchat.common.event.UserChargeInfoChangeEvent;
import vchat.common.event.VideoCallFailedEvent;
import vchat.common.event.VideoCallFinishEvent;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.ImMessageUtily;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.NotifyUserException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.CommonToast;

public class CallManager {
    /**
     * True while fetchChargeInfo's background work is running; both of its callbacks reset it,
     * isBusy reads it, and onRemoteHangUp polls it.
     */
    boolean fetchingChargeInfo = false;
    /**
     * Used by the error callback in sendCallMessageSync to move onto the main looper before it
     * notifies the thread waiting on callLock.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Monitor on which sendCallMessageSync waits until the IM send callback reports success or
     * failure.
     */
    public final Object callLock = new Object();
    /**
     * The current call; null means there is no call. startOutgoingCall and saveReceiveCallData set
     * it, and only release clears it.
     */
    private CallOperator callOperator = null;
    /**
     * Set by markActivityOpened and cleared by reset; closeActivity uses it to choose between
     * posting close events and releasing directly.
     */
    private boolean activityExists = false;
    private boolean callingOut = false;
    private boolean videoPageOpen = false;

    /**
     * Staged by recordFinishCallEvent, posted once by sendCallEvent, and discarded by openCallPage
     * when a new call page opens.
     */
    VideoCallFinishEvent pendingFinishEvent;
    VideoCallFailedEvent pendingFailedEvent;
    /**
     * Within this class it is only read by saveReceiveCallData for tag_id 1 calls and set to null
     * by release.
     */
    FreeChanceResponse freeChanceResponse;

    /**
     * Holder idiom: the JVM initializes HOLDER only once, on the first getInstance call, which
     * creates the single CallManager.
     */
    private static final class HOLDER {
        public static final CallManager instance = new CallManager();
    }

    public static CallManager getInstance() {
        return HOLDER.instance;
    }

    /**
     * 关闭假的视频播放数据
     */
    private void closeFakeVideo() {
        // Ends a video-play call. Duration is converted to whole seconds, so 75400 ms gives
        // contact_time 75 and is_bridge 1, while a call that never started gives 0 and 0. The
        // values are copied into finals first because prepareContactAndSend can lead to release(),
        // which nulls callOperator before the background REST call runs. The REST result and any
        // error are ignored.
        if (callOperator != null && callOperator.callBean != null) {
            LogUtil.d("app_call", "closeFakeVideo ");
            final String channelId = callOperator.getCallBean().channelId;
            final long toUserId = callOperator.getCallBean().sendToContact.getUserId();
            final int contactTime = (int)(callOperator.getCallDuration() / 1000);
            final int bridgeFlag = callOperator.getCallDuration() > 0 ? 1 : 0;
            long selfUserId = UserManager.getInstance().getUserInfo().userId;
            long hangUpByUser = callOperator.isOutgoing() ? callOperator.callBean.sendToContact.getUserId() : selfUserId;
            callOperator.callBean.setHangUpInfo(hangUpByUser, bridgeFlag, ImCallMessageBean.HangUpType.USER_CLOSE, contactTime);
            callOperator.callBean.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
            long userId = callOperator.callBean.sendToContact.getUserId();
            String ryId = callOperator.callBean.sendToContact.getRyId();
            // Inserts the call bean, now marked as hung up, into the local conversation. Every
            // path through it ends in release().
            prepareContactAndSend(userId, ryId);

            RxTools2Kt.executeOnClassThread(new IExec<Object>() {
                @Override
                public Object fetchValueSync() throws Exception {
                    RestClient.builder()
                            .url("/matche.message/messageApi/closeFakeVideo")
                            .addParam("channel_id", channelId)
                            .addParam("to_user_id", toUserId)
                            .addParam("contact_time", contactTime)
                            .addParam("is_bridge", bridgeFlag)
                            .object(BaseResponse.class).execute();
                    return null;
                }
                @Override
                public void onGetValueSuccessful(Object o) {
                }
                @Override
                public void onGetValueError(@NotNull LocaleException error) {
                }
            }, CallManager.class);
        }
    }

    /**
     * 获取充值信息
     */
    private void fetchChargeInfo(@NotNull final ImCallMessageBean bean, final Context context) {
        // Set before the async work starts, so isBusy already reports busy while charge info is
        // still loading.
        fetchingChargeInfo = true;
        LogUtil.d("app_call", "fetchChargeInfo");
        RxTools2Kt.executeOnClassThread(new IExec<Pair<FreeChanceCheck, ChargeInfo>>() {
            @Override
            public Pair<FreeChanceCheck, ChargeInfo> fetchValueSync() throws Exception {
                Map<String, Object> param = new HashMap<>();

                Log.e("app_call", "fetchValueSync: /matche.paycenter/payCenterApi/getChargeInfoAndDiamond");
                param.put("to_user_id", bean.start_user_id);

                Map<String, String> map = new HashMap<>();
                map.put("desc", "请求接口getChargeInfoAndDiamond");
                map.put("code", "911122");
                map.put("to_user_id", bean.start_user_id + "");
                Analytics.shared().trackClick("911119", map);

                //防止免费通话检测接口出现失败导致功能中断
                FreeChanceCheck freeChanceCheck = null;
                try {
                    freeChanceCheck = RestClient.builder()
                            .url("/matche/user/userApi/UserFreeChanceShow")
                            .object(FreeChanceCheck.class)
                            .execute();
                } catch (Exception e) {
                }

                // Unlike the free-chance check, a failure here is not caught, so it sends control
                // to onGetValueError.
                ChargeInfo chargeInfo = RestClient.builder()
                        .url("/matche.paycenter/payCenterApi/getChargeInfoAndDiamond")
                        .setParams(param)
                        .object(ChargeInfo.class)
                        .execute();
                return new Pair(freeChanceCheck, chargeInfo);
            }

            @Override
            public void onGetValueSuccessful(Pair<FreeChanceCheck, ChargeInfo> checkInfoPair) {
                FreeChanceCheck freeChanceCheck = checkInfoPair.first;
                ChargeInfo chargeInfo = checkInfoPair.second;
                // The operator is created before the call page is opened, then the page is
                // launched with the call-in flag set.
                saveReceiveCallData(bean, chargeInfo, freeChanceCheck);
                openCallPage(context, true);
                // Cleared only after the page is launched, which is what onRemoteHangUp's polling
                // loop waits for.
                fetchingChargeInfo = false;
                Map<String, String> map = new HashMap<>();
                map.put("desc", "请求接口getChargeInfoAndDiamond");
                map.put("code", "911122_suc");
                map.put("to_user_id", bean.start_user_id + "");
                Analytics.shared().trackClick("911119", map);
                Log.e("app_call", "onGetValueSuccessful: /matche.paycenter/payCenterApi/getChargeInfoAndDiamond");
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {
                // The call data is still saved, with null charge info, because
                // hangUpWithoutDuration returns early when there is no operator. Without this step
                // the background hang-up would do nothing.
                saveReceiveCallData(bean, null, null);
                hangUpInBackground();
                fetchingChargeInfo = false;
                Map<String, String> map = new HashMap<>();
                map.put("desc", "请求接口getChargeInfoAndDiamond失败，未能成功唤起视频接听页面");
                map.put("code", "911122_fail");
                map.put("to_user_id", bean.start_user_id + "");
                Analytics.shared().trackClick("911119", map);
                Log.e("app_call", "onGetValueError: /matche.paycenter/payCenterApi/getChargeInfoAndDiamond,error-->" + error);
            }
        }, CallManager.class);
    }

    /**
     * 插入视频通话消息
     */
    private void insertVideoCallMessage() {
        // Does nothing when there is no call. Otherwise it inserts the bean as a sent message in
        // the contact's private conversation.
        if (callOperator != null && callOperator.callBean != null) {
            RongyunUtily.getInstance().insertSentMessage(callOperator.callBean.sendToContact.getRyId(), callOperator.callBean, DisplayConversation.DisplayConversationType.PRIVATE, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                @Override
                public void onSuccess(DisplayMessage data) {
                    LogUtil.i("app_call", "插入拨打小视频电话消息成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
            // Release runs right after the insert request is made, not inside its callback, so the
            // operator is cleared whether or not the insert succeeds.
            release();
        }
    }

    /**
     * 进行联系人和发送的准备工作
     * @param userId 用户id
     * @param ryId 融云id
     */
    private void prepareContactAndSend(final long userId, final String ryId) {
        // Looks the contact up locally by its IM id and falls back to a network fetch by user id.
        // Every failure branch calls release so the call state is still cleared when no message
        // can be inserted.
        RxTools2Kt.executeOnClassThread(new IExec<UserBase>() {
            @Override
            public UserBase fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getRelationProvider().findUserBase(ryId);
            }

            @Override
            public void onGetValueSuccessful(UserBase userBase) {
                if (userBase != null) {
                    LogUtil.v("app_call", "本地有人，去发送");
                    insertVideoCallMessage();
                } else {
                    LogUtil.v("app_call", "本地没人，去网络取");
                    ContactUpdateManager.getInstance().requestUserById(userId, new IRequestCallBack<UserBase>() {
                        @Override
                        public void onFailed(UserBase data) {
                            LogUtil.v("app_call", "没拉到联系人，发送喜欢消息失败了");
                            release();
                        }

                        @Override
                        public void onSuccess(UserBase userBase) {
                            LogUtil.v("app_call", "从网络取到了，去发送");
                            insertVideoCallMessage();
                        }
                    });
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {
                release();
            }
        }, CallManager.class);
    }

    /**
     * 后台挂断
     */
    private void hangUpInBackground() {
        // Runs hangUpWithoutDuration off the caller's thread, because the transform branch
        // executes its REST request directly on the thread that calls it. The result and errors
        // are ignored.
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                hangUpWithoutDuration();
                return null;
            }
            @Override
            public void onGetValueSuccessful(Object o) {
            }
            @Override
            public void onGetValueError(@NotNull LocaleException error) {
            }
        }, CallManager.class);
    }

    /**
     * 同步释放操作
     */
    private synchronized void release() {
        // Synchronized on this instance, and returns early when there is no call, so repeated
        // calls from the different hang-up paths do nothing after the first.
        if (callOperator == null) return;

        Log.e("_trace", "releaseSync: callOperator.bean.tag_id --->" + callOperator.callBean.tag_id);

        // A tag_id 1 call that actually ran for some time posts a FreeChanceFinishEvent.
        if (callOperator.callBean.tag_id == 1 && callOperator.getCallDuration() > 0) {
            FreeChanceFinishEvent finishEvent = new FreeChanceFinishEvent();
            EventBus.getDefault().post(finishEvent);
        }
        if (!callOperator.isNotVideoPlay() && callOperator.getCallDuration() > 0) {
            // The operator is passed in before the field is nulled below. The background task in
            // refreshChargeInfo uses this reference, not the field.
            refreshChargeInfo(callOperator);
        }
        RongyunUtily.reenableKeyguard();
        callOperator = null;
        freeChanceResponse = null;
    }

    /**
     * 存储收到视频电话数据
     * @param bean 消息实体类
     * @param chargeInfo 费用信息
     * @param freeChanceCheck 免费机会检测
     */
    private void saveReceiveCallData(@NotNull ImCallMessageBean bean, ChargeInfo chargeInfo, FreeChanceCheck freeChanceCheck) {
        LogUtil.d("app_call", "saveReceiveCallData=> userId:" + bean.sendToContact.getUserId() + " channelId:" + bean.channelId);
        // The third argument here is true; startOutgoingCall passes false.
        callOperator = new CallOperator(chargeInfo, bean, true);

        // A free-chance result with show flag 1 grants one free minute and its display text. A
        // null check, which happens when that request failed, grants nothing.
        if (freeChanceCheck != null && freeChanceCheck.getFree_chance_show() == 1) {
            LogUtil.i("app_call", "receive free chance call,text:" + freeChanceCheck.getFree_text());
            callOperator.freeMinutes = 1;
            callOperator.freeText = freeChanceCheck.getFree_text();
        }

        // Call limits are applied only to tag_id 1 calls, and only when a free-chance response is
        // present.
        if (callOperator.callBean.tag_id == 1 && freeChanceResponse != null) {
            setCallLimits(freeChanceResponse.getMaxCallDuration(), freeChanceResponse.getCountdownTime());
        }
    }

    /**
     * 刷新VIP信息
     */
    private void refreshVipInfo() {
        // Fire-and-forget VIP refresh on a background thread, used after each costByTime charge.
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                VipManager.Companion.getInstance().refresh();
                return null;
            }
            @Override
            public void onGetValueSuccessful(Object o) {
            }
            @Override
            public void onGetValueError(@NotNull LocaleException error) {
            }
        }, CallManager.class);
    }

    /**
     * 重置通话信息
     */
    public void reset() {
        // Releases the call and clears both page flags. markActivityOpened sets those flags again.
        release();
        activityExists = false;
        videoPageOpen = false;
    }

    /**
     * 接收打开的电话
     */
    public AccpetCall acceptCall() {
        // Makes the acceptCall request on the calling thread and returns null when there is no
        // call or no contact. transform_by_user_id is sent only when it is nonzero, tag_id only
        // when it is 1, and call_from only when it is non-empty. is_video is 1 for CALL_VIDEO and
        // 0 for every other call type.
        LogUtil.i("app_call", "acceptCallSync() ");

        if (callOperator != null && callOperator.callBean.sendToContact != null) {
            LogUtil.i("app_call", "acceptCallSync() 进入if");
            boolean isVideo = callOperator.callBean.callType == ImCallMessageBean.CallType.CALL_VIDEO ? true : false;
            Map<String, Object> param = new HashMap<>();
            param.put("channel_id", callOperator.callBean.channelId);
            param.put("to_user_id", callOperator.callBean.sendToContact.getUserId());
            if (callOperator.callBean.transformUserId != 0)
                param.put("transform_by_user_id", callOperator.callBean.transformUserId);
            if (callOperator.callBean.tag_id == 1) {
                param.put("tag_id", 1);
            }
            param.put("is_video", isVideo ? 1 : 0);

            if (!TextUtils.isEmpty(callOperator.callBean.call_from)) {
                param.put("call_from", callOperator.callBean.call_from);
            }
            LogUtil.i("app_call", "acceptCallSync() isVideo== " + (isVideo ? 1 : 0));

            return RestClient.builder()
                    .url("/matche.message/messageApi/acceptCall")
                    .setParams(param)
                    .object(AccpetCall.class)
                    .execute();
        }

        return null;
    }

    public boolean isActivityExists() {
        return activityExists;
    }

    /**
     * 通话页面开着即为通话中
     */
    public boolean isInCall() {
        // Gives the same answer as isActivityExists: a call counts as in progress exactly while
        // the call page exists.
        return activityExists;
    }

    /**
     * Sets both page flags. reset clears them together, and setVideoPageOpen changes only
     * videoPageOpen.
     */
    public void markActivityOpened() {
        activityExists = true;
        videoPageOpen = true;
    }

    public void startOutgoingCall(@NotNull ChargeInfo chargeInfo, @NotNull ImCallMessageBean bean, int freeMinutes, String freeText, Context context) {
        // Replaces any current operator without releasing it, stores the free-minute settings,
        // then opens the call page without the call-in flag.
        LogUtil.d("app_call", "call out => userId:" + bean.sendToContact.getUserId() + " channelId:" + bean.channelId + " freemin:" + freeMinutes);
        callOperator = new CallOperator(chargeInfo, bean, false);
        callOperator.freeMinutes = freeMinutes;
        callOperator.freeText = freeText;

        openCallPage(context,  false);
    }

    /**
     * 根据时间付费
     */
    public BaseResponse chargeByTime(String channelId, long toUserId, boolean isVideo, boolean isFree, String callFrom) {
        // random_key is the current wall-clock milliseconds as a string, so two charges in the
        // same millisecond share a key. is_video is added only for video calls and is left out
        // otherwise rather than sent as 0.
        long randomKey = System.currentTimeMillis();
        Map<String, Object> param = new HashMap<>();
        param.put("channel_id", channelId);
        param.put("random_key", String.valueOf(randomKey));
        param.put("to_user_id", toUserId);
        if (isVideo) {
            param.put("is_video", 1);
        }

        param.put("is_free", isFree ? 1 : 0);
        param.put("call_from", callFrom);

        CallPayResponse response = RestClient.builder()
                .url("/matche.paycenter/payCenterApi/costByTime")
                .setParams(param)
                .object(CallPayResponse.class)
                .execute();
        // Only the per-time charge triggers a VIP refresh; chargeBySecond does not.
        refreshVipInfo();
        return response;

    }

    /**
     * Same parameters as chargeByTime but sent to the costBySecond endpoint, with no VIP refresh
     * afterwards.
     */
    public BaseResponse chargeBySecond(String channelId, long toUserId, boolean isVideo, boolean isFree, String callFrom) {
        long randomKey = System.currentTimeMillis();
        Map<String, Object> param = new HashMap<>();
        param.put("channel_id", channelId);
        param.put("random_key", String.valueOf(randomKey));
        param.put("to_user_id", toUserId);
        if (isVideo) {
            param.put("is_video", 1);
        }

        param.put("is_free", isFree ? 1 : 0);
        param.put("call_from", callFrom);

        CallPayResponse response = RestClient.builder()
                .url("/matche.paycenter/payCenterApi/costBySecond")
                .setParams(param)
                .object(CallPayResponse.class)
                .execute();
        return response;
    }

    public void closeActivity() {
        Log.e("_trace", "closeActivity: activityExists-->" + activityExists);

        // With the page open, teardown is left to whatever handles the posted events. Without a
        // page there is nothing to close, so the call is released here.
        if (activityExists) {
            EventBus.getDefault().post(new CloseGiftPannelEvent());
            EventBus.getDefault().post(new CloseCallActivityEvent());
        } else {
            release();
        }
    }

    /**
     * isAbort true sends is_free 1 and false sends 0. The raw response body comes back as a String
     * from a request made on the calling thread.
     */
    public String fetchFreeCallSetting(String channelId, boolean isAbort) {
        Map<String, Object> param = new HashMap<>();
        param.put("channel_id", channelId);
        param.put("is_free", isAbort ? 1 : 0);

        return RestClient.builder()
                .url("/matche/user/userApi/UserFreeCallSet")
                .setParams(param)
                .object(String.class)
                .execute();
    }

    public CallOperator getCallOperator() {
        return callOperator;
    }

    public ImTextBean buildTextMessage(String content, UserBase user) {
        System.currentTimeMillis();
        RongIMClient.getInstance().getDeltaTime();
        // The message is built by ImMessageUtily.createPaidTextMessage; the two calls above it do
        // not affect the returned bean.
        return ImMessageUtily.getInstance().createPaidTextMessage(content, user);
    }

    public boolean isVideoPageOpen() {
        return videoPageOpen;
    }

    public void sendTextToRongyun(ImTextBean entity) {
        // Records a text already accepted by the server in the local conversation with the current
        // contact. It does nothing when there is no call, and both callbacks ignore the outcome.
        if (callOperator != null && callOperator.callBean != null) {
            RongyunUtily.getInstance().insertSentTextMessage(callOperator.callBean.sendToContact.getRyId(), entity, new RongyunUtily.RongResultCallBack<DisplayMessage>() {
                @Override
                public void onSuccess(DisplayMessage data) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    public void hangUp() {
        LogUtil.i("app_call", "hangUpSync");
        if (callOperator == null)
            return;

        // A transferred call is checked first, so it takes this branch even when it also looks
        // like a video-play call.
        if (callOperator.callBean.transformUserId != 0) {//经纪公司转接口的接听到挂断
            LogUtil.i("app_call", "transform hangUp");
            hangUpTransformCall((int)(callOperator.getCallDuration() / 1000));
        } else if (callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            LogUtil.i("app_call", "video play hangUp");
            closeFakeVideo();
        } else {//真实的对话或者普通的对话
            LogUtil.i("app_call", "sendHangUpMessage");
            // Duration is cut down to whole seconds: 59999 ms becomes 59. A call that never
            // connected is sent with hasDuration false and 0 seconds.
            sendHangUpMessage(callOperator.getCallDuration() > 0, ImCallMessageBean.HangUpType.USER_CLOSE, (int)(callOperator.getCallDuration() / 1000));
        }
    }

    public boolean isBusy() {
        // Busy when any one term holds. An unconnected operator counts for 60 seconds from its
        // creation, so one created 30 s ago makes this true and one created 61 s ago does not,
        // unless another flag is set.
        boolean result = activityExists || (callOperator != null && !callOperator.isTimedOut()) || fetchingChargeInfo || callingOut;
        LogUtil.d("app_call", "activityExists:" + activityExists + " invalidated:" + (callOperator != null && !callOperator.isTimedOut())
                + " fetchingcahrgeinfo:" + fetchingChargeInfo
                + " callingout:" + callingOut);
        LogUtil.d("app_call", "检查是否在忙，isBusy：" + result);
        return result;
    }

    public void onRemoteHangUp(final String channelId) {
        LogUtil.d("app_call", "onRemoteHangUp channelId:" + channelId);
        RxTools2Kt.executeOnClassThread(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                // Waits in 500 ms steps for an in-flight charge-info fetch to finish, then a
                // further 500 ms, so that an incoming call whose operator is still being created
                // can be matched by channel id.
                while (fetchingChargeInfo) {
                    Thread.sleep(500);
                }
                Thread.sleep(500);

                boolean busy = isBusy();
                String localChannelId = callOperator != null ? callOperator.getChannelId() : null;
                LogUtil.i("app_call", "busy=" + busy + " " + localChannelId + "  " + channelId);

                // The page is closed only when this manager is busy and the remote channel id,
                // which must be non-null, equals the local one.
                if (busy && channelId != null && channelId.equals(localChannelId)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onGetValueSuccessful(Boolean closeCallPage) {
                if (closeCallPage) {
                    closeActivity();
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {
            }
        }, CallManager.class);
    }

    public void onRemoteBusy(String channelId) {
        String localChannelId = callOperator != null ? callOperator.getChannelId() : null;

        LogUtil.d("app_call", "onRemoteBusy channelId:" + channelId + ",localChannelId：" + localChannelId);
        // Returns only when a local channel exists and differs. With no operator at all, the toast
        // is still shown and closeActivity still runs.
        if (localChannelId != null && !localChannelId.equals(channelId)) {
            return;
        }

        if (UserManager.getInstance().getUserInfo().isMcnUser() || UserManager.getInstance().getUserInfo().isOnLineMasterUser()) {
            CommonToast.showShortToast(R.string.common_video_busy);
        } else {
            CommonToast.showShortToast("对方暂时离开");
        }
        closeActivity();

    }

    public void recordFinishCallEvent(boolean isVoice) {
        // Staged only for a call that connected and has a positive duration. It is posted later by
        // sendCallEvent, so it survives the release that follows.
        if (callOperator != null && callOperator.connectTime > 0 && callOperator.getCallDuration() > 0) {
            int duration = (int)(callOperator.getCallDuration() / 1000);
            LogUtil.i("app_call", "record finish call event duration:" + duration + " userId:" + callOperator.callBean.sendToContact.getUserId());
            pendingFinishEvent = new VideoCallFinishEvent();
            pendingFinishEvent.setDescription(callOperator.getCallBean().channelId);
            pendingFinishEvent.setDuration(duration);
            pendingFinishEvent.setUser(callOperator.callBean.sendToContact);
            pendingFinishEvent.setRecorded(isVoice);
            // The unit charge, not a clock time, is what gets stored through setTimestamp.
            pendingFinishEvent.setTimestamp(callOperator.getUnitCharge());
        }
    }

    /* 收到数据的线程是非ui线程，将操作转移到操作线程 */
    public void receiveCall(@NotNull final ImCallMessageBean bean, Context context) {
        LogUtil.d("app_call", "receiveCall" + bean.sendToContact.getUserId() + " channelId:" + bean.channelId);

        // fetchChargeInfo returns at once, so the ReceiveCallEvent is posted before charge info or
        // the operator exist.
        fetchChargeInfo(bean, context);
        EventBus.getDefault().post(new ReceiveCallEvent());
    }

    public void recordFailedCall(int reason) {
        if (UserManager.getInstance().getUserInfo().isMcnUser()) {
            return;
        }

        if (callOperator != null
                && callOperator.callBean != null
                && callOperator.getContact() != null
                && callOperator.getChargeInfo() != null) {
            LogUtil.i("app_recommendmcn", "video call failed type:" + reason + " user identity:" + callOperator.getContact().identity + " diamonds:" + callOperator.hasEnoughDiamond());
            // Staged only when the operator's outgoing flag is false, the diamonds cover one unit,
            // the contact is an MCN user, tag_id is below 1 and the call is not voice. A current
            // user who is an MCN user never stages one.
            if (!callOperator.outgoing &&  callOperator.hasEnoughDiamond() && callOperator.getContact().isMcnUser() && callOperator.callBean.tag_id < 1 && !callOperator.isVoiceCall()) {
                LogUtil.i("app_recommendmcn", "record event");
                pendingFailedEvent = new VideoCallFailedEvent();
                pendingFailedEvent.setReason(reason);
                pendingFailedEvent.setUser(callOperator.getContact());
            }
        }
    }

    public void setVideoPageOpen(boolean opened) {
        videoPageOpen = opened;
    }

    public void sendFailedCallEvent() {
        LogUtil.i("app_call", "");
        // Posted at most once; clearing the field stops a second call from re-sending the same
        // failure.
        if (pendingFailedEvent != null) {
            LogUtil.i("app_call", "failed call event sent");
            EventBus.getDefault().post(pendingFailedEvent);
            pendingFailedEvent = null;
        }
    }

    /**
     * 无持续挂断
     */
    public void hangUpWithoutDuration() {
        // Hangs up with zero duration. A transferred call reports contact_time 0 to
        // closeTransformCall, and any other call sends a USER_CLOSE hang-up with no duration.
        if (callOperator == null)
            return;

        if (callOperator.callBean.transformUserId != 0) {
            hangUpTransformCall(0);
        } else {
            sendHangUpMessage(false, ImCallMessageBean.HangUpType.USER_CLOSE, 0);
        }
    }

    public void sendCallEvent() {
        LogUtil.i("app_call", "");
        if (pendingFinishEvent != null) {
            LogUtil.i("app_call", "call event sent");
            EventBus.getDefault().post(pendingFinishEvent);
            pendingFinishEvent = null;
        }
    }

    /* 发送命令，发送消息的时候线程已经挂起，只准将数据通过融云发送到服务器 */
    public void sendCallMessageSync() {
        LogUtil.i("app_call", "sendCallMessageSync");
        // Must not be called on the main thread: the error path notifies only after a hop through
        // mainHandler, so a main-thread wait would never be woken on error.
        if (callOperator == null) {
            throw new RuntimeException("");
        }
        if (callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            LogUtil.i("app_call", "is video play ,send call message return");
            return;
        }
        LogUtil.i("app_call", "sendCallMessageSync 1");

        // A mutable holder, because the anonymous callbacks can only capture effectively final
        // references.
        final RongyunStatus status = new RongyunStatus();

        // callLock is held while the send is started, and wait() releases it, so the callbacks can
        // take the lock and notify only once this thread is waiting.
        synchronized (callLock) {
            RongyunUtily.getInstance().sendPrivateMessage(callOperator.callBean, callOperator.callBean.sendToContact.getRyId(), new RongyunUtily.RongMessageCallback() {
                @Override
                public void onAttached(Object message) {
                }
                @Override
                public void onSuccess(Object message) {
                    // The success callback sets this code. Any other outcome leaves the int at 0,
                    // so the check below throws.
                    status.setStatusCode(80000);
                    synchronized (callLock) {
                        callLock.notifyAll();
                    }
                }

                @Override
                public void onSuccessFollowUp(Object message, SendMessageFollowUpBean messageFollowUpBean) {
                }

                @Override
                public void onError(Object message, final Object errorCode) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The message is set only for a blacklist rejection. Other errors
                            // throw NotifyUserException with a null message.
                            if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                                if (errorCode instanceof Integer) {
                                    status.setStatusCode((Integer) errorCode);
                                }
                                status.setStatusMessage(KlCore.getApplicationContext().getString(R.string.you_have_been_blocked));
                            }
                            LogUtil.i("app_call", "sendCallMessageSync, onError, errorCode:" + errorCode);
                            synchronized (callLock) {
                                callLock.notifyAll();
                            }
                        }
                    });
                }
            });
            try {
                callLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (status.statusCode != 80000) {
            throw new NotifyUserException(status.statusMessage);
        }
    }

    public void sendTextMessage(Context context, String content) {
        if (callOperator == null || callOperator.callBean == null) return;
        // A transferred call is sent through the sendMessage endpoint and then recorded locally by
        // sendTextToRongyun. Any other call goes through the message sender provider.
        if (callOperator.callBean.transformUserId != 0) {
            final ImTextBean textBean = buildTextMessage(content, callOperator.callBean.sendToContact);
            RxTools2Kt.executeOnClassThread(new IExec<BaseResponse>() {
                @Override
                public BaseResponse fetchValueSync() throws Exception {
                    return RestClient.builder()
                            .url("/matche.message/messageApi/sendMessage")
                            .addParam("to_user_id", callOperator.callBean.sendToContact.getUserId())
                            .addParam("transform_by_user_id", callOperator.callBean.transformUserId)
                            .addParam("content", GsonUtil.toJson(textBean))
                            .addParam("object_name", "TEXT")
                            .object(BaseResponse.class)
                            .execute();
                }
                @Override
                public void onGetValueSuccessful(BaseResponse response) {
                    sendTextToRongyun(textBean);
                }

                @Override
                public void onGetValueError(@NotNull LocaleException error) {
                }
            }, CallManager.class);
        } else {
            ProviderFactory.getInstance().getMessageSenderProvider().sendFreeTextMessage(Values.privateConversationType, callOperator.callBean.sendToContact.getRyId(), callOperator.callBean.sendToContact, content, new RongyunUtily.RongMessageCallback<DisplayMessage>() {
                @Override
                public void onAttached(DisplayMessage message) {
                }
                @Override
                public void onSuccess(DisplayMessage message) {
                    // The call may have been released before the send finished; in that case no
                    // GetMessageEvent is posted.
                    if (callOperator == null || callOperator.callBean == null) {
                        return;
                    }
                    GetMessageEvent event = new GetMessageEvent();
                    event.message = message;
                    event.setCode(message.getMessageId());
                    event.setContent(callOperator.callBean.sendToContact.getRyId());
                    EventBus.getDefault().post(event);
                }
                @Override
                public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean messageFollowUpBean) {
                }
                @Override
                public void onError(DisplayMessage message, Object errorCode) {
                    // Error reporting is best effort: any exception while collecting the fields is
                    // swallowed.
                    try {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("msg_type", message.getContent().getClass().getSimpleName());
                        params.put("sender_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
                        params.put("target_id", message.getTargetId());
                        params.put("send_time", String.valueOf(message.getSentTime()));
                        params.put("error_code", errorCode.toString());
                        Analytics.shared().trackAction("rongyun_msg_error", "report", params);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public void sendHangUpMessage(boolean hasDuration, ImCallMessageBean.HangUpType type, int contactTime) {
        LogUtil.i("app_call", "send HangUp call Message");
        if (callOperator == null) {
            return;
        }
        // Video-play calls are left to closeFakeVideo, so this method returns without sending
        // anything for them.
        if (callOperator.callBean != null && callOperator.callBean.tag_id == 1 && !TextUtils.isEmpty(callOperator.callBean.video_url)) {
            LogUtil.i("app_call", "is video play ,hanup return");
            return;
        }
        boolean isVoice = callOperator.isVoiceCall();

        long userId = UserManager.getInstance().getUserInfo().userId;
        // The hang-up user id is the contact when the operator's outgoing flag is true and the
        // current user otherwise.
        long callUserId = callOperator.isOutgoing() ? callOperator.callBean.sendToContact.getUserId() : userId;
        callOperator.callBean.setHangUpInfo(callUserId, hasDuration ? 1 : 0, type, contactTime);
        callOperator.callBean.callType = ImCallMessageBean.CallType.CALL_HANG_UP;

        // Sent with no callback, so delivery failures are not seen here.
        RongyunUtily.getInstance().sendPrivateMessage(callOperator.callBean, callOperator.callBean.sendToContact.getRyId(), null);
        // Recorded before release, because release nulls the operator that recordFinishCallEvent
        // reads.
        recordFinishCallEvent(isVoice);
        release();
    }

    public void setCallingOut(boolean callingOut) {
        LogUtil.d("app_call", "callingOut:" + callingOut);
        this.callingOut = callingOut;
    }

    /**
     * Does nothing when there is no call; otherwise the limits are stored on the current operator.
     */
    public void setCallLimits(int maxCallDuration, int countdownTime) {
        if (callOperator != null) {
            callOperator.setCallLimits(maxCallDuration, countdownTime);
        }
    }

    /**
     * The parameter shadows the field, so this works on the operator handed over by release even
     * after the field has been nulled.
     */
    public void refreshChargeInfo(CallOperator callOperator) {
        if (callOperator == null) {
            return;
        }
        if (callOperator.callBean.tag_id == 1) return;//小视频就不调用了

        RxTools2Kt.executeOnClassThread(new IExec<ChargeInfo>() {
            @Override
            public ChargeInfo fetchValueSync() throws Exception {
                if (callOperator.callBean.sendToContact != null) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("channel_id", callOperator.callBean.channelId);
                    param.put("to_user_id", callOperator.callBean.sendToContact.getUserId());
                    ChargeInfo chargeInfo = RestClient.builder()
                            .url("/matche.paycenter/payCenterApi/setFakeChargeInfo")
                            .setParams(param)
                            .object(ChargeInfo.class)
                            .execute();
                    return chargeInfo;
                }

                return null;
            }

            @Override
            public void onGetValueSuccessful(ChargeInfo chargeInfo) {
                Log.e("_trace", "onGetValueSuccessful: chargeInfo-->" + JSONUtils.toJSON(chargeInfo));
                if (chargeInfo != null) {
                    UserChargeInfoChangeEvent event = new UserChargeInfoChangeEvent();
                    event.setUserId(callOperator.callBean.sendToContact.getUserId());
                    event.setChargeInfo(chargeInfo);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException error) {
            }
        }, CallManager.class);
    }

    public BaseResponse hangUpTransformCall(final int time) {
        // The request runs on the calling thread. call_type is 1 for video and 0 otherwise, and
        // tag_id is added only when it is 1.
        if (callOperator == null) return null;

        try {
            LogUtil.d("app_call", "transformCallHangupSync " + callOperator.callBean.transformUserId + " time:" + time);
            Map<String, Object> param = new HashMap<>();
            param.put("transform_by_user_id", callOperator.callBean.transformUserId);
            param.put("channel_id", callOperator.callBean.channelId);
            param.put("call_user_id", callOperator.callBean.sendToContact.getUserId());
            param.put("call_type", callOperator.callBean.callType == ImCallMessageBean.CallType.CALL_VIDEO ? 1 : 0);
            param.put("contact_time", time);
            if (callOperator.callBean.tag_id == 1) {
                param.put("tag_id", 1);
            }

            return RestClient.builder()
                    .url("/matche.message/messageApi/closeTransformCall")
                    .setParams(param)
                    .object(BaseResponse.class)
                    .execute();
        } finally {
            // In finally, so the call is released even when the request throws; the exception
            // still propagates to the caller.
            release();
        }
    }

    public void openCallPage(Context context, boolean isCallIn) {
        // Clears events left over from a previous call so they cannot be posted on behalf of this
        // one.
        pendingFinishEvent = null;
        pendingFailedEvent = null;

        Bundle bundle = new Bundle();
        LogUtil.i("app_call", "toCallPage: flag-->" + isCallIn);
        // The call-in flag is put in the bundle only for incoming calls; for other calls the key
        // is absent.
        if (isCallIn) {
            //是否是呼入
            bundle.putBoolean("911119", true);
        }
        Postcard build = ARouter.getInstance().build("/video/face_video_v2");
        build.with(bundle);
        build.withTransition(R.anim.common_anim_right_to_center, R.anim.core_anim_center_to_left);
        build.navigation(context);
    }

    class RongyunStatus {
        int statusCode;
        String statusMessage;
        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }
        public void setStatusMessage(String msg) {
            this.statusMessage = msg;
        }
    }

    /**
     * Per-call state: charge info, the call bean, timing and limits. All times come from
     * elapsedRealtime, so wall-clock changes do not affect durations or timeouts.
     */
    public static class CallOperator {
        private ChargeInfo chargeInfo;
        /**
         * Creation time, from which the 30 s warning window, the 60 s grace window and the timeout
         * are measured.
         */
        private long createTime = SystemClock.elapsedRealtime();
        /**
         * 0 until markConnected. Non-video-play calls measure their duration from this, and it
         * stops isTimedOut from ever becoming true.
         */
        private long connectTime;
        @NotNull private ImCallMessageBean callBean;
        private boolean outgoing = false;
        private boolean voiceCall = false;
        private int freeMinutes = 0;
        private String freeText;
        private int maxCallDuration = 0;
        private int countdownTime = 0;
        /**
         * 0 until markStartTime; video-play calls measure their duration from this.
         */
        private long startTime;

        CallOperator(ChargeInfo chargeInfo, @NotNull ImCallMessageBean bean, boolean outgoing) {
            this.chargeInfo = chargeInfo;
            this.callBean = bean;
            this.outgoing = outgoing;
            voiceCall = bean.callType == ImCallMessageBean.CallType.CALL_VOICE;
        }

        public boolean hasEnoughDiamond() {
            // Missing charge info counts as enough. Otherwise 100 diamonds with a unit of 30 gives
            // true, and 20 gives false.
            if (chargeInfo == null) {
                return true;
            }
            return chargeInfo.getDiamond() >= getUnitCharge();
        }

        public void deductCharge() {
            if (chargeInfo != null) {
                // Only the local copy is reduced, with no lower bound: 20 diamonds minus a unit of
                // 30 leaves -10.
                chargeInfo.setDiamond(chargeInfo.getDiamond() - getUnitCharge());
            }
        }

        public void deductDiamonds(int diamond) {
            if (chargeInfo != null) {
                chargeInfo.setDiamond(chargeInfo.getDiamond() - diamond);
            }
        }

        public void markConnected() {
            connectTime = SystemClock.elapsedRealtime();
        }

        @NotNull
        public ImCallMessageBean getCallBean() {
            return callBean;
        }

        public String getChannelId() {
            return callBean.channelId;
        }

        public ChargeInfo getChargeInfo() {
            return chargeInfo;
        }

        public int getCountdownTime() {
            return countdownTime;
        }

        public long getCallDuration() {
            // Milliseconds since connectTime for ordinary calls or since startTime for video-play
            // calls, and 0 while the relevant mark has not been set.
            return isNotVideoPlay() ? (connectTime == 0 ? 0 : (SystemClock.elapsedRealtime() - connectTime)) : (startTime == 0 ? 0 : (SystemClock.elapsedRealtime() - startTime));
        }

        public String getFreeText() {
            return freeText;
        }

        public int getFreeMinutes() {
            return freeMinutes;
        }

        public long getUnitCharge() {
            // The voice rate for voice calls and the video rate otherwise, and 0 when charge info
            // is missing.
            return chargeInfo == null ? 0 : (isVoiceCall() ? chargeInfo.getVoice_charge_num() : chargeInfo.getVideo_charge_num());
        }

        public int getMaxCallDuration() {
            return maxCallDuration;
        }

        public long getRemainingWarnTime() {
            long elapsed = SystemClock.elapsedRealtime() - createTime;
            // Time left in the first 30 s after creation: 12 s elapsed gives 18000 ms, and
            // anything from 30 s on gives 0.
            return elapsed < 30 * 1000L ? (30 * 1000 - elapsed) : 0;
        }

        public boolean isOutgoing() {
            return outgoing;
        }

        public long getRemainingGraceTime() {
            // Same as the warning window but 60 s long: 45 s elapsed gives 15000 ms.
            long elapsed = SystemClock.elapsedRealtime() - createTime;
            return elapsed < 60 * 1000L ? (60 * 1000 - elapsed) : 0;
        }

        public UserBase getContact() {
            return callBean.sendToContact;
        }

        public boolean isAutoAccept() {
            if (callBean != null) {
                return callBean.mAutoAccept;
            }
            return false;
        }

        @Override
        public String toString() {
            return super.toString();
        }

        public boolean isTimedOut() {
            // A connected call never times out. An unconnected one times out 60 s after creation,
            // when getRemainingGraceTime reaches 0.
            if (connectTime != 0) {
                return false;
            } else {
                return (SystemClock.elapsedRealtime() - createTime) >= 60 * 1000L;
            }
        }

        public boolean isVoiceCall() {
            return voiceCall;
        }

        public boolean isNotVideoPlay() {
            // Video-play mode needs a non-empty video_url and a positive close_second; if either
            // is missing this returns true.
            return callBean.video_url == null || TextUtils.isEmpty(callBean.video_url)|| callBean.close_second <= 0;
        }

        public void markStartTime() {
            this.startTime = SystemClock.elapsedRealtime();
        }

        public void setCallLimits(int maxCallDuration, int countdownTime) {
            this.maxCallDuration = maxCallDuration;
            this.countdownTime = countdownTime;
        }

        public boolean canAffordAnotherUnit() {
            if (chargeInfo == null) {
                return true;
            }
            // Requires at least two units before the deduction: 50 diamonds at 30 gives 20 >= 30,
            // which is false, while 60 gives true. Missing charge info counts as affordable.
            return chargeInfo.getDiamond() - getUnitCharge() >= getUnitCharge();
        }

    }
}
