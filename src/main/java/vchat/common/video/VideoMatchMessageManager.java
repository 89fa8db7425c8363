/*
 * Turns incoming match-call IM messages into one of three outcomes: opening the match video page,
 * hanging up the current match, or refusing the new one. onMatchMessage picks a path by call type.
 * enterMatchRoom may first download a video on a background thread. joinMatchRoom ends any
 * accepted match before dispatchMatchInfo checks for an ongoing call or voice room.
 * dispatchMatchWhenReady then opens the page, or refuses when the app is backgrounded. All shared
 * state (accepted flag, current MatchInfo, started and downloading flags) lives in the
 * VideoMatchManager singleton.
 */
package vchat.common.video;

import android.text.TextUtils;

import com.kevin.core.app.AppManager;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.AppUtils;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;

import io.rong.imlib.model.MessageContent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.entity.matchvideo.MatchInfo;
import vchat.common.event.MatchVideoEvent;
import vchat.common.event.MatchVideoHangupEvent;
import vchat.common.greendao.im.ImMatchCallMessageBean;
import vchat.common.manager.DownloadHelper;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.voice.manager.RoomManager;
import vchat.common.widget.CommonToast;

public class VideoMatchMessageManager {

    /**
     * Lazily created through the holder class, so the single instance is built on first call.
     */
    public static VideoMatchMessageManager getInstance() {
        return VideoMatchMessageManager.HOLDER.INSTANCE;
    }

    private static final class HOLDER {
        public static final VideoMatchMessageManager INSTANCE = new VideoMatchMessageManager();
    }

