// Stand-in for the camera-capture module's consumer type (io.agora.framework.modules.consumers),
// not served, under the names its implementers use: OooO00o takes each frame of the channel,
// OooO0O0 answers the drawing target (null when it draws nowhere), OooO0OO and OooO0Oo its index
// and mirror mode.
package io.agora.framework.modules.consumers;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;

public interface IVideoConsumer {
    void OooO00o(VideoCaptureFrame frame, VideoChannel.ChannelContext context);

    Object OooO0O0();

    int OooO0OO();

    int OooO0Oo();
}
