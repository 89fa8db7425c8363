package com.meizu.cloud.pushsdk.platform.push;

import android.content.Context;

import com.meizu.cloud.pushsdk.common.thread.executor.ExecutorProvider;
import com.meizu.cloud.pushsdk.network.core.NetworkResult;
import com.meizu.cloud.pushsdk.platform.request.AckRequest;
import com.meizu.cloud.pushsdk.platform.request.NotificationRequest;
import com.meizu.cloud.pushsdk.platform.request.NotifyRequest;
import com.meizu.cloud.pushsdk.platform.request.PushRequest;
import com.meizu.cloud.pushsdk.platform.request.StatsRequest;
import com.meizu.cloud.pushsdk.platform.request.TokenRequest;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

public class PlatformPushManager {
    private static PlatformPushManager instance;
    private boolean async = true;
    private Context context;
    private PushRequest pushRequest;
    private StatsRequest statsRequest;
    private AckRequest ackRequest;
    private TokenRequest tokenRequest;
    private NotifyRequest notifyRequest;
    private ScheduledExecutorService executor;
    private UploadManager2 uploadManager;

    /**
     * Defaults async to true.
     */
    public PlatformPushManager(Context context, boolean useDefaultScheduledExecutor) {
        this(context, useDefaultScheduledExecutor, true);
    }

