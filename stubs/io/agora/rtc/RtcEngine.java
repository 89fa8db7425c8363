// Stand-in for the Agora RTC engine (io.agora.rtc.RtcEngine) of the served full-sdk 3.4.0, whose
// engine is native code that can't load on the JVM. This class replaces the AAR's RtcEngine in the
// build (the AAR's other classes - IRtcEngineEventHandler, Constants, video.*, mediaio.* - are
// plain Java and are used as served). There is no media server here: the engine keeps the state
// the app sets, joining a channel reports onJoinChannelSuccess and leaving it onLeaveChannel to
// the event handler on the engine's own event thread, as the SDK does; frames from a custom video
// source go nowhere. No remote user joins by itself: with no media server, a test plays the peer
// through the plain test hook remotePeerJoins(uid), which makes the engine report onUserJoined,
// onFirstRemoteAudioFrame, onRemoteVideoStateChanged(starting) and onFirstRemoteVideoDecoded for
// that uid in the joined channel (the call code connects on those).
package io.agora.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static RtcEngine engine;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor();
    private String channel;
    private int uid;
    private long joinedAt;
    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private boolean audioEnabled = true;
    private boolean videoEnabled;
    private boolean frontCamera = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteAudio = new HashSet<>();
    private boolean defaultToSpeakerphone;
    private boolean speakerphone;
    private boolean previewing;
    private String audioMixingFile;
    private IVideoSource videoSource;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Map<String, Object> settings = new HashMap<>();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** One engine per process: a second create answers the engine already made. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("no app id");
        }
        if (engine == null) {
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    /** Leaves the channel (without callback) and drops the engine. */
    public static synchronized void destroy() {
        if (engine != null) {
            engine.stopSource();
            engine.events.shutdown();
            engine = null;
        }
    }

    /** The SDK version this stands in for. */
    public static String getSdkVersion() {
        return "3.4.0";
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** 0 lets the engine pick a uid. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = System.currentTimeMillis();
        speakerphone = defaultToSpeakerphone;
        if (videoSource != null) {
            videoSource.onStart();
        }
        String joined = channel;
        int joinedUid = uid;
        events.execute(() -> handler.onJoinChannelSuccess(joined, joinedUid, (int) (System.currentTimeMillis() - joinedAt)));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        channel = null;
        remoteCanvases.clear();
        mutedRemoteAudio.clear();
        if (videoSource != null && !previewing) {
            videoSource.onStop();
        }
        events.execute(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    /** Test hook: a remote peer joins the channel the engine is in; false when in none. */
    public static boolean remotePeerJoins(int remoteUid) {
        RtcEngine e = engine;
        if (e == null) {
            return false;
        }
        synchronized (e) {
            if (e.channel == null) {
                return false;
            }
            IRtcEngineEventHandler h = e.handler;
            e.events.execute(() -> {
                h.onUserJoined(remoteUid, 0);
                h.onFirstRemoteAudioFrame(remoteUid, 0);
                h.onRemoteVideoStateChanged(remoteUid, Constants.REMOTE_VIDEO_STATE_STARTING, Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, 0);
                h.onFirstRemoteVideoDecoded(remoteUid, 0, 0, 0);
            });
            return true;
        }
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /** In a channel, a change of role is reported with onClientRoleChanged. */
    public synchronized int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) {
            events.execute(() -> handler.onClientRoleChanged(old, role));
        }
        return 0;
    }

    public synchronized int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public synchronized int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    /** Flips between the front and the back camera. */
    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        settings.put("audioProfile", profile);
        settings.put("audioScenario", scenario);
        return 0;
    }

    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        settings.put("volumeIndicationInterval", interval);
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int remoteUid, boolean muted) {
        if (muted) {
            mutedRemoteAudio.add(remoteUid);
        } else {
            mutedRemoteAudio.remove(remoteUid);
        }
        return 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        if (videoSource != null && channel == null) {
            videoSource.onStart();
        }
        return 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        if (videoSource != null && channel == null) {
            videoSource.onStop();
        }
        return 0;
    }

    public synchronized int setDefaultAudioRoutetoSpeakerphone(boolean speaker) {
        defaultToSpeakerphone = speaker;
        return 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (TextUtils.isEmpty(filePath)) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixingFile = filePath;
        return 0;
    }

    public synchronized int stopAudioMixing() {
        audioMixingFile = null;
        return 0;
    }

    /**
     * The source is initialised with a frame consumer at once, started while previewing or in a
     * channel, and the one it replaces is stopped and disposed.
     */
    public synchronized int setVideoSource(IVideoSource source) {
        stopSource();
        videoSource = source;
        if (source != null) {
            source.onInitialize(new DroppingConsumer());
            if (channel != null || previewing) {
                source.onStart();
            }
        }
        return 0;
    }

    public synchronized int setLocalVideoMirrorMode(int mode) {
        settings.put("mirrorMode", mode);
        return 0;
    }

    public synchronized int setLogFile(String filePath) {
        settings.put("logFile", filePath);
        return 0;
    }

    public synchronized int setLogFilter(int filter) {
        settings.put("logFilter", filter);
        return 0;
    }

    public synchronized int setParameters(String parameters) {
        settings.put("parameters", parameters);
        return 0;
    }

    private synchronized void stopSource() {
        if (videoSource != null) {
            videoSource.onStop();
            videoSource.onDispose();
            videoSource = null;
        }
    }

    /** Takes the frames of a custom video source; with no media server they go nowhere. */
    private static class DroppingConsumer implements IVideoFrameConsumer {
        @Override
        public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
        }

        @Override
        public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        }

        @Override
        public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        }
    }
}
