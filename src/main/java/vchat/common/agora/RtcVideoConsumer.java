package vchat.common.agora;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.capture.video.camera.VideoModule;
import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.consumers.IVideoConsumer;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

/**
 * Feeds processed frames to the RTC engine as a texture source. Frames are forwarded only between
 * onStart and onStop or onDispose, and only when onInitialize supplied a consumer.
 */
public class RtcVideoConsumer implements IVideoConsumer, IVideoSource {

    /**
     * Written from engine callbacks and read on the frame path. volatile keeps those writes
     * visible across threads.
     */
    private volatile IVideoFrameConsumer frameConsumer;
    private volatile boolean started;
    private int sourceId;
    private volatile VideoModule videoModule;

    public RtcVideoConsumer(VideoModule videoModule) {
        // The public constructor always uses source id 0.
        this(videoModule, 0);
    }

    private RtcVideoConsumer(VideoModule videoModule, int sourceId) {
        this.videoModule = videoModule;
        this.sourceId = sourceId;
    }

    public void unregisterSource(int sourceId) {
        this.videoModule.OooO0OO(this, sourceId);
    }

    public void registerSource(int sourceType) {
        this.videoModule.OooO00o(this, sourceType, 1);

    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    @Override
    public int getCaptureType() {
        return MediaIO.CaptureType.SCREEN.intValue();
    }

    @Override
    public int getContentHint() {
        return MediaIO.ContentHint.NONE.intValue();
    }

    @Override
    public void onDispose() {
        // Unlike onStop, this also unregisters from the video module.
        this.started = false;
        this.frameConsumer = null;
        this.unregisterSource(this.sourceId);
    }

    @Override
    public boolean onInitialize(IVideoFrameConsumer iVideoFrameConsumer) {
        this.frameConsumer = iVideoFrameConsumer;
        return true;
    }

    @Override
    public boolean onStart() {
        this.registerSource(this.sourceId);
        this.started = true;
        return true;
    }

    @Override
    public void onStop() {
        this.started = false;
        this.frameConsumer = null;
    }

    @Override
    public Object OooO0O0() {
        return null;
    }

    @Override
    public int OooO0OO() {
        return 0;
    }

    @Override
    public int OooO0Oo() {
        return 0;
    }



    @Override
    public void OooO00o(VideoCaptureFrame frame, VideoChannel.ChannelContext consumer) {

        // Frames arriving before onStart or after onStop are dropped.
        if (!this.started) {
            return;
        }
        // 3553 is GL_TEXTURE_2D; any other texture type is passed on as 11
        final int eglType = frame.OooO00o.OooO0Oo() == 3553 ? 10 : 11;
        final IVideoFrameConsumer consumer0 = this.frameConsumer;
        if (consumer0 != null) {
            consumer0.consumeTextureFrame(frame.OooO0O0, eglType, frame.OooO00o.OooO0o0(), frame.OooO00o.OooO0O0(), frame.OooO0o0, frame.OooO0o, frame.OooO0OO);
        }
    }

}
