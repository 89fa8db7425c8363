// Stand-in for the camera-capture module's video channel (io.agora.framework.modules.channels),
// not served: a thread that hands each frame a producer pushes to the connected consumers.
package io.agora.framework.modules.channels;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.consumers.IVideoConsumer;

public class VideoChannel {
    private final ChannelContext context;
    private final List<IVideoConsumer> consumers = new CopyOnWriteArrayList<>();
    private Handler handler;

    public VideoChannel(ChannelContext context) {
        this.context = context;
    }

    /** The channel's thread, started on first use. */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("VideoChannel");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Called on the channel's thread. */
    public void pushVideoFrame(VideoCaptureFrame frame) {
        for (IVideoConsumer consumer : consumers) {
            consumer.onConsumeFrame(frame, context);
        }
    }

    public void connectConsumer(IVideoConsumer consumer) {
        if (!consumers.contains(consumer)) {
            consumers.add(consumer);
        }
    }

    public void disconnectConsumer(IVideoConsumer consumer) {
        consumers.remove(consumer);
    }

    public static class ChannelContext {
        private final Context context;

        public ChannelContext(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
