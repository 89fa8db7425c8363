/*
 * Keeps one shared Agora RtcEngine for video calls and routes engine setup, channel joins, muting,
 * preview, audio mixing and video views through it. initEngine must run first: it loads the server
 * encoder settings, creates the engine, points its log at a per-day file and applies the profile
 * and encoder settings. joinChannel fetches a token on a background thread before joining, and
 * leaveChannel stops the camera and uploads that log. Nearly every method checks for a null engine
 * and does nothing, or returns -1 or null, so calls before initEngine or after destroy are
 * harmless; setVideoSource alone has no such check.
 */
package vchat.common.agora;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import io.agora.capture.video.camera.CameraManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.view.CameraTextureView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.call.CallManager;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.SavePathUtils;

public class VideoChatManager {

    /**
     * Created as the last step of initEngine and used only by leaveChannel to upload the engine
     * log.
     */
    private MMLogUploadUtil logUploadUtil;

    /**
     * Maps a configured fps onto the engine enum; anything outside 1, 7, 10, 15, 24 and 30 falls
     * back to 15, so a configured 20 encodes at FRAME_RATE_FPS_15.
     */
    private VideoEncoderConfiguration.FRAME_RATE convertFrameRate(int frameRate){
        switch (frameRate){
            case 1:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
            case 7:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
            case 10:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
            case 15:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            case 24:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
            case 30:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
        }
        return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
    }

    /**
     * Built eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final VideoChatManager instance = new VideoChatManager();

    private VideoChatManager() {

    }

    public static VideoChatManager getInstance(){
        return instance;
    }

    /**
     * Null until initEngine reads it from the server config; applyEngineConfig and startPreview
     * dereference it, so both depend on initEngine having run.
     */
    private ConfigInfo.Encoder encoderConfig;
    private RtcEngine rtcEngine;
    /**
     * Created lazily by getView and setupRemoteView, reused across calls, and dropped by destroy
     * so the next call builds fresh views.
     */
    private View localView, remoteView;
    /**
     * Set by initEngine to the same path handed to rtcEngine.setLogFile, so leaveChannel uploads
     * the file the engine wrote.
     */
    private String logFilePath;


    private boolean isSpeakerphoneOn() {
        if(rtcEngine == null) return false;
        return rtcEngine.isSpeakerphoneEnabled();
    }

