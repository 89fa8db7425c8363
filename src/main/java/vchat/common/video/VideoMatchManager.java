/*
 * Singleton that runs one random video-match session: it loads the match config, starts, cancels,
 * accepts or refuses matches through REST calls, joins the voice engine room, and charges the call
 * once its length reaches the configured threshold. Accepting starts a repeating timer whose ticks
 * call checkChargeTime, which fires startCharge at most once per call. Hang-up paths stop the
 * engine, wait briefly for an in-flight charge, then either reset directly or post message 1 so
 * onVideoEnd runs on the main thread and ends in resetAll. The methods share plain mutable flags,
 * and listener callbacks are delivered through the main-thread handler, never inline.
 */
package vchat.common.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import rx.Subscriber;

import vchat.common.R;
import vchat.common.agora.AbsEngineRoomInfo;
import vchat.common.agora.VoiceEngineManager;
import vchat.common.entity.matchvideo.MatchConfig;
import vchat.common.entity.matchvideo.MatchInfo;
import vchat.common.entity.response.AcceptMatchVideoResponse;
import vchat.common.entity.response.VideoChargeResponse;
import vchat.common.event.MatchCountChangeEvent;
import vchat.common.event.MatchVideoHangupEvent;
import vchat.common.event.VideoCallEndEvent;
import vchat.common.manager.VipManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;

/**
 * Also registered as the engine room listener in startVoice, so peer drop-offs and room exits
 * arrive here and are turned into hang-up flows.
 */
public class VideoMatchManager implements AbsEngineRoomInfo.EngineRoomListener {

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that single creation thread-safe without locking.
     */
    private static final class HOLDER {
        public static final VideoMatchManager instance = new VideoMatchManager();
    }

    public static VideoMatchManager getInstance(){
        return HOLDER.instance;
    }
    /**
     * Seconds of call time passed to waitForChargeDone by the hang-up paths; forceLeave records 0.
     */
    long lastChargedTime;

    /**
     * Filled by fetchMatchConfig; canCharge is false while this is null, so no charging timer
     * starts before the config is loaded.
     */
    MatchConfig matchConfig;
    boolean matchPaused;
    int freeMatchCount;
    VipManager.VipInfo vipInfo;
    @Nullable
    MatchInfo matchInfo;
    boolean startingMatch = false;
    boolean matchStarted = false;
    boolean matchAccepted = false;
    boolean pendingCancel = false;
    boolean downloadingVideo = false;
    boolean charged = false;
    private int matchMode;
    boolean chargingInProgress = false;
    /**
     * 0 means no gender filter was chosen; startMatch stores the chosen value, and resetMatchState
     * and resetAll put it back to 0.
     */
    int sexFilter = 0;
    /**
     * Handle of the interval started by startTimer; cancelTimer unsubscribes it but leaves the
     * reference in place.
     */
    Subscriber timerSubscription;
    AbsEngineRoomInfo engineRoom = null;
    /**
     * Only the most recent action is kept; notifyListeners reads it when the handler message is
     * processed, not when it is sent.
     */
    VideoMatchActionEnum lastAction;

    //当前通话的时间
    long callTime = 0;

    /**
     * Requires voiceStatus to be non-null. Its LiveData starts at false, so the unboxing
     * comparison always has a value, and the engine is only called when the requested state
     * differs from the stored one.
     */
    public void setMicMute(boolean mute) {
        Boolean isMuted = voiceStatus.micMuteState.getValue();
        if (isMuted == mute) {
            return;
        }
        VoiceEngineManager.getInstance().setSpeakerMuted(mute);
        voiceStatus.setMicMuted(mute);
    }

    public long getLastChargedTime() {
        return lastChargedTime;
    }