    /**
     * True only while a match is accepted and the stored MatchInfo has the same channel id as the
     * message, which lets a hang-up for some other channel be ignored.
     */
    private boolean isInCurrentVideoChannel(ImMatchCallMessageBean bean) {
        boolean matchAccepted = VideoMatchManager.getInstance().matchAccepted;
        if (matchAccepted) {
            MatchInfo info = VideoMatchManager.getInstance().getMatchInfo();
            if (info != null && bean.channelId.equals(info.getChannelId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The type passed on is 0 for an MCN start and 1 for a direct enter; later steps use it to
     * choose between refuseMatch and hangupVideoNoCharge when the match cannot be shown.
     */
    public void onMatchMessage(MessageContent messageContent, int leftCount, long sendTime) {
        ImMatchCallMessageBean bean = (ImMatchCallMessageBean) messageContent;
        LogUtil.e("dev_videomatch", "来了视频匹配的消息:" + bean.toString() + " leftCount:" + leftCount + " senttime:" + sendTime);
        // Only a message with leftCount of zero is acted on; any message with a positive count is
        // logged and dropped.
        if (leftCount > 0) {
            //只处理最后一条
            return;
        }
        if (bean.callType == ImMatchCallMessageBean.CallType.MATCH_CALL_MCN_START) {
            // 匹配到达人了
            LogUtil.i("dev_videomatch", "达人收到匹配视频消息");
            enterMatchRoom(bean, 0);
        } else if (bean.callType == ImMatchCallMessageBean.CallType.MATCH_CALL_END) {
            if (isInCurrentVideoChannel(bean)) {
                // 对方挂断了
                LogUtil.i("dev_videomatch", "收到对方挂断消息");
                VideoMatchManager.getInstance().onPeerHangup();
            } else {
                LogUtil.i("dev_video", "在通话的时候来了个挂断的消息，但不在一个频道，channelId:" + bean.channelId);
            }
        } else if (bean.callType == ImMatchCallMessageBean.CallType.MATCH_CALL_DERECT_ENTER) {
            // A direct-enter message is used only while matching has been started; otherwise it is
            // logged and dropped.
            if (VideoMatchManager.getInstance().isMatchStarted()) {
                //普通用户接收到直接进入房间的信息
                enterMatchRoom(bean, 1);
            } else {
                LogUtil.i("dev_videomatch", "不在匹配页面，消息忽略");
            }
        }
    }

    private void enterMatchRoom(ImMatchCallMessageBean bean, int type) {
        // Only direct-enter messages with a non-empty video_url take the download path; MCN starts
        // always join at once.
        if (bean.callType == ImMatchCallMessageBean.CallType.MATCH_CALL_DERECT_ENTER && !TextUtils.isEmpty(bean.video_url)) {
            //普通用户先下载视频
            downloadVideoThenEnter(bean, type);
        } else {
            joinMatchRoom(bean, type);
        }
    }

    private void downloadVideoThenEnter(ImMatchCallMessageBean bean, int type) {
        // The downloading flag is raised before the background work begins and lowered in either
        // callback when the match is still running.
        VideoMatchManager.getInstance().setDownloadingVideo(true);
        String videoUrl = bean.video_url;
        RxTools2Kt.executeOnClassThread(new IExec<String>() {

            @Override
            public String fetchValueSync() throws Exception {
                DownloadHelper helper = new DownloadHelper();
                // The cache file name is the MD5 of the URL, so the same URL always maps to the
                // same file in the app cache directory.
                final File file = new File(KlCore.getApplicationContext().getCacheDir().getAbsolutePath(), MD5.md5(videoUrl));
                LogUtil.d("dev_videomatch", "下载" + file);
                helper.downloadSync(videoUrl, file);
                LogUtil.d("dev_videomatch", "下载成功 地址:" + file.getAbsolutePath());
                return file.getAbsolutePath();
            }

            @Override
            public void onGetValueSuccessful(String value) {
                // If matching was stopped while the download ran, the result is discarded and no
                // room is joined.
                if (!VideoMatchManager.getInstance().isMatchStarted()) {
                    LogUtil.i("dev_videomatch", "已经取消了");
                    return;
                }
                // Overwriting video_url with the local path makes toMatchInfo copy the downloaded
                // file's path into MatchInfo.
                bean.video_url = value;
                VideoMatchManager.getInstance().setDownloadingVideo(false);
                //下载成功的，传递视频的本地地址
                joinMatchRoom(bean, type);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException value) {
                if (!VideoMatchManager.getInstance().isMatchStarted()) {
                    LogUtil.i("dev_videomatch", "已经取消了");
                    return;
                }
                // On failure video_url still holds the remote address, so the match proceeds with
                // the original URL.
                VideoMatchManager.getInstance().setDownloadingVideo(false);
                //下载失败的，仍传递原来的视频地址
                joinMatchRoom(bean, type);
            }
        }, VideoMatchMessageManager.class);
    }

    /**
     * When a match is already accepted, it is hung up before the new match is dispatched;
     * otherwise dispatch is immediate.
     */
    private void joinMatchRoom(ImMatchCallMessageBean bean, int type) {
        if (isAlreadyInVideo(bean)) {
            //挂断之前的，再进入
            hangUpAndEnter(bean, type);
        } else {
            LogUtil.i("dev_videomatch", "匹配成功，进入房间");
            dispatchMatchInfo(toMatchInfo(bean), type);
        }
    }

    /**
     * Returns true whenever a match is accepted and MatchInfo exists, whatever the channel; the
     * channel comparison only picks the log text.
     */
    private boolean isAlreadyInVideo(ImMatchCallMessageBean bean) {
        boolean matchAccepted = VideoMatchManager.getInstance().matchAccepted;
        if (matchAccepted) {
            LogUtil.e("dev_videomatch", "已经在视频了，又来一个");
            MatchInfo info = VideoMatchManager.getInstance().getMatchInfo();
            if (info != null) {
                if (bean.channelId.equals(info.getChannelId())) {
                    LogUtil.e("dev_videomatch", "有一个视频在同一个频道，先退出再加入");
                } else {
                    LogUtil.e("dev_videomatch", "有一个视频在不同频道，先退出再加入，老channelId:" + info.getChannelId());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The hang-up event is posted first, then hangupVideo runs for the old channel off the main
     * path. The new match is dispatched on success and on error alike. If MatchInfo is null by
     * now, dispatch happens directly.
     */
    private void hangUpAndEnter(ImMatchCallMessageBean bean, int type) {
        final MatchInfo matchInfo = VideoMatchManager.getInstance().getMatchInfo();
        if (matchInfo != null) {
            MatchVideoHangupEvent hangupEvent = new MatchVideoHangupEvent();
            EventBus.getDefault().post(hangupEvent);
            RxTools2Kt.executeOnClassThread(new IExec<Object>() {

                @Override
                public Object fetchValueSync() throws Exception {
                    VideoMatchManager.getInstance().hangupVideo(matchInfo.getChannelId(), matchInfo.getUserBase().getUserId());
                    return true;
                }

                @Override
                public void onGetValueSuccessful(Object value) {
                    MatchInfo info = toMatchInfo(bean);
                    dispatchMatchInfo(info, type);
                }

                @Override
                public void onGetValueError(@NotNull LocaleException value) {
                    MatchInfo info = toMatchInfo(bean);
                    dispatchMatchInfo(info, type);
                }
            }, VideoMatchMessageManager.class);
        } else {
            MatchInfo info = toMatchInfo(bean);
            dispatchMatchInfo(info, type);
        }
    }

    /**
     * Checks run in this order: an active call from the video service provider means the match is
     * rejected. Being in a voice room means leaving it first. In any other case the match is
     * dispatched at once.
     */
    private void dispatchMatchInfo(final MatchInfo info, final int type) {
        if (ProviderFactory.getInstance().getVideoServiceProvider().getCallStatus()) {
            // Type 0 (MCN start) goes to refuseMatch; type 1 (direct enter) goes to
            // hangupVideoNoCharge.
            if (type == 0) {
                hangUpMatchCall(info);
            } else {
                declineMatchCall(info);
            }
        } else if (RoomManager.getInstance().isInRoom() && RoomManager.getInstance().getCurrentRoom() != null) {
            // Leaving the voice room runs off the main path. Only a successful leave shows the
            // toast and continues the dispatch. An error ends the flow with nothing dispatched.
            RxTools2Kt.executeOnClassThread(new IExec<Object>() {
                @Override
                public Object fetchValueSync() throws Exception {
                    return RoomManager.getInstance().leaveRoom(RoomManager.getInstance().getCurrentRoom());
                }

                @Override
                public void onGetValueSuccessful(Object value) {
                    CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.you_left_chatroom));
                    dispatchMatchWhenReady(info, type);
                }

                @Override
                public void onGetValueError(@NotNull LocaleException value) {

                }
            }, VideoMatchMessageManager.class);
        } else {
            dispatchMatchWhenReady(info, type);
        }
    }

    private void dispatchMatchWhenReady(MatchInfo info, int type) {
        // Counts as background only if the app is in the background and a current activity still
        // exists. A null current activity takes the foreground branch.
        boolean isBackground = AppUtils.isBackground(KlCore.getApplicationContext()) && AppManager.getInstance().currentActivity() != null;
        if (isBackground) {
            if (type == 0) {
                hangUpMatchCall(info);
            } else {
                declineMatchCall(info);
            }
        } else {
            // The event is posted and MatchInfo is stored before the page opens, so the opened
            // page can read the new match through VideoMatchManager.
            MatchVideoEvent event = new MatchVideoEvent();
            EventBus.getDefault().post(event);
            VideoMatchManager.getInstance().setMatchInfo(info);
            VideoMatchManager.getInstance().openVideoPage(AppManager.getInstance().currentActivity());
        }
    }

    /**
     * Copies channel, coin, token and user for every type. Scene is 1 for an MCN start and 0 for a
     * direct enter. Only direct enters get video URL, play seconds and the last-free-match flag,
     * which is true when match mode equals 1.
     */
    private MatchInfo toMatchInfo(ImMatchCallMessageBean bean) {
        MatchInfo matchInfo = new MatchInfo();
        matchInfo.setChannelId(bean.channelId);
        matchInfo.setGiveCoin(bean.give_x_coin);
        matchInfo.setToken(bean.room_token);
        matchInfo.setUserBase(bean.user);
        if (bean.callType == ImMatchCallMessageBean.CallType.MATCH_CALL_MCN_START) {
            matchInfo.setScene(1);
        } else if (bean.callType == ImMatchCallMessageBean.CallType.MATCH_CALL_DERECT_ENTER) {
            matchInfo.setVideoUrl(bean.video_url);
            matchInfo.setPlaySecond(bean.close_second);
            matchInfo.setScene(0);
            matchInfo.setLastFreeMatch(VideoMatchManager.getInstance().getMatchMode() == 1);
        }
        return matchInfo;
    }

    /**
     * Calls refuseMatch for the channel and user in the background and ignores both the result and
     * any error.
     */
    private void hangUpMatchCall(final MatchInfo info) {
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                VideoMatchManager.getInstance().refuseMatch(info.getChannelId(), info.getUserBase().getUserId());
                return true;
            }

            @Override
            public void onGetValueSuccessful(Object value) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException value) {

            }
        }, VideoMatchMessageManager.class);
    }

    /**
     * Calls hangupVideoNoCharge for the channel and user in the background; success and error
     * callbacks do nothing.
     */
    private void declineMatchCall(final MatchInfo info) {
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {

            @Override
            public Object fetchValueSync() throws Exception {
                VideoMatchManager.getInstance().hangupVideoNoCharge(info.getChannelId(), info.getUserBase().getUserId());
                return true;
            }

            @Override
            public void onGetValueSuccessful(Object value) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException value) {

            }
        }, VideoMatchMessageManager.class);
    }

}
