package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kevin.core.imageloader.FaceImageView;
import com.opensource.svgaplayer.SVGAImageView;

import vchat.common.util.SVGALoader;

/**
 * A game result in a room message: the SVGA animation (dice roll, finger guessing) plays once and
 * the result picture shows after it; showImage shows the result at once.
 */
public class AnimationImageView extends FrameLayout {

    private final SVGAImageView mAnimation;
    private final FaceImageView mImage;

    public AnimationImageView(Context context) {
        this(context, null);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new FaceImageView(context);
        mAnimation = new SVGAImageView(context);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAnimation, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAnimation.setVisibility(GONE);
    }

    public void startAnimation(String animationUrl, String imageUrl) {
        mImage.setVisibility(INVISIBLE);
        mAnimation.setVisibility(VISIBLE);
        mAnimation.setLoops(1);
        // SVGALoader hides the animation view when it finishes; the result picture follows.
        SVGALoader.play(mAnimation, animationUrl);
        mImage.setImageUrl(imageUrl);
        postDelayed(() -> mImage.setVisibility(VISIBLE), 1500);
    }

    public void showImage(String imageUrl) {
        mAnimation.setVisibility(GONE);
        mImage.setVisibility(VISIBLE);
        mImage.setImageUrl(imageUrl);
    }
}
