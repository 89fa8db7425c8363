// Stand-in for the camera-capture module's consumer type (io.agora.framework.modules.consumers),
// not served: onConsumeFrame takes each frame of the channel, getDrawingTarget answers the drawing
// target (null when it draws nowhere), onMeasuredWidth and onMeasuredHeight the target's size.
package io.agora.framework.modules.consumers;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;

public interface IVideoConsumer {
    void onConsumeFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context);

    Object getDrawingTarget();

    int onMeasuredWidth();

    int onMeasuredHeight();
}
