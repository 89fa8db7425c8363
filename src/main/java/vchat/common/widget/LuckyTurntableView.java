/*
 * Shows only the first KBanner of the list and ignores the rest. setData installs the picture and
 * a click handler that opens the banner's go URL, if there is one, and then calls the finish
 * callback. The callback is read at tap time, so it may be set before or after setData. A null or
 * empty list leaves the picture and any earlier click handler unchanged.
 */
package vchat.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vchat.common.entity.KBanner;
import vchat.common.web.WebUtil;

/**
 * Entry of the lucky wheel in a chat: the first banner's picture; a tap opens its page and the
 * entry is done (the finish listener hides it).
 */
public class LuckyTurntableView extends FrameLayout {

    private final FaceImageView mImage;
    private Function0<Unit> mOnFinish;

    public LuckyTurntableView(Context context) {
        this(context, null);
    }

    public LuckyTurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new FaceImageView(context);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<KBanner> banners) {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        KBanner banner = banners.get(0);
        mImage.setImageUrl(banner.getImageUrl());
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(banner.getGoUrl())) {
                WebUtil.openWebPage(getContext(), "", banner.getGoUrl());
            }
            // This runs even when the go URL is empty, so every tap ends the entry.
            if (mOnFinish != null) {
                mOnFinish.invoke();
            }
        });
    }

    public void setOnFinishListener(Function0<Unit> onFinish) {
        mOnFinish = onFinish;
    }
}
