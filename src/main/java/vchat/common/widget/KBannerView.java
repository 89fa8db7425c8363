/*
 * Wraps a ViewFlipper that shows one FaceImageView per banner and advances every 3000 ms once
 * startPlay is called. setData stops any flipping and replaces all pages, so after new data the
 * caller must call startPlay again. Detaching from the window also stops the flipper. A tap on a
 * page opens that banner's go URL through WebUtil with an empty title, or does nothing when the
 * URL is empty.
 */
package vchat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.entity.KBanner;
import vchat.common.web.WebUtil;

/**
 * Banner carousel: one picture per KBanner, turning every few seconds while playing. A tap opens
 * the banner's page.
 */
public class KBannerView extends FrameLayout {

    private static final int INTERVAL_MS = 3000;

    private final ViewFlipper mFlipper;

    public KBannerView(Context context) {
        this(context, null);
    }

    public KBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFlipper = new ViewFlipper(context);
        mFlipper.setFlipInterval(INTERVAL_MS);
        addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Items that are not KBanner are skipped. */
    public void setData(List<?> banners) {
        // Flipping is stopped before the pages are swapped; it resumes only on a later startPlay.
        stopPlay();
        mFlipper.removeAllViews();
        if (banners == null) {
            return;
        }
        for (Object item : banners) {
            if (!(item instanceof KBanner)) {
                continue;
            }
            final KBanner banner = (KBanner) item;
            FaceImageView image = new FaceImageView(getContext());
            image.setImageUrl(banner.getImageUrl());
            image.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(banner.getGoUrl())) {
                    WebUtil.openWebPage(getContext(), "", banner.getGoUrl());
                }
            });
            mFlipper.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Turns the pictures while there is more than one. */
    public void startPlay() {
        // With zero or one page there is nothing to turn to, so flipping is not started; the
        // isFlipping check makes a repeated call do nothing.
        if (mFlipper.getChildCount() > 1 && !mFlipper.isFlipping()) {
            mFlipper.startFlipping();
        }
    }

    public void stopPlay() {
        if (mFlipper.isFlipping()) {
            mFlipper.stopFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the flip timer once the view is off screen.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