    /**
     * 构造函数
     *
     * @param context                     上下文
     * @param useDefaultScheduledExecutor 使用默认的线程池执行器
     * @param async                       是否异步
     */
    public PlatformPushManager(Context context, boolean useDefaultScheduledExecutor, boolean async) {
        // Only the application context is kept, so this manager, and the singleton built from it,
        // never holds on to a shorter-lived context passed in by the caller.
        this.context = context.getApplicationContext();
        this.uploadManager = new UploadManager2(this.context);
        // Without the default executor the field stays null, and that null is handed to every
        // request built below.
        if (useDefaultScheduledExecutor) {
            this.executor = (ScheduledExecutorService) ExecutorProvider.getExecutor();
        }
        this.async = async;
        pushRequest = new PushRequest(this.context, this.uploadManager, this.executor, this.async);
        statsRequest = new StatsRequest(this.context, this.uploadManager, this.executor, this.async);
        ackRequest = new AckRequest(this.context, this.uploadManager, this.executor, this.async);
        notifyRequest = new NotifyRequest(this.context, this.uploadManager, this.executor, this.async);
        tokenRequest = new TokenRequest(this.context, this.uploadManager, this.executor, this.async);
        new NotificationRequest(this.context, this.executor, this.async);
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return 实例
     */
    public static PlatformPushManager getInstance(Context context) {
        // The context is used only on the first call; later calls return the existing instance
        // whatever context they pass. The singleton always uses the default executor and async
        // mode.
        if (instance == null) {
            synchronized (PlatformPushManager.class) {
                if (instance == null) {
                    instance = new PlatformPushManager(context, true);
                }
            }
        }
        return instance;
    }

    /**
     * 注册设备
     *
     * @param appId    应用id
     * @param appKey   应用key
     * @param deviceId 设备id
     * @return 是否注册成功
     */
    public boolean registerDevice(String appId, String appKey, String deviceId) {
        pushRequest.setAppId(appId);
        pushRequest.setAppKey(appKey);
        pushRequest.setPushId(deviceId);
        return pushRequest.execute();
    }

    /**
     * 注销设备
     *
     * @param appId     应用id
     * @param appKey    应用key
     * @param deviceId  设备id
     * @param packageId 包id
     * @return 是否注销成功
     */
    public boolean unregisterDevice(String appId, String appKey, String deviceId, String packageId) {
        // One AckRequest is shared with sendWithFlags and sendWithOption, so each call overwrites
        // the fields set by the others. The flag is not set here, so whatever flag the last of
        // those calls set stays on the request.
        ackRequest.setAppId(appId);
        ackRequest.setAppKey(appKey);
        ackRequest.setPushId(deviceId);
        ackRequest.setPackageId(packageId);
        // sendWithFlags writes its type into this same mode field, so it can reach the fixed modes
        // 2 and 3 used here and in sendWithOption.
        ackRequest.setMode(2);
        return ackRequest.execute();
    }

    /**
     * 更新标签
     *
     * @param appId    应用id
     * @param appKey   应用key
     * @param pushId 设备id
     * @return 是否更新成功
     */
    public boolean updateTags(String appId, String appKey, String pushId) {
        statsRequest.setAppId(appId);
        statsRequest.setAppKey(appKey);
        statsRequest.setPushId(pushId);
        return statsRequest.execute();
    }

    /**
     * 上报状态
     * @param pushId 推送ID
     * @param packageName 包名
     * @return boolean
     */

    public boolean reportStatus(String pushId, String packageName) {
        // A new NotificationRequest is built per call, so no field carries over between calls and
        // setDebug never reaches it.
        NotificationRequest request = new NotificationRequest(this.context, this.executor, this.async);
        request.setMode(2);
        request.setPackageName(packageName);
        request.setPushId(pushId);
        return request.execute();
    }

    /**
     * 推送标签
     * @param pushId 推送ID
     * @param notifyIds 推送Ids
     * @return boolean
     */
    public boolean sendWithIds(String pushId, int... notifyIds) {
        // Called with no ids, the varargs arrive as an empty array, not null.
        NotificationRequest request = new NotificationRequest(this.context, this.executor, this.async);
        request.setNotifyIds(notifyIds);
        request.setPushId(pushId);
        request.setMode(1);
        return request.execute();
    }

    /**
     * 推送
     * @param deviceId deviceID
     * @return boolean
     */
    public boolean sendSimple(String deviceId) {
        NotificationRequest request = new NotificationRequest(this.context, this.executor, this.async);
        request.setMode(0);
        request.setPushId(deviceId);
        return request.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param packageId packageID
     * @param type 类型
     * @param notify 是否通知
     * @return boolean
     */

    public boolean sendWithFlags(String appId, String appKey, String pushId, String packageId, int type, boolean notify) {
        AckRequest ackRequest = this.ackRequest;
        ackRequest.setAppId(appId);
        ackRequest.setAppKey(appKey);
        ackRequest.setPushId(pushId);
        ackRequest.setPackageId(packageId);
        // The caller's type is written to the mode unchecked.
        ackRequest.setMode(type);
        ackRequest.setFlag(notify);
        return ackRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param packageId packageID
     * @param autoClearPush 是否自动清除push
     * @return boolean
     */

    public boolean sendWithOption(String appId, String appKey, String pushId, String packageId, boolean autoClearPush) {
        AckRequest ackRequest = this.ackRequest;
        ackRequest.setAppId(appId);
        ackRequest.setAppKey(appKey);
        ackRequest.setPushId(pushId);
        ackRequest.setPackageId(packageId);
        ackRequest.setMode(3);
        ackRequest.setFlag(autoClearPush);
        return ackRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param statsData 统计数据
     * @param channelFrom 渠道
     * @return boolean
     */

    public boolean reportMessage(String appId, String appKey, String pushId, String statsData, String channelFrom) {
        // One NotifyRequest is shared by the four report methods below; each overwrites appId,
        // appKey, pushId, statsData and mode.
        NotifyRequest notifyRequest = this.notifyRequest;
        notifyRequest.setAppId(appId);
        notifyRequest.setAppKey(appKey);
        notifyRequest.setPushId(pushId);
        notifyRequest.setStatsData(statsData);
        notifyRequest.setMode(0);
        notifyRequest.setChannelFrom(channelFrom);
        return notifyRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param statsData 统计数据
     * @param channelFrom 渠道
     * @return boolean
     */

    public boolean reportClickWithPayload(String appId, String appKey, String pushId, String statsData, String channelFrom) {
        NotifyRequest notifyRequest =  this.notifyRequest;
        notifyRequest.setAppId(appId);
        notifyRequest.setAppKey(appKey);
        notifyRequest.setPushId(pushId);
        notifyRequest.setStatsData(statsData);
        notifyRequest.setMode(1);
        notifyRequest.setChannelFrom(channelFrom);
        return notifyRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param statsData 统计数据
     * @return boolean
     */

    public boolean reportArrival(String appId, String appKey, String pushId, String statsData) {
        // channelFrom is not set here, so the value from the last reportMessage or
        // reportClickWithPayload call stays on the shared request. The same holds for
        // reportDisplay.
        NotifyRequest notifyRequest = this.notifyRequest;
        notifyRequest.setAppId(appId);
        notifyRequest.setAppKey(appKey);
        notifyRequest.setPushId(pushId);
        notifyRequest.setStatsData(statsData);
        notifyRequest.setMode(2);
        return notifyRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param statsData 统计数据
     * @return boolean
     */

    public boolean reportDisplay(String appId, String appKey, String pushId, String statsData) {
        NotifyRequest notifyRequest = this.notifyRequest;
        notifyRequest.setAppId(appId);
        notifyRequest.setAppKey(appKey);
        notifyRequest.setPushId(pushId);
        notifyRequest.setStatsData(statsData);
        notifyRequest.setMode(3);
        return notifyRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param token token
     * @param messageJson 消息JSON
     * @return boolean
     */

    public boolean reportTokenWithPayload(String appId, String appKey, String pushId, String token, String messageJson) {
        // One TokenRequest is shared by the three token reports; each sets token and mode.
        TokenRequest tokenRequest = this.tokenRequest;
        tokenRequest.setAppId(appId);
        tokenRequest.setAppKey(appKey);
        tokenRequest.setPushId(pushId);
        tokenRequest.setToken(token);
        tokenRequest.setMode(0);
        tokenRequest.setMessageJson(messageJson);
        return tokenRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param token token
     * @param messageJson 消息JSON
     * @return boolean
     */

    public boolean reportTokenResult(String appId, String appKey, String pushId, String token, String messageJson) {
        TokenRequest tokenRequest = this.tokenRequest;
        tokenRequest.setAppId(appId);
        tokenRequest.setAppKey(appKey);
        tokenRequest.setPushId(pushId);
        tokenRequest.setToken(token);
        tokenRequest.setMode(1);
        tokenRequest.setMessageJson(messageJson);
        return tokenRequest.execute();
    }

    /**
     * 推送
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param token token
     * @return boolean
     */

    public boolean reportTokenFeedback(String appId, String appKey, String pushId, String token) {
        // messageJson is not set here, so the value from the last reportTokenWithPayload or
        // reportTokenResult call stays on the shared request.
        TokenRequest tokenRequest = this.tokenRequest;
        tokenRequest.setAppId(appId);
        tokenRequest.setAppKey(appKey);
        tokenRequest.setPushId(pushId);
        tokenRequest.setToken(token);
        tokenRequest.setMode(2);
        return tokenRequest.execute();
    }

    /**
     * 上传文件
     * @param appId 应用id
     * @param appKey 应用key
     * @param pushId 推送ID
     * @param file 文件
     * @return 上传结果
     */

    public NetworkResult<String> uploadFile(String appId, String appKey, String pushId, File file) {
        // Goes straight to the upload manager and returns its result. None of the request objects
        // or their debug setting take part in this call.
        return uploadManager.uploadFile(appId, appKey, pushId, file);
    }

    /**
     * Only the five shared requests are updated. NotificationRequest objects are built fresh in
     * each call, so they never see this setting.
     */
    public void setDebug(boolean debug) {
        pushRequest.setDebug(debug);
        statsRequest.setDebug(debug);
        ackRequest.setDebug(debug);
        tokenRequest.setDebug(debug);
        notifyRequest.setDebug(debug);
    }
}