    /**
     * Funnels work onto the main looper: what 0 notifies listeners, what 1 runs the end-of-video
     * cleanup, and what 2, sent by onUserOff, ends the match and tells the server.
     */
    Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                LogUtil.i("alex_videomatch", "事件通知");
                notifyListeners();
            } else if (msg.what == 1) {
                LogUtil.i("alex_videomatch", "视频结束回收");
                onVideoEnd();
            } else if (msg.what == 2) {
                //视频对方掉线了
                LogUtil.i("alex_videomatch", "对方掉线了");
                endMatch(true);
            }
        }
    };


    /**
     * 语音状态
     */
    public VoiceStatus voiceStatus = null;
    /**
     * A copy-on-write set lets listeners add or remove themselves from inside onAction without
     * disturbing the loop, and adding the same listener twice has no effect.
     */
    private Set<IMatchActionListener> matchListeners;

    public VideoMatchManager() {
        matchListeners = new CopyOnWriteArraySet<>();
    }

    private void notifyListeners() {
        if (matchListeners != null) {
            for (IMatchActionListener listener : matchListeners) {
                listener.onAction(lastAction);
            }
        }
    }

    public void addMatchActionListener(IMatchActionListener listener) {
        if (matchListeners != null) {
            matchListeners.add(listener);
        }
    }

    /**
     * The charging timer only starts when canCharge holds; otherwise the call runs with no
     * duration checks.
     */
    private void onMatchAccepted() {
        matchAccepted = true;
        matchStarted = false;
        downloadingVideo = false;
        if (canCharge()) {
            startTimer();
        }
    }

    /**
     * Charge-eligible calls go back to the matching page. Otherwise a VIP call is timed: created
     * 30 s ago with a threshold of 20 gives 30 >= 20, so a VideoCallEndEvent is posted. resetAll
     * runs last, so the event receives matchInfo before it is cleared.
     */
    private void onVideoEnd() {
        if(canCharge()){
            openMatchingPage();
        }else{
            if(vipInfo!=null&&vipInfo.isVip()&&voiceStatus!=null) {
                long targetTime = matchConfig.getChargeStartTime();
                long callTime = (SystemClock.elapsedRealtime() - this.voiceStatus.getCreatedTime()) / 1000;
                this.callTime = callTime;
                LogUtil.i("alex_videomatch", "calltime:" + callTime + " config time:" + targetTime);
                if (callTime > 0 && callTime >= targetTime) {
                    LogUtil.i("alex_videomatch", "这是vip达到时间了，需要通知弹窗");
                    VideoCallEndEvent time=new VideoCallEndEvent();
                    time.setMatchInfo(matchInfo);
                    EventBus.getDefault().post(time);
                }
            }
        }
        resetAll();
    }

    /**
     * Navigates to the matching page again only when no charge is pending or done and no cancel
     * was requested. Once charged, the end event is posted instead; in the remaining cases nothing
     * happens.
     */
    private void openMatchingPage() {
        if(!chargingInProgress&&!charged&&!pendingCancel){
            getInstance().setStartingMatch(true);
            Postcard postcard = ARouter.getInstance().build("/video/match/matching");
            postcard.withBoolean("to_match", true);
            postcard.navigation(AppManager.getInstance().currentActivity());
        }else{
            if(charged){
                VideoCallEndEvent time=new VideoCallEndEvent();
                time.setMatchInfo(matchInfo);
                EventBus.getDefault().post(time);
            }
        }
    }

    private void markStarted() {
        matchStarted = true;
    }

    /**
     * Clears only the searching state; the call and charging state are handled by resetAll.
     */
    private void resetMatchState() {
        matchStarted = false;
        sexFilter = 0;
        downloadingVideo = false;
    }

    /**
     * VIP用户如果没有主动设置过性别，则不能够开启匹配
     */
    private boolean isMatchAllowed() {
        // For a VIP with sexFilter 0 this makes canCharge false, which also sends onVideoEnd into
        // its VIP branch.
        if (vipInfo != null && vipInfo.isVip()) {
            return sexFilter != 0;
        }
        return true;
    }

    /**
     * Full teardown after a call. It does not touch matchStarted, startingMatch or pendingCancel.
     * LEAVE_VIDEO_PAGE is dispatched last, so listeners run against the cleared state.
     */
    private void resetAll() {
        cancelTimer();
        voiceStatus = null;
        matchAccepted = false;
        matchInfo = null;
        charged = false;
        chargingInProgress = false;
        downloadingVideo = false;
        callTime = 0;
        sexFilter = 0;
        if (engineRoom != null) {
            engineRoom.removeListener(this);
            engineRoom = null;
        }
        dispatchAction(VideoMatchActionEnum.LEAVE_VIDEO_PAGE);
    }

    @Override
    public void onUserOn(long userId) {


    }

    @Override
    public void onUserOff(long userId, boolean isOffline) {
        // Only a peer that went offline ends the call; the message moves handling onto the main
        // thread.
        if (isOffline) {
            //对方主动断线
            eventHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onExit(int status) {
        //掉线
        onConnectionLost();
    }

    @Override
    public void onAudioFirstFrame(long userId) {

    }

    private void cancelTimer() {
        if (this.timerSubscription != null) {
            this.timerSubscription.unsubscribe();
        }
    }

    /**
     * 通话时长大于 配置的值的时候，就开始扣费
     */
    private void checkChargeTime() {
        // Each guard stops a second charge: a finished charge, one in flight, no voice session
        // yet, or a call that was never accepted.
        if (!canCharge() || charged || chargingInProgress || voiceStatus == null || !matchAccepted) {
            return;
        }
        long targetTime = matchConfig.getChargeStartTime();
        // Whole seconds since the VoiceStatus was created, truncated: created at 100000 ms with
        // the clock now at 125500 ms gives 25.
        long callTime = (SystemClock.elapsedRealtime() - this.voiceStatus.getCreatedTime()) / 1000;
        this.callTime = callTime;
        LogUtil.i("alex_videomatch", "calltime:" + callTime + " config time:" + targetTime);
        // The callTime > 0 test means even a threshold of 0 waits for the first full second before
        // charging.
        if (callTime > 0 && callTime >= targetTime) {
            // The timer is stopped before charging, so later ticks cannot reach startCharge again
            // for this call.
            cancelTimer();
            startCharge();
        }
    }

    /**
     * The flag is set before the asynchronous request so waitForChargeDone can poll it. Both
     * callbacks clear it, and a null result, seen when matchInfo is gone, skips the event.
     */
    private void startCharge() {
        if (chargingInProgress) {
            return;
        }
        chargingInProgress = true;
        LogUtil.d("alex_videomatch", "开始扣费");
        RxTools2Kt.executeOnClassThread(new IExec<VideoChargeResponse>() {
            @Override
            public VideoChargeResponse fetchValueSync() throws Exception {
                if (matchInfo != null) {
                    return chargeCall(matchInfo.getChannelId());
                }
                return null;
            }

            @Override
            public void onGetValueSuccessful(VideoChargeResponse res) {
                chargingInProgress = false;
                if (res != null) {
                    // Broadcasts the server's remaining free-match count for today, then reloads
                    // VIP data off the calling thread.
                    MatchCountChangeEvent event = new MatchCountChangeEvent(res.getToday_free_match());
                    EventBus.getDefault().post(event);
                    refreshVipInfo();
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                chargingInProgress = false;
            }

        }, VideoMatchManager.class);
    }

    private void refreshVipInfo() {
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {

            @Override
            public Object fetchValueSync() throws Exception {
                VipManager.Companion.getInstance().refresh();
                return null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }

            @Override
            public void onGetValueSuccessful(Object o) {

            }

        }, VideoMatchManager.class);
    }

    /**
     * Any earlier interval is cancelled first, so only one subscription ever drives
     * checkChargeTime.
     */
    private void startTimer() {
        cancelTimer();
            this.timerSubscription = RxTools.startInterval(1, new RxTools.IRxInterval() {
                @Override
                public void onTime() {
                    LogUtil.i("alex_videomatch","ontime");
                    checkChargeTime();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError() {

                }
            });
    }

    /**
     * startTime is only logged. The VoiceStatus built here records elapsedRealtime at creation,
     * and that is the start point for every duration calculation in this class.
     */
    private VoiceStatus createVoiceStatus(long startTime, String channelId, String voiceToken) {
        LogUtil.e("sam","[" + startTime + "] [" + channelId+ "]" + "[" + voiceToken + "]");
        AbsEngineRoomInfo engineRoom = VoiceEngineManager.getInstance().joinRoom(voiceToken, channelId, false);
        return new VoiceStatus(engineRoom);
    }


    /**
     * 获取配置信息
     */
    public boolean fetchMatchConfig() {
        LogUtil.d("alex_videomatch", "获取匹配配置信息");
        RestClientBuilder net = RestClient.builder();
        net.setUrl("/matche/user/userApi/GetVideoMatchConfig");
        matchConfig = net.buildSync(MatchConfig.class).execute();
        return true;
    }

    /**
     * 开始匹配
     *
     * @param filterSex 筛选的性别
     */
    public boolean startMatch(int filterSex) {
        // The server request is sent before the local state changes. Listeners receive
        // START_MATCHING later through the handler, not during this call.
        LogUtil.d("alex_videomatch", "开始匹配：filter_sex:" + filterSex);
        RestClientBuilder net = RestClient.builder();
        net.addParam("filter_sex", filterSex);
        net.setUrl("/matche/user/userApi/GetVideoMatchUsers");
        net.buildSync(BaseResponse.class).execute();
        markStarted();
        dispatchAction(VideoMatchActionEnum.START_MATCHING);
        sexFilter = filterSex;
        return true;
    }

    /**
     * 接受匹配
     */
    public boolean acceptMatch(String channelId, long destUserId) {
        // The response is not inspected; onMatchAccepted runs after the request returns and may
        // start the charging timer.
        LogUtil.d("alex_videomatch", "mcn接受匹配");
        RestClientBuilder net = RestClient.builder();
        net.setUrl("/matche/user/userApi/VideoMatchAccept");
        net.addParam("channel_id", channelId);
        net.addParam("target_user_id", destUserId);
        AcceptMatchVideoResponse response = net.buildSync(AcceptMatchVideoResponse.class).execute();
        onMatchAccepted();
        return true;
    }

    public boolean cancelMatching() {
        LogUtil.d("alex_videomatch", "取消匹配 是否在下载视频中：" + downloadingVideo);
        // The server cancel is skipped while a video is downloading, but local state is still
        // reset and CANCEL_MATCHINTG is still dispatched.
        if (!downloadingVideo) {
            RestClientBuilder builder = RestClient.builder();
            builder.setUrl("/matche/user/userApi/VideoMatchCancel");
            builder.buildSync(BaseResponse.class).execute();
        }
        resetMatchState();
        dispatchAction(VideoMatchActionEnum.CANCEL_MATCHINTG);
        return true;
    }

    /**
     * Two dispatches before the handler runs deliver the later action twice, because each message
     * reads lastAction when it is processed.
     */
    public void dispatchAction(VideoMatchActionEnum action) {
        lastAction = action;
        eventHandler.sendEmptyMessage(0);
    }

    public void removeMatchActionListener(IMatchActionListener listener) {
        if (matchListeners != null) {
            matchListeners.remove(listener);
        }
    }

    public void refuseMatch(String channelId, long destUserId) {
        RestClientBuilder net = RestClient.builder();
        net.setUrl("/matche/user/userApi/VideoMatchRefuse");
        net.addParam("channel_id", channelId);
        net.addParam("target_user_id", destUserId);
        net.buildSync(BaseResponse.class).execute();
    }

    /**
     * Registering this manager on the room is what routes onUserOff and onExit back here.
     */
    public VoiceStatus startVoice(long startTime, String channelName, String voiceToken) {
        this.voiceStatus = createVoiceStatus(startTime, channelName, voiceToken);
        voiceStatus.getEngineRoom().addListener(this);
        return this.voiceStatus;
    }

    public void stopVoiceEngine() {
        VoiceEngineManager.getInstance().release();
    }

    /**
     * Synchronised so concurrent callers see a consistent charged flag. charged becomes true only
     * for an accepted call whose matchInfo is still set; once charged, later calls return null
     * without sending a request.
     */
    public synchronized VideoChargeResponse chargeCall(String channel_id) {
        if (!charged) {
            LogUtil.i("alex_videomatch", "开始扣费 channelId:" + channel_id);
            RestClientBuilder net = RestClient.builder();
            net.addParam("channel_id", channel_id);
            net.setUrl("/matche/user/userApi/VideoMatchCharge");
            VideoChargeResponse response = net.buildSync(VideoChargeResponse.class).execute();
            if (matchAccepted && matchInfo != null) {
                charged = true;
            }
            return response;
        }
        return null;
    }

    /**
     * The engine is stopped first, then the wait for the charge runs, and cleanup is posted to the
     * main thread last.
     */
    public void forceLeave() {
        LogUtil.d("alex_videomatch", "强制离开");
        stopVoiceEngine();
        waitForChargeDone(0);
        eventHandler.sendEmptyMessage(1);
    }

    /**
     * Polls at most 10 times at 200 ms, about 2 s in all, then returns whether or not the charge
     * has finished. Callers must not run this on a thread they cannot block.
     */
    private void waitForChargeDone(long time) {
        lastChargedTime = time;
        cancelTimer();
        if(chargingInProgress){
            LogUtil.d("alex_videomatch","等待扣费完成");
        }
        int j = 0;
        while (chargingInProgress){
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            j++;
            if(j>=10){
                break;
            }
        }
        LogUtil.d("alex_videomatch","扣费完成");
    }

    /**
     * Network failures are swallowed so teardown always happens. resetAll is called directly here
     * rather than through message 1, so onVideoEnd's navigation and VIP event do not run.
     */
    public boolean hangupVideo(String channelId, long destUserId) {
        long callTime = 0;
        if (voiceStatus != null) {
            callTime = (SystemClock.elapsedRealtime() - this.voiceStatus.getCreatedTime()) / 1000;
        }
        LogUtil.d("alex_videomatch", "挂断视频");
        try {
            RestClientBuilder net = RestClient.builder();
            net.setUrl("/matche/user/userApi/VideoMatchHangup");
            net.addParam("channel_id", channelId);
            net.addParam("target_user_id", destUserId);
            net.addParam("duration", callTime);
            net.buildSync(BaseResponse.class).execute();
        } catch (Exception e) {

        }
        stopVoiceEngine();
        waitForChargeDone(callTime);
        resetAll();
        return true;
    }


    /**
     * 对方主动挂断
     */
    public void onPeerHangup() {
        LogUtil.d("alex_videomatch", "对方挂断了");
        endMatch(false);
    }

    public void clearMatchInfo() {
        matchInfo = null;
        resetAll();
    }

    /**
     * With needNotice the server is told with a duration of 0. Both callbacks post the same
     * hang-up event and message 1, so cleanup runs even if the background work throws.
     */
    public void endMatch(boolean needNotice) {
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {

            @Override
            public Object fetchValueSync() throws Exception {
                if (matchInfo != null && needNotice) {
                    hangupVideoNoCharge(matchInfo.getChannelId(), matchInfo.getUserBase().getUserId());
                }
                stopVoiceEngine();
                long callTime = 0;
                if (voiceStatus != null) {
                    callTime = (SystemClock.elapsedRealtime() - voiceStatus.getCreatedTime()) / 1000;
                }
                waitForChargeDone(callTime);
                return null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

                MatchVideoHangupEvent event = new MatchVideoHangupEvent();
                EventBus.getDefault().post(event);
                eventHandler.sendEmptyMessage(1);
            }

            @Override
            public void onGetValueSuccessful(Object o) {
                MatchVideoHangupEvent event = new MatchVideoHangupEvent();
                EventBus.getDefault().post(event);
                eventHandler.sendEmptyMessage(1);
            }

        }, VideoMatchManager.class);
    }

    public void hangupVideoNoCharge(String channelId, long destUserId) {
        // Always reported as 0 seconds, whatever the real call length was.
        int callTime = 0;

        try {
            RestClientBuilder net = RestClient.builder();
            net.setUrl("/matche/user/userApi/VideoMatchHangup");
            net.addParam("channel_id", channelId);
            net.addParam("target_user_id", destUserId);
            net.addParam("duration", callTime);
            net.buildSync(BaseResponse.class).execute();
        } catch (Exception e) {

        }
    }

    public boolean hangupCall(String channelId, long destUserId) {
        LogUtil.d("alex_videomatch", "准备调挂断接口");
        long callTime = 0;
        if (voiceStatus != null) {
            callTime = (SystemClock.elapsedRealtime() - this.voiceStatus.getCreatedTime()) / 1000;
        }
        // The server is only told when a match is recorded, but the engine stop, charge wait and
        // cleanup message always follow.
        if (matchInfo != null) {
            LogUtil.d("alex_videomatch", "挂断视频,时长：" + callTime);
            RestClientBuilder net = RestClient.builder();
            net.setUrl("/matche/user/userApi/VideoMatchHangup");
            net.addParam("channel_id", channelId);
            net.addParam("target_user_id", destUserId);
            net.addParam("duration", callTime);
            net.buildSync(BaseResponse.class).execute();
        }
        stopVoiceEngine();
        // 先关电话,后等待扣费的线程
        waitForChargeDone(callTime);
        eventHandler.sendEmptyMessage(1);
        return true;
    }

    /**
     * Navigation is requested before the state flags change; ENTER_VIDEO_PAGE reaches listeners
     * later through the handler.
     */
    public void openVideoPage(Context context) {
        ARouter.getInstance()
                .build("/video/data")
                .navigation(context);
        onMatchAccepted();
        dispatchAction(VideoMatchActionEnum.ENTER_VIDEO_PAGE);
    }

    public MatchConfig getMatchConfig() {
        return matchConfig;
    }

    public boolean isMatchPaused() {
        return matchPaused;
    }

    public boolean isMatchAccepted() {
        return matchAccepted;
    }

    @Nullable
    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchPaused(boolean matchPaused) {
        this.matchPaused = matchPaused;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setPendingCancel(boolean pendingCancel) {
        this.pendingCancel = pendingCancel;
    }

    public void setDownloadingVideo(boolean downloadingVideo) {
        this.downloadingVideo = downloadingVideo;
    }

    /**
     * Charging applies only to scene 0 matches and needs both matchInfo and the config; the VIP
     * gender rule comes from isMatchAllowed.
     */
    public boolean canCharge() {
        return matchInfo != null && matchConfig != null
                && isMatchAllowed() && matchInfo.getScene() == 0;
    }

    public boolean isStartingMatch() {
        return startingMatch;
    }

    public void setStartingMatch(boolean startingMatch) {
        this.startingMatch = startingMatch;
    }

    public boolean isMatchStarted() {
        return matchStarted;
    }

    public int getFreeMatchCount() {
        return freeMatchCount;
    }

    public void setFreeMatchCount(int freeMatchCount) {
        this.freeMatchCount = freeMatchCount;
    }

    public int getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public VipManager.VipInfo getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipManager.VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * 视频相关
     */
    public interface IMatchActionListener {
        void onAction(VideoMatchActionEnum action);
    }


    /**
     * The hang-up event is posted at once on the calling thread, while forceLeave, which can block
     * for about 2 s, runs through executeOnClassThread.
     */
    public void onConnectionLost() {
        //掉线了
        LogUtil.d("alex_videomatch", "连接丢失挂断");

        MatchVideoHangupEvent event = new MatchVideoHangupEvent();
        EventBus.getDefault().post(event);
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {

            @Override
            public Object fetchValueSync() throws Exception {
                forceLeave();
                return null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
            }

            @Override
            public void onGetValueSuccessful(Object o) {
            }

        }, VideoMatchManager.class);

    }

    /**
     * Per-call state: the creation clock time and mute flags exposed as LiveData. postValue
     * updates the value asynchronously on the main thread, so getValue can return the old value
     * until that update has run.
     */
    public static final class VoiceStatus {
        private final long createdTime;

        @Nonnull
        private MutableLiveData<Boolean> micMuteState = new MutableLiveData<>(false);

        @Nonnull
        private MutableLiveData<Boolean>cameraMuteState = new MutableLiveData<>(false);
        private final AbsEngineRoomInfo engineRoom;

        private VoiceStatus(AbsEngineRoomInfo engineRoom) {
            this.createdTime = SystemClock.elapsedRealtime();
            this.engineRoom = engineRoom;
        }

        public LiveData<Boolean> getMicMuteState() {
            return micMuteState;
        }

        public LiveData<Boolean> getCameraMuteState() {
            return cameraMuteState;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public AbsEngineRoomInfo getEngineRoom() {
            return engineRoom;
        }

        public void setMicMuted(boolean muted) {
            this.micMuteState.postValue(muted);
        }

        public void setCameraMuted(Boolean muted) {
            this.cameraMuteState.postValue(muted);
        }

    }

    /**
     * Same pattern as setMicMute: needs a non-null voiceStatus and only calls the engine when the
     * stored camera state differs.
     */
    public void setCameraMute(boolean b) {
        Boolean isMuted = voiceStatus.cameraMuteState.getValue();
        if (isMuted == b) {
            return;
        }
        VoiceEngineManager.getInstance().muteLocalVideo(b);
        voiceStatus.setCameraMuted(b);
    }

    /**
     * Needs a non-null matchInfo. The match is refused on the server, then the engine is stopped
     * and message 1 runs onVideoEnd.
     */
    public void hangupMatchedUser() {
        refuseMatch(matchInfo.getChannelId(), matchInfo.getUserBase().getUserId());
        stopVoiceEngine();
        eventHandler.sendEmptyMessage(1);
    }

    public void onAppBackground() {
        LogUtil.i("alex_videomatch", "home去后台了");
        // Only an active search is cancelled; a call in progress is left running. The blocking
        // cancel request runs through executeOnClassThread.
        if (isMatchStarted()) {
            LogUtil.i("alex_videomatch", "home去后台了取消匹配");
            CommonToast.show(KlCore.getContext().getString(R.string.you_left_videomatch));
            RxTools2Kt.executeOnClassThread(new IExec<Object>() {

                @Override
                public Object fetchValueSync() throws Exception {
                    cancelMatching();
                    return null;
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                }

                @Override
                public void onGetValueSuccessful(Object o) {
                }

            }, VideoMatchManager.class);
        }
    }
}
