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
        VideoModule.instance().OooO00o(this, CAMERA_CHANNEL, 0);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        VideoModule.instance().OooO0OO(this, CAMERA_CHANNEL);
        this.surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void OooO00o(VideoCaptureFrame frame, VideoChannel.ChannelContext context) {
    }

    @Override
    public Object OooO0O0() {
        return surface;
    }

    @Override
    public int OooO0OO() {
        return 0;
    }

    @Override
    public int OooO0Oo() {
        return 0;
    }
}
