/*
 * Bridges the capture framework to the RTC engine. As an IVideoConsumer it receives processed
 * camera frames from the VideoModule, and as an IVideoSource it passes each one to the engine's
 * frame consumer as a texture. The engine drives the order of calls: onInitialize stores the
 * consumer, onStart connects to the module's channel and starts forwarding, onStop stops
 * forwarding, and onDispose also disconnects. Fields shared between the two sides are volatile.
 */
package vchat.common.agora;

import android.opengl.GLES20;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.capture.video.camera.VideoModule;
import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.consumers.IVideoConsumer;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraVideoFrame;

public class RtcVideoConsumer implements IVideoConsumer, IVideoSource {

    private volatile IVideoFrameConsumer frameConsumer;
    private volatile boolean started;
    /**
     * Channel id used both to connect and to disconnect. The public constructor always passes 0.
     */
    private int sourceId;
    private volatile VideoModule videoModule;

    public RtcVideoConsumer(VideoModule videoModule) {
        this(videoModule, 0);
    }

    private RtcVideoConsumer(VideoModule videoModule, int sourceId) {
        this.videoModule = videoModule;
        this.sourceId = sourceId;
    }

    public void unregisterSource(int sourceId) {
        this.videoModule.disconnectConsumer(this, sourceId);
    }

    public void registerSource(int sourceType) {
        this.videoModule.connectConsumer(this, sourceType, 1);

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
        // Unlike onDispose, this leaves the consumer connected to the module. Frames still arrive
        // but are dropped by the started check, and onStart connects again.
        this.started = false;
        this.frameConsumer = null;
    }

    @Override
    public Object getDrawingTarget() {
        return null;
    }

    @Override
    public int onMeasuredWidth() {
        return 0;
    }

    @Override
    public int onMeasuredHeight() {
        return 0;
    }



    @Override
    public void onConsumeFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext consumer) {

        // Frames that arrive before onStart or after onStop/onDispose are dropped.
        if (!this.started) {
            return;
        }
        // Any texture type other than GL_TEXTURE_2D is passed on as FORMAT_TEXTURE_OES
        final int eglType = frame.format.getTexFormat() == GLES20.GL_TEXTURE_2D ? AgoraVideoFrame.FORMAT_TEXTURE_2D : AgoraVideoFrame.FORMAT_TEXTURE_OES;
        // The volatile field is read once, so an onStop that nulls it concurrently cannot cause a
        // NullPointerException between the check and the call.
        final IVideoFrameConsumer consumer0 = this.frameConsumer;
        if (consumer0 != null) {
            // Texture id, size, rotation, timestamp and transform matrix are passed to the engine
            // unchanged.
            consumer0.consumeTextureFrame(frame.textureId, eglType, frame.format.getWidth(), frame.format.getHeight(), frame.rotation, frame.timestamp, frame.textureTransform);
        }
    }

}
