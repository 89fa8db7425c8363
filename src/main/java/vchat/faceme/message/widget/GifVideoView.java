package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a GIF sticker that arrives as a short mp4; GifVideoViewCacheManager releases every player
 * when the chat closes.
 */
public class GifVideoView extends VideoView {

    public GifVideoView(Context context) {
        super(context);
    }

    public GifVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        stopPlayback();
    }
}
