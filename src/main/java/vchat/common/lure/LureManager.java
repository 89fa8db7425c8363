/*
 * Singleton around a time-limited offer. It fetches the offer synchronously from the server and,
 * for some source values, pre-downloads the cover videos into the cache directory on a background
 * thread keyed to this class. It also sends a text message to each online user. When a user is
 * missing from the local relation store, the contact is requested from the network first.
 * showPayDialog chains a payment dialog to a free-VIP dialog. All cover downloads go through one
 * shared DownloadHelper.
 */
package vchat.common.lure;

import androidx.fragment.app.FragmentManager;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.MD5;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.callback.IRequestCallBack;
import vchat.common.constant.Values;
import vchat.common.entity.LureCoverUsers;
import vchat.common.entity.LureInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.manager.DownloadHelper;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.widget.dialog.GetFreeVipDialog;
import vchat.common.widget.dialog.PayChannelListDialog;

public class LureManager {
    /**
     * Shared by every cover download of the single instance.
     */
    private DownloadHelper downloadHelper = new DownloadHelper();

    public void handleLureInfo(LureInfo lureInfo) {
    }

    /**
     * Blocks the calling thread until the response is parsed into LureInfo; the argument is sent
     * as the "source" parameter, and any exception from the request reaches the caller.
     */
    public LureInfo fetchLureInfo(int pullInterval) throws Exception {
        RestClientBuilder builder = RestClient.builder();
        builder.addParam("source", pullInterval);
        builder.setUrl("/matche/user/userApi/GetTimeLimitedOffer");
        LureInfo lureInfo = builder.buildSync(LureInfo.class).getMethod();
        // Only sources 2 and 3 trigger cover preloading, which runs asynchronously, so the offer
        // is returned without waiting for downloads.
        if (pullInterval == 2 || pullInterval == 3) {
            preloadCovers(lureInfo);
        }
        return lureInfo;
    }

    private void preloadCovers(final LureInfo lureInfo) {
        // Runs on the thread that RxTools2Kt assigns to LureManager.class; the success and error
        // callbacks are empty, so the caller never sees download results.
        RxTools2Kt.executeOnClassThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                // getCovers is dereferenced without a check; only the user list itself may be
                // null.
                List<LureCoverUsers> coverUsers = lureInfo.getCovers().getCoverUsers();
                if (coverUsers != null) {
                    int size = coverUsers.size();
                    // count equal to the list size with offset 0 selects every cover.
                    downloadCovers(lureInfo, size, 0);
                }
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object value) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        }, LureManager.class);
    }

    /**
     * A user found locally by ryId is messaged at once. Otherwise the user is requested by userId,
     * and the message is sent only if that request succeeds.
     */
    private void sendMatchMessage(final String text, final UserBase userBase) {
        String ryId = userBase.getRyId();
        UserBase baseInfo = ProviderFactory.getInstance().getRelationProvider().findByRyId(ryId);
        if (baseInfo != null) {
            LogUtil.verbose("dev_match", "本地有人，去发送");
            sendMessageToUser(text, userBase);
        } else {
            LogUtil.verbose("dev_match", "本地没人，去网络取");
            ContactUpdateManager.getInstance().requestUserById(userBase.getUserId(), new IRequestCallBack<UserBase>() {
                @Override
                public void onFailed(UserBase value) {
                    LogUtil.verbose("dev_match", "没拉到联系人，发送喜欢消息失败了");
                }

                @Override
                public void onSuccess(UserBase data) {
                    LogUtil.verbose("dev_match", "从网络取到了，去发送");
                    sendMessageToUser(text, userBase);
                }
            });
        }
    }

    /**
     * Each user is handled independently, so an empty list sends nothing.
     */
    public void sendMatchMessages(final String text, List<LureInfo.OnlineUser> onlineUsers) {
        for (UserBase onlineUser : onlineUsers) {
            sendMatchMessage(text, onlineUser);
        }
    }

    /**
     * Sends the text in a private conversation addressed by the user's ryId.
     */
    private void sendMessageToUser(final String text, final UserBase userBase) {
        ProviderFactory.getInstance().getMessageSenderProvider()
                .sendTextMessage(Values.privateConversationType, userBase.getRyId(), userBase, text);
    }

    public void showPayDialog(FragmentManager fragmentManager, LureInfo lureInfo) {
        PayChannelListDialog listDialog = new PayChannelListDialog(lureInfo.getProduct(), "27");
        // When the payment dialog fires its callback, the free-VIP dialog is shown on the same
        // FragmentManager.
        listDialog.setCallBack(() -> {
            GetFreeVipDialog getFreeVipDialog = new GetFreeVipDialog("112");
            getFreeVipDialog.show(fragmentManager);
        });
        listDialog.show(fragmentManager);
    }

    /**
     * The cache file is named by the MD5 of the URL, so the same URL always maps to the same file.
     * The download blocks, and setNativeFile runs only after it finishes, so a failed download
     * throws and leaves the cover's file unset.
     */
    public void downloadCoverVideo(LureCoverUsers coverUsers) throws Exception {
        String videoUrl = coverUsers.getVideoUrl();
        File videoFile = new File(KlCore.getApplicationContext().getCacheDir().getAbsolutePath(), MD5.md5(videoUrl));
        LogUtil.info("dev_download", "下载" + videoFile);
        downloadHelper.downloadSync(videoUrl, videoFile);
        LogUtil.info("dev_download", "下载成功" + videoFile);
        coverUsers.setNativeFile(videoFile);
    }

    /**
     * Downloads covers at indexes offset through offset+count-1 inclusive. Example: count 2,
     * offset 1 gives endIndex 2, so items 1 and 2. Indexes past the list end are simply never
     * reached, and a negative count selects nothing. An exception on one cover stops the rest.
     */
    public void downloadCovers(LureInfo lureInfo, int count, int offset) throws Exception {
        if (count == 0) {
            return;
        }
        List<LureCoverUsers> coverUsers = lureInfo.getCovers().getCoverUsers();
        if (coverUsers != null) {
            int size = coverUsers.size();
            int endIndex = count + offset - 1;
            for (int i = 0; i < size; i++) {
                if (i < offset || i > endIndex) {
                    continue;
                }
                downloadCoverVideo(coverUsers.get(i));
            }
        }
    }

    /**
     * Lazily creates the single LureManager when getInstance first loads this holder class.
     */
    private static final class HOLDER {
        public static final LureManager INSTANCE = new LureManager();
    }

    public static LureManager getInstance() {
        return HOLDER.INSTANCE;
    }
}