    /**
     * Reads encoderConfig without a null check, so it relies on initEngine assigning encoderConfig
     * before calling it.
     */
    private void applyEngineConfig() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.setChannelProfile(1);
        rtcEngine.setAudioProfile(encoderConfig.aprofile, encoderConfig.ascene);
        rtcEngine.enableVideo();
        rtcEngine.setClientRole(1);
        BeautyOptions options = new BeautyOptions();
        options.lighteningContrastLevel = 1;
        options.lighteningLevel = 0.7f;
        options.smoothnessLevel = 0.5f;
        options.rednessLevel = 0.1f;
        // Width, height and bitrate pass through unchanged while fps goes through
        // convertFrameRate; a config of 480x640 at 20 fps becomes a 480x640 stream at 15 fps, with
        // orientation fixed to portrait.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(encoderConfig.width, encoderConfig.height), convertFrameRate(encoderConfig.fps), encoderConfig.bitrate, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
    }

    /**
     * True both before initEngine and after destroy, since only those states leave the engine
     * null.
     */
    public boolean isReleased() {
        return rtcEngine == null;
    }

    public void disableSpeakerphone(){
        if (rtcEngine == null) {
            return;
        }
        if (isSpeakerphoneOn()) {
            rtcEngine.setEnableSpeakerphone(false);
        }
    }

    /**
     * The current user's id yields the shared CameraTextureView; any other id is narrowed to int
     * and goes to setupRemoteView, which returns null if the engine is gone.
     */
    public View getView(Context context, long userId) {
        if (userId == UserManager.getInstance().getUserInfo().userId) {
            if (localView == null) {
                localView = new CameraTextureView(context);
            }
            return localView;
        }
        return setupRemoteView(context, (int) userId);
    }

    public View getLocalView(){
        return localView;
    }

    public @Nullable
    View getRemoteView(){
        return remoteView;
    }

    /**
     * Any failure during setup is logged and rethrown as a RuntimeException carrying the stack
     * trace, so a failed init stops the caller instead of leaving a half-built engine in use.
     */
    public void initEngine(Context context, IRtcEngineEventHandler listener){
        try {
            encoderConfig = ConfigManager.getInstance().getConfig().getServerConfig(context).encoder;
            VoiceEngineManager.getInstance().toggleMic();
            rtcEngine = RtcEngine.create(context, context.getString(R.string.agora_app_id), listener);
            rtcEngine.setLocalVideoMirrorMode(1);
            rtcEngine.setLogFilter(2063);
            rtcEngine.setParameters("{\"che.video.android_codec_parameter_exynos\":1}");
            // The log name is the local date as yyyyMMdd plus .log under SavePathUtils.agoraDir,
            // so every init on the same day shares one file path.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Date curDate = new Date(System.currentTimeMillis());
            String time = sdf.format(curDate);
            String logFilePath = SavePathUtils.agoraDir + time + ".log";
            LogUtil.d("rtc_log" , logFilePath+"");
            LogUtil.i("dev_sdkversion",RtcEngine.getSdkVersion());
            rtcEngine.setLogFile(logFilePath);
            this.logFilePath = logFilePath;
            applyEngineConfig();
            logUploadUtil = new MMLogUploadUtil();
        } catch (Exception e) {
            LogUtil.e("VideoChatManager", "[catch]", e);
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * The token request runs through RxTools2Kt.executeOnSingleThread, so this method returns
     * before the join happens.
     */
    public void joinChannel(final String channelId, final String optionalInfo, final int uid) {
        RxTools2Kt.executeOnSingleThread(new IExec<GetAgoraTokenResponse>() {
            @Override
            public GetAgoraTokenResponse fetchValueSync() {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/message/messageApi/GetAgoraToken");
                builder.addParam("channel_id", channelId);
                builder.addParam("user_id", uid);
                return builder.buildSync(GetAgoraTokenResponse.class).getMethod();
            }

            @Override
            public void onGetValueSuccessful(GetAgoraTokenResponse getAgoraTokenResponse) {
                // A null response gives a null token, and the join is still attempted with it.
                String token = getAgoraTokenResponse == null ? null : getAgoraTokenResponse.getToken();
                // Checked again because destroy may have cleared the engine while the token
                // request was in flight.
                if (rtcEngine != null) {
                    rtcEngine.joinChannel(token, channelId, optionalInfo, uid);
                }
            }

            @Override
            public void onGetValueError(@NotNull LocaleException exception) {
                HashMap<String, String> ext = new HashMap<>();
                ext.put("uid",String.valueOf(uid));
                CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
                if (operator != null) {
                    ext.put("is_receiver", !operator.isOutgoing() ? "1" : "0");
                    ext.put("is_video", operator.isVoiceCall() ? "0" : "1");
                }
                Analytics.shared().trackAction("1150","-100",ext);
            }
        });
    }

    /**
     * Stops camera capture after leaving, then uploads the log at logFilePath.
     */
    public void leaveChannel(){
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.leaveChannel();
        CameraManager.getInstance().stopCapture();
        logUploadUtil.uploadLog(logFilePath);
    }

    /**
     * Returns -1 when there is no engine, otherwise whatever result code the engine returns.
     */
    public int muteLocalVideo(boolean mute) {
        if (rtcEngine == null) return -1;
        return rtcEngine.muteLocalVideoStream(mute);
    }

    public int muteLocalAudio(boolean mute) {
        if (rtcEngine == null) return -1;
        return rtcEngine.muteLocalAudioStream(mute);
    }

    /**
     * Clears the engine and both cached views so the null checks elsewhere treat the manager as
     * released and getView makes new views next time.
     */
    public void destroy() {
        RtcEngine.destroy();
        rtcEngine = null;
        remoteView = null;
        localView = null;
    }

    /**
     * Dereferences rtcEngine directly, so it must only be called between initEngine and destroy.
     */
    public void setVideoSource(IVideoSource videoSource) {
        rtcEngine.setVideoSource(videoSource);
    }

    /**
     * One renderer view is shared by every remote user; each call rebinds it to the given uid, so
     * only the most recently set up remote stream is shown.
     */
    public @Nullable
    View setupRemoteView(@NonNull Context context, int uid) {
        if (rtcEngine == null) {
            return null;
        }
        if (remoteView == null) {
            remoteView = RtcEngine.CreateRendererView(context);
        }
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, 1, uid));
        return remoteView;
    }


    /**
     * Any exception from the engine is swallowed, so a bad file path fails quietly.
     */
    public void playAudioMixing(String filePath){

        if (rtcEngine == null) {
            return;
        }
        try {
            rtcEngine.startAudioMixing(filePath, true, true, -1);
        }catch (Exception e){
        }
    }

    public void stopAudioMixing(){

        if (rtcEngine == null) {
            return;
        }
        try {
            rtcEngine.stopAudioMixing();
        }catch (Exception e){
        }
    }

    /**
     * Returns null with no engine; otherwise the camera is sized to the encoder width and height
     * before capture starts, and the engine's startPreview result is returned.
     */
    public Integer startPreview() {
        if (rtcEngine == null) {
            return null;
        }
        CameraManager.getInstance().setPictureSize(encoderConfig.width, encoderConfig.height);
        // Takes the raw configured fps, not the convertFrameRate value, so a configured 20 asks
        // the camera for 20 while the encoder runs at 15.
        CameraManager.getInstance().setFrameRate(encoderConfig.fps);
        CameraManager.getInstance().startCapture();
        return rtcEngine.startPreview();
    }

    public void stopPreview() {
        if (rtcEngine == null) {
            return;
        }
        CameraManager.getInstance().switchCamera();
    }

}
