// Stand-in for the camera-capture module's TextureView consumer (io.agora.framework.modules.consumers),
// not served: while its view's surface exists it is connected to the camera channel (id 0). It has
// no GL renderer, so the frames it is handed are not drawn (no camera makes any here).
package io.agora.framework.modules.consumers;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.capture.video.camera.VideoModule;
import io.agora.framework.modules.channels.VideoChannel;

public class TextureViewConsumer implements TextureView.SurfaceTextureListener, IVideoConsumer {
    private static final int CAMERA_CHANNEL = 0;
    private SurfaceTexture surface;

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surface = surface;
        VideoModule.instance().connectConsumer(this, CAMERA_CHANNEL, 0);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VideoModule.instance().disconnectConsumer(this, CAMERA_CHANNEL);
        this.surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onConsumeFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context) {
    }

    @Override
    public Object getDrawingTarget() {
        return surface;
    }

    @Override
    public int onMeasuredWidth() {
        return 0;
    }

    @Override
    public int onMeasuredHeight() {
        return 0;
    }
}
