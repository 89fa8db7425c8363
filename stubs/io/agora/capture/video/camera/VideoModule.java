// Stand-in for the camera-capture module's hub (io.agora.capture.video.camera.VideoModule), not
// served: one video channel per channel id, joining producers (the camera) to consumers (views,
// the RTC engine). Consumers connect with connectConsumer(consumer, channelId, type) and leave
// with disconnectConsumer(consumer, channelId).
package io.agora.capture.video.camera;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.consumers.IVideoConsumer;
import io.agora.framework.modules.producers.VideoProducer;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();
    private final Map<Integer, VideoChannel> channels = new HashMap<>();
    private Context context;

    public static VideoModule instance() {
        return INSTANCE;
    }

    synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized VideoChannel connectProducer(VideoProducer producer, int channelId) {
        return channel(channelId);
    }

    public synchronized void connectConsumer(IVideoConsumer consumer, int channelId, int type) {
        channel(channelId).connectConsumer(consumer);
    }

    public synchronized void disconnectConsumer(IVideoConsumer consumer, int channelId) {
        VideoChannel channel = channels.get(channelId);
        if (channel != null) {
            channel.disconnectConsumer(consumer);
        }
    }

    private VideoChannel channel(int channelId) {
        VideoChannel channel = channels.get(channelId);
        if (channel == null) {
            channel = new VideoChannel(new VideoChannel.ChannelContext(context));
            channels.put(channelId, channel);
        }
        return channel;
    }
}
