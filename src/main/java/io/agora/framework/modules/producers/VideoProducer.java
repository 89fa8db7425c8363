/*
 * Base class for frame sources that feed a video channel. connect registers with the video module
 * for a source id and takes the channel's handler. deliverFrame then posts each frame to that
 * handler's thread, which latches the new image, reads its transform and pushes the frame into the
 * channel.
 */
package io.agora.framework.modules.producers;

import android.os.Handler;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.capture.video.camera.VideoModule;
import io.agora.framework.modules.channels.VideoChannel;

public abstract class VideoProducer implements IVideoProducer {
    protected volatile Handler handler;

    private VideoChannel channel;

    public void connect(int videoSource) {
        channel = VideoModule.instance().connectProducer(this, videoSource);
        handler = channel.getHandler();
    }

    public void deliverFrame(final VideoCaptureFrame frame) {
        // Frames delivered before connect are dropped.
        if (handler == null) {
            return;
        }

        handler.post(() -> {
            try {
                frame.surfaceTexture.updateTexImage();
                // The array is allocated once per frame object and refilled on later deliveries.
                if (frame.textureTransform == null) {
                    frame.textureTransform = new float[16];
                }
                frame.surfaceTexture.getTransformMatrix(frame.textureTransform);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            if (channel != null) {
                channel.pushVideoFrame(frame);
            }
        });
    }
}
