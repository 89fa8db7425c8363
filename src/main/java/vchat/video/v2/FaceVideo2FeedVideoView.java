/*
 * Video view for the face video feed that reuses QttVideoView unchanged except for its render
 * mode, passing both constructors straight to the parent.
 */
package vchat.video.v2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qukan.media.player.utils.IQkmPlayer;

import vchat.common.widget.QttVideoView;

public class FaceVideo2FeedVideoView extends QttVideoView {
    public FaceVideo2FeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceVideo2FeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the fill-parent aspect ratio mode for the player in place of the parent's choice.
     */
    @Override
    protected IQkmPlayer.AspectRatio rendMode() {
      return IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT;
    }
}
